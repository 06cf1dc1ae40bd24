/*
 * Shows an edited image beside its original for rotation, using one of three portrait layouts
 * chosen by screen diagonal and loading both bitmaps at the index passed in the "position" extra.
 * onCreate collects file lists from ImageFileManager, decodes the edited file into
 * croppedImageView and the original into originalImageView, and hands the activity itself to click
 * listener objects for back, apply and rotate. Every field is public, so those listeners and the
 * static dialog helper can reach the activity's state directly. The other methods build JPEG
 * target files under the shared Pictures folder and write bitmaps to them at quality 100, either
 * throwing on errors or hiding them.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.imageedit.click.RotateApplyClickListener;
import app.imageedit.click.RotateCommitClickListener;
import app.imageedit.click.RotateDismissClickListener;
import app.imageedit.click.RotateLeftClickListener;
import app.imageedit.click.RotateSaveClickListener;
import app.metrics.ScreenMetrics;
import app.camera.storage.ImageFileManager;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Image rotation screen with rotate and apply actions.
 * Shows the edited image next to its original.
 */
public class Rotate_ImageEdit_Activity extends AppCompatActivity {

    public RelativeLayout okIconLayout;
    public RelativeLayout rotateLayout;
    public fontview backIcon;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public CropImageView cropView;
    public ImageView croppedImageView;
    public ImageView originalImageView;
    public int selectedIndex;
    public AlertDialog exitDialog;
    /**
     * Replaced with a new instance each time showOriginalPreviewDialog runs.
     */
    public ScreenMetrics screenHelper;
    /**
     * Set by showOriginalPreviewDialog to the inflated dialog layout, so it only refers to the
     * most recent dialog.
     */
    public View dialogView;
    /**---> Add Image path list**/
    public ArrayList<File> imagepath_list;
    /**
     * The empty list here is replaced in onCreate by collectEditFiles; it is indexed by
     * selectPosition to find the edited image.
     */
    public ArrayList<File> orignal_edit_imagepath_list = new ArrayList<File>();

    /**---> All get image < Memory >**/
    public ArrayList<File> getAllimage = new ArrayList<File>();
    /**
     * Read from the "position" extra, and 10 when the extra is absent. The same index picks both
     * the edited file and the original, so both lists must hold at least selectPosition + 1 files
     * or get throws IndexOutOfBoundsException.
     */
    public int selectPosition;
    public ImageFileManager imageStore = null;
    public Animation rotateAnimation;

    /**
     * The layout must be set before any findViewById call, so the size check comes first; the
     * image lists must be filled before selectPosition is used to index them.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHelper = new ScreenMetrics(Rotate_ImageEdit_Activity.this);
        double diagonalInches = screenHelper.getScreenDiagonal(Rotate_ImageEdit_Activity.this);
        // Diagonal in inches picks the layout: for example 7.0 gets the large layout, 10.1 the
        // xlarge one and 5.5 the phone one. Every branch locks the screen to portrait.
        if (diagonalInches >= 6.5 && diagonalInches < 9.0) {//for tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.image_rotate_layout_large);
        } else if (diagonalInches >= 9.0) {//for tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.image_rotate_layout_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.image_rotate_layout);//for phone.
        }

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_icon);
        originalImageView = (ImageView) findViewById(R.id.croped_image_orignal);
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        rotateLayout = (RelativeLayout) findViewById(R.id.rotate_image);
        prefs = PreferenceManager.getDefaultSharedPreferences(Rotate_ImageEdit_Activity.this);
        prefsEditor = prefs.edit();
        imageStore = new ImageFileManager();

        orignal_edit_imagepath_list = imageStore.collectEditFiles();

        imagepath_list = new ArrayList<File>();
        String my_folder = imageStore.findRbsFolder();
        // The empty list made just above is replaced by the camera file list.
        imagepath_list = imageStore.collectCameraFiles();
        // When the path findRbsFolder returns contains "RBS", originals come from the RBS files;
        // otherwise the camera files serve as originals.
        if (my_folder.contains("RBS")) {
            getAllimage = imageStore.collectRbsFiles();
        } else {
            getAllimage = imageStore.collectCameraFiles();
        }
        Intent intent_filter = getIntent();
        selectPosition = intent_filter.getIntExtra("position", 10);
        // Throws when the edit list is shorter than selectPosition + 1, for example when the extra
        // was missing and fewer than 11 edited files exist.
        File file = orignal_edit_imagepath_list.get(selectPosition);
        File file2 = getAllimage.get(selectPosition);
        String path = file + "";
        file.getName();
        backIcon = (fontview) findViewById(R.id.back_icon);
        // Each listener is built with this activity, so it acts on the public fields set up here.
        backIcon.setOnClickListener(new RotateCommitClickListener(this));
        okIconLayout = (RelativeLayout) findViewById(R.id.ok_icon_layout);
        cropView = (CropImageView) findViewById(R.id.imageviewTest);
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // ARGB_8888 decodes at four bytes per pixel with alpha, so a large photo costs a lot of
        // memory.
        Bitmap bitmap = PopupHelper.decodeBitmap(file, "", bmOptions);
        // The crop view stays invisible; the result is shown in plain ImageViews instead.
        cropView.setVisibility(View.INVISIBLE);
        croppedImageView = (ImageView) findViewById(R.id.croped_image);
        croppedImageView.setImageBitmap(bitmap);
        okIconLayout.setOnClickListener(new RotateApplyClickListener(this));
        rotateLayout.setOnClickListener(new RotateLeftClickListener(this));
        cropView = (CropImageView) findViewById(R.id.imageviewTest);
        BitmapFactory.Options bmOptions2 = new BitmapFactory.Options();
        bmOptions2.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap2 = PopupHelper.decodeBitmap(file2, "", bmOptions2);
        cropView.setVisibility(View.INVISIBLE);
        // The original goes in the second view so the two images can be compared side by side.
        originalImageView.setImageBitmap(bitmap2);

    }

    /**
     * ----> Get an edit image file reference from the external storage picture.
     **/
    public static File getEditImageFile(String name) {
        // Points to Pictures/EditImages on shared external storage. mkdirs also creates missing
        // parent folders, and null is returned only when the folder is missing and cannot be
        // created, so callers must check for null.
        File picturesFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File visionBsFile = new File(picturesFolder, "EditImages");
        if (!visionBsFile.exists()) {
            if (!visionBsFile.mkdirs()) {
                return null;
            }
        }
        // Only a File reference is returned; nothing is created on disk until a writer such as
        // writeJpeg opens it.
        return new File(visionBsFile.getPath(), PopupHelper.concat(name, ".jpg"));
    }

