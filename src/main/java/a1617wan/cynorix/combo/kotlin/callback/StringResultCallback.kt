/*
 * Receives a String through success, or an error message through error; both carry plain String
 * values.
 */
package a1617wan.cynorix.combo.kotlin.callback

interface StringResultCallback {
    fun error(message: String)
    fun success(message: String)
}
