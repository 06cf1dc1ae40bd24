/*
 * Delete handler for the sixth image slot. It puts a placeholder File at index 5 of the activity's
 * shared imageFiles and empties the Sixth pictures directory. It then hides the image and review
 * controls and shows the capture controls again. If tags were saved for this slot, it blanks the
 * four Sixth tag preferences and redraws the tags, which leaves none on screen.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

import java.io.File;

public class ClearSixthTagsListener implements android.view.View.OnClickListener {
    public final View rootView;
    public final CameraFragment4 editFragment;

    public ClearSixthTagsListener(CameraFragment4 CameraFragment4, View view) {
        editFragment = CameraFragment4;
        rootView = view;
    }

    @Override
    public void onClick(View view) {
        
        editFragment.f = new File("xyz");

        // Removing and then inserting at 5 keeps the list length the same. The list must already
        // hold at least six entries, or remove throws IndexOutOfBoundsException.
        Main_Camera_Preview_Activity.imageFiles.remove(5);
        Main_Camera_Preview_Activity.imageFiles.add(5, editFragment.f);
        File storageDir = editFragment.imageHelperA.resolveStorageFile("/Pictures/MyCameraApp/Sixth");
        editFragment.imageHelperB.clearDirectory(storageDir);
        
        

        editFragment.hideCameraLayout.setVisibility(View.GONE);
        editFragment.firstImageView.setVisibility(View.INVISIBLE);
        editFragment.expandLayout.setVisibility(View.GONE);
        Main_Camera_Preview_Activity.imageSix.setVisibility(View.INVISIBLE);
        editFragment.frontCameraLayout.setVisibility(View.VISIBLE);
        editFragment.captureLayout.setVisibility(View.VISIBLE);
        editFragment.flashIconLayout.setVisibility(View.VISIBLE);
        editFragment.deleteRightLayout.setVisibility(View.GONE);
        // Only runs when tags exist. Each put is committed on its own, so the four keys are
        // written one after another before restoreSavedTags reads them back as empty.
        if (editFragment.tagPrefs.prefs.getString("Sixthtags", "").equals("")) {
        } else {
            editFragment.tagPrefs.editor.putString("Sixthtags", "");
            editFragment.tagPrefs.editor.commit();

            editFragment.tagPrefs.editor.putString("Sixthnotes", "");
            editFragment.tagPrefs.editor.commit();

            editFragment.tagPrefs.editor.putString("sixth_x_cordinates", "");
            editFragment.tagPrefs.editor.commit();

            editFragment.tagPrefs.editor.putString("sixth_y_cordinates", "");
            editFragment.tagPrefs.editor.commit();
            editFragment.restoreSavedTags(rootView);
        }
    }
}
