/*
 * Builds and shows a custom dialog with two image sources and stores it in the activity's dialog
 * field, so that each option's handler can close it after launching. The gallery option opens the
 * album picker with a limit on how many more images can be picked. The camera option fires the
 * system capture intent. Results come back to the activity's onActivityResult under request codes
 * 2000 and 400.
 */
package app.sliding.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;
import com.multipleimageselector.activities.AlbumSelectionActivity;

public class ImageSourceChooserListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public ImageSourceChooserListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.custome_dialog_c_g, null);
        builder.setView(dialogView);
        activity.dialog = builder.create();
        activity.dialog.setCanceledOnTouchOutside(true);
        activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


        LinearLayout fromGallery = (LinearLayout) dialogView.findViewById(R.id.from_galery);
        LinearLayout fromCamera = (LinearLayout) dialogView.findViewById(R.id.from_camera);


        fromGallery.setOnClickListener(v -> {
            int size = activity.selectedPaths.size();
            if (size < 0) {
                activity.dotIndex = 8;
            } else {
                // The limit is eight minus the number of paths already selected: with 3 selected,
                // dotIndex and the picker limit both become 5.
                activity.dotIndex = 8 - size;
            }
            Intent intent = new Intent(activity, AlbumSelectionActivity.class);
            intent.putExtra("limit", activity.dotIndex);
            activity.startActivityForResult(intent, 2000);
            activity.dialog.dismiss();
        });


        fromCamera.setOnClickListener(cameraView -> {
            //open camera
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.startActivityForResult(intent, 400);
            activity.dialog.dismiss();
        });
        // The dialog is shown only after both options have their handlers attached.
        activity.dialog.show();
    }
}
