/*
 * Copies JPEG entries from the camera screen's shared static imageFiles list into the profile's
 * selectedFiles, then calls the profile's static validateAndUpdate. The copy runs first so that
 * submission sees the added pictures. A click never removes anything from selectedFiles.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;
import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

/**
 * Click handler that gathers captured images into the profile's selection and then submits the
 * profile.
 */
public class ProfileSubmitClickListener implements View.OnClickListener {
    private final Indivisual_Edit_Profile profile;

    public ProfileSubmitClickListener(Indivisual_Edit_Profile profile) {
        this.profile = profile;
    }

    public void onClick(View _view) {
        try {
            // Only names containing ".jpg" are added. An exception while scanning ends the scan,
            // but submission still runs with whatever was added so far.
            for (int index = 0; index < Main_Camera_Preview_Activity.imageFiles.size(); index++) {
                Main_Camera_Preview_Activity.imageFiles.get(0).getName();
                // The test is a case-sensitive substring match: "a.jpg" and "a.jpg.tmp" pass,
                // while "a.JPG" and "a.png" do not.
                if (Main_Camera_Preview_Activity.imageFiles.get(index).getName().contains(".jpg")) {
                    Main_Camera_Preview_Activity.imageFiles.get(index).getName();
                    // selectedFiles is not cleared here, so a second click appends the same files
                    // again.
                    profile.selectedFiles.add(Main_Camera_Preview_Activity.imageFiles.get(index));
                }
            }
        } catch (Exception e) {

        }
        profile.selectedFiles = profile.selectedFiles;
        try {
            // Failures from submission are caught and ignored.
            Indivisual_Edit_Profile.validateAndUpdate(profile);
        } catch (Exception e) {

        }
    }
}
