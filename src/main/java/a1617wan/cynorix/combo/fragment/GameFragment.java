/*
 * Hosts the game home screen: a ViewPager of three child pages, a three-tab indicator kept in step
 * with it, a search entry, and a two-button switch between two game system types. Swiping fires
 * onPageSelected and tapping a tab calls the same select method before moving the pager, so both
 * paths drive the indicator the same way. The switch buttons store "1" or "2" under
 * system_type_game in shared preferences, tell MainActivity the new type, and rebuild the pager's
 * fragments. onCreateView must run initView before selectShouyou, because initView creates the
 * editor that selectShouyou writes to.
 */
package a1617wan.cynorix.combo.fragment;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.adapter.GameFragmentAdapter;
import a1617wan.cynorix.combo.fragment.gameFragment.HotFragment;
import a1617wan.cynorix.combo.fragment.gameFragment.NewGameFragment;
import a1617wan.cynorix.combo.fragment.gameFragment.RecomFragment;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.activities.SearchActivity;
import app.cynorix.combo.util.DensityUtil;
import app.cynorix.combo.util.LoadingUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends Fragment
{

    @BindView(R.id.game_search)
    RelativeLayout search;
    @BindView(R.id.home_shouyou)
    TextView shouyou;
    @BindView(R.id.home_h5)
    TextView h5;
    @BindView(R.id.game_viewpager)
    ViewPager viewPager;
    @BindView(R.id.rem_text)
    TextView remT;
    @BindView(R.id.rem_view)
    View remV;
    @BindView(R.id.hot_text)
    TextView hotT;
    @BindView(R.id.hot_view)
    View hotV;
    @BindView(R.id.new_text)
    TextView newT;
    @BindView(R.id.new_view)
    View newV;
    @BindView(R.id.rem_layout)
    RelativeLayout remL;
    @BindView(R.id.hot_layout)
    RelativeLayout hotL;
    @BindView(R.id.new_layout)
    RelativeLayout newL;
    @BindView(R.id.base_title)
    RelativeLayout title;
    /**
     * Editor on the app-wide "a1617wan" preferences file, created in initView and used by
     * selectShouyou and selectH5.
     */
    private SharedPreferences.Editor editor;



    /**
     * Builds fresh page fragments on each call; the add order sets positions 0, 1 and 2, matching
     * onPageSelected's cases and the tab clicks.
     */
    private void initData() {
        List<Fragment>fragments = new ArrayList<Fragment>();
        fragments.add(new RecomFragment());
        fragments.add(new HotFragment());
        fragments.add(new NewGameFragment());
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        GameFragmentAdapter gameFragmentAdapter = new GameFragmentAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(gameFragmentAdapter);
    }

    private void initView() {
        editor = MyApplication.Companion.getInstance().getSharedPreferences("a1617wan", Context.MODE_PRIVATE).edit();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 2 exist, matching the three fragments; any other value
                // changes nothing.
                switch (position){
                    case 0:
                        selectRem();
                        break;
                    case 1:
                        selectHot();
                        break;
                    case 2:
                        selectNew();
                        break;
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Switching type resets the indicator to the first tab, rebuilds the pages with new
        // fragments and shows page 0. Casting getActivity requires the host to be MainActivity.
        shouyou.setOnClickListener(view -> {
            selectRem();
            selectShouyou();
            initData();
            viewPager.setCurrentItem(0);
            ((MainActivity)(getActivity())).changeSystemType("1");
        });

        // Same sequence as the other button, with type "2"; selectH5 stores the same value that
        // the activity receives.
        h5.setOnClickListener(view -> {
            selectRem();
            selectH5();
            initData();
            viewPager.setCurrentItem(0);
            ((MainActivity)(getActivity())).changeSystemType("2");
        });
        newL.setOnClickListener(view -> {
            selectNew();
            // Tab taps set the indicator first; if the page changes, setCurrentItem then fires
            // onPageSelected, which sets it again to the same tab.
            viewPager.setCurrentItem(2);
        });
        hotL.setOnClickListener(view -> {
            selectHot();
            viewPager.setCurrentItem(1);
        });
        remL.setOnClickListener(view -> {
            selectRem();
            viewPager.setCurrentItem(0);
        });
        search.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });

    }

    /**
     * Marks h5 selected and shouyou unselected. apply writes the preference asynchronously, which
     * is enough because nothing here reads it back.
     */
    private void selectH5() {
        h5.setBackground(getResources().getDrawable(R.drawable.tabrightselect));
        h5.setTextColor(getResources().getColor(R.color.white));
        shouyou.setTextColor(getResources().getColor(R.color.colorPrimary));
        shouyou.setBackground(getResources().getDrawable(R.drawable.tableft));
        editor.putString("system_type_game","2");
        editor.apply();
    }

    /**
     * Each select method colours exactly one label with colorPrimary and shows its underline,
     * resetting the other two to black and hidden.
     */
    private void selectHot() {
        remT.setTextColor(getResources().getColor(R.color.black));
        remV.setVisibility(View.GONE);
        hotT.setTextColor(getResources().getColor(R.color.colorPrimary));
        hotV.setVisibility(View.VISIBLE);
        newT.setTextColor(getResources().getColor(R.color.black));
        newV.setVisibility(View.GONE);
    }

    private void selectNew() {
        remT.setTextColor(getResources().getColor(R.color.black));
        remV.setVisibility(View.GONE);
        hotT.setTextColor(getResources().getColor(R.color.black));
        hotV.setVisibility(View.GONE);
        newT.setTextColor(getResources().getColor(R.color.colorPrimary));
        newV.setVisibility(View.VISIBLE);
    }

    private void selectRem() {
        remT.setTextColor(getResources().getColor(R.color.colorPrimary));
        remV.setVisibility(View.VISIBLE);
        hotT.setTextColor(getResources().getColor(R.color.black));
        hotV.setVisibility(View.GONE);
        newT.setTextColor(getResources().getColor(R.color.black));
        newV.setVisibility(View.GONE);
    }

    /**
     * Mirror of selectH5 for the first type, storing "1".
     */
    private void selectShouyou() {
        shouyou.setBackground(getResources().getDrawable(R.drawable.tableftselect));
        shouyou.setTextColor(getResources().getColor(R.color.white));
        h5.setTextColor(getResources().getColor(R.color.colorPrimary));
        h5.setBackground(getResources().getDrawable(R.drawable.tabright));
        editor.putString("system_type_game","1");
        editor.apply();

    }

    /**
     * Leaves all three tabs unselected.
     */
    private void selectSort() {
        remT.setTextColor(getResources().getColor(R.color.black));
        remV.setVisibility(View.GONE);
        hotT.setTextColor(getResources().getColor(R.color.black));
        hotV.setVisibility(View.GONE);
        newT.setTextColor(getResources().getColor(R.color.black));
        newV.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_game, container, false);
        ButterKnife.bind(this,view);
        // The title height is the status bar height plus DensityUtil.scaleForDensity of 132, so
        // the bar grows with the status bar.
        ViewGroup.LayoutParams params = title.getLayoutParams();
        params.height = LoadingUtil.getStatusBarHeight(getContext())+ DensityUtil.scaleForDensity(getContext(),132);
        title.setLayoutParams(params);


        initView();
        initData();
        // Every creation resets the stored type to "1", whatever was saved before.
        selectShouyou();

        return view;
    }


}
