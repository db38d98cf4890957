/*
 * Opens the About Us, Help and News pages, each from a fresh Home activity, and checks their
 * header text and images. The two text pages share assertTextPage, while News checks its seven
 * images by pairing view ids with drawables.
 */
package com.privotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/** The About Us, Help and News pages: titles, texts and images. */
public class InfoPagesTest extends AppTest {

    /** Opens a text page and checks its title, its scrollable text and its background images. */
    private void assertTextPage(int item, String title, int text, String start, int background)
            throws InterruptedException {
        // Each call starts its own HomeActivity, so every page is reached from Home and not from
        // another page.
        View page = open(startHome(), item);
        assertEquals(title, ((TextView) page.findViewById(R.id.txt_TopName)).getText().toString());
        TextView body = page.findViewById(text);
        // Only the start of the body is compared, so text after the opening question can change
        // without failing the test.
        assertTrue(body.getText().toString().startsWith(start));
        assertTrue(body.getMovementMethod() instanceof ScrollingMovementMethod);
        // canScrollVertically(1) holds only if the text is longer than its view, so a short text
        // would fail here even with the scrolling method set.
        assertTrue(body.canScrollVertically(1));
        assertShows(page, background, R.drawable.background_new);
        assertShows(page, R.id.img_BackgroundTransperent, R.drawable.transparent_back);
    }

    @Test
    public void aboutUsShowsForcedMarriage() throws Exception {
        assertTextPage(R.id.navigation_AboutAus, "Forced Marriage", R.id.txt_AboutUs,
                "What is a Forced Marriage?", R.id.img_AboutUsBackground);
    }

    @Test
    public void helpShowsAbuse() throws Exception {
        assertTextPage(R.id.navigation_Help, "Abuse", R.id.txt_HelpText,
                "What is Honour Based Abuse", R.id.img_HelpsBackground);
    }

    @Test
    public void newsShowsStaySafeImages() throws Exception {
        View page = open(startHome(), R.id.navigation_News);
        assertEquals("Stay Safe", ((TextView) page.findViewById(R.id.txt_TopName)).getText().toString());
        assertShows(page, R.id.img_NewsBackground, R.drawable.background_new);
        assertShows(page, R.id.img_BackgroundTransperent, R.drawable.transparent_back);
        // views and images are parallel arrays: entry i of views must show entry i of images,
        // across seven pairs.
        int[] views = {R.id.img_StayImg1, R.id.img_StayImg2, R.id.img_StayImg3, R.id.img_StayImg4,
                R.id.img_StayImg5, R.id.img_StayImg6, R.id.img_StayImg7};
        int[] images = {R.drawable.stayimg1, R.drawable.stayimg2, R.drawable.stayimg3, R.drawable.stayclearhisimg4,
                R.drawable.stayclearhisimg5, R.drawable.stayclearhisimg6, R.drawable.stayclearhisimg7};
        for (int i = 0; i < views.length; i++) {
            assertShows(page, views[i], images[i]);
        }
    }
}
