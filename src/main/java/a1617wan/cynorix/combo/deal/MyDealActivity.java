/*
 * Sets up the "我的交易" screen. It binds the views, sizes the header, and fills a ViewPager with four
 * fragments through FragmentAdapter, opening on the page the caller chose.
 */
package a1617wan.cynorix.combo.deal;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.BaseActivity;
import a1617wan.cynorix.combo.deal.fragment.AllDealFragment;
import a1617wan.cynorix.combo.deal.fragment.SellingFragment;
import a1617wan.cynorix.combo.deal.fragment.SoldFragment;
import a1617wan.cynorix.combo.fragment.frgmentModel.FragmentAdapter;
import a1617wan.cynorix.combo.kotlin.util.LayoutHelper;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的交易: pages 0 全部, 1 出售中, 2 已出售, 3 已购买; the int extra "position" picks the first page.
 * Each page's fragment shows the tab row and highlights its own indicator.
 */
public class MyDealActivity extends BaseActivity {

    @BindView(R.id.close)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.mydeal_viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mydeal);
        ButterKnife.bind(this);
        // The header height is scaleByDensity(this, 45) plus the status bar height, the same
        // sizing as the trade detail page.
        LayoutHelper.INSTANCE.setViewHeight(root, LayoutHelper.INSTANCE.scaleByDensity(this, 45) + LayoutHelper.INSTANCE.getStatusBarHeight(this));
        initView();
    }

    private void initView() {
        title.setText("我的交易");
        back.setOnClickListener(v -> finish());

        // The order these are added in fixes each page's index, and so what a "position" value of
        // 0 to 3 opens; reordering them changes where callers land.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AllDealFragment());
        fragments.add(new SellingFragment());
        fragments.add(new SoldFragment());
        fragments.add(new BoughtFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Without the extra, the first page opens; ViewPager clamps an out-of-range value, so 7
        // would land on page 3.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
