/*
 * Click handler that builds and shows the popup for adding an image. It chooses a layout by screen
 * diagonal and wires the gallery and camera rows to PickFromGalleryListener and
 * CaptureImageListener. It stores popupView and requestFieldsDialog on the activity, and those two
 * listeners dismiss the popup through that shared field.
 */
package c.m.a.a.consumer;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.metrics.ScreenMetrics;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

/**
 *@keyword request to add an image
 * shows a popup to choose between the gallery and the camera
 * */
public class ShowImagePickerDialogListener implements View.OnClickListener {
    public final Consumer_Details_Activity activity;

    public ShowImagePickerDialogListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageView currentImageView = activity.profileImage;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        double screenDiagonalSize = ScreenMetrics.getScreenDiagonal(activity);
        // The layout is chosen by diagonal. Above 6.5 and below 9 uses the large layout, 9 or more
        // uses xlarge, and everything else uses the default. For example, 7.0 picks large, while
        // exactly 6.5 picks the default.
        if (screenDiagonalSize > 6.5 && screenDiagonalSize < 9) {
            activity.popupView = inflater.inflate(R.layout.custome_dialog_c_g_large, null);
        } else {

            if (screenDiagonalSize >= 9) {
                activity.popupView = inflater.inflate(R.layout.custome_dialog_c_g_xlarge, null);
            } else {
                activity.popupView = inflater.inflate(R.layout.custome_dialog_c_g, null);
            }
        }
        builder.setView(activity.popupView);

        // Each tap creates a new dialog and overwrites the field, so the row listeners always
        // dismiss the newest one.
        activity.requestFieldsDialog = builder.create();
        // A tap outside closes the popup without making a choice.
        activity.requestFieldsDialog.setCanceledOnTouchOutside(true);
        activity.requestFieldsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        LinearLayout pickFromGallery = (LinearLayout) activity.popupView.findViewById(R.id.from_galery);
        LinearLayout captureImage = (LinearLayout) activity.popupView.findViewById(R.id.from_camera);
        pickFromGallery.setOnClickListener(new PickFromGalleryListener(activity));
        captureImage.setOnClickListener(new CaptureImageListener(activity));
        activity.requestFieldsDialog.show();
    }
}
