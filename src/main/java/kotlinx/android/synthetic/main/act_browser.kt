// What the kotlin-android-extensions plugin generated for layout act_browser: the views the Kotlin code reads.
package kotlinx.android.synthetic.main.act_browser

import a1617wan.cynorix.combo.R
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Each read searches the activity's views again, and a missing id fails at !! with
 * NullPointerException.
 */
val Activity.close: View
    get() = findViewById<View>(R.id.close)!!

val Activity.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)!!

val Activity.root: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.root)!!

/**
 * Each read walks the view tree again, so keep a local copy to avoid repeating that search.
 */
val Activity.browser_webview: WebView
    get() = findViewById<WebView>(R.id.browser_webview)!!

val Activity.titlebar: View
    get() = findViewById<View>(R.id.titlebar)!!
