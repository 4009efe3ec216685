/*
 * Handles two account requests, registration and coin balance lookup, each queued asynchronously
 * through ApiClient.service with the caller's listener receiving the outcome. Both parse into
 * CodeString, whose code decides success and whose data carries the returned string. Registration
 * reports failures as text through error, while balance uses the message-less onFailure.
 */
package a1617wan.cynorix.combo.kotlin.impls

import a1617wan.cynorix.combo.kotlin.api.ApiClient
import a1617wan.cynorix.combo.kotlin.callback.CompletionCallback
import a1617wan.cynorix.combo.kotlin.callback.StringResultCallback
import a1617wan.cynorix.combo.kotlin.beans.CodeString
import a1617wan.cynorix.combo.kotlin.interfaces.AccountCallbacks
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserImpl : AccountCallbacks {

    /**
     * The three values are sent to register in the order userName, password, member; no check is
     * made here that they are non-empty.
     */
    override fun accountRegister(userName: String, password: String, member: String,
                                 listener: StringResultCallback) {
        ApiClient.service
                .register("/?ct=azregister&ac=usernamereg",
                        userName, password, member)
                .enqueue(object : Callback<CodeString> {
                    override fun onFailure(call: Call<CodeString>, t: Throwable) {
                        // When the throwable carries a message, it is forwarded as the error text.
                        t.message?.let {
                            listener.error(it)
                        }
                    }

                    override fun onResponse(call: Call<CodeString>, response: Response<CodeString>) {
                        response.body()?.let {
                            // Only code 1 with non-null data reaches success; any other code reports
                            // its message, and code 1 with null data is dropped.
                            if (it.code == 1) {
                                it.data?.let {
                                    listener.success(it)
                                }
                            } else {
                                // The server-supplied message wins; without one, a fixed
                                // registration-failure text is used. A non-2xx status leaves
                                // body() null and reaches the check below instead.
                                listener.error(it.message ?: "注册失败")
                            }
                        }
                        // Exclusive with the let block above, so one response never produces both
                        // a success and an error.
                        if (response.body() == null) {
                            listener.error("注册失败")
                        }
                    }
                })
    }

    override fun balance(uid: String, listener: CompletionCallback) {
        ApiClient.service
                .getCoin("/?ct=azpay&ac=coin", uid)
                .enqueue(object : Callback<CodeString> {
                    override fun onFailure(call: Call<CodeString>, t: Throwable) {
                        listener.onFailure()
                    }

                    override fun onResponse(call: Call<CodeString>, response: Response<CodeString>) {
                        response.body()?.let {
                            // Codes 1 and 2 both count as success, and a missing balance reads as
                            // "0"; every other code falls back to onFailure.
                            when (it.code) {
                                // Example: code 2 with null data calls success("0"), while code 3
                                // with data "50" calls onFailure.
                                1 -> listener.success(it.data ?: "0")
                                2 -> listener.success(it.data ?: "0")
                                else -> listener.onFailure()
                            }
                        }
                        // A null body also ends in onFailure, the same as a transport failure.
                        if (response.body() == null) {
                            listener.onFailure()

                        }
                    }
                })
    }
}
