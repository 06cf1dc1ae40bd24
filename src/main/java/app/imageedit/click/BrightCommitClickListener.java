package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Bright_ImageEdit_Activity;

/**
 * Back icon of the brightness screen: leaves the screen without saving.
 */
public class BrightCommitClickListener implements View.OnClickListener {
    public final Bright_ImageEdit_Activity activity;

    public BrightCommitClickListener(Bright_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
