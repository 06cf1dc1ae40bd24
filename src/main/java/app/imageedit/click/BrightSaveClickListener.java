/*
 * Applies the chosen brightness and stores the result when the exit dialog's save button is
 * tapped. The activity's originalBitmap is redrawn through a colour matrix that adds
 * selectedPosition to red, green and blue, and the result replaces originalImageView's picture.
 * For slot positions 0 to 7, the preview and edited bitmaps are written to two files, the slot is
 * recorded in preferences, the edited bitmap is copied to the camera folder and the screen closes.
 * A failed write shows a toast and leaves the screen open with nothing recorded.
 */
package app.imageedit.click;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.ImageEditing.Bright_ImageEdit_Activity;

import java.io.File;

public class BrightSaveClickListener implements View.OnClickListener {
    public final Bright_ImageEdit_Activity activity;

    public BrightSaveClickListener(Bright_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The dialog goes first, so it is gone whether or not the save below succeeds.
        this.activity.exitDialog.dismiss();
        Bright_ImageEdit_Activity current = this.activity;
        Bitmap source = current.originalBitmap;
        // selectedPosition is used directly as a colour offset, not as an index; a positive value
        // brightens and a negative one darkens.
        int value = current.selectedPosition;

        // shifts the red, green and blue channels by the chosen value
        float offset = (float) value;
        // Each row keeps its own channel and adds the last column. With offset 40, red 200 becomes
        // 240, while red 230 becomes 270 and is clamped to 255. Alpha is left as it was.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1.0F, 0.0F, 0.0F, 0.0F, offset,
                0.0F, 1.0F, 0.0F, 0.0F, offset,
                0.0F, 0.0F, 1.0F, 0.0F, offset,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        // The target has the source's width, height and config, so drawing at 0,0 with the
        // filtered paint fills it exactly.
        Bitmap retBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(retBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
        // Setting the result here is what makes it the edited bitmap read back below;
        // setImageBitmap wraps it in a BitmapDrawable, which the cast needs.
        this.activity.originalImageView.setImageBitmap(retBitmap);

        int position = this.activity.position;
        // Both views must hold a BitmapDrawable, or the cast throws before any file is written.
        Bitmap previewBitmap = ((BitmapDrawable) this.activity.previewImageView.getDrawable()).getBitmap();
        Bitmap editedBitmap = ((BitmapDrawable) this.activity.originalImageView.getDrawable()).getBitmap();
        // a failed save skips the copy to the image list
        save: {
            // Each slot 0 to 7 gets its two files from getRbsImageFile and getEditImageFile, using
            // EditImage followed by the position, so slot 3 uses EditImage3.
            if (position == 0) {
                File rbsFile = Bright_ImageEdit_Activity.getRbsImageFile("EditImage0");
                File editFile = Bright_ImageEdit_Activity.getEditImageFile("EditImage0");

                try {
                    // The preview is written first; if that throws, the edited bitmap is not
                    // written and the toast reports the failure.
                    this.activity.saveBitmap(previewBitmap, editFile);
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 1) {
                File rbsFile = Bright_ImageEdit_Activity.getRbsImageFile("EditImage1");
                File editFile = Bright_ImageEdit_Activity.getEditImageFile("EditImage1");

                try {
                    this.activity.saveBitmap(previewBitmap, editFile);
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 2) {
                File rbsFile = Bright_ImageEdit_Activity.getRbsImageFile("EditImage2");
                File editFile = Bright_ImageEdit_Activity.getEditImageFile("EditImage2");

                try {
                    this.activity.saveBitmap(previewBitmap, editFile);
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 3) {
                File rbsFile = Bright_ImageEdit_Activity.getRbsImageFile("EditImage3");
                File editFile = Bright_ImageEdit_Activity.getEditImageFile("EditImage3");

                try {
                    this.activity.saveBitmap(previewBitmap, editFile);
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 4) {
                File rbsFile = Bright_ImageEdit_Activity.getRbsImageFile("EditImage4");
                File editFile = Bright_ImageEdit_Activity.getEditImageFile("EditImage4");

                try {
                    this.activity.saveBitmap(previewBitmap, editFile);
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 5) {
                File rbsFile = Bright_ImageEdit_Activity.getRbsImageFile("EditImage5");
                File editFile = Bright_ImageEdit_Activity.getEditImageFile("EditImage5");

                try {
                    this.activity.saveBitmap(previewBitmap, editFile);
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 6) {
                File rbsFile = Bright_ImageEdit_Activity.getRbsImageFile("EditImage6");
                File editFile = Bright_ImageEdit_Activity.getEditImageFile("EditImage6");

                try {
                    this.activity.saveBitmap(previewBitmap, editFile);
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 7) {
                File rbsFile = Bright_ImageEdit_Activity.getRbsImageFile("EditImage7");
                File editFile = Bright_ImageEdit_Activity.getEditImageFile("EditImage7");

                try {
                    this.activity.saveBitmap(previewBitmap, editFile);
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else {
                // A position outside 0 to 7 writes no files but is still recorded, then returns
                // without the camera copy or closing the screen.
                this.storeEditedSlot(position);
                return;
            }

            // Reached only after both files of a slot from 0 to 7 were written.
            this.storeEditedSlot(position);

            // Any failure of the camera-folder copy is swallowed, including a position past the
            // end of sFileList, so the screen still closes.
            try {
                this.activity.saveToCameraFolder(editedBitmap,
                        this.activity.sFileList.get(position).toString());
            } catch (Exception e) {
                ;
            }
        }

        // This runs after every save whose files were written, but never for positions outside 0
        // to 7: the screen closes.
        this.activity.onBackPressed();
    }

    /**
     * Stores the edit flag and the slot; the rotate and sharpen save listeners write the same two
     * keys.
     */
    private void storeEditedSlot(int position) {
        // commit() writes synchronously, so the slot is stored before the screen moves on.
        this.activity.preferencesEditor.putString("imageEdit", "imageEdit");
        this.activity.preferencesEditor.putInt("edit_position", position);
        this.activity.preferencesEditor.commit();
    }

    /**
     * Long toast shown for an exception from either file write.
     */
    private void reportSaveFailed() {
        Toast.makeText(this.activity, "The image could not be saved", Toast.LENGTH_LONG).show();
    }
}
