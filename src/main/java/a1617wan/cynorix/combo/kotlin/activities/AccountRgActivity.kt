/*
 * Registers a new account from a user name plus a password typed twice, with an eye icon beside
 * each password field to show or hide it. On submit, the trimmed confirmation must equal the
 * trimmed password before `register` runs. `register` shows a progress dialog and calls
 * `UserImpl().accountRegister` with the name, the password and the stored `member` value. On
 * success the returned id goes into the `uid` preference and `MainActivity` is opened with
 * `CLEAR_TOP`; on failure the error is toasted. Both paths close the dialog.
 */
package a1617wan.cynorix.combo.kotlin.activities

import a1617wan.cynorix.combo.R
import a1617wan.cynorix.combo.config.GlobalConsts
import a1617wan.cynorix.combo.kotlin.callback.StringResultCallback
import a1617wan.cynorix.combo.kotlin.impls.UserImpl
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import butterknife.ButterKnife
import com.gushenge.atools.util.APreference
import kotlinx.android.synthetic.main.act_accountrg.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast

class AccountRgActivity : BaseActivity() {
    /**
     * Lets the anonymous `StringResultCallback` reach the activity; inside it the `uid` parameter
     * shadows the `uid` property, hence `self.uid`. It is set in `onCreate` before any click can
     * call `register`.
     */
    private lateinit var self: AccountRgActivity
    var userName: String? = null

    /**
     * Read through the APreference delegate under GlobalConsts.SUB with "" as default, and sent along with
     * every registration.
     */
    val member by APreference(GlobalConsts.SUB, "")

    /**
     * Persisted through `APreference` under `GlobalConsts.User_id`; it is written only when
     * registration succeeds.
     */
    var uid by APreference(GlobalConsts.User_id, "")

    /**
     * Parity counters: an odd value means the field is hidden, so the click reveals it. For
     * example, 1 reveals and becomes 2; then 2 hides and becomes 3.
     */
    private var pwdToggleCount = 0
    private var codeToggleCount = 0

    private fun initView() {
        LayoutHelper.setViewHeight(titlebar, dip(45) + LayoutHelper.getStatusBarHeight(this))
        // Both counters start at 1, so the first click on either icon shows the text.
        pwdToggleCount = 1
        codeToggleCount = 1

        reg_pawd_icon.setOnClickListener {
            if (pwdToggleCount % 2 == 1) {
                password2.transformationMethod = HideReturnsTransformationMethod.getInstance()
                reg_pawd_icon.setImageDrawable(resources.getDrawable(R.drawable.show_pw))
                pwdToggleCount++
            } else {
                password2.transformationMethod = PasswordTransformationMethod.getInstance()
                reg_pawd_icon.setImageDrawable(resources.getDrawable(R.drawable.show_pw_no))
                pwdToggleCount++
            }
        }
        reg_pawd_icon1.setOnClickListener {
            // `reg_code` is the confirmation field compared against the password on submit.
            if (codeToggleCount % 2 == 1) {
                reg_code.transformationMethod = HideReturnsTransformationMethod.getInstance()
                reg_pawd_icon1.setImageDrawable(resources.getDrawable(R.drawable.show_pw))
                codeToggleCount++
            } else {
                reg_code.transformationMethod = PasswordTransformationMethod.getInstance()
                reg_pawd_icon1.setImageDrawable(resources.getDrawable(R.drawable.show_pw_no))
                codeToggleCount++
            }
        }
        close.setOnClickListener { finish() }
        title_tv.text = "账号注册"
        btn_success.setOnClickListener {
            // This local `userName` shadows the property, which stays unset.
            val userName = username.text.toString().trim()
            val pwd = password2.text.toString().trim()
            // Trimming both sides means "abc " matches "abc". Two empty fields also match and
            // still reach `register`.
            if (reg_code.text.toString().trim() == pwd) {
                register(userName, pwd)
            } else {
                toast("两次输入的密码不一致,请重试")
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
        setContentView(R.layout.act_accountrg)
        ButterKnife.bind(this)
        initView()
    }

    private fun register(userName: String, pwd: String) {
        val loading = LayoutHelper.showProgressDialog(this)
        UserImpl().accountRegister(userName, pwd, member, object : StringResultCallback {
            override fun success(uid: String) {
                self.uid = uid
                // `FLAG_ACTIVITY_CLEAR_TOP` removes activities above an existing `MainActivity` in
                // the task instead of stacking a new one on top of them.
                self.startActivity(self.intentFor<MainActivity>().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                loading.dismiss()
            }

            override fun error(error: String) {
                self.toast(error)
                loading.dismiss()
            }
        })
    }
}
