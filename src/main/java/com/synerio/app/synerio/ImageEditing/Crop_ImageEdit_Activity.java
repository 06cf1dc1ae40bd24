/*
 * Shows one image from the edit file list in a crop view, with a back icon and an OK tap target
 * whose listeners get this activity. It also lets a caller write the result back to disk. onCreate
 * picks a layout by screen diagonal, reads the "position" extra, and loads the edit file into the
 * crop view only if that file exists. saveEditedImage records the position in the default
 * preferences and then writes the bitmap twice: to EditImages/EditImage<position>.jpg and to the
 * camera folder file chosen from imageFiles at the same position. It closes the screen only after
 * both writes succeed. The fields are public so the listeners and the static helpers can reach
 * them.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.storage.ImageFileManager;
import app.imageedit.click.CropApplyClickListener;
import app.imageedit.click.CropCommitClickListener;
import app.imageedit.click.CropDismissClickListener;
import app.imageedit.click.CropSaveClickListener;
import app.metrics.ScreenMetrics;

import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Crop_ImageEdit_Activity extends AppCompatActivity {

    /**
     * Its listener is set whether or not the edit file exists.
     */
    public RelativeLayout okIconLayout;
    public fontview backIcon;
    /**
     * Assigned only when the edit file exists; otherwise it stays null.
     */
    public ImageView croppedImageView;
    public ImageFileManager helper;
    public ArrayList<File> fileList = new ArrayList<>();
    public ArrayList<File> rbsFileList = new ArrayList<>();
    /**
     * Camera files in list order. saveEditedImage reads the same position here to find the
     * matching camera folder target.
     */
    public ArrayList<File> imageFiles;
    /**
     * Index from the launching intent, or 10 when the extra is missing. It is used to read
     * fileList and rbsFileList.
     */
    public int position = 0;

    /**
     * Opened in onCreate; saveEditedImage writes through it and commits.
     */
    public SharedPreferences.Editor preferencesEditor;
    public SharedPreferences preferences;

    public ScreenMetrics screenHelper;
    /**
     * Assigned only when the edit file exists; otherwise it stays null.
     */
    public CropImageView cropView;

    /*for dialog box*/
    public AlertDialog exitDialog;
    public View exitDialogView;

    /**
     * Builds a new dialog and view on each call, stores them in exitDialog and exitDialogView, and
     * shows the dialog. A diagonal above 6.5, for example 7.0 or 10.0, gets exit_from_sps_large. A
     * diagonal of exactly 6.5 or below gets exit_from_sps.
     */
    public static void showExitDialog(final Crop_ImageEdit_Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        activity.screenHelper = new ScreenMetrics(activity);
        double screenSize = ScreenMetrics.getScreenDiagonal(activity);
        if (screenSize > 6.5 && screenSize < 9.0) {
            activity.exitDialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else if (screenSize >= 9.0) {
            activity.exitDialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            activity.exitDialogView = inflater.inflate(R.layout.exit_from_sps, null);
        }
        builder.setView(activity.exitDialogView);
        activity.exitDialog = builder.create();
        // Tapping outside closes the dialog without running either button's listener.
        activity.exitDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = activity.exitDialog.getWindow().getAttributes();
        // Changed on the created window's attributes before show, so it applies to the opening
        // animation.
        wmlp.windowAnimations = R.style.DialogAnimation;
        Typeface font2 = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");
        TextView title_txt = (TextView) activity.exitDialogView.findViewById(R.id.exit_text);

        LinearLayout layout = (LinearLayout) activity.exitDialogView.findViewById(R.id.preview_layout);
        TextView previewTxt = (TextView) activity.exitDialogView.findViewById(R.id.preview_txt);
        title_txt.setText(activity.getResources().getString(R.string.orignal_image_effect));
        TextView yes_txt = (TextView) activity.exitDialogView.findViewById(R.id.yes_txt);
        TextView no_txt = (TextView) activity.exitDialogView.findViewById(R.id.no_txt);
        TextView title = (TextView) activity.exitDialogView.findViewById(R.id.title);

        title.setTypeface(font2, Typeface.BOLD);
        // Yes goes to the crop save listener and no goes to the crop dismiss listener, both built
        // with this activity.
        yes_txt.setOnClickListener(new CropSaveClickListener(activity));
        no_txt.setOnClickListener(new CropDismissClickListener(activity));

        activity.exitDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenHelper = new ScreenMetrics(this);
        double screenSize = ScreenMetrics.getScreenDiagonal(this);
        // Portrait is locked in every branch. With the greater-than-or-equal test, 6.5 up to below
        // 9.0 gives image_set_layout_large, 9.0 and up gives xlarge, and smaller screens get the
        // base layout.
        if (screenSize >= 6.5 && screenSize < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.image_set_layout_large);
        } else if (screenSize >= 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.image_set_layout_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.image_set_layout);
        }
        // Sets the enter and exit animations for the transition into this screen.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();

        helper = new ImageFileManager();
        fileList = helper.collectEditFiles();

        imageFiles = new ArrayList<>();
        String r = helper.findRbsFolder();
        imageFiles = helper.collectCameraFiles();

        // The second list comes from the RBS files when the folder string contains "RBS",
        // otherwise from the camera files.
        if (r.contains("RBS")) {
            rbsFileList = helper.collectRbsFiles();
        } else {
            rbsFileList = helper.collectCameraFiles();
        }
        Intent i = getIntent();
        position = i.getIntExtra("position", 10);
        // Throws IndexOutOfBoundsException when position is not below the list size, including the
        // default of 10 for lists of ten or fewer.
        File f = fileList.get(position);
        File f2 = rbsFileList.get(position);
        String n2 = f + "";
        String imagename = f.getName();

        backIcon = (fontview) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new CropCommitClickListener(this));

        okIconLayout = (RelativeLayout) findViewById(R.id.ok_icon_layout);

        // The crop view gets an image only if the edit file is on disk. When it is not, cropView
        // and croppedImageView stay null.
        if (f.exists()) {
            cropView = (CropImageView) findViewById(R.id.imageviewTest);
            // RATIO_FIT_IMAGE keeps the crop frame at the loaded image's own aspect ratio.
            cropView.setCropMode(CropImageView.CropMode.RATIO_FIT_IMAGE);

            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bm = PopupHelper.decodeBitmap(f, "", option);

            cropView.setImageBitmap(bm);
            // A transparent frame color hides the outline drawn around the crop area.
            cropView.setFrameColor(getResources().getColor(R.color.transparent));

            croppedImageView = (ImageView) findViewById(R.id.croped_image);
            PopupHelper.loadBitmap(f, "");
        }

        okIconLayout.setOnClickListener(new CropApplyClickListener(this));
    }

    /**
     * Positions 0 to 7 each save to EditImage<position>.jpg and to the camera file named by
     * imageFiles at that position. For example, position 3 saves EditImage3.jpg and, if
     * imageFiles.get(3) contains "fourth_image", Fourth/fourth_image.jpg. Any other position
     * returns without saving or closing, but the preference write has already happened.
     */
    public static void saveEditedImage(Crop_ImageEdit_Activity crop_imageEdit_activity, int position, Bitmap bitmap) {
        crop_imageEdit_activity.preferencesEditor.putString("imageEdit", "imageEdit");
        crop_imageEdit_activity.preferencesEditor.putInt("edit_position", position);
        // commit writes synchronously before any file is saved. The flag and position are
        // therefore stored even if a save below throws.
        crop_imageEdit_activity.preferencesEditor.commit();

        File f1 = null;
        if (position == 0) {
            f1 = getEditImageFile("EditImage0");
            // A null f1, when EditImages cannot be created, makes saveBitmap throw before the
            // camera copy is written.
            crop_imageEdit_activity.saveBitmap(bitmap, f1);
            File name = crop_imageEdit_activity.imageFiles.get(position);
            // The full path string is tested for tokens, so a path matching none writes no camera
            // copy, and the screen still closes.
            crop_imageEdit_activity.saveToCameraFolder(bitmap, name.toString());
        } else if (position == 1) {
            f1 = getEditImageFile("EditImage1");
            crop_imageEdit_activity.saveBitmap(bitmap, f1);
            File name = crop_imageEdit_activity.imageFiles.get(position);
            crop_imageEdit_activity.saveToCameraFolder(bitmap, name.toString());
        } else if (position == 2) {
            f1 = getEditImageFile("EditImage2");
            crop_imageEdit_activity.saveBitmap(bitmap, f1);
            File name = crop_imageEdit_activity.imageFiles.get(position);
            crop_imageEdit_activity.saveToCameraFolder(bitmap, name.toString());
        } else if (position == 3) {
            f1 = getEditImageFile("EditImage3");
            crop_imageEdit_activity.saveBitmap(bitmap, f1);
            File name = crop_imageEdit_activity.imageFiles.get(position);
            crop_imageEdit_activity.saveToCameraFolder(bitmap, name.toString());
        } else if (position == 4) {
            f1 = getEditImageFile("EditImage4");
            crop_imageEdit_activity.saveBitmap(bitmap, f1);
            File name = crop_imageEdit_activity.imageFiles.get(position);
            crop_imageEdit_activity.saveToCameraFolder(bitmap, name.toString());
        } else if (position == 5) {
            f1 = getEditImageFile("EditImage5");
            crop_imageEdit_activity.saveBitmap(bitmap, f1);
            File name = crop_imageEdit_activity.imageFiles.get(position);
            crop_imageEdit_activity.saveToCameraFolder(bitmap, name.toString());
        } else if (position == 6) {
            f1 = getEditImageFile("EditImage6");
            crop_imageEdit_activity.saveBitmap(bitmap, f1);
            File name = crop_imageEdit_activity.imageFiles.get(position);
            crop_imageEdit_activity.saveToCameraFolder(bitmap, name.toString());
        } else if (position == 7) {
            f1 = getEditImageFile("EditImage7");
            crop_imageEdit_activity.saveBitmap(bitmap, f1);
            File name = crop_imageEdit_activity.imageFiles.get(position);
            crop_imageEdit_activity.saveToCameraFolder(bitmap, name.toString());
        } else {
            return;
        }

        // This line is reached only when the saves complete; an exception goes to the caller and
        // the screen stays open.
        crop_imageEdit_activity.onBackPressed();
    }

    /**
     * File in the public Pictures/EditImages folder, with ".jpg" added by the helper. The folder
     * is created when it is missing. Null is returned when mkdirs fails.
     */
    public static File getEditImageFile(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "EditImages");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir.getPath(), PopupHelper.fileNameWithExtension(name, ".jpg"));
    }

    /**
     * Writes JPEG at quality 100, which is the highest setting but still lossy. Any exception,
     * including a null file, is passed to the caller as a RuntimeException.
     */
    public final void saveBitmap(Bitmap bitmap, File file) {
        try {
            // The stream is opened before compress. A missing parent folder or a null file throws
            // here and is wrapped below.
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as saveBitmap; kept as a second entry point used by saveToCameraFolder.
     */
    public final void writeBitmap(Bitmap bitmap, File file) {
        saveBitmap(bitmap, file);
    }

    /**
     * Checks each token in order, and the first match picks a fixed target. A path containing both
     * "first_image" and "third_image" goes to First. A name matching no token writes nothing.
     * Target folders are not created, so a missing folder ends in a RuntimeException from
     * saveBitmap.
     */
    public final void saveToCameraFolder(Bitmap bitmap, String name) {
        File file;
        if (name.contains("first_image")) {
            file = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/First/first_image.jpg");
            writeBitmap(bitmap, file);
        } else if (name.contains("second_image")) {
            file = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Second/second_image.jpg");
            writeBitmap(bitmap, file);
        } else if (name.contains("third_image")) {
            file = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Third/third_image.jpg");
            writeBitmap(bitmap, file);
        } else if (name.contains("fourth_image")) {
            file = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Fourth/fourth_image.jpg");
            writeBitmap(bitmap, file);
        } else if (name.contains("fifth_image")) {
            file = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Fifth/fifth_image.jpg");
            writeBitmap(bitmap, file);
        } else if (name.contains("sixth_image")) {
            file = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Sixth/sixth_image.jpg");
            writeBitmap(bitmap, file);
        } else if (name.contains("seven_image")) {
            file = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Seven/seven_image.jpg");
            writeBitmap(bitmap, file);
        } else if (name.contains("eight_image")) {
            file = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Eight/eight_image.jpg");
            writeBitmap(bitmap, file);
        }
    }
}
