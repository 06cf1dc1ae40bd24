/*
 * Click handler that starts the tagging activity when the path from the camera activity's storage
 * helper contains the camera folder name, and otherwise shows a short toast asking for pictures.
 * ExitDialogClickListener guards its dialog with the same check.
 */
package app.camera.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class OpenTagingClickListener implements View.OnClickListener {

    public final Edit_Image_Camera_Activity cameraActivity;

    public OpenTagingClickListener(Edit_Image_Camera_Activity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public void onClick(View v) {
        if (cameraActivity.fileStorage.findCameraAppFolder().contains("MyCameraApp")) {
            Intent tagTaking = new Intent(cameraActivity, Image_Taging_Sliding.class);
            cameraActivity.startActivity(tagTaking);
        } else {
            Toast.makeText(cameraActivity, "Please take some pictures.", Toast.LENGTH_SHORT).show();
        }
    }
}
