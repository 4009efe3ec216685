/*
 * Paged bottom section holding games with current and maximum page numbers.
 */
package a1617wan.cynorix.combo.kotlin.beans

class HomeBottomListItem {

    var max_p: Int = 0
    var p: Int = 0

    var list: MutableList<Game>? = null
}
