/*
 * Login screen that fills its fields from saved preferences and hands non-empty credentials to
 * LoginRequest. The "remember" checkbox decides the flag passed along with them. On success it
 * opens MainActivity with CLEAR_TOP and finishes itself. Other links open account registration,
 * phone registration and password retrieval. Phone registration, guest login and their divider
 * views are visible only when AppHelper reports the main process. Guest login goes through
 * LoginImpl with a GuestLoginHandler wrapping this activity.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.api.LoginRequest;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.AccountRgActivity;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.impls.LoginImpl;
import a1617wan.cynorix.combo.listener.LoginListener;
import app.cynorix.combo.util.AppHelper;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.tv_wjmm)
    TextView tvWjmm;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_reg_user)
    TextView tvRegUser;
    @BindView(R.id.tv_reg_phone)
    TextView tvRegPhone;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.guestlogin)
    TextView guest;
    private String username;
    private String password;
    /**
     * Preferences file "a1617wan", shared with the other screens that read it.
     */
    public SharedPreferences prefs;
    LoginActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_login);

        ButterKnife.bind(this);

        // Passing false hides any loading indicator on entry.
        LoadingUtil.showLoading(this, false);

        initViews();
    }

    private void initViews() {
        prefs = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Activity.MODE_PRIVATE);
        // Missing keys leave the fields empty.
        etUser.setText(prefs.getString("username", ""));
        etPass.setText(prefs.getString("password", ""));

        btnLogin.setOnClickListener(view -> {
            username = etUser.getText().toString().trim();
            password = etPass.getText().toString().trim();

            // Both trimmed values must be non-empty, otherwise only a toast is shown.
            if (!"".equals(username) && !"".equals(password)) {
                if (loginCheck.isChecked()) {
                    login(username, password, true);
                } else {
                    login(username, password, false);
                }
            } else {
                ToastUtil.showToast(activity, "账号或密码为空");
            }
        });


        tvRegUser.setOnClickListener(view -> startActivity(new Intent(activity, AccountRgActivity.class)));
        tvRegPhone.setOnClickListener(view -> startActivity(new Intent(activity, RegisterActivity.class)));
        tvWjmm.setOnClickListener(view -> startActivity(new Intent(activity, RetrievePwActivity.class)));
        // In any other process these four views are removed from layout with GONE.
        if (AppHelper.isMainProcess(activity)) {
            tvRegPhone.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            guest.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            tvRegPhone.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            guest.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        guest.setOnClickListener(view -> {
            new LoginImpl().guestLogin(new GuestLoginHandler(LoginActivity.this));
        });
    }

    void login(String user, String pass, boolean remember) {

        new LoginRequest().login(activity, user, pass, remember, new LoginListener() {
            @Override
            public void LoginSuccess(String json) {
                ToastUtil.showToast(activity, "登录成功");
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task. The
                // "flag" and "session" extras are passed along to MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag", Flag.Flag_loging);
                intent.putExtra("session", 3);
                startActivity(intent);
                // Finishing removes the login screen from the back stack after MainActivity
                // starts.
                finish();
            }

            @Override
            public void LoginError(String json) {

            }
        });

    }
}
