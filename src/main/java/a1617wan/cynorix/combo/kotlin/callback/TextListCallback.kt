package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.Text

/**
 * onStart is called first; this interface offers no error method.
 */
interface TextListCallback {
    fun onStart()
    fun onTextList(texts: List<Text>)
}
