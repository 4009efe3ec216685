/*
 * Runs the splash screen, built in code as a full-width image with a centered logo. A coroutine
 * waits 3 s and then opens GuideActivity or MainActivity, depending on the stored guideSeen flag.
 * Meanwhile AppImpl().launch may replace the image with a remote one. Tapping that image cancels
 * the timer and opens MainActivity with game extras. onDestroy cancels the timer, so leaving early
 * starts nothing.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.beans.Launch
import a1617wan.cynorix.combo.kotlin.callback.LaunchCallback
import a1617wan.cynorix.combo.kotlin.impls.AppImpl
import android.os.Bundle
import com.bumptech.glide.Glide
import com.gushenge.atools.util.APreference
import com.gushenge.atools.util.AView
import com.gushenge.atools.ui.AutoHeightImage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class LaunchActivity : BaseActivity() {
    /**
     * Same APreference key and default as GuideActivity's guideSeen; it reads 0 until the guide's
     * button is pressed.
     */
    var guideSeen: Int by APreference("0",0)
    /**
     * Assigned in initView; onLaunch loads into it, so initView has to run first.
     */
    lateinit var image : AutoHeightImage
    lateinit var timer: Job
    private fun initData() {
        AppImpl().launch(object : LaunchCallback {
            override fun onLaunch(bean: Launch) {
                // An answer that comes after the screen was left has nothing to show.
                if (isDestroyed) return
                Glide.with(this@LaunchActivity).load(bean.image).into(image)
                image.setOnClickListener{
                    // Cancelling stops the delayed coroutine from also starting an activity and
                    // calling finish a second time.
                    timer.cancel()
                    // MainActivity gets type "gameactivity" and the game id taken from the launch
                    // answer.
                    startActivity<MainActivity>(
                            "type" to "gameactivity"
                            ,"id" to bean.gid)
                    finish()
                }
            }

            // On failure the built-in launch_bg image stays, is not clickable, and the timer alone
            // decides where to go.
            override fun onFailure() {

            }
        })
    }

    private fun initView() {
        // The background image takes the full width at its natural height. The logo is 100 dp
        // wide, centered in the remaining space.
        verticalLayout {
            image = ankoView({ AutoHeightImage(it) }, theme = 0) {
                setImageDrawable(resources.getDrawable(R.drawable.launch_bg))
            }.lparams(width = matchParent, height = wrapContent)
            relativeLayout {
                ankoView({ AutoHeightImage(it) }, theme = 0) {
                    setImageDrawable(resources.getDrawable(R.drawable.logo_launch))

                }.lparams(width = dip(100), height = wrapContent){
                    centerInParent()
                }
            }.lparams(matchParent, matchParent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AView.fullScreen(this)
        initView()
        // After 3000 ms this goes to GuideActivity while guideSeen is 0, otherwise to MainActivity.
        timer = GlobalScope.launch {
            // Delay suspends without blocking a thread. GlobalScope is not tied to this activity,
            // which is why onDestroy cancels the job itself.
            delay(3000)
            if (guideSeen == 0) {
                startActivity<GuideActivity>()
            } else {
                startActivity<MainActivity>()
            }
            finish()
        }
        // Called after timer is assigned, so the click handler never cancels an uninitialized
        // lateinit job.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A splash screen left before the delay ends opens nothing.
        timer.cancel()
    }
}
