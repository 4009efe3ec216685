/*
 * Shows the signed-in user's points and a list of score entries. onCreate inflates the layout and
 * binds views. loadScore then reads the stored user id, wires the close button and title bar
 * height, and asks MyScoreRequest for the data. The listener callbacks hide the loading indicator
 * and then either fill the views or show a toast.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.MyScoreAdapter;
import a1617wan.cynorix.combo.api.MyScoreRequest;
import a1617wan.cynorix.combo.bean.MyScoreData;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.listener.MyScoreListener;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ScoreActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.my_score_idx)
    TextView scoreTv;
    @BindView(R.id.my_score_list)
    ListView listView;

    private SharedPreferences prefs;

    private void loadScore() {
        prefs = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", MODE_PRIVATE);
        // Falls back to an empty id when none is stored, and the request is still sent with it.
        String id = prefs.getString(ApiUrls.USER_ID_KEY, "");
        titleClose.setOnClickListener((View v) -> {
            finish();
        });
        // The height is the sum of scaleByDensity(this, 45) and the status bar height; for
        // example, 90 plus 48 gives 138.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));

        titleTv.setText("我的积分");
        new MyScoreRequest().loadMyScore(this, id, new MyScoreListener() {
            @Override
            public void error(String msg) {
                // On failure the message from the request is shown as a toast after the indicator
                // is hidden.
                LoadingUtil.showLoading(ScoreActivity.this,false);
                ToastUtil2.showToast(msg);
            }

            @Override
            public void success(String status, String score, List<MyScoreData> list) {
                LoadingUtil.showLoading(ScoreActivity.this,false);

                // Only status "1" fills the score and the list. Any other status leaves the
                // layout's default score text and hides the list only when the returned list is
                // empty.
                if (status.equals("1")) {
                    scoreTv.setText(score);
                    MyScoreAdapter adapter = new MyScoreAdapter(ScoreActivity.this, R.layout.myscore_item, list);

                    listView.setAdapter(adapter);

                } else if (list.size() == 0) {
                    listView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_score);
        // Binding must follow setContentView, and loadScore must follow binding, since it uses the
        // bound fields.
        ButterKnife.bind(this);

        loadScore();
    }
}
