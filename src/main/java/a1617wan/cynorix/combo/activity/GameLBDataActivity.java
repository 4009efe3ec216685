/*
 * Gift pack detail screen. It takes a pack id from the launching intent and loads the pack and a
 * list of related gifts through GameLbRequest. It then fills the name, percentage bar, time,
 * content, condition and method views. The claim button sends the stored uid with the loaded gid
 * and type to GameLbApi.receiveGift, with a ClaimGiftListener for this activity. The detail button
 * opens GamesXQActivity for the pack's game. Tapping a related gift opens another copy of this
 * screen for that gift's id. showLbDialog shows a code with a copy-to-clipboard button. Both
 * buttons do nothing until a load has succeeded and set lbDataInfo.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.GameLBGridViewXQAdapter;
import a1617wan.cynorix.combo.api.GameLbApi;
import a1617wan.cynorix.combo.api.GameLbRequest;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.bean.Game_Lb_DataInfo;
import a1617wan.cynorix.combo.bean.GiftVertical;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.listener.GameLBDataListener;
import app.cynorix.combo.util.AppToast;
import app.cynorix.combo.util.LoadingUtil;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class GameLBDataActivity extends BaseActivity {

    @BindView(R.id.title_back)
    LinearLayout close;
    @BindView(R.id.title_tv)
    TextView titlebarTitle;

    @BindView(R.id.game_lb_data)
    ImageView gameLbData;
    @BindView(R.id.game_lb_name)
    TextView gameLbName;
    @BindView(R.id.game_lb_data_sy)
    TextView gameLbDataSy;
    @BindView(R.id.game_lb_xq_progress)
    ProgressBar gameLbXqProgress;
    @BindView(R.id.tv_bfb)
    TextView tvBfb;
    @BindView(R.id.btn_togo)
    Button btnTogo;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.line4)
    TextView line4;
    @BindView(R.id.tv_ff)
    TextView tvFf;
    @BindView(R.id.game_item_lb_gridview)
    GridView gameItemLbGridview;
    @BindView(R.id.game_item_lb_gridview_root)
    LinearLayout gameItemLbGridviewRoot;
    @BindView(R.id.button_gameData)
    Button buttonGameData;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Pack id taken from the intent's "id" extra.
     */
    private String id;
    /**
     * Filled from the loaded data in loadData and sent with the claim request.
     */
    private String gid;
    private String type;
    private String uid;
    GameLBDataActivity activity;
    /**
     * Null until loadData succeeds, and used as the "loaded" flag by the button handlers.
     */
    Game_Lb_DataInfo lbDataInfo;
    /**
     * Assigned by builder.show at the end of showLbDialog. The dialog's buttons read it only when
     * pressed, and by then it is set.
     */
    private AlertDialog dialog;
    private GameLBGridViewXQAdapter adapter;
    public SharedPreferences prefs;  //自定义的共享参数列表,自定义共享参数名,私有,可读写操作
    /**
     * The same list that backs the grid adapter, so a grid position indexes it directly.
     */
    private List<GiftVertical> gifts;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.act_game_lbdata);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this,false);
        LayoutHelper.INSTANCE.setViewHeight(root,
            LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));

        Intent intent = getIntent();
        // If the extra is missing, loadData is still called, with a null id.
        if (intent!=null){
            id = intent.getStringExtra("id"); //礼包的id
            loadData(id);
        }

        // initViews runs after the load has started. The handlers it installs check lbDataInfo for
        // null instead of assuming the data is present.
        initViews();
    }

    /*
     * 礼包卡号
     * */
    final void showLbDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        // Inflated with a null parent, then attached as the dialog's content by setView.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.gamelb_dialog,
                null);
        builder.setView(inflate);

        TextView dialog_lbcard = inflate.findViewById(R.id.lb_card); // 礼包卡号
        Button dialog_close = inflate.findViewById(R.id.btn_close); // 关闭按钮
        Button dialog_copy = inflate.findViewById(R.id.btn_downloader); // 复制按钮

        dialog_close.setOnClickListener(v -> dialog.dismiss());

        // Selectable, so the code can also be copied by long-press as well as by the copy button.
        dialog_lbcard.setTextIsSelectable(true);
        dialog_lbcard.setText(data);

        dialog_copy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the full code on the clipboard as plain text with the label "lb", then confirms
            // with a toast and closes the dialog.
            ClipData clipData = ClipData.newPlainText("lb", data);
            clipboardManager.setPrimaryClip(clipData);
            AppToast.showShort("复制成功");
            dialog.dismiss();
        });
        dialog = builder.show();
    }

    private void initViews() {
    // title的点击事件
        close.setOnClickListener(v -> finish());
        titlebarTitle.setText("礼包详情");
        prefs = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", MODE_PRIVATE);//返回已命名偏的SharedPreferences
        // Read once when the screen is set up; "" when no user id is stored.
        uid = prefs.getString(ApiUrls.USER_ID_KEY, "");
    //领取按钮的点击事件
        btnTogo.setOnClickListener(v -> {
            // Ignores presses until the pack has loaded, because gid and type come from that data.
            if (lbDataInfo == null) return;
            new GameLbApi().receiveGift(uid, gid,type , new ClaimGiftListener(GameLBDataActivity.this));
        });
  //点击查看详情按钮的事件
        buttonGameData.setOnClickListener(v -> {
            if (lbDataInfo == null) return;
            Intent intent = new Intent(activity,GamesXQActivity.class);
            // Opens the game's detail screen with the pack's game id and Flag.Flag_ZX.
            intent.putExtra("id" , lbDataInfo.getGid());
            intent.putExtra("flag" , Flag.Flag_ZX);
            startActivity(intent);
        });

        gameItemLbGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity,GameLBDataActivity.class);
                // Launches a new instance of this activity for the tapped gift instead of
                // reloading this one.
                intent.putExtra("id", gifts.get(position).getId());
                activity.startActivity(intent);
            }
        });
    }

    private void loadData(String id) {
        new GameLbRequest().loadGameLb(activity, id, new GameLBDataListener() {


            @Override
            public void Success(Game_Lb_DataInfo data, List<GiftVertical> gifts) {
                // Stored for the grid click handler, which indexes this list by position.
                GameLBDataActivity.this.gifts = gifts;
                //设置标题
                lbDataInfo = data;
                gameLbName.setText(data.getCardname() + "-" + data.getGname());
                // Both counts arrive as strings; a value that is not a whole number makes parseInt
                // throw NumberFormatException.
                double cate = Integer.parseInt(data.getCate()); //总数
                double num = Integer.parseInt(data.getNum());
                // For example, num 30 and cate 120 give 0.25 × 100 = 25, shown as "25%". If cate
                // is 0, the cast turns Infinity into Integer.MAX_VALUE, or turns NaN (0/0) into 0.
                int percent = (int) ((num / cate) * 100); //百分比
                tvBfb.setText(percent + "%");
                // ProgressBar.setProgress clamps the value to the bar's range.
                gameLbXqProgress.setProgress(percent);
                if (gifts!=null) {
                     adapter = new GameLBGridViewXQAdapter(activity, gifts);
                    gameItemLbGridview.setAdapter(adapter);
                    // With related gifts, the header image uses the first gift's icon.
                    com.bumptech.glide.Glide.with(activity).load(gifts.get(0).getIcon()).into(
                            gameLbData);
                }else {
                    // With no list, both the grid and its container are hidden, and the pack's own
                    // icon is used instead.
                    gameItemLbGridview.setVisibility(View.GONE);
                    gameItemLbGridviewRoot.setVisibility(View.GONE);
                    com.bumptech.glide.Glide.with(activity).load(data.getIcon()).into(
                            gameLbData);
                }
                // Kept for the claim request; these are set only here.
                gid = data.getGid();
                type = data.getType();
                tvTime.setText(data.getTime());
                tvXq.setText(data.getContent());
                tvTj.setText(data.getTiaojian());
                tvFf.setText(data.getMeth());
            }

            // Failures are ignored, so lbDataInfo stays null and both buttons keep doing nothing.
            @Override
            public void error(String error) {

            }
        });
    }

}
