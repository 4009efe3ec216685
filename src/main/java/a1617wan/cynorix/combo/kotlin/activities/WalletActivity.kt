/*
 * Shows the account balance of the user whose id is kept in a preference. It refreshes on
 * pull-down and each time the activity restarts. Leaving by the close button or the back key
 * always ends at MainActivity. The pay button opens a web page with the uid in its query.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.activity.WebViewActivity
import a1617wan.cynorix.combo.config.GlobalConsts
import a1617wan.cynorix.combo.kotlin.callback.CompletionCallback
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper
import a1617wan.cynorix.combo.kotlin.impls.UserImpl

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.gushenge.atools.util.APreference
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class WalletActivity : BaseActivity() {

    /**
     * When nothing is stored under GlobalConsts.User_id, the default is an empty string.
     */
    private val userIdPref = APreference(GlobalConsts.User_id,"")

    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes this activity, and backToMain then still brings MainActivity forward and
        // clears anything above it.
        backToMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_accountbalance)
        initViews()
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs when the user comes back, for example after closing the payment web page,
        // so the shown balance is reloaded.
        fetchBalance(uid)
    }

    private fun initViews() {
        val titleBar = findViewById<RelativeLayout>(R.id.titlebar)
        LayoutHelper . setViewHeight ( titleBar, LayoutHelper.scaleByDensity(this, 45) + LayoutHelper.getStatusBarHeight(this))
        findViewById<LinearLayout>(R.id.close).setOnClickListener { backToMain() }
        findViewById<TextView>(R.id.title_tv).text = "账户余额"
        // The uid is read when the button is tapped and placed in the pay page's query string.
        findViewById<RelativeLayout>(R.id.go_to_pay).setOnClickListener { startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", "https://www.game-portal.example/?ct=h5apppay&uid=$uid")) }
        findViewById<SmartRefreshLayout>(R.id.root).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.root).setEnableLoadMore(false)

        findViewById<SmartRefreshLayout>(R.id.root).setOnRefreshListener(OnRefreshListener { fetchBalance(uid) })
    }

    /**
     * Each read or write of uid goes through userIdPref, so it always reflects the stored value.
     */
    private var uid by userIdPref

    // Returns to the main screen, clearing the activities above it.
    private fun backToMain() {
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    private fun fetchBalance(uid : String) {
        UserImpl().balance(uid, object : CompletionCallback {
            // The failure callback carries no message, so a fixed toast is shown.
            override fun onFailure() {
                Toast.makeText(this@WalletActivity, "加载失败", Toast.LENGTH_SHORT).show()
                findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()
            }

            override fun success(balance: String) {
                // The balance string is shown exactly as returned, with no formatting.
                findViewById<TextView>(R.id.tv_balance).text = balance
                findViewById<SmartRefreshLayout>(R.id.root).finishRefresh()
            }

        })
    }
}
