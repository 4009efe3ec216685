/*
 * Shows the history records that BuyHistoryRequest loads for the user id stored under
 * ApiUrls.USER_ID_KEY in the "a1617wan" preferences. The listener either fills the list through
 * BuyHistoryAdapter or shows the empty view, depending on the returned code. The header and close
 * button are set before the request, so they work whatever the result.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.BuyHistoryAdapter;
import a1617wan.cynorix.combo.api.BuyHistoryRequest;
import a1617wan.cynorix.combo.bean.BuyHistoryData;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.listener.BuyHistoryListener;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Context;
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

public class BuyHistoryActivity extends BaseActivity {

    @BindView(R.id.buyhistory_list)
    ListView listView;
    @BindView(R.id.buyhistory_linear)
    RelativeLayout none;
    @BindView(R.id.root) RelativeLayout root;
    @BindView(R.id.titlebar_close)
    LinearLayout close;
    @BindView(R.id.titlebar_Title)
    TextView title;
    private SharedPreferences prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buyhistory);
        ButterKnife.bind(this);
        loadHistory();
    }

    private void loadHistory() {
        prefs = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
        // With no stored id this is an empty string, and the empty string is still sent to the
        // request.
        String userId = prefs.getString(ApiUrls.USER_ID_KEY, "");
        LayoutHelper.INSTANCE.setViewHeight(root,LayoutHelper.INSTANCE.scaleByDensity(this,45)+LayoutHelper.INSTANCE.getStatusBarHeight(this));
        title.setText("兑换记录");
        close.setOnClickListener((view)-> finish());
        new BuyHistoryRequest().loadBuyHistory(this, userId, new BuyHistoryListener() {
            @Override
            public void error(String data) {
                ToastUtil2.showShort(data);
                // An error shows the message and hides the loading indicator, leaving the list and
                // the empty view unchanged.
                LoadingUtil.setLoading(BuyHistoryActivity.this, false);
            }

            @Override
            public void success(String code,List<BuyHistoryData> buyHistoryDatas) {
                LoadingUtil.setLoading(BuyHistoryActivity.this, false);
                // "1" shows the list filled from buyHistoryDatas, and "0" hides it and shows the
                // empty view. Any other code changes neither view.
                if (code.equals("1")){
                    listView.setVisibility(View.VISIBLE);
                    none.setVisibility(View.GONE);
                    // A new adapter is built on each success, with buyhistory_item as the row
                    // layout.
                    BuyHistoryAdapter historyAdapter = new BuyHistoryAdapter(BuyHistoryActivity.this,R.layout.buyhistory_item,buyHistoryDatas);
                    listView.setAdapter(historyAdapter);
                }else if (code.equals("0")){
                    listView.setVisibility(View.GONE);
                    none.setVisibility(View.VISIBLE);
                }


            }
        });
    }
}
