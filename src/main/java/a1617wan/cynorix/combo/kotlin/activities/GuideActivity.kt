/*
 * Shows a three-page introduction in a ViewPager before the main screen. The enter button (now_in)
 * is visible only while the last page is selected. Clicking it stores guideSeen = 1, opens
 * MainActivity and closes this screen. LaunchActivity reads the same stored value to decide
 * whether to send the user here.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.adapter.LaunchAdapter
import a1617wan.cynorix.combo.fragment.launchFragment.Launch1Fragment
import a1617wan.cynorix.combo.fragment.launchFragment.Launch2Fragment
import a1617wan.cynorix.combo.fragment.launchFragment.Launch3Fragment
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gushenge.atools.util.APreference
import com.gushenge.atools.util.AView
import kotlinx.android.synthetic.main.act_guide.*
import org.jetbrains.anko.startActivity

class GuideActivity : BaseActivity() {
    /**
     * Persisted through APreference under key "0" with default 0, the same key LaunchActivity
     * reads, so the two screens share one flag.
     */
    var guideSeen by APreference("0",0)
    private fun setFullScreen(full: Boolean) {
        if (full) {
            val attrs = window.attributes
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attrs
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            val attrs = window.attributes
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attrs
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
    /**
     * Pages appear in the order Launch1, Launch2, Launch3, and LaunchAdapter receives them in that
     * list order.
     */
    private fun initPager() {
        val launch1 = Launch1Fragment()
        val launch2 = Launch2Fragment()
        val launch3 = Launch3Fragment()
        val fragments = arrayListOf<Fragment>(launch1, launch2, launch3)
        main_viewpager.adapter = LaunchAdapter(supportFragmentManager, fragments)
        main_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // With three fragments the last index is 2, so only the third page shows now_in.
                // onPageSelected runs only when the selection changes, so before any swipe the
                // button's visibility comes from the layout.
                if (position == fragments.size - 1) {
                    now_in.visibility = View.VISIBLE
                } else {
                    now_in.visibility = View.GONE
                }
            }

            // Empty because the listener interface requires it; scroll state does not affect the
            // button.
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_guide)
        // Lets the pages cover the whole screen, status bar area included.
        AView.fullScreen(this)
        initPager()
        now_in.setOnClickListener {
            // Set before leaving, so LaunchActivity's guideSeen == 0 check no longer sends the user
            // back here.
            guideSeen = 1
            startActivity<MainActivity>()
            finish()
        }
    }
}
