/*
 * Click handler that discards the second captured photo: it swaps entry 1 of the activity's static
 * imageFiles list for a new File named "xyz", empties the Second picture folder, resets which
 * camera controls are visible, and, when tags exist for the second image, blanks its tags, notes
 * and coordinates in preferences before restoring tag icons on the held view.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

import java.io.File;

public class SecondPhotoResetListener implements View.OnClickListener {

    public final CameraFragment3 mainFragment;
    public final View view;

    public SecondPhotoResetListener(CameraFragment3 mainFragment, View view) {
        this.mainFragment = mainFragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // image
        mainFragment.placeholderFile = new File("xyz");
        // Removing and re-adding at index 1 keeps the list length and every other index unchanged;
        // the list needs at least two entries or remove(1) throws IndexOutOfBoundsException.
        Main_Camera_Preview_Activity.imageFiles.remove(1);
        Main_Camera_Preview_Activity.imageFiles.add(1, mainFragment.placeholderFile);
        File f = mainFragment.fileSaver.resolveStorageFile("/Pictures/MyCameraApp/Second");
        mainFragment.thumbnailSaver.clearDirectory(f);
        // views
        mainFragment.hideCameraLayout.setVisibility(View.GONE);
        mainFragment.firstImage.setVisibility(View.INVISIBLE);
        mainFragment.expandLayout.setVisibility(View.GONE);
        Main_Camera_Preview_Activity.imageTwo.setVisibility(View.INVISIBLE);
        // Set visibility of other views
        mainFragment.frontCameraLayout.setVisibility(View.VISIBLE);
        mainFragment.captureLayout.setVisibility(View.VISIBLE);
        mainFragment.flashIconLayout.setVisibility(View.VISIBLE);
        mainFragment.deleteRightLayout.setVisibility(View.GONE);
        // tags
        if (!mainFragment.tagPrefs.prefs.getString("Secondtags", "").equals("")) {
            // Clear SharedPreferences for tags, notes and coordinates
            mainFragment.tagPrefs.editor.putString("Secondtags", "");
            // Each putString is committed on its own; afterwards all four keys hold empty strings.
            mainFragment.tagPrefs.editor.commit();
            mainFragment.tagPrefs.editor.putString("Secondnotes", "");
            mainFragment.tagPrefs.editor.commit();
            mainFragment.tagPrefs.editor.putString("second_x_cordinates", "");
            mainFragment.tagPrefs.editor.commit();
            mainFragment.tagPrefs.editor.putString("second_y_cordinates", "");
            mainFragment.tagPrefs.editor.commit();
            // Reached only when Secondtags was non-empty; with no tags, the notes and coordinates
            // stay as stored and the icons are not restored.
            mainFragment.restoreTagIcons(view);
        }
    }
}
