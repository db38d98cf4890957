/*
 * Grants the call permission, then checks the Home page shown at start. It verifies that the page
 * loads each of its six images, that its three call views start ACTION_CALL to their numbers, and
 * that its e-mail view opens a chooser.
 */
package com.privotor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

/** The Home page (MapFragment): its images, calls and e-mail. */
public class HomePageTest extends AppTest {

    @Test
    public void showsImagesAndDialsAndMails() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = startHome();
        View page = shownPage(home).getView();
        assertShows(page, R.id.img_Background, R.drawable.background_new);
        assertShows(page, R.id.img_BackgroundTransperentHome, R.drawable.transparent_back);
        assertShows(page, R.id.img_Call, R.drawable.call_white);
        assertShows(page, R.id.img_Call2, R.drawable.call_white1);
        assertShows(page, R.id.img_OfficeCall, R.drawable.office_phone_white);
        assertShows(page, R.id.img_EMail, R.drawable.email_white);

        assertDials(home, page.findViewById(R.id.img_Call), Intent.ACTION_CALL, "08009539666");
        assertDials(home, page.findViewById(R.id.img_OfficeCall), Intent.ACTION_CALL, "07700900123");
        // The second call is tapped on its layout ll_Call2, not on the image. Its number keeps a
        // leading space, just as the intent carries it.
        assertDials(home, page.findViewById(R.id.ll_Call2), Intent.ACTION_CALL, " 08009539777");
        // The expected subject is the app name, with " Subject" before it and one trailing space
        // after it, matched exactly.
        assertMails(home, page.findViewById(R.id.img_EMail), "office@support-line.example",
                " Subject" + app.getString(R.string.app_name) + " ");
    }
}
