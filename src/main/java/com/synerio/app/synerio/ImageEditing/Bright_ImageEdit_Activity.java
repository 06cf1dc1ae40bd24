/*
 * Shows one image from the edit file list as a preview, with its counterpart from a second list
 * below it, plus a seek bar and tap targets. The real work is done by listener objects that are
 * built with this activity. onCreate picks a layout by screen diagonal and uses the "position"
 * extra to index both lists. It then decodes the two bitmaps into previewBitmap and
 * originalBitmap. The fields are public so the listeners can reach the views, bitmaps and lists.
 * The other methods build JPEG paths under the public Pictures folder and write bitmaps to them.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.storage.ImageFileManager;
import app.imageedit.click.BrightApplyClickListener;
import app.imageedit.click.BrightCommitClickListener;
import app.imageedit.click.BrightDismissClickListener;
import app.imageedit.click.BrightSaveClickListener;
import app.imageedit.click.BrightSeekBarListener;
import app.metrics.ScreenMetrics;

import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Bright_ImageEdit_Activity extends AppCompatActivity {

    /**
     * Index taken from the launching intent, or 10 when the extra is missing. The same index is
     * used for both fileList and rbsFileList.
     */
    public int position = 0, selectedPosition;
    /**
     * Editor opened once in onCreate on the default preferences. Nothing is stored until it is
     * committed.
     */
    public SharedPreferences.Editor preferencesEditor;
    public SharedPreferences shared;
    public ImageFileManager helper;
    public ArrayList<File> fileList = new ArrayList<>();
    /**
     * Filled in onCreate from the RBS list or from the camera list. It must line up index for
     * index with fileList, because both lists are read at the same position.
     */
    public ArrayList<File> rbsFileList = new ArrayList<>();
    public ArrayList<File> sFileList;
    public fontview backIcon;
    public SeekBar seekBar;
    public RelativeLayout okIconLayout;
    public ScreenMetrics screenHelper;

    public ImageView previewImageView;
    public ImageView originalImageView;
    /**
     * Decoded from the fileList entry and shown in previewImageView.
     */
    public Bitmap previewBitmap;
    /**
     * Decoded from the rbsFileList entry and shown stretched in originalImageView.
     */
    public Bitmap originalBitmap;

    /*for dialog box*/
    public AlertDialog exitDialog;
    public View exitDialogView;

    /**
     * Builds a new dialog and view on each call and overwrites exitDialog and exitDialogView, then
     * shows the dialog. The layout is chosen by screen diagonal. For example, 7.0 or 10.0 gets
     * exit_from_sps_large, while 6.5 or less gets exit_from_sps, because this test is strictly
     * greater than 6.5.
     */
    public static void showExitDialog(final Bright_ImageEdit_Activity bright_imageEdit_activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(bright_imageEdit_activity);
        LayoutInflater inflater = bright_imageEdit_activity.getLayoutInflater();

        bright_imageEdit_activity.screenHelper = new ScreenMetrics(bright_imageEdit_activity);
        double screenSize = ScreenMetrics.getScreenDiagonal(bright_imageEdit_activity);
        if (screenSize > 6.5 && screenSize < 9.0) {
            bright_imageEdit_activity.exitDialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else if (screenSize >= 9.0) {
            bright_imageEdit_activity.exitDialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            bright_imageEdit_activity.exitDialogView = inflater.inflate(R.layout.exit_from_sps, null);
        }
        builder.setView(bright_imageEdit_activity.exitDialogView);
        bright_imageEdit_activity.exitDialog = builder.create();
        // A tap outside the dialog closes it without running either button's listener.
        bright_imageEdit_activity.exitDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = bright_imageEdit_activity.exitDialog.getWindow().getAttributes();
        // Set on the created dialog's window before show, so the animation applies when it opens.
        wmlp.windowAnimations = R.style.DialogAnimation;
        Typeface font2 = Typeface.createFromAsset(bright_imageEdit_activity.getAssets(), "QTDoghausLight Regular.ttf");
        TextView title_txt = (TextView) bright_imageEdit_activity.exitDialogView.findViewById(R.id.exit_text);

        LinearLayout layout = (LinearLayout) bright_imageEdit_activity.exitDialogView.findViewById(R.id.preview_layout);
        TextView previewTxt = (TextView) bright_imageEdit_activity.exitDialogView.findViewById(R.id.preview_txt);
        title_txt.setText(bright_imageEdit_activity.getResources().getString(R.string.orignal_image_effect));
        TextView yes_txt = (TextView) bright_imageEdit_activity.exitDialogView.findViewById(R.id.yes_txt);
        TextView no_txt = (TextView) bright_imageEdit_activity.exitDialogView.findViewById(R.id.no_txt);
        TextView title = (TextView) bright_imageEdit_activity.exitDialogView.findViewById(R.id.title);

        title.setTypeface(font2, Typeface.BOLD);
        // Yes goes to the save listener and no goes to the dismiss listener. Each gets this
        // activity, so it can reach exitDialog and the bitmaps.
        yes_txt.setOnClickListener(new BrightSaveClickListener(bright_imageEdit_activity));
        no_txt.setOnClickListener(new BrightDismissClickListener(bright_imageEdit_activity));

        bright_imageEdit_activity.exitDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenHelper = new ScreenMetrics(this);
        double screenSize = ScreenMetrics.getScreenDiagonal(this);
        // Every branch locks portrait; only the layout differs. Here 6.5 itself counts as large,
        // because the test is greater than or equal: 6.5 to below 9.0 gives the large layout, 9.0
        // and up gives xlarge, and below 6.5 gives the base layout.
        if (screenSize >= 6.5 && screenSize < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.image_brightness_layout_large);
        } else if (screenSize >= 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.image_brightness_layout_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.image_brightness_layout);
        }
        // Views can only be found after setContentView has set the layout above.
        seekBar = (SeekBar) findViewById(R.id.seekbar_);
        seekBar.setOnSeekBarChangeListener(new BrightSeekBarListener(this));
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);

        originalImageView = (ImageView) findViewById(R.id.croped_image_orignal);

        shared = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = shared.edit();

        helper = new ImageFileManager();
        fileList = helper.collectEditFiles();

        sFileList = new ArrayList<>();
        String r = helper.findRbsFolder();
        sFileList = helper.collectCameraFiles();

        // The folder string decides the source of the second list: the RBS files when it contains
        // "RBS", otherwise the camera files.
        if (r.contains("RBS")) {
            rbsFileList = helper.collectRbsFiles();
        } else {
            rbsFileList = helper.collectCameraFiles();
        }
        Intent i = getIntent();

        position = i.getIntExtra("position", 10);
        // Both lookups throw IndexOutOfBoundsException if position is not below each list's size,
        // including the default of 10 for lists shorter than 11.
        File f = fileList.get(position);
        File f1 = rbsFileList.get(position);
        String n2 = f + "";
        String imagename = f.getName();

        backIcon = (fontview) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new BrightCommitClickListener(this));

        okIconLayout = (RelativeLayout) findViewById(R.id.ok_icon_layout);

        BitmapFactory.Options option = new BitmapFactory.Options();
        // ARGB_8888 keeps 8 bits per channel with alpha, which is 4 bytes per pixel. A 1000×1000
        // image therefore takes about 4 MB.
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        this.previewBitmap = PopupHelper.decodeBitmap(f, "", option);

        previewImageView = (ImageView) findViewById(R.id.croped_image);
        previewImageView.setImageBitmap(previewBitmap);

        okIconLayout.setOnClickListener(new BrightApplyClickListener(this));

        BitmapFactory.Options option2 = new BitmapFactory.Options();
        option2.inPreferredConfig = Bitmap.Config.ARGB_8888;
        this.originalBitmap = PopupHelper.decodeBitmap(f1, "", option2);
        // FIT_XY stretches the bitmap to fill the view and ignores its aspect ratio.
        originalImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        originalImageView.setImageBitmap(originalBitmap);
    }

    /**
     * Path in the public Pictures/EditImages folder, with the name given the ".jpg" extension. The
     * folder is created when it is missing. Null is returned when it cannot be created, and
     * saveBitmap then turns that into a RuntimeException.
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
     * Same as getEditImageFile, but in the Pictures/RBS folder.
     */
    public static File getRbsImageFile(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "RBS");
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
            FileOutputStream fos = new FileOutputStream(file);
            // A quality of 100 goes into the JPEG encoder. A false result from compress is not
            // checked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes straight to saveBitmap, with the same exception behaviour.
     */
    public final void writeBitmap(Bitmap bitmap, File file) {
        saveBitmap(bitmap, file);
    }

    /**
     * The name is tested for each token in order, and the first match decides the target, which is
     * a fixed file in its own subfolder. For example, a path containing "second_image" is written
     * to MyCameraApp/Second/second_image.jpg. A name that matches no token writes nothing. These
     * folders are not created here, so a missing folder makes the write fail with a
     * RuntimeException.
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
