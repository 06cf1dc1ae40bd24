package app.camera.listeners;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Resets the camera pager back to the first slot. */
public class ResetPagerRunnable implements Runnable {

    private final Edit_Image_Camera_Activity activity;

    public ResetPagerRunnable(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The pager jumps to slot 0 when this runs, not when the runnable is constructed.
        activity.cameraPager.setCurrentItem(0);
    }
}
