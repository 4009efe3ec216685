/*
 * Shows each saved search term as a tinted label and passes its taps to HistoryClickListener,
 * which reads this adapter's context through adapterContext. In dark mode every label gets the
 * same light grey fill with grey text. Otherwise the fill and text colour cycle through four pairs
 * by row position.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.textColor

class SearchHistoryAdapter(res: Int, val beans: MutableList<String>, val dark: Boolean) : BaseQuickAdapter<String, BaseViewHolder>(res, beans) {

    // gives the history click listener access to the protected context
    internal val adapterContext: Context
        get() = mContext

    override fun convert(helper: BaseViewHolder, item: String?) {
        val textView = helper.getView<TextView>(R.id.text)
        // A null item is skipped, so the row keeps whatever an earlier bind set on it.
        item?.let {
            helper.setText(R.id.text, item)

            // The casts below assume the label's background is a GradientDrawable; any other
            // drawable type throws ClassCastException.
            if (dark) {
                (textView.background as GradientDrawable).setColor(Color.rgb(245, 245, 245))
                textView.textColor = Color.rgb(102, 102, 97)
            } else {
                // Example: layout position 6 gives 6 % 4 = 2, the green pair, while positions 0, 4
                // and 8 all get the red pair.
                when (helper.layoutPosition % 4) {
                    0 -> {
                        (textView.background as GradientDrawable).setColor(Color.rgb(251, 235, 236))
                        textView.textColor = Color.rgb(245, 67, 83)
                    }
                    1 -> {
                        (textView.background as GradientDrawable).setColor(Color.rgb(251, 245, 223))
                        textView.textColor = Color.rgb(255, 133, 35)
                    }
                    2 -> {
                        (textView.background as GradientDrawable).setColor(Color.rgb(233, 244, 238))
                        textView.textColor = Color.rgb(146, 205, 67)
                    }
                    3 -> {
                        (textView.background as GradientDrawable).setColor(Color.rgb(238, 241, 248))
                        textView.textColor = Color.rgb(173, 200, 253)
                    }
                }
            }

            // A new listener is made on each bind, so it carries this row's own term.
            textView.setOnClickListener(HistoryClickListener(it, this, helper, textView))
        }
    }
}
