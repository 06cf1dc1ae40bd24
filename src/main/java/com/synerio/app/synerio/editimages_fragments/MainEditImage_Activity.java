/*
 * Hosts an image editing screen. onCreate picks a layout by screen diagonal, reads the stored
 * image position and may show a tutorial. It schedules ImageLoadTask half a second later and gives
 * the crop, rotate, brightness and sharpness layouts and the back icon listeners that receive this
 * activity. The activity keeps its views, preferences and file lists in public fields, which those
 * listener and runnable objects can reach through the instance they are given. onStart reloads
 * edited files and schedules RestoreStateRunnable when the "imageEdit" preference is set. Leaving
 * goes through a confirmation dialog that records "editing" as "done" and clears stored positions
 * before the back press completes.
 */
package com.synerio.app.synerio.editimages_fragments;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ProfileTabsAdapter;
import app.editimage.ImageLoadTask;
import app.editimage.ModeOffClickListener;
import app.editimage.CropClickListener;
import app.editimage.RotateClickListener;
import app.editimage.BrightClickListener;
import app.editimage.SharpClickListener;
import app.editimage.RestoreStateRunnable;
import app.camera.storage.ImageFileManager;
import app.dialog.prefs.TutorialDialogs;
import app.metrics.ScreenMetrics;
import app.sps.prefs.DemoScreenPrefs;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.File;
import java.util.ArrayList;

public class MainEditImage_Activity extends AppCompatActivity {

    /**
     * Default shared preferences of the activity; prefsEditor is created once in onCreate and
     * reused by the exit dialog's Yes handler for its writes.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public ViewPager pager;
    public ProfileTabsAdapter pagerAdapter;
    public fontview backIcon;
    public TextView overviewTitle;
    public RelativeLayout loadingLayout, tagIconLayout;
    public int imagePosition;
    public ImageFileManager imageFinder;
    public ProgressBar progressBar;
    public LinearLayout cropLayout, rotateLayout, brightnessLayout, sharpnessLayout;
    public DemoScreenPrefs tutorialPrefs;
    public TutorialDialogs tutorialHelper;
    /**
     * Last value read from the "imageEdit" preference in onStart; an empty string when the key is
     * absent.
     */
    public String imageEditState;

