package a1617wan.cynorix.combo.kotlin

import android.app.Application
import android.content.Context
import com.gushenge.atools.ATools
import com.zhy.http.okhttp.OkHttpUtils
import e.f.a.b as OkGo
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.litepal.LitePal

/**
 * Sets up, before any screen, what the code reads: ATools preferences (file "a1617wan"), LitePal,
 * and the one OkHttpClient behind OkHttpUtils, Retrofit's ApiClient and the downloads.
 */
class MyApplication : Application() {

    companion object {
        /**
         * Java reaches this companion both as MyApplication.Companion and MyApplication.holder.
         */
        @JvmField
        val holder = this

        private lateinit var app: MyApplication

        /**
         * The app's one HTTP client, built in onCreate.
         */
        lateinit var client: OkHttpClient
            private set

        fun getInstance(): MyApplication = app

        fun getContext(): Context = app

        fun getSub2(): Context = app
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        ATools.init(this).preference("a1617wan")
        LitePal.initialize(this)
        client = OkHttpClient.Builder()
            .addInterceptor(ServerOverride())
            .build()
        OkHttpUtils.initClient(client)
        OkGo.getInstance().init(this).setOkHttpClient(client)
    }

    /**
     * When the system property gamebox.server is set (e.g. http://127.0.0.1:8080), sends every
     * request to that scheme, host and port, keeping path and query.
     */
    private class ServerOverride : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val server = System.getProperty("gamebox.server") ?: return chain.proceed(request)
            val target = HttpUrl.get(server)
            val url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
