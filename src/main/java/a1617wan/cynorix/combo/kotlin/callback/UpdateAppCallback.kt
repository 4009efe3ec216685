/*
 * Receives an UpdateAppBean through onUpdateApp, or an error message through error.
 */
package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.UpdateAppBean

interface UpdateAppCallback {
    fun onUpdateApp(info: UpdateAppBean)
    fun error(message: String)
}
