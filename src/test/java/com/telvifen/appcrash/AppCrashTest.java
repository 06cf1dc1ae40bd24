/*
 * Robolectric tests of the crash path. AppCrashHandler.install sets the default uncaught exception
 * handler; on a crash that handler starts AppCrashActivity and AppCrashService and kills the
 * process. The activity shows a message, or a layout and colour taken from its extras. The service
 * puts a view over the app's windows until an activity is destroyed. The tests read started
 * intents, window views and the kill from Robolectric shadows.
 */
package com.telvifen.appcrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.crash.CrashViewIds;
import app.crash.core.ActivityMonitor;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AppCrashTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private Thread.UncaughtExceptionHandler before;

    @Before
    public void keepHandler() {
        // install() replaces a setting shared by the whole JVM, so the handler in place before the
        // test is kept here and put back in @After for later tests.
        before = Thread.getDefaultUncaughtExceptionHandler();
        // one monitor per process: this test's application is a new one
        ActivityMonitor.instance = null;
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /** A crash opens the crash screen and its overlay; the screen's close button reopens the app. */
    @Test
    public void crashShowsCrashScreenWhoseCloseOpensTheInitActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // A plain Activity serves as the launching screen, and its class is what the close button
        // starts again.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        AppCrashHandler.install(launcher);

        // The installed handler is called directly instead of by throwing, so the test thread
        // survives.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AppCrashActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(AppCrashService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // ShadowProcess only records the kill, so the test keeps running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The crash screen is built from the very intent the handler started, so it sees the
        // handler's extras.
        AppCrashActivity crash = Robolectric.buildActivity(AppCrashActivity.class, screen).setup().get();
        TextView text = crash.findViewById(CrashViewIds.crashText);
        assertEquals(app.getString(R.string.something_went), text.getText().toString());

        crash.findViewById(CrashViewIds.close).performClick();
        assertTrue(crash.isFinishing());
        // The close button starts the class of the activity given to install, here Activity.
        assertEquals(Activity.class.getName(), shadowOf(crash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crashScreenShowsTheContentLayoutAndBackgroundOfItsExtras() {
        // CONTENT is a layout resource inflated into the content view. BG_COLOR is a colour
        // resource id, not a colour value, used for the parent's background.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCrashActivity.class)
                .putExtra("CONTENT", R.layout.cardview_row)
                .putExtra("BG_COLOR", R.color.theamred);
        AppCrashActivity crash = Robolectric.buildActivity(AppCrashActivity.class, intent).setup().get();

        // language_text is a view inside cardview_row, so finding it proves that layout was
        // inflated.
        assertNotNull(crash.findViewById(CrashViewIds.content).findViewById(R.id.language_text));
        assertEquals(crash.getResources().getColor(R.color.theamred),
                ((ColorDrawable) crash.findViewById(CrashViewIds.parent).getBackground()).getColor());
    }

    /** The overlay stays until a monitored activity is destroyed; then it goes and the service stops. */
    @Test
    public void overlayIsRemovedWhenAMonitoredActivityIsDestroyed() {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = new Intent(context, AppCrashService.class).putExtra("CONTENT", R.layout.cardview_row);
        // Runs create() and then a start command with flags 0 and start id 1.
        ServiceController<AppCrashService> controller = Robolectric.buildService(AppCrashService.class, start)
                .create().startCommand(0, 1);
        AppCrashService service = controller.get();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));

        // The service's crashView is added to the window manager and filled from the CONTENT
        // layout.
        assertTrue(windows.getViews().contains(service.crashView));
        assertNotNull(service.crashView.findViewById(R.id.language_text));

        // Destroying any activity, even one built after the service started, removes the overlay.
        Robolectric.buildActivity(Activity.class).setup().destroy();

        assertTrue(windows.getViews().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
