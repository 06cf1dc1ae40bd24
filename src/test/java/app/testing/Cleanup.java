package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import app.chatadapter.EmojiParser;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Ends what a test started, so that nothing of it reaches the next test: as a @Rule, after the
 * test it lets the screens' background work finish (finishBackgroundWork), destroys every screen
 * that is still alive, and shuts Glide down. A test's own web service waits for the background
 * work before it stops (OwnService.close), since @After methods run before this rule ends. It also
 * forgets the folders that FileProvider read, which lie in the test's own storage.
 */
public final class Cleanup implements TestRule {

    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;

    /** The screens created during the test and not destroyed, with how far each came. */
    private final Map<Activity, Integer> alive = new LinkedHashMap<>();

    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            alive.put(activity, CREATED);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            alive.put(activity, STARTED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            alive.put(activity, RESUMED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            alive.put(activity, STARTED);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            alive.put(activity, CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            alive.remove(activity);
        }
    };

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                Application app = RuntimeEnvironment.getApplication();
                app.registerActivityLifecycleCallbacks(tracker);
                Throwable failure = null;
                try {
                    base.evaluate();
                } catch (Throwable t) {
                    failure = t;
                }
                try {
                    finishBackgroundWork();
                    destroyScreens();
                    Glide.tearDown();
                    // FileProvider keeps the folders of its paths file, which lie in this test's storage.
                    ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
                } catch (Throwable t) {
                    if (failure == null) {
                        failure = t;
                    } else {
                        failure.addSuppressed(t);
                    }
                } finally {
                    app.unregisterActivityLifecycleCallbacks(tracker);
                }
                if (failure != null) {
                    throw failure;
                }
            }
        };
    }

    /**
     * Runs the main looper (Await.until) until the screens' AsyncTasks and emoji drawing are done
     * and what they posted back has run.
     */
    public static void finishBackgroundWork() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Await.until(() -> drawingDone() && pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits for the emoji drawer's queued work: it runs one task at a time, in order. */
    private static boolean drawingDone() {
        try {
            EmojiParser.drawer.submit(() -> { }).get(10, TimeUnit.SECONDS);
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Pauses, stops and destroys each screen still alive, the newest first, and takes its window away. */
    private void destroyScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        List<Activity> screens = new ArrayList<>(alive.keySet());
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity screen = screens.get(i);
            if (alive.get(screen) == RESUMED) {
                instrumentation.callActivityOnPause(screen);
            }
            if (alive.get(screen) == STARTED) {
                instrumentation.callActivityOnStop(screen);
            }
            instrumentation.callActivityOnDestroy(screen);
            View decor = screen.getWindow().peekDecorView();
            if (decor != null && decor.getParent() != null) {
                screen.getWindowManager().removeViewImmediate(decor);
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
