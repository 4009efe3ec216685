/*
 * Shows search results for a keyword taken from the launching intent's "text" extra. onCreate
 * sizes the title bar, puts the keyword in the title and sets up a pull-to-refresh layout whose
 * listener runs search, and autoRefresh makes that listener do the first load. search passes the
 * keyword to SearchImpl. Through a GameListCallback it either shows the error in a toast or
 * installs a fresh SearchAdapter, and it stops the refresh spinner in both cases.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.adapters.SearchAdapter
import a1617wan.cynorix.combo.kotlin.callback.GameListCallback
import a1617wan.cynorix.combo.kotlin.beans.Game
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper
import a1617wan.cynorix.combo.kotlin.impls.SearchImpl

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SearchArrActivity : BaseActivity() {

    private var adapter : SearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_searcharr)
        // A missing extra becomes an empty string, so search still runs with an empty keyword and
        // the title stays blank.
        val text = intent.getStringExtra("text") ?: ""
        val titleBar = findViewById<RelativeLayout>(R.id.titlebar)
        // The bar height is the scaled 45 units plus the status bar height, which keeps the bar's
        // content below the status bar.
        LayoutHelper.setViewHeight(titleBar, LayoutHelper.scaleByDensity(this, 45) + LayoutHelper.getStatusBarHeight(this))
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        val recyclerView = findViewById<RecyclerView>(R.id.detailed_listView)
        recyclerView.apply {
            layoutManager = linearLayoutManager
        }
        findViewById<LinearLayout>(R.id.close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_tv).text = text
        findViewById<SmartRefreshLayout>(R.id.root).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.root).setOnRefreshListener(OnRefreshListener { search(text) })
        // Only pull-down refresh is used, because results come back as one list with no paging.
        findViewById<SmartRefreshLayout>(R.id.root).setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.detailed_listView).setItemViewCacheSize(30)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun search(keyword : String) {
        SearchImpl().search(keyword ,object : GameListCallback {
            override fun error(error: String) {
                Toast.makeText(this@SearchArrActivity, error, Toast.LENGTH_SHORT).show()
                // The refresh is ended here too, so a failed search does not leave the spinner
                // running.
                findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()
            }

            override fun onGameList(beans: List<Game>) {
                // Each successful refresh builds a new adapter over the whole returned list. This
                // replaces the previous results instead of adding to them.
                adapter = SearchAdapter(R.layout.frag_home_game_item, beans)
                findViewById<RecyclerView>(R.id.detailed_listView).adapter = adapter
                findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()
            }
        })
    }
}
