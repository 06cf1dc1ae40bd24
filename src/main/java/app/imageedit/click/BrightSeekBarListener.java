/*
 * Turns each brightness change into a new preview. It stores the raw progress on the activity,
 * then draws the activity's preview bitmap through a colour filter into a fresh bitmap and shows
 * that. The source bitmap is never drawn on, so each offset starts from the same pixels and never
 * stacks on an earlier one.
 */
package app.imageedit.click;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

import com.synerio.app.synerio.ImageEditing.Bright_ImageEdit_Activity;

/**
 * Brightness seek bar. Its position is the offset added to the red, green and blue channels: it
 * is kept in selectedPosition for the save, and the preview shows the preview bitmap with that
 * offset, each time from the unchanged preview bitmap.
 */
public class BrightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Bright_ImageEdit_Activity activity;

    public BrightSeekBarListener(Bright_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.selectedPosition = progress;
        Bitmap source = this.activity.previewBitmap;
        float offset = (float) progress;
        // Red, green and blue each get progress added, and alpha is kept. At progress 40, a red of
        // 200 becomes 240, and sums above 255 are clamped to 255.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1.0F, 0.0F, 0.0F, 0.0F, offset,
                0.0F, 1.0F, 0.0F, 0.0F, offset,
                0.0F, 0.0F, 1.0F, 0.0F, offset,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        // Same size and config as the source, so the filtered copy lines up pixel for pixel.
        Bitmap brightened = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(brightened).drawBitmap(source, 0.0F, 0.0F, paint);
        this.activity.previewImageView.setImageBitmap(brightened);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
