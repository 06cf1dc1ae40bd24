/*
 * Shows an edited image next to its original on a sharpening screen, and supplies helpers that
 * sharpen bitmaps and save them as JPEG files. onCreate loads three lists through
 * ImageFileManager, then uses one intent position to pick a file from both the edited list and the
 * originals list, decoding one bitmap from each. sharpen runs a 3x3 RenderScript convolution.
 * saveBitmap, writeBitmap and saveToSlot write files, while editImageFile and rbsImageFile only
 * build paths. The static showExitDialog works on the activity's public dialog fields, and every
 * click listener here receives this activity.
 */
package com.synerio.app.synerio.ImageEditing;

import android.annotation.TargetApi;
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
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.storage.ImageFileManager;
import app.imageedit.click.ImageEditSaveClickListener;
import app.imageedit.click.ImageEditDismissClickListener;
import app.imageedit.click.ImageEditPreviewClickListener;
import app.imageedit.click.ImageEditCommitClickListener;
import app.imageedit.click.ImageEditApplyClickListener;

import app.metrics.ScreenMetrics;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ImageEdit_Activitty  extends AppCompatActivity {

    public ArrayList<File> files = new ArrayList<>();
    /**
     * Originals paired by index with files. They come from the RBS folder when findRbsFolder's
     * name contains RBS, and from the camera files otherwise.
     */
    public ArrayList<File> rbsFiles = new ArrayList<>();
    /**
     * After onCreate this always holds the camera files.
     */
    public ArrayList<File> fileList;
    public RelativeLayout okIconLayout;
    public AlertDialog dialog;
    public View dialogView;
    public ScreenMetrics sizeHelper;
    public fontview backIcon;
    public ImageFileManager imageSource;
    public int position;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ImageView croppedImage, originalView;
    public TextView seekbarText;
    /**
     * previewBitmap is the decoded edited image and originalBitmap the decoded original, both in
     * ARGB_8888.
     */
    public Bitmap previewBitmap, originalBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sizeHelper = new ScreenMetrics(this);
        // Same size bands as the crop screen: 6.5 up to under 9 gives the large layout, 9 and
        // above the extra-large one, anything smaller the default. For example, 8.0 gives
        // sharpen_layout_large.
        double diagonal = sizeHelper.getScreenDiagonal(this);
        if(diagonal >= 6.5  && diagonal < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //Lock orientation to portrait
            setContentView(R.layout.sharpen_layout_large);

        }
        else if (diagonal >= 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //Lock orientation to portrait
            setContentView(R.layout.sharpen_layout_xlarge);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //Lock orientation to portrait
            setContentView(R.layout.sharpen_layout);
        }
        seekbarText = (TextView)findViewById(R.id.seekbar_);
        seekbarText.setOnClickListener(new ImageEditPreviewClickListener(this));
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        originalView = (ImageView) findViewById(R.id.croped_image_orignal);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        imageSource = new ImageFileManager();
        files = imageSource.collectEditFiles();
        fileList = new ArrayList<>();
        String FileName = imageSource.findRbsFolder();
        fileList = imageSource.collectCameraFiles();
        // The substring test decides the source of the originals. A folder name containing RBS
        // reads collectRbsFiles; any other name falls back to collectCameraFiles, the same source
        // as fileList.
        rbsFiles = FileName.contains("RBS")  ?  imageSource.collectRbsFiles() : imageSource.collectCameraFiles();
        Intent intent = getIntent();
        // Falls back to 10 when the intent carries no "position" extra.
        position = intent.getIntExtra("position", 10);
        // files and rbsFiles are both indexed with the same position, so each needs more than
        // position entries or get throws IndexOutOfBoundsException.
        File file = files.get(position);
        File rbsFile = rbsFiles.get(position);
        String selectedImage = file + "";
        String selectedImageName = file.getName();
        backIcon = (fontview)findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new ImageEditCommitClickListener(this));
        okIconLayout = (RelativeLayout) findViewById(R.id.ok_icon_layout);
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // ARGB_8888 matches the four-byte U8_4 element that sharpen uses for its allocations.
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        previewBitmap = PopupHelper.decodeFile(file, "",bitmapOptions);
        croppedImage = (ImageView) findViewById(R.id.croped_image);
        croppedImage.setImageBitmap(previewBitmap);

        okIconLayout.setOnClickListener(new ImageEditApplyClickListener(this));
        BitmapFactory.Options Options = new BitmapFactory.Options();
        Options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The original is decoded with its own options object but the same ARGB_8888 setting as
        // the preview.
        originalBitmap = PopupHelper.decodeFile(rbsFile, "",Options);
        originalView.setImageBitmap(originalBitmap);
    }

    /**
     * Builds and shows a new yes/no dialog on each call, replacing dialogView and dialog on the
     * activity passed in.
     */
    public static void showExitDialog(ImageEdit_Activitty imageEdit_activitty) {
        if (imageEdit_activitty == null) {
            // A null activity raises a NullPointerException here, before any view work.
            throw null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(imageEdit_activitty);
        LayoutInflater inflater = imageEdit_activitty.getLayoutInflater();
        imageEdit_activitty.sizeHelper = new ScreenMetrics(imageEdit_activitty);
        double diagonal = ScreenMetrics.getScreenDiagonal(imageEdit_activitty);
        if ((diagonal > 6.5 && diagonal < 9.0) || diagonal >= 9.0) {                                 //This code is both for large screen, i,e it works for diagonal >= 9 or (diagonal > 6.5  && diagonal < 9)
            imageEdit_activitty.dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            imageEdit_activitty.dialogView = inflater.inflate(R.layout.exit_from_sps, null);
        }
        builder.setView(imageEdit_activitty.dialogView);
        imageEdit_activitty.dialog = builder.create();
        // Tapping outside the dialog cancels it without triggering either text view's listener.
        imageEdit_activitty.dialog.setCanceledOnTouchOutside(true);
        imageEdit_activitty.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // createFromAsset throws if the named font file is not among the app's assets.
        Typeface myTypeface = Typeface.createFromAsset(imageEdit_activitty.getAssets(), "QTDoghausLight Regular.ttf");
        TextView mesType = (TextView) imageEdit_activitty.dialogView.findViewById(R.id.exit_text);
        LinearLayout layoutCam = (LinearLayout) imageEdit_activitty.dialogView.findViewById(R.id.preview_layout);
        TextView txtCam = (TextView) imageEdit_activitty.dialogView.findViewById(R.id.preview_txt);
        mesType.setText(imageEdit_activitty.getResources().getString(R.string.orignal_image_effect));
        TextView yesText = (TextView) imageEdit_activitty.dialogView.findViewById(R.id.yes_txt);
        TextView noText = (TextView) imageEdit_activitty.dialogView.findViewById(R.id.no_txt);
        TextView title = (TextView) imageEdit_activitty.dialogView.findViewById(R.id.title);
        title.setTypeface(myTypeface, Typeface.BOLD);
        yesText.setOnClickListener(new ImageEditSaveClickListener(imageEdit_activitty));
        noText.setOnClickListener(new ImageEditDismissClickListener(imageEdit_activitty));
        imageEdit_activitty.dialog.show();
    }

    /**
     * Builds a path under the public Pictures/EditImages folder and creates the folder when it is
     * missing. It returns null only when the folder cannot be made, and it does not create the
     * file.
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
     * Follows the same rule as editImageFile, but under Pictures/RBS.
     */
    public static File rbsImageFile(String imageName) {
        File directory = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RBS");
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }

        String fileName = PopupHelper.withExtension(imageName, ".jpg");
        String path = directory.getPath();
        return new File(path, fileName);
    }

    @TargetApi(17)
    public Bitmap sharpen(Bitmap bmp, double sharpenAmount) {

        // Each output pixel is sharpenAmount times the centre pixel minus its four side
        // neighbours. With sharpenAmount 5, a flat area of value 100 stays 100 (500 - 400). With 6
        // it becomes 200. With 4 it drops to 0, leaving only the edges.
        float[] SHARPEN = {
                0, -1, 0,
                -1, (float) sharpenAmount, -1,
                0, -1, 0 };
        Bitmap outputBitmap;
        // The blank output has the input's size and is only a target that forEach fills.
        outputBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        // A new RenderScript context is created on every call. It is destroyed at the end together
        // with both allocations and the script.
        RenderScript rs = RenderScript.create(this);
        Allocation alloc_in = Allocation.createFromBitmap(rs, bmp);
        Allocation alloc_out = Allocation.createFromBitmap(rs, outputBitmap);
        ScriptIntrinsicConvolve3x3 convolution = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        convolution.setInput(alloc_in);
        convolution.setCoefficients(SHARPEN);
        convolution.forEach(alloc_out);
        // Copies the convolved pixels from the output allocation back into outputBitmap before it
        // is returned.
        alloc_out.copyTo(outputBitmap);
        rs.destroy();
        alloc_in.destroy();
        alloc_out.destroy();
        convolution.destroy();
        return outputBitmap;
    }

    /**
     * Writes a JPEG at quality 100, replacing any existing file at that path. Any failure shows a
     * toast and is rethrown as a RuntimeException.
     */
    public final void saveBitmap(Bitmap bitmap, File name) {
        FileOutputStream out;
        try {
            out = new FileOutputStream(
                    name);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_LONG).show();
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps a name to one of eight fixed paths under Pictures/MyCameraApp, testing the substrings
     * in order so the first match wins. For example, "x_second_image" saves to
     * Second/second_image.jpg. A name with no listed substring returns with nothing written.
     */
    public final void saveToSlot(Bitmap bitmap2save, String editFileName) {
        File saveAt = null;
        if (editFileName.contains("first_image")) {
            saveAt = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/First/first_image.jpg");
        } else if (editFileName.contains("second_image")) {
            saveAt = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Second/second_image.jpg");
        } else if (editFileName.contains("third_image")) {
            saveAt = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Third/third_image.jpg");
        } else if (editFileName.contains("fourth_image")) {
            saveAt = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Fourth/fourth_image.jpg");
        } else if (editFileName.contains("fifth_image")) {
            saveAt = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Fifth/fifth_image.jpg");
        } else if (editFileName.contains("sixth_image")) {
            saveAt = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Sixth/sixth_image.jpg");
        } else if (editFileName.contains("seven_image")) {
            saveAt = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Seven/seven_image.jpg");
        } else if (editFileName.contains("eight_image")) {
            saveAt = new File(Environment.getExternalStorageDirectory() + "/Pictures/MyCameraApp/Eight/eight_image.jpg");
        } else {
            return;
        }

        writeBitmap(bitmap2save, saveAt);
    }

    /**
     * Writes the same way as saveBitmap but creates no parent folders, so a missing MyCameraApp
     * subfolder makes the stream fail, which shows the toast and throws.
     */
    public final void writeBitmap(Bitmap bitmap2save, File saveAt) {
        FileOutputStream out;
        try {
            out = new FileOutputStream(
                    saveAt);
            bitmap2save.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_LONG).show();
            throw new RuntimeException(e);
        }
    }



}
