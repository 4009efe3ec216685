/*
 * Checks the launch screen, the guide, the handling of a phone permission denied for good, and
 * switching between the main screen's five tabs. The @Before method grants the three permissions
 * the main screen asks for, so only the test that denies one goes through a permission request.
 * settle wraps the base class's waitFor so each poll also runs the main looper's clock forward,
 * letting timers and delayed posts fire. next builds on settle to wait for a started activity and
 * check its class. Screens are chained by building each next activity from the intent the one
 * before it started.
 */
package a1617wan.cynorix.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.deal.fragment.DealFragment;
import a1617wan.cynorix.combo.fragment.GiftFragment;
import a1617wan.cynorix.combo.fragment.MeFragment;
import a1617wan.cynorix.combo.kotlin.activities.GuideActivity;
import a1617wan.cynorix.combo.kotlin.activities.LaunchActivity;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;
import a1617wan.cynorix.combo.kotlin.fragments.HomeFragment;
import a1617wan.cynorix.combo.kotlin.fragments.SortFragment;

/** The start: launch screen, guide, and the main screen's five tabs. */
public class StartTest extends AppTestBase {
    /**
     * Runs before every test, so screens do not stop to ask for these permissions unless a test
     * denies one again.
     */
    @Before
    public void userAllowsPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** waitFor, letting the looper's clock run too (refresh animations, delayed posts). */
    static void settle(BooleanSupplier condition) {
        // Each poll runs the main looper 100 ms forward before checking, so a timer of a few
        // seconds passes over that many polls.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static Intent next(Activity from, Class<?> expected) {
        // A lambda can only capture effectively final locals, so the started intent is stored
        // through this one-element array from inside the condition.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the wait stops at the first
        // start and that intent is not seen again.
        settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Comparing class names makes a start of any other activity fail here rather than later.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void launchTapOpensTheWelcomeGame() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        // The click is only made once a listener is attached; an earlier performClick would do
        // nothing.
        settle(() -> launch.getImage().hasOnClickListeners());
        launch.getImage().performClick();
        // The launch tap routes through the main screen with type "gameactivity" and id "101"; a
        // main screen built from that intent must go on to open the game detail with the same id.
        Intent main = next(launch, MainActivity.class);
        assertEquals("gameactivity", main.getStringExtra("type"));
        assertEquals("101", main.getStringExtra("id"));
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("101", next(opened, GamesXQActivity.class).getStringExtra("id"));
    }

    @Test
    public void guideShowsOnceThenTheMainScreen() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.main_viewpager)).setCurrentItem(2, false);
        guide.findViewById(R.id.now_in).performClick();
        next(guide, MainActivity.class);
        // A second launch goes straight to the main screen, so finishing the guide was remembered.
        next(Robolectric.setupActivity(LaunchActivity.class), MainActivity.class);
    }

    @Test
    public void aPhonePermissionDeniedForGoodIsNotAskedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // bindService on the permission library's bridge service returns the binder of a service
        // set up here, so its request flow can run in the test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(null));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The main screen asks through BridgeActivity; the shadow records the requested permission
        // and its code.
        BridgeActivity ask = Robolectric.buildActivity(BridgeActivity.class, next(main, BridgeActivity.class)).setup().get();
        // The denial is delivered with the request code that was actually used, so the activity's
        // callback accepts it as the answer to its own request.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_DENIED});
        // Two real seconds of polling give any repeated request time to start before the started
        // intents are drained.
        long end = System.currentTimeMillis() + 2000;
        settle(() -> System.currentTimeMillis() > end);
        Intent started;
        // Every activity started since the denial is popped in turn; none may be the bridge again.
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            assertNotEquals(new ComponentName(app, BridgeActivity.class), started.getComponent());
        }
    }

    @Test
    public void eachTabButtonShowsItsPageAlone() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // tabs and pages are parallel arrays: clicking tabs[i] must leave pages[i] as the only
        // visible fragment.
        int[] tabs = {R.id.sort, R.id.function, R.id.deal, R.id.me, R.id.home};
        Class<?>[] pages = {SortFragment.class, GiftFragment.class, DealFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Running the looper lets the tab switch's fragment transaction finish before
            // visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                // Each fragment must be visible exactly when its class is the expected one; its
                // toString names it in the failure message.
                assertEquals(page.toString(), page.getClass() == pages[i], page.isVisible());
            }
        }
    }
}
