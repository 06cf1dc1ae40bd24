/*
 * The constructor registers the monitor with the application, and from then on the platform calls
 * it for every activity's lifecycle. Only creation and destruction are forwarded, in the order the
 * callbacks were added; all other events are ignored. The constructor leaves the static instance
 * unset.
 */
package app.crash.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the activities of the application it is made with and tells each registered callback
 * when one of them is created or destroyed.
 */
public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {

    /** The one monitor of the process; made by the first user that needs it. */
    public static ActivityMonitor instance;

    /**
     * A callback added twice is called twice for each event.
     */
    public final List<LifecycleCallback> callbacks = new ArrayList<>();

    public interface LifecycleCallback {
        void onActivityCreated(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    public ActivityMonitor(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Iterates over a copy, so a callback may add or remove callbacks during the call without
        // a ConcurrentModificationException; such changes apply from the next event.
        for (LifecycleCallback callback : new ArrayList<>(callbacks)) {
            callback.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (LifecycleCallback callback : new ArrayList<>(callbacks)) {
            callback.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
