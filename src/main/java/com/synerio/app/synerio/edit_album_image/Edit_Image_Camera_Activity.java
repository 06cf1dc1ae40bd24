/*
 * Runs a capture screen with eight image slots: a camera pager whose even pages 0 to 14 each match
 * one thumbnail tab, a row of thumbnails, labels and placeholders, and next/previous arrows.
 * onCreate clears three storage folders, seeds the static imageFiles list with eight null slots
 * and wires every click listener, most of which move the pager through
 * pageNavigator.releaseCameraAndShow. When the camera fragment reports a photo through
 * onPhotoSaved, SaveImageTask writes the bytes to outputFile in the background and then posts
 * LoadCapturedImageTask to the UI thread, while the static camera in CameraFragment5 is released
 * at once. Page changes call selectTab, which scrolls the thumbnail strip on the UI thread.
 * Leaving goes through a confirmation dialog that sets exitConfirmed before back is handled again.
 */
package com.synerio.app.synerio.edit_album_image;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.metrics.ScreenMetrics;
import app.colors.ColorApplier;
import app.adapter.SearchTabsAdapter;
import app.camera.listeners.CameraFragment;
import app.camera.listeners.ViewPagerNavListener;
import app.camera.listeners.PageSlot4Listener;
import app.camera.listeners.PageSlot6Listener;
import app.camera.listeners.PageSlot8Listener;
import app.camera.listeners.PageSlot10Listener;
import app.camera.listeners.PageSlot12Listener;
import app.camera.listeners.PageSlot14Listener;
import app.camera.listeners.ResetPagerRunnable;
import app.camera.listeners.ScrollToChildRunnable;
import app.camera.listeners.PagerNavigateClickListener;
import app.camera.listeners.TabSwitchClickListener;
import app.camera.listeners.OpenTagingClickListener;
import app.camera.listeners.ExitDialogClickListener;
import app.camera.listeners.ResetTabClickListener;
import app.camera.listeners.LoadCapturedImageTask;
import app.camera.storage.ImageFileManager;
import app.camera.storage.CameraReleaser;
import app.company.clicks.PageTransitionListener;
import app.camera.ui.CameraFragment5;
import app.image.ImageSaver;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.viewpager.CustomViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The camera fragment calls back through the two implemented interfaces: onPhotoSaved when a
 * picture has been taken and setFullscreen to show or hide the thumbnail strip.
 */
public class Edit_Image_Camera_Activity extends AppCompatActivity implements  CameraFragment.PictureSavedListener,CameraFragment.FullscreenListener {
    public ScreenMetrics screenSize;

    public ColorApplier textFont;

    public HorizontalScrollView scrollView;
    public LinearLayout scrollContainer;
    public WeakReference<Bitmap> bitmapRef;
    public LinearLayout parentContainer;
    /**
     * The image views are static, so they can be reached without an activity instance; each
     * onCreate overwrites them with the views of the newest activity.
     */
    public static ImageView mainImage;
    /**
     * Labels under the thumbnails; calls to applyTextColors pass them in differing orders, as in
     * onPhotoSaved where imageTextTwo comes first.
     */
    public TextView imageTextOne,imageTextTwo,imageTextThree,imageTextFour,imageTextFive,imageTextSix,imageTextSeven,imageTextEight;
    public static ImageView secondImage;
    public static ImageView thirdImage;
    public static ImageView fourthImage;
    public static ImageView fifthImage;
    public static ImageView sixthImage;
    public static ImageView seventhImage;
    public static ImageView eighthImage;

    public Animation bottomUpAnimation;

    public static ImageView placeHolderOne;
    public static ImageView placeHolderSecond;
    public static ImageView placeHolderThird;
    public static ImageView placeHolderFourth;
    public static ImageView placeHolderFifth;
    public static ImageView placeHolderSixth;
    public static ImageView placeHolderSeventh;
    public static ImageView placeHolderEighth;

    public static ImageView tagImage;
    public static ImageView finishImage;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public AlertDialog exitDialog;
    public ImageSaver imageSettings;

    public ImageFileManager fileStorage;
    public CameraReleaser pageNavigator;
    public CustomViewPager cameraPager;
    public SearchTabsAdapter pagerAdapter;
    public String editingState;
    public File outputFile;


    /**
     * Static, so it outlives any one activity; each onCreate inserts eight nulls at indexes 0 to
     * 7, and List.add(index, ...) shifts any older entries further back rather than replacing
     * them.
     */
    public static ArrayList<File> imageFiles = new ArrayList<>();
    /**
     * Delay in milliseconds before saveBitmap posts ResetPagerRunnable.
     */
    public static int delayMs = 500;

