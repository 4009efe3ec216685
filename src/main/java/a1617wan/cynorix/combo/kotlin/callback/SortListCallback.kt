/*
 * Receives a list of Sort items through onSortList, or an error message through error.
 */
package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.Sort

interface SortListCallback {
    fun onSortList(sorts: List<Sort>)
    fun error(message: String)
}
