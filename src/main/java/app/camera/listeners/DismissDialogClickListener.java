package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Dismisses the activity's dialog. */
public class DismissDialogClickListener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity activity;

    public DismissDialogClickListener(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // exitDialog must already exist, because a null dialog throws here.
        activity.exitDialog.dismiss();
    }
}
