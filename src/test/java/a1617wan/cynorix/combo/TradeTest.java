/*
 * Drives trade listing, detail, purchase, payment, selling and my-trades screens against seeded
 * data that one backend keeps for the whole class. Tests rely on NAME_ASCENDING order and on the
 * changes earlier tests leave behind: c sells 307 and 306 to user 10001, e adds listing 308, and f
 * counts rows on that basis. texts flattens a view tree into "text|" pieces so whole rows can be
 * matched as strings. main, dealTab, payPage and orders each open a screen and wait until its data
 * has loaded. The 2000 dp tall screen gives the lists room to lay out the deeper rows the tests
 * read.
 */
package a1617wan.cynorix.combo;

import static a1617wan.cynorix.combo.AccountTest.call;
import static a1617wan.cynorix.combo.AccountTest.next;
import static a1617wan.cynorix.combo.AccountTest.start;
import static a1617wan.cynorix.combo.GiftTest.login;
import static a1617wan.cynorix.combo.GiftTest.row;
import static a1617wan.cynorix.combo.GiftTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.deal.ChooseXHActivity;
import a1617wan.cynorix.combo.deal.DealActivity;
import a1617wan.cynorix.combo.deal.DealAddActivity;
import a1617wan.cynorix.combo.deal.DealKnowActivity;
import a1617wan.cynorix.combo.deal.DealXqActivity;
import a1617wan.cynorix.combo.deal.MyDealActivity;
import a1617wan.cynorix.combo.deal.SettleActivity;
import a1617wan.cynorix.combo.fragment.frgmentModel.FragmentAdapter;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;

