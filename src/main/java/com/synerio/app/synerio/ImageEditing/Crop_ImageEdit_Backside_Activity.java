/*
 * Shows one .jpg from the external Pictures/SocialMedia folder in a crop view and writes edited
 * bitmaps to numbered JPEG files. onCreate fills the shared image list, sorts it, picks the image
 * at the intent's position, and gives the back icon and the OK area click listeners that receive
 * this activity. The static showExitDialog and saveEditedImage take the activity as an argument
 * and work through its public fields: showExitDialog sets dialog and dialogView, and
 * saveEditedImage uses the prefsEditor that onCreate creates. saveEditedImage records the slot in
 * the default shared preferences, writes the file through editImageFile and saveBitmap, and calls
 * onBackPressed only after a successful write.
 */
package com.synerio.app.synerio.ImageEditing;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.storage.ImageFileManager;
import app.imageedit.click.CropBacksideCommitClickListener;
import app.imageedit.click.CropBacksideApplyClickListener;
import app.imageedit.click.CropBacksideSaveClickListener;
import app.imageedit.click.CropBacksideDismissClickListener;

import app.metrics.ScreenMetrics;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Crop_ImageEdit_Backside_Activity extends AppCompatActivity {

    /**
     * After onCreate this is the same list object as imageSource.cameraFiles, so the in-place sort
     * below also reorders that list.
     */
    public ArrayList<File> imageFiles = new ArrayList<>();
    public RelativeLayout okIconLayout;
    public CropImageView cropView;
    public AlertDialog dialog;
    public View dialogView;
    public ScreenMetrics sizeHelper;
    public fontview backIcon;
    public ImageFileManager imageSource;
    /**
     * Index into the sorted imageFiles, read from the "position" intent extra, or 10 when the
     * extra is absent.
     */
    public int position;
    public SharedPreferences prefs;
    /**
     * A single editor, created in onCreate, which saveEditedImage uses for both of its commits.
     */
    public SharedPreferences.Editor prefsEditor;
    public ImageView croppedImage;
    ArrayList<File> croppedImageFiles = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sizeHelper = new ScreenMetrics(this);
        // The diagonal picks the layout, and every branch locks portrait: from 6.5 up to under 9
        // gives the large layout, 9 and above the extra-large one, anything smaller the default.
        // For example, 7.0 gives image_set_layout_large, 10.0 gives image_set_layout_xlarge and
        // 5.5 gives image_set_layout.
        double diagonal = sizeHelper.getScreenDiagonal(this);
        if(diagonal >= 6.5  && diagonal < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //Lock orientation to portrait
            setContentView(R.layout.image_set_layout_large);
        }
        else if (diagonal >= 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //Lock orientation to portrait
            setContentView(R.layout.image_set_layout_xlarge);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //Lock orientation to portrait
            setContentView(R.layout.image_set_layout);
        }
        // Runs after the layout is set and applies the slide_up and slide_down animations to this
        // activity's transition.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        imageSource = new ImageFileManager();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Only files directly inside this folder are scanned; subfolders are not searched.
        String cameraFolder = Environment.getExternalStorageDirectory() + File.separator + "/Pictures/SocialMedia";

        File f = new File(cameraFolder);
        File[] files1 = f.listFiles();
        // listFiles returns null when the folder is missing or cannot be read, and the loop is
        // then skipped, leaving the list empty.
        if (files1 != null && files1.length > 0) {
            for (int i=0;i<files1.length;i++){
                // The suffix test is case-sensitive, so names ending in .JPG or .jpeg are not
                // added.
                if(files1[i].getName().endsWith(".jpg")){
                    File imgfile = files1[i];
                    PopupHelper.decodeFile(imgfile,"");
                    imageSource.cameraFiles.add(imgfile);
                }
            }
        }
        imageFiles = imageSource.cameraFiles;

        Intent intent = getIntent();
        position = intent.getIntExtra("position", 10);
        // File.compareTo orders by path, and all entries share one folder, so the index follows
        // file-name order. For example, c.jpg, a.jpg and b.jpg with position 1 select b.jpg.
        java.util.Collections.sort(imageFiles);
        // get throws IndexOutOfBoundsException unless position is below the number of .jpg files
        // found, so this also throws when none were found.
        File file = imageFiles.get(position);
        String selectedImage = file + "";
        String selectedImageName = file.getName();
        backIcon = (fontview)findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new CropBacksideCommitClickListener(this));
        okIconLayout = (RelativeLayout) findViewById(R.id.ok_icon_layout);
        // The crop and preview views are looked up and filled only when the file exists; otherwise
        // cropView and croppedImage stay null.
        if (file.exists()) {
            cropView = (CropImageView)findViewById(R.id.imageviewTest);
            // RATIO_FIT_IMAGE keeps the crop frame at the loaded image's own aspect ratio.
            cropView.setCropMode(CropImageView.CropMode.RATIO_FIT_IMAGE);
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // ARGB_8888 decodes with four bytes per pixel, keeping full colour and alpha.
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap frameImage = PopupHelper.decodeFile(file,"",bitmapOptions);
            cropView.setImageBitmap(frameImage);
            cropView.setFrameColor(getResources().getColor(R.color.transparent));
            croppedImage = (ImageView)findViewById(R.id.croped_image);
            Bitmap bitmapTest = PopupHelper.decodeFile(file,"");
        }
        // The OK area's listener is set whether or not the file existed.
        okIconLayout.setOnClickListener(new CropBacksideApplyClickListener(this));
    }

    /**
     * Builds and shows a new yes/no dialog on each call, replacing the activity's dialogView and
     * dialog. Both the yes and no listeners receive the same activity.
     */
    public static void showExitDialog(Crop_ImageEdit_Backside_Activity crop_imageEdit_backside_activity) {
        if (crop_imageEdit_backside_activity == null) {
            // A null activity raises a NullPointerException here, before any view work.
            throw null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(crop_imageEdit_backside_activity);
        LayoutInflater inflater = crop_imageEdit_backside_activity.getLayoutInflater();
        crop_imageEdit_backside_activity.sizeHelper = new ScreenMetrics(crop_imageEdit_backside_activity);
        double diagonal = ScreenMetrics.getScreenDiagonal(crop_imageEdit_backside_activity);
        if ((diagonal > 6.5 && diagonal < 9.0) || diagonal >= 9.0) {                                 //This code is both for large screen, i,e it works for diagonal >= 9 or (diagonal > 6.5  && diagonal < 9)
            crop_imageEdit_backside_activity.dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            crop_imageEdit_backside_activity.dialogView = inflater.inflate(R.layout.exit_from_sps, null);
        }
        builder.setView(crop_imageEdit_backside_activity.dialogView);
        crop_imageEdit_backside_activity.dialog = builder.create();
        // Tapping outside the dialog cancels it without triggering either text view's listener.
        crop_imageEdit_backside_activity.dialog.setCanceledOnTouchOutside(true);
        // The animation style is set on the window before show, so it applies when the dialog
        // appears.
        crop_imageEdit_backside_activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The font is loaded from the app's assets by file name, and createFromAsset throws if
        // that asset is missing.
        Typeface myTypeface = Typeface.createFromAsset(crop_imageEdit_backside_activity.getAssets(), "QTDoghausLight Regular.ttf");
        TextView mesType = (TextView) crop_imageEdit_backside_activity.dialogView.findViewById(R.id.exit_text);
        LinearLayout layoutCam = (LinearLayout) crop_imageEdit_backside_activity.dialogView.findViewById(R.id.preview_layout);
        TextView txtCam = (TextView) crop_imageEdit_backside_activity.dialogView.findViewById(R.id.preview_txt);
        mesType.setText(crop_imageEdit_backside_activity.getResources().getString(R.string.orignal_image_effect));
        TextView yesText = (TextView) crop_imageEdit_backside_activity.dialogView.findViewById(R.id.yes_txt);
        TextView noText = (TextView) crop_imageEdit_backside_activity.dialogView.findViewById(R.id.no_txt);
        TextView title = (TextView) crop_imageEdit_backside_activity.dialogView.findViewById(R.id.title);
        title.setTypeface(myTypeface, Typeface.BOLD);
        yesText.setOnClickListener(new CropBacksideSaveClickListener(crop_imageEdit_backside_activity));
        noText.setOnClickListener(new CropBacksideDismissClickListener(crop_imageEdit_backside_activity));
        crop_imageEdit_backside_activity.dialog.show();
    }

    /**
     * Stores the edit in preferences first, then writes the bitmap to slot i. Only slots 0 to 7
     * are written; any other value of i stops after the first commit with no file written.
     */
    public static void saveEditedImage(Crop_ImageEdit_Backside_Activity cropImageEdit_backside_activity, int i, Bitmap bitmap) {
        cropImageEdit_backside_activity.prefsEditor.putString("imageEdit", "imageEdit");
        cropImageEdit_backside_activity.prefsEditor.putInt("edit_position", i);
        // This commit comes before the write, so imageEdit and edit_position stay stored even when
        // the write fails or i is out of range.
        cropImageEdit_backside_activity.prefsEditor.commit();
        File file;
        // Each case differs only in the slot name. For example, i = 3 writes to the EditImage3
        // file under Pictures/EditImages, and i = 9 goes to default and returns.
        switch (i) {
            case 7:
                file = editImageFile("EditImage7");
                // saveBitmap shows a toast and rethrows as a RuntimeException. This catch turns
                // that into a plain return, so SaveEditImage is not set and onBackPressed is not
                // called.
                try {
                    cropImageEdit_backside_activity.saveBitmap(bitmap, file);
                } catch (Exception e2) {
                    return;
                }
                break;
            case 6:
                file = editImageFile("EditImage6");
                try {
                    cropImageEdit_backside_activity.saveBitmap(bitmap, file);
                } catch (Exception e) {
                    return;
                }
                break;
            case 5:
                file = editImageFile("EditImage5");
                try {
                    cropImageEdit_backside_activity.saveBitmap(bitmap, file);
                } catch (Exception e) {
                    return;
                }
                break;
            case 4:
                file = editImageFile("EditImage4");
                try {
                    cropImageEdit_backside_activity.saveBitmap(bitmap, file);
                } catch (Exception e) {
                    return;
                }
                break;
            case 3:
                file = editImageFile("EditImage3");
                try {
                    cropImageEdit_backside_activity.saveBitmap(bitmap, file);
                } catch (Exception e) {
                    return;
                }
                break;
            case 2:
                file = editImageFile("EditImage2");
                try {
                    cropImageEdit_backside_activity.saveBitmap(bitmap, file);
                } catch (Exception e) {
                    return;
                }
                break;
            case 1:
                file = editImageFile("EditImage1");
                try {
                    cropImageEdit_backside_activity.saveBitmap(bitmap, file);
                } catch (Exception e) {
                    return;
                }
                break;
            case 0:
                file = editImageFile("EditImage0");
                try {
                    cropImageEdit_backside_activity.saveBitmap(bitmap, file);
                } catch (Exception e) {
                    return;
                }
                break;
            default:
                return;
        }
        // This is reached only for slots 0 to 7, after a successful write. The "yes" flag has the
        // album screen upload the edited picture when it comes back.
        cropImageEdit_backside_activity.prefsEditor.putString("SaveEditImage", "yes");
        cropImageEdit_backside_activity.prefsEditor.commit();
        // Runs only after the SaveEditImage flag has been committed, so the flag is already stored
        // when this activity goes back.
        cropImageEdit_backside_activity.onBackPressed();
    }

    /**
     * Builds a path under the public Pictures/EditImages folder and creates the folder when it is
     * missing. It returns null only when the folder is absent and cannot be made, and it never
     * creates the file itself.
     */
    public static File editImageFile(String imageName) {
        File directory = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "EditImages");
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }

        String fileName = PopupHelper.withExtension(imageName, ".jpg");
        String path = directory.getPath();
        return new File(path, fileName);
    }

    /**
     * Writes the bitmap as a JPEG, replacing any file already at that path. Any failure shows a
     * toast on this activity and is rethrown wrapped in a RuntimeException for the caller to
     * handle.
     */
    public final void saveBitmap(Bitmap bitmap, File name) {
        FileOutputStream out;
        try {
            // A null file from editImageFile throws here and ends in the catch, so no image is
            // written and the error is passed on.
            out = new FileOutputStream(
                    name);
            // Quality 100 is the highest JPEG setting, which keeps the most detail at the largest
            // file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_LONG).show();
            throw new RuntimeException(e);
        }
    }


}
