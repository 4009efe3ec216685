package a1617wan.cynorix.combo.fragment.frgmentModel;

import a1617wan.cynorix.combo.R;
import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.activity.ShowBigPictrue;
import a1617wan.cynorix.combo.adapter.GameData_GridViewAdapter;
import a1617wan.cynorix.combo.adapter.HorizontalScrollViewAdapter;
import a1617wan.cynorix.combo.api.GameDataRequest;
import a1617wan.cynorix.combo.bean.Flag;
import a1617wan.cynorix.combo.bean.Game;
import a1617wan.cynorix.combo.bean.GameData_XQ_frg1_Info;
import a1617wan.cynorix.combo.bean.GameData_XQ_frg2_Info;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.listener.GameDataXqListener;
import a1617wan.cynorix.combo.ui.MyHorizontalScrollView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Game detail tab. It fills the info fields, the screenshot strip and the related-games grid from
 * one detail request, and it loads only once the view exists and the fragment is visible.
 */
public class MainTab01 extends LazyFragment {

    private View view;
    private boolean isPrepared;
    private TextView frg_game_xq_jx_jj_language, frg_game_xq_jx_jj_vision, frg_game_xq_jx_jj_time,
            frg_game_xq_jx_jj_type, frg_game_xq_jx_jj_size;
    private MyHorizontalScrollView frg_game_xq_jx_zj_horizontalScrollView;
    private GridView frg_game_xq_gridview;
    private GameData_GridViewAdapter gameData_gridViewAdapter;
    private ExpandableTextView expand_text_view;
    private String uid;
    List<GameData_XQ_frg2_Info> jx_bottom_info;
    List<String> list = new ArrayList<>();
    private ScrollView myScrollView;
    private HorizontalScrollViewAdapter mAdapter;

    private String id, imageurl;


    private void initUI() {
        // A missing user id becomes the empty string, and it is passed to the detail request as it
        // is.
        uid = MyApplication.Companion.getContext()
                .getSharedPreferences("a1617wan", Context.MODE_PRIVATE).getString("user_id", "");
        frg_game_xq_jx_jj_language = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_language);
        frg_game_xq_jx_jj_vision = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_vision);
        frg_game_xq_jx_jj_time = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_time);
        frg_game_xq_jx_jj_type = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_type);
        frg_game_xq_jx_jj_size = (TextView) view.findViewById(R.id.frg_game_xq_jx_jj_size);
        frg_game_xq_jx_zj_horizontalScrollView = (MyHorizontalScrollView)
                view.findViewById(R.id.frg_game_xq_jx_zj_horizontalScrollView);

        frg_game_xq_gridview = (GridView) view.findViewById(R.id.frg_game_xq_gridview);
        expand_text_view = (ExpandableTextView) view.findViewById(R.id.expand_text_view);

        // Taking focus away from the grid stops it from pulling the enclosing ScrollView down to
        // itself when it is filled.
        frg_game_xq_gridview.setFocusable(false);
        myScrollView = (ScrollView) view.findViewById(R.id.my_scrollView);
        myScrollView.smoothScrollBy(0, 0);

        frg_game_xq_jx_zj_horizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getContext(), ShowBigPictrue.class);
                intent.putExtra("position", position);
                // The cast only holds because list is created as an ArrayList and is never
                // reassigned.
                intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required. isPrepared becomes true only after onCreateView has found the
        // views, and isVisible comes from LazyFragment, so a call before either is set does
        // nothing.
        if (isPrepared && isVisible) {
            new GameDataRequest().loadGameDetail(getActivity(), id, uid, new GameDataXqListener() {
                @Override
                public void Success(GameData_XQ_frg1_Info jx_top_info, List<GameData_XQ_frg2_Info> jx_bottom_info, String images) {
                    if (getActivity() == null) return;
                    // The language label is always fixed text and never comes from the response.
                    frg_game_xq_jx_jj_language.setText("中文");
                    frg_game_xq_jx_jj_vision.setText(jx_top_info.getVersion());
                    frg_game_xq_jx_jj_time.setText(jx_top_info.getTime());
                    frg_game_xq_jx_jj_type.setText(jx_top_info.getType());
                    // The size is shown in megabytes, so a size of 120 displays as "120M".
                    frg_game_xq_jx_jj_size.setText(jx_top_info.getSize() + "M");
                    expand_text_view.setText(jx_top_info.getContent());
                    // The list is cleared before parsing so that a repeated load does not append
                    // duplicate screenshots. The adapter and the image viewer both share this
                    // list.
                    list.clear();
                    // images must be non-null here. A value shorter than two characters would make
                    // the substring below throw.
                    if (!images.equals("")) {
                        // strip the surrounding brackets, then the quotes and escape backslashes
                        String imags = images.substring(1, images.length() - 1);
                        String str = imags.replaceAll("\"", "").replaceAll("\\\\", "");

                        // StringTokenizer skips empty tokens, so "a,,b" gives two entries and not
                        // three.
                        StringTokenizer stringTokenizer = new StringTokenizer(str, ",");
                        while (stringTokenizer.hasMoreTokens()) {
                            list.add(stringTokenizer.nextToken());
                        }
                        mAdapter = new HorizontalScrollViewAdapter(getActivity(), list);

                        frg_game_xq_jx_zj_horizontalScrollView.setAdapter(mAdapter, list.size());
                        for (int i = 0; i < list.size(); i++) {
                        }
                    } else {
                        // With no screenshots, the strip is hidden instead of being shown empty.
                        frg_game_xq_jx_zj_horizontalScrollView.setVisibility(View.GONE);
                    }
                    if (jx_bottom_info != null) {
                        gameData_gridViewAdapter = new GameData_GridViewAdapter(getContext(), jx_bottom_info);
                        frg_game_xq_gridview.setAdapter(gameData_gridViewAdapter);
                        // Tapping a related game opens a new detail screen and finishes the
                        // current one, so the back button does not return through a chain of
                        // detail pages.
                        frg_game_xq_gridview.setOnItemClickListener((parent, view, position, id) -> {
                            Intent intent = new Intent(getActivity(), GamesXQActivity.class);
                            intent.putExtra("id", jx_bottom_info.get(position).getId());
                            intent.putExtra("flag", Flag.Flag_ZX);
                            Game game = new Game();
                            game.setId(jx_bottom_info.get(position).getId());
                            game.setName(jx_bottom_info.get(position).getName());
                            startActivity(intent);
                            getActivity().finish();

                        });
                    }
                }

                @Override
                public void Error(String msg) {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initUI needs the inflated view. isPrepared has to be set and id read from the host
        // activity before lazyLoad, or the first load is skipped or sends a null id.
        view = inflater.inflate(R.layout.frag_game_xq_jx, container, false);
        initUI();
        isPrepared = true;
        // The host must be a GamesXQActivity, or this cast throws.
        id = ((GamesXQActivity) getActivity()).getGid();
        lazyLoad();
        return view;
    }
}
