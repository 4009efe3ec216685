/*
 * Binds each Sort entry to a row, taking the row background, the background of its R.id.view child
 * and its label text directly from the entry.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.beans.Sort
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SortLeftAdapter(resId: Int, beans: List<Sort>) : BaseQuickAdapter<Sort, BaseViewHolder>(resId, beans) {
    override fun convert(helper: BaseViewHolder, item: Sort?) {

        item?.let {
            helper.setBackgroundColor(R.id.root, item.bgcolor).setBackgroundColor(R.id.view, item.color)
              .setText(R.id.text, item.name)
        }
    }
}
