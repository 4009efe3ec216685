package a1617wan.cynorix.combo.kotlin

import android.app.Application
import android.content.Context
import android.widget.ProgressBar
import com.gushenge.atools.ATools
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import com.zhy.http.okhttp.OkHttpUtils
import com.lzy.okgo.OkGo
import com.lzy.okserver.OkDownload
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.litepal.LitePal
import java.io.IOException
import java.io.InputStream

/**
 * Sets up, before any screen, what the code reads: ATools preferences (file "a1617wan"), LitePal,
 * and the one OkHttpClient behind OkHttpUtils, Retrofit's ApiClient, the downloads and Glide's images.
 */
class MyApplication : Application() {

    companion object {
        private lateinit var app: MyApplication

        /**
         * The app's one HTTP client, built in onCreate.
         */
        lateinit var client: OkHttpClient
            private set

        fun getInstance(): MyApplication = app

        fun getContext(): Context = app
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
        // Settings → 同时下载任务数 (1 when unset); a change applies from the next start.
        OkDownload.getInstance().threadPool.setCorePoolSize(getSharedPreferences("a1617wan", MODE_PRIVATE).getInt("download_count", 1))
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java, GlideOverClient())
        // SmartRefreshLayout's kernel refreshes (autoRefresh too) and loads more only with a header and a footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeaderWrapper(ProgressBar(context)) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> RefreshFooterWrapper(ProgressBar(context)) }
    }

    /** Glide's image loads go through the same client (not its own HttpURLConnection). */
    private class GlideOverClient : ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
        override fun build(factory: MultiModelLoaderFactory) = this
        override fun teardown() {}
        override fun handles(model: GlideUrl) = true
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(model, object : DataFetcher<InputStream> {
                var call: Call? = null
                var response: Response? = null
                override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
                    try {
                        response = client.newCall(Request.Builder().url(model.toStringUrl()).build()).also { call = it }.execute()
                        if (response!!.isSuccessful) callback.onDataReady(response!!.body()!!.byteStream())
                        else callback.onLoadFailed(IOException("HTTP " + response!!.code()))
                    } catch (e: IOException) {
                        callback.onLoadFailed(e)
                    }
                }
                override fun cleanup() { response?.close() }
                override fun cancel() { call?.cancel() }
                override fun getDataClass() = InputStream::class.java
                override fun getDataSource() = DataSource.REMOTE
            })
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
