/*
 * Handles a tap on a saved search term: it rewrites that term's stored Text row, then opens
 * SearchArrActivity with the term under the key "text".
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.kotlin.activities.SearchArrActivity
import a1617wan.cynorix.combo.kotlin.beans.Text
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

internal class HistoryClickListener(private val text: String, private val adapter: SearchHistoryAdapter, private val holder: BaseViewHolder, private val textView: TextView) : View.OnClickListener {
    override fun onClick(view: View) {
        // Removing every row with this name before saving leaves exactly one stored Text for the
        // term.
        LitePal.deleteAll(Text::class.java, "name=?", text)
        Text(text).save()
        adapter.adapterContext.startActivity<SearchArrActivity>("text" to text)
    }
}
