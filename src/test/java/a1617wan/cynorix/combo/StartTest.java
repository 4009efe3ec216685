package a1617wan.cynorix.combo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import a1617wan.cynorix.combo.activity.GamesXQActivity;
import a1617wan.cynorix.combo.activity.LoginActivity;
import a1617wan.cynorix.combo.kotlin.activities.GuideActivity;
import a1617wan.cynorix.combo.kotlin.activities.LaunchActivity;
import a1617wan.cynorix.combo.kotlin.activities.MainActivity;

/** The start: launch screen, guide, main screen and its five tabs, filled from the stand-in. */
public class StartTest extends AppTestBase {
    @Before
    public void userAllowsPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** waitFor, letting the looper's clock run too (refresh animations, delayed posts). */
    static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static Intent next(Activity from, Class<?> expected) {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static MainActivity tab(int item) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void launchTapOpensTheWelcomeGame() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        settle(() -> launch.getImage().hasOnClickListeners());
        launch.getImage().performClick();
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
        next(Robolectric.setupActivity(LaunchActivity.class), MainActivity.class);
    }

    @Test
    public void mainScreenOpensOnTheHomeTabWithItsLists() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewPager tabs = main.findViewById(R.id.viewpager);
        settle(() -> tabs.getChildCount() > 0 && ((ViewGroup) tabs.getChildAt(0).findViewById(R.id.vp)).getChildCount() > 0);
        View page = tabs.getChildAt(0);
        RecyclerView chosen = page.findViewById(R.id.chosen);
        assertEquals(9, count(chosen));
        assertEquals("星辰传说", ((TextView) chosen.getChildAt(0).findViewById(R.id.name)).getText().toString());
        RecyclerView popular = ((ViewGroup) page.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(4, count(popular));
        assertEquals(3, popular.getAdapter().getItemViewType(0));
    }

    @Test
    public void categoriesTabShowsTheCategoriesAndTheChosenGames() {
        MainActivity main = tab(R.id.sort);
        RecyclerView left = main.findViewById(R.id.sort_recyclerview);
        RecyclerView right = main.findViewById(R.id.right);
        settle(() -> count(left) == 4 && count(right) == 10);
        assertEquals("角色扮演", ((TextView) left.getChildAt(1).findViewById(R.id.text)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.chosen).getVisibility());
    }

    @Test
    public void giftTabShowsTheGiftLists() {
        MainActivity main = tab(R.id.function);
        RecyclerView list = main.findViewById(R.id.myRecycle);
        settle(() -> count(list) == 5 + 4 && list.getChildCount() > 1);
        GridView hot = list.getChildAt(1).findViewById(R.id.game_item_lb_gridview);
        assertEquals(3, hot.getAdapter().getCount());
    }

    @Test
    public void tradeTabShowsTheListingsAndTheLoginRow() {
        MainActivity main = tab(R.id.deal);
        RecyclerView list = main.findViewById(R.id.deal_listview);
        settle(() -> count(list) == 2 + 4);
        assertEquals(3, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void meTabLoggedOutOffersTheLogin() {
        MainActivity main = tab(R.id.me);
        TextView name = main.findViewById(R.id.me_frag_username);
        assertEquals("登录/注册", name.getText().toString());
        name.performClick();
        next(main, LoginActivity.class);
    }
}
