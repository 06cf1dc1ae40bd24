/*
 * Click handler that opens Image_Taging_Sliding with the extra "from" set to "main", but only when
 * the activity's fileHelper returns a camera folder path containing "MyCameraApp"; otherwise it
 * shows a short toast asking for pictures.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;
import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class ImageTagOpenListener implements View.OnClickListener {

    public final Main_Camera_Preview_Activity previewActivity;

    public ImageTagOpenListener(Main_Camera_Preview_Activity previewActivity) {
        this.previewActivity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        if (previewActivity.fileHelper.findCameraAppFolder().contains("MyCameraApp")) {
            // open the tag interface
            Intent intent = new Intent(previewActivity, Image_Taging_Sliding.class);
            // TagImageOpenListener sends this same "from" value, adding the position of a saved
            // file.
            intent.putExtra("from", "main");
            previewActivity.startActivity(intent);
        } else {
            Toast.makeText(previewActivity, "Please take some pictures.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
