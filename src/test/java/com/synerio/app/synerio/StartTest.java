/*
 * Follows a new guest's first launch through the real screens. The launcher intent from the
 * manifest opens Splash_Activity, five seconds of idle time let its delay run out, and
 * PermissionActivity opens. There the two permission rows and Next are clicked, which must lead to
 * Without_Login_Feed on its first page. The default uncaught exception handler is saved before
 * each test and restored after it, because the splash screen installs its own.
 */
package com.synerio.app.synerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.WebService;

import app.testing.Cleanup;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * Held per test between keepHandler and restoreHandler.
     */
    private Thread.UncaughtExceptionHandler platformHandler;

    @BeforeClass
    public static void service() throws Exception {
        // Started once for the class, for any screen along the way that calls the service.
        WebService.ensureStarted();
    }

    @Before
    public void keepHandler() {
        platformHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** The splash screen installs the app's crash handler; the other tests keep the platform's. */
    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(platformHandler);
    }

    /**
     * A new guest: the launcher opens the splash screen, which hands over to the permission screen
     * after its delay; with camera and storage allowed, Next opens the guest feed.
     */
    @Test
    public void newGuestGoesFromTheLauncherToTheGuestFeed() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity, so the next check fails if that entry
        // changes.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        // Advances the main looper's clock by five seconds and runs the tasks that fall due; the
        // splash delay must fit within that span, or the finishing check fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());

        Intent toPermissions = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), toPermissions.getComponent().getClassName());
        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class, toPermissions).setup().get();
        // Unlike PermissionActivityTest, the permissions are granted only after the screen has
        // been built, so it stays open for the row and Next clicks below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.findViewById(R.id.llCamera).performClick();
        permissions.findViewById(R.id.llStorage).performClick();
        permissions.findViewById(R.id.btnNext).performClick();

        Intent toFeed = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Without_Login_Feed.class.getName(), toFeed.getComponent().getClassName());
        Without_Login_Feed feed = Robolectric.buildActivity(Without_Login_Feed.class, toFeed).setup().get();
        // Checked after Next: the permission screen closes once it hands over to the feed.
        assertTrue(permissions.isFinishing());
        // The guest feed must open on its first page.
        assertEquals(0, feed.customerPager.getCurrentItem());
    }
}
