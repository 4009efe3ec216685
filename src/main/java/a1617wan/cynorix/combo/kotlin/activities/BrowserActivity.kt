/*
 * Shows a web page inside the app, taking its address from the "link" intent extra and its heading
 * from "name". A pull-to-refresh layout wraps the WebView, and each refresh reloads the same link.
 * The WebChromeClient ends the refresh spinner once loading reaches full progress.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import butterknife.ButterKnife
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.act_browser.*

class BrowserActivity : BaseActivity() {

    // Null when the intent carries no "link" extra, in which case a refresh has no address to
    // load.
    private var link: String? = null
    private var title: String? = null

    companion object {
        var TAG = "BrowserActivity"
            private set
    }



    // Must run before initView, which copies title into the title bar and passes link to the
    // refresh listener.
    private fun initData() {
        link = intent.getStringExtra("link")
        title = intent.getStringExtra("name")

    }

    private fun initView() {
        close.setOnClickListener { finish() }
        title_tv.text = title

        // Only pull-down refresh is enabled; there is no paging to load.
        root.setEnableLoadMore(false)

        root.setEnableRefresh(true)
        root.autoRefresh()
        // Reload the page when a refresh is triggered
        root.setOnRefreshListener(OnRefreshListener {
            browser_webview.loadUrl(link)
        })
        browser_webview.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only full progress (100) calls root.finishRefresh(). Intermediate values do nothing.
                if (newProgress == 100) {
                    root.finishRefresh()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_browser)
        ButterKnife.bind(this)
        initData()
        initView()

        // The title bar's height is 45 scaled by density plus the status bar height, which leaves
        // room below the status bar.
        LayoutHelper.setViewHeight(
                titlebar,
                LayoutHelper.scaleByDensity(this, 45) + LayoutHelper.getStatusBarHeight(this))

    }
}
