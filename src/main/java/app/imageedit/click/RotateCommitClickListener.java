package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Rotate_ImageEdit_Activity;

/**
 * Click handler that passes the rotate activity's current result to its editResultHandler.
 */
public class RotateCommitClickListener implements View.OnClickListener {
    public final Rotate_ImageEdit_Activity activity;


    public RotateCommitClickListener(Rotate_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.editResultHandler.handleResult();
    }
}
