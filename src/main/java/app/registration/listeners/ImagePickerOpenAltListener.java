/*
 * Builds and shows the "camera or gallery" chooser dialog on the registration activity. The layout
 * is chosen by screen diagonal, and the inflated view and the dialog are stored in the activity's
 * requestFieldsView and dialog fields. The gallery row is wired to RegGalleryPickClickListener and
 * the camera row to RegCameraCaptureClickListener. ImagePickerOpenListener does the same but wires
 * the Alt variants.
 */
package app.registration.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class ImagePickerOpenAltListener implements View.OnClickListener {
    private final Service_Provider_Registration_Activity activity;

    public ImagePickerOpenAltListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view )
    {
        ImageView signatureDP=activity.signatureImage;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        int layoutId;
        double diagonalInches= ScreenMetrics.getScreenDiagonal(activity);
        // Diagonal buckets: 7.0 inches takes the large layout and 9.0 or more the xlarge one.
        // Exactly 6.5 fails the strict > test and falls to the default layout.
        if(diagonalInches>6.5&&diagonalInches<9){
            layoutId= R.layout.custome_dialog_c_g_large;
        }
        else if(diagonalInches>=9){
            layoutId= R.layout.custome_dialog_c_g_xlarge;
        }
        else{
            layoutId=R.layout.custome_dialog_c_g;
        }
        // The view is inflated with no parent because the dialog becomes its container through
        // setView.
        activity.requestFieldsView=inflater.inflate(layoutId, null);
        dialogBuilder.setView(activity.requestFieldsView);
        // Each tap builds a new dialog and overwrites activity.dialog, so the field always refers
        // to the most recently opened chooser.
        activity.dialog = dialogBuilder.create();
        activity.dialog.setCanceledOnTouchOutside(true);
        // The animation is set on the window attributes before show(), so it takes effect when the
        // dialog appears.
        activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        LinearLayout gallery=(LinearLayout)activity.requestFieldsView.findViewById(R.id.from_galery);
        LinearLayout camera=(LinearLayout)activity.requestFieldsView.findViewById(R.id.from_camera);
        // This variant uses the non-Alt gallery and camera listeners, and both rows are looked up
        // in the view just inflated.
        gallery.setOnClickListener(new RegGalleryPickClickListener(
            activity));
        camera.setOnClickListener(new RegCameraCaptureClickListener(
            activity));
        activity.dialog.show();
    }
}
