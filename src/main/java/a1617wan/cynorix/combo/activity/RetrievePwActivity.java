/*
 * Guides a password reset through three panels that share one Next button. Panel one takes a user
 * name, panel two a phone number and SMS code, panel three a new password entered twice. The Next
 * handler checks which panel is visible, validates it and moves on. The last step posts the new
 * password with the code and the user and session ids. The get-code button posts the phone with
 * the name from step one, and both requests hand this activity to their callbacks.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.InputFieldUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

public class RetrievePwActivity extends BaseActivity {


    @BindView(R.id.titlebar_title)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.retrieve_pw_1)
    LinearLayout rp1;
    @BindView(R.id.retrieve_pw_1_iv)
    ImageView rp1Iv;
    @BindView(R.id.retrieve_pw_1_tv)
    TextView rp1Tv;
    @BindView(R.id.retrieve_pw_2)
    LinearLayout rp2;
    @BindView(R.id.retrieve_pw_2_iv)
    ImageView rp2Iv;
    @BindView(R.id.retrieve_pw_2_tv)
    TextView rp2Tv;
    @BindView(R.id.retrieve_pw_3)
    LinearLayout rp3;
    @BindView(R.id.retrieve_pw_3_iv)
    ImageView rp3Iv;
    @BindView(R.id.retrieve_pw_3_tv)
    TextView rp3Tv;
    @BindView(R.id.retrieve_pw_1_et)
    EditText rp1Et;
    @BindView(R.id.retrieve_pw_2_phone_et)
    EditText rp2PhoneEt;
    @BindView(R.id.retrieve_pw_2_getcode)
    TextView rp2GetCode;
    @BindView(R.id.retrieve_pw_2_code_et)
    EditText rp2CodeEt;
    @BindView(R.id.retrieve_pw_3_newpw_et)
    EditText rp3NewEt;
    @BindView(R.id.retrieve_pw_3_vepw_et)
    EditText rp3VeEt;
    @BindView(R.id.retrieve_pw_next)
    Button next;
    @BindView(R.id.root)
    RelativeLayout root;


    /**
     * Captured when leaving step one and sent as petname with every code request.
     */
    private String userName;
    private String phone;
    /**
     * This class only reads sessionId and userId, when sending the reset request, and never
     * assigns them.
     */
    String sessionId;
    String userId;
    private String verifyCode;
    /**
     * 60000 ms countdown with 1000 ms ticks that locks the get-code button while it runs.
     */
    ResendCountDownTimer resendTimer;
    /**
     * Step two will not advance while this is false.
     */
    boolean codeSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_retrievepw);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);
        // Created before the listeners are attached, so any click handler can use it.
        resendTimer = new ResendCountDownTimer(60000, 1000);
        setUpListeners();
    }

    private void setUpListeners() {
        titleClose.setOnClickListener(v -> finish());
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));

        titleTv.setText("重置密码");

        InputFieldUtil.setupField(rp3NewEt);
        InputFieldUtil.setupField(rp3VeEt);
        // Reads the phone at click time, so the number sent is whatever the field holds at that
        // moment.
        rp2GetCode.setOnClickListener(v -> {
            phone = rp2PhoneEt.getText().toString().trim();
            OkHttpUtils.post()
                    .url("https://www.games.example/?ct=azlogin&ac=re_code")
                    .addParams("phone", phone)
                    .addParams("petname", userName)
                    .build()
                    .execute(new RetrievePwSmsCallback(this));
        });
        next.setOnClickListener(v -> {
            // Panels are checked in order one, two, three, so exactly one branch runs per tap when
            // only one panel is visible.
            if (rp1.getVisibility() == View.VISIBLE) {
                userName = rp1Et.getText().toString().trim();
                // An empty name leaves the user on step one.
                if (userName.equals("")) {
                    Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else {
                    // Swaps panels, moves the step highlight from icon one to icon two, and
                    // focuses the phone field.
                    rp1.setVisibility(View.GONE);
                    rp2.setVisibility(View.VISIBLE);
                    rp1Iv.setImageDrawable(getResources().getDrawable(R.drawable.retrieve_pw_1));
                    rp1Tv.setTextColor(getResources().getColor(R.color.colorPrimary_no));
                    rp2Iv.setImageDrawable(getResources().getDrawable(R.drawable.retrieve_pw_2_choose));
                    rp2Tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    rp2PhoneEt.setFocusableInTouchMode(true);
                    rp2PhoneEt.setFocusable(true);
                    rp2PhoneEt.requestFocus();
                }
            } else if (rp2.getVisibility() == View.VISIBLE) {

                // Needs a non-empty code and codeSent true; either failure keeps step two visible
                // with its own toast.
                verifyCode = rp2CodeEt.getText().toString().trim();
                if (verifyCode.equals("")) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (!codeSent) {
                    Toast.makeText(this, "验证码未发送成功，请重新获取", Toast.LENGTH_SHORT).show();
                } else {
                    rp2.setVisibility(View.GONE);
                    rp3.setVisibility(View.VISIBLE);
                    rp2Iv.setImageDrawable(getResources().getDrawable(R.drawable.retrieve_pw_2));
                    rp2Tv.setTextColor(getResources().getColor(R.color.colorPrimary_no));
                    rp3Iv.setImageDrawable(getResources().getDrawable(R.drawable.retireve_pw_3_choose));
                    rp3Tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // On the last panel the button reads "完成" (done) and the next tap submits the
                    // reset.
                    next.setText("完成");

                }
            } else if (rp3.getVisibility() == View.VISIBLE) {

                String newPw = rp3NewEt.getText().toString().trim();
                String veriPw = rp3VeEt.getText().toString().trim();
                // Length is checked before the match: "abc12" gets the too-short toast, while
                // "abc123" confirmed as "abc124" gets the mismatch toast.
                if (newPw.length() < 6) {
                    ToastUtil2.showShort("密码不能小于6位");
                } else if (veriPw.equals(newPw)) {
                    resetPw(newPw);
                } else {
                    Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // When the confirm field gains focus with an empty or short new password, a toast is shown
        // and focus goes back to the new-password field.
        rp3VeEt.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (rp3NewEt.getText().toString().trim().length() == 0) {
                    ToastUtil2.showShort("密码不能为空");
                    focusAndShowKeyboard(rp3NewEt);
                } else if (rp3NewEt.length() < 6) {
                    ToastUtil2.showShort("密码不能小于6位");
                    focusAndShowKeyboard(rp3NewEt);
                }
            }
        });
    }

    /**
     * 重新发送验证码计时
     */
    class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            rp2GetCode.setText("重新获取验证码");
            rp2GetCode.setClickable(true);
            rp2GetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        @Override

        public void onTick(long millisUntilFinished) {
            rp2GetCode.setClickable(false);
            // Shows whole seconds left: 59000 ms remaining shows "59".
            rp2GetCode.setText((millisUntilFinished / 1000) + " 秒后可重新发送");
            rp2GetCode.setTextColor(getResources().getColor(R.color.colorPrimary_no));
        }
    }

    /**
     * 重置密码
     */
    private void resetPw(String newPw) {
        // Sends the user id, new password, the code entered in step two and the session id.
        OkHttpUtils.post()
                .url("https://www.games.example/?ct=azlogin&ac=re_passwd")
                .addParams("uid", userId)
                .addParams("passwd", newPw)
                .addParams("code", verifyCode)
                .addParams("sessionid", sessionId)
                .build()
                .execute(new RetrievePwResetCallback(this));
    }

    /**
     * 让输入框获取焦点并弹出软键盘
     */
    public void focusAndShowKeyboard(EditText editText) {
        // Makes the field focusable and gives it focus before asking the input method to show the
        // keyboard for it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


}
