/*
 * Shows one game's details, screenshots and related games inside the host GamesXQActivity.
 * onCreateView inflates the layout, finds the views and the stored user id in initUI, marks the
 * fragment prepared, takes the game id from the host and calls lazyLoad. lazyLoad only requests
 * data while the fragment is both prepared and visible. The detail callback fills the text fields
 * and splits the image string into the shared screenshots list, which feeds both the horizontal
 * strip and its click handler. It also fills the related-games grid, whose clicks open a new
 * detail screen and close this one.
 */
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

public class MainTab01 extends LazyFragment {

    private View view;
    /**
     * Set true only after onCreateView has found the views, so lazyLoad never touches them before
     * they exist.
     */
    private boolean isPrepared;
    private TextView languageText, versionText, timeText,
            typeText, sizeText;
    private MyHorizontalScrollView screenshotStrip;
    private GridView relatedGamesGrid;
    private GameData_GridViewAdapter relatedGamesAdapter;
    private ExpandableTextView descriptionText;
    private String uid;
    List<GameData_XQ_frg2_Info> relatedGames;
    /**
     * Shared by the parsing in lazyLoad and the strip's click listener, which hands the current
     * contents to the full-size picture screen.
     */
    List<String> screenshots = new ArrayList<>();
    private ScrollView myScrollView;
    private HorizontalScrollViewAdapter mAdapter;

    private String id, imageurl;


    private void initUI() {
        // The user id stored under user_id, or an empty string when none is saved; it is sent with
        // the detail request.
        uid = MyApplication.Companion.getContext()
                .getSharedPreferences("a1617wan", Context.MODE_PRIVATE).getString("user_id", "");
        languageText = view.findViewById(R.id.frg_game_xq_jx_jj_language);
        versionText = view.findViewById(R.id.frg_game_xq_jx_jj_vision);
        timeText = view.findViewById(R.id.frg_game_xq_jx_jj_time);
        typeText = view.findViewById(R.id.frg_game_xq_jx_jj_type);
        sizeText = view.findViewById(R.id.frg_game_xq_jx_jj_size);
        screenshotStrip = view.findViewById(R.id.frg_game_xq_jx_zj_horizontalScrollView);

        relatedGamesGrid = view.findViewById(R.id.frg_game_xq_gridview);
        descriptionText = view.findViewById(R.id.expand_text_view);

        // Keeps the grid from taking focus, which would otherwise make the enclosing ScrollView
        // jump to it.
        relatedGamesGrid.setFocusable(false);
        myScrollView = view.findViewById(R.id.my_scrollView);
        myScrollView.smoothScrollBy(0, 0);

        screenshotStrip.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getContext(), ShowBigPictrue.class);
                intent.putExtra("position", position);
                // The cast only holds because screenshots is created as an ArrayList and is never
                // reassigned.
                intent.putStringArrayListExtra("list", (ArrayList<String>) screenshots);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            new GameDataRequest().loadGameDetail(getActivity(), id, uid, new GameDataXqListener() {
                @Override
                public void Success(GameData_XQ_frg1_Info detail, List<GameData_XQ_frg2_Info> relatedGames, String images) {
                    // The reply can arrive after the fragment has left its activity; returning
                    // then avoids updating views that no longer belong to one.
                    if (getActivity() == null) return;
                    languageText.setText("中文");
                    versionText.setText(detail.getVersion());
                    timeText.setText(detail.getTime());
                    typeText.setText(detail.getType());
                    // The size is shown with an M suffix, so a size of 120 appears as 120M.
                    sizeText.setText(detail.getSize() + "M");
                    descriptionText.setText(detail.getContent());
                    // Clearing instead of replacing keeps the same ArrayList that the click
                    // listener casts, and stops a repeated load from appending duplicates.
                    screenshots.clear();
                    if (!images.equals("")) {
                        // strip the surrounding brackets, then the quotes and escape backslashes
                        String unbracketed = images.substring(1, images.length() - 1);
                        // For example, ["a.jpg","b\/c.jpg"] loses its brackets, then its quotes
                        // and backslashes, giving a.jpg,b/c.jpg, which the tokenizer splits into
                        // a.jpg and b/c.jpg.
                        String str = unbracketed.replaceAll("\"", "").replaceAll("\\\\", "");

                        // StringTokenizer skips empty tokens, so an input of [] leaves the list
                        // empty and doubled commas add no blank entries.
                        StringTokenizer stringTokenizer = new StringTokenizer(str, ",");
                        while (stringTokenizer.hasMoreTokens()) {
                            screenshots.add(stringTokenizer.nextToken());
                        }
                        mAdapter = new HorizontalScrollViewAdapter(getActivity(), screenshots);

                        screenshotStrip.setAdapter(mAdapter, screenshots.size());
                        for (int i = 0; i < screenshots.size(); i++) {
                        }
                    } else {
                        // With no images the strip is hidden rather than left empty.
                        screenshotStrip.setVisibility(View.GONE);
                    }
                    if (relatedGames != null) {
                        relatedGamesAdapter = new GameData_GridViewAdapter(getContext(), relatedGames);
                        relatedGamesGrid.setAdapter(relatedGamesAdapter);
                        relatedGamesGrid.setOnItemClickListener((parent, view, position, id) -> {
                            Intent intent = new Intent(getActivity(), GamesXQActivity.class);
                            // The clicked game's id and Flag_ZX are passed, then finish() closes
                            // this screen so the new detail screen takes its place instead of
                            // stacking on top of it.
                            intent.putExtra("id", relatedGames.get(position).getId());
                            intent.putExtra("flag", Flag.Flag_ZX);
                            Game game = new Game();
                            game.setId(relatedGames.get(position).getId());
                            game.setName(relatedGames.get(position).getName());
                            startActivity(intent);
                            getActivity().finish();

                        });
                    }
                }

                // Failures are ignored, so the views keep whatever the layout gave them.
                @Override
                public void Error(String msg) {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_game_xq_jx, container, false);
        initUI();
        // Marked prepared only after initUI, and the id is read before lazyLoad, because the
        // request needs both the views and the game id; the cast means any host other than
        // GamesXQActivity throws ClassCastException.
        isPrepared = true;
        id = ((GamesXQActivity) getActivity()).getGid();
        lazyLoad();
        return view;
    }
}
