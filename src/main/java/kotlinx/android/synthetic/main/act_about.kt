// What the kotlin-android-extensions plugin generated for layout act_about: the views the Kotlin code reads.
package kotlinx.android.synthetic.main.act_about

import a1617wan.cynorix.combo.R
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Looked up again on every read, since nothing caches the result. The !! throws
 * NullPointerException when the activity's current content has no view with this id.
 */
val Activity.root: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.root)!!

val Activity.titlebar: View
    get() = findViewById<View>(R.id.titlebar)!!

val Activity.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)!!

val Activity.close: View
    get() = findViewById<View>(R.id.close)!!

val Activity.version: TextView
    get() = findViewById<TextView>(R.id.version)!!

val Activity.about_wechat: View
    get() = findViewById<View>(R.id.about_wechat)!!

/**
 * The declared type comes from a cast at the call site, so a different widget under this id throws
 * ClassCastException on read.
 */
val Activity.about_address_tv: TextView
    get() = findViewById<TextView>(R.id.about_address_tv)!!

val Activity.about_phone_tv: TextView
    get() = findViewById<TextView>(R.id.about_phone_tv)!!

val Activity.about_company: TextView
    get() = findViewById<TextView>(R.id.about_company)!!

val Activity.about_pc_tv: TextView
    get() = findViewById<TextView>(R.id.about_pc_tv)!!

val Activity.about_email_tv: TextView
    get() = findViewById<TextView>(R.id.about_email_tv)!!

val Activity.about_c: TextView
    get() = findViewById<TextView>(R.id.about_c)!!
