/*
 * Drives the settings, about, in-app browser and contact screens and checks what each one shows,
 * stores and starts. Each click is checked by taking the next started intent with the imported
 * next helper. When the target screen needs checking too, a fresh activity is built from that
 * intent so it sees the same extras. Loads finish asynchronously, so every read that depends on
 * them goes through the imported settle helper with a condition. about() is shared by two tests
 * and returns only once the contact phone is filled and the refresh layout is idle.
 */
package a1617wan.cynorix.combo;

import static a1617wan.cynorix.combo.DownloadTest.next;
import static a1617wan.cynorix.combo.DownloadTest.prefs;
import static a1617wan.cynorix.combo.DownloadTest.settle;
import static a1617wan.cynorix.combo.DownloadTest.text;
import static a1617wan.cynorix.combo.DownloadTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import a1617wan.cynorix.combo.activity.SelectActivity;
import a1617wan.cynorix.combo.kotlin.activities.AboutActivity;
import a1617wan.cynorix.combo.kotlin.activities.BrowserActivity;
import a1617wan.cynorix.combo.kotlin.activities.ServiceActivity;

/** Settings, about us with its link in the in-app browser, contact us, and reloading on reconnect. */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsStoreTheSwitchesShowAndClearTheCacheAndOpenAbout() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A 2048-byte file under the external files dir gives the cache label something to count,
        // so the first check can see a size other than "0 B" and the clear button later has a file
        // to delete.
        File cached = new File(app.getExternalFilesDir(""), "cache/page.bin");
        // Files.write does not create missing directories, so without this the write fails with an
        // exception before any screen is opened.
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);

        SelectActivity settings = Robolectric.setupActivity(SelectActivity.class);
        assertNotEquals("0 B", text(settings, R.id.select_cache_tv));
        // Each click flips a switch; the two asserts below show one switch is stored as the
        // boolean "network" and the other as the int "select_delete" set to 1.
        settings.findViewById(R.id.select_net).performClick();
        settings.findViewById(R.id.select_delete).performClick();
        assertTrue(prefs().getBoolean("network", false));
        assertEquals(1, prefs().getInt("select_delete", 0));
        // A second, freshly created settings screen must show both switches on, so their state is
        // read back from preferences rather than kept in the first activity.
        SelectActivity again = Robolectric.setupActivity(SelectActivity.class);
        assertTrue(((android.widget.Switch) again.findViewById(R.id.select_net)).isChecked());
        assertTrue(((android.widget.Switch) again.findViewById(R.id.select_delete)).isChecked());

        // Clearing must both remove the file and reset the label on this screen without reopening
        // it.
        again.findViewById(R.id.select_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0 B", text(again, R.id.select_cache_tv));
        again.findViewById(R.id.select_about).performClick();
        next(AboutActivity.class);
    }

    /**
     * Opens the about screen and waits until the backend's phone number has arrived and the
     * pull-to-refresh has returned to None, so callers can read or clear fields without racing the
     * initial load.
     */
    static AboutActivity about() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        SmartRefreshLayout root = about.findViewById(R.id.root);
        settle(() -> text(about, R.id.about_phone_tv).equals("400-000-0000") && root.getState() == RefreshState.None);
        return about;
    }

    @Test
    public void aboutShowsTheContactDetailsAndOpensTheWechatLinkInTheBrowser() {
        AboutActivity about = about();
        assertEquals("示例网络科技有限公司版权所有", text(about, R.id.about_company));
        assertEquals("service@gamebox.example", text(about, R.id.about_email_tv));
        assertEquals("V1.0(1)", text(about, R.id.version));
        about.findViewById(R.id.about_wechat).performClick();
        // The captured intent carries the link in its "link" extra; building the browser from this
        // same intent is what hands the URL over.
        Intent link = next(BrowserActivity.class);
        String url = "http://www.portal.example/img/weixin_qr.png";
        assertEquals(url, link.getStringExtra("link"));

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, link).setup().get();
        assertEquals("请截屏至微信扫描", text(browser, R.id.title_tv));
        WebView web = browser.findViewById(R.id.browser_webview);
        SmartRefreshLayout root = browser.findViewById(R.id.root);
        // The shadow web view only records loadUrl calls, so the wait ends once the browser has
        // asked for the link.
        settle(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        // Progress is fed to the activity's own chrome client by hand at 100; the next wait shows
        // that full progress is what ends the refresh.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        settle(() -> root.getState() == RefreshState.None);
        // Loading a blank page first changes the last loaded URL, so the wait after autoRefresh
        // can only pass if the refresh loads the link again.
        web.loadUrl("about:blank");
        root.autoRefresh();
        settle(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void contactUsOpensQqThePhoneAndEmail() {
        ServiceActivity service = Robolectric.setupActivity(ServiceActivity.class);
        // The contact lines are filled from the backend, so nothing is clicked until the QQ line
        // holds its number.
        settle(() -> text(service, R.id.service_qq).equals("QQ : 800000001"));
        assertEquals("电话 : 400-000-0000", text(service, R.id.service_phone));
        service.findViewById(R.id.service_qq).performClick();
        // next is called with null here and only the intent's data string is checked.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", next(null).getDataString());
        service.findViewById(R.id.service_phone).performClick();
        Intent dial = next(null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        TextView email = service.findViewById(R.id.service_email);
        // The email line is a link; clicking its first URLSpan starts the mailto intent. An empty
        // span array would fail the test with an index error.
        URLSpan[] spans = ((Spanned) email.getText()).getSpans(0, email.length(), URLSpan.class);
        spans[0].onClick(email);
        assertEquals("mailto:service@gamebox.example", next(null).getDataString());
    }

    @Test
    public void contactUsWithoutDetailsSaysSoAndEndsLoading() {
        // The Runnable that answer returns is run in the finally block, whether or not the checks
        // pass. The reply carries only a code and no contact details.
        Runnable own = backend.answer("azindex.contact", "{\"code\":1}");
        try {
            ServiceActivity service = Robolectric.setupActivity(ServiceActivity.class);
            toast("查询失败");
            // Even on the failed query, the refresh layout must go back to None rather than spin
            // forever.
            settle(() -> ((SmartRefreshLayout) service.findViewById(R.id.root)).getState() == RefreshState.None);
        } finally {
            own.run();
        }
    }

    @Test
    public void aReconnectReloadsTheScreenAndNoNetworkShowsTheNotice() {
        AboutActivity about = about();
        ((TextView) about.findViewById(R.id.about_phone_tv)).setText("");
        // The phone line was just cleared, so it can only refill if the connectivity broadcast
        // makes the screen load again.
        about.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(() -> text(about, R.id.about_phone_tv).equals("400-000-0000"));

        // A controller is kept so this second screen can be taken through pause, stop and destroy.
        ActivityController<AboutActivity> closed = Robolectric.buildActivity(AboutActivity.class).setup();
        settle(() -> text(closed.get(), R.id.about_phone_tv).equals("400-000-0000"));
        closed.pause().stop().destroy();
        ((TextView) closed.get().findViewById(R.id.about_phone_tv)).setText("");
        about.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // One real second of looper polling gives any receiver time to act before the destroyed
        // screen is checked.
        long end = System.currentTimeMillis() + 1000;
        settle(() -> System.currentTimeMillis() > end);
        // The cleared text stays empty, so a destroyed screen does not reload on reconnect.
        assertEquals("", text(closed.get(), R.id.about_phone_tv));

        ConnectivityManager manager = (ConnectivityManager) about.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same broadcast must produce the no-network toast instead of a
        // reload.
        shadowOf(manager).setActiveNetworkInfo(null);
        about.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        toast("当前无网络连接,请检查网络设置");
    }
}
