/*
 * Shows two order-record pages, Ptb_OrderFragment and Games_OrderFragment, in a ViewPager under
 * two tabs. The user id from the intent's "uid" extra goes into each fragment's arguments under
 * "id" before the fragments are handed to FragmentAdapter. Tab taps move the pager through
 * TabClickListener. PageChangeListener slides an indicator line under the tabs while scrolling and
 * recolors the selected tab's label. onDestroy clears the shared ActivityStack instance.
 */
package a1617wan.cynorix.combo.activity;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.fragment.frgmentModel.FragmentAdapter;
import a1617wan.cynorix.combo.fragment.frgmentModel.Games_OrderFragment;
import a1617wan.cynorix.combo.fragment.frgmentModel.Ptb_OrderFragment;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;
import a1617wan.cynorix.combo.ui.ActivityStack;
import app.cynorix.combo.util.LoadingUtil;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class OrderActivivty extends BaseActivity {

    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.id_tab01_info)
    TextView idTab01Info;
    @BindView(R.id.id_tab01)
    LinearLayout idTab01;
    @BindView(R.id.id_tab02_info)
    TextView idTab02Info;
    @BindView(R.id.id_tab02)
    LinearLayout idTab02;
    @BindView(R.id.id_tab_line)
    ImageView idTabLine;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;
    /**
     * Screen width in pixels, set in initTabLine. The indicator is half this width, and its left
     * margin moves in the same units.
     */
    private int screenWidth;
    @BindView(R.id.root)
    RelativeLayout root;
    private ImageView tabLine;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentAdapter adapter;
    @BindView(R.id.close)
    LinearLayout close;
    private Resources resources;
    /**
     * Read from the intent in onCreate; it stays null when the extra is absent, and both fragments
     * then receive a null "id".
     */
    String uid;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_orders);
        ButterKnife.bind(this);
        resources = getResources();
        LoadingUtil.setLoading(this,false);
        Intent intent = getIntent();
        if(intent!=null){
            uid = intent.getStringExtra("uid");
        }
        LayoutHelper.INSTANCE.setViewHeight(root,LayoutHelper.INSTANCE.scaleByDensity(this,45)+LayoutHelper.INSTANCE.getStatusBarHeight(this));
        // Must run after uid is read and before the adapter is built, because it fills the
        // fragments list the adapter receives.
        initViews();
        setCurrentUid(uid);
        adapter = new FragmentAdapter(getSupportFragmentManager(),
                fragments);
        idViewpager.setAdapter(adapter);
        idViewpager.addOnPageChangeListener(new PageChangeListener());
        // Gives tabLine and screenWidth their values; onPageScrolled reads both.
        initTabLine();
    }
    String  currentUid;


    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().clear();
    }

    /**
     * 初始化头标
     */
    private void initTabLine() {
        tabLine = findViewById(R.id.id_tab_line);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine
                .getLayoutParams();
        // With two tabs the indicator spans half the screen; on a 1080-pixel display it is 540
        // pixels wide.
        lp.width = screenWidth/2;
        tabLine.setLayoutParams(lp);
    }

    private void resetTabColors(){
        idTab01Info.setTextColor(resources.getColor(R.color.black));
        idTab02Info.setTextColor(resources.getColor(R.color.black));
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams linearLP = (LinearLayout.LayoutParams) tabLine
                    .getLayoutParams();
            // The margin is (position + offset) times half the width. On 1080 pixels, halfway from
            // page 0 to page 1 (position 0, offset 0.5) gives 270, and resting on page 1 gives
            // 540, under the second tab.
            linearLP.leftMargin = (int) ((positionOffset + position) * screenWidth / 2.0F);
            tabLine.setLayoutParams(linearLP);
        }

        @Override
        public void onPageSelected(int position) {
            // Both labels turn black first, so only the newly selected one ends up in colorAccent;
            // other indices leave both black.
            resetTabColors();
            switch (position) {
                case 0:
                    idTab01Info.setTextColor(resources.getColor(R.color.colorAccent));
                    break;
                case 1:
                    idTab02Info.setTextColor(resources.getColor(R.color.colorAccent));
                    break;
            }
        }

    }


    public class TabClickListener implements View.OnClickListener {
        /**
         * Page index shown when this tab is tapped. 0 is the Ptb page and 1 the games page,
         * matching the order in which initViews adds the fragments.
         */
        private int position = 0;

        public TabClickListener(int i) {
            position = i;
        }

        @Override
        public void onClick(View v) {
            idViewpager.setCurrentItem(position);
        }
    }

    void initViews() {
        close.setOnClickListener(view -> finish());
        titlebarTitle.setText("充值记录");
        // Both pages get the same uid under the "id" key. The order of the add calls here decides
        // pager indices 0 and 1.
        Fragment ptbOrder = new Ptb_OrderFragment();
        Bundle ptbBundle = new Bundle();
        ptbBundle.putString("id",uid);
        ptbOrder.setArguments(ptbBundle);

        fragments.add(ptbOrder);
        idTab01.setOnClickListener(new TabClickListener(0));
        idTab02.setOnClickListener(new TabClickListener(1));
        Fragment gameOrder = new Games_OrderFragment();
        Bundle gameBundle = new  Bundle();
        gameBundle.putString("id",uid);
        gameOrder.setArguments(gameBundle);
        fragments.add(gameOrder);

    }

    public String getCurrentUid() {
        return currentUid;
    }

    /**
     * onCreate passes the intent's uid here, so currentUid matches uid unless it is set again
     * later.
     */
    public void setCurrentUid(String currentUid) {
        this.currentUid = currentUid;
    }
}
