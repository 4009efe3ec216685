// What the kotlin-android-extensions plugin generated for layout frag_home_top_viewpager (the
// `.view` variant, read from an inflated page): the views the Kotlin code reads.
package kotlinx.android.synthetic.main.frag_home_top_viewpager.view

import a1617wan.cynorix.combo.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cynorix.combo.util.AutoScrollListView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.xbanner.XBanner

/**
 * Searches the receiver view and its children on every read, so call it on the inflated page
 * itself. The !! throws NullPointerException when the id is not below that view.
 */
val View.root: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.root)!!

val View.banner: XBanner
    get() = findViewById<XBanner>(R.id.banner)!!

/**
 * Typed as AutoScrollListView, so the cast fails at the call site if the id holds another widget.
 */
val View.news_title: AutoScrollListView
    get() = findViewById<AutoScrollListView>(R.id.news_title)!!

val View.rto: AppBarLayout
    get() = findViewById<AppBarLayout>(R.id.rto)!!

val View.more: View
    get() = findViewById<View>(R.id.more)!!

val View.chosen: RecyclerView
    get() = findViewById<RecyclerView>(R.id.chosen)!!

val View.tab: TabLayout
    get() = findViewById<TabLayout>(R.id.tab)!!

/**
 * Each read repeats the tree search below the receiver; nothing is cached.
 */
val View.vp: ViewPager
    get() = findViewById<ViewPager>(R.id.vp)!!

val View.chosen_title: TextView
    get() = findViewById<TextView>(R.id.chosen_title)!!
