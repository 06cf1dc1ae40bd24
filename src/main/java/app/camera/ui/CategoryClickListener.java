/*
 * Click handler that closes the activity's exit dialog and starts Category_Activity. exitDialog
 * must already exist, because it is dismissed without a null check.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;
import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class CategoryClickListener implements View.OnClickListener {

    public final Main_Camera_Preview_Activity activity;


    public CategoryClickListener(Main_Camera_Preview_Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        activity.exitDialog.dismiss();
        Intent categoryIntent = new Intent(activity,
                Category_Activity.class);
        activity.startActivity(categoryIntent);

    }
}
