/*
 * Wraps two server calls behind AppCallbacks: fetching launch data, and checking for an app update
 * for a given version code. Each enqueues a Retrofit request and maps the reply onto the listener:
 * the payload when the reply's code is 1, or the failure method for a transport error, a code
 * other than 1, or a missing body.
 */
package a1617wan.cynorix.combo.kotlin.impls

import a1617wan.cynorix.combo.kotlin.api.ApiClient
import a1617wan.cynorix.combo.kotlin.beans.Code
import a1617wan.cynorix.combo.kotlin.beans.Launch
import a1617wan.cynorix.combo.kotlin.beans.UpdateAppBean
import a1617wan.cynorix.combo.kotlin.interfaces.AppCallbacks
import a1617wan.cynorix.combo.kotlin.callback.LaunchCallback
import a1617wan.cynorix.combo.kotlin.callback.UpdateAppCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppImpl : AppCallbacks {
    override fun launch(listener: LaunchCallback) {
        ApiClient.service.getLaunchInfo("/?ct=app&ac=welcome")
            .enqueue(object : Callback<Code<Launch>> {

                // A network failure still calls onFailure, so startup continues without launch info
                // instead of stalling.
                override fun onFailure(call: Call<Code<Launch>>, t: Throwable) {
                    listener.onFailure()
                }

                override fun onResponse(
                    call: Call<Code<Launch>>,
                    response: Response<Code<Launch>>
                ) {
                    val body = response.body()
                    body?.let {
                        if (it.code != 1) {
                            listener.onFailure()
                        } else {
                            // A code of 1 is treated as success, and data is then required to be
                            // non-null; a null data here throws instead of falling back to
                            // onFailure.
                            listener.onLaunch(body.data!!)
                        }
                    }
                    // This check runs after the let block. When the body exists, the let has
                    // already called the listener and this branch is skipped, so only a null body
                    // reaches onFailure (for example an HTTP error status, where Retrofit leaves
                    // body() null).
                    if (response.body() == null) {
                        listener.onFailure()
                    }
                }
            })
    }

    override fun updateApp(versionCode: Int, listener: UpdateAppCallback) {
        ApiClient.service.getUpdateInfo("/?ct=azupdate&ac=isupdate", versionCode)
            .enqueue(object : Callback<Code<UpdateAppBean>> {
                override fun onFailure(call: Call<Code<UpdateAppBean>>, t: Throwable) {
                    // Unlike launch, the error carries text; t.message.toString() turns a null
                    // message into the string "null" rather than skipping the call.
                    listener.error(t.message.toString())
                }

                override fun onResponse(
                    call: Call<Code<UpdateAppBean>>,
                    response: Response<Code<UpdateAppBean>>
                ) {
                    val body = response.body()
                    body?.let {
                        if (it.code != 1) {
                            // The server's own message is preferred, with a fixed text when it has
                            // none.
                            listener.error(it.message ?: "检查更新失败")
                        } else {
                            // The two data checks are exclusive, so a code of 1 yields either
                            // onUpdateApp or an error, never both.
                            if (it.data != null) {
                                listener.onUpdateApp(it.data!!)
                            }
                            if (it.data == null) {
                                listener.error("检查更新失败")
                            }
                        }
                    }
                    if (response.body() == null) {
                        listener.error("检查更新失败")
                    }
                }
            })
    }
}
