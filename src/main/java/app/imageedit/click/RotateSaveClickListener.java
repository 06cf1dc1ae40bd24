/*
 * Rotates the full-size picture by the angle gathered from the rotate taps and stores it when the
 * exit dialog's save button is tapped. originalImageView's bitmap is turned by selectedIndex and
 * put back. For slot positions 0 to 7, it and croppedImageView's already turned preview are
 * written through writeJpeg to two files, and the slot is recorded in preferences. The preview is
 * then passed to saveByName with the imagepath_list entry for that slot, and the screen closes. A
 * failed write shows a toast and leaves the screen open with nothing recorded.
 */
package app.imageedit.click;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.ImageEditing.Rotate_ImageEdit_Activity;

import java.io.File;

public class RotateSaveClickListener implements View.OnClickListener {

    public final Rotate_ImageEdit_Activity activity;


    public RotateSaveClickListener(Rotate_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
        Rotate_ImageEdit_Activity current = this.activity;
        // The source is whatever originalImageView shows now, not a separately kept original.
        Bitmap source = ((BitmapDrawable) current.originalImageView.getDrawable()).getBitmap();
        int angle = this.activity.selectedIndex;
        Matrix matrix = new Matrix();
        // With selectedIndex 90, a 400 by 300 picture becomes 300 by 400; with 180 its size stays
        // the same.
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        this.activity.originalImageView.setImageBitmap(rotated);
        // The slot comes from selectPosition; selectedIndex holds only the angle.
        int position = this.activity.selectPosition;
        // The preview is read from croppedImageView after the original has been replaced; both
        // views must hold a BitmapDrawable, or the cast throws before any write.
        Bitmap previewBitmap = ((BitmapDrawable) this.activity.croppedImageView.getDrawable()).getBitmap();
        Bitmap editedBitmap = ((BitmapDrawable) this.activity.originalImageView.getDrawable()).getBitmap();
        // a failed save skips the copy to the image list
        save: {
            // Slots 0 to 6 here, and slot 7 in the last branch, get files from getRbsImageFile and
            // getEditImageFile named EditImage followed by the position. Slot 0 writes the preview
            // first, and the other slots write the edited bitmap first.
            if (position == 0) {
                File rbsFile = Rotate_ImageEdit_Activity.getRbsImageFile("EditImage0");
                File editFile = Rotate_ImageEdit_Activity.getEditImageFile("EditImage0");

                try {
                    // If the first write throws, the second is skipped, the toast is shown and the
                    // handler returns.
                    this.activity.writeJpeg(previewBitmap, editFile);
                    this.activity.writeJpeg(editedBitmap, rbsFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 1) {
                File rbsFile = Rotate_ImageEdit_Activity.getRbsImageFile("EditImage1");
                File editFile = Rotate_ImageEdit_Activity.getEditImageFile("EditImage1");

                try {
                    this.activity.writeJpeg(editedBitmap, rbsFile);
                    this.activity.writeJpeg(previewBitmap, editFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 2) {
                File rbsFile = Rotate_ImageEdit_Activity.getRbsImageFile("EditImage2");
                File editFile = Rotate_ImageEdit_Activity.getEditImageFile("EditImage2");

                try {
                    this.activity.writeJpeg(editedBitmap, rbsFile);
                    this.activity.writeJpeg(previewBitmap, editFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 3) {
                File rbsFile = Rotate_ImageEdit_Activity.getRbsImageFile("EditImage3");
                File editFile = Rotate_ImageEdit_Activity.getEditImageFile("EditImage3");

                try {
                    this.activity.writeJpeg(editedBitmap, rbsFile);
                    this.activity.writeJpeg(previewBitmap, editFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 4) {
                File rbsFile = Rotate_ImageEdit_Activity.getRbsImageFile("EditImage4");
                File editFile = Rotate_ImageEdit_Activity.getEditImageFile("EditImage4");

                try {
                    this.activity.writeJpeg(editedBitmap, rbsFile);
                    this.activity.writeJpeg(previewBitmap, editFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 5) {
                File rbsFile = Rotate_ImageEdit_Activity.getRbsImageFile("EditImage5");
                File editFile = Rotate_ImageEdit_Activity.getEditImageFile("EditImage5");

                try {
                    this.activity.writeJpeg(editedBitmap, rbsFile);
                    this.activity.writeJpeg(previewBitmap, editFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else if (position == 6) {
                File rbsFile = Rotate_ImageEdit_Activity.getRbsImageFile("EditImage6");
                File editFile = Rotate_ImageEdit_Activity.getEditImageFile("EditImage6");

                try {
                    this.activity.writeJpeg(editedBitmap, rbsFile);
                    this.activity.writeJpeg(previewBitmap, editFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            } else {
                // A position other than 0 to 7 writes no files but is still recorded, then returns
                // without the copy or closing the screen.
                if (position != 7) {
                    this.storeEditedSlot(position);
                    return;
                }

                File rbsFile = Rotate_ImageEdit_Activity.getRbsImageFile("EditImage7");
                File editFile = Rotate_ImageEdit_Activity.getEditImageFile("EditImage7");

                try {
                    this.activity.writeJpeg(editedBitmap, rbsFile);
                    this.activity.writeJpeg(previewBitmap, editFile);
                } catch (Exception e) {
                    this.reportSaveFailed();
                    return;
                }
            }

            // Reached only after both files of the slot were written.
            this.storeEditedSlot(position);

            // Any failure here is swallowed, including a position past the end of imagepath_list,
            // so the screen still closes.
            try {
                this.activity.saveByName(previewBitmap, this.activity.imagepath_list.get(position).toString());
            } catch (Exception e) {
                ;
            }
        }
        // This runs after every save whose files were written, but never for positions outside 0
        // to 7: the screen closes.
        this.activity.onBackPressed();
    }

    /**
     * Stores the edit flag and the slot; the brightness and sharpen save listeners write the same
     * two keys.
     */
    private void storeEditedSlot(int position) {
        // commit() writes synchronously, so the slot is stored before the screen moves on.
        this.activity.prefsEditor.putString("imageEdit", "imageEdit");
        this.activity.prefsEditor.putInt("edit_position", position);
        this.activity.prefsEditor.commit();
    }

    /**
     * Long toast shown for an exception from either write.
     */
    private void reportSaveFailed() {
        Toast.makeText(this.activity, "The image could not be saved", Toast.LENGTH_LONG).show();
    }
}
