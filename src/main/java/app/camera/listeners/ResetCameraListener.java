/*
 * Click handler that discards the stored first photo and returns the camera screen to live-preview
 * mode. It empties the same directory that onCreateView loads the first photo from and clears
 * capturedFiles. It hides the still image and the static mainImage of Edit_Image_Camera_Activity,
 * and brings back the capture, flash and camera-switch controls that showFirstImage hid.
 */
package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

import java.io.File;

public class ResetCameraListener implements View.OnClickListener {

    private final CameraFragment cameraFragment;

    public ResetCameraListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }


    @Override
    public void onClick(View v) {
        String fileName = "/Pictures/MyCameraApp/First";
        File storageDir = cameraFragment.fileStorage.resolveStorageFile(fileName);
        cameraFragment.fileStore.clearDirectory(storageDir);
        cameraFragment.surfaceView.setVisibility(View.VISIBLE);
        cameraFragment.firstImageView.setVisibility(View.INVISIBLE);
        cameraFragment.expandLayout.setVisibility(View.GONE);
        cameraFragment.capturedFiles.clear();
        Edit_Image_Camera_Activity.mainImage.setVisibility(View.INVISIBLE);
        cameraFragment.frontCameraLayout.setVisibility(View.VISIBLE);
        cameraFragment.captureLayout.setVisibility(View.VISIBLE);
        cameraFragment.flashIconLayout.setVisibility(View.VISIBLE);
        cameraFragment.deleteRightLayout.setVisibility(View.GONE);
    }
}
