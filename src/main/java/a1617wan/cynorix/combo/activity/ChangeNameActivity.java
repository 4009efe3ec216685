/*
 * Screen for changing a nickname. It reads the current nickname and a user id from the launching
 * intent and shows the nickname as the input hint. When done is pressed, it turns the loading
 * indicator on and posts the uid and the typed text to the edit_user endpoint. The reply is handed
 * to ChangeNameCallback, which receives this activity.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.LoadingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

public class ChangeNameActivity extends BaseActivity {
    @BindView(R.id.title_back)
    LinearLayout titleBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.change_name_done)
    Button done;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.user_data_name)
    EditText changeName;
    public static final String TAG = "ChangeNameActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_changename);
        // Must follow setContentView, since the @BindView fields are looked up in the inflated
        // layout and are null until then.
        ButterKnife.bind(this);
        // Starts with the loading indicator hidden; the done handler shows it again for the
        // request.
        LoadingUtil.setLoading(this,false);

        titleTv.setText("修改昵称");
        titleBack.setOnClickListener(v -> finish());

        // Root height is the density-scaled value of 45 plus the status bar height.
        LayoutHelper.INSTANCE.setViewHeight(root,
            LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        /* 获得传递过来的数据 */
        Intent intent = getIntent();
        // Both extras are null when the intent lacks them, and the null uid is still passed to
        // addParams on submit.
        String petname = intent.getStringExtra("petname");
        String uId = intent.getStringExtra("uid");
    /* 设置hint */
        changeName.setHint(petname);
    /* 完成事件  */
        done.setOnClickListener(v -> {
            LoadingUtil.setLoading(this,true);
            // The field's text is read when the button is pressed, not when the listener is set
            // up.
            OkHttpUtils.post().url("https://www.gameportal.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid", uId)
                    .addParams("pet_name", changeName.getText().toString())
                    .build()
                    .execute(new ChangeNameCallback(this));
        });
    }
}
