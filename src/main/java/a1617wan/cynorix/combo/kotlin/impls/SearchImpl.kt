/*
 * Runs two search requests, a keyword search and a hot-word list, each queued asynchronously on
 * the shared ApiClient.service and answered through the caller's listener. Each callback object
 * turns one Retrofit result into a single listener call. Transport failure, null body, a code
 * other than 1 and success are separate branches. Keyword search reports errors with a message,
 * while the hot list uses a message-less onFailure.
 */
package a1617wan.cynorix.combo.kotlin.impls

import a1617wan.cynorix.combo.kotlin.api.ApiClient
import a1617wan.cynorix.combo.kotlin.callback.GameListCallback
import a1617wan.cynorix.combo.kotlin.callback.TextListCallback
import a1617wan.cynorix.combo.kotlin.beans.Codes
import a1617wan.cynorix.combo.kotlin.beans.Game
import a1617wan.cynorix.combo.kotlin.beans.Text
import a1617wan.cynorix.combo.kotlin.interfaces.SearchCallbacks
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchImpl : SearchCallbacks {

    /**
     * Queues the request and returns at once; the listener is called later from Retrofit's
     * callback.
     */
    override fun search(keyword: String, listener: GameListCallback) {
        ApiClient.service
                .getSearchInfo("/?ct=app&ac=search_info", keyword)
                .enqueue(object : Callback<Codes<Game>> {
                    override fun onFailure(call: Call<Codes<Game>>, t: Throwable) {

                        // Uses the throwable's own message when it has one, otherwise a fixed
                        // fallback text.
                        listener.error(t.message ?: "查询失败,请稍后重试")
                    }

                    override fun onResponse(call: Call<Codes<Game>>, response: Response<Codes<Game>>) {
                        // This block and the null check below are exclusive, so each response
                        // gives one listener call; a non-2xx status leaves body() null and lands
                        // in that check.
                        response.body()?.let {
                            if (it.code != 1) {
                                listener.error(it.message ?: "查询失败,请稍后重试")
                            } else {
                                // Unlike hot, code 1 with null data counts as success with an
                                // empty list, not an error.
                                listener.onGameList(it.data ?: mutableListOf())
                            }
                        }
                        if (response.body() == null) {
                            listener.error("查询失败,请稍后重试")
                        }
                    }
                })
    }

    override fun hot(listener: TextListCallback) {
        ApiClient.service
                .getHotSearch("/?ct=app&ac=hot_so")
                .enqueue(object : Callback<Codes<Text>> {
                    // Every failure here, transport or server, ends in onFailure, which carries no
                    // message.
                    override fun onFailure(call: Call<Codes<Text>>, t: Throwable) {
                        listener.onFailure()
                    }

                    override fun onResponse(call: Call<Codes<Text>>, response: Response<Codes<Text>>) {
                        response.body()?.let {
                            if (it.code != 1) {
                                listener.onFailure()
                            } else {
                                // Code 1 with null data has no words to show, as a failure.
                                it.data?.let { data -> listener.onTextList(data) } ?: listener.onFailure()
                            }
                        }
                        if (response.body() == null) {
                            listener.onFailure()

                        }
                    }
                })
    }
}
