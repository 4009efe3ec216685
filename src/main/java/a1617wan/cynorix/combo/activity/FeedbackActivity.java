/*
 * Feedback form. On submit, it reads the trimmed feedback text and contact field, plus the user id
 * stored in the "a1617wan" preferences. It posts them as contents, way and uid to the feedback
 * endpoint and shows the server's message as a toast. The loading indicator is turned on when the
 * button is pressed. Each way out of submitFeedback turns it off again: the empty-content return,
 * the error callback and the response callback.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.ui.CustomEditText;
import app.cynorix.combo.util.AppToast;
import app.cynorix.combo.util.JsonUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil;

import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity  {
   @BindView(R.id.title_back)
   LinearLayout close;
   @BindView(R.id.root)
   RelativeLayout root;
   @BindView(R.id.title_tv)
   TextView titlebarTitle;
   @BindView(R.id.feed_edit)
   CustomEditText feedEdit;
   @BindView(R.id.feed_userphone)
   EditText feedUserphone;
   @BindView(R.id.btn_togo)
   Button btnTogo;
   /**
    * Opened in initViews, so it is null until onCreate has run.
    */
   public SharedPreferences prefs;  //自定义的共享参数列表,自定义共享参数名,私有,可读写操作
   /**
    * Set first in onCreate and used as the Context inside the HTTP callbacks.
    */
   private FeedbackActivity activity;
   /**
    * Holds the values from the most recent press; each press overwrites them.
    */
   String content;
   String userPhone;
   String uid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_feedback);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this,false);
        // Runs after ButterKnife.bind, because it uses the bound views at once.
        initViews();
    }

    private void initViews() {

        LayoutHelper.INSTANCE.setViewHeight(root,
            LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));

        // Opened from the application instance, so it reads the same store that GameLBDataActivity
        // uses for the user id.
        prefs = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", MODE_PRIVATE);//返回已命名偏的SharedPreferences
    //标题事件

        titlebarTitle.setText("意见反馈");
        close.setOnClickListener(v -> finish());

    //意见提交事件
      btnTogo.setOnClickListener(view -> {
          LoadingUtil.setLoading(this,true);
          // Trimmed, so content made only of whitespace becomes "" and is rejected in
          // submitFeedback.
          content =feedEdit.getText().toString().trim();
          userPhone = feedUserphone.getText().toString().trim();
          // Falls back to "" when no user id is stored, and the request is still sent with that
          // empty uid.
          uid = prefs.getString(ApiUrls.USER_ID_KEY, "");
          submitFeedback(userPhone,content,uid);
      });
    }

    /**
     * The way parameter receives the contact text from the second field.
     */
    private void submitFeedback( String way , String contents, String uid){
        // Only empty content is rejected, and the contact field may be blank. The loading
        // indicator must be turned off here, because the click handler already turned it on.
        if (contents.equals("")){
            Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            LoadingUtil.setLoading(activity, false);
            return;
        }
        OkHttpUtils
                .post()
                .url("https://www.gameportal.example/?ct=azlogin&ac=feedback")
                .addParams("way",way)
                .addParams("contents",contents)
                .addParams("uid" , uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.setLoading(activity, false);
                        AppToast.showShort(e.toString());

                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // The reply is parsed into a string map, and the value under "getSort" is
                        // the text shown to the user.
                        Map<String ,String> map = JsonUtil.toMap(s);
                        ToastUtil.show(activity, map.get("getSort"));
                        LoadingUtil.setLoading(FeedbackActivity.this, false);
                    }
                });
    }
}
