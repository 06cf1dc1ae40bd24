package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Scrolls so that a child view of the parent layout is centered on screen. */
public class ScrollToChildRunnable implements Runnable {

    private final Edit_Image_Camera_Activity activity;
    private final int childIndex;

    public ScrollToChildRunnable(Edit_Image_Camera_Activity activity, int childIndex) {
        this.activity = activity;
        this.childIndex = childIndex;
    }

    @Override
    public void run() {
        // childIndex must be a valid child index. Otherwise getChildAt returns null and the next
        // lines throw.
        View targetChild = activity.parentContainer.getChildAt(childIndex);
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // This offset centres the child. For example, left 600, screen 1080 and width 200 give 600
        // - 540 + 100 = 160.
        int childCenter = targetChild.getLeft() - (screenWidth / 2) + (targetChild.getWidth() / 2);
        activity.scrollView.smoothScrollTo(childCenter, 0);
    }
}
