/*
 * Password-change form that posts the user id, old password, new password and a signature.
 * initViews reads the "uid" extra and computes the signature once. It then attaches a focus check
 * on the confirm field and the submit handler. On submit, the new password must be at least 6
 * characters after trimming, the confirmation must match it, and the old password must be
 * non-empty. The response goes to a ModifPasswordCallback holding this activity.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.SignUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

public class ModifPasswordActivity extends BaseActivity {
    @BindView(R.id.titlebar_title)
    TextView titleTv;
    @BindView(R.id.close)
    LinearLayout titleClose;
    private String uid;
    /**
     * The signature is SignUtil.sign of the uid followed by this value.
     */
    private String salt = "YOUR_SIGN_SALT";
    @BindView(R.id.mp_commit)
    Button mpCommit;
    @BindView(R.id.new_pw)
    EditText newPw;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.old_pw)
    EditText oldPw;
    @BindView(R.id.ve_pw)
    EditText vePw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modifypassword);

        ButterKnife.bind(this);
        LoadingUtil.showLoading(this, false);

        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        initViews();
    }

    private void initViews() {
        titleTv.setText(R.string.change_pw);
        titleClose.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // A missing extra leaves uid null, and the concatenation below then starts with the text
        // "null".
        uid = intent.getStringExtra("uid");
        // Computed once here, so every submit from this screen sends the same sign.
        final String sign = SignUtil.sign(uid + salt);
        // This check uses the untrimmed length, unlike submit. For example, "  abcd " has length 7
        // and passes here, but trims to 4 and is rejected on submit.
        vePw.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (newPw.length() == 0) {
                    ToastUtil2.showShort("密码不能为空");
                    focusEditText(newPw);
                } else if (newPw.length() < 6) {
                    ToastUtil2.showShort("密码不能小于6位");
                    focusEditText(newPw);
                }
            }
        });
        mpCommit.setOnClickListener(v -> {

            String oldPassword = oldPw.getText().toString().trim();
            String newPassword = newPw.getText().toString().trim();
            String verifyPassword = vePw.getText().toString().trim();

            if (newPassword.length() >= 6) {
                // Checked in order: a mismatch is reported before an empty old password, so with
                // both problems only the mismatch toast appears.
                if (verifyPassword.equals(newPassword) && !oldPassword.equals("")) {
                    OkHttpUtils.post().url("https://www.gameportal.example/?ct=azlogin&ac=passwd_edit").addParams("uid", uid)
                        .addParams("oldpasswd", oldPassword).addParams("passwd", newPassword).addParams("sign", sign).build().execute(new ModifPasswordCallback(ModifPasswordActivity.this));
                } else if (!verifyPassword.equals(newPassword)) {
                    ToastUtil2.showShort("两次密码输入不一致");
                } else if (oldPassword.equals("")) {
                    ToastUtil2.showShort("原密码不能为空");
                    focusEditText(oldPw);
                }
            } else {
                Toast.makeText(this, "新密码不能少于六位", Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * Makes the field focusable in both normal and touch mode before requesting focus, then asks
     * the input method to show the soft keyboard with no flags.
     */
    public void focusEditText(EditText view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);

    }
}
