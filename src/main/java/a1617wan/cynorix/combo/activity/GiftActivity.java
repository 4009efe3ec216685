/*
 * Shows a user's gift list. onCreate binds the views, sets the title and the header height, then
 * asks MyGiftRequest for the gifts of the uid passed in the intent and fills the ListView from the
 * reply.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.GiftAdapter;
import a1617wan.cynorix.combo.api.MyGiftRequest;
import a1617wan.cynorix.combo.bean.MyGiftData;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.listener.MyGiftListener;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class GiftActivity extends BaseActivity {
    @BindView(R.id.close)
    LinearLayout close;
    @BindView(R.id.titleView)
    TextView tv;
    @BindView(R.id.gift_list)
    ListView listView;
    @BindView(R.id.main_layout_head)
    RelativeLayout root;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_gift);
        ButterKnife.bind(this);
        close.setOnClickListener(view -> finish());
        tv.setText("我的礼包");
        // This is null when the starting intent carries no "uid" extra, and it is passed on as it
        // is.
        String userId = getIntent().getStringExtra("uid");
        LayoutHelper layoutHelper = LayoutHelper.INSTANCE;
        // The header height is a density-scaled 45 plus the status bar height.
        layoutHelper.setViewHeight(root, layoutHelper.scaleByDensity(this, 45) + layoutHelper.getStatusBarHeight(this));

        MyGiftRequest myGiftRequest = new MyGiftRequest();
        myGiftRequest.loadMyGifts(this, userId, new MyGiftListener() {
            @Override
            public void error(String errorMsg) {
                LoadingUtil.setLoading(GiftActivity.this, false);
                ToastUtil2.showShort(errorMsg);
            }

            @Override
            public void success(String code, List<MyGiftData> data) {
                LoadingUtil.setLoading(GiftActivity.this, false);
                // Only reply code "1" fills the list; any other code leaves it empty, though both
                // callbacks clear the loading indicator.
                if (code.equals("1")) {
                    listView.setAdapter(new GiftAdapter(GiftActivity.this, R.layout.gift_item, data));
                }
            }
        });
    }
}
