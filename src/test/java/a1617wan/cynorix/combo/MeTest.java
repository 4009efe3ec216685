/*
 * Exercises the me tab and what it leads to: gating on login, daily sign-in and the points
 * history, the points mall and exchanging goods for points, the address book, wallet, recharge
 * records, pay-success routing, feedback and my games. Tests drive real activities and read
 * results from views, toasts, started intents and backend fields via userField and call. Clicks,
 * waits and login come from the AccountTest and GameTest helpers. Local helpers host the points
 * mall, find a pager page, round-trip the address book and tell whether a screen's loading dialog
 * is still up.
 */
package a1617wan.cynorix.combo;

import static a1617wan.cynorix.combo.AccountTest.call;
import static a1617wan.cynorix.combo.AccountTest.click;
import static a1617wan.cynorix.combo.AccountTest.newUser;
import static a1617wan.cynorix.combo.AccountTest.next;
import static a1617wan.cynorix.combo.AccountTest.pickerDone;
import static a1617wan.cynorix.combo.AccountTest.prefs;
import static a1617wan.cynorix.combo.AccountTest.start;
import static a1617wan.cynorix.combo.AccountTest.type;
import static a1617wan.cynorix.combo.AccountTest.userField;
import static a1617wan.cynorix.combo.AccountTest.waitForToast;
import static a1617wan.cynorix.combo.GameTest.login;
import static a1617wan.cynorix.combo.GameTest.row;
import static a1617wan.cynorix.combo.GameTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import a1617wan.cynorix.combo.activity.*;
import a1617wan.cynorix.combo.fragment.ScoreMarketFragment;
import a1617wan.cynorix.combo.kotlin.activities.BrowserActivity;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.activities.WalletActivity;
import app.cynorix.combo.util.SignUtil;

/** Me-tab and points jobs. The backend lives for the whole class: jobs that change a user use one of their own. */
public class MeTest extends AppTestBase {
    @Before
    public void allowWhatMainActivityAsks() {
        // Login is left to each test; the guest checks in the first test and in
        // pointsMallForAGuestAsksToLogIn rely on none being set here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static MainActivity meTab() {
        // The wait ends once the me fragment's views are in the activity; the name they show may
        // still be the guest text until user data arrives, which is why tests settle on it.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.me);
        settle(() -> main.findViewById(R.id.me_frag_username) != null);
        return main;
    }

