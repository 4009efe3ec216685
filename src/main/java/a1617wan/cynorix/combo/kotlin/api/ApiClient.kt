package a1617wan.cynorix.combo.kotlin.api

import a1617wan.cynorix.combo.config.ApiUrls
import a1617wan.cynorix.combo.kotlin.MyApplication
import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit over the app's one OkHttpClient (built in MyApplication.onCreate, so first use must come
 * after it).
 */
object ApiClient {

    @JvmField
    val service: ApiService = Retrofit.Builder()
        .baseUrl(ApiUrls.BASE_URL + "/")
        .client(MyApplication.client)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
