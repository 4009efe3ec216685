/*
 * Shows one game's detail screen: a header with name, type, size, download count and collect
 * state, three swipeable tabs, and buttons to download, play, collect or share. onCreate reads the
 * game id from the intent and the user id from shared preferences, then starts loadGameData. It
 * also builds the tabs, wires the buttons and sizes the tab indicator. The header is filled only
 * when the load succeeds and stores gameInfo. Until then, the share handler and, after their login
 * checks, the play, collect and download handlers return early. Page changes move and recolor the
 * tab indicator, and tab clicks drive the ViewPager.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.api.GameDataRequest;
import a1617wan.cynorix.combo.bean.Game;
import a1617wan.cynorix.combo.bean.GameData_XQ_frg1_Info;
import a1617wan.cynorix.combo.bean.GameData_XQ_frg2_Info;
import app.cynorix.combo.download.DownloadAllActivity;
import app.cynorix.combo.download.DownloadButtonHelper;
import a1617wan.cynorix.combo.fragment.frgmentModel.FragmentAdapter;
import a1617wan.cynorix.combo.fragment.frgmentModel.MainTab01;
import a1617wan.cynorix.combo.fragment.frgmentModel.MainTab02;
import a1617wan.cynorix.combo.fragment.frgmentModel.MainTab03;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.kotlin.util.UserSession;
import a1617wan.cynorix.combo.listener.GameDataXqListener;
import a1617wan.cynorix.combo.ui.ActivityStack;
import app.cynorix.combo.util.AppHelper;
import app.cynorix.combo.util.DensityUtil;
import app.cynorix.combo.util.LoadingUtil;
import app.cynorix.combo.util.ToastUtil2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class GamesXQActivity extends BaseActivity {
    /**
     * The same object as this, set first in onCreate so that lambdas and anonymous callbacks can
     * reach the activity.
     */
    private GamesXQActivity context;
    /**
     * Holds the detail from the last successful load and stays null until then; the play, collect,
     * share and download handlers return early while it is null.
     */
    private GameData_XQ_frg1_Info gameInfo;
    private NumberFormat percentFormat;
    private Resources resources;
    /**
     * Its parity picks the next collect request: even sends the delete, odd sends the add, and
     * each tap increments it. For example, a game loaded with an empty collect id starts at 1, so
     * the first tap adds and moves it to 2, and the second tap deletes.
     */
    private int collectState;
    /**
     * The collect record id from the load, sent with the delete request; only the load callback
     * sets it.
     */
    String collectId;
    private AnimDownloadProgressButton downloadButton;

    @BindView(R.id.iv_game_xq_close)
    public LinearLayout iv_game_xq_close;
    @BindView(R.id.game_xq_collect)
    ImageView collect;

    @BindView(R.id.iv_game_xq_icon)
    public ImageView iv_game_xq_icon;

    @BindView(R.id.game_download)
    public ImageView gameDownload;

    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;

    @BindView(R.id.tv_game_name_title)
    public TextView tv_game_name_title;

    @BindView(R.id.tv_game_class)
    public TextView tv_game_class;

    @BindView(R.id.tv_game_size)
    public TextView tv_game_size;

    @BindView(R.id.tv_game_download_num)
    public TextView downloadNum;

    @BindView(R.id.game_fanli)
    public TextView fanli;
    @BindView(R.id.act_game_fl)
    RelativeLayout fl;

    @BindView(R.id.main_layout_head)
    RelativeLayout root;

    @BindView(R.id.start)
    public Button start;

    /**
     * Filled in initTabs before the adapter is built from it; list order is the tab index used by
     * both listeners.
     */
    private List<Fragment> fragments = new ArrayList();
    private Game game = new Game();
    private FragmentAdapter pagerAdapter;
    private ViewPager viewPager;

    private TextView tab01Info;
    private TextView tab02Info;
    private TextView tab03Info;
    private ImageView tabLine;

    private RelativeLayout tab01Layout;
    private RelativeLayout tab02Layout;
    private RelativeLayout tab03Layout;

    @BindView(R.id.id_tab01_img)
    public ImageView tab01Img;
    @BindView(R.id.id_tab02_img)
    public ImageView tab02Img;
    @BindView(R.id.id_tab03_img)
    public ImageView tab03Img;
    /**
     * Display width in pixels, read in initTabLine; one third of it is the width of one tab.
     */
    private int screenWidth;
    private String userId;
    private String gameId;

    @BindView(R.id.game_xq_share)
    public ImageView share;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands each activity result to the share SDK so that a share opened in share() can report
        // back through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.act_game_xq);
        resources = this.getResources();
        //加载控件
        ButterKnife.bind(this);

        // Percent formatter that shows at least two fraction digits.
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);

        // The header height is a density-scaled 135 plus the status bar height.
        LayoutHelper.INSTANCE.setViewHeight(root, DensityUtil.scaleForDensity(context, 27 * 5) + LayoutHelper.INSTANCE.getStatusBarHeight(context));


        SharedPreferences prefs = MyApplication.Companion.getContext().getSharedPreferences("a1617wan", MODE_PRIVATE);
        // Falls back to "0" when no user id has been stored.
        userId = prefs.getString("user_id", "0");

        Intent intent = getIntent();
        // gameId stays null when there is no intent or no "id" extra.
        if (intent != null) {
            gameId = intent.getStringExtra("id");
        }

        // Starts the asynchronous load; the header, the collect state and the button visibility
        // are set only in its callback.
        loadGameData(gameId, userId);
        // gid is the id used by the collect add request and the share link.
        setGid(gameId);
        // downloadButton must be found here, before initTabs, because initTabs sets its radius and
        // text size and attaches its click handler.
        downloadButton = findViewById(R.id.btn_start);
        // initTabs fills fragments, so it has to run before the adapter below is built from that
        // list.
        initTabs(gameId);
        viewPager = findViewById(R.id.id_viewpager);
        pagerAdapter = new FragmentAdapter(this.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabPageChangeListener());
        // Sets tabLine and screenWidth, which onPageScrolled reads.
        initTabLine();
    }

    /**
     * Keeps the tab indicator under the current page while swiping, and highlights the label and
     * image of the selected tab.
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * This method will be invoked when the current page is scrolled
         *
         * @param position             Index of current page
         * @param positionOffset       Percentage of page scrolled ranging from 0 to 1
         * @param positionOffsetPixels Number of pixels offset from the left most edge of the screen
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
            // The offset is measured in thirds of the screen. With screenWidth 1080, position 1
            // and positionOffset 0.5, the margin is (1.5 × 1080) / 3 = 540 pixels, halfway between
            // the second and third tab.
            lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 3);
            tabLine.setLayoutParams(lp);
        }

        /**
         * This method will be invoked when a new page becomes selected
         *
         * @param position Position index of the new selected page
         */
        @Override
        public void onPageSelected(int position) {
            // Everything is reset first so that only one tab is highlighted; a position outside
            // 0..2 leaves all tabs plain.
            resetTabColors();
            switch (position) {
                case 0:
                    tab01Info.setTextColor(resources.getColor(R.color.colorAccent));
                    tab01Img.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tab02Info.setTextColor(resources.getColor(R.color.colorAccent));
                    tab02Img.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tab03Info.setTextColor(resources.getColor(R.color.colorAccent));
                    tab03Img.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Called when the scroll state changes. 
         * Useful for discovering when the user begins dragging, when the pager is automatically settling to the current page, 
         * or when it is fully stopped/idle.  
         * @param state The new scroll state.
         * @see ViewPager#SCROLL_STATE_IDLE
         * @see ViewPager#SCROLL_STATE_DRAGGING
         * @see ViewPager#SCROLL_STATE_SETTLING
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Reports the share outcome as a long toast, and the error text includes the throwable's
     * message; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this screen also calls finishAll on the shared ActivityStack.
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Finds the tab labels and layouts by id, creates the three tab fragments, styles the download
     * button and attaches the screen's click handlers.
     */
    private void initTabs(final String id) {
        tab01Info = findViewById(R.id.id_tab01_info);
        tab02Info = findViewById(R.id.id_tab02_info);
        tab03Info = findViewById(R.id.id_tab03_info);
        tab01Layout = findViewById(R.id.id_tab01);
        tab02Layout = findViewById(R.id.id_tab02);
        tab03Layout = findViewById(R.id.id_tab03);

        // Each tab layout switches the ViewPager to its own index; the highlight then follows from
        // onPageSelected.
        tab01Layout.setOnClickListener(new TabClickListener(0));
        tab02Layout.setOnClickListener(new TabClickListener(1));
        tab03Layout.setOnClickListener(new TabClickListener(2));

        // Only the first tab receives the game id, as its "id" argument; the other two are created
        // without arguments.
        MainTab01 tab1 = new MainTab01();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        tab1.setArguments(bundle);

        fragments.add(tab1);
        fragments.add(new MainTab02());
        fragments.add(new MainTab03());

        //设置下载按钮的圆角半径
        downloadButton.setButtonRadius(DensityUtil.scaleForDensity(this, 54));
        //设置按钮字体大小
        downloadButton.setTextSize(DensityUtil.scaleForDensity(this, 45));
        gameDownload.setOnClickListener(view -> startActivity(new Intent(this, DownloadAllActivity.class)));
        // Signed-in users open X5_Activity with the game's id and gtype, and others go to
        // LoginActivity; a signed-in tap does nothing before the detail has loaded.
        start.setOnClickListener(view -> {
            UserSession session = new UserSession();
            if (session.isLoggedIn()) {
                if (gameInfo == null) return;
                Intent intent = new Intent(context, X5_Activity.class);
                intent.putExtra("gid", gameInfo.getId());
                intent.putExtra("type", gameInfo.getGtype());
                startActivity(intent);
            } else {

                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        });
        downloadButton.setOnClickListener(view -> download());
        iv_game_xq_close.setOnClickListener(view -> finish());
        // Signed-in users toggle the collect state by the parity of collectState, and others are
        // sent to LoginActivity.
        collect.setOnClickListener(view -> {
            UserSession session = new UserSession();
            if (session.isLoggedIn()) {
                if (gameInfo == null) return;
                if (collectState % 2 == 0) {
                    // Even state: deletes using the stored collectId and the user id.
                    OkHttpUtils.post().url("https://www.gamesite.example/?ct=azshouyou&ac=shoucang_del")
                            .addParams("uid", userId)
                            .addParams("id", collectId).build()
                            .execute(new GamesXQCollectCancelCallback(this));
                    // collectState advances when the request is sent, not in its callback, so the
                    // next tap takes the add branch.
                    collectState++;
                } else {
                    // Odd state: adds using gid and the user id.
                    OkHttpUtils.post().url("https://www.gamesite.example/?ct=azshouyou&ac=shoucang_add")
                            .addParams("gid", gid)
                            .addParams("uid", userId).build()
                            .execute(new GamesXQCollectCallback(this));
                    collectState++;
                }
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);

            }
        });
        share.setOnClickListener(view -> share());
        // The share button is shown only when the app runs in its main process.
        if (AppHelper.isMainProcess(context)) {
            share.setVisibility(View.VISIBLE);

        } else {
            share.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the display width and sizes the tab indicator to one third of it; for example, 1080
     * pixels gives a 360-pixel line.
     */
    private void initTabLine() {
        tabLine = findViewById(R.id.id_tab_line);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
        lp.width = screenWidth / 3;
        tabLine.setLayoutParams(lp);
    }

    private IWXAPI wxApi;

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Shares a web card for this game to the four listed platforms, using the game's name as the
     * title, its icon as the thumbnail and its summary as the description; the link is built from
     * gid. Returns at once until the detail has loaded.
     */
    private void share() {
        if (gameInfo == null) return;
        com.umeng.socialize.media.UMImage thumb = new com.umeng.socialize.media.UMImage(context, gameInfo.getIcon());
        String url = "http://www.gamesite.example/?ct=shouyou&ac=info&gid=" + gid;

        com.umeng.socialize.media.UMWeb web = new com.umeng.socialize.media.UMWeb(url);
        web.setTitle(gameInfo.getName());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(gameInfo.getSummary());  //描述
        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(com.umeng.socialize.bean.SHARE_MEDIA.QQ, com.umeng.socialize.bean.SHARE_MEDIA.QZONE, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }


    private String gid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Requests the detail for id and userId. On success it fills the header and decides which
     * buttons show. On error it hides the loading indicator and shows the message, leaving
     * gameInfo null.
     */
    private void loadGameData(final @NonNull String id, final String userId) {
        GameDataRequest gameDataRequest = new GameDataRequest();
        gameDataRequest.loadGameDetail(context, id, userId, new GameDataXqListener() {
                    @Override
                    public void Success(
                            GameData_XQ_frg1_Info info,
                            List<GameData_XQ_frg2_Info> games,
                            String imgs) {
                        // The reply can arrive after the screen is gone, so no views are touched
                        // then.
                        if (isDestroyed()) return;
                        //////////////////////////更新UI
                        gameInfo = info;
                        tv_game_name.setText(info.getName());
                        tv_game_name_title.setText(info.getName());
                        tv_game_class.setText(info.getType());
                        // The size is shown with an "M" suffix, so 35 becomes "35M".
                        tv_game_size.setText(
                                info.getSize() + "M");
                        downloadNum.setText(
                                info.getNumber() + "人下载");
                        // With no fanli text, the whole fl container is hidden.
                        if (info.getFanli() != null) {
                            fanli.setText(info.getFanli());
                        } else {
                            fl.setVisibility(View.GONE);
                        }
                        // A shoucang value of 1 shows the _true drawable and 0 shows the _false
                        // drawable; any other value keeps the icon from the layout.
                        if (info.getShoucang() == 1) {
                            collect.setImageDrawable(getResources().getDrawable(R.drawable.game_xq_collect_true));

                        } else if (info.getShoucang() == 0) {
                            collect.setImageDrawable(getResources().getDrawable(R.drawable.game_xq_collect_false));
                        }
                        collectId = info.getShoucang_id();
                        // A null or empty collect id sets collectState odd, so the next tap adds;
                        // otherwise it is set even, so the next tap deletes that id.
                        if (info.getShoucang_id() == null || info.getShoucang_id().equals("")) {
                            collectState = 1;
                        } else {
                            collectState = 0;
                        }
                        com.bumptech.glide.Glide.with(context).load(
                                info.getIcon()).into(
                                iv_game_xq_icon);
                        // The loading indicator is cleared here on success, and in Error on
                        // failure.
                        LoadingUtil.setLoading(GamesXQActivity.this, false);


                        //////////////////////////////按钮初始化
                        DownloadButtonHelper downloadButtonHelper = new DownloadButtonHelper();
                        // Binds the download button to the game's download URL before its
                        // visibility is chosen below.
                        downloadButtonHelper.bindButton(context, info.getAurl(), downloadButton);
                        // System type "1" shows the download button. Type "2" shows the start
                        // button and hides both download entries. Any other value keeps the layout
                        // defaults.
                        if (info.getSystem_type().equals("1")) {
                            downloadButton.setVisibility(View.VISIBLE);
                            start.setVisibility(View.GONE);

                        } else if (info.getSystem_type().equals("2")) {
                            downloadButton.setVisibility(View.GONE);
                            start.setVisibility(View.VISIBLE);
                            gameDownload.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void Error(String errorMsg) {
                        LoadingUtil.setLoading(GamesXQActivity.this, false);
                        ToastUtil2.showShort(errorMsg);

                    }
                }
        );
    }

    /**
     * Returns all three labels to black and hides all three tab images; onPageSelected then
     * highlights one.
     */
    private void resetTabColors() {
        tab01Info.setTextColor(resources.getColor(R.color.black));
        tab02Info.setTextColor(resources.getColor(R.color.black));
        tab03Info.setTextColor(resources.getColor(R.color.black));
        tab01Img.setVisibility(View.GONE);
        tab02Img.setVisibility(View.GONE);
        tab03Img.setVisibility(View.GONE);
    }

    /**
     * Holds one tab index and moves the ViewPager there on click.
     */
    public class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(tabIndex);
        }
    }


    /**
     * Users who pass isSubAllowed start or resume the download through DownloadButtonHelper; an
     * empty download URL shows a toast instead. Other users go to LoginActivity. Returns early
     * before the detail has loaded.
     */
    private void download() {
        UserSession session = new UserSession();
        if (session.isSubAllowed()) {
            if (gameInfo == null) return;
            if (gameInfo.getAurl().equals("")) {
                ToastUtil2.showShort("目前没有此游戏版本,敬请期待");
            } else {
                DownloadButtonHelper downloadButtonHelper = new DownloadButtonHelper();
                downloadButtonHelper.startOrResumeDownload(this, gameInfo.getAurl(),
                        gameInfo.getName(), gameInfo.getIcon(),downloadButton);
            }

        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }
    }
}
