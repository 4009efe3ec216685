/*
 * Robolectric tests that drive the app's game screens end to end: home and category lists, search
 * with its history, game detail with gifts, servers and favourites, the H5 player, new games,
 * ranking, topics and the game tab fragments. The static helpers poll the main looper until a
 * condition holds, walk view trees, fetch list rows, and wait for started activities or toasts, so
 * every test expresses waits as conditions rather than fixed delays. Login state is shared through
 * the app's shared preferences, written by login before any screen that reads it is built. Tests
 * that override a server reply with backend.answer keep the returned Runnable, run it before
 * answering the same key again, and run the latest ones in finally.
 */
package a1617wan.cynorix.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.activity.NewGamesActivity;
import a1617wan.cynorix.combo.activity.NewsXqActivity;
import a1617wan.cynorix.combo.activity.RankActivity;
import a1617wan.cynorix.combo.activity.ShowBigPictrue;
import a1617wan.cynorix.combo.activity.TipActivity;
import a1617wan.cynorix.combo.activity.X5_Activity;
import a1617wan.cynorix.combo.adapter.ShouyouAdapter;
import a1617wan.cynorix.combo.bean.GameBean;
import a1617wan.cynorix.combo.fragment.GameFragment;
import a1617wan.cynorix.combo.fragment.frgmentModel.FragmentAdapter;
import a1617wan.cynorix.combo.fragment.gameFragment.H51Fragment;
import a1617wan.cynorix.combo.fragment.gameFragment.Shouyou1Fragment;
import a1617wan.cynorix.combo.kotlin.MyApplication;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.activities.SearchActivity;
import a1617wan.cynorix.combo.kotlin.activities.SearchArrActivity;
import a1617wan.cynorix.combo.kotlin.adapters.GameViewPagerAdapter;
import a1617wan.cynorix.combo.kotlin.adapters.HomeBottomListAdapter;
import a1617wan.cynorix.combo.kotlin.adapters.SearchAdapter;
import a1617wan.cynorix.combo.kotlin.adapters.SortListAdapter;
import a1617wan.cynorix.combo.kotlin.beans.Game;
import a1617wan.cynorix.combo.kotlin.beans.Sort;
import a1617wan.cynorix.combo.kotlin.beans.Text;
import a1617wan.cynorix.combo.kotlin.callback.SortListCallback;
import a1617wan.cynorix.combo.kotlin.fragments.SortFragment;
import a1617wan.cynorix.combo.kotlin.impls.GameImpl;
import app.cynorix.combo.util.AutoScrollListView;
import app.cynorix.combo.util.ScaleView;
import okhttp3.Request;

/** Game jobs: lists beyond the first screen, search, game detail, H5 player, new games, ranking, topics, game tab. */
public class GameTest extends AppTestBase {

    /**
     * Stores the user id under user_id with commit, which writes synchronously, so an activity set
     * up on the next line already sees it; tests use 10001 as a known user and 99999 as an unknown
     * one.
     */
    static void login(String uid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("a1617wan", Context.MODE_PRIVATE).edit()
                .putString("user_id", uid).commit();
    }

    /** Idles the main looper with the clock running (layouts, animations) until the condition holds. */
    static void settle(java.util.function.BooleanSupplier condition) {
        // The limit is wall-clock time of 30 seconds, not looper time; the condition is checked
        // before each round, so a condition already true returns without advancing the looper at
        // all.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round advances the paused main looper clock by 100 ms, running posted and
            // delayed tasks, then sleeps 20 ms of real time so background threads such as network
            // calls can deliver their results to the looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep becomes a test failure instead of being swallowed, which
                // would leave the loop spinning until the deadline.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Collects depth-first in pre-order: the root first, then each child subtree in index order,
     * so find returns the first match in that order.
     */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /**
     * Returns null when nothing matches; callers inside settle rely on that null to keep polling.
     */
    static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        for (T v : all(root, type)) if (test.test(v)) return v;
        return null;
    }

