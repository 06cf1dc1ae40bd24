package app.camera.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;
import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Dismisses the dialog and navigates to the categories screen. */
public class OpenCategoryClickListener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity activity;

    public OpenCategoryClickListener(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the category screen starts. This activity is not finished
        // here.
        activity.exitDialog.dismiss();
        Intent intent = new Intent(activity, Category_Activity.class);
        activity.startActivity(intent);
    }
}
