/*
 * HOSTS A PAGER OF CAMERA PAGES (ITS ADAPTER IS BUILT WITH 15) ABOVE AN EIGHT-SLOT THUMBNAIL
 * STRIP, AND COLLECTS THE PHOTOS THAT EIGHT CAMERA FRAGMENT CLASSES REPORT BACK. EACH SAVE
 * CALLBACK STORES ITS TARGET FILE IN A FIELD AND STARTS A BACKGROUND TASK THAT WRITES THE JPEG
 * BYTES THERE AND THEN POSTS A LOADER RUNNABLE TO THE UI THREAD. IT ALSO STOPS AND RELEASES THAT
 * FRAGMENT'S STATIC CAMERA. onCreate PICKS A LAYOUT BY SCREEN DIAGONAL, RUNS FILE SETUP ONCE
 * STORAGE AND CAMERA PERMISSIONS ARE HELD, AND WIRES THE STRIP'S CLICK LISTENERS; onStart BUILDS
 * THE PAGER UNLESS THE "editing" PREFERENCE HOLDS SOME OTHER VALUE. STATE IS SHARED THROUGH STATIC
 * VIEWS, THE STATIC imageFiles LIST AND DEFAULT SHARED PREFERENCES, AND A BACK PRESS FIRST OPENS A
 * DISCARD DIALOG.
 */
package com.synerio.app.synerio.takingimage_cameraprev;

import android.Manifest;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.resources2.util.NetworkUtils;
import app.helper.PopupHelper;
import app.metrics.ScreenMetrics;
import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.ImageSettingPrefs;
import app.colors.ColorApplier;
import app.image.ImageSaver;
import app.dialog.prefs.TutorialDialogs;
import app.adapter.HomeTabsAdapter;
import app.camera.storage.ImageFileManager;
import app.camera.storage.CameraReleaser;
import app.company.clicks.PageTransitionListener;
import app.camera.ui.CameraFragment;
import app.camera.ui.CameraFragment2;
import app.camera.ui.CameraFragment3;
import app.camera.ui.CameraFragment4;
import app.camera.ui.CameraFragment5;
import app.camera.ui.CameraFragment6;
import app.camera.ui.CameraFragment7;
import app.camera.ui.CameraFragment8;
import app.camera.ui.PreviewPhotoTask;
import app.camera.ui.PreviewImageLoader;
import app.camera.ui.LoadImageTask;
import app.camera.ui.ScrollPhotoTask;
import app.camera.ui.ThumbnailTask;
import app.camera.ui.SecondThumbnailLoaderTask;
import app.camera.ui.GalleryPhotoTask;
import app.camera.ui.ThumbnailLoaderTask;
import app.camera.ui.ImageTagOpenListener;
import app.camera.ui.ExitDialogListener2;
import app.camera.ui.PageBackClickListener;
import app.camera.ui.ScrollToFirstPageListener;
import app.camera.ui.PageSelectListener;
import app.camera.ui.CenterTabScroller;
import app.camera.ui.PagerTabClickListener;
import app.camera.ui.PagerTabClickListener6;
import app.camera.ui.PagerTabClickListener8;
import app.camera.ui.PagerTabClickListener10;
import app.camera.ui.GoToPageClickListener;
import app.camera.ui.JumpToLastPageListener;
import app.camera.ui.CameraButtonListener;
import app.camera.ui.TabClickListener;
import app.camera.ui.PreviewNextPageListener;
import app.camera.ui.PreviewNextClickListener;
import app.camera.ui.PreviewPageTenClickListener;
import app.camera.ui.PreviewPageTwelveClickListener;
import app.camera.ui.PreviewPageFourteenClickListener;
import app.camera.ui.TabSwitchListener;
import app.camera.ui.PageNavigationListener;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.viewpager.CustomViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * EACH OF THE EIGHT CAMERA FRAGMENT CLASSES CONTRIBUTES TWO INTERFACES. THE SAVE CALLBACKS BELOW
 * DO NOT FOLLOW THE FRAGMENT NUMBERS: FOR EXAMPLE onImageSaved RELEASES CameraFragment5'S CAMERA
 * AND FILLS firstPhotoFile, WHILE onEighthPhotoSaved RELEASES CameraFragment3'S CAMERA.
 */