/**
 * Trade jobs on the seeded listings 301-307 (seller 10001, 500 coins). The backend lives for the whole class, so the
 * tests run in name order: list, detail, buy (307 and 306 sold), billing, sell (a new listing 308), my trades.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w400dp-h2000dp")
public class TradeTest extends AppTestBase {

    /**
     * A TextView, buttons included, gives its text plus "|" and is not searched further. A group
     * concatenates its children in order, and any other view gives an empty string; a row holding
     * texts A and B thus yields "A|B|".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** The main screen, with what it asks for on its first start allowed. */
    static MainActivity main() {
        // Granted before setup so the first start of the main screen does not divert into a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * rows counts the two header rows, the user row at index 0 and the sort row at index 1, plus
     * the listings, so 2 + 4 means the first page of four. The first wait covers the fragment's
     * view not existing yet.
     */
    static RecyclerView dealTab(MainActivity main, int rows) {
        main.findViewById(R.id.deal).performClick();
        settle(() -> main.findViewById(R.id.deal_listview) != null);
        RecyclerView list = main.findViewById(R.id.deal_listview);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    static void pickSort(RecyclerView list, int index) {
        // The sort control sits in header row 1; clicking it opens a list popup, and index picks
        // an entry, with index 2 giving the price order the asserts show (¥100 first, ¥250 after
        // loading more).
        row(list, 1).findViewById(R.id.deal_spinner).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(index);
    }

    static void waitForToast(String text) {
        // Polls with the base class's waitFor until the latest toast has exactly this text; an
        // older toast with the same text also passes.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens item id from its detail page's buy button; waits for the item on the payment page. */
    static SettleActivity payPage(String id) {
        DealXqActivity xq = start(DealXqActivity.class, new Intent().putExtra("gid", id));
        xq.findViewById(R.id.act_dealxq_buy).performClick();
        // The buy button's intent is captured and started, so the payment page gets whatever
        // extras the detail page set.
        SettleActivity pay = start(SettleActivity.class, next(xq, SettleActivity.class));
        // A non-empty price field shows the item has loaded.
        settle(() -> ((TextView) pay.findViewById(R.id.frag_dealist_money)).getText().length() > 0);
        return pay;
    }

    static ListView orders(MyDealActivity a, int page) {
        ViewPager pager = a.findViewById(R.id.mydeal_viewpager);
        pager.setCurrentItem(page);
        // The fragment is taken from the pager's FragmentAdapter by page index, and the wait
        // covers both its view and its list's adapter arriving.
        Fragment f = ((FragmentAdapter) pager.getAdapter()).getItem(page);
        settle(() -> f.getView() != null && ((ListView) f.getView().findViewById(R.id.text)).getAdapter() != null);
        return f.getView().findViewById(R.id.text);
    }

    @Test
    public void a_tradeCentreShowsUserRowSortsAndLoadsMore() {
        login("10001");
        MainActivity main = main();
        // Before any sale, seller 10001 shows 7 selling, 0 sold and 0 bought.
        RecyclerView list = dealTab(main, 2 + 4);
        assertTrue(texts(row(list, 0)).startsWith("老玩家|已绑定手机号|7|出售中|0|已出售|0|已购买"));
        assertTrue(texts(row(list, 2)).contains("王者征途满级账号"));

        ((SmartRefreshLayout) main.findViewById(R.id.deal_root)).autoLoadMore();
        // Loading more appends the remaining three listings: 4 + 3 = 7, so the last listing is at
        // row 2 + 7 − 1 = 8.
        settle(() -> list.getAdapter().getItemCount() == 2 + 7);
        assertTrue(texts(row(list, 8)).contains("星辰传说满级账号"));

        // Changing the sort must reload from the first page, dropping back to four listings.
        pickSort(list, 2);
        settle(() -> list.getAdapter().getItemCount() == 2 + 4 && texts(row(list, 2)).contains("¥100"));
        ((SmartRefreshLayout) main.findViewById(R.id.deal_root)).autoLoadMore();
        settle(() -> list.getAdapter().getItemCount() == 2 + 7);
        assertTrue(texts(row(list, 8)).contains("¥250"));
        // Switching away and back must reset paging each time, so the list returns to four rows
        // instead of appending to the loaded seven.
        pickSort(list, 0);
        settle(() -> list.getAdapter().getItemCount() == 2 + 4 && texts(row(list, 2)).contains("王者征途满级账号"));
        pickSort(list, 2);
        settle(() -> list.getAdapter().getItemCount() == 2 + 4 && texts(row(list, 2)).contains("¥100"));
        ((SmartRefreshLayout) main.findViewById(R.id.deal_root)).autoLoadMore();
        settle(() -> list.getAdapter().getItemCount() == 2 + 7);
        assertTrue(texts(row(list, 8)).contains("¥250"));
        assertEquals("价格由低到高", ((TextView) row(list, 1).findViewById(R.id.deal_spinner)).getText().toString());

        // After sorting by price, row 2 holds the ¥100 listing, which opens the detail for 301.
        row(list, 2).findViewById(R.id.root).performClick();
        assertEquals("301", next(main, DealXqActivity.class).getStringExtra("gid"));
        row(list, 0).findViewById(R.id.frag_deal_buy).performClick();
        // The buy button in the user row opens my trades at position 3, the page f reads as bought
        // orders.
        assertEquals(3, next(main, MyDealActivity.class).getIntExtra("position", 0));
    }

    @Test
    public void a_tradeCentreLoggedOutOffersLogin() {
        // While offline, opening the deal tab must show the network failure toast and stop the
        // spinner.
        offline(() -> {
            MainActivity away = main();
            away.findViewById(R.id.deal).performClick();
            waitForToast("网络连接失败,请稍后重试");
            settle(() -> MeTest.spinnerOff(away));
        });
        MainActivity main = main();
        RecyclerView list = dealTab(main, 2 + 4);
        // Without a login the user row offers a login button in place of the counts.
        row(list, 0).findViewById(R.id.login).performClick();
        next(main, LoginActivity.class);

        ActivityController<DealActivity> deals = Robolectric.buildActivity(DealActivity.class).setup();
        login("10001");
        // Pausing and resuming after login must reload the list so the user row shows the seller.
        deals.pause().resume();
        RecyclerView mine = deals.get().findViewById(R.id.deal_listview);
        settle(() -> mine.getAdapter() != null && texts(row(mine, 0)).startsWith("老玩家|已绑定手机号|7|出售中"));
    }

    @Test
    public void b_itemDetailShowsAccountSellerAndOtherItems() {
        DealXqActivity xq = start(DealXqActivity.class, new Intent().putExtra("gid", "302"));
        RecyclerView list = xq.findViewById(R.id.act_dealxq_list);
        // Five single rows plus six other items: the seller holds seven listings before c runs,
        // and 302 itself is left out.
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 + 1 + 1 + 1 + 1 + 6);
        String shown = texts(list);
        assertTrue(shown, shown.contains("龙之谷online满级账号|¥125|信息已审核|账号：xh2_10001|区服：双线一区|"));
        assertTrue(shown, shown.contains("138*****001|出售中|7|已出售|0|"));
        assertTrue(shown, shown.contains("老玩家的其他商品|"));
        // Row 5 is the first of the other items, listing 301.
        row(list, 5).findViewById(R.id.root).performClick();
        assertEquals("301", next(xq, DealXqActivity.class).getStringExtra("gid"));
        xq.findViewById(R.id.act_dealxq_buy).performClick();
        assertEquals("302", next(xq, SettleActivity.class).getStringExtra("id"));
    }

    @Test
    public void c_buyWithPlatformCoinsUntilTheBalanceIsShort() {
        login("10001");
        for (String id : new String[]{"307", "306"}) {
            SettleActivity pay = payPage(id);
            pay.findViewById(R.id.bottom_button).performClick();
            // Paying with coins finishes the payment page; the detail page, reached through its
            // static instance, must be finishing too.
            waitFor(pay::isFinishing);
            assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
            assertTrue(DealXqActivity.instance.isFinishing());
        }
        SettleActivity pay = payPage("305");
        // After the two purchases the seeded 500 coins no longer cover this ¥200 listing, so
        // paying must fail and leave the page open.
        assertEquals("￥200", ((TextView) pay.findViewById(R.id.frag_dealist_money)).getText().toString());
        pay.findViewById(R.id.bottom_button).performClick();
        waitForToast("平台币余额不足");
        assertFalse(pay.isFinishing());

        MainActivity main = main();
        RecyclerView list = dealTab(main, 2 + 4);
        // User 10001 bought its own listings, so selling drops from 7 to 5 while sold and bought
        // each rise to 2.
        assertTrue(texts(row(list, 0)).startsWith("老玩家|已绑定手机号|5|出售中|2|已出售|2|已购买"));
        assertTrue(texts(row(list, 2)).contains("热血江湖满级账号"));
    }

    @Test
    public void d_payingNeedsLoginAndWeChatOrAlipayStayUnpaid() {
        // Built with a controller before login, so paying must first send the user to the login
        // screen.
        ActivityController<SettleActivity> c = Robolectric.buildActivity(SettleActivity.class, new Intent().putExtra("id", "305")).setup();
        SettleActivity pay = c.get();
        pay.findViewById(R.id.bottom_button).performClick();
        next(pay, LoginActivity.class);

        login("10001");
        // Pausing and resuming after login lets the page load the item now that a user is known.
        c.pause().resume();
        // Listing 399 is not seeded, so paying must do nothing and the page must stay open.
        SettleActivity none = start(SettleActivity.class, new Intent().putExtra("id", "399"));
        none.findViewById(R.id.bottom_button).performClick();
        assertFalse(none.isFinishing());
        settle(() -> ((TextView) pay.findViewById(R.id.frag_dealist_money)).getText().length() > 0);
        offline(() -> {
            pay.findViewById(R.id.bottom_button).performClick();
            waitForToast("网络连接失败");
        });
        // Choosing the alipay option, and then the wxpay option, must each end in its own error
        // toast and leave the page open and the item unpaid.
        pay.findViewById(R.id.act_settle_alipay).performClick();
        pay.findViewById(R.id.bottom_button).performClick();
        waitForToast("支付失败");
        pay.findViewById(R.id.act_settle_wxpay).performClick();
        pay.findViewById(R.id.bottom_button).performClick();
        waitForToast("请安装微信客户端");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void e_sellASubAccountThroughTheListingForm() {
        login("10001");
        ChooseXHActivity choose = Robolectric.setupActivity(ChooseXHActivity.class);
        ListView list = choose.findViewById(R.id.listview);
        settle(() -> list.getAdapter() != null);
        assertEquals("xh6_10001", list.getAdapter().getItem(0));
        // Clicking a sub-account at position 2 replaces the list with its games; clicking position
        // 1 then opens the listing form.
        list.performItemClick(null, 2, 2);
        assertEquals("梦幻西游记", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        Intent form = next(choose, DealAddActivity.class);
        // Six extras are joined into one string so a single assert checks them all.
        assertEquals("20008 109 武林外传 10001 13800000001 0", String.join(" ", form.getStringExtra("xuid"),
                form.getStringExtra("gid"), form.getStringExtra("gname"), form.getStringExtra("uid"),
                form.getStringExtra("paddress"), form.getStringExtra("id")));

        DealAddActivity add = start(DealAddActivity.class, form);
        ((TextView) add.findViewById(R.id.act_dealadd_title)).setText("武林外传小号");
        ((TextView) add.findViewById(R.id.act_dealadd_server)).setText("电信二区");
        ((TextView) add.findViewById(R.id.act_dealadd_money)).setText("88");
        // Title, server and price alone are refused with the incomplete-form toast.
        add.findViewById(R.id.act_dealadd_commit).performClick();
        assertEquals("请填写完整的商品信息", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            add.findViewById(R.id.act_dealadd_addimg).performClick();
            Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
            Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // Each picture is an 8x8 PNG in its own colour, served from its own content URI and
            // returned as RESULT_OK, so the form gets two different images.
            picture.eraseColor(i == 0 ? 0xFFFF0000 : 0xFF0000FF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            Uri uri = Uri.parse("content://pictures/" + i);
            shadowOf(add.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        }
        // Both picked images appear as thumbnails before the form is committed.
        assertEquals(2, ((ViewGroup) add.findViewById(R.id.act_dealadd_imgs)).getChildCount());
        ((TextView) add.findViewById(R.id.act_dealadd_content)).setText("满级");
        add.findViewById(R.id.act_dealadd_commit).performClick();
        waitFor(add::isFinishing);
        assertEquals("发布成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The new listing follows the seeded 301-307, so it is 308; call reads it straight from
        // the backend.
        JsonObject listing = call("ct=aztrade&ac=ordergame", "id", "308").getAsJsonObject("result");
        JsonArray imgs = listing.getAsJsonArray("imgs");
        assertEquals(2, imgs.size());
        // The "images" field must equal the first entry of imgs.
        assertEquals(imgs.get(0).getAsString(), listing.get("images").getAsString());
        // The stored URL's host is replaced by the test backend's address so the image can
        // actually be fetched.
        String served = imgs.get(1).getAsString().replace("http://www.gamebox.example", backend.url());
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(served).build()).execute()) {
            assertEquals("image/jpeg", image.header("Content-Type"));
            assertTrue(image.body().bytes().length > 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void e_sellRefusesNoSubAccountsAndAccountsWithoutGames() {
        Robolectric.setupActivity(ChooseXHActivity.class);
        // Without a login there are no sub-accounts, and the screen only shows a toast.
        waitForToast("尚未建立过游戏小号");

        login("10001");
        ChooseXHActivity choose = Robolectric.setupActivity(ChooseXHActivity.class);
        ListView list = choose.findViewById(R.id.listview);
        settle(() -> list.getAdapter() != null);
        // The position of xh9_10001 is found by scanning the adapter, so its click does not depend
        // on list order.
        int i = 0;
        while (!"xh9_10001".equals(list.getAdapter().getItem(i))) i++;
        list.performItemClick(null, i, i);
        assertEquals("该账号没有玩过任何游戏", ShadowToast.getTextOfLatestToast());
        // The list still shows accounts, not games, after the refused click.
        assertEquals("xh9_10001", list.getAdapter().getItem(i));
    }

    @Test
    public void f_myTradesListsCancelsDeletesAndOpensTheFormToChange() {
        login("10001");
        MyDealActivity a = start(MyDealActivity.class, new Intent().putExtra("position", 1));
        ListView selling = orders(a, 1);
        // The selling page holds the five unsold seeded listings plus 308 from e, so six rows,
        // with 308 at index 5.
        assertEquals(6, selling.getAdapter().getCount());
        View mine = selling.getAdapter().getView(5, null, selling);
        assertTrue(texts(mine), texts(mine).contains("|未审核|武林外传小号|"));
        // Cancelling the unreviewed listing removes its row, leaving five.
        mine.findViewById(R.id.deal_order_cancel).performClick();
        waitForToast("取消成功");
        assertEquals(5, selling.getAdapter().getCount());

        selling.getAdapter().getView(0, null, selling).findViewById(R.id.deal_order_change).performClick();
        // The change button asks first; the dialog's negative button is the one that goes on to
        // the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent change = next(a, DealAddActivity.class);
        assertEquals("301", change.getStringExtra("id"));
        DealAddActivity form = start(DealAddActivity.class, change);
        // The form for 301 is filled from the backend, which is done once the server field has
        // arrived.
        settle(() -> ((TextView) form.findViewById(R.id.act_dealadd_server)).getText().toString().equals("双线一区"));
        assertEquals(0, ((ViewGroup) form.findViewById(R.id.act_dealadd_imgs)).getChildCount());
        // Committing with no pictures saves 301 with an empty imgs array and no images value,
        // checked as one string.
        form.findViewById(R.id.act_dealadd_commit).performClick();
        waitForToast("修改成功");
        JsonObject changed = call("ct=aztrade&ac=ordergame", "id", "301").getAsJsonObject("result");
        assertEquals("0 ", changed.getAsJsonArray("imgs").size() + " " + changed.get("images").getAsString());

        ListView sold = orders(a, 2);
        // The sold page holds the two listings bought in c; deleting one leaves one.
        assertEquals(2, sold.getAdapter().getCount());
        View row = sold.getAdapter().getView(0, null, sold);
        assertTrue(texts(row).contains("交易成功|"));
        row.findViewById(R.id.deal_order_delete).performClick();
        waitForToast("删除成功");
        assertEquals(1, sold.getAdapter().getCount());

        ListView bought = orders(a, 3);
        // The bought page still shows two orders after a sold order is deleted.
        assertEquals(2, bought.getAdapter().getCount());
    }

    @Test
    public void g_rulesPageFromTheKnowLink() {
        MainActivity main = main();
        dealTab(main, 2 + 4);
        // The rules link is on the deal tab, so the tab is opened and loaded first.
        main.findViewById(R.id.frag_deal_know).performClick();
        Activity rules = start(DealKnowActivity.class, next(main, DealKnowActivity.class));
        assertEquals("交易须知", ((TextView) rules.findViewById(R.id.title)).getText().toString());
        rules.findViewById(R.id.close).performClick();
        // The close button finishes the rules page.
        assertTrue(rules.isFinishing());
    }
}
