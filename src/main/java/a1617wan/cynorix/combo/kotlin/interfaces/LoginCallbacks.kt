/*
 * Declares a guest login request whose outcome arrives through a GuestLoginCallback.
 */
package a1617wan.cynorix.combo.kotlin.interfaces

import a1617wan.cynorix.combo.kotlin.callback.GuestLoginCallback

interface LoginCallbacks {
    fun guestLogin(callback: GuestLoginCallback)
}
