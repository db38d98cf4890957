/*
 * Drives the Directory page with the call permission granted. It checks the title and images, each
 * helpline's call intent, the e-mail chooser and the web link. A second test checks the web link
 * when nothing can open it. Pages are reached through AppTest.open, and each click is checked by
 * taking the next started activity from HomeActivity's shadow.
 */
package com.privotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/** The Directory (CaseStudyFragment): a call per helpline, the e-mail and the web link. */
public class DirectoryTest extends AppTest {

    @Test
    public void callsMailsAndOpensWebSite() throws Exception {
        // Granting first makes every call button use ACTION_CALL rather than the dialer.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = startHome();
        View page = open(home, R.id.navigation_CaseStudy);
        assertEquals("Directory", ((TextView) page.findViewById(R.id.txt_TopName)).getText().toString());
        assertShows(page, R.id.img_CaseStudyBackground, R.drawable.background_new);
        assertShows(page, R.id.img_BackgroundTransperent, R.drawable.transparent_back);

        // icons and numbers are parallel arrays of 23 entries each, and entry i of one goes with
        // entry i of the other, so adding or removing a helpline means changing both at the same
        // place.
        int[] icons = {R.id.img_NationalDomestiCall, R.id.img_RoshniBirminghamCall, R.id.img_ForcedMarriageCall,
                R.id.img_BirminghamCall, R.id.img_ANAWIMCall, R.id.img_JaikaraCall, R.id.img_KarmaNirvavaCall,
                R.id.img_MuslimWomenCall, R.id.img_NationalFGMcentreCall, R.id.img_ForcedMarriageUnitCall,
                R.id.img_SharanProjectCall, R.id.img_RightsOfWomenCall, R.id.img_RevengePornHelplinenCall,
                R.id.img_FLOWSCall, R.id.img_NationalLegalServicesCall, R.id.img_CivilLegalAdviceCentreCall,
                R.id.img_ChildLineCall, R.id.img_CounsellingDirectoryCall, R.id.img_MindCall, R.id.img_NCDVCall,
                R.id.img_RapeCrisisCall, R.id.img_SamaritansCall, R.id.img_ShelterCall};
        // The leading spaces in two of the numbers are expected: assertDials compares "tel:" plus
        // the number with the intent's data string character for character.
        String[] numbers = {"08002000247", " 08009539666", "08009539777", "08088000028", "01214405296",
                "03301331100", "08005999247", "08009995786", "02084987137", " 02070080151", "08445043231",
                "02076081137", "08456000459", "02037457707", "02036015051", "03453454345", "08001111",
                "08448030252", "08457660163", "08448044999", "08088029999", "08457909090", "08088004444"};
        for (int i = 0; i < icons.length; i++) {
            assertDials(home, page.findViewById(icons[i]), Intent.ACTION_CALL, numbers[i]);
        }
        assertMails(home, page.findViewById(R.id.img_EMail), "help@revengepornhelpline.org.uk",
                app.getString(R.string.app_name));

        page.findViewById(R.id.img_Web).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://the-waitingroom.org", web.getDataString());
    }

    @Test
    public void webLinkWithoutBrowserDoesNothing() {
        HomeActivity home = startHome();
        View page = open(home, R.id.navigation_CaseStudy);
        // Clearing the activities started during setup means the null check below sees only what
        // the click itself started.
        shadowOf(home).clearNextStartedActivities();
        // With checkActivities on, starting an intent that no installed activity resolves throws
        // instead of being recorded; no browser is installed, so the click must start nothing and
        // must not crash the test.
        shadowOf(app).checkActivities(true);
        page.findViewById(R.id.img_Web).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
