/*
 * Tears down one fragment's static camera, picked by an even pager index, and then moves the pager
 * to a given item. Each branch runs the same four steps on a different fragment class: stop the
 * preview, detach the preview callback, release the camera, then null the shared static field. The
 * work is wrapped in a catch-all, so a failing release never blocks the page change. Only an index
 * with no branch skips the page change.
 */
package app.camera.storage;

import androidx.viewpager.widget.ViewPager;

import app.camera.ui.CameraFragment8;
import app.camera.ui.CameraFragment;
import app.camera.ui.CameraFragment2;
import app.camera.ui.CameraFragment3;
import app.camera.ui.CameraFragment4;
import app.camera.ui.CameraFragment5;
import app.camera.ui.CameraFragment6;
import app.camera.ui.CameraFragment7;

/**
 * Releases the camera held by the fragment at the given index and switches the pager to another item.
 * An unknown index leaves the pager unchanged.
 */
public class CameraReleaser {

    /**
     * itemWhenReleasing is the page shown afterwards and does not have to equal index.
     */
    public void releaseCameraAndShow(int index, ViewPager viewPager, int itemWhenReleasing) {

        try
        {
            // Indices map to classes out of name order: 14→CameraFragment8, 12→2, 10→4, 8→6, 6→7,
            // 4→CameraFragment, 2→3, 0→5. Odd values, and any value outside 0 to 14, reach the
            // final else.
            if(index==14)
            {
                // The preview is stopped and its callback cleared before release, so no frame
                // callback runs against a released camera.
                CameraFragment8.camera.stopPreview();
                CameraFragment8.camera.setPreviewCallback(null);
                CameraFragment8.camera.release();
                CameraFragment8.camera = null;
            }
            else if(index==12)
            {
                CameraFragment2.camera.stopPreview();
                CameraFragment2.camera.setPreviewCallback(null);
                CameraFragment2.camera.release();
                CameraFragment2.camera = null;
            }
            else if(index==10)
            {
                CameraFragment4.camera.stopPreview();
                CameraFragment4.camera.setPreviewCallback(null);
                CameraFragment4.camera.release();
                CameraFragment4.camera = null;
            }
            else if(index==8)
            {
                CameraFragment6.camera.stopPreview();
                CameraFragment6.camera.setPreviewCallback(null);
                CameraFragment6.camera.release();
                CameraFragment6.camera = null;
            }
            else if(index==6)
            {
                CameraFragment7.camera.stopPreview();
                CameraFragment7.camera.setPreviewCallback(null);
                CameraFragment7.camera.release();
                CameraFragment7.camera = null;
            }
            else if(index==4)
            {
                CameraFragment.camera.stopPreview();
                CameraFragment.camera.setPreviewCallback(null);
                CameraFragment.camera.release();
                CameraFragment.camera = null;
            }
            else if(index==2)
            {
                CameraFragment3.camera.stopPreview();
                CameraFragment3.camera.setPreviewCallback(null);
                CameraFragment3.camera.release();
                CameraFragment3.camera = null;
            }
            else if(index==0)
            {
                CameraFragment5.camera.stopPreview();
                CameraFragment5.camera.setPreviewCallback(null);
                CameraFragment5.camera.release();
                CameraFragment5.camera = null;
            }
            else
            {
                return;
            }
        }
        catch (Exception ex)
        {
        }

        // Reached after every matched branch, even one that threw (for example on a field that is
        // already null), because the catch is empty.
        viewPager.setCurrentItem(itemWhenReleasing);

    }
}
