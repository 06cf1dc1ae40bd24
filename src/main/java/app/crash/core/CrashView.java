/*
 * The constructor inflates app_crash_view into the view itself, so the parent and content ids
 * exist before either setter runs. setNewContent swaps what the content area holds, and
 * setNewBgColor paints the parent view. appCrashListener is only stored here.
 */
package app.crash.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.crash.CrashCallbacks;
import app.crash.CrashViewIds;
import app.crash.LayoutIds;

/**
 * The overlay that AppCrashService lays over the screen: a content layout on a background colour,
 * like the crash screen (AppCrashActivity) shows them.
 */
public class CrashView extends FrameLayout {

    public CrashCallbacks.ServiceCallback appCrashListener;

    public CrashView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.app_crash_view, this, true);
    }

    public void setAppCrashListener(CrashCallbacks.ServiceCallback listener) {
        this.appCrashListener = listener;
    }

    /** bgColor is a colour resource id; 0 keeps the layout's own background. */
    public void setNewBgColor(int bgColor) {
        if (bgColor != 0) {
            // bgColor is looked up as a resource, so a raw ARGB value passed here fails the
            // lookup.
            findViewById(CrashViewIds.parent).setBackgroundColor(getResources().getColor(bgColor));
        }
    }

    /** Shows the layout contentId in the content area; 0 shows the default content layout. */
    public void setNewContent(int contentId) {
        ViewGroup content = (ViewGroup) findViewById(CrashViewIds.content);
        // Clearing first keeps exactly one content layout in place, however often this is called.
        content.removeAllViews();
        LayoutInflater.from(getContext()).inflate(contentId != 0 ? contentId : LayoutIds.content, content, true);
    }
}
