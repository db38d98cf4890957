/*
 * Checks how Home and the Directory handle the call permission in three states: not granted,
 * rationale due and granted. It also checks which intent a call button sends when the permission
 * is missing. Each test builds a fresh HomeActivity through AppTest, then reads the shadow
 * activity's last permission request after the page opens.
 */
package com.privotor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** Home and the Directory ask for CALL_PHONE unless it is granted or a rationale is due. */
public class CallPermissionTest extends AppTest {

    @Test
    public void homeAndDirectoryAskWhenNotGranted() {
        HomeActivity home = startHome();
        ShadowActivity activity = shadowOf(home);
        // Starting Home alone is enough to raise the first request, before any page is tapped.
        PermissionsRequest fromHome = activity.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, fromHome.requestedPermissions);
        assertEquals(1, fromHome.requestCode);

        open(home, R.id.navigation_CaseStudy);
        PermissionsRequest fromDirectory = activity.getLastRequestedPermission();
        // assertNotSame shows that the Directory made its own request and that the test is not
        // reading Home's again.
        assertNotSame(fromHome, fromDirectory);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, fromDirectory.requestedPermissions);
        assertEquals(1, fromDirectory.requestCode);
    }

    @Test
    public void noOneAsksWhenRationaleIsDue() {
        // This is set on the package manager before the activity starts, so both pages already see
        // a rationale as due.
        shadowOf(app.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        HomeActivity home = startHome();
        open(home, R.id.navigation_CaseStudy);
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void noOneAsksWhenGranted() {
        // The grant goes on the application's shadow, which the activities' permission checks
        // consult.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = startHome();
        open(home, R.id.navigation_CaseStudy);
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void callsOpenTheDialerWhenNotGranted() {
        HomeActivity home = startHome();
        // Without the permission, both buttons fall back to ACTION_DIAL, which needs no
        // permission, instead of the ACTION_CALL seen in the granted tests.
        assertDials(home, shownPage(home).getView().findViewById(R.id.img_Call), Intent.ACTION_DIAL, "08009539666");
        assertDials(home, open(home, R.id.navigation_CaseStudy).findViewById(R.id.img_ChildLineCall),
                Intent.ACTION_DIAL, "08001111");
    }
}
