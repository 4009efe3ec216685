/*
 * Receives a GuestLogin through onGuestLogin, or an error message through error.
 */
package a1617wan.cynorix.combo.kotlin.callback

import a1617wan.cynorix.combo.kotlin.beans.GuestLogin

interface GuestLoginCallback {
    fun onGuestLogin(guestLogin: GuestLogin)
    fun error(message: String)
}
