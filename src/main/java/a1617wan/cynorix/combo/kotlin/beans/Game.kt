/*
 * Game entry for a list adapter that shows several kinds of rows; the row kind is read from the
 * string style_type.
 */
package a1617wan.cynorix.combo.kotlin.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

class Game : MultiItemEntity {
    var id: String? = null
    var image: String? = null
    var icon: String? = null
    var name: String? = null
    var summary: String? = null
    var aurl: String? = null
    var shangjia: String? = null
    var size: String? = null
    var shoufa: String? = null
    var point: String? = null
    var number: String? = null
    var style_type: String? = null
    var system_type: String? = null
    var guanggao: String? = null
    var gid: String? = null
    var type: String? = null
    var biaoqian: List<String>? = null

    // The list item view type is taken from style_type.
    override fun getItemType(): Int {
        return if (style_type != null) {
            // For example, "2" gives view type 2, while text that is not a number makes parseInt
            // throw NumberFormatException.
            Integer.parseInt(style_type!!)
        } else 0
    }
}
