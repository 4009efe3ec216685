/*
 * Fetches the category list, and one page of games within a category, through Retrofit, reporting
 * to the given listener asynchronously. Both methods read a list reply whose code of 1 means
 * success, and they substitute an empty list for missing data. The game call also forwards the p
 * and max_p values from the reply.
 */
package a1617wan.cynorix.combo.kotlin.impls

import a1617wan.cynorix.combo.kotlin.api.ApiClient
import a1617wan.cynorix.combo.kotlin.beans.Codes
import a1617wan.cynorix.combo.kotlin.beans.Game
import a1617wan.cynorix.combo.kotlin.beans.Sort
import a1617wan.cynorix.combo.kotlin.interfaces.SortCallbacks
import a1617wan.cynorix.combo.kotlin.callback.GamePageCallback
import a1617wan.cynorix.combo.kotlin.callback.SortListCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameImpl : SortCallbacks {
    override fun sort(listener: SortListCallback) {
        ApiClient.service.getSorts("/?ct=app&ac=fenlei")
            .enqueue(object : Callback<Codes<Sort>> {
                override fun onFailure(call: Call<Codes<Sort>>, t: Throwable) {
                    // A transport failure is reported only when the throwable has a message;
                    // otherwise the listener gets no call.
                    t.message?.apply {
                        listener.error(this)
                    }
                }

                override fun onResponse(
                    call: Call<Codes<Sort>>,
                    response: Response<Codes<Sort>>
                ) {
                    val body = response.body()
                    // A null body (error status or empty reply) is reported as an error; a code of
                    // 1 with null data yields an empty list.
                    body?.apply {
                        if (code != 1) {
                            // A failure code with no message ends silently.
                            message?.apply {
                                listener.error(this)
                            }
                        } else {
                            listener.onSortList(data ?: arrayListOf())
                        }
                    } ?: listener.error("查询失败,请稍后重试")
                }
            })
    }

    /**
     * sortId and page are sent to the server unchanged; no range check is made here.
     */
    override fun sortGame(sortId: Int, page: Int, listener: GamePageCallback) {
        ApiClient.service.getGames("/?ct=app&ac=fenlei_game", sortId, page)
            .enqueue(object : Callback<Codes<Game>> {
                override fun onFailure(call: Call<Codes<Game>>, t: Throwable) {
                    t.message?.apply {
                        listener.error(this)
                    }
                }

                override fun onResponse(
                    call: Call<Codes<Game>>,
                    response: Response<Codes<Game>>
                ) {
                    val body = response.body()
                    body?.apply {
                        if (code != 1) {
                            // Unlike sort, the error is forwarded without checking message first.
                            listener.error(message)
                        } else {
                            // p and max_p are forwarded as the reply gives them, alongside the
                            // list, or an empty list when data is null.
                            listener.onGamePage(data ?: arrayListOf(), p, max_p)
                        }
                    } ?: listener.error("查询失败,请稍后重试")
                }
            })
    }
}
