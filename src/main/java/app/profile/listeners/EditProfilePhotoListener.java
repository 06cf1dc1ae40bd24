/*
 * Click listener that opens a photo-source dialog on the edit-profile screen and picks one of
 * three dialog layouts by the device's screen diagonal. The inflated view and the built dialog are
 * stored on the owner as popupView and requestPopupDialog, and they replace those from any earlier
 * click. The gallery and camera rows inside the view then get listeners built with the same owner,
 * and after that the dialog is shown.
 */
package app.profile.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.metrics.ScreenMetrics;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class EditProfilePhotoListener implements View.OnClickListener {
    public final Edit_Profile_Activity owner;

    public EditProfilePhotoListener(Edit_Profile_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ImageView profileImage = owner.profileImage;
        AlertDialog.Builder builder;
        LayoutInflater inflater = owner.getLayoutInflater();
        double screenInches = ScreenMetrics.getScreenDiagonal(owner);
        // Diagonal ranges: above 6.5 and below 9 inches gives the large layout, 9 or more gives
        // the extra-large one, and anything up to 6.5 gives the default. For example, 7.0 is
        // large, 10.1 is extra-large and exactly 6.5 is default.
        if (screenInches > 6.5 && screenInches < 9) {
            builder = new AlertDialog.Builder(owner);
            owner.popupView = inflater.inflate(R.layout.custome_dialog_c_g_large, null);
            builder.setView(owner.popupView);
            owner.requestPopupDialog = builder.create();
            owner.requestPopupDialog.setCanceledOnTouchOutside(true);
            // All three branches build the dialog the same way: it closes when touched outside and
            // animates with DialogAnimation. Only the inflated layout differs.
            owner.requestPopupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        } else if (screenInches >= 9) {

            builder = new AlertDialog.Builder(owner);
            owner.popupView = inflater.inflate(R.layout.custome_dialog_c_g_xlarge, null);
            builder.setView(owner.popupView);
            owner.requestPopupDialog = builder.create();
            owner.requestPopupDialog.setCanceledOnTouchOutside(true);
            owner.requestPopupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        } else {
            builder = new AlertDialog.Builder(owner);
            owner.popupView = inflater.inflate(R.layout.custome_dialog_c_g, null);
            builder.setView(owner.popupView);
            owner.requestPopupDialog = builder.create();
            owner.requestPopupDialog.setCanceledOnTouchOutside(true);
            owner.requestPopupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        // Each of the three layouts must contain from_galery and from_camera rows, or the listener
        // calls below fail on null.
        LinearLayout gallery = owner.popupView.findViewById(R.id.from_galery);
        LinearLayout camera = owner.popupView.findViewById(R.id.from_camera);
        gallery.setOnClickListener(new EditProfileGalleryClickListener(owner));
        camera.setOnClickListener(new CameraClickListener(owner));
        owner.requestPopupDialog.show();
    }
}
