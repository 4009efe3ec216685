/*
 * Declares registration by username, password and member, and a balance query by uid, each
 * answered through a callback.
 */
package a1617wan.cynorix.combo.kotlin.interfaces

import a1617wan.cynorix.combo.kotlin.callback.CompletionCallback
import a1617wan.cynorix.combo.kotlin.callback.StringResultCallback

interface AccountCallbacks {
    fun accountRegister(username: String, password: String, member: String, callback: StringResultCallback)
    fun balance(uid: String, callback: CompletionCallback)
}