    public RelativeLayout nextLayout;
    public RelativeLayout previousLayout;
    /**
     * Kept as a string and compared with equals, so only the exact value "true" lets back leave
     * the screen.
     */
    public String exitConfirmed = "false";



    @Override
    public void onBackPressed() {
        // Any exception, including one thrown while building the dialog, is swallowed, so the back
        // press then does nothing.
        try {
            // Only the exact string "true" leaves. It is set only from the dialog's yes button,
            // so the first back press always opens the dialog.
            if(exitConfirmed.equals("true")){
                super.onBackPressed();
            }

            else{
                showExitDialog();
            }


        } catch (Exception e) {
        }
    }






    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_image_camera_activity);

         bottomUpAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);

        screenSize = new ScreenMetrics(this);

        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        // A diagonal of 7.0 locks the screen to landscape, 6.0 to portrait; the boundary value 6.5
        // counts as landscape.
        int orientation = screenDiagonal >= 6.5 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(orientation);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // Deletes the camera, edit and rbs directories through ImageFileManager before any
        // capture; the first exception stops the remaining deletions without notice.
        try {
            pageNavigator = new CameraReleaser();
            fileStorage = new ImageFileManager();

            File dir = fileStorage.getCameraAppDir();
            fileStorage.deleteRecursively(dir);
            dir = fileStorage.getEditImagesDir();
            fileStorage.deleteRecursively(dir);
            dir = fileStorage.getRbsDir();
            fileStorage.deleteRecursively(dir);

        } catch (Exception e) {

        }

        // One null placeholder per thumbnail slot, eight in all.
        imageFiles.add(0, null);
        imageFiles.add(1, null);
        imageFiles.add(2, null);
        imageFiles.add(3, null);
        imageFiles.add(4, null);
        imageFiles.add(5, null);
        imageFiles.add(6, null);
        imageFiles.add(7, null);



        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        mainImage = (ImageView) findViewById(R.id.image1);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        imageSettings = new ImageSaver();
        textFont = new ColorApplier(this);
        // Resets the static counter in NetworkUtils each time this screen is created.
        NetworkUtils.counter = 0;
        final ArrayList<String> start1Arr = new ArrayList<>();
        final ArrayList<String> start2Arr = new ArrayList<>();
        final ArrayList<String> start3Arr = new ArrayList<>();
        final Handler handler = new Handler();

        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        scrollContainer = (LinearLayout) findViewById(R.id.horizontalScrollView1);
        parentContainer = (LinearLayout) findViewById(R.id.parentContainer);
        secondImage = (ImageView) findViewById(R.id.image2);
        thirdImage =(ImageView) findViewById(R.id.image3);
        fourthImage =(ImageView) findViewById(R.id.image4);
        fifthImage =(ImageView) findViewById(R.id.image5);
        sixthImage =(ImageView) findViewById(R.id.image6);
        seventhImage =(ImageView) findViewById(R.id.image7);
        eighthImage =(ImageView) findViewById(R.id.image8);
        tagImage = (ImageView) findViewById(R.id.tag_image);
        finishImage = (ImageView) findViewById(R.id.finish_image);
        placeHolderOne =(ImageView) findViewById(R.id.place_holder_one);
        placeHolderSecond =(ImageView) findViewById(R.id.place_holder_second);
        placeHolderThird =(ImageView) findViewById(R.id.place_holder_third);
        placeHolderFourth =(ImageView) findViewById(R.id.place_holder_fourth);
        placeHolderFifth =(ImageView) findViewById(R.id.place_holder_fifth);
        placeHolderSixth =(ImageView) findViewById(R.id.place_holder_sixth);
        placeHolderSeventh =(ImageView) findViewById(R.id.place_holder_seventh);
        placeHolderEighth =(ImageView) findViewById(R.id.place_holder_eight);
        fontview home = (fontview) findViewById(R.id.home_icon);

        // setupPager must run before the click handlers are used, because each of them reads
        // cameraPager.
        setupPager();

        tagImage.setOnClickListener(new OpenTagingClickListener(Edit_Image_Camera_Activity.this));
        finishImage.setOnClickListener(new ExitDialogClickListener(Edit_Image_Camera_Activity.this));
        mainImage.setOnClickListener(new ResetTabClickListener(Edit_Image_Camera_Activity.this));

        setPlaceHolderListeners();


        secondImage.setOnClickListener(new ViewPagerNavListener(Edit_Image_Camera_Activity.this));
        thirdImage.setOnClickListener(new PageSlot4Listener(Edit_Image_Camera_Activity.this));
        fourthImage.setOnClickListener(new PageSlot6Listener(Edit_Image_Camera_Activity.this));
        fifthImage.setOnClickListener(new PageSlot8Listener(Edit_Image_Camera_Activity.this));
        sixthImage.setOnClickListener(new PageSlot10Listener(Edit_Image_Camera_Activity.this));
        seventhImage.setOnClickListener(new PageSlot12Listener(Edit_Image_Camera_Activity.this));
        eighthImage.setOnClickListener(new PageSlot14Listener(Edit_Image_Camera_Activity.this));





        // Must follow the creation of textFont and preferences above, since initTextViews uses
        // both.
        initTextViews();

        nextLayout = (RelativeLayout)findViewById(R.id.next_layout);
        previousLayout = (RelativeLayout)findViewById(R.id.previous_layout);
        // Hidden at start; the mainImage click hides it again on return to page 0 and onPhotoSaved
        // shows it.
        previousLayout.setVisibility(View.INVISIBLE);

        nextLayout.setOnClickListener(new PagerNavigateClickListener(Edit_Image_Camera_Activity.this));

        previousLayout.setOnClickListener(new TabSwitchClickListener(Edit_Image_Camera_Activity.this));

        // A view holds one click listener, so this replaces the ResetTabClickListener set on
        // mainImage earlier in onCreate.
        mainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when already on page 0; otherwise it resets label colours, asks
                // pageNavigator to go from the current page to page 0, and shows only the next
                // arrow.
                if (cameraPager.getCurrentItem() != 0) {
                    textFont.applyTextColors(imageTextOne,imageTextTwo,imageTextThree,imageTextFour,imageTextFive,imageTextSix,imageTextSeven,imageTextEight);
                    pageNavigator.releaseCameraAndShow(cameraPager.getCurrentItem(), cameraPager, 0);
                    nextLayout.setVisibility(View.VISIBLE);
                    previousLayout.setVisibility(View.INVISIBLE);
                }
            }
        });


        setPlaceHolderListeners();
    }

    public Edit_Image_Camera_Activity() {
        new ArrayList<>();
        new ArrayList<>();
        exitConfirmed = "false";
    }


    /**
     * Writes bm as JPEG at quality 70, then posts ResetPagerRunnable after delayMs (500 ms) on a
     * Handler for the calling thread's looper. Any exception, a null bitmap included, skips the
     * delayed reset.
     */
    public static void saveBitmap(Edit_Image_Camera_Activity editImageCameraActivity, Bitmap bm, File outputFile) {
        try {
            FileOutputStream output = new FileOutputStream(outputFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 70, output);
            output.flush();
            output.close();
            new Handler().postDelayed(new ResetPagerRunnable(editImageCameraActivity),delayMs);


        } catch (Exception e) {

        }
    }

    /**
     * Builds a new bitmap turned by imageRotationDegrees with filtering on; at 90 degrees a
     * 400x300 source gives a 300x400 result. Only a weak reference is kept in bitmapRef, so that
     * field does not keep the bitmap alive.
     */
    public Bitmap rotateBitmap(Bitmap sourceBitmap, float imageRotationDegrees) {
        Matrix m = new Matrix();
        m.postRotate(imageRotationDegrees);
        Bitmap outputBitmap;
        outputBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), m, true);
        bitmapRef = new WeakReference<Bitmap>(outputBitmap);
        return outputBitmap;
    }

    @Override
    public void onPhotoSaved(File path,byte[] data) {

            // Must be set before execute, because SaveImageTask reads outputFile rather than
            // taking the file as an argument.
            outputFile = path;
            // A byte[][] is itself an Object[], so it becomes the varargs array and doInBackground
            // can cast objects straight to byte[][] and take element 0.
            new SaveImageTask().execute(new byte[][]{data});
            // Release the camera once the photo data has been handed off for saving
            CameraFragment5.camera.stopPreview();
            CameraFragment5.camera.setPreviewCallback(null);
            CameraFragment5.camera.release();
            // Clears the static reference so it no longer points at the released camera; the byte
            // array already given to the task does not depend on it.
            CameraFragment5.camera = null;

            textFont.applyTextColors(imageTextTwo,imageTextOne,imageTextThree,imageTextFour,imageTextFive,imageTextSix,imageTextSeven,imageTextEight);

            nextLayout.setVisibility(View.VISIBLE);
            previousLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFullscreen(int value) {

        if (value == 0) {
            scrollContainer.setVisibility(View.INVISIBLE);
        } else {
            scrollContainer.setVisibility(View.VISIBLE);
        }
        nextLayout.setVisibility(View.INVISIBLE);

    }

    /**
     * Builds a fresh dialog on every call. Yes marks the exit as confirmed and re-enters
     * onBackPressed; no only dismisses. Touching outside also dismisses without changing
     * exitConfirmed.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        final View convertView = inflater.inflate(R.layout.exit_from_sps, null);
        builder.setView(convertView);
        exitDialog = builder.create();
        exitDialog.setCanceledOnTouchOutside(true);
        // The window exists only after create, so the animation style is set between create and
        // show.
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // Loaded from assets on each call; if loading fails the exception reaches the catch in
        // onBackPressed and no dialog appears.
        Typeface edittext_mylanguage_myfont = Typeface.createFromAsset(this.getAssets(),
                "QTDoghausLight Regular.ttf"
        );
        TextView exitText = (TextView) convertView.findViewById(R.id.exit_text);
        exitText.setText("Are you done with this image?");
        TextView yesText = (TextView) convertView.findViewById(R.id.yes_txt);
        TextView noText = (TextView) convertView.findViewById(R.id.no_txt);
        TextView heading = (TextView) convertView.findViewById(R.id.title);
        heading.setTypeface(edittext_mylanguage_myfont, Typeface.BOLD);


        yesText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // Must be set before onBackPressed, or that call would just open the dialog again.
                exitConfirmed = "true";
                onBackPressed();


            }

        });
        noText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitDialog.dismiss();


            }

        });
        exitDialog.show();
    }


    /**
     * Raw AsyncTask; its background step writes the photo bytes unchanged and, only on success,
     * posts LoadCapturedImageTask to the UI thread. cameraActivity is the enclosing activity, read
     * by that task.
     */
    public class SaveImageTask extends AsyncTask {
        public final Edit_Image_Camera_Activity cameraActivity = Edit_Image_Camera_Activity.this;
        public SaveImageTask() {
        }

        @Override
        public Object doInBackground(Object[] objects) {
            byte[] data = ((byte[][]) objects)[0];
            try {
                // Opens the activity's outputFile as it stands when the task runs, not when the
                // task was created.
                FileOutputStream fos = new FileOutputStream(outputFile);
                fos.write(data);
                fos.flush();
                fos.close();
                runOnUiThread(new LoadCapturedImageTask(this));
            } catch (FileNotFoundException e) {
                // On a failed open or write the stack trace is printed and no image load is
                // posted.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Placeholder k (1 to 8) sends the pager to page 2(k-1); the fifth one goes to 8. A click on
     * the page already shown does nothing.
     */
    public final void setPlaceHolderListeners() {
        placeHolderOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPager.getCurrentItem() != 0) {
                    pageNavigator.releaseCameraAndShow(cameraPager.getCurrentItem(), cameraPager, 0);
                }
            }
        });

        placeHolderSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPager.getCurrentItem() != 2) {
                    pageNavigator.releaseCameraAndShow(cameraPager.getCurrentItem(), cameraPager, 2);
                }
            }
        });

        placeHolderThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPager.getCurrentItem() != 4) {
                    pageNavigator.releaseCameraAndShow(cameraPager.getCurrentItem(), cameraPager, 4);
                }
            }
        });

        placeHolderFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPager.getCurrentItem() != 6) {
                    pageNavigator.releaseCameraAndShow(cameraPager.getCurrentItem(), cameraPager, 6);
                }
            }
        });



        placeHolderFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPager.getCurrentItem() != 8) {
                    pageNavigator.releaseCameraAndShow(cameraPager.getCurrentItem(), cameraPager, 8);
                }
            }
        });

        placeHolderSixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPager.getCurrentItem() != 10) {
                    pageNavigator.releaseCameraAndShow(cameraPager.getCurrentItem(), cameraPager, 10);
                }
            }
        });

        placeHolderSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPager.getCurrentItem() != 12) {
                    pageNavigator.releaseCameraAndShow(cameraPager.getCurrentItem(), cameraPager, 12);
                }
            }
        });

        placeHolderEighth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPager.getCurrentItem() != 14) {
                    pageNavigator.releaseCameraAndShow(cameraPager.getCurrentItem(), cameraPager, 14);
                }
            }
        });
    }

    /**
     * Hands the scroll to ScrollToChildRunnable on the UI thread; the int argument is the tab
     * index 0 to 7 passed by onPageSelected.
     */
    public static void selectTab(Edit_Image_Camera_Activity editImageCameraActivity, int cameraActivity) {

        editImageCameraActivity.runOnUiThread(new ScrollToChildRunnable(editImageCameraActivity, cameraActivity));
    }

    /**
     * Also called again from onStart, each time with a new SearchTabsAdapter, so the adapter and
     * listeners set here are replaced on each call.
     */
    public final void setupPager() {
        cameraPager = (CustomViewPager) findViewById(R.id.pager_camera);
        // Returns true to consume every touch and re-selects the current page, so touches never
        // move the pager; pages change only through the listeners that call pageNavigator.
        cameraPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cameraPager.setCurrentItem(cameraPager.getCurrentItem());
                return true;
            }
        });

        // Pager pages are two apart; each even page maps to one thumbnail tab
        cameraPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Even page p selects tab p / 2, as 6 gives tab 3; odd pages and pages past 14
                // select nothing.
                if (position == 0) {
                    selectTab(Edit_Image_Camera_Activity.this, 0);
                } else if (position == 2) {
                    selectTab(Edit_Image_Camera_Activity.this, 1);
                } else if (position == 4) {
                    selectTab(Edit_Image_Camera_Activity.this, 2);
                } else if (position == 6) {
                    selectTab(Edit_Image_Camera_Activity.this, 3);
                } else if (position == 8) {
                    selectTab(Edit_Image_Camera_Activity.this, 4);
                } else if (position == 10) {
                    selectTab(Edit_Image_Camera_Activity.this, 5);
                } else if (position == 12) {
                    selectTab(Edit_Image_Camera_Activity.this, 6);
                } else if (position == 14) {
                    selectTab(Edit_Image_Camera_Activity.this, 7);
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                          int positionOffsetPixels) {

            }

        });

        pagerAdapter = new SearchTabsAdapter(getSupportFragmentManager(), 3);
        cameraPager.setAdapter(pagerAdapter);
        cameraPager.setPageTransformer(true, new PageTransitionListener(PageTransitionListener.PageTransition.ZOOM));
        // With paging disabled as well, the pager moves only when code changes its current item.
        cameraPager.setPagingEnabled(false);
    }



    /**
     * Needs textFont and preferences already set. Only the first label takes text, the
     * "image_type" preference, and it is empty when that key is missing.
     */
    public final void initTextViews() {
        imageTextOne = (TextView) findViewById(R.id.image_text_one);
        imageTextTwo = (TextView) findViewById(R.id.image_text_two);
        imageTextThree = (TextView) findViewById(R.id.image_text_three);
        imageTextFour = (TextView) findViewById(R.id.image_text_four);
        imageTextFive = (TextView) findViewById(R.id.image_text_five);
        imageTextSix = (TextView) findViewById(R.id.image_text_six);
        imageTextSeven = (TextView) findViewById(R.id.image_text_seven);
        imageTextEight = (TextView) findViewById(R.id.image_text_eight);

        textFont.applyTextColors(imageTextOne,imageTextTwo,imageTextThree,imageTextFour,imageTextFive,imageTextSix,imageTextSeven,imageTextEight);

        final String imageText= preferences.getString("image_type", "");
        imageTextOne.setText(imageText);
    }




    @Override
    public void onPause() {
        super.onPause();


        // Replaces the transition animation of this pause with the two given animations.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        // Removes both keys on every pause; commit writes synchronously, so they are gone before
        // the next screen reads preferences.
        preferencesEditor.remove("imageEdit");
        preferencesEditor.remove("fragment_position");
        preferencesEditor.commit();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetched again on each start, so the editor below belongs to the current preferences
        // object.
        preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        int fragmentPosition = preferences.getInt("fragment_position", 0);


        // Missing key gives "", which skips the rebuild below.
        editingState = preferences.getString("editing", "");

        // Only the values "true" and "false" rebuild the pager and labels; removing the key
        // afterwards means one written value triggers one rebuild. On the first start after
        // onCreate this can run setupPager a second time.
        if (editingState.equals("true") || editingState.equals("false")) {

            setupPager();
            initTextViews();

            preferencesEditor.remove("editing");
            preferencesEditor.commit();


        }
    }



}
