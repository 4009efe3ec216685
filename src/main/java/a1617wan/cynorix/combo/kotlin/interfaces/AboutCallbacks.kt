/*
 * Declares one request for about information, answered through an AboutCallback.
 */
package a1617wan.cynorix.combo.kotlin.interfaces

import a1617wan.cynorix.combo.kotlin.callback.AboutCallback

interface AboutCallbacks {
    fun aboutInfo(callback: AboutCallback)
}