    /**
     * The id must name a TextView in the subtree; a missing view gives a NullPointerException and
     * another view type a ClassCastException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scrolling comes first because a RecyclerView only has holders for laid-out positions; the
     * wait then covers the layout pass that binds the row.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * No scrolling is done, and getChildAt counts from the first visible row, so the index equals
     * the adapter position only while the list sits at its top and the row is already on screen.
     */
    static View row(ListView list, int position) {
        settle(() -> list.getAdapter() != null && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /**
     * The one-element array lets the lambda hand the intent out; getNextStartedActivity removes it
     * from the queue, so successive calls see successive starts, and the assertion compares the
     * target class name.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Only the most recent toast counts, and its text must match exactly, so an earlier toast with
     * the same text cannot satisfy a later wait once another toast has followed it.
     */
    static void toast(String expected) {
        settle(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The three permissions are granted on the application before setupActivity runs create, start
     * and resume on the main screen.
     */
    static MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** The first bottom list (popular) of the first home top tab, once filled. */
    static RecyclerView homeList(MainActivity main) {
        // The page is searched once, not polled, so the home top tab titled 精品·手机网游 must exist
        // right after setup; only the list inside it is awaited, identified by view type 3 at
        // position 0.
        RecyclerView[] list = new RecyclerView[1];
        View page = find(main.findViewById(R.id.viewpager), ViewGroup.class, v -> v.getId() == R.id.root
                && v.findViewById(R.id.chosen_title) != null && text(v, R.id.chosen_title).equals("精品·手机网游"));
        settle(() -> (list[0] = find(page, RecyclerView.class, rv -> rv.getId() == R.id.recyclerView
                && rv.getAdapter() != null && rv.getAdapter().getItemViewType(0) == 3)) != null);
        return list[0];
    }

    /**
     * Waits for the idle state first so a new load-more is not issued while an earlier refresh or
     * load is still running.
     */
    static void loadMore(SmartRefreshLayout refresh) {
        settle(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
    }

    @Test
    public void homeAndCategoryListsLoadMoreAndAReconnectReloadsTheChosenCategory() {
        MainActivity main = main();
        RecyclerView list = homeList(main);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Each load-more grows the popular list from 4 to 8 to 11 rows; the third finds nothing
        // and shows 没有更多了, and the last row, index 10, is checked by name.
        assertEquals(4, list.getAdapter().getItemCount());
        loadMore(refresh);
        settle(() -> list.getAdapter().getItemCount() == 8);
        loadMore(refresh);
        settle(() -> list.getAdapter().getItemCount() == 11);
        loadMore(refresh);
        toast("没有更多了");
        assertEquals("星辰传说", text(row(list, 10), R.id.name));

        // After the right-hand list first settles, the third category (position 2) is chosen; the
        // wait also requires a layout manager other than GridLayoutManager before the first game
        // is read.
        View sort = sortTab(main);
        RecyclerView right = sort.findViewById(R.id.right);
        SmartRefreshLayout sortRefresh = sort.findViewById(R.id.root);
        settle(() -> right.getAdapter() != null && sortRefresh.getState() == RefreshState.None);
        row((RecyclerView) sort.findViewById(R.id.sort_recyclerview), 2).performClick();
        settle(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 4
                && !(right.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager));
        assertEquals("龙之谷online", text(row(right, 0), R.id.name));
        loadMore(sortRefresh);
        toast("没有更多了");

        // Clearing the adapter means its reappearance can only come from a reload; the
        // connectivity broadcast must refetch the chosen category, so its first game is still
        // 龙之谷online.
        settle(() -> sortRefresh.getState() == RefreshState.None);
        right.setAdapter(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(() -> right.getAdapter() != null && sortRefresh.getState() == RefreshState.None);
        assertEquals("龙之谷online", text(row(right, 0), R.id.name));
    }

    /** Opens the categories tab of the main screen and gives its view. */
    static View sortTab(MainActivity main) {
        // Clicking the bottom sort tab creates the fragment; the view is taken from the first
        // SortFragment the manager holds, and get throws NoSuchElementException if there is none.
        main.findViewById(R.id.sort).performClick();
        settle(() -> main.findViewById(R.id.sort_recyclerview) != null);
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SortFragment).findFirst().get().getView();
    }

    @Test
    public void categoriesShowWhatTheServerGivesAndEndLoadingWithoutAReply() {
        // Categories come back with no data, and the games reply holds one game, gid 101, with
        // page 2 beyond max_p 1.
        Runnable sorts = backend.answer("app.fenlei", "{\"code\":1}");
        Runnable games = backend.answer("app.fenlei_game", "{\"code\":1,\"data\":[{\"gid\":\"101\"}],\"p\":2,\"max_p\":1}");
        try {
            MainActivity main = main();
            View sort = sortTab(main);
            RecyclerView right = sort.findViewById(R.id.right);
            SmartRefreshLayout sortRefresh = sort.findViewById(R.id.root);
            settle(() -> right.getAdapter() != null && sortRefresh.getState() == RefreshState.None);
            // Clicking image2 and then image1 must open the detail screen for that single game, id
            // 101.
            sort.findViewById(R.id.image2).performClick();
            sort.findViewById(R.id.image1).performClick();
            assertEquals("101", next(main, GamesXQActivity.class).getStringExtra("id"));

            // With a null reply for the games list, a pull-to-refresh must still end in the idle
            // state with a SortListAdapter installed.
            games.run();
            games = backend.answer("app.fenlei_game", null);
            sortRefresh.autoRefresh();
            settle(() -> right.getAdapter() instanceof SortListAdapter && sortRefresh.getState() == RefreshState.None);
            // With a null reply for categories, GameImpl.sort must report through error; the wait
            // ends once any message arrives, and onSortList is left empty.
            sorts.run();
            sorts = backend.answer("app.fenlei", null);
            String[] error = new String[1];
            new GameImpl().sort(new SortListCallback() {
                @Override
                public void onSortList(List<Sort> list) {
                }

                @Override
                public void error(String message) {
                    error[0] = message;
                }
            });
            settle(() -> error[0] != null);
        } finally {
            // Restores whichever answers were set last, even when an assertion above failed.
            sorts.run();
            games.run();
        }
    }

    @Test
    public void recycledGameRowsShowOnlyTheirOwnTags() {
        // A row bound first to a game with three tags and then to one with one tag must show just
        // 休闲 and hide bq2 and bq3, so no tag survives recycling.
        Game three = new Game();
        three.setBiaoqian(Arrays.asList("动作", "热血", "经典"));
        Game one = new Game();
        one.setBiaoqian(Arrays.asList("休闲"));
        List<Game> games = Arrays.asList(three, one);
        Context context = RuntimeEnvironment.getApplication();
        for (RecyclerView.Adapter adapter : Arrays.<RecyclerView.Adapter>asList(new SearchAdapter(R.layout.frag_home_game_item, games),
                new SortListAdapter(R.layout.frag_sort_game_item, games), new GameViewPagerAdapter(context, games),
                new HomeBottomListAdapter(games))) {
            // Every adapter gets a FrameLayout parent and view type 0, and the same holder is
            // bound to position 0 and then position 1.
            RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
            adapter.bindViewHolder(row, 0);
            adapter.bindViewHolder(row, 1);
            assertEquals("休闲", text(row.itemView, R.id.bq1));
            assertEquals(View.GONE, row.itemView.findViewById(R.id.bq2).getVisibility());
            assertEquals(View.GONE, row.itemView.findViewById(R.id.bq3).getVisibility());
        }
    }

    @Test
    public void searchKeepsHistoryNewestFirstAndOpensTheResults() {
        // Stored history rows are deleted so the history starts empty and the expected order
        // depends only on this test.
        LitePal.deleteAll(Text.class);
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = c.get();
        RecyclerView hot = search.findViewById(R.id.hot);
        settle(() -> hot.getVisibility() == View.VISIBLE);
        assertEquals("星辰传说", text(row(hot, 0), R.id.text));
        EditText edit = search.findViewById(R.id.edittext);
        // Searching 仙侠, 三国 and 仙侠 again leaves the history as 仙侠, 三国: a repeated word moves to the
        // front instead of appearing twice, and each search starts the results screen with that
        // word.
        for (String word : Arrays.asList("仙侠", "三国", "仙侠")) {
            edit.setText(word);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(word, next(search, SearchArrActivity.class).getStringExtra("text"));
        }
        // Pausing and resuming lets the screen show the history written by the searches above.
        c.pause().resume();
        RecyclerView history = search.findViewById(R.id.history);
        assertEquals(Arrays.asList("仙侠", "三国"), search.getHistoryList());
        // A long click on row 1 (三国) deletes only that entry; a click on row 0 opens the results
        // for 仙侠, and the delete button hides the whole history list.
        row(history, 1).findViewById(R.id.text).performLongClick();
        assertEquals(Arrays.asList("仙侠"), search.getHistoryList());
        row(history, 0).findViewById(R.id.text).performClick();
        Intent results = next(search, SearchArrActivity.class);
        search.findViewById(R.id.delete).performClick();
        assertEquals(View.GONE, history.getVisibility());

        // The results screen is built from the intent captured above; the search for 仙侠 gives 2
        // games, and the first opens the detail for id 104.
        SearchArrActivity arr = Robolectric.buildActivity(SearchArrActivity.class, results).setup().get();
        RecyclerView found = arr.findViewById(R.id.detailed_listView);
        settle(() -> found.getAdapter() != null);
        assertEquals(2, found.getAdapter().getItemCount());
        row(found, 0).findViewById(R.id.root).performClick();
        assertEquals("104", next(arr, GamesXQActivity.class).getStringExtra("id"));
    }

    @Test
    public void searchWithoutMatchesOrTextShowsNothing() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        EditText edit = search.findViewById(R.id.edittext);
        // Text of spaces only starts no search.
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());

        // A word with no match still installs an adapter, but it has zero rows and the refresh
        // indicator is not left running.
        Intent none = new Intent().putExtra("text", "不存在的游戏");
        SearchArrActivity arr = Robolectric.buildActivity(SearchArrActivity.class, none.setClass(search, SearchArrActivity.class)).setup().get();
        RecyclerView found = arr.findViewById(R.id.detailed_listView);
        settle(() -> found.getAdapter() != null);
        assertEquals(0, found.getAdapter().getItemCount());
        assertTrue(!((SmartRefreshLayout) arr.findViewById(R.id.root)).isRefreshing());
    }

    @Test
    public void searchScreensEndTheirLoadingWhenTheServerHasNothing() {
        // The hot list comes back without data and the search reply has code 0; its message must
        // be toasted and the results refresh must end.
        Runnable hot = backend.answer("app.hot_so", "{\"code\":1}");
        Runnable found = backend.answer("app.search_info", "{\"code\":0,\"message\":\"查询失败\"}");
        try {
            SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
            Intent text = new Intent(search, SearchArrActivity.class).putExtra("text", "仙侠");
            SearchArrActivity arr = Robolectric.buildActivity(SearchArrActivity.class, text).setup().get();
            toast("查询失败");
            settle(() -> ((SmartRefreshLayout) arr.findViewById(R.id.root)).getState() == RefreshState.None);
        } finally {
            hot.run();
            found.run();
        }
    }

    /**
     * Waits until the game name is filled, which marks the detail reply as applied.
     */
    static GamesXQActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamesXQActivity.class).putExtra("id", id);
        GamesXQActivity xq = Robolectric.buildActivity(GamesXQActivity.class, intent).setup().get();
        settle(() -> text(xq, R.id.tv_game_name).length() > 0);
        return xq;
    }

    @Test
    public void gameDetailShowsItsTabsClaimsAGiftAndKeepsTheFavourite() {
        login("10001");
        GamesXQActivity xq = detail("101");
        assertEquals("50M", text(xq, R.id.tv_game_size));
        assertEquals("充值返利10%", text(xq, R.id.game_fanli));
        // Version and the 3-item grid are awaited separately because they fill in after the name
        // does.
        settle(() -> text(xq, R.id.frg_game_xq_jx_jj_vision).equals("1.0.3"));
        settle(() -> ((android.widget.GridView) xq.findViewById(R.id.frg_game_xq_gridview)).getAdapter().getCount() == 3);
        // The first child of the horizontal scroll view holds the screenshots; tapping index 1
        // opens the viewer on page 1 of 3, and a ScaleView on it must be zoomable.
        ViewGroup shots = (ViewGroup) ((ViewGroup) xq.findViewById(R.id.frg_game_xq_jx_zj_horizontalScrollView)).getChildAt(0);
        shots.getChildAt(1).performClick();
        ShowBigPictrue big = Robolectric.buildActivity(ShowBigPictrue.class, next(xq, ShowBigPictrue.class)).setup().get();
        ViewPager pictures = big.findViewById(R.id.viewPager_show_bigPic);
        assertEquals(3, pictures.getAdapter().getCount());
        assertEquals(1, pictures.getCurrentItem());
        assertTrue(new ScaleView(big).isZoomable());

        // The second tab shows gifts; claiming the first puts its key on the clipboard and toasts
        // it.
        xq.findViewById(R.id.id_tab02).performClick();
        View gift = row((ListView) xq.findViewById(R.id.list_gift), 0);
        assertEquals("新手礼包", text(gift, R.id.game_gift_name));
        assertEquals("100%", text(gift, R.id.game_gift_percent));
        gift.findViewById(R.id.game_gift_get).performClick();
        toast("礼包key  GIFT201-0  已经复制到剪贴板");

        ((ViewPager) xq.findViewById(R.id.id_viewpager)).setCurrentItem(2, false);
        // The third page lists servers; it is selected without animation so the tab line is
        // checked at its final place.
        assertEquals("双线一服", text(row((ListView) xq.findViewById(R.id.game_xq_server_list), 0), R.id.game_xq_server_server));
        // The tab line is a third of the screen wide and its left margin is the page index times
        // that third, computed as 2 * width / 3; on a 480-pixel screen that is a width of 160 and
        // a margin of 320.
        View line = xq.findViewById(R.id.id_tab_line);
        int width = xq.getResources().getDisplayMetrics().widthPixels;
        assertEquals(2 * width / 3, ((LinearLayout.LayoutParams) line.getLayoutParams()).leftMargin);
        assertEquals(width / 3, line.getLayoutParams().width);

        // Sharing logs the game under the ShareAction tag; the first collect toasts 收藏成功, and a
        // fresh detail screen for the same game then toasts 已取消收藏, so the favourite outlives the
        // activity.
        xq.findViewById(R.id.game_xq_share).performClick();
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.contains("gid=101, title=星辰传说"));
        xq.findViewById(R.id.game_xq_collect).performClick();
        toast("收藏成功");
        GamesXQActivity again = detail("101");
        again.findViewById(R.id.game_xq_collect).performClick();
        toast("已取消收藏");
    }

