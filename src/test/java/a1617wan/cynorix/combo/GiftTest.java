/*
 * Drives the gift screens under Robolectric: the gift tab of MainActivity, the gift centre, search
 * results, a gift's detail screen and the user's list of claimed gifts. A @Before step grants
 * MainActivity's runtime permissions and writes a logged-in user into the app's preferences. Each
 * test then starts an activity and waits with settle until rows, toasts or dialogs appear. It
 * checks them and the clipboard through the small static helpers. Claims made by one test stay
 * visible to the others, so assertions look for their own gift rather than for fixed positions.
 */
package a1617wan.cynorix.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import a1617wan.cynorix.combo.activity.GameLBDataActivity;
import a1617wan.cynorix.combo.activity.GiftActivity;
import a1617wan.cynorix.combo.activity.GiftShowActivity;
import a1617wan.cynorix.combo.activity.LB_SearchActivity;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;

/** Gift jobs. Each job claims a gift of its own for user 10001 (the backend lives for the whole class). */
public class GiftTest extends AppTestBase {
    /**
     * Runs before every test, so each one starts as user 10001; claimAndMyGiftsNeedALogin replaces
     * this by calling login again with an empty id.
     */
    @Before
    public void logIn() {
        // The user allows what MainActivity asks for on its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("10001");
    }

    /**
     * Writes the session straight into the a1617wan preferences file under user_id, pet_name and
     * phoneNum, with commit so the values are stored before any activity is built. An empty uid is
     * how claimAndMyGiftsNeedALogin makes the claim and my-gifts paths ask for a login.
     */
    static void login(String uid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("a1617wan", Context.MODE_PRIVATE).edit()
                .putString("user_id", uid).putString("pet_name", "老玩家").putString("phoneNum", "13800000001").commit();
    }

    /** Idles the main looper with the clock running (layout passes, load-more animations). */
    static void settle(java.util.function.BooleanSupplier condition) {
        // Each poll first advances the paused main looper by 100 ms of clock time and only then
        // evaluates the condition, so delayed posts and animations make progress between checks
        // instead of the condition being tested against a frozen UI.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Reads a TextView from whichever dialog was shown last; it fails with a NullPointerException
     * if no dialog was shown or the id isn't in it, so callers first settle until the AlertDialog
     * is up.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Reads the first item of the primary clip; it fails if nothing was copied, so each copy
     * assertion also proves a copy happened.
     */
    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static RecyclerView giftList(Activity a) {
        // The one-element array lets the lambda store the view it found, since a lambda can't
        // assign a local variable; the wait ends once the view is inflated and an adapter is
        // attached.
        RecyclerView[] list = new RecyclerView[1];
        settle(() -> (list[0] = a.findViewById(R.id.myRecycle)) != null && list[0].getAdapter() != null);
        return list[0];
    }

    /** Pulls up the load-more of the list's SmartRefreshLayout and waits for the second page's rows. */
    static void loadMore(Activity a, RecyclerView list) {
        pullUp(a);
        // Counts are 5 leading rows plus gift rows: 4 after the first page (the first test asserts
        // 5 + 4), 8 once a second page is appended, so this waits for exactly one more page.
        settle(() -> list.getAdapter().getItemCount() == 5 + 8);
    }

    static void pullUp(Activity a) {
        SmartRefreshLayout refresh = a.findViewById(R.id.gift_refresh);
        // Waiting for RefreshState.None makes the load-more start while the layout is idle, not
        // during a refresh or a previous load.
        settle(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds holders that are laid out, so the list is
        // scrolled to the position first and settle waits for that layout pass.
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void giftTabListsLoadsMoreAndHandsOutACodeOnce() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // R.id.function switches MainActivity to the gift list.
        main.findViewById(R.id.function).performClick();
        RecyclerView list = giftList(main);
        // Position 5 is therefore the first gift, and the first page holds four gifts.
        assertEquals(5 + 4, list.getAdapter().getItemCount());
        assertEquals("星辰传说", ((TextView) row(list, 5).findViewById(R.id.game_lb_name)).getText().toString());
        assertEquals("100%", ((TextView) row(list, 5).findViewById(R.id.tv_sy)).getText().toString());
        // No dialog may be showing before the claim, so the AlertDialog awaited next can only be
        // the one the claim opens.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The first claim opens the code dialog with GIFT201-0, and its btn_downloader copies that
        // same code to the clipboard.
        row(list, 5).findViewById(R.id.btn_togo).performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("GIFT201-0", dialogText(R.id.lb_card));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_downloader).performClick();
        assertEquals("GIFT201-0", clip());

        // Claiming the same gift again only toasts that it was already claimed; no second code is
        // handed out.
        row(list, 5).findViewById(R.id.btn_togo).performClick();
        settle(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));

        loadMore(main, list);
        // After the second page there are 13 rows, and position 12 is the last one.
        assertEquals("梦幻西游记", ((TextView) row(list, 12).findViewById(R.id.game_lb_name)).getText().toString());
    }

