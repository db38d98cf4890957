/*
 * Follows the app's start from the launcher intent. It builds the launched activity, checks the
 * splash video's URI and bytes, and fires the player's prepared and completion callbacks by hand.
 * It then builds HomeActivity from the intent the splash started.
 */
package com.privotor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import com.privotor.fragment.MapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The app's start: the launcher entry, the splash video to its end, then the Home page. */
public class StartTest extends AppTest {

    @Test
    public void launcherPlaysSplashVideoThenShowsHome() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, so changing the launcher activity is
        // caught by the assertion below.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals(SplashScreenActivity.class, splash.getClass());

        VideoView video = splash.findViewById(R.id.videoSplash);
        ShadowVideoView player = shadowOf(video);
        String uri = player.getVideoURIString();
        assertEquals("android.resource://com.privotor/" + R.raw.splash, uri);
        // Reading through the content resolver and comparing with the file in the raw resources
        // checks that the URI really resolves to the packaged video, not just that it has the
        // right form.
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(uri))) {
            assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/splash.mp4")), in.readAllBytes());
        }

        // The test calls the listeners the activity registered; passing null works only while
        // those listeners ignore their MediaPlayer argument.
        player.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        player.getOnCompletionListener().onCompletion(null);
        // Completion has to both finish the splash and start Home, which the next lines check.
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(shownPage(home) instanceof MapFragment);
    }
}
