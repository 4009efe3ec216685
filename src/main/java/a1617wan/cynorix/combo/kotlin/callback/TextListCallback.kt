package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.Text

/**
 * onFailure reports that no words came; it carries no error message.
 */
interface TextListCallback {
    fun onFailure()
    fun onTextList(texts: List<Text>)
}
