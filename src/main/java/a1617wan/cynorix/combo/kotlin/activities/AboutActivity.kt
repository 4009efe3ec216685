/*
 * Shows an about screen whose text fields are filled from a server response. Pulling the `root`
 * refresh layout calls `ServiceImpl().aboutInfo(this)`, with this activity as the `AboutCallback`.
 * The answer arrives in `onAboutInfo` or `error`, and both end the refresh. `onAboutInfo` also
 * stores a value in `weixin`, which the WeChat row's click reads later. `reload`, the `Reloadable`
 * hook that `BaseActivity` registers, starts the refresh again.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.beans.AboutInfo
import a1617wan.cynorix.combo.kotlin.callback.AboutCallback
import a1617wan.cynorix.combo.kotlin.impls.ServiceImpl
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper
import app.cynorix.combo.util.AppHelper
import app.cynorix.combo.util.AppInfoUtil
import android.os.Bundle
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.act_about.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class AboutActivity : BaseActivity(),AboutCallback {
    /**
     * Empty until `onAboutInfo` runs, so a WeChat click before data arrives passes a link built
     * from an empty value.
     */
    var weixin: String = ""
    /**
     * Both this failure path and onAboutInfo end with the same root.finishRefresh() call.
     */
    override fun error(error: String) {
        toast(error)
        root.finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_about)
        initView()
    }

    private fun initView() {
        // The title bar is 45dp plus the status bar height, so the bar also covers the status bar
        // area.
        LayoutHelper.setViewHeight(titlebar, dip(45) + LayoutHelper.getStatusBarHeight(this))
        title_tv.text = "关于我们"
        close.setOnClickListener { finish() }
        val localVersion = AppInfoUtil.getVersionCode(this)
        val versionName = AppInfoUtil.getVersionName(this)
        version.text = "V$versionName($localVersion)"
        about_wechat.setOnClickListener {
            // In the main process `weixin` is appended to a fixed base address; in any other
            // process `weixin` itself is passed as the whole link.
            if (AppHelper.isMainProcess(this)) {
                startActivity<BrowserActivity>(
                    "link" to "http://www.portal.example/${weixin}",
                    "name" to "请截屏至微信扫描"
                )
            } else {
                startActivity<BrowserActivity>("link" to weixin, "name" to "请截屏至微信扫描")
            }
        }
        //设置 刷新加载回调
        root.autoRefresh()
        // Each pull builds a new `ServiceImpl` and asks again, so repeated pulls send repeated
        // requests.
        root.setOnRefreshListener(OnRefreshListener {
            ServiceImpl().aboutInfo(this)
        })
        root.setEnableRefresh(true)
        root.setEnableLoadMore(false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun reload() {
        root.autoRefresh()
    }

    override fun onAboutInfo(data: AboutInfo) {
        about_address_tv.text = data.add
        about_phone_tv.text = data.phone
        about_company.text = data.company + "版权所有"
        about_pc_tv.text = data.domainkey
        // Kept rather than displayed; it only feeds the WeChat click handler.
        weixin = data.weixin
        about_email_tv.text = data.email
        // This line is fixed text and does not depend on the response.
        about_c.text = "© 2011-2019   All Rights Reserved"
        root.finishRefresh()
    }

}
