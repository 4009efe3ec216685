/*
 * Shows contact details (email, phone and a chat number) loaded from ServiceImpl and reloads them
 * on pull-to-refresh. initViews sets up the title bar and the refresh layout, whose listener calls
 * loadContactInfo, and autoRefresh starts the first load. On success the text views are filled,
 * and the phone and chat views get click handlers that pass the values to dial and openQqChat. On
 * error a toast is shown, and both paths end the refresh.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.kotlin.beans.AboutInfo
import a1617wan.cynorix.combo.kotlin.callback.AboutCallback
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper
import a1617wan.cynorix.combo.kotlin.impls.ServiceImpl

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.jetbrains.anko.dip

class ServiceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_service)
        initViews()
    }

    private fun loadContactInfo() {
        ServiceImpl().aboutInfo(object :AboutCallback {
            override fun error(error: String) {
                Toast.makeText(this@ServiceActivity, error, Toast.LENGTH_SHORT).show()
                findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()
            }

            override fun onAboutInfo(data: AboutInfo) {
                // The same email is written to two separate views.
                findViewById<TextView>(R.id.service_email).text = "邮箱 : ${data.email}"
                findViewById<TextView>(R.id.service_email2).text = "邮箱 : ${data.email}"
                findViewById<TextView>(R.id.service_phone).text = "电话 : ${data.phone}"
                findViewById<TextView>(R.id.service_qq).text = "QQ : ${data.qq}"
                // The click handlers are set again on every refresh, so they always use the most
                // recently loaded values.
                findViewById<TextView>(R.id.service_qq).setOnClickListener { openQqChat(data.qq) }
                // The phone number is trimmed only for dialing, and the displayed text keeps any
                // surrounding whitespace.
                findViewById<TextView>(R.id.service_phone).setOnClickListener { dial(data.phone.trim()) }
                findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()
            }
        })
    }

    fun openQqChat(qq: String) {
        try {
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq"
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        } catch(e: Exception) {
            Toast.makeText(this, "尚未安装QQ", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initViews() {
        val titleBar = findViewById<RelativeLayout>(R.id.titlebar)
        // dip(45) converts 45 dp to pixels, for example 90 px at density 2.0, and then the status
        // bar height is added.
        LayoutHelper.setViewHeight(titleBar, dip(45) + LayoutHelper.getStatusBarHeight(this))
        findViewById<LinearLayout>(R.id.close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_tv).text = "联系我们"

        findViewById<SmartRefreshLayout>(R.id.root).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.root).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.root).setOnRefreshListener(OnRefreshListener {
            loadContactInfo()
        })
    }

    fun dial(phoneNum : String){
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
