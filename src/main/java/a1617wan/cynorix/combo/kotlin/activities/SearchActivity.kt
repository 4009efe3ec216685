/*
 * Shows a search screen with a header sized below the status bar, a wrapping list of hot words
 * from SearchImpl().hot and a history of past queries stored as LitePal Text rows. A non-blank
 * query sent with the keyboard's search action is stored and opened in SearchArrActivity as
 * "text". onResume alone rebuilds historyList from the database, so deleting all or one entry
 * calls it directly to refresh.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.adapters.SearchHistoryAdapter
import a1617wan.cynorix.combo.kotlin.beans.Text
import a1617wan.cynorix.combo.kotlin.callback.TextListCallback
import a1617wan.cynorix.combo.kotlin.impls.SearchImpl
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.android.synthetic.main.act_search.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

class SearchActivity : BaseActivity() {

    lateinit var adapter: SearchHistoryAdapter
    /**
     * The history adapter holds this same list object, so onResume refills it in place and
     * notifies the adapter.
     */
    val historyList: MutableList<String> = ArrayList()


    /**
     * The hot-word list stays hidden, as after onFailure, until onTextList delivers results.
     */
    private fun loadHotWords() {
        SearchImpl().hot(object :
            TextListCallback {
            override fun onFailure() {
                hot.visibility = View.GONE
                hot_title.visibility = View.GONE
            }

            // Only the names are shown; items wrap onto new rows and the list itself does not
            // scroll vertically.
            override fun onTextList(beans: List<Text>) {
                hot.visibility = View.VISIBLE
                hot_title.visibility = View.VISIBLE
                val strings: MutableList<String> = ArrayList()
                for (text in beans){
                    strings.add(text.name)
                }
                val flexboxLayoutManager = object : FlexboxLayoutManager(this@SearchActivity) {
                    override fun canScrollVertically(): Boolean = false
                }
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                hot.layoutManager = flexboxLayoutManager
                hot.adapter = SearchHistoryAdapter(R.layout.act_search_item,strings,false)
            }

        })




    }

    private fun initView() {
        // Height is 42 dp in pixels plus the status bar; e.g. at density 3 with a 72 px status
        // bar, 126 + 72 = 198 px.
        LayoutHelper.setViewHeight(
            search_root,
            dip(42) + LayoutHelper.getStatusBarHeight(this)
        )
        search_close.setOnClickListener {
            this@SearchActivity.finish()
        }

        edittext.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Every action returns true, so it is consumed even when it is not the search
                // action or the query is blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(v.applicationWindowToken, 0)
                    }
                    val name = edittext.text.toString().trim()
                    if(name.isNotEmpty()){
                        // Deleting same-named rows first keeps one row per query and moves it to
                        // the end; saved ["a", "b"] then searching "a" gives ["b", "a"], shown as
                        // a, b.
                        LitePal.deleteAll(Text::class.java, "name = ?", name)
                        val text = Text(name)
                        text.save()
                        startActivity<SearchArrActivity>("text" to name)
                        edittext.text.clear()
                    }
                }

                return true
            }

        })
        // The hot list appears only from onTextList, and history only when onResume finds saved
        // rows.
        hot.visibility = View.GONE
        hot_title.visibility = View.GONE
        history.visibility = View.GONE
        history_title.visibility = View.GONE
        tips.visibility = View.GONE


        val flexboxLayoutManager = object : FlexboxLayoutManager(this@SearchActivity) {
            override fun canScrollVertically(): Boolean = false
        }
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        history.layoutManager = flexboxLayoutManager

        adapter = SearchHistoryAdapter(R.layout.act_search_item, historyList,true)
        history.adapter = adapter

        //请求热词
        loadHotWords()
        delete.setOnClickListener {
            LitePal.deleteAll(Text::class.java)
            onResume()
        }
        adapter.setOnItemLongClickListener { _, _, i ->
            LitePal.deleteAll(Text::class.java, "name=?", historyList[i])
            onResume()
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_search)


        initView()
    }

    override fun onResume() {
        super.onResume()
        historyList.clear()

        val savedTexts: List<Text>? = LitePal.findAll(Text::class.java)
        if (savedTexts.isNullOrEmpty()) {
            history.visibility = View.GONE
            history_title.visibility = View.GONE
            tips.visibility = View.GONE
        } else {
            history.visibility = View.VISIBLE
            history_title.visibility = View.VISIBLE
            tips.visibility = View.VISIBLE
            for (text in savedTexts) {
                historyList.add(text.name)

            }
            // Rows come in saving order; the newest search is shown first.
            historyList.reverse()
            adapter.notifyDataSetChanged()

        }

    }
}
