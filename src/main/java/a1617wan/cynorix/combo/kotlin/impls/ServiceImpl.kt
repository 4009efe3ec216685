/*
 * Requests the contact endpoint once per call and passes the parsed AboutInfo to the listener, or
 * an error text when anything goes wrong.
 */
package a1617wan.cynorix.combo.kotlin.impls

import a1617wan.cynorix.combo.kotlin.api.ApiClient
import a1617wan.cynorix.combo.kotlin.callback.AboutCallback
import a1617wan.cynorix.combo.kotlin.beans.AboutInfo
import a1617wan.cynorix.combo.kotlin.beans.Code
import a1617wan.cynorix.combo.kotlin.interfaces.AboutCallbacks
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceImpl : AboutCallbacks {


    override fun aboutInfo(listener: AboutCallback) {
        ApiClient.service
                .getContact("/?ct=azindex&ac=contact")
                .enqueue(object : Callback<Code<AboutInfo>> {
                    override fun onFailure(call: Call<Code<AboutInfo>>, t: Throwable) {
                        // Transport failures ignore the throwable's message and send one fixed
                        // connection text, distinct from the text used for server-side failures
                        // below.
                        listener.error("网络连接不佳,请稍后重试")
                    }

                    override fun onResponse(call: Call<Code<AboutInfo>>, response: Response<Code<AboutInfo>>) {
                        // A null body (error status or empty reply) and code 1 with null data
                        // are reported as failures too.
                        response.body()?.let {
                            if (it.code != 1) {
                                listener.error("查询失败")
                            } else {
                                it.data?.let {
                                    // Here it is the inner data, shadowing the outer response
                                    // body.
                                    listener.onAboutInfo(it)
                                } ?: listener.error("查询失败")
                            }
                        } ?: listener.error("查询失败")
                    }

                })
    }
}