    /**
     * ----> Get an image file reference from the external storage picture.
     **/
    public static File getRbsImageFile(String name) {
        File picturesFolder = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Same steps as getEditImageFile but under Pictures/RBS, the same name onCreate looks for
        // in findRbsFolder's result.
        File visionBsFile = new File(picturesFolder, "RBS");
        if (!visionBsFile.exists()) {
            if (!visionBsFile.mkdirs()) {
                return null;
            }
        }
        return new File(visionBsFile.getPath(), PopupHelper.concat(name, ".jpg"));
    }

    // <--- write a function that helps in writing bitmap.

    public final void writeJpeg(Bitmap bitmap, File file) {
        // Any failure, from opening the file to closing the stream, is rethrown unchecked, so a
        // bad path or full storage crashes the caller unless it catches RuntimeException.
        try {
            FileOutputStream out = new FileOutputStream(file);
            // 100 is the highest JPEG quality; the output is still lossy.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps a name to one fixed file under Pictures/MyCameraApp by substring. The checks run in
     * order and the first match wins, so "copy_first_image_2" is written to First/first_image.jpg.
     * A name holding both "first_image" and "second_image" also goes to First.
     */
    public final void saveByName(Bitmap bitmap, String name) {
        File file = null;
        if (name.contains("first_image")) {
            file = new File(
                    Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/First/first_image.jpg");
        } else if (name.contains("second_image")) {
            file = new File(
                    Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Second/second_image.jpg");

        } else if (name.contains("third_image")) {
            file = new File(
                    Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Third/third_image.jpg");

        } else if (name.contains("fourth_image")) {
            file = new File(
                    Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Fourth/fourth_image.jpg");

        } else if (name.contains("fifth_image")) {
            file = new File(
                    Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Fifth/fifth_image.jpg");

        } else if (name.contains("sixth_image")) {
            file = new File(
                    Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Sixth/sixth_image.jpg");

        } else if (name.contains("seven_image")) {
            file = new File(
                    Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Seven/seven_image.jpg");
        } else if (name.contains("eight_image")) {
            file = new File(
                    Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Eight/eight_image.jpg");
        } else {
            // A name that matches none of the eight keys writes nothing.
            return;
        }
        // The quiet writer is used, so a missing folder or write error leaves no trace.
        writeJpegQuietly(bitmap, file);
    }

    /**
     * As writeJpeg, at quality 100, but exceptions are discarded.
     */
    public final void writeJpegQuietly(Bitmap bitmap, File file) {
        // Unlike writeJpeg, every exception is discarded, so the caller cannot tell whether the
        // file was written.
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
        }
    }

    /**
     * Static so a listener holding only the activity can open the dialog. The inflated view and
     * the dialog are stored in the activity's fields, where the Save and Dismiss listeners, built
     * with the same activity, can reach them.
     */
    public static void showOriginalPreviewDialog(Rotate_ImageEdit_Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        activity.screenHelper = new ScreenMetrics(activity);
        double diagonalInches = ScreenMetrics.getScreenDiagonal(activity);
        // The two tests together match any diagonal above 6.5. Exactly 6.5 gets the smaller dialog
        // here, while onCreate gives 6.5 the large layout.
        if ((diagonalInches > 6.5 && diagonalInches < 9.0) || diagonalInches >= 9.0) {//for tablet
            activity.dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            activity.dialogView = inflater.inflate(R.layout.exit_from_sps, null);
        }
        builder.setView(activity.dialogView);
        activity.exitDialog = builder.create();
        activity.exitDialog.setCanceledOnTouchOutside(true);
        // getWindow is used only after create(), when the dialog's window has been built.
        activity.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface sub_cat_face = Typeface.createFromAsset(activity.getAssets(),
                "QTDoghausLight Regular.ttf");
        TextView text = (TextView) activity.dialogView.findViewById(R.id.exit_text);
        LinearLayout layout = (LinearLayout) activity.dialogView.findViewById(R.id.preview_layout);
        TextView preview = (TextView) activity.dialogView.findViewById(R.id.preview_txt);
        text.setText(activity.getResources().getString(R.string.orignal_image_effect));
        TextView okText = (TextView) activity.dialogView.findViewById(R.id.yes_txt);
        TextView dismissText = (TextView) activity.dialogView.findViewById(R.id.no_txt);

        TextView titleText = (TextView) activity.dialogView.findViewById(R.id.title);
        titleText.setTypeface(sub_cat_face, Typeface.BOLD);
        // Both choices are handled by listener objects given the activity, which also holds
        // exitDialog.
        okText.setOnClickListener(new RotateSaveClickListener(activity));
        dismissText.setOnClickListener(new RotateDismissClickListener(activity));
        activity.exitDialog.show();
    }


}
