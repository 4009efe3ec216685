/*
 * Performs a guest login: it takes the current timestamp, appends a fixed suffix, signs the result
 * with SignUtil and sends the timestamp with its signature. The parsed GuestLogin, or an error
 * text, is then passed to the listener.
 */
package a1617wan.cynorix.combo.kotlin.impls

import a1617wan.cynorix.combo.kotlin.api.ApiClient
import a1617wan.cynorix.combo.kotlin.beans.GuestLogin
import a1617wan.cynorix.combo.kotlin.interfaces.LoginCallbacks
import a1617wan.cynorix.combo.kotlin.callback.GuestLoginCallback
import app.cynorix.combo.util.SignUtil
import com.gushenge.atools.util.TimeUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginImpl : LoginCallbacks {
    override fun guestLogin(listener: GuestLoginCallback) {
        // now is computed once, so the value sent and the value that is signed are identical.
        val now = TimeUtils.timestamp().toInt()
        // 时间戳加盐后生成签名
        val signStr = now.toString() + "YOUR_SIGN_SALT"
        val sign = SignUtil.sign(signStr)
        ApiClient.service.guestLogin("/?ct=azregister&ac=shiwan", now, sign)
            .enqueue(object : Callback<GuestLogin> {
                override fun onFailure(call: Call<GuestLogin>, t: Throwable) {
                    // t.toString() includes the exception class name as well as its message.
                    listener.error(t.toString())
                }

                override fun onResponse(call: Call<GuestLogin>, response: Response<GuestLogin>) {
                    // A null body (an error status) is reported as an error; the ?: fallback below
                    // never applies because the body was just checked.
                    if (response.body() != null) {
                        val result = response.body()
                        listener.onGuestLogin(result ?: GuestLogin())
                    } else {
                        // response.message() is the HTTP status text.
                        listener.error(response.message())
                    }
                }
            })
    }
}
