/*
 * Shows a three-page game screen in a ViewPager, with CollectFragment, FootFragment and
 * DownloadFragment as its pages and a tab row above it. Tab taps and page swipes both go to one of
 * three show methods, which highlight the matching tab label and underline. The user id is read
 * from shared preferences at creation and exposed through a getter and setter. Closing the screen
 * or pressing back opens MainActivity with the Flag_ME extra and finishes this activity.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.GameFragmentAdapter;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.config.ApiUrls;
import a1617wan.cynorix.combo.fragment.CollectFragment;
import a1617wan.cynorix.combo.fragment.DownloadFragment;
import a1617wan.cynorix.combo.fragment.FootFragment;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import app.cynorix.combo.util.LoadingUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MyGameActivity extends BaseActivity {
    @BindView(R.id.collect_layout)
    RelativeLayout collectL;
    @BindView(R.id.foot_layout)
    RelativeLayout footL;
    @BindView(R.id.down_layout)
    RelativeLayout downL;
    @BindView(R.id.down_text)
    TextView downT;
    @BindView(R.id.down_view)
    View downV;
    @BindView(R.id.collect_text)
    TextView collectT;
    @BindView(R.id.collect_view)
    View collectV;
    @BindView(R.id.foot_text)
    TextView footT;
    @BindView(R.id.foot_view)
    View footV;
    @BindView(R.id.mygame_viewpager)
    ViewPager viewPager;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.titlebar_title)
    TextView titleTv;
    @BindView(R.id.close)
    LinearLayout titleClose;
    /**
     * Loaded in onCreate; it is an empty string when nothing is stored under ApiUrls.USER_ID_KEY.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_game);
        // Binding has to happen before any use of the annotated fields, which stay null until
        // then.
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this,false);
        SharedPreferences sp = MyApplication.Companion.getInstance().getSharedPreferences(
                "a1617wan", Context.MODE_PRIVATE);
        uid = sp.getString(ApiUrls.USER_ID_KEY,"");
        // The header height is the sum of scaleByDensity(this, 45) and getStatusBarHeight(this),
        // so it is worked out per device.
        LayoutHelper.INSTANCE.setViewHeight(root,LayoutHelper.INSTANCE.scaleByDensity(this,45)+LayoutHelper.INSTANCE.getStatusBarHeight(this));
        setupViews();
    }

    /**
     * The order of the fragment list fixes the indices that onPageSelected and the three click
     * handlers rely on: 0 is collect, 1 is foot and 2 is download. Reordering the list means
     * updating all three places.
     */
    private void setupViews() {
        // Highlights the first tab up front, because the page listener registered below is not yet
        // in place to react to page 0.
        showCollectTab();
        viewPager.setCurrentItem(0);
        titleClose.setOnClickListener(view -> returnToMain());
        titleTv.setText("我的游戏");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectFragment());
        fragments.add(new FootFragment());
        fragments.add(new DownloadFragment());
        GameFragmentAdapter mAdapter = new GameFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        // Keeps the tab row in step when the user swipes; an index outside 0..2 leaves the
        // highlight unchanged.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        showCollectTab();
                        break;
                    case 1:
                        showFootTab();
                        break;
                    case 2:
                        showDownTab();
                        break;
                }
            }
        });
        // Each tap highlights its tab directly and then moves the pager. The direct call matters
        // when the tapped page is already current, because setCurrentItem on the current item
        // reports no page selection.
        collectL.setOnClickListener(view -> {
            showCollectTab();
            viewPager.setCurrentItem(0);
        });
        footL.setOnClickListener(view -> {
            showFootTab();
            viewPager.setCurrentItem(1);
        });
        downL.setOnClickListener(view -> {
            showDownTab();
            viewPager.setCurrentItem(2);
        });
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Each show method paints its own label colorPrimary with its underline visible, and paints
     * the other two labels black with their underlines GONE. After any call exactly one tab looks
     * selected.
     */
    public void showFootTab() {
        footT.setTextColor(getResources().getColor(R.color.colorPrimary));
        footV.setVisibility(View.VISIBLE);
        downT.setTextColor(getResources().getColor(R.color.black));
        downV.setVisibility(View.GONE);
        collectT.setTextColor(getResources().getColor(R.color.black));
        collectV.setVisibility(View.GONE);
    }

    public void showDownTab() {
        downT.setTextColor(getResources().getColor(R.color.colorPrimary));
        downV.setVisibility(View.VISIBLE);
        footT.setTextColor(getResources().getColor(R.color.black));
        footV.setVisibility(View.GONE);
        collectT.setTextColor(getResources().getColor(R.color.black));
        collectV.setVisibility(View.GONE);
    }

    public void showCollectTab() {
        collectT.setTextColor(getResources().getColor(R.color.colorPrimary));
        collectV.setVisibility(View.VISIBLE);
        downT.setTextColor(getResources().getColor(R.color.black));
        downV.setVisibility(View.GONE);
        footT.setTextColor(getResources().getColor(R.color.black));
        footV.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the default back handling first, then opens MainActivity.
        returnToMain();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the task
     * before it is shown with the flag extra. finish() then ends this screen whether or not such
     * an instance existed.
     */
    public void returnToMain(){
        Intent intent = new Intent(MyGameActivity.this, MainActivity.class);
        intent.putExtra("flag", Flag.Flag_ME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