    public ArrayList<File> originalFiles = new ArrayList<>();
    /**
     * Replaced in onStart by the list from ImageFileManager.collectEditFiles whenever the edit
     * state is restored.
     */
    public ArrayList<File> editedFiles = new ArrayList<>();
    /**
     * Both flags are compared as the strings "true" and "false", not as booleans. editFinishedFlag
     * turns "true" only in the Yes handler and lets onBackPressed finish. doneFlag selects the
     * dialog text and what Yes and No do.
     */
    public String doneFlag = "false", editFinishedFlag = "false";
    public AlertDialog exitDialog;
    public View exitView;
    public ScreenMetrics deviceHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceHelper = new ScreenMetrics(this);
        double screenSize = ScreenMetrics.getScreenDiagonal(this);
        // Diagonal ranges pick the layout: 6.5 up to below 9.0 uses the large layout, 9.0 and
        // above the xlarge one, anything smaller the default. For example, 7.0 gives large and
        // 10.1 gives xlarge. Every branch locks portrait orientation.
        if (screenSize >= 6.5 && screenSize < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.main_editimage_activity_large);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenSize >= 9.0) {
                setContentView(R.layout.main_editimage_activity_xlarge);
            } else {
                setContentView(R.layout.main_editimage_activity);
            }
        }
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        prefs = PreferenceManager.getDefaultSharedPreferences(MainEditImage_Activity.this);
        prefsEditor = prefs.edit();
        // Defaults to 0 when no position was stored; the exit dialog's Yes handler removes this
        // key, so the next launch starts at 0.
        imagePosition = prefs.getInt("image_position", 0);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        pager = (ViewPager) findViewById(R.id.pager_edit_image);
        fontview okIcon = (fontview) findViewById(R.id.third_icon);
        loadingLayout = (RelativeLayout) findViewById(R.id.ok_icon_layout);
        tagIconLayout = (RelativeLayout) findViewById(R.id.tag_icon_layout);
        overviewTitle = (TextView) findViewById(R.id.overview_title);
        overviewTitle.setText(getResources().getString(R.string.editing));
        imageFinder = new ImageFileManager();
        progressBar.setVisibility(View.VISIBLE);
        deviceHelper = new ScreenMetrics(this);
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(MainEditImage_Activity.this);
        tutorialPrefs = new DemoScreenPrefs(MainEditImage_Activity.this);
        // Shown until the "image_edit_tutorial" preference reads exactly "true"; a missing key
        // yields an empty string and counts as not seen.
        if (!tutorialPrefs.prefs.getString("image_edit_tutorial", "").equals("true")) {
            // The tutorial is only shown on phone-sized screens
            if (!(screenDiagonal >= 6.5 && screenDiagonal < 9.0) && !(screenDiagonal >= 9.0)) {
                // Reached only for diagonals below 6.5, since the two negated ranges exclude
                // everything from 6.5 upward.
                tutorialHelper = new TutorialDialogs(MainEditImage_Activity.this);
                tutorialHelper.showTutorial("image_edit_screen");
            }
        }
        // A Handler created here binds to the main thread's looper, so ImageLoadTask runs on the
        // UI thread about 500 ms later. By then onCreate has returned and the views looked up
        // below are already assigned.
        Handler handler = new Handler();
        handler.postDelayed(new ImageLoadTask(MainEditImage_Activity.this), 500);

        backIcon = (fontview) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new ModeOffClickListener(MainEditImage_Activity.this));
        cropLayout = (LinearLayout) findViewById(R.id.image_crop_layout);
        rotateLayout = (LinearLayout) findViewById(R.id.image_rotate_layout);
        brightnessLayout = (LinearLayout) findViewById(R.id.image_brithness_layout);
        sharpnessLayout = (LinearLayout) findViewById(R.id.image_sharpness_layout);
        cropLayout.setOnClickListener(new CropClickListener(MainEditImage_Activity.this));
        rotateLayout.setOnClickListener(new RotateClickListener(MainEditImage_Activity.this));
        brightnessLayout.setOnClickListener(new BrightClickListener(MainEditImage_Activity.this));
        sharpnessLayout.setOnClickListener(new SharpClickListener(MainEditImage_Activity.this));
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The default "" keeps the restore path off when the key is absent; any exception in
            // this block is swallowed and onStart just returns.
            imageEditState = prefs.getString("imageEdit", "");
            if (imageEditState.equals("imageEdit")) {
                progressBar.setVisibility(View.VISIBLE);
                // The old list is emptied before the field is pointed at the fresh result from
                // collectEditFiles.
                editedFiles.clear();
                editedFiles = imageFinder.collectEditFiles();
                // Detaching the adapter empties the pager, and RestoreStateRunnable rebuilds the
                // state half a second later while the progress bar stays visible.
                pager.setAdapter(null);
                Handler handlerForState = new Handler();
                handlerForState.postDelayed(new RestoreStateRunnable(MainEditImage_Activity.this), 500);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The first back press only opens the confirmation dialog. Its Yes button sets
            // editFinishedFlag to "true" and calls this method again, which then reaches
            // super.onBackPressed() and leaves. Exceptions here are swallowed.
            if (editFinishedFlag.equals("true")) {
                if (doneFlag.equals("true")) {
                    exitDialog.dismiss();
                }
                super.onBackPressed();
            } else {
                showExitDialog();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new dialog on each call and stores it in exitDialog, which the Yes and No handlers
     * and onBackPressed dismiss.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainEditImage_Activity.this);
        LayoutInflater inflater = getLayoutInflater();

        deviceHelper = new ScreenMetrics(this);
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(MainEditImage_Activity.this);

        // Any diagonal above 6.5 gets the large dialog layout; exactly 6.5 and below get the small
        // one.
        if (screenDiagonal > 6.5 && screenDiagonal < 9.0) {
            exitView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else if (screenDiagonal >= 9.0) {
            exitView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            exitView = inflater.inflate(R.layout.exit_from_sps, null);
        }
        builder.setView(exitView);
        exitDialog = builder.create();
        exitDialog.setCanceledOnTouchOutside(true);
        final Window window = exitDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.DialogAnimation;
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "QTDoghausLight Regular.ttf");
        TextView exitText = (TextView) exitView.findViewById(R.id.exit_text);
        // The replacement text is set only while doneFlag is "false"; otherwise the text from the
        // layout stays.
        if (doneFlag.equals("false")) {
            exitText.setText(getResources().getString(R.string.done_with_edit));
        }
        TextView yesText = (TextView) exitView.findViewById(R.id.yes_txt);
        TextView noText = (TextView) exitView.findViewById(R.id.no_txt);
        TextView titleText = (TextView) exitView.findViewById(R.id.title);
        titleText.setTypeface(typeface, Typeface.BOLD);
        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                progressBar.setVisibility(View.INVISIBLE);
                // With doneFlag "true", Yes only closes the dialog. Otherwise "editing" is stored
                // as "done" and editFinishedFlag flips, so the nested onBackPressed call reaches
                // super.onBackPressed. The stored image and fragment positions are also removed,
                // and each commit writes synchronously.
                if (doneFlag.equals("false")) {
                    prefsEditor.putString("editing", "done");
                    prefsEditor.commit();
                    editFinishedFlag = "true";
                    prefsEditor.remove("image_position");
                    prefsEditor.remove("fragment_position");
                    prefsEditor.commit();
                    onBackPressed();
                }
            }
        });

        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No resets doneFlag to "false", so a later dialog shows the replacement text and
                // its Yes takes the finishing path.
                if (doneFlag.equals("true")) {
                    doneFlag = "false";
                }
                progressBar.setVisibility(View.INVISIBLE);
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the reverse pair of the animations set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }


}
