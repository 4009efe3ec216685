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
import org.robolectric.annotation.Config;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import a1617wan.cynorix.combo.kotlin.activities.GuideActivity;
import a1617wan.cynorix.combo.kotlin.activities.LaunchActivity;

/**
 * The README's tour (its name does not end in Test, so the test run skips it): starts the app from its launcher
 * activity against the backend at gamebox.server (an in-process stand-in when that is unset), lets the launch
 * timer run, and prints the texts each screen shows: launch, guide, main and its five tabs; then starts the
 * launcher again, now that the guide has been seen. The screen is a phone's (360 x 780 dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StartTour {
    @Test
    public void tour() throws Exception {
        if (System.getProperty("gamebox.server") == null) AppTestBase.startBackend();
        // Robolectric's resource loader reports each inline colour drawable as "Invalid ID 0x00000000": not a screen.
        System.setErr(new PrintStream(System.err, true) {
            @Override
            public PrintStream printf(String format, Object... args) {
                return format.startsWith("Invalid ID") ? this : super.printf(format, args);
            }
        });
        System.out.println("backend: " + System.getProperty("gamebox.server"));
        // The user allows what MainActivity asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int run = 1; run <= 2; run++) {
            Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            print("start " + run + ", launch", launch);
            Activity next = next(launch, 10_000);
            print("start " + run + ", " + next.getClass().getSimpleName(), next);
            if (next instanceof GuideActivity) {
                ViewPager pager = next.findViewById(R.id.main_viewpager);
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    print("guide page " + (page + 1), next);
                }
                next.findViewById(R.id.now_in).performClick();
                next = next(next, 1000);
                print("after the guide, " + next.getClass().getSimpleName(), next);
            }
            if (run == 2) break;
            for (int tab : new int[] {R.id.home, R.id.sort, R.id.function, R.id.deal, R.id.me}) {
                next.findViewById(tab).performClick();
                print("tab " + next.getResources().getResourceEntryName(tab), next);
            }
        }
    }

    /** Runs the main looper until the activity starts another one, then starts that one. */
    private static Activity next(Activity from, long timeout) throws Exception {
        long end = System.currentTimeMillis() + timeout;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("nothing started from " + from);
            step();
        }
        Class<?> type = Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), next).setup().get();
    }

    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }

    /** Runs the main looper until the shown texts stay the same for 2 s (at most 8 s), then prints them. */
    private static void print(String screen, Activity activity) throws Exception {
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 8_000;
        for (int same = 0; same < 20 && System.currentTimeMillis() < end; same++) {
            step();
            List<String> now = new ArrayList<>();
            texts(activity.getWindow().getDecorView(), now);
            if (!now.equals(texts)) same = 0;
            texts = now;
        }
        System.out.println("== " + screen + ": " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
    }

    /** The texts of the TextViews shown on the screen. */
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
