/*
 * Supplies one page per title, each page a vertical RecyclerView inside a SmartRefreshLayout
 * listing beans[position].list through HomeBottomListAdapter. Pulling up for more calls
 * HomeImpl().home with this adapter's type, the page index and that page's current counter. Each
 * page keeps its own p and maxp in the load-more closure. Results are appended to the bean's list
 * in place. getCount uses titles while pages index beans, so both lists must line up by position.
 */
package a1617wan.cynorix.combo.kotlin.adapters

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.beans.Home
import a1617wan.cynorix.combo.kotlin.beans.HomeBottomListItem
import a1617wan.cynorix.combo.kotlin.callback.HomeCallback
import a1617wan.cynorix.combo.kotlin.impls.HomeImpl

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class HomeBottomTabAdapter(val context:Context, val titles:List<String>,val beans:List<HomeBottomListItem>,val type:Int):PagerAdapter() {
    /**
     * Reassigned each time a page with a non-null list is instantiated; reading it before that
     * throws, as with any unset lateinit property.
     */
    lateinit var listAdapter: HomeBottomListAdapter
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent; the view joins the pager only at addView below.
        @SuppressLint("InflateParams")val view = View.inflate(context,R.layout.recyclerview,null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.root)
        val recyclerViewLayoutManager = object :LinearLayoutManager(context){
            override fun canScrollHorizontally(): Boolean = false
        }
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView.layoutManager = recyclerViewLayoutManager
        recyclerView.setItemViewCacheSize(100)
        // A page whose list is null gets no adapter.
        beans[position].list?.let {
            listAdapter = HomeBottomListAdapter(it)
            recyclerView.adapter = listAdapter
            listAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
            listAdapter.disableLoadMoreIfNotFullPage(recyclerView)
            refreshLayout.setEnableLoadMore(true)
        }
        // Both counters must be non-null, or the !! throws here. They are locals captured by the
        // listener, so each instantiated page pages independently.
        var p = beans[position].p!!
        var maxp = beans[position].max_p!!
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener{
            // With p = 3 and maxp = 2 the user gets the no-more toast. When p equals maxp, one
            // more request is still sent.
            if (p > maxp){
                Toast.makeText(context,"没有更多了",Toast.LENGTH_SHORT).show()
                refreshLayout.finishLoadMore()
            }else{
                HomeImpl().home(type,position,p,object :HomeCallback{
                    override fun onHome(home: Home) {
                        refreshLayout.finishLoadMore()
                        home.data?.let {
                            // The next counters come from the first element of the response data,
                            // so a non-null but empty data list would throw here.
                            p = it[0].p!!
                            maxp = it[0].max_p!!
                            it[0].list?.let {list->
                                beans[position].list?.addAll(list)
                                // the shared listAdapter belongs to the last created page
                                recyclerView.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    // On failure only the loading indicator stops; p is unchanged, so the next
                    // pull asks for the same page again.
                    override fun error(error: String) {
                        refreshLayout.finishLoadMore()
                    }
                })
            }
        }
        // The returned view serves as the page key, matching the identity comparison in
        // isViewFromObject and the cast in destroyItem.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` == view
    }
    /**
     * Builds a parentless tab header showing titles[i]; i must be a valid title index.
     */
    fun createTabView(i: Int): View {
        val tabView = LayoutInflater.from(context).inflate( R.layout.frag_home_bottom_tab_item, null)
        tabView.findViewById<TextView>(R.id.text).text = titles[i]
        return tabView
    }
}
