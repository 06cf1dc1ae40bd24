package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Rotate_ImageEdit_Activity;

/**
 * Back icon of the rotate screen: leaves the screen without saving.
 */
public class RotateCommitClickListener implements View.OnClickListener {
    public final Rotate_ImageEdit_Activity activity;


    public RotateCommitClickListener(Rotate_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
