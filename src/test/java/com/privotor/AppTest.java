package com.privotor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Runs the app as Android does: the content providers that the manifest declares are created
 * before any activity, and pages are opened through HomeActivity's bottom navigation.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void createManifestProviders() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills in the providers array; each provider is created under its own
        // authority, so lookups by that authority reach it as they would on a device.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            // Class.forName needs the fully qualified name from the manifest; asSubclass throws if
            // that class is not a ContentProvider.
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    protected HomeActivity startHome() {
        // setup() runs create, start, resume and visible, so the first page is already attached
        // when this returns.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    protected Fragment shownPage(HomeActivity home) {
        // The page on screen is whichever fragment is in R.id.container, or null if there is none.
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a bottom navigation item and returns the view of the page that it opened. */
    protected View open(HomeActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // The paused main looper holds the fragment transaction until it is idled; without this,
        // shownPage still returns the previous page.
        shadowOf(getMainLooper()).idle();
        return shownPage(home).getView();
    }

    /** Lets Picasso's threads and the paused main looper run until the image is in its view. */
    protected void assertShows(View page, int view, int drawable) throws InterruptedException {
        ImageView image = page.findViewById(view);
        // There are at most 200 rounds: 200 × 10 ms is about 2 s of real time and 200 × 200 ms is
        // 40 s of looper time. After that, the cast below fails on a null drawable.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // sameAs compares size and pixels, so a scaled or re-encoded image fails.
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(app.getResources(), drawable)));
    }

    /** Taps the view and checks that it started a call (or the dialer) to that number, as the code builds it. */
    protected void assertDials(HomeActivity home, View button, String action, String number) {
        button.performClick();
        // getNextStartedActivity removes the intent it returns, so calls made one after another
        // check clicks made one after another.
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(action, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    /** Taps the view and checks the chooser's e-mail: its one recipient and its subject. */
    protected void assertMails(HomeActivity home, View button, String to, String subject) {
        button.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{to}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
