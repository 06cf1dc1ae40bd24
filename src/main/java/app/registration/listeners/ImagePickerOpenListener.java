/*
 * Builds and shows the "camera or gallery" chooser dialog on the registration activity. The layout
 * is chosen by screen diagonal, and the inflated view and the dialog are stored in the activity's
 * requestFieldsView and dialog fields. The gallery row is wired to RegGalleryPickAltClickListener
 * and the camera row to RegCameraCaptureAltClickListener. ImagePickerOpenAltListener does the same
 * but wires the non-Alt listeners.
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

public class ImagePickerOpenListener implements View.OnClickListener {
    private final Service_Provider_Registration_Activity activity;

    public ImagePickerOpenListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view )
    {
        ImageView profileDP=activity.profileImage;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        int layoutId;
        double diagonalInches= ScreenMetrics.getScreenDiagonal(activity);
        // Diagonal buckets: 8.0 inches takes the large layout and 10.0 the xlarge one. A diagonal
        // of 6.5 or less takes the default layout.
        if(diagonalInches>6.5&&diagonalInches<9){
            layoutId= R.layout.custome_dialog_c_g_large;
        }
        else if(diagonalInches>=9){
            layoutId= R.layout.custome_dialog_c_g_xlarge;
        }
        else{
            layoutId=R.layout.custome_dialog_c_g;
        }
        // The view is inflated without a parent because the dialog hosts it through setView.
        activity.requestFieldsView=inflater.inflate(layoutId, null);
        dialogBuilder.setView(activity.requestFieldsView);
        // Each tap replaces activity.dialog with a new chooser, so the field always refers to the
        // latest one.
        activity.dialog = dialogBuilder.create();
        activity.dialog.setCanceledOnTouchOutside(true);
        // The window animation is assigned before show(), so the dialog animates in.
        activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        LinearLayout gallery=(LinearLayout)activity.requestFieldsView.findViewById(R.id.from_galery);
        LinearLayout camera=(LinearLayout)activity.requestFieldsView.findViewById(R.id.from_camera);
        // This variant wires the Alt gallery and camera listeners to the rows of the view just
        // inflated.
        gallery.setOnClickListener(new RegGalleryPickAltClickListener(
            activity));
        camera.setOnClickListener(new RegCameraCaptureAltClickListener(
            activity));
        activity.dialog.show();
    }
}
