/*
 * Click handler that builds and shows a confirmation dialog from the exit layout when pictures
 * exist, and shows a short toast otherwise. The test is whether the path returned by the
 * activity's storage helper contains the literal camera folder name. The yes and no texts in the
 * dialog get listeners built with the activity.
 */
package app.camera.listeners;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

public class ExitDialogClickListener implements View.OnClickListener {

    public final Edit_Image_Camera_Activity cameraActivity;

    public ExitDialogClickListener(Edit_Image_Camera_Activity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public void onClick(View v) {
        if (cameraActivity.fileStorage.findCameraAppFolder().contains("MyCameraApp")) {
            Edit_Image_Camera_Activity activity = cameraActivity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.exit_from_sps, null);
            builder.setView(view);
            // The dialog is kept on the activity rather than in a local, so listeners that are
            // given only the activity can still reach it.
            activity.exitDialog = builder.create();
            activity.exitDialog.setCanceledOnTouchOutside(true);
            // The animation style is set on the window attributes before the dialog is shown.
            activity.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The font is loaded from assets by file name on every click, and createFromAsset
            // throws if that asset cannot be found.
            Typeface type = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");

            TextView yes = view.findViewById(R.id.yes_txt);
            TextView no = view.findViewById(R.id.no_txt);
            TextView titl = view.findViewById(R.id.title);

            titl.setTypeface(type, Typeface.BOLD);
            yes.setOnClickListener(new OpenCategoryClickListener(activity));
            no.setOnClickListener(new DismissDialogClickListener(activity));
            activity.exitDialog.show();
        } else {
            Toast.makeText(cameraActivity, "Please take some pictures.", Toast.LENGTH_SHORT).show();
        }
    }
}
