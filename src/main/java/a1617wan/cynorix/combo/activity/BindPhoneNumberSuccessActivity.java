/*
 * Confirms a completed phone binding. It shows the phone number passed in the intent and stores
 * the uid under ApiUrls.USER_ID_KEY in the "a1617wan" preferences. After three seconds it opens
 * MainActivity with the login flag and finishes. onCreate reads phone and uid from the intent
 * before completeBinding writes them to the screen and the preferences.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.LoadingUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BindPhoneNumberSuccessActivity extends BaseActivity  {
    @BindView(R.id.titlebar_close)
    LinearLayout titlebarClose;
    @BindView(R.id.titlebar_Title)
    TextView titlebarTitle;
    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.icon_success)
    ImageView iconSuccess;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_phone_success)
    TextView tvPhoneSuccess;
    @BindView(R.id.phonenumber)
    TextView phonenumber;

    SharedPreferences prefs;
    /**
     * Held so the delayed intent inside the TimerTask can use this activity as its Context.
     */
    BindPhoneNumberSuccessActivity activity;
    private String phone;
    private String uid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.act_bindphonenum_success);
        ButterKnife.bind(this);
        // Hides any loading indicator on entry.
        LoadingUtil.setLoading(this, false);
        Intent intent=getIntent();
        if (intent!=null){
            phone=intent.getStringExtra("phone");
            uid=intent.getStringExtra("uid");
        }
        completeBinding();
    }

    private void completeBinding() {
        LayoutHelper.INSTANCE.setViewHeight(root,LayoutHelper.INSTANCE.scaleByDensity(this,45)+LayoutHelper.INSTANCE.getStatusBarHeight(this));
        prefs = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorLogin = prefs.edit();
        // The stored uid becomes the user id that other screens read from the same preferences,
        // such as BuyHistoryActivity.
        editorLogin.remove(ApiUrls.USER_ID_KEY);
        editorLogin.putString(ApiUrls.USER_ID_KEY, uid);
        editorLogin.apply();
        titlebarTitle.setText("绑定成功");

        phonenumber.setText(phone);
        // java.util.Timer runs the task on its own background thread after 3000 ms. CLEAR_TOP
        // removes activities above an existing MainActivity in the task, and the login flag
        // travels as the "flag" extra.
        new java.util.Timer().schedule(
                new java.util.TimerTask() {
                    @Override
                    public void run() {
                        Intent intent1 = new Intent(activity, MainActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("flag", Flag.Flag_loging);
                        startActivity(intent1);
                        finish();
                    }
                },
                3000
        );
    }

}
