/*
 * Declares a single method, reload, which takes no arguments and returns nothing.
 */
package a1617wan.cynorix.combo.kotlin.callback

interface Reloadable {
    fun reload()
}
