/*
 * Receives a Home through onHome, or an error message through error.
 */
package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.Home

interface HomeCallback {
    fun onHome(home: Home)
    fun error(message: String)
}