    /**
     * Both forms throw if the id is missing or isn't a TextView, so a wrong screen fails at once.
     */
    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The view of page i of a pager over fragments. */
    static View page(Activity a, int pager, int i) {
        View[] v = new View[1];
        // Polls until page i's fragment has created its view, which happens only after the pager
        // has attached that page.
        settle(() -> (v[0] = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(pager)).getAdapter()).getItem(i).getView()) != null);
        return v[0];
    }

    /** No loading dialog of that screen is up. */
    static boolean spinnerOff(Activity a) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Unwraps each dialog's context through ContextWrapper layers until it is the activity
            // or no longer a wrapper. Only showing dialogs created for this activity make the
            // result false; those of other screens, or ones already dismissed, are ignored.
            Context c = d.getContext();
            while (c != a && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c == a && d.isShowing()) return false;
        }
        return true;
    }

    @Test
    public void meTabShowsTheUserAndGatesEachEntryOnOneLoginState() {
        MainActivity guest = meTab();
        assertEquals("登录/注册", text(guest, R.id.me_frag_username));
        // As a guest, each of these four entries opens LoginActivity.
        for (int id : new int[]{R.id.me_frag_score, R.id.me_frag_pay, R.id.me_frag_game, R.id.me_frag_sign_in}) {
            click(guest, id);
            next(guest, LoginActivity.class);
        }
        login("10001");
        MainActivity main = meTab();
        settle(() -> text(main, R.id.me_frag_username).equals("老玩家"));
        assertEquals("LV 2", text(main, R.id.frag_me_lv));
        assertEquals("500", text(main, R.id.me_frag_pay_text));
        click(main, R.id.me_frag_game);
        next(main, MyGameActivity.class);
        click(main, R.id.me_frag_score);
        next(main, ScoreActivity.class);
        click(main, R.id.me_frag_realname);
        next(main, RealNameActivity.class);
        click(main, R.id.me_frag_bind_phone);
        // The bind-phone entry passes the stored phone number as its phone extra.
        assertEquals("13800000001", next(main, UnBindPhoneNumActivity.class).getStringExtra("phone"));

        // A second MainActivity opens the tab so its user-data request starts; pet_name is then
        // removed and the activity destroyed. The settle passes only if the answer still writes
        // pet_name back after the screen is gone.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        click(closed.get(), R.id.me);
        closed.get().getSupportFragmentManager().executePendingTransactions(); // the tab opens and asks for the user's data
        prefs().edit().remove("pet_name").commit();
        closed.pause().stop().destroy();
        settle(() -> "老玩家".equals(prefs().getString("pet_name", null)));
    }

    @Test
    public void signInAddsTheDaysPointsOnceAndShowsInThePointsHistory() {
        // A new user, so today's sign-in hasn't been used yet.
        login(newUser("sign01"));
        MainActivity main = meTab();
        settle(() -> text(main, R.id.me_frag_username).equals("sign01"));
        assertEquals("签到", text(main, R.id.me_frag_sign_in));
        click(main, R.id.me_frag_sign_in);
        waitForToast("签到成功，积分+10");
        settle(() -> text(main, R.id.me_frag_sign_in).equals("已签到"));
        // A second tap on the same day is refused, so the 10 points are added once.
        click(main, R.id.me_frag_sign_in);
        waitForToast("今天已经签到过了，明天再来吧");

        click(main, R.id.me_frag_score);
        ScoreActivity score = start(ScoreActivity.class, next(main, ScoreActivity.class));
        // The total is exactly 10 because the user is new, and row 0 of the history is this
        // sign-in.
        settle(() -> text(score, R.id.my_score_idx).equals("10"));
        View entry = row((ListView) score.findViewById(R.id.my_score_list), 0);
        assertEquals("签到", text(entry, R.id.myscore_type));
        assertEquals("+10积分", text(entry, R.id.myscore_score));
    }

    @Test
    public void pointsHistoryListsHowTheSeededPointsWereEarned() {
        login("10001");
        ScoreActivity score = Robolectric.setupActivity(ScoreActivity.class);
        ListView list = score.findViewById(R.id.my_score_list);
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The total is compared with the backend's points field, not a number, because the
        // exchange test spends 10001's points in the same class.
        assertEquals(userField("10001", "points"), text(score, R.id.my_score_idx));
        // 10001 has three seeded entries; row 2 is the recharge worth 100 points.
        assertEquals("+100积分", text(row(list, 2), R.id.myscore_score));
        assertEquals("充值获取", text(row(list, 2), R.id.myscore_type));
    }

    /** The points mall hosted as its code expects (any FragmentActivity; nothing in the app hosts it). */
    static FragmentActivity mall() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment synchronously, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ScoreMarketFragment()).commitNow();
        RecyclerView grid = host.findViewById(R.id.score_recycler);
        // 5 items: row 0 is the user header, then the first page of four goods.
        settle(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        // A fixed wait is used because the repeated load ends with the same count, so no condition
        // can tell it apart.
        long loaded = System.currentTimeMillis() + 500;
        settle(() -> System.currentTimeMillis() > loaded); // its second first-page load (onResume) too
        return host;
    }

    @Test
    public void pointsMallShowsTheUserAndLoadsMoreGoods() {
        login("10001");
        FragmentActivity host = mall();
        RecyclerView grid = host.findViewById(R.id.score_recycler);
        assertEquals("老玩家", text(row(grid, 0), R.id.score_name));
        assertEquals(userField("10001", "points"), text(row(grid, 0), R.id.score_score));
        assertEquals("游戏周边鼠标垫", text(row(grid, 1), R.id.score_product_item_name));
        SmartRefreshLayout more = host.findViewById(R.id.score_root);
        more.autoLoadMore();
        // The second page adds two goods: 7 rows.
        settle(() -> grid.getAdapter().getItemCount() == 7);
        assertEquals("游戏主题T恤", text(row(grid, 6), R.id.score_product_item_name));
        // Once the layout is idle, another load-more finds nothing and toasts.
        settle(() -> more.getState() == RefreshState.None);
        more.autoLoadMore();
        waitForToast("没有更多数据了");
        row(grid, 3).findViewById(R.id.score_product_item_get).performClick();
        // Row 3 is the third good, whose product id is 3.
        assertEquals("3", next(host, ProductActivity.class).getStringExtra("id"));
    }

    @Test
    public void pointsMallForAGuestAsksToLogIn() {
        // Offline, the mall's first load fails with a toast and must not leave its loading dialog
        // up.
        offline(() -> {
            FragmentActivity away = Robolectric.setupActivity(FragmentActivity.class);
            away.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ScoreMarketFragment()).commitNow();
            waitForToast("网络连接失败,请稍后重试");
            assertTrue(spinnerOff(away));
        });
        // No login happens in this test, so the header shows the guest name and the history link
        // leads to login.
        FragmentActivity host = mall();
        RecyclerView grid = host.findViewById(R.id.score_recycler);
        assertEquals("游客", text(row(grid, 0), R.id.score_name));
        assertEquals("登录后查看", text(row(grid, 0), R.id.score_score));
        row(grid, 0).findViewById(R.id.score_history).performClick();
        next(host, LoginActivity.class);
    }

    @Test
    public void exchangeTakesThePointsWithThePickedAddressAndShowsInTheHistory() {
        login("10001");
        // Read from the backend because other tests also spend 10001's points.
        int before = Integer.parseInt(userField("10001", "points"));
        ProductActivity product = start(ProductActivity.class, new Intent().putExtra("id", "1"));
        settle(() -> text(product, R.id.product_name).equals("游戏周边鼠标垫"));
        click(product, R.id.product_tip_link);
        Intent intro = next(product, BrowserActivity.class);
        assertTrue(intro.getStringExtra("link").endsWith("ct=azmall&ac=goods_jieshao&id=1"));

        click(product, R.id.product_select);
        // product_select opens a popup, and its default address loads into it.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        settle(() -> text(pop, R.id.product_address).equals("广东省深圳市南山区科技园路1号"));
        pop.findViewById(R.id.product_address_linear).performClick();
        Intent pick = next(product, AddressSelectActivity.class);
        // The first AddressSelectActivity only checks its title and that closing finishes it; a
        // second one is used for the actual pick.
        AddressSelectActivity back = start(AddressSelectActivity.class, pick);
        assertEquals("选择收货地址", text(back, R.id.title_tv_title));
        click(back, R.id.title_close);
        assertTrue(back.isFinishing());
        AddressSelectActivity select = start(AddressSelectActivity.class, pick);
        ListView picks = select.findViewById(R.id.address_list);
        // Picking row 0 sets the result and finishes; receiveResult hands that result to
        // ProductActivity with request code 1, as if it had come back.
        picks.performItemClick(row(picks, 0), 0, 0);
        assertTrue(select.isFinishing());
        shadowOf(product).receiveResult(new Intent(product, AddressSelectActivity.class), 1, shadowOf(select).getResultIntent());
        // One plus from the starting count of 1 makes 2, shown once pop_buy confirms.
        pop.findViewById(R.id.carts_plus).performClick();
        pop.findViewById(R.id.pop_buy).performClick();
        assertEquals("已选择:2", text(product, R.id.product_select_tv));
        click(product, R.id.product_get);
        Intent order = next(product, OrderDoneActivity.class);
        // The order screen gets pscore 100 and aid 1, the address picked above.
        assertEquals("100", order.getStringExtra("pscore"));
        assertEquals("1", order.getStringExtra("aid"));

        OrderDoneActivity done = start(OrderDoneActivity.class, order);
        click(done, R.id.order_get);
        settle(done::isFinishing);
        waitForToast("兑换成功，消耗100积分");
        // The backend balance drops by the 100 the toast reports.
        assertEquals(String.valueOf(before - 100), userField("10001", "points"));
        BuyHistoryActivity history = Robolectric.setupActivity(BuyHistoryActivity.class);
        // Row 0 of the history holds this exchange.
        View last = row((ListView) history.findViewById(R.id.buyhistory_list), 0);
        assertEquals("游戏周边鼠标垫", text(last, R.id.buyhistory_name));
        assertEquals("-100积分", text(last, R.id.buyhistory_score));
    }

    @Test
    public void exchangeIsRefusedWithoutPointsAddressOrQuantity() {
        String uid = newUser("poor02");
        // Product 99 doesn't exist; after its toast the select and share clicks run against a
        // screen with no product, and the test only needs them not to throw.
        ProductActivity none = start(ProductActivity.class, new Intent().putExtra("id", "99"));
        waitForToast("商品不存在");
        click(none, R.id.product_select);
        click(none, R.id.product_share);
        ActivityController<ProductActivity> c = Robolectric.buildActivity(ProductActivity.class, new Intent().putExtra("id", "2")).setup();
        ProductActivity product = c.get();
        settle(() -> text(product, R.id.product_name).equals("定制游戏手办"));
        click(product, R.id.product_get);
        waitForToast("请选择规格及数量");
        click(product, R.id.product_select);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Two taps on minus from 1 leave the count at 1, its lower bound.
        pop.findViewById(R.id.carts_subtract).performClick();
        pop.findViewById(R.id.carts_subtract).performClick();
        pop.findViewById(R.id.pop_buy).performClick();
        assertEquals("已选择:1", text(product, R.id.product_select_tv));
        click(product, R.id.product_get);
        // Still a guest, so getting opens LoginActivity.
        next(product, LoginActivity.class);
        login(uid);
        // Pausing and resuming runs the screen's resume with the user now logged in, after which
        // the address link opens AddressSelectActivity.
        c.pause().resume();
        click(product, R.id.product_select);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.product_address_linear).performClick();
        next(product, AddressSelectActivity.class);

        // A hand-built order intent reaches OrderDoneActivity's checks directly: first without
        // aid, then with a new address's id.
        Intent order = new Intent().putExtra("uid", uid).putExtra("pid", "2").putExtra("pnum", "1").putExtra("pscore", "300");
        // noAddress gets a copy, so the aid put into order later doesn't reach it.
        OrderDoneActivity noAddress = start(OrderDoneActivity.class, new Intent(order));
        click(noAddress, R.id.order_get);
        waitForToast("请选择地址");
        // The address is added through the backend directly, and its id is read back from the
        // first entry of the address list.
        call("ct=azmall&ac=address_add", "uid", uid, "consignee", "李四", "mobile", "13900000002", "province", "北京市",
                "city", "北京市东城区", "uaddress", "长安街2号", "moren", "1", "sign", SignUtil.sign(uid + "SIGN_SALT_PLACEHOLDER"));
        String aid = call("ct=azmall&ac=address", "uid", uid).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        OrderDoneActivity poor = start(OrderDoneActivity.class, order.putExtra("aid", aid));
        offline(() -> {
            click(poor, R.id.order_get);
            waitForToast("可能有错误，订单提交失败");
        });
        click(poor, R.id.order_get);
        // Online, the new user has 0 points against the 300 needed, and the screen stays open.
        waitForToast("积分不足，需要300积分，当前0积分");
        assertFalse(poor.isFinishing());
        BuyHistoryActivity history = Robolectric.setupActivity(BuyHistoryActivity.class);
        // The exchange history here belongs to the new user, not to 10001.
        settle(() -> history.findViewById(R.id.buyhistory_linear).getVisibility() == View.VISIBLE);
        assertEquals("兑换记录", text(history, R.id.titlebar_Title));
        click(history, R.id.titlebar_close);
        assertTrue(history.isFinishing());
    }

    /** Adds an address through the new-address screen, region from the picker, the default box as given. */
    static void addAddress(Activity list, String name, boolean asDefault) {
        click(list, R.id.address_new);
        AddressNewActivity add = start(AddressNewActivity.class, next(list, AddressNewActivity.class));
        type(add, R.id.address_name, name);
        type(add, R.id.address_phone, "13700000003");
        type(add, R.id.address_address1, "人民路3号");
        click(add, R.id.address_address);
        pickerDone(add);
        // The default box starts checked, so one click clears it.
        if (!asDefault) click(add, R.id.address_radio);
        click(add, R.id.address_commit);
        settle(add::isFinishing);
        waitForToast("添加成功");
    }

    /** Reloads the address book (as on coming back to it) and finds the row of that name among count rows. */
    static View addressRow(ActivityController<AddressActivity> c, String name, int count) {
        ListView list = c.get().findViewById(R.id.address_list);
        // Holding the old adapter lets the wait detect the reload, which sets a new adapter.
        Object before = list.getAdapter();
        c.pause().resume();
        View[] found = new View[1];
        settle(() -> {
            // getChildCount must also equal count, so that every row is laid out and getChildAt
            // covers them all.
            if (list.getAdapter() == before || list.getAdapter().getCount() != count || list.getChildCount() != count) return false;
            // found keeps the last row whose name matches.
            for (int i = 0; i < count; i++) if (text(list.getChildAt(i), R.id.address_item_name).equals(name)) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void addressBookAddsEditsSetsTheDefaultAndDeletes() throws Exception {
        login(newUser("addr03"));
        UserDataActivity profile = Robolectric.setupActivity(UserDataActivity.class);
        click(profile, R.id.user_data_address);
        Intent open = next(profile, AddressActivity.class);
        ActivityController<AddressActivity> c = Robolectric.buildActivity(AddressActivity.class, open).setup();
        // A new user has no addresses, so the screen toasts that the book is empty.
        waitForToast("暂无收货地址，请先添加");

        click(c.get(), R.id.address_new);
        AddressNewActivity empty = start(AddressNewActivity.class, next(c.get(), AddressNewActivity.class));
        type(empty, R.id.address_name, "王五");
        type(empty, R.id.address_phone, "13700000003");
        type(empty, R.id.address_address1, "人民路3号");
        // No region was picked, so the commit is refused with a toast and no loading dialog stays
        // up.
        click(empty, R.id.address_commit);
        waitForToast("请检查是否有未填的项");
        assertTrue(spinnerOff(empty));

        addAddress(c.get(), "王五", true);
        View first = addressRow(c, "王五", 1);
        assertEquals("北京市 北京市东城区 人民路3号", text(first, R.id.address_item_address));
        assertEquals("默认地址", text(first, R.id.address_item_state));
        // The second address is added without the default box, so 王五 stays the default.
        addAddress(c.get(), "赵六", false);
        assertEquals("默认地址", text(addressRow(c, "王五", 2), R.id.address_item_state));
        assertEquals("设为默认", text(addressRow(c, "赵六", 2), R.id.address_item_state));

        addressRow(c, "赵六", 2).findViewById(R.id.address_item_edit).performClick();
        AddressEditActivity edit = start(AddressEditActivity.class, next(c.get(), AddressEditActivity.class));
        type(edit, R.id.address_name, "赵七");
        // Offline, the commit only has to let its loading dialog go away; the real edit follows
        // online.
        offline(() -> {
            click(edit, R.id.address_commit);
            settle(() -> spinnerOff(edit));
        });
        click(edit, R.id.address_commit);
        settle(edit::isFinishing);
        waitForToast("修改成功");

        // Making 赵七 the default moves the default off 王五.
        addressRow(c, "赵七", 2).findViewById(R.id.address_item_state).performClick();
        waitForToast("已设为默认地址");
        assertEquals("设为默认", text(addressRow(c, "王五", 2), R.id.address_item_state));
        assertEquals("默认地址", text(addressRow(c, "赵七", 2), R.id.address_item_state));
        addressRow(c, "赵七", 2).findViewById(R.id.address_item_delete).performClick();
        waitForToast("删除成功");
        // After the delete only 王五 is left: one row.
        addressRow(c, "王五", 1);

        addAddress(c.get(), "孙八", false);
        ListView list = c.get().findViewById(R.id.address_list);
        addressRow(c, "孙八", 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Two deletes in quick succession. The loop sleeps until the main looper has work queued,
        // up to 1500 × 20 ms = 30 s, so the first answer is waiting when the second row's delete
        // is clicked; both must go through, ending with an empty list.
        list.getChildAt(0).findViewById(R.id.address_item_delete).performClick();
        for (int i = 0; i < 1500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(20); // the first answer waits, queued
        list.getChildAt(1).findViewById(R.id.address_item_delete).performClick();
        settle(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void walletShowsTheBalanceAndRechargeOpensThePageWithoutPaying() {
        login("10001");
        MainActivity main = meTab();
        click(main, R.id.me_frag_pay);
        WalletActivity wallet = start(WalletActivity.class, next(main, WalletActivity.class));
        settle(() -> text(wallet, R.id.tv_balance).equals("500"));
        click(wallet, R.id.go_to_pay);
        WebViewActivity pay = start(WebViewActivity.class, next(wallet, WebViewActivity.class));
        // Recharge only loads the pay page for this uid; the coin balance stays 500, so nothing is
        // charged.
        assertEquals("https://www.game-portal.example/?ct=h5apppay&uid=10001",
                shadowOf((android.webkit.WebView) pay.findViewById(R.id.sft_pay)).getLastLoadedUrl());
        assertEquals("500", userField("10001", "coin"));
    }

    @Test
    public void rechargeRecordsShowCoinAndGameOrdersOrNone() {
        OrderActivivty records = start(OrderActivivty.class, new Intent().putExtra("uid", "10001"));
        // Page 0 lists coin recharges and page 1 game orders.
        ListView coins = page(records, R.id.id_viewpager, 0).findViewById(R.id.order_list);
        assertEquals("100元", text(row(coins, 0), R.id.order_game_money));
        assertEquals("2025-02-10 20:02:00", text(row(coins, 0), R.id.order_game_time));
        ((ViewPager) records.findViewById(R.id.id_viewpager)).setCurrentItem(1);
        ListView games = page(records, R.id.id_viewpager, 1).findViewById(R.id.order_list);
        assertEquals("星辰传说", text(row(games, 0), R.id.order_game_name));

        // For a new user, page 0 shows its empty view instead.
        OrderActivivty none = start(OrderActivivty.class, new Intent().putExtra("uid", newUser("none04")));
        View empty = page(none, R.id.id_viewpager, 0).findViewById(R.id.order_linear);
        settle(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void paySuccessLeavesAsThePayTypeSays() {
        // pay_type 0 goes back to the wallet; 1 goes to MainActivity with flag getSort; an empty
        // value also goes to MainActivity, with no flag.
        String[][] ways = {{"0", WalletActivity.class.getName()}, {"1", MainActivity.class.getName()}, {"", MainActivity.class.getName()}};
        for (String[] way : ways) {
            prefs().edit().putString("pay_type", way[0]).commit();
            PaySuccessActivity a = Robolectric.setupActivity(PaySuccessActivity.class);
            click(a, R.id.pay_success);
            Intent out = shadowOf(a).getNextStartedActivity();
            assertEquals(way[1], out.getComponent().getClassName());
            assertEquals(way[0].equals("1") ? "getSort" : null, out.getStringExtra("flag"));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void feedbackSendsTheTextAndRefusesAnEmptyOne() {
        login("10001");
        FeedbackActivity a = Robolectric.setupActivity(FeedbackActivity.class);
        // Empty text is refused with a toast, and no loading dialog is left up.
        click(a, R.id.btn_togo);
        waitForToast("请输入反馈内容");
        assertTrue(spinnerOff(a));
        type(a, R.id.feed_edit, "下载速度有点慢");
        type(a, R.id.feed_userphone, "13800000001");
        click(a, R.id.btn_togo);
        waitForToast("感谢您的反馈，我们会尽快处理");
        assertTrue(spinnerOff(a));
    }

    @Test
    public void myGamesFavouritesARecommendationRemovesItAndShowsFootprintsAndDownloads() {
        String uid = newUser("games05");
        login(uid);
        // Opening game 101's info through the backend gives the new user a footprint, which page 1
        // then lists.
        call("ct=azshouyou&ac=azsyinfos", "gid", "101", "uid", uid);
        MainActivity main = meTab();
        click(main, R.id.me_frag_game);
        MyGameActivity games = start(MyGameActivity.class, next(main, MyGameActivity.class));
        RecyclerView collect = page(games, R.id.mygame_viewpager, 0).findViewById(R.id.collect_recycler);
        // The list holds 6 items before anything is favourited.
        settle(() -> collect.getAdapter().getItemCount() == 6);
        String pick = text(row(collect, 2), R.id.item_mygame_name);
        row(collect, 2).findViewById(R.id.item_mygame_show).performClick();
        waitForToast("收藏成功");
        // The count stays 6, but the row type at position 0 changes once the favourite is added,
        // and the favourited game now sits there.
        settle(() -> collect.getAdapter().getItemCount() == 6 && collect.getAdapter().getItemViewType(0) == 2);
        assertEquals(pick, text(row(collect, 0), R.id.item_mygame_name));
        row(collect, 0).findViewById(R.id.item_mygame_delete).performClick();
        waitForToast("已取消收藏");
        // Removing the favourite changes the row type at position 0 again.
        settle(() -> collect.getAdapter().getItemViewType(0) == 4);

        click(games, R.id.foot_layout);
        RecyclerView foot = page(games, R.id.mygame_viewpager, 1).findViewById(R.id.collect_recycler);
        settle(() -> foot.getAdapter().getItemViewType(0) == 2);
        assertEquals("星辰传说", text(row(foot, 0), R.id.item_mygame_name));
        // Footprint rows hide the delete button.
        assertEquals(View.GONE, row(foot, 0).findViewById(R.id.item_mygame_delete).getVisibility());
        click(games, R.id.down_layout);
        RecyclerView downloads = page(games, R.id.mygame_viewpager, 2).findViewById(R.id.recyclerView);
        assertTrue(downloads.getAdapter() != null);
    }

    @Test
    public void footprintsOfflineSaySoAndStopLoading() {
        login("10001");
        MyGameActivity games = Robolectric.setupActivity(MyGameActivity.class);
        // Only the switch to page 1 runs offline, so the footprint load fails and its loading
        // dialog must close.
        offline(() -> ((ViewPager) games.findViewById(R.id.mygame_viewpager)).setCurrentItem(1));
        waitForToast("网络连接失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
