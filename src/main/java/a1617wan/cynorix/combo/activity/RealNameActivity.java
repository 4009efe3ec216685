/*
 * Real-name verification screen: the user enters a name and an ID card number, and commit sends
 * both by GET to ID_CARD_URL with the uid passed in the intent. The loading indicator is turned on
 * when commit is pressed, and the response is handed to RealNameCallback together with this
 * activity. The title bar is sized and titled the same way as the other activities.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.LoadingUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gushenge.atools.ui.ArcButton;
import com.zhy.http.okhttp.OkHttpUtils;

public class RealNameActivity extends BaseActivity {

    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.id_card)
    TextView idCard;
    @BindView(R.id.commit)
    ArcButton commit;
    @BindView(R.id.close)
    LinearLayout titleClose;
    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.titlebar_title)
    TextView tvTitle;
    public static final String ID_CARD_URL = "https://www.shop.example/?ct=azlogin&ac=idcard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realname);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);
        initView();
    }

    private void initView() {
        titleClose.setOnClickListener(v -> finish());
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        // Read once when the view is set up; the commit listener uses this captured value, so a
        // null extra is sent as null.
        String uid = getIntent().getStringExtra("uid");
        tvTitle.setText(R.string.real_name);
        commit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        commit.setTextColor(Color.WHITE);
        commit.setOnClickListener(v -> {
            LoadingUtil.setLoading(RealNameActivity.this, true);
            // Both fields are trimmed before sending, and nothing checks whether they are empty.
            OkHttpUtils.get().url(ID_CARD_URL)
                    .addParams("uid", uid)
                    .addParams("name", realName.getText().toString().trim())
                    .addParams("idcard", idCard.getText().toString().trim())
                    .build()
                    .execute(new RealNameCallback(this));
        });
    }
}
