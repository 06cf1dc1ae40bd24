/*
 * Camera screen fragment for the fourth image. It shows a rear-camera preview on a SurfaceView,
 * wires the icon click listeners, and redraws saved tag icons on the image layout from the
 * "Fourth" preference keys. onCreateView inflates a layout chosen by screen diagonal and posts
 * CameraInitRunnable2 one second later. openCamera opens the back-facing camera, sets JPEG size
 * and focus, and calls startPreview, which hides the progress bar once the preview runs. The
 * camera lives in a static field shared by every instance and is released in onPause and
 * surfaceDestroyed.
 */
package app.camera.ui;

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
import app.sps.prefs.ImageSettingPrefs;
import app.camera.storage.ImageFileManager;
import app.tagnote.ContextFragment;
import app.helper.PopupHelper;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraFragment7 extends ContextFragment implements SurfaceHolder.Callback {

    public File tempFile;
    public View rootView;
    public fontview deleteIcon;
    public fontview flashIcon;
    public fontview okIcon;
    public fontview rightIcon;
    public fontview questionIcon;
    public fontview tagsIcon;
    public fontview expandIcon;
    public fontview backIcon;
    public ImageView firstImageView;
    public SurfaceView surfaceView;

    /**
     * Static, so all instances share one device. openCamera, onPause and surfaceDestroyed release
     * it and set it to null, and later calls must check for null.
     */
    public static Camera camera;
    /**
     * The three callbacks below are passed as they are to Camera.takePicture by takePicture.
     */
    public Camera.PictureCallback jpegCallback;
    public Camera.ShutterCallback shutterCallback;
    public Camera.PictureCallback rawCallback;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public ImageSettingPrefs prefHelper;
    public AlertDialog dialog;
    public View dialogView;
    public String tagsPref;
    public String notesPref;
    public String xCoordinatesPref;
    public String yCoordinatesPref;
    public ImageFileManager photoStorage;


    public Animation pulseAnimation;
    public RelativeLayout frontCameraLayout;
    public RelativeLayout flashIconLayout;
    public LinearLayout captureButton;
    public RelativeLayout expandLayout;
    public LinearLayout deleteRightLayout;
    public LinearLayout helpPopupLayout;
    public LinearLayout hideCameraLayout;
    public FrameLayout imageLayout;
    public Bitmap currentBitmap;
    public ImageFileManager imageLoader;
    public PackageManager packageManager;
    public Camera.Parameters cameraParameters;
    public SurfaceHolder surfaceHolder;
    public ProgressBar progressBar;
    public ScreenMetrics screenHelper;

    public static boolean isSimulated;
    public View mainView;
    /**
     * onCreateView fills indices 0 to 3 with tempFile, so the list holds four entries before any
     * capture adds more.
     */
    public ArrayList<File> imageFiles = PopupHelper.newArrayList();
    public LayoutInflater layoutInflater;
    public File imageFile;
    /**
     * Stays 0 until loadTags first finds saved tags, then becomes 1. At 1, the next load removes
     * the old icons before adding new ones.
     */
    public int tagsLoaded = 0;
    /**
     * tagList and noteList are static and rebuilt on every loadTags; entry k in the coordinate
     * lists places tag icon k.
     */
    public static ArrayList<String> tagList;
    public static ArrayList<String> noteList;
    public ArrayList<String> xCoordinates;
    public ArrayList<String> yCoordinates;

    public boolean flashOn = false;
    public int previewHeight;
    public int previewWidth;
    public ArrayList<File> capturedFiles = new ArrayList<File>();
    public Handler handler;

    /**
     * Reposts itself on handler every 100 ms and does nothing else, so once posted it keeps
     * running until removed from the handler's queue.
     */
    public final Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            handler.postDelayed(refreshRunnable, 100);
        }
    };

    /**
     * Set from the host activity in onAttach; the cast there fails unless the host implements
     * PictureSaveListener.
     */
    public PictureSaveListener listener;
    public int refreshCount = 0;
    public View tagIconView;

    /**
     * Declares no methods; onAttach only requires that the host can be cast to it.
     */
    public interface HostActivityCallback {

    }

    public interface PictureSaveListener {
        void onPictureSaved3(File path, byte[] bytes);

    }

    /**
     * Stops the preview and clears the preview callback before release, then nulls the static
     * field so other code sees no camera. Errors are ignored so super.onPause always runs.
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
        } catch (Exception ignored) {
        }

        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Redraws tag icons from preferences on every resume; any exception, such as a null
            // mainView, is ignored.
            loadTags(mainView);

        } catch (Exception e) {

        }
    }

    @Override
    public void onAttach(Activity host) {
        super.onAttach(host);
        hostActivity = host;
        appContext = host.getApplicationContext();
        try {
            // The host must implement both PictureSaveListener and HostActivityCallback. Otherwise
            // a new ClassCastException is thrown, built from the host's string.
            this.listener = (PictureSaveListener) host;
            HostActivityCallback HostActivityCallback = (HostActivityCallback) host;
        } catch (ClassCastException e) {
            throw new ClassCastException(host.toString()
                    + " must implement LogoutUser");
        }
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    /**
     * Rebuilds the four tag lists and the icons in imageLayout from preferences. Only a non-empty
     * "Fourthtags" value triggers parsing; otherwise any existing icons are removed.
     */
    public final void loadTags(View rootView) {

        imageLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);

        tagList = new ArrayList<>();
        noteList = new ArrayList<>();
        xCoordinates = new ArrayList<>();
        yCoordinates = new ArrayList<>();

        prefHelper = new ImageSettingPrefs(getActivity());
        if (!prefHelper.prefs.getString("Fourthtags", "")
                .equals("")) {
            tagsPref = prefHelper.prefs.getString("Fourthtags", "");
            notesPref = prefHelper.prefs.getString("Fourthnotes", "");
            xCoordinatesPref = prefHelper.prefs.getString("fourth_x_cordinates", "");
            yCoordinatesPref = prefHelper.prefs.getString("fourth_y_cordinates", "");

            // The tags and notes keep trailing empty strings, so "a,b," yields ["a", "b", ""]. An
            // empty notes string yields a single empty entry.
            String[] splitedData = tagsPref.split(",", -1);
            for (int i = 0; i < splitedData.length; i++) {
                tagList.add(splitedData[i]);
            }

            String[] splitedData2 = notesPref.split(",", -1);
            for (int i = 0; i < splitedData2.length; i++) {
                noteList.add(splitedData2[i]);
            }

            // Coordinates use the default split, which drops trailing empty strings. "10,20,"
            // yields two entries here, while the same text as tags yields three.
            String[] splitedData3 = xCoordinatesPref.split(",");
            for (int i = 0; i < splitedData3.length; i++) {
                xCoordinates.add(splitedData3[i]);
            }

            String[] splitedData4 = yCoordinatesPref.split(",");
            for (int i = 0; i < splitedData4.length; i++) {
                yCoordinates.add(splitedData4[i]);
            }

            try {
                imageLayout.getChildCount();
                int imagecount = xCoordinates.size();

                // Tag icons from an earlier load are replaced, not stacked
                if (tagsLoaded == 1) {
                    // Guarded by tagsLoaded, so the first load adds to whatever the layout already
                    // holds.
                    imageLayout.removeAllViews();
                }

                tagsLoaded = 1;

                // One icon is added per x coordinate. A y list shorter than x, or a non-numeric
                // value, throws; the catch below ignores it and keeps the icons already added.
                for (int k = 0; k < xCoordinates.size(); k++) {

                    layoutInflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // A fresh view is inflated on each pass, so tagIconView ends up holding the
                    // last icon.
                    tagIconView = layoutInflater.inflate(R.layout.tag_icon_layout, null);

                    fontview tagnoteIcon = (fontview) tagIconView.findViewById(R.id.tag_note_icon);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    String coordinateString = xCoordinates.get(k);
                    int yCoordinate = Integer.parseInt(yCoordinates.get(k));
                    int xCoordinate = Integer.parseInt(coordinateString);
                    // Values are pixel margins from the layout's top-left corner; x "40" and y
                    // "120" give leftMargin 40 and topMargin 120.
                    layoutParams.topMargin = yCoordinate;
                    layoutParams.leftMargin = xCoordinate;
                    tagIconView.setLayoutParams(layoutParams);
                    // The tag holds index k into the parallel tag, note and coordinate lists.
                    tagIconView.setTag(Integer.valueOf(k));
                    imageLayout.addView(tagIconView, layoutParams);

                    tagIconView.setOnClickListener(new TagPopupClickListener(this));
                }
            } catch (Exception ignored) {
            }

        } else {
            try {
                int count = 0;
                // Removes icons only when the layout has children; a null layout throws and is
                // ignored.
                if (imageLayout.getChildCount() > count) {
                    imageLayout.removeAllViews();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the view, hides the review controls, shows the progress bar and attaches a listener
     * to each icon; the camera itself opens later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        final Activity activity = this.getActivity();

        screenHelper = new ScreenMetrics(activity);
        double screenInches = ScreenMetrics.getScreenDiagonal(activity);

        int layoutResId;
        // Below 6.5 inches the normal layout is used, from 6.5 up to 9.0 the large one, and 9.0 or
        // more the xlarge one; a 7.0-inch screen picks camera_layout_large. Every branch locks
        // portrait.
        if (screenInches < 6.5) {

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutResId = R.layout.camera_layout;
        } else if (screenInches < 9.0) {

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutResId = R.layout.camera_layout_large;
        } else {

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutResId = R.layout.camera_layout_xlarge;
        }

        this.mainView = inflater.inflate(layoutResId, null);
        this.pulseAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.pulse);
        this.deleteRightLayout = (LinearLayout) this.mainView.findViewById(R.id.delete_right_layout);
        this.deleteRightLayout.setVisibility(View.GONE);
        isSimulated = false;
        this.progressBar = (ProgressBar) this.mainView.findViewById(R.id.camera_progress);
        this.progressBar.setVisibility(View.VISIBLE);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        this.preferencesEditor = this.preferences.edit();
        LinearLayout bottomLayout = (LinearLayout) this.mainView.findViewById(R.id.bottom_layout);
        this.hideCameraLayout = (LinearLayout) this.mainView.findViewById(R.id.hideCamera);
        this.expandLayout = (RelativeLayout) this.mainView.findViewById(R.id.expand_layout);
        this.expandLayout.setVisibility(View.GONE);
        this.helpPopupLayout = (LinearLayout) this.mainView.findViewById(R.id.spps_help_popup);
        this.helpPopupLayout.setVisibility(View.GONE);
        this.surfaceView = (SurfaceView) this.mainView.findViewById(R.id.surfaceView);
        this.captureButton = (LinearLayout) this.mainView.findViewById(R.id.capture);
        this.firstImageView = (ImageView) this.mainView.findViewById(R.id.image_first);
        this.firstImageView.setVisibility(View.GONE);
        // Indices 0 to 3 are inserted in order; each add at index i works because the list already
        // has i entries.
        this.imageFiles.add(0, this.tempFile);
        this.imageFiles.add(1, this.tempFile);
        this.imageFiles.add(2, this.tempFile);
        this.imageFiles.add(3, this.tempFile);
        this.imageLoader = new ImageFileManager();
        this.deleteIcon = (fontview) mainView.findViewById(R.id.delete_icon);
        this.flashIcon = (fontview) mainView.findViewById(R.id.flash_icon);
        this.okIcon = (fontview) mainView.findViewById(R.id.ok_icon);
        this.rightIcon = (fontview) mainView.findViewById(R.id.right_icon);
        this.questionIcon = (fontview) mainView.findViewById(R.id.question_icon);
        this.tagsIcon = (fontview) mainView.findViewById(R.id.tags_icon);
        this.expandIcon = (fontview) mainView.findViewById(R.id.expand_icon);
        this.expandIcon.setOnClickListener(new ZoomImageClickListener(this));
        this.rightIcon.setOnClickListener(new SaveDialogClickListener2(this));
        this.questionIcon.setOnClickListener(new LayoutToggleListener(this));
        this.tagsIcon.setOnClickListener(new TagButtonListener(this));
        this.frontCameraLayout = (RelativeLayout) mainView.findViewById(R.id.front_camera_layout);
        this.flashIconLayout = (RelativeLayout) mainView.findViewById(R.id.flash_icon_layout);
        this.frontCameraLayout.setOnClickListener(new CameraSwitchClickListener(this));

        deleteIcon.setOnClickListener(new FourthClearListener(this, mainView));
        okIcon.setOnClickListener(new OpenEditImageListener2(this));

        this.flashIcon.setOnClickListener(new FlashToggleListener4(this));
        this.backIcon = (fontview) mainView.findViewById(R.id.back_icon);
        this.backIcon.setOnClickListener(new BackPressReleaseListener(this));

        // Camera setup is deferred by one second through CameraInitRunnable2. The progress bar
        // stays visible until startPreview succeeds.
        Handler handler = new Handler();
        handler.postDelayed(new CameraInitRunnable2(this), 1000);

        LinearLayout menuLayout = (LinearLayout) this.mainView.findViewById(R.id.menu_layout);

        return this.mainView;
    }

    /**
     * When the file exists, it is decoded and shown stretched to fit. The screen then switches to
     * review: the camera-switch, capture and flash controls hide, and the delete/accept and expand
     * layouts show. A missing file changes nothing.
     */
    public final void showImage(ImageView imageView, File imagePath1) {
        if (imagePath1.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bitmap = PopupHelper.decodeFile(imagePath1, "", options);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The decoded bitmap is kept in currentBitmap for other handlers of this fragment.
            this.currentBitmap = bitmap;
            PopupHelper.compress(bitmap, Bitmap.CompressFormat.JPEG, 100, baos);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);


            this.frontCameraLayout.setVisibility(View.GONE);
            this.captureButton.setVisibility(View.GONE);
            this.flashIconLayout.setVisibility(View.GONE);
            this.deleteRightLayout.setVisibility(View.VISIBLE);
            this.expandLayout.setVisibility(View.VISIBLE);
            this.deleteRightLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases any open camera, then opens the chosen back-facing camera, sets JPEG format and
     * size, and calls startPreview. A RuntimeException is swallowed; if it comes from open, camera
     * stays null.
     */
    public final void openCamera() {


        try {
            if (camera != null) {

                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }

            // Stays 0 when no back-facing camera is found.
            int rearCameraId = 0;

            // The loop does not stop at the first match, so the last back-facing id wins. With id
            // 0 front and id 1 back, id 1 is opened.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    rearCameraId = i;
                }
            }


            Camera mCamera = Camera.open(rearCameraId);
            camera = mCamera;
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setJpegQuality(90);
            List<Camera.Size> localSizes = parameters.getSupportedPictureSizes();

            Camera.Size bestSize = null;
            if (localSizes.size() > 0) {
                Camera.Size selectedSize = localSizes.get(0);

                // Keeps the first entry with the largest width; a later size of equal width does
                // not replace it.
                for (int size = 0; size < localSizes.size(); size++) {
                    if (localSizes.get(size).width > selectedSize.width) {
                        selectedSize = localSizes.get(size);
                    }
                }
                bestSize = selectedSize;
            }

            // A camera listing no picture sizes keeps its default size and focus mode.
            if (bestSize != null) {
                parameters.setPictureSize(bestSize.width, bestSize.height);
                List<String> focusModes = parameters.getSupportedFocusModes();

                if (focusModes.size() > 0) {
                    parameters.setFocusMode(focusModes.get(0));
                }
            }

            mCamera.setParameters(parameters);
            // Rotates the preview 90 degrees to match the portrait lock set in onCreateView.
            mCamera.setDisplayOrientation(90);

            startPreview();
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Uses the three callback fields of this fragment; on the autofocus path the shot happens
     * inside TakePictureOnFocusCallback.
     */
    public void takePicture() {

        // Up to API 22 the shot is taken directly. Newer versions start autofocus with
        // TakePictureOnFocusCallback as the callback. A null camera throws here.
        if (Build.VERSION.SDK_INT <= 22) {

            camera.takePicture(shutterCallback, rawCallback, jpegCallback);

        } else {
            camera.autoFocus(new TakePictureOnFocusCallback(this));
        }
    }

    /**
     * Needs both camera and surfaceHolder set. It returns early while the surface has no Surface,
     * and surfaceChanged calls it again later.
     */
    public void startPreview() {

        if (surfaceHolder.getSurface() == null) {
            return;
        }

        try {
            // Stopping first lets the method run again on each surface change; a failure here,
            // such as a null camera, is ignored.
            camera.stopPreview();
        } catch (Exception ignored) {
        }

        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // The progress bar hides only when both calls succeed, so it stays visible after a
            // failed start.
            progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        startPreview();
    }

    /**
     * Opens the camera with Camera.open(), the first back-facing camera, and starts the preview at
     * once. On a RuntimeException or a preview error, it prints the error and returns.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {


        try {
            // Open up the camera
            camera = Camera.open();
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            System.err.println(e);
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        camera.setParameters(parameters);
        try {
            // The Surface has been created, tell the camera where to draw.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            System.err.println(e);
            return;
        }
    }

    /**
     * Stops and releases the shared camera before the surface goes away; a null camera throws and
     * is ignored.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Surface will be destroyed when we return, so stop the preview.
        try {
            camera.stopPreview();
            camera.release();
            camera = null;
        } catch (Exception ignored) {
        }

    }


}
