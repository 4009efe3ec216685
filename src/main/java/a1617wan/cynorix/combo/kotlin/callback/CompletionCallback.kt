package a1617wan.cynorix.combo.kotlin.callback

/**
 * onFailure reports a failed request; it carries no error message.
 */
interface CompletionCallback {
    fun onFailure()
    fun success(message: String)
}
