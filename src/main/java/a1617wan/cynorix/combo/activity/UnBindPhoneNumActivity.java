/*
 * Verifies the account's current phone number by SMS code before unbinding it, then hands off to
 * BindPhoneNumActivity. onCreate reads uid and phone from the starting Intent and shows the phone
 * read-only. The code button posts that phone to the server. On reply code "1", the returned
 * getSort value becomes sessionId and a 60-second countdown locks the button. The next button
 * needs a non-empty code and a non-null sessionId, so a successful code request must come first.
 * unbindPhone then posts uid, phone, code and sessionId and reacts to the server's reply code.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class UnBindPhoneNumActivity extends BaseActivity {
    /**
     * Holds this so the network callbacks can pass the activity as the Context for toasts and
     * intents.
     */
    private UnBindPhoneNumActivity activity;
    @BindView(R.id.bind_phone_code)
    Button btnYzm;
    @BindView(R.id.bind_phone_phone)
    EditText etPhoneNum;
    @BindView(R.id.bind_phone_done)
    Button btnSuccess;
    @BindView(R.id.bind_phone_code_et)
    EditText etYzm;

    @BindView(R.id.titlebar_close)
    LinearLayout titlebarClose;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    String phone;
    //验证码倒计时
    CodeCountDownTimer countDownTimer;
    /**
     * Stays null until a code request replies "1"; while it is null the next button only asks the
     * user to request a code again.
     */
    String sessionId = null;
    String uid;
    String code = null;
    /**
     * Set from getSort when a code request replies "0" or "1"; on "1" it gets the same value as
     * sessionId.
     */
    String sort;
    @BindView(R.id.root)
    RelativeLayout root;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_bindphonenum);
        ButterKnife.bind(this);
        // 60000 ms in total with a tick every 1000 ms, so the code button stays locked for about a
        // minute after each successful request.
        countDownTimer = new CodeCountDownTimer(1000 * 60, 1000);
        LoadingUtil.setLoading(this, false);
        LayoutHelper layoutHelper = LayoutHelper.INSTANCE;
        // Sets root's height to 45 density-scaled units plus the status bar height, so the title
        // bar sits below the status bar.
        layoutHelper.setViewHeight(root, layoutHelper.scaleByDensity(this, 45) +
                layoutHelper.getStatusBarHeight(this));
        Intent intent = getIntent();
        // Without an Intent, uid and phone stay null, and later requests send them as they are.
        if (intent != null) {
            uid = intent.getStringExtra("uid");
            phone = intent.getStringExtra("phone");
        }
        setupViews();
    }


    private void setupViews() {
        titlebarClose.setOnClickListener(v -> finish());
        // The phone field cannot take focus, so the number shown is always the one passed in the
        // Intent.
        etPhoneNum.setFocusable(false);
        etPhoneNum.setFocusableInTouchMode(false);
        titlebarTitle.setText("验证手机号");
        btnSuccess.setText("下一步");
        String text = "<font color='#FF0000'>"+phone+"</font>";
        etPhoneNum.setText(Html.fromHtml(text));

        // Sends the phone taken from the Intent, not the text of the field.
        btnYzm.setOnClickListener(v -> requestCode(phone));
        btnSuccess.setOnClickListener(v -> {
            //判断验证码
            code = etYzm.getText().toString().trim();
            // The input is trimmed first, so a code made only of spaces counts as empty.
            if (code.isEmpty()) {
                ToastUtil.show(activity, "请填写验证码");
            } else {
                if (sessionId != null)
                    unbindPhone(phone, uid, code, sessionId);
                else ToastUtil.show(activity, "重新获取验证码");
            }
        });
    }

    //请求验证码
    private void requestCode(String phone) {
        // Shows the loading indicator; both callbacks hide it again, on success or on error.
        LoadingUtil.setLoading(UnBindPhoneNumActivity.this, true);
        OkHttpUtils.post()
                .url("https://www.games.example/?ct=azlogin&ac=bind_code2")
                .addParams("phone", phone)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.setLoading(UnBindPhoneNumActivity.this, false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingUtil.setLoading(UnBindPhoneNumActivity.this, false);

                        Map<String, Object> resultMap = JsonUtil.parseToMap(response);
                        // The reply code is compared as a string; a missing or unlisted code
                        // matches no branch and changes nothing.
                        String code = (String) resultMap.get("code");
                        // "0" means the number is not registered, so the next button is disabled.
                        if ("0".equals(code)) {
                            sort = (String) resultMap.get("getSort");
                            btnSuccess.setEnabled(false);
                            ToastUtil.show(activity, "手机号未注册");
                        } else if ("1".equals(code)) {//验证码已经发送
                            sessionId = sort = (String) resultMap.get("getSort");
                            // Starts the countdown, which disables the code button until onFinish
                            // runs.
                            countDownTimer.start();
                            btnSuccess.setEnabled(true);
                            btnSuccess.setText("下一步");
                        } else if ("2".equals(code)) {
                            ToastUtil.show(activity, "短信次数已用完,请明天再试");
                            btnSuccess.setEnabled(false);
                        } else if ("3".equals(code)) {
                            ToastUtil.show(activity, "请联系客服");
                            btnSuccess.setEnabled(false);
                        }
                    }
                });
    }

    /**
     * Sends no loading indicator; the outcome is shown only through the server's getSort message.
     */
    public void unbindPhone(String phone, String uid, String code, String sessionId) {
        OkHttpUtils.post().url("https://www.games.example/?ct=azlogin&ac=del_phone&uid=").addParams("uid", uid).addParams("phone", phone).addParams("code", code).addParams("sessionid", sessionId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, Object> resultMap = JsonUtil.parseToMap(response);
                String code = (String) resultMap.get("code");
                // On success, shows the server message, opens BindPhoneNumActivity with the uid
                // and type "1", and finishes so Back does not return here.
                if ("1".equals(code)) {
                    String status = (String) resultMap.get("getSort");
                    ToastUtil.show(activity, status);
                    Intent intent = new Intent(activity, BindPhoneNumActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("type", "1");
                    UnBindPhoneNumActivity.this.startActivity(intent);
                    finish();
                } else if ("2".equals(code)) {
                    String status = (String) resultMap.get("getSort");
                    ToastUtil.show(activity, status);
                } else if ("4".equals(code)) {
                    String status = (String) resultMap.get("getSort");
                    ToastUtil.show(activity, status);
                } else if ("3".equals(code)) {
                    String status = (String) resultMap.get("getSort");
                    ToastUtil.show(activity, status);
                }
            }
        });
    }


    //验证码倒计时
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * Inner rather than static so its callbacks can update btnYzm directly.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the code button clickable again with a grey background once the 60 seconds run
            // out.
            btnYzm.setText("重新获取验证码");
            btnYzm.setClickable(true);
            btnYzm.setBackgroundColor(Color.parseColor("#e1e1e1"));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnYzm.setBackgroundColor(Color.parseColor("#B6B6D8"));
            btnYzm.setClickable(false);
            // Integer division drops the fraction, so 45800 ms left shows as 45 seconds.
            btnYzm.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }
}
