/*
 * Click handler for the camera row of the image picker popup: it starts the system camera capture
 * screen and then closes the popup.
 */
package c.m.a.a.consumer;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

/**
 * @keywords capture an image with the phone camera
 * */
public class CaptureImageListener implements View.OnClickListener {
    public final Consumer_Details_Activity activity;

    public CaptureImageListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent photoPickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 400 comes back with the photo result to the activity's result callback.
        activity.startActivityForResult(photoPickerIntent, 400);
        // requestFieldsDialog is created by ShowImagePickerDialogListener before it wires this
        // listener, so it is set by the time of a tap.
        activity.requestFieldsDialog.dismiss();
    }
}
