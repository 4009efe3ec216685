package a1617wan.cynorix.combo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import a1617wan.cynorix.combo.kotlin.activities.LaunchActivity;

/**
 * The README's tour (not part of the test run: its name does not end in Test): starts the app from its
 * launcher activity against the backend at gamebox.server (or an in-process stand-in when that is unset),
 * lets the launch timer run, and prints the texts each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTour {
    @Test
    public void tour() throws Exception {
        if (System.getProperty("gamebox.server") == null) AppTestBase.startBackend();
        System.out.println("backend: " + System.getProperty("gamebox.server"));
        // The user allows what MainActivity asks for on its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            public java.util.List<java.net.Proxy> select(java.net.URI uri) { System.err.println("PROXYCHECK " + uri); return java.util.List.of(java.net.Proxy.NO_PROXY); }
            public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, java.io.IOException ioe) { }
        });
        for (int run = 1; run <= 2; run++) {
            Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            print("start " + run + ": launch", launch);
            Activity next = start(launch, 10_000);
            print("start " + run + ": " + next.getClass().getSimpleName(), next);
            if (next instanceof a1617wan.cynorix.combo.kotlin.activities.GuideActivity) {
                ViewPager pager = next.findViewById(R.id.main_viewpager);
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    print("guide page " + (page + 1), next);
                }
                next.findViewById(R.id.now_in).performClick();
                next = start(next, 1000);
                print("after the guide: " + next.getClass().getSimpleName(), next);
            }
            if (run == 2) break;
            int[] tabs = {R.id.home, R.id.sort, R.id.function, R.id.deal, R.id.me};
            for (int tab : tabs) {
                next.findViewById(tab).performClick();
                if (tab == R.id.sort) { for (int k = 0; k < 6; k++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50);} dump(next.getWindow().getDecorView(), ""); }
                print("tab " + next.getResources().getResourceEntryName(tab), next);
            }
        }
    }

    /** Runs the main looper until the activity starts another one, then starts that one. */
    private static Activity start(Activity from, long timeout) throws Exception {
        long end = System.currentTimeMillis() + timeout;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("nothing started");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        System.out.println("  -> started " + next.getComponent().getShortClassName() + " " + next.getExtras());
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs the main looper until the shown texts stay the same for a second (at most 10 s), then prints them. */
    private static void print(String screen, Activity activity) throws Exception {
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 10_000;
        long t0 = System.currentTimeMillis();
        for (int stable = 0; stable < 20 && System.currentTimeMillis() < end; stable++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            List<String> now = new ArrayList<>();
            texts(activity.getWindow().getDecorView(), now);
            List<String> all = new ArrayList<>(); allTexts(activity.getWindow().getDecorView(), all); now.add("  ALL:" + all);
            if (!now.equals(texts)) stable = 0;
            texts = now;
        }
        System.err.println("TIME " + (System.currentTimeMillis() - t0));
        System.out.println("== " + screen + ": " + String.join(" | ", texts));
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (id.equals("root") || id.equals("sort_recyclerview") || v instanceof ViewGroup && ind.length() < 40) System.err.println("DUMP" + ind + v.getClass().getSimpleName() + " " + id);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    private static void allTexts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            Rect r = new Rect(); boolean v = view.getGlobalVisibleRect(r);
            out.add(((TextView) view).getText().toString().replace('\n', ' ') + (view.isShown() ? "" : "[hidden]") + (v ? "" : "[off " + r + " " + view.getWidth() + "x" + view.getHeight() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) allTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
