/*
 * Builds a category screen: GameImpl().sort fills the left list through onSortList, and
 * GameImpl().sortGame pages arrive in onGamePage to fill the right side. The fields position,
 * categoryId and games are shared by the click, refresh and load-more handlers. initView must run
 * after the view exists, because it touches synthetic views. It requests categories and then arms
 * the refresh. A position of 0 shows two banner images over a three-column grid without paging.
 * Any other position shows a paged linear list, and error swaps in an empty list view.
 */
package a1617wan.cynorix.combo.kotlin.fragments

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.activity.GamesXQActivity
import app.cynorix.combo.download.DownloadAllActivity
import a1617wan.cynorix.combo.kotlin.adapters.SortChosenAdapter
import a1617wan.cynorix.combo.kotlin.adapters.SortLeftAdapter
import a1617wan.cynorix.combo.kotlin.adapters.SortListAdapter
import a1617wan.cynorix.combo.kotlin.callback.GamePageCallback
import a1617wan.cynorix.combo.kotlin.callback.SortListCallback
import a1617wan.cynorix.combo.kotlin.beans.Game
import a1617wan.cynorix.combo.kotlin.beans.Sort
import a1617wan.cynorix.combo.kotlin.impls.GameImpl
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import kotlinx.android.synthetic.main.fragment_sort.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.toast

class SortFragment : BaseFragment(), SortListCallback, GamePageCallback {
    /**
     * Index of the highlighted left item; 0 selects the banner-and-grid layout in onGamePage.
     */
    var position = 0
    var categoryId = 1
    lateinit var leftAdapter: SortLeftAdapter
    var listAdapter: SortListAdapter? = null
    lateinit var chosenAdapter: SortChosenAdapter
    /**
     * One list backs whichever right-hand adapter is current, so adapters see appended pages
     * without being rebuilt.
     */
    val games: MutableList<Game> = ArrayList()
    private fun initView() {
        message.drawable.setTint(Color.rgb(51, 51, 51))
        download.drawable.setTint(Color.rgb(51, 51, 51))
        // Title bar height is 45 dp in pixels plus the status bar; at density 3 with a 72 px
        // status bar that is 135 + 72 = 207 px.
        LayoutHelper.setViewHeight(titlebar, requireActivity().dip(45) + LayoutHelper.getStatusBarHeight(requireActivity()))
        message.setOnClickListener { requireActivity().toast("功能暂未开放") }
        download.setOnClickListener { startActivity<DownloadAllActivity>() }
        // The category list comes back through onSortList.
        GameImpl().sort(this)
        // Page 0 is requested first, and position 0 selects the first category's layout in
        // onGamePage; a reload after a category was chosen asks again for that category's id.
        setupRefresh(position, if (position == 0) 0 else categoryId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sort, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Rerunning initView requests the categories again and restarts the refresh with the current
     * selection.
     */
    override fun reload() {
        initView()
    }

    /**
     * Gives every category the bg_f7 text and background colors, which clears the previous
     * highlight before the tapped item is marked.
     */
    private fun tintSorts(sorts: List<Sort>){
        for (sort in sorts) {
            sort.color = requireActivity().resources.getColor(R.color.bg_f7)
            sort.bgcolor = requireActivity().resources.getColor(R.color.bg_f7)
        }
    }

    override fun onSortList(sorts: List<Sort>) {
        // getOrNull skips the highlight when the list is empty or position is past its end.
        sorts.getOrNull(position)?.color = requireActivity().resources.getColor(R.color.colorPrimary)
        sorts.getOrNull(position)?.bgcolor = requireActivity().resources.getColor(R.color.white)
        leftAdapter = SortLeftAdapter(R.layout.frag_sort_item,sorts)
        sort_recyclerview.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        sort_recyclerview.adapter = leftAdapter
        leftAdapter.setOnItemClickListener{ adapter, view, i ->
            position = i
            tintSorts(sorts)
            sorts[i].color = requireActivity().resources.getColor(R.color.colorPrimary)
            sorts[i].bgcolor = requireActivity().resources.getColor(R.color.white)
            leftAdapter.notifyDataSetChanged()
            // The category id is what later requests send.
            categoryId = sorts[i].id
            setupRefresh(i, categoryId)
        }
    }

    private fun setupRefresh(index: Int, categoryId: Int){
        // The refresh listener keeps the categoryId passed here, so each later pull-to-refresh
        // clears games and asks for page 1 of that same category until setupRefresh is called
        // again.
        root.autoRefresh()
        root.setOnRefreshListener(OnRefreshListener {
            GameImpl().sortGame(categoryId, 1, this)
            games.clear()
        })
    }

    override fun onGamePage(bean: List<Game>, current: Int, total: Int) {
        // Both indicators are finished because either a refresh or a load-more can lead here.
        root.finishRefresh()
        root.finishLoadMore()
        games.addAll(bean)
        if (position != 0){
            root.setEnableLoadMore(true)
            root.setEnableAutoLoadMore(true)
            root.setOnLoadMoreListener(OnLoadMoreListener {
                // The load-more handler is set again for each page and uses the current value of
                // categoryId.
                if (current<=total){
                    GameImpl().sortGame(categoryId,current,this)
                }else{
                    requireActivity().toast("没有更多了")
                    root.finishLoadMore()
                }
            })
            // A reply with current 2 builds the list adapter; later replies only notify it, since
            // games already holds the new items.
            if (current == 2){
                listAdapter = SortListAdapter(R.layout.frag_sort_game_item,games)
                chosen.visibility = View.GONE
                right.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
                right.adapter = listAdapter
            }else{
                listAdapter?.notifyDataSetChanged()
            }
        }else{
            // The first category shows its first two games as banners and the rest in a grid; a
            // banner without a game stays empty.
            val firstGame = games.getOrNull(0)
            val secondGame = games.getOrNull(1)
            // Removes at most two items, so five games leave three in the grid, and a single game
            // leaves the grid empty.
            repeat(minOf(2, games.size)){games.removeAt(0)}
            Glide.with(requireActivity()).load(firstGame?.image).into(image1)
            Glide.with(requireActivity()).load(secondGame?.image).into(image2)
            image1.setOnClickListener {
                firstGame?.let { startActivity<GamesXQActivity>("id" to it.gid) }
            }
            image2.setOnClickListener {
                secondGame?.let { startActivity<GamesXQActivity>("id" to it.gid) }
            }
            chosenAdapter = SortChosenAdapter(R.layout.frag_sort_right_item,games)
            root.setEnableLoadMore(false)
            chosen.visibility = View.VISIBLE
            right.layoutManager = GridLayoutManager(requireActivity(),3,GridLayoutManager.VERTICAL,false)
            right.adapter = chosenAdapter
            // Grid taps open GamesXQActivity with the tapped item from the shared games list.
            chosenAdapter.setOnItemClickListener{ _, _, i -> startActivity<GamesXQActivity>("id" to games[i].id) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * On failure the list is emptied and load-more is turned off. A fresh linear adapter then
     * shows the empty layout, and the refresh indicator is stopped.
     */
    override fun error(error: String) {
        games.clear()
        root.setEnableLoadMore(false)
        listAdapter = SortListAdapter(R.layout.frag_sort_game_item,games)
        chosen.visibility = View.GONE
        right.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        right.adapter = listAdapter
        listAdapter?.setEmptyView(View.inflate(requireActivity(),R.layout.empty,null))
        root.finishRefresh()
    }

}
