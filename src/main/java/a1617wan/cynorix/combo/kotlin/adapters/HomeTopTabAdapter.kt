/*
 * Builds one home page per title for a ViewPager. Each page inflates its own layout and sets a
 * heading chosen by position. On refresh it fetches home data for that position through HomeImpl
 * and fills a banner, a news ticker, a horizontal chosen-games list and a lower tabbed pager.
 * instantiateItem adds the inflated view to the container and returns it as the page key, and
 * destroyItem removes that same view. Each refresh callback closes over only its own page's views,
 * so pages share nothing but the context.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.activity.GamesXQActivity
import a1617wan.cynorix.combo.activity.NewsXqActivity
import a1617wan.cynorix.combo.kotlin.activities.GameActivity
import a1617wan.cynorix.combo.kotlin.beans.Home
import a1617wan.cynorix.combo.kotlin.callback.HomeCallback
import a1617wan.cynorix.combo.kotlin.impls.HomeImpl
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import app.news.scroll.adapter.NewsScrollAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.gushenge.atools.util.ALog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.frag_home_top_viewpager.view.*
import org.jetbrains.anko.startActivity

/**
 * The page count comes from titles and each position indexes into it. The same position is also
 * sent to HomeImpl.home and HomeBottomTabAdapter.
 */
class HomeTopTabAdapter(val context: Context, val titles: List<String>): PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated view itself as the page key, so a page matches its
        // key only when the two are equal.
        return view == obj
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Throws if position is outside titles, but the pager only asks for positions below
        // getCount.
        return titles[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because the object handed back here is the view that instantiateItem
        // returned.
        container.removeView(obj as View?)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(context, R.layout.frag_home_top_viewpager, null)
        val refreshLayout = view.root
        val banner = view.banner
        val newsView = view.news_title
        val appBarLayout = view.rto
        val more = view.more
        val chosenView = view.chosen
        val tabLayout = view.tab
        val viewPager = view.vp
        val chosenTitle = view.chosen_title
        more.setOnClickListener {
            context.startActivity<GameActivity>()
        }
        // Positions 0 to 3 each get their own heading. Any other position, say 5, falls back to
        // the same heading as position 0.
        chosenTitle.text = when(position) {
            0 -> "精品·手机网游"
            1 -> "精品·BT游戏"
            2 -> "精品·折扣游戏"
            3 -> "精品·H5游戏"
            else -> "精品·手机网游"
        }
        refreshLayout.autoRefresh()
        // Only pull-to-refresh reloads a page, because loading more is turned off.
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            // Both onHome and error call finishRefresh, so the refresh indicator stops whether the
            // request succeeds or fails.
            HomeImpl().home(position, "", object : HomeCallback {
                override fun onHome(bean: Home) {
                    refreshLayout.finishRefresh()
                    // Only code "1" fills the views. Any other code shows bean.message in a toast
                    // and leaves whatever a previous refresh had loaded.
                    when (bean.code) {
                        "1" -> {
                            // When banner is null the banner keeps its old data. The image loader
                            // and click handler both use pos to index the same banners list.
                            bean.banner?.let { banners ->
                                banner.setBannerData(banners)
                                banner.loadImage { _, _, view, pos ->
                                    Glide.with(context)
                                        .load(banners[pos].image)
                                        .priority(Priority.HIGH)
                                        .into(view as ImageView)
                                }
                                banner.setOnItemClickListener { _, _, _, pos ->
                                    context.startActivity<GamesXQActivity>(
                                        "id" to banners[pos].gid
                                    )
                                }
                            }
                            bean.news?.let { news ->
                                val height = newsView.height
                                newsView.adapter =
                                    NewsScrollAdapter(context, news, height)
                                newsView.setOnItemClickListener { _, _, pos, _ ->
                                    context.startActivity<NewsXqActivity>(
                                        "id" to news[pos].id
                                    )
                                }
                            }
                            bean.jingpin?.let { jingpin ->
                                val manager = object : LinearLayoutManager(context) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                }
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL)
                                chosenView.layoutManager = manager
                                chosenView.adapter = GameChosenAdapter(
                                    context,
                                    jingpin
                                )
                            }
                            // The app bar can only be dragged when there is a bottom list to show
                            ((appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?).apply {
                                // This needs the app bar to have an AppBarLayout.Behavior, because
                                // the !! throws when the behavior is null.
                                if (bean.data == null) this!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                                        return false
                                    }
                                }) else {
                                    this!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                                        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                                            return true
                                        }
                                    })
                                }
                            }
                            bean.data?.let { data ->
                                val titles = mutableListOf("人气热门", "最新上架", "新游预告")
                                val adapter = HomeBottomTabAdapter(
                                    context,
                                    titles,
                                    data,
                                    position
                                )
                                viewPager.adapter = adapter
                                viewPager.currentItem = 0
                                // setupWithViewPager rebuilds the tabs from the new adapter, so
                                // the custom views have to be attached after this call.
                                tabLayout.setupWithViewPager(viewPager)
                                for (i in titles.indices) {
                                    val tab = tabLayout.getTabAt(i)
                                    tab?.setCustomView(adapter.createTabView(i))
                                }
                                // A selected tab gets the tab background drawable and white text.
                                // An unselected tab goes back to a white background with black
                                // text, and reselecting a tab applies the selected style again.
                                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                    override fun onTabSelected(tab: TabLayout.Tab?) {
                                        tab?.customView?.findViewById<TextView>(R.id.text)
                                            ?.setBackgroundResource(R.drawable.frag_home_bottom_tab_bg)
                                        tab?.customView?.findViewById<TextView>(R.id.text)
                                            ?.setTextColor(Color.WHITE)
                                    }

                                    override fun onTabReselected(tab: TabLayout.Tab?) {
                                        tab?.customView?.findViewById<TextView>(R.id.text)
                                            ?.setBackgroundResource(R.drawable.frag_home_bottom_tab_bg)
                                        tab?.customView?.findViewById<TextView>(R.id.text)
                                            ?.setTextColor(Color.WHITE)
                                    }

                                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                                        tab?.customView?.findViewById<TextView>(R.id.text)?.setBackgroundColor(Color.WHITE)
                                        tab?.customView?.findViewById<TextView>(R.id.text)?.setTextColor(Color.BLACK)
                                    }
                                })
                                // After setupWithViewPager, tab 0 is already selected. Selecting
                                // it again after the listener is attached fires onTabReselected,
                                // which gives the first tab its selected style.
                                tabLayout.selectTab(tabLayout.getTabAt(0))
                            }
                        }
                        else -> {
                            Toast.makeText(
                                context, bean.message, Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun error(error: String) {
                    // A failure is only logged under "HomeTab"; nothing is shown to the user.
                    ALog.d("HomeTab", error)
                    refreshLayout.finishRefresh()
                }
            })
        }
        // The view is added to the container and returned, so it also serves as the key that
        // isViewFromObject and destroyItem receive.
        container.addView(view)
        return view
    }
}
