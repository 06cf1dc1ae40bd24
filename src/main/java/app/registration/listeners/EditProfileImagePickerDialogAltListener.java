/*
 * Builds and shows a chooser dialog with gallery and camera options, picking its layout from the
 * screen's diagonal size. The inflated view and the dialog are stored on the profile as
 * requestFieldsPopupView and requestFieldsAlert. EditProfileGalleryPickClickListener and
 * EditProfileCameraCaptureClickListener dismiss requestFieldsAlert after starting their pickers.
 * Each tap builds a new dialog and replaces the stored references.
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

public class EditProfileImagePickerDialogAltListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileImagePickerDialogAltListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        ImageView signatureView = profile.signatureImageView;
        AlertDialog.Builder builder = new AlertDialog.Builder(profile);
        LayoutInflater inflater = profile.getLayoutInflater();
        double inch = ScreenMetrics.getScreenDiagonal(profile);
        int layoutResId;
        // Example diagonals: 7.0 inches gets the large layout, 9.0 or more the xlarge layout, and
        // 6.5 or below the default, because the first test is strict.
        if (inch > 6.5 && inch < 9) {
            layoutResId = R.layout.custome_dialog_c_g_large;
        } else if (inch >= 9) {
            layoutResId = R.layout.custome_dialog_c_g_xlarge;
        } else {
            layoutResId = R.layout.custome_dialog_c_g;
        }
        profile.requestFieldsPopupView = inflater.inflate(layoutResId, null);
        builder.setView(profile.requestFieldsPopupView);
        profile.requestFieldsAlert = builder.create();
        // Touching outside the dialog cancels it.
        profile.requestFieldsAlert.setCanceledOnTouchOutside(true);
        // The window animation style is set after create() and before show().
        profile.requestFieldsAlert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        LinearLayout galleryLayout = (LinearLayout) profile.requestFieldsPopupView.findViewById(R.id.from_galery);
        LinearLayout cameraLayout = (LinearLayout) profile.requestFieldsPopupView.findViewById(R.id.from_camera);

        // Both option listeners read requestFieldsAlert when they succeed, so it has to be
        // assigned above before either option can be tapped.
        galleryLayout.setOnClickListener(new EditProfileGalleryPickClickListener(profile));
        cameraLayout.setOnClickListener(new EditProfileCameraCaptureClickListener(profile));

        profile.requestFieldsAlert.show();
    }
}
