/*
 * Replaces the process's default uncaught-exception handler with one that starts the crash screen
 * and the overlay and then kills the process; the previous handler is neither kept nor called.
 */
package com.telvifen.appcrash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import app.crash.LayoutIds;

/**
 * Installed by the launcher activity. When the app dies of an uncaught exception it opens the
 * crash screen (AppCrashActivity) in a new task with the crash overlay (AppCrashService) over it,
 * both showing the default crash content, and ends the crashed process. The crash screen's close
 * button opens initActivity again.
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    public final Context context;
    public final String initActivity;

    public AppCrashHandler(Activity initActivity) {
        // The application context is kept, so the handler holds only the launcher's class name and
        // not the activity itself.
        this.context = initActivity.getApplicationContext();
        this.initActivity = initActivity.getClass().getName();
    }

    public static void install(Activity initActivity) {
        Thread.setDefaultUncaughtExceptionHandler(new AppCrashHandler(initActivity));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Intent screen = new Intent(context, AppCrashActivity.class);
        screen.putExtra("CONTENT", LayoutIds.content);
        screen.putExtra("INIT_ACTIVITY", initActivity);
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
        // empties that task first.
        screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(screen);

        Intent overlay = new Intent(context, AppCrashService.class);
        overlay.putExtra("CONTENT", LayoutIds.content);
        context.startService(overlay);

        // Ends the process right after the start requests, without returning to the crashed
        // thread.
        Process.killProcess(Process.myPid());
    }
}
