/*
 * Checks for a newer app build and lets the user download it. initView sets up the title bar and
 * the refresh layout, whose listener calls initData, and autoRefresh starts the first check.
 * initData sends the installed version code to AppImpl. On success it shows the version change and
 * update log, stores the APK URL in apkUrl and binds DownloadButtonHelper to the start button. The
 * button only becomes visible inside showUpdateInfo, and apkUrl is assigned right after on the
 * same callback.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import app.cynorix.combo.download.DownloadButtonHelper
import a1617wan.cynorix.combo.kotlin.callback.UpdateAppCallback
import a1617wan.cynorix.combo.kotlin.beans.UpdateAppBean
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper
import a1617wan.cynorix.combo.kotlin.impls.AppImpl

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.gushenge.atools.util.ASystem
import com.gushenge.atools.util.AView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton

import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

class UpdateAppActivity : BaseActivity() {

    /**
     * This is empty until an update check succeeds. The start button's click handler reads it at
     * tap time, so a later refresh changes which URL gets downloaded.
     */
    private var apkUrl : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_updateapp)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initData() {
        // The installed version code is sent as an Int, and the reply decides which update info is
        // shown.
        AppImpl().updateApp(ASystem.getAppVersionCode(this).toInt(),
            object : UpdateAppCallback {
                override fun error(error: String) {
                    Toast.makeText(this@UpdateAppActivity, error, Toast.LENGTH_SHORT).show()
                    findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()
                }

                override fun onUpdateApp(updateAppBean: UpdateAppBean) {
                    showUpdateInfo(updateAppBean)
                    apkUrl = updateAppBean.apk_file_url
                    // Binding happens on every successful refresh, each time with a new helper
                    // instance.
                    DownloadButtonHelper().bindButton(this@UpdateAppActivity,updateAppBean.apk_file_url,findViewById<AnimDownloadProgressButton>(R.id.start))
                    findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()
                }
            })
    }

    private fun initView() {
        val titleBar = findViewById<RelativeLayout>(R.id.titlebar)
        LayoutHelper.setViewHeight(titleBar,AView.getStatusBarHeight(this) + dip(45))
        findViewById<TextView>(R.id.title_tv).text = "App更新"
        findViewById<LinearLayout>(R.id.close).setOnClickListener { finish() }
        // sp(18) converts 18 sp to pixels and takes the user's font scale into account.
        findViewById<AnimDownloadProgressButton>(R.id.start).textSize = sp(18).toFloat()

        findViewById<SmartRefreshLayout>(R.id.root).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.root).setOnRefreshListener(OnRefreshListener { initData() })
        findViewById<SmartRefreshLayout>(R.id.root).setEnableLoadMore(false)
    }

    private fun showUpdateInfo(bean: UpdateAppBean) {
        // The start button stays hidden until update info arrives.
        findViewById<AnimDownloadProgressButton>(R.id.start).visibility = View.VISIBLE
        // Shows the installed version name and the new version side by side, for example "1.2 ->
        // 1.3".
        findViewById<TextView>(R.id.version).text = getVersionName() + " -> " + bean.new_version
        // The update log is HTML, and fromHtml turns its tags into styled text.
        findViewById<TextView>(R.id.info).text = Html.fromHtml(bean.update_log)

        findViewById<AnimDownloadProgressButton>(R.id.start).currentText = "立即更新"
        findViewById<AnimDownloadProgressButton>(R.id.start).setOnClickListener {
            // Tapping starts or resumes the download of whatever URL apkUrl holds at that moment.
            DownloadButtonHelper().startOrResumeDownload(this@UpdateAppActivity, apkUrl, "update", "http://cdn.example/static/logo.png",findViewById<AnimDownloadProgressButton>(R.id.start))
        }

        // Shows the version codes the same way, installed code first and then the code from the
        // reply.
        findViewById<TextView>(R.id.versionCode).text = "${ASystem.getAppVersionCode(this)} -> ${bean.versionCode}"
    }

    private fun getVersionName(): String {
        return packageManager.getPackageInfo("a1617wan.cynorix.combo", 0).versionName
    }
}
