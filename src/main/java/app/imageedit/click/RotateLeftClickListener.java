/*
 * Turns the on-screen preview by 90 degrees on each tap and keeps the running angle that the save
 * later applies to the full picture.
 */
package app.imageedit.click;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.synerio.app.synerio.ImageEditing.Rotate_ImageEdit_Activity;

public class RotateLeftClickListener implements View.OnClickListener {
    public final Rotate_ImageEdit_Activity activity;

    public RotateLeftClickListener(Rotate_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.rotateLayout.startAnimation(this.activity.rotateAnimation);
        Bitmap source = ((BitmapDrawable)this.activity.croppedImageView.getDrawable()).getBitmap();
        // The angle grows by 90 on each tap, and the save rotates by this
        // value.
        this.activity.selectedIndex += 90;
        // The modulo keeps the angle at 0, 90, 180 or 270. From 270, one more tap gives 360, which
        // is stored as 0.
        this.activity.selectedIndex %= 360;
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0F);
        // Each tap rotates the bitmap currently shown, so after four taps the preview is back at
        // its start and selectedIndex is back at 0.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0,
                source.getWidth(), source.getHeight(), matrix, true);
        this.activity.croppedImageView.setImageBitmap(rotated);
    }
}
