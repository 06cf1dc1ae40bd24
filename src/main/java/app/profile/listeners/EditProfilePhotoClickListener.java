/*
 * Builds and shows a chooser dialog on the edit-profile screen, inflated from custome_dialog_c_g,
 * whose gallery and camera rows hand off to GalleryPickListener and OpenCameraListener. The dialog
 * is kept in the screen's pickerDialog field; each click builds a fresh one and overwrites that
 * field.
 */
package app.profile.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class EditProfilePhotoClickListener implements
        View.OnClickListener {

    public final Indivisual_Edit_Profile
            profile;

    @Override
    public void onClick(View v) {

        ImageView profileImage = profile.profile_img;

        // open a dialog where the user can choose
        // the camera to capture a photo or the
        // gallery to select one.

        AlertDialog.Builder builder = new AlertDialog.
                Builder(profile);
        // Inflated with a null parent because setView on the builder attaches it to the dialog.
        View settingView =
                profile.getLayoutInflater().inflate(
                        R.layout.custome_dialog_c_g,
                        null);
        builder.setView(settingView);

        profile.pickerDialog =
                builder.create();
        // Tapping outside the dialog cancels it.
        profile.pickerDialog.
                setCanceledOnTouchOutside(true);

        // getWindow is called after create, which gives the dialog its window, and before show, so
        // DialogAnimation applies when it appears.
        profile.pickerDialog.getWindow().
                getAttributes().
                windowAnimations =
                R.style.DialogAnimation;

        // Both from_galery and from_camera must exist in the inflated layout, or findViewById
        // returns null and setting listeners throws.
        LinearLayout gallery =
                settingView.findViewById(
                        R.id.from_galery);
        LinearLayout camera =
                settingView.findViewById(
                        R.id.from_camera);

        gallery.setOnClickListener(new GalleryPickListener(profile));
        camera.setOnClickListener(new OpenCameraListener(profile));

        profile.pickerDialog.show();
    }

    public EditProfilePhotoClickListener(Indivisual_Edit_Profile
                                                 profile) {
        this.profile = profile;
    }
}
