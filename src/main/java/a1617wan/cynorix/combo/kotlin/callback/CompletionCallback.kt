package a1617wan.cynorix.combo.kotlin.callback

/**
 * Has no error method, so implementers cannot receive a failure through this interface.
 */
interface CompletionCallback {
    fun onStart()
    fun success(message: String)
}