    @Test
    public void giftCentreLoadsMoreAndSearches() {
        GiftShowActivity centre = Robolectric.setupActivity(GiftShowActivity.class);
        RecyclerView list = giftList(centre);
        loadMore(centre, list);
        // A third pull, after two pages, finds no more gifts and toasts that.
        pullUp(centre);
        settle(() -> "没有更多礼包了".equals(ShadowToast.getTextOfLatestToast()));

        // An empty search only toasts. Had it started an activity, getNextStartedActivity below
        // would return that intent first and the assertions would fail.
        centre.findViewById(R.id.btn_serach).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((TextView) centre.findViewById(R.id.lb_serach)).setText("三国");
        centre.findViewById(R.id.btn_serach).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(LB_SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("三国", next.getStringExtra("text"));
    }

    @Test
    public void giftListsOfflineSaySoAndStopLoading() {
        // getLatestDialog must be non-null for the check below, so the screen did show a loading
        // dialog, and the failed load has to close it.
        offline(() -> Robolectric.setupActivity(GiftShowActivity.class));
        settle(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Clearing the toasts makes the next settle pass only on a toast from the gift tab, not on
        // the one left from the gift centre.
        ShadowToast.reset();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Only the tab click is wrapped in offline; MainActivity itself is set up outside it.
        offline(() -> main.findViewById(R.id.function).performClick());
        settle(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static LB_SearchActivity search(String text) {
        // The query goes in the text extra, the same extra the gift centre's search button sends.
        return Robolectric.buildActivity(LB_SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LB_SearchActivity.class).putExtra("text", text))
                .setup().get();
    }

    @Test
    public void searchResultsClaimAGift() {
        // On this screen myRecycle is a ListView, unlike the RecyclerView with that id on the gift
        // lists.
        ListView list = search("三国").findViewById(R.id.myRecycle);
        settle(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so it can be read and clicked
        // without the list being laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("三国霸业", ((TextView) row.findViewById(R.id.game_lb_name)).getText().toString());
        row.findViewById(R.id.btn_togo).performClick();
        // A claim from search results reports the code in a toast rather than in the code dialog.
        settle(() -> "GIFT203-0".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void giftDetailShowsTheGiftClaimsAndOpensARelatedGift() {
        GameLBDataActivity detail = Robolectric.buildActivity(GameLBDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameLBDataActivity.class).putExtra("id", "204"))
                .setup().get();
        TextView name = detail.findViewById(R.id.game_lb_name);
        // The name stays empty until the detail of gift 204 has arrived.
        settle(() -> name.getText().length() > 0);
        assertEquals("豪华礼包-仙侠奇缘", name.getText().toString());
        assertEquals("2026-12-01 至 2027-03-01", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("100%", ((TextView) detail.findViewById(R.id.tv_bfb)).getText().toString());

        detail.findViewById(R.id.btn_togo).performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("GIFT204-0", dialogText(R.id.lb_card));

        GridView grid = detail.findViewById(R.id.game_item_lb_gridview);
        // Clicking position 1 of the related-gifts grid reopens this screen for gift 201; no item
        // view is needed for the listener to get the position.
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameLBDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("id"));
    }

    @Test
    public void giftDetailButtonsWaitForTheGift() {
        GameLBDataActivity detail = Robolectric.buildActivity(GameLBDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameLBDataActivity.class).putExtra("id", "999"))
                .setup().get();
        // The toast marks the end of the load for id 999; only after it are the two buttons
        // pressed.
        settle(() -> "456".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.button_gameData).performClick();
        detail.findViewById(R.id.btn_togo).performClick();
        // getNextStartedActivity is null only if neither click started an activity.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void myGiftsShowTheClaimedCodeAndCopyIt() {
        // Gift 205 is claimed from search first so that it appears among the user's gifts.
        LB_SearchActivity found = search("热血");
        ListView results = found.findViewById(R.id.myRecycle);
        settle(() -> results.getAdapter() != null);
        results.getAdapter().getView(0, null, results).findViewById(R.id.btn_togo).performClick();
        settle(() -> "GIFT205-0".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.me).performClick();
        // Idling runs the pending work of the tab switch, so me_frag_sign exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.me_frag_sign).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("10001", next.getStringExtra("uid"));
        // GiftActivity is built from the very intent the me tab sent, uid extra included.
        GiftActivity mine = Robolectric.buildActivity(GiftActivity.class, next).setup().get();
        ListView list = mine.findViewById(R.id.gift_list);
        settle(() -> list.getAdapter() != null);
        View row = null;
        // Rows are scanned by name because the list also holds gifts claimed by other tests
        // against the same backend; row keeps the last match.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (((TextView) v.findViewById(R.id.game_lb_name)).getText().toString().equals("热血江湖 - 新手礼包")) row = v;
        }
        assertNotNull(row);
        row.findViewById(R.id.btn_togo).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Here the code is the AlertDialog's message, and its negative button copies it; idling
        // lets anything the click posted finish before the clipboard is read.
        assertEquals("GIFT205-0", shadowOf(dialog).getMessage().toString());
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GIFT205-0", clip());
    }

    @Test
    public void claimAndMyGiftsNeedALogin() {
        // Replaces the @Before login with an empty uid, so both the claim and the my-gifts entry
        // meet a logged-out user.
        login("");
        ListView list = search("魔域").findViewById(R.id.myRecycle);
        settle(() -> list.getAdapter() != null);
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_togo).performClick();
        settle(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.me_frag_sign).performClick();
        // With no user, the my-gifts entry opens LoginActivity instead of GiftActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        search("没有这个礼包");
        settle(() -> "没有找到相关礼包".equals(ShadowToast.getTextOfLatestToast()));
    }
}
