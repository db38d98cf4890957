package com.privotor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** Home and the Directory ask for CALL_PHONE unless it is granted or a rationale is due. */
public class CallPermissionTest extends AppTest {

    @Test
    public void homeAndDirectoryAskWhenNotGranted() {
        HomeActivity home = startHome();
        ShadowActivity activity = shadowOf(home);
        PermissionsRequest fromHome = activity.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, fromHome.requestedPermissions);
        assertEquals(1, fromHome.requestCode);

        open(home, R.id.navigation_CaseStudy);
        PermissionsRequest fromDirectory = activity.getLastRequestedPermission();
        assertNotSame(fromHome, fromDirectory);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, fromDirectory.requestedPermissions);
        assertEquals(1, fromDirectory.requestCode);
    }

    @Test
    public void noOneAsksWhenRationaleIsDue() {
        shadowOf(app.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        HomeActivity home = startHome();
        open(home, R.id.navigation_CaseStudy);
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void noOneAsksWhenGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = startHome();
        open(home, R.id.navigation_CaseStudy);
        assertNull(shadowOf(home).getLastRequestedPermission());
    }
}
