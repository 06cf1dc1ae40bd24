/*
 * Click handler that discards the seventh image. It puts a placeholder File at index 6 of the
 * preview activity's shared imageFiles list and clears the storage directory for the seventh
 * image. It then returns the fragment's controls to capture mode. If seventh-image tags exist, it
 * also blanks the four seventh-image tag preferences and redraws the tags.
 */
package app.camera.ui;

import android.view.View;

import app.sps.prefs.ImageSettingPrefs;
import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

import java.io.File;

public class ClearTagsClickListener implements View.OnClickListener {

    public final CameraFragment2 fragment;
    public final View view;

    public ClearTagsClickListener(CameraFragment2 photoPreviewFragment, View view) {
        this.fragment = photoPreviewFragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        this.fragment.placeholderFile = new File("xyz");
        // Removing and then adding at index 6 replaces the entry in place. The list must already
        // hold at least seven entries, or remove throws IndexOutOfBoundsException.
        Main_Camera_Preview_Activity.imageFiles.remove(6);
        Main_Camera_Preview_Activity.imageFiles.add(6, this.fragment.placeholderFile);
        // The directory for the seventh image is resolved from its relative storage path and then
        // emptied.
        File uploadedImagePath = this.fragment.fileHelper.resolveStorageFile("/Pictures/MyCameraApp/Seven");

        this.fragment.photoFileHelper.clearDirectory(uploadedImagePath);
        this.fragment.hideCameraLayout.setVisibility(View.GONE);
        this.fragment.firstImage.setVisibility(View.INVISIBLE);
        this.fragment.expandLayout.setVisibility(View.GONE);
        Main_Camera_Preview_Activity.imageSeven.setVisibility(View.INVISIBLE);
        // The camera-switch, capture and flash controls show again, and the delete/accept row is
        // hidden.
        this.fragment.frontCameraLayout.setVisibility(View.VISIBLE);
        this.fragment.captureButton.setVisibility(View.VISIBLE);
        this.fragment.flashIconLayout.setVisibility(View.VISIBLE);
        this.fragment.deleteRightLayout.setVisibility(View.GONE);

        // Notes and coordinates are cleared only when a tags value is stored. Each put is
        // committed on its own, so an interruption can leave some keys cleared and others not.
        if (!this.fragment.prefsHelper.prefs.getString("Seventhtags", "").equals("")) {

            ImageSettingPrefs imagePrefsHelper = this.fragment.prefsHelper;
            imagePrefsHelper.editor.putString("Seventhtags", "");
            imagePrefsHelper.editor.commit();

            ImageSettingPrefs imagePrefs2 = this.fragment.prefsHelper;
            imagePrefs2.editor.putString("Seventhnotes", "");
            imagePrefs2.editor.commit();

            ImageSettingPrefs imagePrefs3 = this.fragment.prefsHelper;
            imagePrefs3.editor.putString("seventh_x_cordinates", "");
            imagePrefs3.editor.commit();

            ImageSettingPrefs imagePrefs4 = this.fragment.prefsHelper;
            imagePrefs4.editor.putString("seventh_y_cordinates", "");
            imagePrefs4.editor.commit();

            // Redraws from the now-empty preferences, using the view given to the constructor.
            this.fragment.loadTags(this.view);
        }
    }
}
