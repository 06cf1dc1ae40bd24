/*
 * Resets slot index 7. It puts a placeholder in that slot of the shared list, clears the slot's
 * storage directory, hides the image views and brings back the capture controls. When tags are
 * stored, it also empties the four tag keys and redraws the overlay.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

import java.io.File;

// Deletes the eighth image and clears its saved tags and notes
public class EightButtonListener implements View.OnClickListener {

    public final CameraFragment8 cameraFragment;
    public final View anchor;

    public EightButtonListener(CameraFragment8 cameraFragment, View anchor) {

        this.cameraFragment = cameraFragment;
        this.anchor = anchor;

    }
    @Override
    public void onClick(View view) {

        // Only a File object with a relative path is created; nothing is written to disk.
        cameraFragment.placeholderFile = new File("xyz");
        // Removing and then adding at index 7 keeps the list size and the positions of the other
        // slots. The list needs at least eight entries, or an IndexOutOfBoundsException is thrown.
        Main_Camera_Preview_Activity.imageFiles.remove(7);
        Main_Camera_Preview_Activity.imageFiles.add(7, cameraFragment.placeholderFile);

        File pictureFile8 = cameraFragment.folderManager.resolveStorageFile("/Pictures/MyCameraApp/Eight");

        cameraFragment.imageManager.clearDirectory(pictureFile8);


        cameraFragment.hideCameraLayout.setVisibility(View.GONE);
        cameraFragment.firstImageView.setVisibility(View.INVISIBLE);
        cameraFragment.expandLayout.setVisibility(View.GONE);
        Main_Camera_Preview_Activity.imageEight.setVisibility(View.INVISIBLE);
        cameraFragment.frontCameraLayout.setVisibility(View.VISIBLE);
        cameraFragment.captureLayout.setVisibility(View.VISIBLE);
        cameraFragment.flashIconLayout.setVisibility(View.VISIBLE);
        cameraFragment.deleteRightLayout.setVisibility(View.GONE);
        // The four stored values are copied into the fragment before they are cleared.
        cameraFragment.tagsSaved = cameraFragment.preferenceHelper.prefs.getString("Eighttags", "");
        cameraFragment.notesSaved = cameraFragment.preferenceHelper.prefs.getString("Eightnotes", "");
        cameraFragment.xCoordinatesSaved = cameraFragment.preferenceHelper.prefs.getString("eight_x_cordinates", "");
        cameraFragment.yCoordinatesSaved = cameraFragment.preferenceHelper.prefs.getString("eight_y_cordinates", "");

        // The keys are cleared and the icons redrawn only when tags exist; otherwise the notes and
        // coordinates are left as stored.
        if (!cameraFragment.preferenceHelper.prefs.getString("Eighttags", "").equals("")) {
            cameraFragment.preferenceHelper.editor.putString("Eighttags", "");
            cameraFragment.preferenceHelper.editor.commit();
            cameraFragment.preferenceHelper.editor.putString("Eightnotes", "");
            cameraFragment.preferenceHelper.editor.commit();
            cameraFragment.preferenceHelper.editor.putString("eight_x_cordinates", "");
            cameraFragment.preferenceHelper.editor.commit();
            cameraFragment.preferenceHelper.editor.putString("eight_y_cordinates", "");
            cameraFragment.preferenceHelper.editor.commit();


            // Called after the keys are emptied, so it reads the cleared values.
            cameraFragment.loadTagIcons(anchor);

        }

    }
}
