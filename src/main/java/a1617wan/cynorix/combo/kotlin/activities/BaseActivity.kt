/*
 * Base for the app's activities. On create it configures the status bar, locks the screen to
 * portrait, registers a `NetworkStateReceiver` for connectivity broadcasts and registers itself
 * with `ReloadManager`; `onDestroy` undoes both registrations. As an AutoSize `CustomAdapt`, it
 * declares a 360dp design width. `reload` does nothing here and is meant to be overridden, as
 * `AboutActivity` does.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.kotlin.callback.Reloadable
import a1617wan.cynorix.combo.kotlin.manager.ReloadManager
import a1617wan.cynorix.combo.kotlin.recivers.NetworkStateReceiver
import android.annotation.SuppressLint
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gushenge.atools.util.AView
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity(), Reloadable, CustomAdapt {
    /**
     * Set in `initNetWork` during `onCreate` and unregistered in `onDestroy`, so subclasses must
     * call `super.onCreate` or `onDestroy` will hit an uninitialized property.
     */
    lateinit var networkStateReceiver: NetworkStateReceiver
    lateinit var intentFilter: IntentFilter


    private fun initNetWork() {
        intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        networkStateReceiver = NetworkStateReceiver()
        registerReceiver(networkStateReceiver, intentFilter)
    }

    override fun getResources(): Resources {

        // Every call resets the configuration to defaults, such as the default font scale, before
        // AutoSize rewrites the density. User font-size settings therefore do not reach layouts.
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)

        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()) //如果没有自定义需求用这个方法
        // Converts density so that 360dp spans the screen width, matching `getSizeInDp` and
        // `isBaseOnWidth`.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, true) //如果有自定义需求就用这个方法

        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AView.setStatusBar(this, true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initNetWork()
        ReloadManager.setListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkStateReceiver)
        ReloadManager.unregisterListener(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun getSizeInDp(): Float {
        return 360f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Default no-op for activities with nothing to reload.
     */
    override fun reload() {
    }
}
