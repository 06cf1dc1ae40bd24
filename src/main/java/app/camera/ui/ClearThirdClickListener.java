/*
 * Discards the third captured image. Index 2 of the shared imageFiles list gets owner.defaultFile,
 * the Third pictures folder is emptied through the owner's file writer, and the layout goes back
 * to capture controls. The tag data saved for the third image is blanked in preferences, and the
 * tag views rebuilt, only when Thirdtags holds text.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

import java.io.File;

public class ClearThirdClickListener implements View.OnClickListener {
    public final CameraFragment owner;
    public final View view;

    public ClearThirdClickListener(CameraFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        owner.defaultFile = new File("xyz");
        // Removing and then inserting at index 2 keeps the list length and the positions of the
        // other entries. The list needs at least three entries, or remove throws.
        Main_Camera_Preview_Activity.imageFiles.remove(2);
        Main_Camera_Preview_Activity.imageFiles.add(2, owner.defaultFile);
        File thirdFile = owner.pathResolver.resolveStorageFile("/Pictures/MyCameraApp/Third");
        owner.fileWriter.clearDirectory(thirdFile);

        owner.hideCameraLayout.setVisibility(View.GONE);
        owner.firstImageView.setVisibility(View.INVISIBLE);
        owner.expandLayout.setVisibility(View.GONE);
        Main_Camera_Preview_Activity.imageThree.setVisibility(View.INVISIBLE);
        owner.frontCameraLayout.setVisibility(View.VISIBLE);
        owner.captureLayout.setVisibility(View.VISIBLE);
        owner.flashIconLayout.setVisibility(View.VISIBLE);
        owner.deleteRightLayout.setVisibility(View.GONE);
        if (!owner.preferenceStore.prefs.getString("Thirdtags", "").equals("")) {
            owner.preferenceStore.editor.putString("Thirdtags", "");
            owner.preferenceStore.editor.commit();
            owner.preferenceStore.editor.putString("Thirdnotes", "");
            owner.preferenceStore.editor.commit();
            owner.preferenceStore.editor.putString("third_x_cordinates", "");
            owner.preferenceStore.editor.commit();
            owner.preferenceStore.editor.putString("third_y_cordinates", "");
            owner.preferenceStore.editor.commit();
            // Rebuilds the tags from the view given at construction, not from the clicked view.
            owner.loadTagViews(view);
        }
    }
}
