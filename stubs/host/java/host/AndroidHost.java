/*
 * Walks one run of the app from launch to the guest feed. Each ActivityController is kept in
 * running, so next() can end the screens that finished and topDecor() can read the newest screen's
 * window, while shown numbers the saved pictures.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import webservice.WebService;

/**
 * Stand-in for the Android host (a device and its launcher), with Robolectric as the platform: it
 * starts the app the way its users start it and shows each screen that it reaches. It starts the
 * stand-in web service and points the app at it (synerio.baseUrl), opens the activity that the
 * manifest names MAIN/LAUNCHER, lets the splash screen hand over, allows the permissions that the
 * permission screen asks for and presses its button, and stops at the screen that a new guest
 * reaches. For each screen it prints the name and the visible text, and saves a picture:
 * target/screens/NN-Activity.png.
 *
 * Run: mvn -q test -Dtest=AndroidHost (surefire's excludes keep it out of a plain mvn test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidHost {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private int shown;

    @Test
    public void start() throws Exception {
        WebService.ensureStarted();
        System.setProperty("synerio.baseUrl", "http://127.0.0.1:" + WebService.port());
        Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // The launcher: the activity that the manifest names MAIN/LAUNCHER.
            Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            // The splash screen hands over after a delay of its Handler: let that time pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            show(splash);
            Activity permissions = next(splash);
            settle();

            // A user taps each permission and allows it when the platform asks.
            for (int row : new int[] {R.id.llCamera, R.id.llStorage, R.id.llLocation, R.id.llCall}) {
                permissions.findViewById(row).performClick();
                answerPermissionRequests(permissions);
            }
            show(permissions);
            permissions.findViewById(R.id.btnNext).performClick();
            Activity feed = next(permissions);
            settle();
            show(feed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platformHandler);
        }
    }

    /** Creates, starts and resumes the activity that the intent names, as the platform does. */
    private Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        return controller.get();
    }

    /** Opens the screen that the given one started, and ends the screens that finished. */
    private Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (intent == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen");
        }
        Activity next = launch(intent);
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                // A real platform destroys a finishing activity by itself. Here that happens only
                // when next() runs, and only for screens already finishing at that moment.
                controller.pause().stop().destroy();
                running.remove(controller);
            }
        }
        return next;
    }

    /**
     * Runs the screen that the app started to ask for permissions, and answers its request the
     * way a user who allows them does: the platform grants them, and the asking screen hears so.
     */
    private void answerPermissionRequests(Activity screen) throws ClassNotFoundException {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Activity asking = intent == null ? screen : launch(intent);
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        System.out.println("   asks for " + Arrays.toString(request.requestedPermissions) + ": allowed");
        // Unlike a device, no permission dialog appears: every requested permission is granted at
        // once, so the path where the user refuses is never taken.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    /** Lets background work (requests to the web service) end: runs the main looper until the screen stops changing. */
    private void settle() throws InterruptedException {
        String before = "";
        int still = 0;
        for (int i = 0; i < 200 && still < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            String now = String.join("|", texts(topDecor()));
            still = now.equals(before) ? still + 1 : 0;
            before = now;
        }
    }

    private View topDecor() {
        return running.get(running.size() - 1).get().getWindow().getDecorView();
    }

    /** Prints the screen's name and visible text, and saves its picture. */
    private void show(Activity screen) throws Exception {
        shown++;
        String name = screen.getClass().getSimpleName();
        System.out.println(String.format("%02d %s", shown, screen.getClass().getName()));
        View decor = screen.getWindow().getDecorView();
        for (String text : texts(decor)) {
            System.out.println("   " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Windows over the screen, such as a tutorial overlay, as the user sees them.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                System.out.println("   over it:");
                for (String text : texts(window)) {
                    System.out.println("   " + text);
                }
                window.draw(canvas);
            }
        }
        File file = new File("target/screens", String.format("%02d-%s.png", shown, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
