/*
 * Camera page for the second photo: it shows a portrait SurfaceView preview, takes pictures
 * through shutter, raw and JPEG callbacks, can show a saved picture in place of the capture
 * controls, and redraws tag icons from preferences. The Camera is held in a static field that the
 * surface callbacks, onPause and startBackCamera open or release, so whichever ran last decides
 * whether a camera is open. onCreateView inflates a layout chosen by screen size, wires click
 * listeners that are each given this fragment, and posts an InitSurfaceTask to run one second
 * later. onResume then restores the tag icons each time the page returns.
 */
package app.camera.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.metrics.ScreenMetrics;
import app.camera.storage.ImageFileManager;
import app.sps.prefs.ImageSettingPrefs;
import app.tagnote.ContextFragment;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraFragment3 extends ContextFragment implements SurfaceHolder.Callback {
    public boolean capturePending = false;
    public ArrayList<File> pendingFiles = new ArrayList<>();
    /**
     * Each run reposts itself on handler 100 ms later, so once posted it repeats until removed
     * from the handler; it does no other work.
     */
    public final Runnable pollingRunnable = new Runnable() {
        public void run() {
            handler.postDelayed(pollingRunnable, 100L);
        }
    };
    /**
     * Static, so it is shared by every instance of this class; onPause, surfaceDestroyed and
     * startBackCamera release it and set it back to null.
     */
    public static Camera camera;
    public Camera.Parameters cameraParameters;
    /**
     * Static, and cleared to false whenever onCreateView builds a view.
     */
    public static boolean usingFrontCamera;
    /**
     * Callback shutterCallback for calling camera.takePicture(...)
     */
    public Camera.ShutterCallback shutterCallback;
    /**
     * Callback jpegCallback for calling camera.takePicture(...)
     */
    public Camera.PictureCallback jpegCallback;
    /**
     * Passed with shutterCallback and jpegCallback to takePicture in capturePhoto.
     */
    public Camera.PictureCallback rawCallback;

    public int pageIndex = 0;

    public LinearLayout captureLayout;

    public int previewWidth;

    public int previewHeight;

    public RelativeLayout flashIconLayout;
    public RelativeLayout frontCameraLayout;
    public File placeholderFile;
    public ImageView firstImage;
    public SurfaceView surfaceView;
    public LinearLayout hideCameraLayout;

    public LinearLayout helpPopup;
    public RelativeLayout  expandLayout;


    public fontview deleteIcon;
    public fontview flashIcon;
    public fontview okIcon;
    public fontview backIcon;
    public fontview rightIcon;
    public fontview questionIcon;
    public fontview expandIcon;

    public fontview tagsIcon;
    public SurfaceHolder surfaceHolder;

    public Handler handler;

    public View overlayView;

    public LayoutInflater layoutInflater;
    public FrameLayout imageLayout;
    public View currentTagView;

    /**
     * Static, and replaced by fresh lists on every restoreTagIcons call, so readers see only the
     * latest load.
     */
    public static ArrayList<String> tagList;
    public static ArrayList<String> noteList;
    /**
     * Pixel offsets stored as strings and parsed when icons are placed; index i pairs with index i
     * of yPositions.
     */
    public ArrayList<String> xPositions;
    public ArrayList<String> yPositions;

    public String secondTags;
    public String secondNotes;
    public String secondXCoordinates;
    public String secondYCoordinates;

    public Animation pulseAnimation;
    /**
     * 0 until restoreTagIcons has placed tags once, then 1; at 1 each later load removes the old
     * icons before adding new ones.
     */
    public int tagsLoaded = 0;
    public View rootView;
    public AlertDialog alertDialog;

    public SaveCallback saveListener;
    public ImageSettingPrefs tagPrefs;
    /**
     * Gets placeholderFile at positions 0 and 1 in onCreateView.
     */
    public ArrayList<File> imageFiles = new ArrayList<>();

    public ScreenMetrics screenHelper;

    public Bitmap currentBitmap;
    public ImageFileManager thumbnailSaver;
    public ImageFileManager fileSaver;
    public LinearLayout deleteRightLayout;
    public ProgressBar cameraProgress;
    public PackageManager packageManager;
    public SharedPreferences.Editor preferencesEditor;
    public SharedPreferences preferences;
    public File savedImageFile;
    public int tickCount = 0;

    public CameraFragment3() {
        new ArrayList<>();
    }

    /**
     * Rebinds the preview to surfaceHolder and restarts it. On success it hides the loading
     * spinner; on any failure, including a null camera, the exception is swallowed and the spinner
     * stays visible.
     */
    public void restartPreview() {
        // Without a surface there is nothing to draw on, so the camera is left untouched.
        if (surfaceHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // start preview with new settings
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // Reached only if startPreview did not throw, so the spinner goes away only once a
            // preview is running.
            cameraProgress.setVisibility(View.INVISIBLE);


        } catch (Exception e) {

        }
    }

    /**
     * Opens the default camera when the preview surface appears and turns its output 90 degrees to
     * match the portrait orientation set in onCreateView. If open fails, the error is printed and
     * the camera field is left unchanged.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);

        } catch (RuntimeException e) {
            System.err.println(e);
            return;
        }

        Camera.Parameters param;
        // The parameters are read and written back unchanged, so the camera runs with its defaults
        // here.
        param = camera.getParameters();

        camera.setParameters(param);

        try {
            // Binds the field surfaceHolder, not the holder argument, so the field must already be
            // set when this callback runs.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();

        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Any size or format change restarts the preview; the new width and height are not applied to
     * the camera parameters.
     */
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        restartPreview();
    }

    /**
     * Stops and frees the camera when the surface goes away; if onPause already released it,
     * camera is null and the resulting exception is swallowed.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        try {
            camera.stopPreview();
            camera.release();
            camera = null;
        } catch (Exception localException) {
        }
    }


    /**
     * Replaces the open camera with a back-facing one set up for stills. The scan keeps the last
     * back-facing id and falls back to id 0 when none reports back-facing. Any RuntimeException,
     * such as a failed open, ends the method silently and may leave camera null.
     */
    public final void startBackCamera() {

        try {
            if (camera != null) {
                camera.stopPreview();
                // Clearing the preview callback before release stops frames from being delivered
                // to it.
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }

            int cameraId = 0;

            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                }
            }
            camera = Camera.open(cameraId);

            Camera.Parameters cameraParameters = camera.getParameters();

            cameraParameters.setPictureFormat(ImageFormat.JPEG);
            // 90 on the API's 1 to 100 JPEG quality scale.
            cameraParameters.setJpegQuality(90);
            List supportedSizes = cameraParameters.getSupportedPictureSizes();
            if (supportedSizes.size() > 0) {
                Size sz, largestSize;
                largestSize = (Size) supportedSizes.get(0);
                // Keeps the widest size; the strict comparison keeps the first of equal widths.
                // Example: 640x480, 1920x1080, 1920x1440 gives 1920x1080.
                for (int i = 0; i < supportedSizes.size(); i++) {
                    sz = (Size) supportedSizes.get(i);
                    if (sz.width > largestSize.width) {
                        largestSize = (Size) supportedSizes.get(i);
                    }
                }
                if (largestSize != null) {
                    cameraParameters.setPictureSize(largestSize.width, largestSize.height);

                    // Takes whichever focus mode the device lists first, not a particular mode.
                    List<String> focusModes = cameraParameters.getSupportedFocusModes();

                    if (focusModes.size() > 0) {
                        cameraParameters.setFocusMode(focusModes.get(0));
                    }
                }
            }
            camera.setParameters(cameraParameters);
            camera.setDisplayOrientation(90);
            // restartPreview binds the new camera to the surface and starts its preview.
            restartPreview();

        } catch (final RuntimeException e) {
            return;
        }

    }

    /**
     * Shoots with the static camera, which must be open; a null camera throws NullPointerException
     * here. Up to API 22 the picture is taken at once with the three callbacks.
     */
    public void capturePhoto() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            camera.takePicture(shutterCallback, rawCallback, jpegCallback);
        } else {
            // newer devices focus first and take the picture in the callback
            camera.autoFocus(new AutoFocusTakePictureCallback(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Redraws the saved tag icons every time the page comes back; any failure there is swallowed
     * so resuming still completes.
     */
    @Override
    public void onResume() {

        super.onResume();

        try {

            restoreTagIcons(rootView);


        } catch (Exception e) {

        }
    }

    /**
     * Frees the camera before super.onPause, so it is released whenever the page is paused; the
     * null check makes a second pause skip the release.
     */
    @Override
    public void onPause() {



        try {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        } catch (Exception localException) {
        }
        super.onPause();

    }

    /**
     * Stores the host activity and its application context in inherited fields, then casts the
     * host to SaveCallback and ActivityCallback. If either cast fails, attach fails with a
     * ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        appContext = hostActivity.getApplicationContext();

        try {
            saveListener = (SaveCallback) activity;
            ActivityCallback sportsListener = (ActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement LogoutUser");
        }

    }

    /**
     * Rebuilds the tag icons over the picture from four comma-separated preference strings. An
     * empty Secondtags means there are no tags, so any icons still shown are removed. Otherwise
     * each x,y pair becomes one icon placed by left and top margins; clicks go to
     * TagPopupListener, and each icon's view tag is its index into the lists.
     */
    public final void restoreTagIcons(View rootView) {

        imageLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);
        // Fresh lists on each call, so entries never pile up across reloads.
        tagList = new ArrayList<String>();

        noteList = new ArrayList<String>();

        xPositions = new ArrayList<String>();
        yPositions = new ArrayList<String>();


        tagPrefs = new ImageSettingPrefs(getActivity());

        if (tagPrefs.prefs.getString("Secondtags", "").equals("")) {
            try {

                if ((imageLayout.getChildCount()) > 0) {

                    imageLayout.removeAllViews();

                }
            } catch (Exception e) {

            }

        } else {
            secondTags = tagPrefs.prefs.getString("Secondtags", "");
            secondNotes = tagPrefs.prefs.getString("Secondnotes", "");
            secondXCoordinates = tagPrefs.prefs.getString("second_x_cordinates", "");
            secondYCoordinates = tagPrefs.prefs.getString("second_y_cordinates", "");


            // Limit -1 keeps trailing empty entries, so a blank last tag still counts: "a,b,"
            // gives three tags.
            String[] elements = secondTags.split(",", -1);
            for (int i = 0; i < elements.length; i++) {

                tagList.add(elements[i]);
            }

            String[] notes = secondNotes.split(",", -1);

            for (int i = 0; i < notes.length; i++) {

                noteList.add(notes[i]);
            }


            // Without a limit, trailing empty strings are dropped: "120,40," gives two x values.
            String[] x_cordinates = secondXCoordinates.split(",");


            for (int i = 0; i < x_cordinates.length; i++) {

                xPositions.add(x_cordinates[i]);

            }
            String[] y_cordinates = secondYCoordinates.split(",");


            for (int i = 0; i < y_cordinates.length; i++) {

                yPositions.add(y_cordinates[i]);
            }

            try {

                int count = imageLayout.getChildCount();
                int positionCount = xPositions.size();

                // The first load adds icons on top of what the layout already holds; from the
                // second load on, the old icons are cleared before redrawing.
                if (tagsLoaded == 1) {

                    imageLayout.removeAllViews();

                }
                tagsLoaded = 1;


                // Icons are counted by xPositions. A shorter y list or a value that is not an
                // integer throws, and the catch ends the loop, keeping the icons already added.
                for (int i = 0; i < xPositions.size(); i++) {

                    layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    currentTagView = layoutInflater.inflate(R.layout.tag_icon_layout, null);
                    fontview tagicon = (fontview) currentTagView.findViewById(R.id.tag_note_icon);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);

                    // Example: x "120" and y "300" place the icon 120 px from the left and 300 px
                    // from the top of image_layout.
                    final int dotX = Integer.parseInt(xPositions.get(i));

                    final int dotY = Integer.parseInt(yPositions.get(i));
                    layoutParams.topMargin = dotY;
                    layoutParams.leftMargin = dotX;
                    currentTagView.setLayoutParams(layoutParams);
                    currentTagView.setTag(Integer.valueOf(i));
                    imageLayout.addView(currentTagView,layoutParams);
                    currentTagView.setOnClickListener(new TagPopupListener(this));


                }

            } catch (Exception e) {

            }

        }

    }

    /**
     * Builds the page: it picks a layout by screen diagonal, finds and resets its views, attaches
     * listeners that are each given this fragment, and posts InitSurfaceTask to run one second
     * later.
     */
    public View onCreateView(LayoutInflater paramLayoutInflater,
                             ViewGroup paramViewGroup, Bundle paramBundle) {


        Activity localActivity = getActivity();

            screenHelper = new ScreenMetrics(localActivity);
            double screenSizeInches = ScreenMetrics.getScreenDiagonal(localActivity);

        // A diagonal in [6.5, 9) uses the large layout, 9 or more the extra-large one, anything
        // else the default. For example, 7.0 gives camera_layout_large, 10.1 camera_layout_xlarge
        // and 5.5 camera_layout. Every branch locks portrait, which matches the 90-degree display
        // orientation.
        if (screenSizeInches >= 6.5 && screenSizeInches < 9) {
            localActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.rootView = paramLayoutInflater.inflate(R.layout.camera_layout_large, null);
        } else {
            localActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (screenSizeInches >= 9) {

                this.rootView = paramLayoutInflater.inflate(R.layout.camera_layout_xlarge, null);
            } else {
                this.rootView = paramLayoutInflater.inflate(R.layout.camera_layout, null);

            }
        }

        this.pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);

        deleteRightLayout = (LinearLayout) rootView.findViewById(R.id.delete_right_layout);
        deleteRightLayout.setVisibility(View.GONE);
        usingFrontCamera = false;
        cameraProgress = (ProgressBar) rootView.findViewById(R.id.camera_progress);
        // The spinner stays until restartPreview manages to start a preview.
        cameraProgress.setVisibility(View.VISIBLE);
        LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();
        hideCameraLayout = (LinearLayout) rootView.findViewById(R.id.hideCamera);
        expandLayout = (RelativeLayout) rootView.findViewById(R.id.expand_layout);
        expandLayout.setVisibility(View.GONE);
        helpPopup = (LinearLayout) rootView.findViewById(R.id.spps_help_popup);
        helpPopup.setVisibility(View.GONE);
        surfaceView = (SurfaceView) rootView.findViewById(R.id.surfaceView);
        captureLayout = (LinearLayout) rootView.findViewById(R.id.capture);
        firstImage = (ImageView) rootView.findViewById(R.id.image_first);
        firstImage.setVisibility(View.GONE);

        // Inserting at 0 and then 1 puts placeholderFile in both slots and shifts any earlier
        // entries to the right.
        imageFiles.add(0, placeholderFile);
        imageFiles.add(1, placeholderFile);

        thumbnailSaver = new ImageFileManager();

        deleteIcon = (fontview) rootView.findViewById(R.id.delete_icon);
        flashIcon = (fontview) rootView.findViewById(R.id.flash_icon);
        okIcon = (fontview) rootView.findViewById(R.id.ok_icon);
        rightIcon = (fontview) rootView.findViewById(R.id.right_icon);
        questionIcon = (fontview) rootView.findViewById(R.id.question_icon);
        tagsIcon = (fontview) rootView.findViewById(R.id.tags_icon);
        expandIcon = (fontview) rootView.findViewById(R.id.expand_icon);

        rightIcon.setOnClickListener(new ExitDialogListener(this));
        questionIcon.setOnClickListener(new ToggleLayoutClickListener2(this));

        expandIcon.setOnClickListener(new ZoomPhotoListener(this));

        tagsIcon.setOnClickListener(new OpenTagEditorListener(this));

        frontCameraLayout = (RelativeLayout) rootView.findViewById(R.id.front_camera_layout);
        flashIconLayout = (RelativeLayout) rootView.findViewById(R.id.flash_icon_layout);

        frontCameraLayout.setOnClickListener(new CameraSwitchListener(this));

        deleteIcon.setOnClickListener(new SecondPhotoResetListener(this, this.rootView));

        okIcon.setOnClickListener(new EditImageOpenListener(this));

        flashIcon.setOnClickListener(new FlashToggleListener(this));

        backIcon = (fontview) this.rootView.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new BackReleaseListener2(this));

        Handler localHandler = new Handler();
        Runnable localRunnable = new InitSurfaceTask(this);
        // The Handler is made on the thread running onCreateView, so InitSurfaceTask runs there
        // one second after the view is built.
        localHandler.postDelayed(localRunnable, 1000L);

        @SuppressLint("WrongViewCast") LinearLayout menuLayout = (LinearLayout) this.rootView.findViewById(R.id.menu_layout);



        return this.rootView;
    }

    /**
     * Marker interface the host activity must implement; onAttach checks for it with a cast.
     */
    public static interface ActivityCallback {
    }

    /**
     * Save hook of the host activity, kept as saveListener in onAttach.
     */
    public static interface SaveCallback {
        void onEighthPhotoSaved(File file, byte[] data);
    }

    public void onDetach() {
        super.onDetach();
    }

    /**
     * Shows the saved Second picture when the page is set up again, as the other camera pages do
     * for theirs. A missing picture leaves the camera controls as they are.
     */
    public final void showCapturedImagesByUrls() {
        try {
            fileSaver = new ImageFileManager();
            savedImageFile = fileSaver.loadJpgFiles("/Pictures/MyCameraApp/Second");
            // Only an existing file switches the page to the saved picture; a null result from
            // loadJpgFiles or any other failure is swallowed by the catch.
            if (savedImageFile.exists()) {
                hideCameraLayout.setVisibility(View.VISIBLE);
                firstImage.setVisibility(View.VISIBLE);
                showCapturedImage(firstImage, savedImageFile);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Decodes the file as ARGB_8888 through PopupHelper, keeps the bitmap in currentBitmap and
     * shows it stretched to fill the ImageView. It then switches the controls to review mode:
     * delete and expand appear, while capture, camera switch and flash are hidden. A file that
     * does not exist changes nothing.
     */
    public final void showCapturedImage(ImageView localPhotoView, File fileName) {

        if (fileName.exists()) {

            Bitmap localBitmap;

            // Load image from path:
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            localBitmap = PopupHelper.decodeBitmap(fileName, "", localOptions);
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            currentBitmap = localBitmap;
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);

            localPhotoView.setScaleType(ImageView.ScaleType.FIT_XY);
            localPhotoView.setImageBitmap(localBitmap);
            deleteRightLayout.setVisibility(View.VISIBLE);

            expandLayout.setVisibility(View.VISIBLE);
            frontCameraLayout.setVisibility(View.GONE);
            captureLayout.setVisibility(View.GONE);
            flashIconLayout.setVisibility(View.GONE);
            deleteRightLayout.setVisibility(View.VISIBLE);



        }
    }


}
