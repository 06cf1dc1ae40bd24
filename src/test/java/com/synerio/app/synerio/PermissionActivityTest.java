/*
 * Grants camera and storage before each test, then builds PermissionActivity with the extras a
 * splash screen passes on: login id "7" and a user type. routeOf reads the activity the screen
 * starts, and the screen must already be finishing after setup with no clicks. Two tests check the
 * target for a provider and for a customer.
 */
package com.synerio.app.synerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.company.Company_Profile_New;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.testing.Cleanup;

/**
 * Where the permission screen sends a signed-in user once camera and storage are allowed: a
 * provider (type "1") to its profile, as after a login, and a customer (type "0") to its feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @Before
    public void allow() {
        // Granted before the screen is built, so it finds both permissions allowed when created
        // and moves on without any clicks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String routeOf(String userType) {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)
                .putExtra("login_user_id", "7").putExtra("userType", userType);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, fromSplash).setup().get();
        // Finishing right after setup shows the screen needed no input once the permissions were
        // granted.
        assertTrue(activity.isFinishing());
        // The class name of the first activity started, which is the routing decision under test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aProviderGoesToItsProfile() {
        assertEquals(Company_Profile_New.class.getName(), routeOf("1"));
    }

    @Test
    public void aCustomerGoesToTheFeeds() {
        assertEquals(MainActivity_Company.class.getName(), routeOf("0"));
    }
}
