/*
 * Checks LaunchActivity's delayed hand-off: on a first start it opens GuideActivity once its delay
 * has passed, and if it is destroyed before then, nothing is opened.
 */
package a1617wan.cynorix.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import a1617wan.cynorix.combo.kotlin.activities.GuideActivity;
import a1617wan.cynorix.combo.kotlin.activities.LaunchActivity;

public class LaunchTest extends AppTestBase {
    @Test
    public void launcherGoesToTheGuideOnFirstStart() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        Intent[] next = new Intent[1];
        // The start is delayed, so waitFor polls until an intent is queued.
        waitFor(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void leavingTheLauncherBeforeItsDelayOpensNothing() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // The activity is destroyed straight after setup, before its delay can pass.
        launch.pause().stop().destroy();
        long end = System.currentTimeMillis() + 4000;
        // 4000 ms of wall time go by before the check, because the passing outcome is that nothing
        // happens, so no condition can end the wait early.
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
    }
}
