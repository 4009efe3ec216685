/*
 * Binds each Game to a tile showing its name and its icon loaded through Glide. Null items are
 * skipped, so a recycled tile keeps its earlier contents.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.beans.Game
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//内容适配器
class SortChosenAdapter(
    res: Int,
    beans: MutableList<Game>
) : BaseQuickAdapter<Game, BaseViewHolder>(res, beans) {

    override fun convert(helper: BaseViewHolder, item: Game?) {
        item?.let {
            helper.setText(R.id.name, item.name)
            // Unlike SearchAdapter, the icon is handed to Glide without a null fallback.
            Glide.with(mContext).load(item.icon).into(helper.getView<ImageView>(R.id.image))
        }
    }
}
