/*
 * Click listener that refreshes the screen's selectedImages from its captured images and then runs
 * the static validation and submit step for the profile.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class EditProfileUploadListener implements View.OnClickListener {
    public final Edit_Profile_Activity owner;

    public EditProfileUploadListener(Edit_Profile_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // The images are copied first so that validateAndSubmit works on everything captured up to
        // this click.
        owner.selectedImages = owner.getCapturedImages();
        try {
            Edit_Profile_Activity.validateAndSubmit(owner);
        } catch (Exception e) {
        }
    }
}
