/*
 * Discards the fourth image for CameraFragment7: it swaps a placeholder file into slot 3 of the
 * activity's static image list, empties the Fourth picture folder and returns the controls to
 * capture mode. If tags were saved for this image, its four preference entries are blanked and the
 * tag markers are reloaded from the stored root view.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

import java.io.File;

public class FourthClearListener implements View.OnClickListener {

    public final CameraFragment7 owner;
    public final View view;

    @Override
    public void onClick(View v) {
        owner.tempFile = new File("xyz");
        // Removing and then adding at index 3 keeps the list length unchanged; the list must
        // already hold at least four entries, or remove throws.
        Main_Camera_Preview_Activity.imageFiles.remove(3);
        Main_Camera_Preview_Activity.imageFiles.add(3, owner.tempFile);

        File file = owner.photoStorage.resolveStorageFile("/Pictures/MyCameraApp/Fourth");

        owner.imageLoader.clearDirectory(file);

        owner.hideCameraLayout.setVisibility(View.GONE);

        owner.firstImageView.setVisibility(View.INVISIBLE);

        owner.expandLayout.setVisibility(View.GONE);

        Main_Camera_Preview_Activity.imageFour.setVisibility(View.INVISIBLE);

        owner.frontCameraLayout.setVisibility(View.VISIBLE);
        owner.captureButton.setVisibility(View.VISIBLE);
        owner.flashIconLayout.setVisibility(View.VISIBLE);

        owner.deleteRightLayout.setVisibility(View.GONE);

        // Each put is committed separately, so the four keys are written one at a time.
        if (!owner.prefHelper.prefs.getString("Fourthtags", "").equals("")) {
            owner.prefHelper.editor.putString("Fourthtags", "");
            owner.prefHelper.editor.commit();
            owner.prefHelper.editor.putString("Fourthnotes", "");
            owner.prefHelper.editor.commit();
            owner.prefHelper.editor.putString(
                    "fourth_x_cordinates", "");
            owner.prefHelper.editor.commit();
            owner.prefHelper.editor.putString(
                    "fourth_y_cordinates", "");
            owner.prefHelper.editor.commit();

            owner.loadTags(view);
        }
    }

    public FourthClearListener(CameraFragment7 owner, View rootView) {
        this.owner = owner;
        this.view = rootView;
    }
}
