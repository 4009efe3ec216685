/*
 * Requests the home feed either by type, tab and page, or by type and a device id, both against
 * the same endpoint path. Any HTTP response reaches onHome, even an error status with no body,
 * with a no-argument Home as the fallback. Only transport failures reach error.
 */
package a1617wan.cynorix.combo.kotlin.impls

import a1617wan.cynorix.combo.kotlin.api.ApiClient
import a1617wan.cynorix.combo.kotlin.beans.Home
import a1617wan.cynorix.combo.kotlin.interfaces.HomeCallbacks
import a1617wan.cynorix.combo.kotlin.callback.HomeCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeImpl : HomeCallbacks {
    override fun home(type: Int, tab: Int, page: Int, listener: HomeCallback) {
        ApiClient.service.getHome("/?ct=app&ac=index", type, tab, page)
            .enqueue(object : Callback<Home> {
                override fun onFailure(call: Call<Home>, t: Throwable) {
                    // The error text falls back from message to localizedMessage to a fixed
                    // string, so the listener always receives a non-null string.
                    listener.error(t.message ?: t.localizedMessage ?: "暂未获取错误信息")
                }

                override fun onResponse(call: Call<Home>, response: Response<Home>) {
                    listener.onHome(response.body() ?: Home())
                }
            })
    }

    override fun home(type: Int, deviceId: String, listener: HomeCallback) {
        ApiClient.service.getHomeByImei("/?ct=app&ac=index", type, deviceId)
            .enqueue(object : Callback<Home> {
                override fun onFailure(call: Call<Home>, t: Throwable) {
                    listener.error(t.message ?: t.localizedMessage ?: "暂未获取错误信息")
                }

                override fun onResponse(call: Call<Home>, response: Response<Home>) {
                    listener.onHome(response.body() ?: Home())
                }
            })
    }
}
