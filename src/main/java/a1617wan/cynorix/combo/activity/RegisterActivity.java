/*
 * Runs phone-number registration in two network steps. The code button checks the phone length and
 * posts a code request; a response code of "1" stores the returned session id, starts the
 * 60-second resend countdown and enables the submit button. The submit button validates phone,
 * code and password, then posts them with that session id and the stored member id. On success the
 * returned user id is written to the shared preferences and MainActivity is opened. Both callbacks
 * write the shared message and session-id fields, so submit depends on a successful code request
 * happening first.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.PhoneUtil;
import app.cynorix.combo.util.ToastUtil;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;

    @BindView(R.id.btn_yzm)
    TextView btnYzm;
    @BindView(R.id.title_close)
    LinearLayout close;

    @BindView(R.id.btn_success)
    Button btnSuccess;

    @BindView(R.id.login_username)
    EditText loginUserName;

    @BindView(R.id.reg_code)
    EditText regCode;

    @BindView(R.id.reg_pawd_icon)
    ImageView regPawdIcon;

    @BindView(R.id.reg_pawd)
    EditText regPawd;

    @BindView(R.id.rl_reg_pswd)
    RelativeLayout rlRegPswd;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Odd values mean the next tap reveals the password, even values mean it hides it again:
     * starting at 1, the first tap shows the text and makes it 2, and the second hides it and
     * makes it 3.
     */
    private int pwdToggleCount;
    /**
     * Opened in setUpListeners; register() writes the new user id here, so it must be set before
     * any submit click.
     */
    public SharedPreferences prefs;

    /**
     * Read once at setup and sent as member_id on registration; "0" when no value is stored under
     * ApiUrls.SUB_KEY.
     */
    private String memberId;
    private SmsCountDownTimer countDownTimer;
    /**
     * Holds the latest server text from either request; the "2" branch of the code response shows
     * whatever the previous response left here.
     */
    String message;
    /**
     * Null until a code response with code "1" arrives; submit refuses to register while it is
     * still null.
     */
    String sessionId;
    private String uid;
    String phone, password, draftCode;
    private String verifyCode;
    /**
     * Context passed to toasts from the click listeners and network callbacks.
     */
    private RegisterActivity hostActivity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setContentView(R.layout.act_newregister);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);
        setUpListeners();
        // Created after the listeners are attached, but before any click can arrive, so the code
        // callback can always start it; 60000 ms with 1000 ms ticks.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
    }

    private void setUpListeners() {
        // Private preferences file named "a1617wan", shared with register() through the prefs
        // field.
        prefs = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", MODE_PRIVATE);
        memberId = prefs.getString(ApiUrls.SUB_KEY, "0");
        // Root height is 45 scaled by screen density plus the status-bar height, so the title bar
        // sits below the status bar.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        pwdToggleCount = 1;
        regPawdIcon.setOnClickListener(v -> {
            if (pwdToggleCount % 2 == 1) {
                regPawd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw));
                pwdToggleCount++;
            } else {
                regPawd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                regPawdIcon.setImageDrawable(getResources().getDrawable(R.drawable.show_pw_no));
                pwdToggleCount++;
            }
        });
        close.setOnClickListener(v -> finish());
        titlebarTitle.setText("手机号注册");
        // Only checks that the trimmed input has 11 characters; the stricter PhoneUtil check runs
        // at submit time.
        btnYzm.setOnClickListener(v -> {
            phone = loginUserName.getText().toString().trim();
            if (phone.length() == 11) {
                sendVerifyCode(phone);
            } else {
                Toast.makeText(hostActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        });
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // phone format, non-empty code, password rule (6 to 16 characters with digits and letters
        // per the message), then a session id.
        btnSuccess.setOnClickListener(v -> {
            phone = loginUserName.getText().toString().trim();
            password = regPawd.getText().toString().trim();
            verifyCode = regCode.getText().toString().trim();
            if (PhoneUtil.isValidPhone(phone)) {
                if (verifyCode != null && !verifyCode.isEmpty()) {
                    if (phone != null) {
                        if (password != null) {
                            if (PhoneUtil.isValidPassword(password)) {
                                // Example: a valid phone, code and password typed without a
                                // successful code request leaves sessionId null, so the user is
                                // asked to request a new code instead of registering.
                                if (phone.length() == 11 && sessionId == null) {
                                    ToastUtil.show(hostActivity, "请重新获取验证码");
                                } else if (phone.length() == 11) {
                                    register(phone, password, sessionId, verifyCode);
                                } else {
                                    Toast.makeText(hostActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                ToastUtil.show(hostActivity, "请输入正确密码（6-16位包含数字与字母）");
                            }
                        } else {
                            ToastUtil.show(hostActivity, "请输入密码");
                        }
                    } else {
                        ToastUtil.show(hostActivity, "请输入手机号");
                    }
                } else {
                    ToastUtil.show(hostActivity, "验证码不能为空！");
                }
            } else {
                ToastUtil.show(hostActivity, "手机号码格式错误");
            }
        });

    }


    /**
     * 发送验证码请求
     */
    private void sendVerifyCode(String phone) {
        // The loading indicator is hidden again in both onError and onResponse.
        LoadingUtil.setLoading(this, true);
        OkHttpUtils.post()
                .url("https://www.games.example/?ct=azregister&ac=code&phone=")
                .addParams("phone", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.setLoading(RegisterActivity.this, false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtil.setLoading(RegisterActivity.this, false);
                        // The reply is parsed into a Map and "code" is compared as a string; any
                        // value other than "0" to "4" changes nothing except hiding the loader.
                        Map data = JsonUtil.parse(response);
                        String code = (String) data.get("code");
                        // Shows the server's getSort text on the disabled submit button and as a
                        // toast.
                        if ("0".equals(code)) {
                            message = (String) data.get("getSort");
                            btnSuccess.setEnabled(false);
                            btnSuccess.setText(message);
                            ToastUtil.show(hostActivity, message);
                        } else if ("1".equals(code)) {
                            // The getSort value serves both as the session id for register() and
                            // as the stored message; only this branch starts the countdown and
                            // enables submit.
                            sessionId = message = (String) data.get("getSort");
                            countDownTimer.start();
                            btnSuccess.setEnabled(true);
                            btnSuccess.setText("注册&登录");
                        } else if ("2".equals(code)) {
                            ToastUtil.show(hostActivity, "请联系客服");
                            btnSuccess.setEnabled(false);
                            btnSuccess.setText(message);
                        } else if ("3".equals(code)) {
                            // Disables submit without changing its text.
                            ToastUtil.show(hostActivity, "发送次数过多,请稍后再试！");
                            btnSuccess.setEnabled(false);
                        } else if ("4".equals(code)) {
                            message = (String) data.get("getSort");
                            btnSuccess.setEnabled(false);
                            btnSuccess.setText(message);
                            ToastUtil.show(hostActivity, message);
                        }
                    }
                });
    }

    /**
     * 验证码计时
     */
    class SmsCountDownTimer extends CountDownTimer {

        /**
         * Both durations are in milliseconds.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the code button's colour, text and clickability once the countdown ends.
         */
        @Override
        public void onFinish() {
            btnYzm.setTextColor(getResources().getColor(R.color.colorPrimary));
            btnYzm.setText("重新获取验证码");
            btnYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnYzm.setTextColor(getResources().getColor(R.color.colorPrimary_no));
            btnYzm.setClickable(false);
            btnYzm.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");

        }
    }

    /**
     * 注册
     */
    private void register(String phone, String passwd, String sessionid, String verifyCode) {
        // Sends phone, password, session id, code and member id; no loading indicator is shown for
        // this request.
        OkHttpUtils.post()
                .url("https://www.games.example/?ct=azregister&phone=")
                .addParams("phone", phone)
                .addParams("passwd", passwd)
                .addParams("sessionid", sessionid)
                .addParams("code", verifyCode)
                .addParams("member_id", memberId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map data = JsonUtil.parse(response);
                        String code = (String) data.get("code");
                        // On "1" the toast text comes from "message"; on any other code it comes
                        // from "getSort".
                        if (code.equals("1")) {
                            message = (String) data.get("message");
                            uid = (String) data.get("data");

                            // The user id is saved and MainActivity opened only when "data" is
                            // present, but the toast is shown either way.
                            if (uid != null) {
                                SharedPreferences.Editor editor = prefs.edit();
                                // Replaces any user id already stored under ApiUrls.USER_ID_KEY;
                                // apply() writes it asynchronously.
                                editor.remove(ApiUrls.USER_ID_KEY);
                                editor.putString(ApiUrls.USER_ID_KEY, uid);
                                editor.apply();
                                Intent intent = new Intent(hostActivity, MainActivity.class);
                                // CLEAR_TOP clears activities above an existing MainActivity in
                                // the task, and the Flag_regist extra marks this entry as coming
                                // from registration.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("flag", Flag.Flag_regist);
                                startActivity(intent);
                            }
                            ToastUtil.show(hostActivity, message);
                        } else {
                            message = (String) data.get("getSort");
                            ToastUtil.show(hostActivity, message);
                        }
                    }
                });
    }

}
