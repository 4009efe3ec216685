/*
 * Builds the home screen: the layout is inflated in onCreateView, then onViewCreated runs initView
 * to tint the message and download icons, size the title bar to clear the status bar, attach click
 * handlers and set up a tabbed pager. The pager's adapter is built from a title list filled just
 * before it, and it is refreshed on each resume.
 */
package a1617wan.cynorix.combo.kotlin.fragments

import a1617wan.cynorix.combo.R
import app.cynorix.combo.download.DownloadAllActivity
import a1617wan.cynorix.combo.kotlin.activities.MainActivity
import a1617wan.cynorix.combo.kotlin.activities.SearchActivity
import a1617wan.cynorix.combo.kotlin.adapters.HomeTopTabAdapter
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import kotlinx.android.synthetic.main.fragment_home.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.startActivity

class HomeFragment : BaseFragment() {

    val titles = mutableListOf<String>()

    lateinit var adapter: HomeTopTabAdapter

    /**
     * 加载标签标题
     */
    private fun loadTitles() {
        // Clearing first keeps the list at exactly four entries if this runs again, since the same
        // list object is handed to the adapter below.
        titles.clear()
        titles.add("网游")
        titles.add("BT版")
        titles.add("折扣")
        titles.add("H5游")
    }

    /**
     * 初始化View
     */
    private fun initView() {

        requireView().findViewById<ImageView>(R.id.message).drawable.setTint(
            resources.getColor(R.color.colorPrimary)
        )
        requireView().findViewById<ImageView>(R.id.download).drawable.setTint(
            resources.getColor(R.color.colorPrimary)
        )
        val titlebar = requireView().findViewById<RelativeLayout>(R.id.titlebar)

        // Height is 45 dp in pixels plus the status bar height; at density 3 with a 72 px status
        // bar that is 135 + 72 = 207 px.
        LayoutHelper.setViewHeight(
            titlebar,
            requireActivity().dip(45) + LayoutHelper.getStatusBarHeight(requireContext())
        )

        download.setOnClickListener {
            requireActivity().startActivity<DownloadAllActivity>()
        }
        search.setOnClickListener {
            startActivity<SearchActivity>()
        }

        message.setOnClickListener {
            Toast.makeText(requireActivity(), "功能暂未开放", Toast.LENGTH_SHORT).show()
        }

        // Titles must be loaded before the adapter is built, because the adapter receives this
        // list; setupWithViewPager then creates the tabs from the adapter's pages.
        loadTitles()
        adapter = HomeTopTabAdapter(requireActivity(), titles)
        viewpager.adapter = adapter
        tablayout.setupWithViewPager(viewpager)
        viewpager.currentItem = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // adapter is lateinit and assigned in initView from onViewCreated, which the fragment
        // lifecycle runs before onResume.
        adapter.notifyDataSetChanged()
    }

    override fun reload() {
        (requireActivity() as MainActivity).select(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
