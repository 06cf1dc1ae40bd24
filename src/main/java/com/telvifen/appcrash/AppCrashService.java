/*
 * Keeps a floating crash view over other apps. onCreate adds the view to the window manager once,
 * guarded by viewAdded, and registers a lifecycle callback on the shared activity monitor.
 * onStartCommand then pushes a new content layout and background into that same view. The view is
 * removed when the monitor's onActivityDestroyed fires, which also stops the service, or when the
 * service is destroyed; viewAdded keeps removeView from running twice.
 */
package com.telvifen.appcrash;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import app.crash.core.ActivityMonitor;
import app.crash.core.CrashView;
import app.crash.DragTouchListener;
import app.crash.ServiceHolder;

public class AppCrashService extends Service {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager.LayoutParams layoutParamsCopy;
    public CrashView crashView;
    public int contentId;
    public int bgColor;
    /**
     * True only while crashView is attached to windowManager; every add and remove checks it and
     * flips it first.
     */
    public boolean viewAdded = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        crashView = new CrashView(getApplicationContext());
        crashView.setAppCrashListener(new ServiceHolder(this));
        try {
            crashView.setOnTouchListener(new DragTouchListener(this));
        } catch (Exception e) {
            // A failure to attach the drag listener is swallowed, so the view is still added, just
            // without that touch handling.
            e.getMessage();
        }

        initLayoutParams();

        if (crashView != null && !viewAdded) {
            viewAdded = true;
            initLayoutParams();
            windowManager.addView(crashView, layoutParams);
        }

        Application appCrashApp = getApplication();
        // Lazily create the shared activity monitor
        if (ActivityMonitor.instance == null) {
            // The instance is static, so later service instances reuse it, and each onCreate adds
            // one more callback to the same list.
            ActivityMonitor.instance = new ActivityMonitor(appCrashApp);
        }
        ActivityMonitor.instance.callbacks.add(new ActivityMonitor.LifecycleCallback() {
            @Override
            public void onActivityCreated(Activity activity) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (crashView != null && viewAdded) {
                    viewAdded = false;
                    windowManager.removeView(crashView);
                }
                stopSelf();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start re-applies the content and background to the existing view without re-adding
        // it. A restart may deliver a null intent; otherwise the intent's extras are assumed non-null.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // Missing int extras read as 0 here.
        contentId = intent.getExtras().getInt("CONTENT");
        bgColor = intent.getExtras().getInt("BG_COLOR");

        crashView.setNewBgColor(bgColor);
        crashView.setNewContent(contentId);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (crashView != null && viewAdded) {
            viewAdded = false;
            windowManager.removeView(crashView);
        }
    }

    public final void initLayoutParams() {
        // TYPE_PHONE makes this a system overlay window above other apps, which needs the overlay
        // permission; FLAG_NOT_FOCUSABLE keeps key input going to the window behind it.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.CENTER;

        layoutParams.x = 0;
        layoutParams.y = 0;

        // This assigns the same object rather than a copy, so a change made through either field
        // shows in both.
        layoutParamsCopy = layoutParams;

    }

}
