package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.ImageEdit_Activitty;

/**
 * Back icon of the sharpen screen: leaves the screen without saving.
 */
public class ImageEditCommitClickListener implements View.OnClickListener {
    public final ImageEdit_Activitty activity;


    public ImageEditCommitClickListener(ImageEdit_Activitty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