public class Main_Camera_Preview_Activity extends AppCompatActivity
        implements CameraFragment5.PhotoSavedListener,
                    CameraFragment3.SaveCallback, CameraFragment.PictureSaver,
                    CameraFragment7.PictureSaveListener, CameraFragment6.PictureSaveCallback,
                    CameraFragment4.SaveCallback, CameraFragment2.PictureListener,
                    CameraFragment8.PictureSavedListener,
                    CameraFragment5.LogoutUser, CameraFragment3.ActivityCallback,
                    CameraFragment.CameraHost, CameraFragment7.HostActivityCallback,
                    CameraFragment6.ActivityMarker, CameraFragment4.UserLogoutListener,
                    CameraFragment2.LogoutUser, CameraFragment8.LogoutUser
{
    /**
     * THESE VIEWS ARE STATIC, SO THEY ARE SHARED BY EVERY INSTANCE OF THIS ACTIVITY AND EACH
     * onCreate POINTS THEM AT THE NEWEST LAYOUT'S VIEWS R.id.image1 TO image8.
     */
    public static ImageView imageOne;
    public static ImageView imageTwo;
    public static ImageView imageThree;
    public static ImageView imageFour;
    public static ImageView imageFive;
    public static ImageView imageSix;
    public static ImageView imageSeven;
    public static ImageView imageEight;

    /**
     * ALSO STATIC; EACH OF THE EIGHT PLACEHOLDERS GETS ITS OWN LISTENER CLASS IN onCreate, AS DO
     * tagImage AND finishImage.
     */
    public static ImageView tagImage;
    public static ImageView finishImage;
    public static ImageView placeHolderOne;
    public static ImageView placeHolderSecond;
    public static ImageView placeHolderThird;
    public static ImageView placeHolderFourth;
    public static ImageView placeHolderFifth;
    public static ImageView placeHolderSixth;
    public static ImageView placeHolderSeventh;
    public static ImageView placeHolderEight;

    /**
     * THE STRIP'S SCROLL VIEW AND ITS CONTAINER; clickCheckRunnable SHOWS OR HIDES
     * parentContainer.
     */
    public HorizontalScrollView horizontalScroll;
    public LinearLayout parentContainer;

    /**
     * previousLayout STARTS INVISIBLE AND EVERY SAVE CALLBACK MAKES IT VISIBLE; nextLayout IS
     * HIDDEN ONLY BY onPictureSaved AND BY clickCheckRunnable.
     */
    public RelativeLayout nextLayout;
    public RelativeLayout previousLayout;
    /**
     * ASSIGNED IN setupViewPager, NOT onCreate, SO IT STAYS NULL UNTIL THE FIRST onStart RUNS.
     */
    public CustomViewPager cameraPager;

    public TextView imageTextOne;
    public TextView imageTextTwo;
    public TextView imageTextThree;
    public TextView imageTextFour;
    public TextView imageTextFive;
    public TextView imageTextSix;
    public TextView imageTextSeven;
    public TextView imageTextEight;

    public ScreenMetrics screenSizeHelper;
    /**
     * cameraHelper, mediaHelper AND fileHelper ARE CREATED ONLY IN setupCameraFiles, SO THEY STAY
     * NULL WHILE PERMISSIONS ARE MISSING.
     */
    public ImageSettingPrefs cameraHelper;
    public CameraReleaser mediaHelper;
    public ImageFileManager fileHelper;
    public ImageSaver imageHelper;
    public HomeTabsAdapter pagerAdapter;
    public DemoScreenPrefs tutorialPrefs;
    public ColorApplier labelUpdater;
    public TutorialDialogs tutorialHelper;

    /**
     * LAST VALUE READ FROM THE "editing" PREFERENCE IN onStart; "" OR "done" MEANS THE PAGER IS
     * REBUILT.
     */
    public String editingState;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * A WEAK REFERENCE, SO IT DOES NOT KEEP THE LAST BITMAP FROM rotateBitmap FROM BEING
     * COLLECTED.
     */
    public WeakReference<Bitmap> bitmapRef;
    public AlertDialog exitDialog;
    public Handler handler;
    /**
     * STATIC, SO IT OUTLIVES ANY ONE ACTIVITY INSTANCE; initPlaceholderList FILLS IT WITH EIGHT
     * NULL SLOTS.
     */
    public static ArrayList<File> imageFiles = new ArrayList();
    /**
     * A STRING FLAG COMPARED WITH "true". ONLY THE EXIT DIALOG'S YES BUTTON SETS IT AND NOTHING
     * RESETS IT, SO AFTER A CONFIRMED DISCARD ANY LATER BACK PRESS ON THIS INSTANCE TAKES THE
     * LEAVING BRANCH AT ONCE.
     */
    public String discardConfirmed = "false";

    /**
     * POLLS A ONE-SHOT MESSAGE PASSED THROUGH PREFERENCES. WHEN "clickOne" HOLDS "clickOne", A
     * "clickCount" OF "0" HIDES THE STRIP AND BOTH BUTTONS WITH ANIMATIONS; ANY OTHER COUNT,
     * INCLUDING A MISSING ONE READ AS "", SHOWS THE STRIP AND THE NEXT BUTTON.
     */
    public final Runnable clickCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // RESCHEDULES ITSELF BEFORE ANY CHECK, SO THE 100 MS POLL GOES ON EVEN WHEN THE EARLY
            // RETURN BELOW IS TAKEN; ONCE POSTED IT REPEATS UNTIL REMOVED FROM handler.
            handler.postDelayed(this, 100L);
            String oneClick = preferences.getString("clickOne", "");
            String clickCount = preferences.getString("clickCount", "");
            if(!oneClick.equals("clickOne")){
                return;
            }
            if(clickCount.equals("0")){
                // BOTH KEYS ARE REMOVED AND COMMITTED BEFORE THE VIEWS CHANGE, SO EACH WRITE OF
                // THE PAIR IS ACTED ON ONCE; THE NEXT POLL READS "" AND RETURNS EARLY.
                preferencesEditor.remove("clickOne");
                preferencesEditor.remove("clickCount");
                preferencesEditor.commit();
                parentContainer.setVisibility(View.GONE);
                parentContainer.startAnimation(fadeOutAnimation);
                nextLayout.startAnimation(slideOutRightAnimation);
                previousLayout.startAnimation(fadeOutAnimation);
                nextLayout.setVisibility(View.INVISIBLE);
                previousLayout.setVisibility(View.INVISIBLE);
            }else{
                preferencesEditor.remove("clickOne");
                preferencesEditor.remove("clickCount");
                preferencesEditor.commit();
                // ONLY parentContainer AND nextLayout ARE SHOWN HERE; previousLayout KEEPS
                // WHATEVER VISIBILITY IT HAD.
                parentContainer.setVisibility(View.VISIBLE);
                nextLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    public View exitDialogView;

    public File firstPhotoFile;
    public File secondPhotoFile;
    public File thirdPhotoFile;
    public File fourthPhotoFile;
    public File fifthPhotoFile;
    public File sixthPhotoFile;
    public File seventhPhotoFile;
    public File eighthPhotoFile;

    public Animation fadeOutAnimation;
    public Animation slideOutRightAnimation;
    public Animation bottomUpAnimation;

    public String[] requiredPermissions = { // CHECKING FOR STORAGE AND CAMERA PERMISSIONS
                         Manifest.permission.WRITE_EXTERNAL_STORAGE,
                         Manifest.permission.READ_EXTERNAL_STORAGE,
                         Manifest.permission.CAMERA };

    public Main_Camera_Preview_Activity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    // WRITES THE BITMAP AS JPEG INTO THE GIVEN FILE, ERRORS ARE IGNORED
    public static void saveJpegFirst(Main_Camera_Preview_Activity activity, Bitmap bitmap, File file) {
        try {
            // OPENING THE STREAM CREATES THE FILE OR TRUNCATES AN EXISTING ONE, SO A FAILURE AFTER
            // THIS POINT CAN LEAVE A SHORT FILE WHERE AN OLDER PHOTO USED TO BE.
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception exc) {}
    }

    /**
     * SAME AS saveJpegFirst. JPEG QUALITY IS 90 ON THE 0 TO 100 SCALE, AND ANY ERROR LEAVES THE
     * FILE PARTLY WRITTEN OR ABSENT WITHOUT NOTICE.
     */
    public static void saveJpegSecond(Main_Camera_Preview_Activity activity, Bitmap bitmap, File file) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception exc) {}
    }

    /**
     * SAME BODY AS saveJpegFirst; THIS METHOD AND THE FIVE AFTER IT DIFFER ONLY IN NAME.
     */
    public static void saveJpegThird(Main_Camera_Preview_Activity activity, Bitmap bitmap, File file) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception exc) {}
    }

    public static void saveJpegFourth(Main_Camera_Preview_Activity activity, Bitmap bitmap, File file) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception exc) {}
    }

    public static void saveJpegFifth(Main_Camera_Preview_Activity activity, Bitmap bitmap, File file) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception exc) {}
    }

    public static void saveJpegSixth(Main_Camera_Preview_Activity activity, Bitmap bitmap, File file) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception exc) {}
    }

    public static void saveJpegSeventh(Main_Camera_Preview_Activity activity, Bitmap bitmap, File file) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception exc) {}
    }

    public static void saveJpegEighth(Main_Camera_Preview_Activity activity, Bitmap bitmap, File file) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception exc) {}
    }

    @Override
    public void onBackPressed() {
        // ANY EXCEPTION FROM THE DIALOG OR THE CLEANUP IS SWALLOWED HERE; IF IT HAPPENS BEFORE
        // super.onBackPressed, THE ACTIVITY STAYS OPEN.
        try{
            // THE FIRST BACK PRESS ONLY OPENS THE DIALOG. ITS YES BUTTON SETS THE FLAG TO "true"
            // AND CALLS THIS METHOD AGAIN, WHICH THEN TAKES THE ELSE BRANCH AND LEAVES. ONLY THAT BRANCH
            // CALLS SUPER, SO AN UNCONFIRMED BACK DOES NOT FINISH THE ACTIVITY.
            if(!discardConfirmed.equals("true")) {
                showExitDialog();
            }
           else{
                // ON THIS CONFIRMED PATH THE YES BUTTON HAS JUST RUN setupCameraFiles, WHICH
                // CREATES cameraHelper. REMOVING "editing" MEANS THE NEXT onStart OF A NEW
                // INSTANCE READS "" AND BUILDS A FRESH PAGER.
                cameraHelper.clearAll();
                preferencesEditor.remove("editing");
                preferencesEditor.commit();
                super.onBackPressed();
            }
        }catch (Exception exc){}
    }



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // THE DIAGONAL PICKS ONE OF THREE LAYOUTS: BELOW 6.5 THE PLAIN ONE, 6.5 UP TO BUT NOT
        // INCLUDING 9 THE LARGE ONE, 9 OR MORE THE XLARGE ONE. A 7.0 DIAGONAL PASSES THE FIRST
        // TEST AND GETS main_camera_preview_activity_large. EVERY BRANCH LOCKS PORTRAIT.
        screenSizeHelper = new ScreenMetrics(this);
        double size = screenSizeHelper.getScreenDiagonal(this);
        if(size >= 6.5 && size < 9){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.main_camera_preview_activity_large);
        }
        else if(size >= 9){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.main_camera_preview_activity_xlarge);
        }
        else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.main_camera_preview_activity);
        }
        bottomUpAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);

        // REQUEST CODE 1 MUST MATCH THE case IN onRequestPermissionsResult. WHEN PERMISSIONS ARE
        // MISSING, FILE SETUP AND THE PLACEHOLDER SLOTS WAIT FOR THAT CALLBACK, WHILE THE REST OF
        // onCreate GOES ON WITHOUT THEM.
        if (!NetworkUtils.hasPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 1);
        } else {
            setupCameraFiles();
            initPlaceholderList();
        }
        // REMOVING "editing" HERE MAKES THE FIRST onStart READ "" AND BUILD THE PAGER; commit
        // RETURNS ONLY AFTER THE CHANGE IS WRITTEN.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        preferencesEditor.remove("editing"); // REMOVING THE EDITING KEY
        preferencesEditor.commit();


        imageOne = (ImageView) findViewById(R.id.image1);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        imageHelper = new ImageSaver();
        // labelUpdater MUST EXIST BEFORE initTextLabels BELOW AND BEFORE onStart, BECAUSE BOTH
        // HAND THE LABELS TO IT.
        labelUpdater = new ColorApplier(this);
        // RESETS A STATIC COUNTER ON NetworkUtils EACH TIME THE ACTIVITY IS CREATED.
        NetworkUtils.counter = 0;

        new ArrayList();
        new ArrayList();
        new ArrayList();

        // THE HANDLER IS CREATED ON THE MAIN THREAD, SO RUNNABLES POSTED TO IT, SUCH AS
        // clickCheckRunnable, RUN THERE AND MAY CHANGE VIEWS.
        handler = new Handler();
        // fadeOutAnimation AND slideOutRightAnimation ARE THE ONES clickCheckRunnable PLAYS WHEN
        // IT HIDES THE STRIP.
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        AnimationUtils.loadAnimation(this, R.anim.fade_in);
        slideOutRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        AnimationUtils.loadAnimation(this, R.anim.fade_in);

        horizontalScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        parentContainer = (LinearLayout) findViewById(R.id.parentContainer);

        tutorialPrefs = new DemoScreenPrefs(this);
        // THE TUTORIAL IS SHOWN UNLESS "camera_screen_tutorial" IS "true". A DIAGONAL ABOVE 9 GETS
        // NONE; EXACTLY 9 FAILS BOTH TESTS AND FALLS TO THE ELSE BRANCH, WHICH SHOWS IT.
        if(!tutorialPrefs.prefs.getString("camera_screen_tutorial", "").equals("true")){
            if(ScreenMetrics.getScreenDiagonal(this) >= 6.5
                    && ScreenMetrics.getScreenDiagonal(this) < 9){
                tutorialHelper = new TutorialDialogs(this);
                tutorialHelper.showTutorial("camera_screen");
            }
            else if(ScreenMetrics.getScreenDiagonal(this) > 9){

            }else{
                tutorialHelper = new TutorialDialogs(this);
                tutorialHelper.showTutorial("camera_screen");
            }
        }

        imageTwo = (ImageView) findViewById(R.id.image2);
        imageThree = (ImageView) findViewById(R.id.image3);
        imageFour = (ImageView) findViewById(R.id.image4);
        imageFive = (ImageView) findViewById(R.id.image5);
        imageSix = (ImageView) findViewById(R.id.image6);
        imageSeven = (ImageView) findViewById(R.id.image7);
        imageEight = (ImageView) findViewById(R.id.image8);

        tagImage = (ImageView) findViewById(R.id.tag_image);
        finishImage = (ImageView) findViewById(R.id.finish_image);

        placeHolderOne = (ImageView) findViewById(R.id.place_holder_one);
        placeHolderSecond = (ImageView) findViewById(R.id.place_holder_second);
        placeHolderThird = (ImageView) findViewById(R.id.place_holder_third);
        placeHolderFourth = (ImageView) findViewById(R.id.place_holder_fourth);
        placeHolderFifth = (ImageView) findViewById(R.id.place_holder_fifth);
        placeHolderSixth = (ImageView) findViewById(R.id.place_holder_sixth);
        placeHolderSeventh = (ImageView) findViewById(R.id.place_holder_seventh);
        placeHolderEight = (ImageView) findViewById(R.id.place_holder_eight);

        fontview back = (fontview) findViewById(R.id.home_icon);

        // EACH LISTENER IS GIVEN THIS ACTIVITY. EVERY LAYOUT CHOSEN ABOVE MUST CONTAIN ALL THESE
        // IDS, BECAUSE A MISSING ONE MAKES findViewById RETURN NULL AND THE setOnClickListener
        // CALL THROWS.
        tagImage.setOnClickListener(new ImageTagOpenListener(this));
        finishImage.setOnClickListener(new ExitDialogListener2(this));
        imageOne.setOnClickListener(new PageBackClickListener(this));
        placeHolderOne.setOnClickListener(new ScrollToFirstPageListener(this));
        placeHolderSecond.setOnClickListener(new PageSelectListener(this));
        placeHolderThird.setOnClickListener(new PagerTabClickListener(this));
        placeHolderFourth.setOnClickListener(new PagerTabClickListener6(this));
        placeHolderFifth.setOnClickListener(new PagerTabClickListener8(this));
        placeHolderSixth.setOnClickListener(new PagerTabClickListener10(this));
        placeHolderSeventh.setOnClickListener(new GoToPageClickListener(this));
        placeHolderEight.setOnClickListener(new JumpToLastPageListener(this));

        imageTwo.setOnClickListener(new CameraButtonListener(this));
        imageThree.setOnClickListener(new TabClickListener(this));
        imageFour.setOnClickListener(new PreviewNextPageListener(this));
        imageFive.setOnClickListener(new PreviewNextClickListener(this));
        imageSix.setOnClickListener(new PreviewPageTenClickListener(this));
        imageSeven.setOnClickListener(new PreviewPageTwelveClickListener(this));
        imageEight.setOnClickListener(new PreviewPageFourteenClickListener(this));

        // INITIALIZING VIEWS FOR THUMBNAIL TEXT LABELS //
        initTextLabels();

        nextLayout = (RelativeLayout) findViewById(R.id.next_layout);
        previousLayout = (RelativeLayout) findViewById(R.id.previous_layout);
        // previousLayout STAYS HIDDEN UNTIL A SAVE CALLBACK SHOWS IT.
        previousLayout.setVisibility(View.INVISIBLE);
        nextLayout.setOnClickListener(new TabSwitchListener(this));
        previousLayout.setOnClickListener(new PageNavigationListener(this));
    }

    /**
     * runOnUiThread RUNS THE CenterTabScroller AT ONCE WHEN ALREADY ON THE UI THREAD, AS IT IS
     * WHEN CALLED FROM onPageSelected, AND QUEUES IT OTHERWISE.
     */
    public static void changePageOnUiThread(final Main_Camera_Preview_Activity activity, final int x){
        activity.runOnUiThread(new CenterTabScroller(activity, x));
    }

    // MIRRORS THE BITMAP HORIZONTALLY AND ROTATES IT BY 270 DEGREES
    public static Bitmap mirrorAndRotateBitmap(Main_Camera_Preview_Activity activity, Bitmap bitmap, float degrees) {
        new Matrix().preRotate(90.0F);
        Matrix matrix = new Matrix();
        Matrix mirrorMatrix = new Matrix();
        mirrorMatrix.setValues(new float[]{-1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F});
        // postConcat THEN preRotate GIVES MATRIX = MIRROR × ROTATE(270), SO EACH POINT IS ROTATED
        // FIRST AND ITS X THEN NEGATED. createBitmap SHIFTS THE RESULT TO FIT, SO A 400×300 SOURCE
        // COMES OUT 300×400.
        matrix.postConcat(mirrorMatrix);
        matrix.preRotate(270.0F);
        // filter true SMOOTHS THE TRANSFORMED PIXELS; THE RESULT IS A NEW BITMAP AND THE SOURCE IS
        // LEFT AS IT WAS.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * postRotate ON AN IDENTITY MATRIX IS A PLAIN ROTATION, AND createBitmap TRANSLATES THE OUTPUT
     * TO FIT: WITH degrees = 90 A 400×300 BITMAP BECOMES 300×400, AND WITH 180 IT STAYS 400×300.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmapRef = new WeakReference<>(rotated);
        return rotated;
    }

    @Override
    public void onStart() { // CHECKING TO SEE IF AN EDIT SESSION IS GOING ON OTHERWISE CREATING NEW CAMERA
        super.onStart();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        // ANY VALUE OTHER THAN "" OR "done" SKIPS THE REBUILD, SO THE PAGER AND ITS FRAGMENTS FROM
        // BEFORE THE STOP ARE KEPT AS THEY ARE.
        editingState = preferences.getString("editing","");

        if(editingState.equals("done") || editingState.equals("")){
            setupViewPager();
            initTextLabels();

            // REMOVING THE KEY AFTER A REBUILD LEAVES IT READING "", SO THE NEXT onStart REBUILDS
            // AGAIN UNLESS A NEW VALUE IS WRITTEN IN BETWEEN.
            preferencesEditor.remove("editing");
            preferencesEditor.commit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        // THESE TWO KEYS ARE CLEARED ON EVERY PAUSE, SO NO VALUE WRITTEN BEFORE A PAUSE SURVIVES
        // IT.
        preferencesEditor.remove("imageEdit");
        preferencesEditor.remove("fragment_position");
        preferencesEditor.commit();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // ONLY grantResults[0] IS CHECKED, AND IT BELONGS TO THE FIRST ENTRY OF
                // requiredPermissions, WRITE_EXTERNAL_STORAGE. AN EMPTY ARRAY OR A DENIAL SKIPS
                // SETUP, LEAVING THE THREE HELPERS NULL AND ADDING NO SLOTS TO imageFiles.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // STORAGE AND CAMERA PERMISSIONS HAVE BEEN GRANTED
                    setupCameraFiles();
                    initPlaceholderList();

                }
                return;
            }
        }
    }

    public final void setupViewPager(){
        cameraPager = (CustomViewPager) findViewById(R.id.pager_camera);
        // THE TOUCH LISTENER RETURNS true FOR EVERY EVENT AND RE-SELECTS THE CURRENT PAGE, SO
        // FINGER SWIPES NEVER MOVE THE PAGER; setPagingEnabled(false) IS ALSO CALLED BELOW.
        cameraPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cameraPager.setCurrentItem(cameraPager.getCurrentItem());
                return true;
            }
        });
        cameraPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // EVEN PAGES 0 TO 14 MAP TO STRIP INDEX page / 2, SO PAGE 6 CENTERS INDEX 3. ODD
                // PAGES MATCH NO BRANCH AND LEAVE THE STRIP WHERE IT IS.
                if(arg0 == 0){
                    changePageOnUiThread(Main_Camera_Preview_Activity.this, 0);
                }
                else if(arg0 == 2){
                    changePageOnUiThread(Main_Camera_Preview_Activity.this, 1);
                }

                else if(arg0 == 4) {

                    changePageOnUiThread(Main_Camera_Preview_Activity.this, 2);
                }

                else if(arg0 == 6) {

                    changePageOnUiThread(Main_Camera_Preview_Activity.this, 3);
                }
                else if(arg0 == 8) {
                    changePageOnUiThread(Main_Camera_Preview_Activity.this, 4);
                }
                else if(arg0 == 10) {
                    changePageOnUiThread(Main_Camera_Preview_Activity.this, 5);
                }
                else if(arg0 == 12) {
                    changePageOnUiThread(Main_Camera_Preview_Activity.this, 6);
                }
                else if(arg0 == 14) {
                    changePageOnUiThread(Main_Camera_Preview_Activity.this, 7);
                }
            }
        });
        // THE ADAPTER IS BUILT WITH 15, WHICH LINES UP WITH PAGE 14 AS THE LAST ONE HANDLED ABOVE.
        // A NEW ADAPTER IS SET ON EVERY onStart THAT PASSES THE "editing" CHECK.
        pagerAdapter = new HomeTabsAdapter(getSupportFragmentManager(),15);
        cameraPager.setAdapter(pagerAdapter);
        // true ASKS THE PAGER TO DRAW PAGES IN REVERSE ORDER FOR THE ZOOM TRANSFORM.
        cameraPager.setPageTransformer(true, new PageTransitionListener(PageTransitionListener.PageTransition.ZOOM));
        cameraPager.setPagingEnabled(false);

    }

    /**
     * LOOKS UP THE EIGHT LABELS AGAIN ON EACH CALL AND HANDS THEM TO applyTextColors IN ORDER ONE
     * TO EIGHT. THE SAVE CALLBACKS PASS THE SAME EIGHT VIEWS IN OTHER ORDERS; ONLY THE ARGUMENT
     * ORDER DIFFERS BETWEEN THESE CALLS.
     */
    public final void initTextLabels(){
        imageTextOne = (TextView) findViewById(R.id.image_text_one);
        imageTextTwo = (TextView) findViewById(R.id.image_text_two);
        imageTextThree = (TextView) findViewById(R.id.image_text_three);
        imageTextFour = (TextView) findViewById(R.id.image_text_four);
        imageTextFive= (TextView) findViewById(R.id.image_text_five);
        imageTextSix= (TextView) findViewById(R.id.image_text_six);
        imageTextSeven= (TextView) findViewById(R.id.image_text_seven);
        imageTextEight= (TextView) findViewById(R.id.image_text_eight);

        labelUpdater.applyTextColors(imageTextOne, imageTextTwo, imageTextThree, imageTextFour,
                                imageTextFive, imageTextSix, imageTextSeven, imageTextEight);

    }

    /**
     * CREATES THE THREE HELPERS, RESETS THE IMAGE SETTINGS AND PASSES THE CAMERA, EDIT AND RBS
     * DIRECTORIES TO deleteRecursively. ONE CATCH COVERS ALL OF IT, SO A FAILURE PART WAY SKIPS
     * EVERY LATER STEP. IT RUNS FROM onCreate OR THE PERMISSION CALLBACK, AND AGAIN FROM THE EXIT
     * DIALOG'S YES BUTTON, WHICH REPLACES THE HELPERS WITH NEW ONES.
     */
    public final void setupCameraFiles(){
        try {

            cameraHelper = new ImageSettingPrefs(this);
            cameraHelper.clearAll();

            mediaHelper = new CameraReleaser();

            fileHelper  = new ImageFileManager();
            File cameraDir = fileHelper.getCameraAppDir();
            fileHelper.deleteRecursively(cameraDir);
            File editDir = fileHelper.getEditImagesDir();
            fileHelper.deleteRecursively(editDir);
            File rbsDir = fileHelper.getRbsDir();
            fileHelper.deleteRecursively(rbsDir);
        }
        catch(Exception e){

        }
    }

    /**
     * add(i, null) FOR i = 0 TO 7 INSERTS EIGHT NULL SLOTS AT THE FRONT; ON AN EMPTY LIST THIS
     * GIVES SIZE 8 WITH EVERY SLOT NULL. EACH INDEX IS AT MOST THE CURRENT SIZE BECAUSE EACH add
     * RAISES THE SIZE BY ONE. SINCE imageFiles IS STATIC, ENTRIES ALREADY THERE ARE KEPT AND
     * SHIFTED TO INDEX 8 AND UP.
     */
    public final void initPlaceholderList(){
        imageFiles.add(0, null);
        imageFiles.add(1, null);
        imageFiles.add(2, null);
        imageFiles.add(3, null);
        imageFiles.add(4, null);
        imageFiles.add(5, null);
        imageFiles.add(6, null);
        imageFiles.add(7, null);

    }

    public final void showExitDialog(){ // SHOW ALERT BOX BEFORE CLOSING
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        screenSizeHelper = new ScreenMetrics(this);
        double size = screenSizeHelper.getScreenDiagonal(this);
        // DIAGONALS ABOVE 6.5 GET exit_from_sps_LARGE FROM EITHER OF THE FIRST TWO BRANCHES; 6.5
        // OR LESS GETS exit_from_sps.
        if(size > 6.5 && size < 9){
            exitDialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        }
        else if(size >= 9){
            exitDialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        }
        else{
            exitDialogView = inflater.inflate(R.layout.exit_from_sps, null);
        }

        builder.setView(exitDialogView);
        exitDialog = builder.create();
        // TOUCHING OUTSIDE CLOSES THE DIALOG LIKE "no", LEAVING discardConfirmed AS IT WAS.
        exitDialog.setCanceledOnTouchOutside(true);
        // THE ANIMATION STYLE IS SET AFTER create AND BEFORE show SO IT APPLIES WHEN THE DIALOG
        // APPEARS.
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // THE FONT IS LOADED FROM THE APP'S ASSETS BY FILE NAME ON EVERY CALL AND IS APPLIED, IN
        // BOLD, ONLY TO THE TITLE. createFromAsset THROWS IF THE FILE IS MISSING, AND WHEN THIS
        // METHOD IS CALLED FROM onBackPressed THAT CATCH ABSORBS IT.
        Typeface type = Typeface.createFromAsset(this.getAssets(),"QTDoghausLight Regular.ttf");

        TextView discard = (TextView) exitDialogView.findViewById(R.id.exit_text);
        discard.setText(getResources().getString(R.string.discard_sps));
        TextView yes = (TextView) exitDialogView.findViewById(R.id.yes_txt);
        TextView no = (TextView) exitDialogView.findViewById(R.id.no_txt);
        TextView title = (TextView) exitDialogView.findViewById(R.id.title);
        title.setTypeface(type, Typeface.BOLD);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // THE ORDER MATTERS: SETUP RUNS AND THE FLAG IS SET BEFORE onBackPressed IS
                // CALLED, SO THAT CALL TAKES ITS CONFIRMED BRANCH AND LEAVES INSTEAD OF OPENING
                // THE DIALOG AGAIN.
                exitDialog.dismiss();

                setupCameraFiles();
                discardConfirmed = "true";
                onBackPressed();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    @Override
    public void onEighthPhotoSaved(File file, final byte[] data) {
        PopupHelper.showPopup(file, "");
        // THE FILE FIELD MUST BE SET BEFORE execute, BECAUSE EighthPhotoSaveTask READS
        // eighthPhotoFile ON ITS BACKGROUND THREAD INSTEAD OF TAKING IT AS AN ARGUMENT.
        eighthPhotoFile = file;
        new EighthPhotoSaveTask().execute(data);

        // STOP THE PREVIEW, DETACH THE PREVIEW CALLBACK, THEN RELEASE; AFTER release THE CAMERA
        // MUST NOT BE USED, AND NULLING THE STATIC FIELD MAKES LATER READS OF
        // CameraFragment3.camera SEE NULL. THE BYTES ARE ALREADY HELD BY THE TASK, SO RELEASING
        // THE CAMERA DOES NOT AFFECT THE WRITE.
        CameraFragment3.camera.stopPreview();
        CameraFragment3.camera.setPreviewCallback(null);
        CameraFragment3.camera.release();
        CameraFragment3.camera = null;
        labelUpdater.applyTextColors(imageTextThree, imageTextTwo, imageTextOne, imageTextFour,
                imageTextFive, imageTextSix, imageTextSeven, imageTextEight);
        // AFTER THIS CAPTURE BOTH NAVIGATION BUTTONS ARE SHOWN.
        nextLayout.setVisibility(View.VISIBLE);
        previousLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPhotoSaved(File file, final byte[] data) {
        PopupHelper.showPopup(file, "");
        // SAME STEPS AS onEighthPhotoSaved, HERE FOR CameraFragment4 AND seventhPhotoFile; THE
        // FIELD IS SET FIRST FOR THE SAME REASON.
        seventhPhotoFile = file;
        new SeventhPhotoSaveTask().execute(data);
        CameraFragment4.camera.stopPreview();
        CameraFragment4.camera.setPreviewCallback(null);
        CameraFragment4.camera.release();
        CameraFragment4.camera = null;
        // THIS CALL PASSES THE LABELS STARTING WITH imageTextSeven.
        labelUpdater.applyTextColors(imageTextSeven, imageTextSix, imageTextFive, imageTextFour,
                imageTextThree, imageTextTwo, imageTextOne, imageTextEight);
        nextLayout.setVisibility(View.VISIBLE);
        previousLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPictureSaved(File file, final byte[] data) {
        PopupHelper.showPopup(file, "");
        // SAME STEPS FOR CameraFragment8 AND sixthPhotoFile.
        sixthPhotoFile = file;
        new SixthPhotoSaveTask().execute(data);
        CameraFragment8.camera.stopPreview();
        CameraFragment8.camera.setPreviewCallback(null);
        CameraFragment8.camera.release();
        CameraFragment8.camera = null;
        labelUpdater.applyTextColors(imageTextEight, imageTextSix, imageTextFive, imageTextFour,
                imageTextThree, imageTextTwo, imageTextOne, imageTextSeven);
        // THIS IS THE ONLY CALLBACK THAT HIDES THE NEXT BUTTON. IT RELEASES
        // CameraFragment8'S CAMERA.
        nextLayout.setVisibility(View.INVISIBLE);
        previousLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPictureSaved2(File file, final byte[] data) {
        PopupHelper.showPopup(file, "");
        // SAME STEPS FOR CameraFragment2 AND fifthPhotoFile; ITS LABEL ORDER MATCHES THE ONE IN
        // onPictureSaved.
        fifthPhotoFile = file;
        new FifthPhotoSaveTask().execute(data);
        CameraFragment2.camera.stopPreview();
        CameraFragment2.camera.setPreviewCallback(null);
        CameraFragment2.camera.release();
        CameraFragment2.camera = null;
        labelUpdater.applyTextColors(imageTextEight, imageTextSix, imageTextFive, imageTextFour,
                imageTextThree, imageTextTwo, imageTextOne, imageTextSeven);
        nextLayout.setVisibility(View.VISIBLE);
        previousLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void savePicture2(File file, final byte[] data) {
        PopupHelper.showPopup(file, "");
        // THE UNNUMBERED CameraFragment GOES WITH fourthPhotoFile HERE.
        fourthPhotoFile = file;
        new FourthPhotoSaveTask().execute(data);
        CameraFragment.camera.stopPreview();
        CameraFragment.camera.setPreviewCallback(null);
        CameraFragment.camera.release();
        CameraFragment.camera = null;
        labelUpdater.applyTextColors(imageTextFour, imageTextThree, imageTextTwo, imageTextOne,
                imageTextFive, imageTextSix, imageTextSeven, imageTextEight);
        nextLayout.setVisibility(View.VISIBLE);
        previousLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void savePicture(File file, final byte[] data) {
        PopupHelper.showPopup(file, "");
        // SAME STEPS FOR CameraFragment6 AND thirdPhotoFile.
        thirdPhotoFile = file;
        new ThirdPhotoSaveTask().execute(data);
        CameraFragment6.camera.stopPreview();
        CameraFragment6.camera.setPreviewCallback(null);
        CameraFragment6.camera.release();
        CameraFragment6.camera = null;
        labelUpdater.applyTextColors(imageTextSix, imageTextFive, imageTextFour, imageTextThree,
                imageTextTwo, imageTextOne, imageTextSeven, imageTextEight);
        nextLayout.setVisibility(View.VISIBLE);
        previousLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPictureSaved3(File file, final byte[] data) {
        PopupHelper.showPopup(file, "");
        // SAME STEPS FOR CameraFragment7 AND secondPhotoFile.
        secondPhotoFile = file;
        new SecondPhotoSaveTask().execute(data);
        CameraFragment7.camera.stopPreview();
        CameraFragment7.camera.setPreviewCallback(null);
        CameraFragment7.camera.release();
        CameraFragment7.camera = null;

        labelUpdater.applyTextColors(imageTextFive, imageTextFour, imageTextThree, imageTextTwo,
                imageTextOne, imageTextSix, imageTextSeven, imageTextEight);
        nextLayout.setVisibility(View.VISIBLE);
        previousLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageSaved(File file, final byte[] data) {

        // THE ONLY SAVE CALLBACK THAT SKIPS PopupHelper.showPopup; OTHERWISE IT FOLLOWS THE SAME
        // STEPS FOR CameraFragment5 AND firstPhotoFile.
        firstPhotoFile = file;
        new FirstPhotoSaveTask().execute(data);
        CameraFragment5.camera.stopPreview();
        CameraFragment5.camera.setPreviewCallback(null);
        CameraFragment5.camera.release();
        CameraFragment5.camera = null;
        labelUpdater.applyTextColors(imageTextTwo, imageTextOne, imageTextThree, imageTextFour,
                imageTextFive, imageTextSix, imageTextSeven, imageTextEight);
        nextLayout.setVisibility(View.VISIBLE);
        previousLayout.setVisibility(View.VISIBLE);
    }

    /**
     * WRITES THE RAW BYTES UNCHANGED, WITH NO RE-ENCODING OR ROTATION, TO firstPhotoFile ON A
     * BACKGROUND THREAD, THEN POSTS A ThumbnailLoaderTask BUILT FROM THIS TASK TO THE UI THREAD.
     * TASKS STARTED WITH execute SHARE ONE SERIAL EXECUTOR, SO TWO QUICK CAPTURES ARE WRITTEN ONE
     * AFTER THE OTHER.
     */
    public class FirstPhotoSaveTask extends AsyncTask<byte[], String, String>{

        /**
         * A PUBLIC HANDLE ON THE ENCLOSING ACTIVITY, THE SAME OBJECT AS THE TASK'S IMPLICIT OUTER
         * REFERENCE.
         */
        public final Main_Camera_Preview_Activity activity = Main_Camera_Preview_Activity.this;

        @Override
        public String doInBackground(byte[]... jpeg) {
            FileOutputStream fos;
            // ONLY THE FIRST ARRAY PASSED TO execute IS WRITTEN; execute WITH NO ARGUMENTS WOULD
            // THROW HERE.
            byte[] data = jpeg[0];
            try{
                fos = new FileOutputStream(firstPhotoFile);
                fos.write(data);
                fos.flush();
                fos.close();

                // THE POST SITS AFTER close INSIDE THE try, SO A FAILED OPEN OR WRITE ONLY PRINTS
                // A STACK TRACE AND NO LOADER RUNS; THE TASK'S RESULT IS ALWAYS NULL.
                runOnUiThread(new ThumbnailLoaderTask(this));

            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * SAME PATTERN AS FirstPhotoSaveTask: WRITES secondPhotoFile, THEN POSTS A ThumbnailTask.
     */
    public class SecondPhotoSaveTask extends AsyncTask<byte[], String, String>{

        public final Main_Camera_Preview_Activity mainActivity = Main_Camera_Preview_Activity.this;

        @Override
        public String doInBackground(byte[]... jpeg) {
            FileOutputStream fos;
            byte[] data = jpeg[0];
            try{
                fos = new FileOutputStream(secondPhotoFile);
                fos.write(data);
                fos.flush();
                fos.close();

                runOnUiThread(new ThumbnailTask(this));

            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * WRITES thirdPhotoFile, THEN POSTS A ScrollPhotoTask, IN THE SAME WAY.
     */
    public class ThirdPhotoSaveTask extends AsyncTask<byte[], String, String>{

        public final Main_Camera_Preview_Activity mainActivity = Main_Camera_Preview_Activity.this;

        @Override
        public String doInBackground(byte[]... jpeg) {
            FileOutputStream fos;
            byte[] data = jpeg[0];
            try{
                fos = new FileOutputStream(thirdPhotoFile);
                fos.write(data);
                fos.flush();
                fos.close();

                runOnUiThread(new ScrollPhotoTask(this));

            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * WRITES fourthPhotoFile, THEN POSTS A SecondThumbnailLoaderTask, IN THE SAME WAY.
     */
    public class FourthPhotoSaveTask extends AsyncTask<byte[], String, String>{

        public final Main_Camera_Preview_Activity activity = Main_Camera_Preview_Activity.this;

        @Override
        public String doInBackground(byte[]... jpeg) {
            FileOutputStream fos;
            byte[] data = jpeg[0];
            try{
                fos = new FileOutputStream(fourthPhotoFile);
                fos.write(data);
                fos.flush();
                fos.close();

                runOnUiThread(new SecondThumbnailLoaderTask(this));

            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * WRITES fifthPhotoFile, THEN POSTS A PreviewImageLoader, IN THE SAME WAY.
     */
    public class FifthPhotoSaveTask extends AsyncTask<byte[], String, String>{

        public final Main_Camera_Preview_Activity activity = Main_Camera_Preview_Activity.this;

        @Override
        public String doInBackground(byte[]... jpeg) {
            FileOutputStream fos;
            byte[] data = jpeg[0];
            try{
                fos = new FileOutputStream(fifthPhotoFile);
                fos.write(data);
                fos.flush();
                fos.close();

                runOnUiThread(new PreviewImageLoader(this));

            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * WRITES sixthPhotoFile, THEN POSTS A PreviewPhotoTask, IN THE SAME WAY.
     */
    public class SixthPhotoSaveTask extends AsyncTask<byte[], String, String>{

        public final Main_Camera_Preview_Activity mainActivity = Main_Camera_Preview_Activity.this;

        @Override
        public String doInBackground(byte[]... jpeg) {
            FileOutputStream fos;
            byte[] data = jpeg[0];
            try{
                fos = new FileOutputStream(sixthPhotoFile);
                fos.write(data);
                fos.flush();
                fos.close();

                runOnUiThread(new PreviewPhotoTask(this));

            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * WRITES seventhPhotoFile, THEN POSTS A LoadImageTask, IN THE SAME WAY.
     */
    public class SeventhPhotoSaveTask extends AsyncTask<byte[], String, String>{

        public final Main_Camera_Preview_Activity activity = Main_Camera_Preview_Activity.this;

        @Override
        public String doInBackground(byte[]... jpeg) {
            FileOutputStream fos;
            byte[] data = jpeg[0];
            try{
                fos = new FileOutputStream(seventhPhotoFile);
                fos.write(data);
                fos.flush();
                fos.close();

                runOnUiThread(new LoadImageTask(this));

            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * WRITES eighthPhotoFile, THEN POSTS A GalleryPhotoTask, IN THE SAME WAY.
     */
    public class EighthPhotoSaveTask extends AsyncTask<byte[], String, String>{

        public final Main_Camera_Preview_Activity mainActivity = Main_Camera_Preview_Activity.this;

        @Override
        public String doInBackground(byte[]... jpeg) {
            FileOutputStream fos;
            byte[] data = jpeg[0];
            try{
                // AS IN EVERY TASK HERE, THE FIELD IS READ WHEN THE BACKGROUND WORK RUNS, AND
                // OPENING IT TRUNCATES ANY EARLIER PHOTO IN THAT FILE.
                fos = new FileOutputStream(eighthPhotoFile);
                fos.write(data);
                fos.flush();
                fos.close();

                runOnUiThread(new GalleryPhotoTask(this));

            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }
            return null;
        }

    }

}
