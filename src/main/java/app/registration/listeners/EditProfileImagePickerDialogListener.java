/*
 * Builds and shows a gallery-or-camera chooser dialog whose layout depends on screen diagonal, and
 * wires its two options to EditProfileGalleryListener and EditProfileCameraListener. The inflated
 * view and the dialog are kept in the profile's requestFieldsPopupView and requestFieldsAlert, and
 * each tap replaces the earlier ones.
 */
package app.registration.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileImagePickerDialogListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileImagePickerDialogListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        ImageView imageView = profile.serviceImageView;
        AlertDialog.Builder builder = new AlertDialog.Builder(profile);
        LayoutInflater inflater = profile.getLayoutInflater();
        double inch = ScreenMetrics.getScreenDiagonal(profile);
        int layoutResId;
        // Example: 8.0 inches gives the large layout, 10.0 the xlarge, and 5.5 the default;
        // exactly 9 counts as xlarge.
        if (inch > 6.5 && inch < 9) {
            layoutResId = R.layout.custome_dialog_c_g_large;
        } else if (inch >= 9) {
            layoutResId = R.layout.custome_dialog_c_g_xlarge;
        } else {
            layoutResId = R.layout.custome_dialog_c_g;
        }
        // The view is inflated with a null parent because the dialog builder, not a view group,
        // takes ownership of it.
        profile.requestFieldsPopupView = inflater.inflate(layoutResId, null);
        builder.setView(profile.requestFieldsPopupView);
        profile.requestFieldsAlert = builder.create();
        profile.requestFieldsAlert.setCanceledOnTouchOutside(true);
        // The animation style goes on the window attributes after create() and before show().
        profile.requestFieldsAlert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        LinearLayout galleryLayout = (LinearLayout) profile.requestFieldsPopupView.findViewById(R.id.from_galery);
        LinearLayout cameraLayout = (LinearLayout) profile.requestFieldsPopupView.findViewById(R.id.from_camera);

        // Both listeners get the same profile instance and so see the dialog stored above.
        galleryLayout.setOnClickListener(new EditProfileGalleryListener(profile));
        cameraLayout.setOnClickListener(new EditProfileCameraListener(profile));

        profile.requestFieldsAlert.show();
    }
}
