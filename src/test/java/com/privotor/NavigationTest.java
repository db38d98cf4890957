/*
 * Walks the bottom navigation forward through every item and back again, comparing the fragment
 * class in the container after each step. A second test checks that recreating the activity keeps
 * both the open page and the back stack.
 */
package com.privotor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.privotor.fragment.AboutUsFragment;
import com.privotor.fragment.CaseStudyFragment;
import com.privotor.fragment.HelpFragment;
import com.privotor.fragment.MapFragment;
import com.privotor.fragment.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The bottom navigation: each item opens its page, and back steps back through them. */
public class NavigationTest extends AppTest {

    @Test
    public void itemsOpenTheirPagesAndBackReturnsThroughThem() {
        HomeActivity home = startHome();
        int[] items = {R.id.navigation_AboutAus, R.id.navigation_Help, R.id.navigation_News,
                R.id.navigation_CaseStudy, R.id.navigation_Home};
        // opened has one more entry than items: opened[0] is the start page, and opened[i + 1] is
        // what follows a tap on items[i].
        Class<?>[] opened = {MapFragment.class, AboutUsFragment.class, HelpFragment.class,
                NewsFragment.class, CaseStudyFragment.class, MapFragment.class};
        assertEquals(opened[0], shownPage(home).getClass());
        for (int i = 0; i < items.length; i++) {
            open(home, items[i]);
            assertEquals(opened[i + 1], shownPage(home).getClass());
        }
        // Starting at opened.length - 2 skips the last page, which is already shown; each back
        // press should reveal the page before it, down to opened[0].
        for (int i = opened.length - 2; i >= 0; i--) {
            home.onBackPressed();
            // Idling lets the pending fragment transaction run before the check.
            shadowOf(getMainLooper()).idle();
            assertEquals(opened[i], shownPage(home).getClass());
        }
    }

    @Test
    public void rotationKeepsTheOpenPageAndBackStack() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        open(controller.get(), R.id.navigation_AboutAus);
        HomeActivity home = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(AboutUsFragment.class, shownPage(home).getClass());
        // Two entries after a single tap mean the start page was pushed onto the back stack as
        // well as About Us, and both survive the recreate.
        assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
