/*
 * Binds a phone number to a user id in two server steps. The code button posts the phone and type
 * to request a verification code, and the done button posts the phone, code, uid and the session
 * returned by the first step. uid and type come from the launching intent, while phone and
 * sessionId are fields set by the first step and read by the second. ResendTimer locks the code
 * button for 60 seconds after a successful request. When binding succeeds,
 * BindPhoneNumberSuccessActivity opens and this screen finishes.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.PhoneUtil;
import app.cynorix.combo.util.ToastUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class BindPhoneNumActivity extends BaseActivity {
    @BindView(R.id.bind_phone_phone)
    EditText etPhoneNum;
    @BindView(R.id.bind_phone_code_et)
    EditText etYzm;
    @BindView(R.id.bind_phone_code)
    Button btnYzm;
    @BindView(R.id.bind_phone_done)
    Button btnSuccess;
    @BindView(R.id.titlebar_close)
    LinearLayout close;
    @BindView(R.id.titlebar_Title)
    TextView titlebarTitle;
    @BindView(R.id.root)
    RelativeLayout root;


    /**
     * Reference to this activity, used for toasts and intents inside callbacks and lambdas.
     */
    private  BindPhoneNumActivity activity;
    private ResendTimer resendTimer;
    String phone;
    String code;
    String uid;
    String type;
    /**
     * Server "getSort" text from the last code request; it is reused as the done button label when
     * the server reports too many sends.
     */
    String sortText;
    String lastSort=null;
    /**
     * Session value from a code request that answered "1"; it stays null until then, and the done
     * button posts nothing while it is null.
     */
    String sessionId=null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.act_bindphonenum);
        ButterKnife.bind(this);
        //设置验证码倒计时  60秒
        resendTimer = new ResendTimer(60000, 1000);
        initViews();

    }

    private void initViews() {
        // The header height is 45 scaled by density plus the status bar height, which leaves room
        // under the status bar.
        LayoutHelper.INSTANCE.setViewHeight(root,LayoutHelper.INSTANCE.scaleByDensity(this,45)+LayoutHelper.INSTANCE.getStatusBarHeight(this));
        close.setOnClickListener((view)->finish());
        titlebarTitle.setText("绑定手机号");
        LoadingUtil.setLoading(BindPhoneNumActivity.this, false);
        Intent intent=getIntent();
        if (intent!=null){
             uid=intent.getStringExtra("uid");
             type=intent.getStringExtra("type");
        }
        //获取验证码
        btnYzm.setOnClickListener((view)->{
            phone = etPhoneNum.getText().toString().trim();
            // The phone format is checked first; an invalid entry shows the format toast and sends
            // no request.
            if (PhoneUtil.isValidPhone(phone)) {
                if (phone != null) {
                    sendVerifyCode(phone, type);
                } else {
                    ToastUtil.showToast(activity, "手机号不允许为空");
                }
            } else {
                ToastUtil.showToast(activity, "错误的手机格式");
            }

        });
        btnSuccess.setOnClickListener((view)->{
            code=etYzm.getText().toString().trim();
            // Without a session from a successful code request, the user is told to request a new
            // code and nothing is posted.
            if (code!=null && !code.isEmpty()){
                if (sessionId!=null){
                    bindPhone(uid,sessionId,phone,code);
                }else {
                    ToastUtil.showToast(activity,"请重新获取验证码");
                }
            }else {
                ToastUtil.showToast(activity,"验证码不允许为空");
            }
        });

    }



    private void sendVerifyCode(String phone, String type) {
        LoadingUtil.setLoading(BindPhoneNumActivity.this, true);
        OkHttpUtils.post()
                .url("https://www.gamesite.example/?ct=azlogin&ac=bind_code&phone=")
                .addParams("phone", phone)
                .addParams("type",type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LoadingUtil.setLoading(BindPhoneNumActivity.this, false);
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingUtil.setLoading(BindPhoneNumActivity.this,false);
                // The response is parsed as a JSON map. "code" selects the outcome, and "getSort"
                // carries either the server message or the session.
                Map map = JsonUtil.toMap(response);
                String code = (String) map.get("code");
                // Code "0": the server message is shown as a toast and also as the label of the
                // disabled done button.
                if ("0".equals(code)){
                    sortText=(String) map.get("getSort");
                    btnSuccess.setEnabled(false);
                    btnSuccess.setText(sortText);
                    ToastUtil.showToast(activity,sortText);
                }else if ("1".equals(code)){
                    // Code "1": the getSort value becomes the session that bindPhone needs, the
                    // resend countdown starts, and the done button is enabled.
                    sortText=(String) map.get("getSort");
                    sessionId=sortText;
                    resendTimer.start();
                    btnSuccess.setEnabled(true);
                    btnSuccess.setText("下一步");
                }else if ("2".equals(code)){
                    ToastUtil.showToast(activity,"发送次数过多,请稍后再试");
                    btnSuccess.setEnabled(false);
                    btnSuccess.setText(sortText);
                }else if ("3".equals(code)){
                    ToastUtil.showToast(activity,"请联系客服");
                    btnSuccess.setEnabled(false);
                }
            }
        });
    }

    /**
     * Sends the final bind request using the session from sendVerifyCode. Code "1" opens the
     * success screen with phone and uid, then finishes this one. Codes "2", "3" and "4" toast the
     * server message and the code, and "5" toasts the message only.
     */
    public void bindPhone(String uid, String sessionId, String phone, String code) {
        LoadingUtil.setLoading(BindPhoneNumActivity.this, true);
        OkHttpUtils.post()
                .url("https://www.gamesite.example/?ct=azlogin&ac=bind_phone&phone=")
                .addParams("phone", phone)
                .addParams("type",type)
                .addParams("code",code)
                .addParams("uid",uid)
                .addParams("sessionid",sessionId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure shows the exception text and hides the loading indicator, and
                // the form stays filled so the user can retry.
                ToastUtil2.showShort(e.toString());
                LoadingUtil.setLoading(BindPhoneNumActivity.this, false);
            }

            @Override
            public void onResponse(String response, int id) {
                Map map = JsonUtil.toMap(response);
                String code = (String) map.get("code");
                if ("1".equals(code)){
                    Intent intent=new Intent(activity, BindPhoneNumberSuccessActivity.class);
                    intent.putExtra("phone",phone);
                    intent.putExtra("uid",uid);
                    startActivity(intent);
                    finish();
                }else if ("2".equals(code)){
                    String sort = (String) map.get("getSort");
                    ToastUtil.showToast(activity,"code+"+code);
                    ToastUtil.showToast(activity,sort);
                }else if ("4".equals(code)){
                    String sort = (String) map.get("getSort");
                    ToastUtil.showToast(activity,sort);
                    ToastUtil.showToast(activity,"code+"+code);
                }else if ("3".equals(code)){
                    String sort = (String) map.get("getSort");
                    ToastUtil.showToast(activity,sort);
                    ToastUtil.showToast(activity,"code+"+code);
                }else if ("5".equals(code)){
                    String sort = (String) map.get("getSort");
                    ToastUtil.showToast(activity,sort);
                }

                // Loading is hidden after every response, including codes the branches above do
                // not handle.
                LoadingUtil.setLoading(BindPhoneNumActivity.this, false);
            }
        });
    }

    /**
     * Countdown that keeps the code button unclickable while it runs and makes it clickable again
     * when it ends. Only a code "1" response starts it.
     */
    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnYzm.setText("重新获取验证码");
                btnYzm.setClickable(true);
                btnYzm.setBackgroundColor(Color.parseColor("#e1e1e1"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnYzm.setBackgroundColor(Color.parseColor("#B6B6D8"));
                btnYzm.setClickable(false);
                // Example: with 42500 ms remaining the label shows "(42)", because integer
                // division drops the fraction.
                btnYzm.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }
}
