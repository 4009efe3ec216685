/*
 * Tests downloads from a game's detail screen and a ranking card, the download manager list, the
 * app update offer, and the download settings, against the backend from AppTestBase. Download
 * progress is posted with delays, so settle moves the main looper's clock forward 50 ms on each
 * poll, and waitText matches button labels against a regular expression. Here next reads the
 * application's queue of started intents and takes the first one, whatever its class, asserting
 * the class only when one is given. installed checks that the next intent opens an APK through the
 * FileProvider and reads a text entry from the downloaded file to tell which package it is. Before
 * each test FileProvider's static root cache is cleared, since each test gets folders of its own.
 */
package a1617wan.cynorix.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.activity.MyGameActivity;
import a1617wan.cynorix.combo.activity.RankActivity;
import a1617wan.cynorix.combo.activity.SelectActivity;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.activities.UpdateAppActivity;
import app.cynorix.combo.download.DownloadAllActivity;
import app.cynorix.combo.download.PackageUtils;

/** Downloads from the game detail and a game card, the download manager, and the app update. */
public class DownloadTest extends AppTestBase {

    /** Idles the main looper with the clock running (refresh animations, progress posts). */
    static void settle(BooleanSupplier condition) {
        // idleFor also runs tasks posted with a delay of up to 50 ms, unlike waitFor's plain idle;
        // waitFor adds its own 20 ms sleep and the 30-second limit.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * One overload takes a view, such as a list row, the other an activity; both require a
     * TextView at that id.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent next(Class<?> expected) {
        Intent[] next = new Intent[1];
        // Takes the first intent started anywhere in the application, without skipping others, so
        // the intent a test expects must be the next one started.
        settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Passing null skips the class check, for intents that name no component, such as the
        // installer's.
        if (expected != null) assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("a1617wan", Context.MODE_PRIVATE);
    }

    static void toast(String expected) {
        // Compares only the latest toast, so an expected toast followed by another one is never
        // matched.
        settle(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitText(AnimDownloadProgressButton button, String text) {
        // matches needs the whole label to fit: "[0-9.]+%" accepts "37.5%" but not "继续" or "安装".
        settle(() -> button.getCurrentText().toString().matches(text));
    }

    /** The installer's intent for the finished file, and the text of the package's game entry. */
    static String installed(File file) throws IOException {
        // The install intent is an ACTION_VIEW with the APK MIME type on a content URI of the
        // app's FileProvider authority.
        Intent install = next(null);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("a1617wan.cynorix.combo.fileprovider", install.getData().getAuthority());
        try (ZipFile zip = new ZipFile(file)) {
            // The entry's text is trimmed, so a trailing newline does not affect the comparison.
            return new String(zip.getInputStream(zip.getEntry("assets/game.txt")).readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    static File downloaded(String url) {
        // The path of the file OkDownload wrote for the task at that URL.
        return new File(OkDownload.getInstance().getTask(url).progress.filePath);
    }

    /** The main screen, the permissions it asks for allowed. */
    static MainActivity main() {
        // Granted before setup so the main screen does not stop at the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** FileProvider keeps the roots it read first in a static cache; each test has folders of its own. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is private and static in FileProvider, hence the reflection; clearing it makes
        // the next lookup read the current test's roots.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static GamesXQActivity detail(String id) {
        // The game id travels as the "id" extra, which the detail screen loads from the backend.
        return Robolectric.buildActivity(GamesXQActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    /** One download runs at a time (同时下载任务数 unset); the next waits for it. */
    @Test
    public void gameDetailDownloadsPausesResumesAndAsksToInstall() throws IOException {
        AnimDownloadProgressButton button = detail("101").findViewById(R.id.btn_start);
        // The detail screen fills in after its reply arrives, so the button is awaited both
        // visible and labelled for download.
        settle(() -> button.getVisibility() == View.VISIBLE && "下载".contentEquals(button.getCurrentText()));
        button.performClick();
        waitText(button, "[0-9.]+%");
        AnimDownloadProgressButton second = detail("102").findViewById(R.id.btn_start);
        settle(() -> "下载".contentEquals(second.getCurrentText()));
        second.performClick();
        // With the first download running, the second one waits.
        waitText(second, "等待中");
        button.performClick();
        waitText(button, "继续");
        // Pausing the first download frees the slot, so the second one starts.
        waitText(second, "[0-9.]+%");
        second.performClick();
        waitText(second, "继续");
        // The second game's task is removed, with true also asking to delete its file, so only the
        // first download is left to finish.
        OkDownload.getInstance().getTask("http://www.gamebox.example/files/game102.apk").remove(true);
        button.performClick();
        waitText(button, "安装");
        button.performClick();
        assertEquals("星辰传说 101", installed(downloaded("http://www.gamebox.example/files/game101.apk")));
        // The stand-in's archive has no package to parse: launching it starts nothing.
        new PackageUtils().launchApk(button.getContext(), downloaded("http://www.gamebox.example/files/game101.apk").getPath());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The row of the download manager list showing that game. */
    static View managerRow(RecyclerView list, String name) {
        View[] row = new View[1];
        settle(() -> {
            // Only rows currently laid out are searched; names must match exactly.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), R.id.name).equals(name)) return (row[0] = list.getChildAt(i)) != null;
            }
            return false;
        });
        return row[0];
    }

    static void managerClick(RecyclerView list, String name, String button, String next) {
        // Each step looks the row up again, as the list can rebind rows while the download changes
        // state.
        settle(() -> text(managerRow(list, name), R.id.start).equals(button));
        managerRow(list, name).findViewById(R.id.start).performClick();
        settle(() -> text(managerRow(list, name), R.id.start).equals(next));
    }

    @Test
    public void downloadManagerResumesPausesInstallsAndRemovesACardsDownload() throws IOException {
        RankActivity rank = Robolectric.setupActivity(RankActivity.class);
        RecyclerView rows = rank.findViewById(R.id.rv_list);
        // Waits for the ranking reply, for at least one item, and for row 0 to be laid out before
        // using it.
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0
                && rows.findViewHolderForAdapterPosition(0) != null);
        View top = rows.findViewHolderForAdapterPosition(0).itemView;
        // This card name is also the download's file name, used below to find its row and its
        // finished record.
        String name = text(top, R.id.name2);
        AnimDownloadProgressButton card = top.findViewById(R.id.btn_start2);
        // The card button starts the download and a second click pauses it, so the manager starts
        // from a paused row.
        card.performClick();
        waitText(card, "[0-9.]+%");
        card.performClick();
        waitText(card, "继续");

        MainActivity main = main();
        settle(() -> main.findViewById(R.id.download) != null);
        main.findViewById(R.id.download).performClick();
        DownloadAllActivity all = Robolectric.buildActivity(DownloadAllActivity.class, next(DownloadAllActivity.class)).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // The manager shows the card's paused download.
        assertEquals("暂停中", text(managerRow(list, name), R.id.netSpeed));
        managerClick(list, name, "继续", "暂停");
        managerClick(list, name, "暂停", "继续");
        // Resuming a third time lets the download run to the end, when the button offers install.
        managerClick(list, name, "继续", "安装");
        assertEquals("下载完成", text(managerRow(list, name), R.id.netSpeed));
        // The finished record with this file name gives the path of the file on disk.
        File file = new File(DownloadManager.getInstance().getFinished().stream().filter(p -> p.fileName.equals(name)).findFirst().get().filePath);
        managerRow(list, name).findViewById(R.id.start).performClick();
        assertTrue(installed(file).startsWith(name + " "));
        MyGameActivity games = Robolectric.setupActivity(MyGameActivity.class);
        ((ViewPager) games.findViewById(R.id.mygame_viewpager)).setCurrentItem(2);
        // The third page of the my-games pager lists the same finished download.
        RecyclerView page = MeTest.page(games, R.id.mygame_viewpager, 2).findViewById(R.id.recyclerView);
        assertEquals("下载完成", text(managerRow(page, name), R.id.netSpeed));

        // The remove click below is made with select_delete set to 1, and the test then expects
        // the file to be deleted along with the row.
        prefs().edit().putInt("select_delete", 1).commit();
        // The item count before removal, so the wait checks that exactly one row went away.
        int before = list.getAdapter().getItemCount();
        managerRow(list, name).findViewById(R.id.remove).performClick();
        settle(() -> list.getAdapter().getItemCount() == before - 1);
        assertFalse(file.exists());
    }

    @Test
    public void updateFromTheMainScreenShowsTheNewVersionAndDownloadsIt() throws IOException {
        main();
        // The main screen checks for an update when opened; the offer is an AlertDialog whose
        // negative button starts the update.
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("立即更新", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, next(UpdateAppActivity.class)).setup().get();
        AnimDownloadProgressButton start = update.findViewById(R.id.start);
        settle(() -> start.getVisibility() == View.VISIBLE);
        // The update screen shows the current and the offered version names and codes side by
        // side.
        assertEquals("1.0 -> 1.1", text(update, R.id.version));
        assertEquals("1 -> 2", text(update, R.id.versionCode));
        assertTrue(text(update, R.id.info).contains("新增下载管理"));
        assertEquals("下载", start.getCurrentText().toString());
        start.performClick();
        waitText(start, "安装");
        start.performClick();
        assertEquals("update 1.1", installed(downloaded("http://www.gamebox.example/files/gamebox-1.1.apk")));
    }

    @Test
    public void theLatestVersionGetsNoUpdateOffer() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // The package info is set to version code 2 in both fields, so the app counts as already
        // on the version the backend offers.
        info.versionCode = 2;
        info.setLongVersionCode(2);
        SelectActivity settings = Robolectric.setupActivity(SelectActivity.class);
        // The settings screen checks on opening; resetting the toasts makes the second wait prove
        // the update button's own check.
        toast("当前已是最新版本");
        ShadowToast.reset();
        settings.findViewById(R.id.select_update).performClick();
        toast("当前已是最新版本");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either no dialog was shown at all or it is not an update offer.
        assertTrue(dialog == null || !(dialog instanceof AlertDialog));
    }

    @Test
    public void aDownloadCountTooLongForANumberIsOutOfRange() {
        SelectActivity settings = Robolectric.setupActivity(SelectActivity.class);
        settings.findViewById(R.id.select_download_count_root).performClick();
        // This setting uses the platform AlertDialog, not the AndroidX one, and its custom view is
        // the text field.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) shadowOf(dialog).getView()).setText("99999999999");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        toast("数量不能大于5");
    }

    @Test
    public void downloadsAreGatedAndWarnOnMobileDataWhenTheSettingIsOn() {
        // With sub "7" and user_id "0", pressing download opens the login screen without a toast.
        prefs().edit().putString("sub", "7").putString("user_id", "0").commit();
        GamesXQActivity xq = detail("103");
        AnimDownloadProgressButton button = xq.findViewById(R.id.btn_start);
        settle(() -> "下载".contentEquals(button.getCurrentText()));
        button.performClick();
        next(LoginActivity.class);
        // No toast was shown on the way to the login screen.
        assertNull(ShadowToast.getTextOfLatestToast());

        // With sub "0" and network true, the download starts after a toast about mobile data.
        prefs().edit().putString("sub", "0").putBoolean("network", true).commit();
        button.performClick();
        toast("当前使用移动网络下载,将消耗流量");
        waitText(button, "[0-9.]+%");
        button.performClick();
        waitText(button, "继续");
    }
}
