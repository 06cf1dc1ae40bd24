/*
 * Sharpens the activity's originalBitmap with strength 5.0 and stores the result when the dialog's
 * save button is tapped. The sharpened bitmap replaces originalView's picture. For slot positions
 * 0 to 7, it and croppedImage's picture are written to two files, the slot is recorded in
 * preferences, the preview is passed to saveToSlot with the fileList entry for that position, and
 * the screen closes. Unlike the brightness and rotate save listeners, both a failed write and a
 * position outside 0 to 7 return silently and record nothing.
 */
package app.imageedit.click;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.synerio.app.synerio.ImageEditing.ImageEdit_Activitty;

import java.io.File;

public class ImageEditSaveClickListener implements View.OnClickListener {
    public final ImageEdit_Activitty activity;


    public ImageEditSaveClickListener(ImageEdit_Activitty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.dialog.dismiss();
        ImageEdit_Activitty current = this.activity;
        // The sharpened result is set on originalView before being read back, so editedBitmap
        // below is that result.
        Bitmap sharpened = current.sharpen(current.originalBitmap, 5.0D);
        this.activity.originalView.setImageBitmap(sharpened);
        int position = this.activity.position;
        // The preview is taken from croppedImage as it stands and is not sharpened here; both
        // views must hold a BitmapDrawable, or the cast throws before any file is written.
        Bitmap previewBitmap = ((BitmapDrawable)this.activity.croppedImage.getDrawable()).getBitmap();
        Bitmap editedBitmap = ((BitmapDrawable)this.activity.originalView.getDrawable()).getBitmap();
        // a failed save returns before the slot is recorded and copied to the file list
        {
            // Each slot 0 to 7 gets files from rbsImageFile and editImageFile named EditImage
            // followed by the position, so slot 5 uses EditImage5. Slot 0 writes the preview
            // first, and the other slots write the edited bitmap first.
            if (position == 0) {
                File rbsFile = ImageEdit_Activitty.rbsImageFile("EditImage0");
                File editFile = ImageEdit_Activitty.editImageFile("EditImage0");

                try {
                    // If the first write throws, the second is skipped and the handler returns
                    // with no message, leaving the screen open.
                    this.activity.saveBitmap(previewBitmap, editFile);
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                } catch (Exception e) {
                    return;
                }
            } else if (position == 1) {
                File rbsFile = ImageEdit_Activitty.rbsImageFile("EditImage1");
                File editFile = ImageEdit_Activitty.editImageFile("EditImage1");

                try {
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                    this.activity.saveBitmap(previewBitmap, editFile);
                } catch (Exception e) {
                    return;
                }
            } else if (position == 2) {
                File rbsFile = ImageEdit_Activitty.rbsImageFile("EditImage2");
                File editFile = ImageEdit_Activitty.editImageFile("EditImage2");

                try {
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                    this.activity.saveBitmap(previewBitmap, editFile);
                } catch (Exception e) {
                    return;
                }
            } else if (position == 3) {
                File rbsFile = ImageEdit_Activitty.rbsImageFile("EditImage3");
                File editFile = ImageEdit_Activitty.editImageFile("EditImage3");

                try {
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                    this.activity.saveBitmap(previewBitmap, editFile);
                } catch (Exception e) {
                    return;
                }
            } else if (position == 4) {
                File rbsFile = ImageEdit_Activitty.rbsImageFile("EditImage4");
                File editFile = ImageEdit_Activitty.editImageFile("EditImage4");

                try {
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                    this.activity.saveBitmap(previewBitmap, editFile);
                } catch (Exception e) {
                    return;
                }
            } else if (position == 5) {
                File rbsFile = ImageEdit_Activitty.rbsImageFile("EditImage5");
                File editFile = ImageEdit_Activitty.editImageFile("EditImage5");

                try {
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                    this.activity.saveBitmap(previewBitmap, editFile);
                } catch (Exception e) {
                    return;
                }
            } else if (position == 6) {
                File rbsFile = ImageEdit_Activitty.rbsImageFile("EditImage6");
                File editFile = ImageEdit_Activitty.editImageFile("EditImage6");

                try {
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                    this.activity.saveBitmap(previewBitmap, editFile);
                } catch (Exception e) {
                    return;
                }
            } else if (position == 7) {
                File rbsFile = ImageEdit_Activitty.rbsImageFile("EditImage7");
                File editFile = ImageEdit_Activitty.editImageFile("EditImage7");

                try {
                    this.activity.saveBitmap(editedBitmap, rbsFile);
                    this.activity.saveBitmap(previewBitmap, editFile);
                } catch (Exception e) {
                    return;
                }
            } else {
                // A position outside 0 to 7 writes nothing, records nothing and leaves the screen
                // open.
                return;
            }

            // Reached only once both files were written; the edit flag and the slot go to
            // preferences.
            this.activity.prefsEditor.putString("imageEdit", "imageEdit");
            this.activity.prefsEditor.putInt("edit_position", position);
            // commit() writes synchronously, so the slot is stored once both files are written.
            this.activity.prefsEditor.commit();

            // A failure here is swallowed, including a position past the end of fileList, so the
            // screen still closes. The preview, not the sharpened bitmap, is what goes to
            // saveToSlot.
            try {
                this.activity.saveToSlot(previewBitmap,
                        this.activity.fileList.get(position).toString());
            } catch (Exception e) {
                ;
            }
        }

        // This runs after every save whose files were written, but never for positions outside 0
        // to 7: the screen closes. A failed write was reported by saveBitmap and keeps the screen.
        this.activity.onBackPressed();
    }
}