    @Test
    public void detailGatesAndAGameWithoutGiftsOrServers() {
        // Game 112 shown without a login: start is visible and btn_start gone, start and collect
        // each lead to the login screen, and the gift tab toasts 暂无礼包 with an empty list.
        GamesXQActivity xq = detail("112");
        assertEquals(View.VISIBLE, xq.findViewById(R.id.start).getVisibility());
        assertEquals(View.GONE, xq.findViewById(R.id.btn_start).getVisibility());
        xq.findViewById(R.id.start).performClick();
        next(xq, LoginActivity.class);
        xq.findViewById(R.id.game_xq_collect).performClick();
        next(xq, LoginActivity.class);
        xq.findViewById(R.id.id_tab02).performClick();
        toast("暂无礼包");
        assertEquals(0, ((ListView) xq.findViewById(R.id.list_gift)).getAdapter().getCount());

        // With user id 99999 stored, collecting on game 101 still ends in the 请先登录 toast.
        login("99999");
        detail("101").findViewById(R.id.game_xq_collect).performClick();
        toast("请先登录");
    }

    @Test
    public void newsTickerFollowsItsAdapterAndStaysStopped() {
        // Adding to the adapter after it is set raises the ticker's count from 40 to 41; once
        // stopped, four seconds of looper time and two computeScroll calls leave it on its first
        // row.
        Activity activity = Robolectric.setupActivity(Activity.class);
        AutoScrollListView ticker = new AutoScrollListView(activity);
        ArrayAdapter<String> titles = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(Collections.nCopies(40, "a")));
        ticker.setAdapter(titles);
        activity.setContentView(ticker);
        titles.add("c");
        assertEquals(41, ticker.getCount());
        ticker.stopAutoScroll();
        ticker.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ticker.computeScroll();
        assertEquals(0, ticker.getFirstVisiblePosition());
    }

    @Test
    public void detailButtonsWaitForTheGameAndItsTabsForTheScreen() throws InterruptedException {
        // The screen is set up inside offline, so no game data is shown; clicking the four buttons
        // then must start no activity.
        login("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamesXQActivity.class).putExtra("id", "101");
        GamesXQActivity[] xq = new GamesXQActivity[1];
        offline(() -> xq[0] = Robolectric.buildActivity(GamesXQActivity.class, intent).setup().get());
        for (int id : new int[] {R.id.start, R.id.btn_start, R.id.game_xq_share, R.id.game_xq_collect}) {
            xq[0].findViewById(id).performClick();
        }
        assertNull(shadowOf(xq[0]).getNextStartedActivity());

        // The second instance opens the gift and server tabs, each of which starts a request.
        ActivityController<GamesXQActivity> left = Robolectric.buildActivity(GamesXQActivity.class, intent).setup();
        left.get().findViewById(R.id.id_tab02).performClick();
        left.get().findViewById(R.id.id_tab03).performClick();
        while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) Thread.sleep(20);
        // The loop above waits on real time until OkHttp's dispatcher has no running calls, so
        // their replies are queued on the main looper; destroying first and idling afterwards
        // makes those replies run against a destroyed screen, and the test passes only if none of
        // them throws.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bigPicturesSurviveARecreate() {
        // Page 1 of two picture addresses must still be the current page after the activity is
        // recreated.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigPictrue.class).putExtra("position", 1)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("http://a.example/1.png", "http://a.example/2.png")));
        ShowBigPictrue big = Robolectric.buildActivity(ShowBigPictrue.class, intent).setup().recreate().get();
        assertEquals(1, ((ViewPager) big.findViewById(R.id.viewPager_show_bigPic)).getCurrentItem());
    }

    static String fetch(String url) throws Exception {
        // Executes synchronously on the calling thread through the app's shared client and reads
        // the whole body as a string.
        return MyApplication.Companion.getClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void playButtonOpensTheH5PlayerForTheUser() throws Exception {
        // For user 10001 the play button opens the H5 player with gid 104, and the web view's
        // address carries both gid and uid.
        login("10001");
        GamesXQActivity xq = detail("104");
        xq.findViewById(R.id.start).performClick();
        Intent play = next(xq, X5_Activity.class);
        assertEquals("104", play.getStringExtra("gid"));
        X5_Activity x5 = Robolectric.buildActivity(X5_Activity.class, play).setup().get();
        String url = ((com.tencent.smtt.sdk.WebView) x5.findViewById(R.id.my_web_view)).getUrl();
        assertEquals("https://www.game-portal.example/?ct=h5login&gid=104&uid=10001&type=1", url);
        // The page served at that address names the game and the player; with the uid removed it
        // asks the user to log in.
        String page = fetch(url);
        assertTrue(page, page.contains("仙侠奇缘") && page.contains("老玩家（10001）"));
        assertTrue(fetch(url.replace("10001", "")).contains("请先登录"));
    }

    @Test
    public void newGamesAndTheRankingFromTheHomeFunctionBar() {
        // The new-games list holds 5 rows: row 0 carries the first three games side by side, and
        // row 4 is a single game.
        NewGamesActivity fresh = Robolectric.setupActivity(NewGamesActivity.class);
        RecyclerView coming = fresh.findViewById(R.id.rv_list);
        settle(() -> coming.getAdapter().getItemCount() == 5);
        View top = row(coming, 0);
        assertEquals(Arrays.asList("龙之谷online", "仙侠奇缘", "魔域战记"),
                Arrays.asList(text(top, R.id.name1), text(top, R.id.name2), text(top, R.id.name3)));
        assertEquals("剑侠情缘", text(row(coming, 4), R.id.game_name));

        MainActivity main = main();
        // The fun3 entry in the first home row opens the ranking, which has 9 rows; row 0 holds
        // the top names and clicking row 2 opens game 109.
        row(homeList(main), 0).findViewById(R.id.fun3).performClick();
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, next(main, RankActivity.class)).setup().get();
        RecyclerView rows = rank.findViewById(R.id.rv_list);
        settle(() -> rows.getAdapter().getItemCount() == 9);
        assertEquals("剑侠情缘", text(row(rows, 0), R.id.name1));
        assertEquals("武林外传", text(row(rows, 2), R.id.game_name));
        row(rows, 2).findViewById(R.id.frag_home_game).performClick();
        assertEquals("109", next(rank, GamesXQActivity.class).getStringExtra("id"));
    }

    @Test
    public void topicsOpenTheirArticle() throws Exception {
        // Four topics are listed; clicking the first opens the article screen, whose loaded
        // address serves that topic's heading, while id 99 in its place gives 资讯不存在.
        TipActivity tips = Robolectric.setupActivity(TipActivity.class);
        RecyclerView list = tips.findViewById(R.id.home_fct_zt_recyclerView);
        settle(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("冬季角色扮演游戏推荐", text(first, R.id.home_frg_zt_item_title));
        first.findViewById(R.id.home_fct_zt_item).performClick();
        NewsXqActivity news = Robolectric.buildActivity(NewsXqActivity.class, next(tips, NewsXqActivity.class)).setup().get();
        String url = shadowOf((android.webkit.WebView) news.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(fetch(url).contains("<h1>冬季角色扮演游戏推荐</h1>"));
        assertTrue(fetch(url.replace("id=11", "id=99")).contains("资讯不存在"));
    }

    @Test
    public void gameTabFragmentsShowTheirListsWhenHosted() {
        // The game fragment is hosted in the main content; its list first has 9 games, and the H5
        // button switches the type to "2" with 3 games.
        MainActivity main = main();
        GameFragment games = new GameFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.content, games).commitNow();
        settle(() -> find(games.getView(), ListView.class, l -> l.getAdapter() != null && l.getAdapter().getCount() == 9) != null);
        games.getView().findViewById(R.id.home_h5).performClick();
        assertEquals("2", main.getType());
        settle(() -> find(games.getView(), ListView.class, l -> l.getAdapter() != null && l.getAdapter().getCount() == 3) != null);

        ViewPager pager = new ViewPager(main);
        // A generated id gives the pager a view id under which the fragment manager can place its
        // pages.
        pager.setId(View.generateViewId());
        ((ViewGroup) main.findViewById(R.id.content)).addView(pager);
        pager.setAdapter(new FragmentAdapter(main.getSupportFragmentManager(),
                Arrays.asList(new Shouyou1Fragment(1), new H51Fragment(1))));
        // The first page shows 3 games; after moving to the second page, that page's list shows 1.
        settle(() -> find(pager, ListView.class, l -> l.getAdapter() != null && l.getAdapter().getCount() == 3) != null);
        pager.setCurrentItem(1);
        settle(() -> find(pager, ListView.class, l -> l.getAdapter() != null && l.getAdapter().getCount() == 1) != null);
    }

    @Test
    public void gameTabListsStayConsistentWhileTheyReload() {
        MainActivity main = main();
        GameFragment games = new GameFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.content, games).commitNow();
        // Each of the three pages is selected without animation, then its fragment view and first
        // rows are awaited before the count is recorded.
        ViewPager pager = games.getView().findViewById(R.id.game_viewpager);
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            androidx.fragment.app.Fragment page = ((FragmentAdapter) pager.getAdapter()).getItem(i);
            settle(() -> page.getView() != null);
            ListView list = page.getView().findViewById(R.id.h5_recycler);
            settle(() -> list.getAdapter() != null && list.getChildCount() > 0);
            int shown = list.getAdapter().getCount();
            // Marking the page visible again and scrolling by one list height must leave the count
            // unchanged, so a repeated load does not add rows twice.
            page.setUserVisibleHint(true);
            list.scrollListBy(list.getHeight());
            settle(() -> list.getAdapter().getCount() == shown);
            // A visible hint while offline must toast 网络连接失败, and scrolling afterwards must not
            // fail.
            offline(() -> page.setUserVisibleHint(true));
            toast("网络连接失败");
            // The toast is cleared because toast() checks only the latest one, and the next page's
            // wait would otherwise pass at once on this one.
            ShadowToast.reset();
            list.scrollListBy(list.getHeight());
        }
    }

    @Test
    public void categoryPagesSurviveARecreateAndLeavingAndShowEveryRowsTags() {
        // Both fragments are tagged so they can be found again after recreate; the H5 one shows 1
        // game once marked visible after the restore.
        ActivityController<androidx.fragment.app.FragmentActivity> c = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new H51Fragment(1), "h5")
                .add(android.R.id.content, new Shouyou1Fragment(1), "shouyou").commitNow();
        c.recreate();
        H51Fragment h5 = (H51Fragment) c.get().getSupportFragmentManager().findFragmentByTag("h5");
        h5.setUserVisibleHint(true);
        settle(() -> find(h5.getView(), ListView.class, l -> l.getAdapter() != null && l.getAdapter().getCount() == 1) != null);
        // After removal the fragment is marked visible again; waiting for the running calls to end
        // and then idling delivers their replies to a fragment that has no view, which must not
        // throw.
        c.get().getSupportFragmentManager().beginTransaction().remove(h5).commitNow();
        h5.setUserVisibleHint(true);
        settle(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Two games, each with one tag, are parsed with fastjson; position 0 is rendered three
        // times with no view to reuse, and position 1 must still show its first tag.
        List<GameBean> two = com.alibaba.fastjson.JSON.parseArray("[{\"name\":\"甲\",\"biaoqian1\":\"热门\"},{\"name\":\"乙\",\"biaoqian1\":\"仙侠\"}]", GameBean.class);
        ShouyouAdapter adapter = new ShouyouAdapter(c.get(), R.layout.home_shouyou_game_item, two, 2);
        for (int i = 0; i < 3; i++) adapter.getView(0, null, null);
        assertEquals(View.VISIBLE, adapter.getView(1, null, null).findViewById(R.id.second_home_hot_game_bq1).getVisibility());
    }
}
