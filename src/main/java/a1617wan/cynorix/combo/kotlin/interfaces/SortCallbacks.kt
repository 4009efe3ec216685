/*
 * Declares fetching the sort list and fetching one page of games for a sort id.
 */
package a1617wan.cynorix.combo.kotlin.interfaces

import a1617wan.cynorix.combo.kotlin.callback.GamePageCallback
import a1617wan.cynorix.combo.kotlin.callback.SortListCallback

interface SortCallbacks {
    fun sort(callback: SortListCallback)
    fun sortGame(sortId: Int, page: Int, callback: GamePageCallback)
}
