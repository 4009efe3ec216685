/*
 * Receives an AboutInfo through onAboutInfo, or an error message through error.
 */
package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.AboutInfo

interface AboutCallback {
    fun onAboutInfo(info: AboutInfo)
    fun error(message: String)
}
