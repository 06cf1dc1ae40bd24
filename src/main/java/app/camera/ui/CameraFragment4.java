/*
 * Hosts a portrait camera screen that previews the back camera on a SurfaceView, captures photos
 * and overlays saved tag icons on an image area. Views are inflated and click listeners wired in
 * onCreateView, and camera setup is deferred by one second through CameraViewInitializer. The
 * surface callbacks and startCamera open the static camera, and onPause and surfaceDestroyed
 * release it. onStart rebuilds tag icons from four comma-joined preference strings, storing texts,
 * notes and coordinates in lists that TagIconClickListener2 reads by icon index. The host activity
 * must implement SaveCallback and UserLogoutListener.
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

import app.camera.storage.ImageFileManager;
import app.metrics.ScreenMetrics;
import app.sps.prefs.ImageSettingPrefs;
import app.tagnote.ContextFragment;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraFragment4 extends ContextFragment implements SurfaceHolder.Callback {

    public View rootView; // Fragment's view
    public FrameLayout imageLayout;
    public Handler handler;
    public Bitmap currentBitmap;
    public fontview flashIcon;
    public fontview tagsIcon;
    public fontview deleteIcon;
    public fontview okIcon;
    public fontview rightIcon;
    public fontview questionIcon;
    public ScreenMetrics deviceHelper;
    public fontview backIcon;
    public RelativeLayout expandLayout;
    public fontview expandIcon;
    public LinearLayout helpPopupLayout;
    public ImageFileManager imageHelperA;
    public ImageFileManager imageHelperB;
    public RelativeLayout frontCameraLayout;
    public RelativeLayout flashIconLayout;
    public LinearLayout deleteRightLayout;
    public File savedFile;
    public Animation pulseAnimation;
    public Camera.PictureCallback rawPictureCallback;
    public Camera.PictureCallback jpegPictureCallback;
    public Camera.ShutterCallback shutterCallback;
    public Camera.Parameters cameraParams;
    /**
     * Filled by onCreateView with six entries at indexes 0 to 5.
     */
    public ArrayList<File> savedImages = PopupHelper.createFileList();
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public boolean flashOn = false;
    public AlertDialog dialog;
    public View dialogView;
    public SaveCallback saveCallback;
    /**
     * No initializer and not assigned in this class, so the six entries onCreateView adds here are
     * null.
     */
    public File f;

    /**
     * Static, so every instance and TagIconClickListener2 share these lists; restoreSavedTags
     * replaces them with fresh lists on each call.
     */
    public static ArrayList<String> tagTexts;
    public static ArrayList<String> tagNotes;

    /**
     * Parallel lists of pixel offsets kept as strings: entry i holds the left and top margin of
     * tag icon i.
     */
    public ArrayList<String> xCoords;
    public ArrayList<String> yCoords;

    public String savedTags;
    public String savedNotes;
    public String savedXCoords;
    public String savedYCoords;
    public ImageSettingPrefs tagPrefs;
    public LayoutInflater inflater;
    public View tagIconView;

    /**
     * Set by TagIconClickListener2 to the clicked tag's coordinates, which also serve as the popup
     * position.
     */
    public int popupX;
    public int popupY;

    /**
     * Stays 0 until the first restore that finds saved tags; after that it is 1, so later restores
     * clear the old icons before adding new ones.
     */
    public int tagsLoaded = 0;
    public ArrayList<File> pendingFiles = new ArrayList<File>();
    /**
     * Each run schedules the next run 100 ms later on handler, so once posted it repeats until its
     * callbacks are removed from that handler.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(refreshTask, 100);
        }
    };
    public PackageManager packageManager;
    public LinearLayout captureLayout;
    public int refreshCounter = 0;

    public SurfaceView surfaceView;
    /**
     * Static, so a single Camera instance is shared across fragments; each path that opens a
     * camera either releases the previous one first or overwrites this reference.
     */
    public static Camera camera;
    public SurfaceHolder surfaceHolder;
    public ImageView firstImageView;
    public LinearLayout hideCameraLayout;
    /**
     * Reset to false in onCreateView; LoadImageTask reads it to choose the rotation and mirroring
     * of the saved photo.
     */
    public static boolean frontCamera;

    @Override
    public void onAttach(Activity activity) {
        // Both casts exist only to fail early: a host that lacks either interface gets a
        // ClassCastException at attach time rather than a later crash.
        super.onAttach(activity);
        hostActivity = activity;

        try {
            appContext = hostActivity.getApplicationContext();
            saveCallback = (SaveCallback) hostActivity;
            UserLogoutListener userLogoutListener = (UserLogoutListener) hostActivity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(hostActivity.toString() + " must implement LogoutUser");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // rootView is set in onCreateView, which runs before onStart; any failure during restore
        // is swallowed, so the screen still shows, just without tags.
        try {
            restoreSavedTags(rootView);
        } catch (Exception e) {
            //ignore
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Releasing here frees the camera device for other apps and screens; setting the static
        // field to null lets startCamera and other callers see that no camera is open.
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            //ignore
        }
        super.onPause();
    }

    /**
     * Reads the tag strings from ImageSettingPrefs and adds one tag_icon_layout view per x
     * coordinate to image_layout, each placed by margins and clickable.
     */
    public final void restoreSavedTags(View view) {
        // This will show Saved Tag Notes which is previously saved.
        imageLayout = (FrameLayout) view.findViewById(R.id.image_layout);
        tagTexts = new ArrayList<>();
        tagNotes = new ArrayList<>();
        xCoords = new ArrayList<String>();
        yCoords = new ArrayList<String>();

        tagPrefs = new ImageSettingPrefs(getHostActivity());
        // With no saved tags, any icons left from an earlier restore are removed, so the image
        // area shows none.
        if (tagPrefs.prefs.getString("Sixthtags", "").equals("")) {

            try {
                // Clear Layout here
                if (imageLayout.getChildCount() > 0) {
                    imageLayout.removeAllViews();
                }
            } catch (Exception e) {
            }

        } else {
            savedTags = tagPrefs.prefs.getString("Sixthtags", "");
            savedNotes = tagPrefs.prefs.getString("Sixthnotes", "");
            savedXCoords = tagPrefs.prefs.getString("sixth_x_cordinates", "");
            savedYCoords = tagPrefs.prefs.getString("sixth_y_cordinates", "");

            String delims = ",";
            String[] Tags;
            // split with -1 keeps trailing empty strings, so "a,b," gives 3 entries, "a,,b" gives
            // 3, and "" gives one empty entry.
            Tags = savedTags.split(delims, -1);

            for (int i = 0; i < Tags.length; i++) {
                tagTexts.add(Tags[i]);
            }

            String delims2 = ",";
            String[] Notes;
            Notes = savedNotes.split(delims2, -1);

            for (int i = 0; i < Notes.length; i++) {
                tagNotes.add(Notes[i]);
            }

            String delimsX = ",";
            String[] Xs;
            // Unlike the tag and note splits, this split drops trailing empty strings, so "12,40,"
            // yields two coordinates, not three.
            Xs = savedXCoords.split(delimsX);

            for (int i = 0; i < Xs.length; i++) {
                xCoords.add(Xs[i]);
            }

            String delimsY = ",";
            String[] Ys;
            Ys = savedYCoords.split(delimsY);

            for (int i = 0; i < Ys.length; i++) {
                yCoords.add(Ys[i]);
            }

            try {

                int childViewCount = imageLayout.getChildCount();
                int tagsCount = xCoords.size();
                // The first restore keeps any existing children; later ones clear first so icons
                // are not duplicated.
                if (tagsLoaded == 1) {
                    // Clear Layout here
                    imageLayout.removeAllViews();
                }
                tagsLoaded = 1;
                // Driven by the x list; a missing y entry or a non-numeric value throws, the catch
                // below swallows it, and the icons already added stay.
                for (int icount = 0; icount < xCoords.size(); icount++) {
                    inflater = (LayoutInflater) getHostActivity().
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    tagIconView = inflater.inflate(R.layout.tag_icon_layout, null);
                    fontview fontview = (fontview) tagIconView
                            .findViewById(R.id.tag_note_icon);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    String new_tag_x = xCoords.get(icount);
                    String new_tag_y = yCoords.get(icount);
                    // Example: x "12,40" and y "30,80" place icon 0 at left 12, top 30 and icon 1
                    // at left 40, top 80.
                    lp.topMargin = Integer.parseInt(new_tag_y);
                    lp.leftMargin = Integer.parseInt(new_tag_x);

                    tagIconView.setLayoutParams(lp);
                    // The index stored as the view tag is what TagIconClickListener2 uses to look
                    // up the tag text and coordinates.
                    tagIconView.setTag(icount);
                    imageLayout.addView(tagIconView, lp);
                    tagIconView.setOnClickListener(new TagIconClickListener2(this));
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout using the inflater
        Activity hostActivity = getHostActivity();

        deviceHelper = new ScreenMetrics(hostActivity);
        double screenInches = ScreenMetrics.getScreenDiagonal(hostActivity);

        // Example: 7.0 inches gives camera_layout_large, 10 gives camera_layout_xlarge and 5.5
        // gives camera_layout; every branch locks portrait.
        if (screenInches >= 6.5 && screenInches < 9) {
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rootView = inflater.inflate(R.layout.camera_layout_large, null);
        } else if (screenInches >= 9) {
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rootView = inflater.inflate(R.layout.camera_layout_xlarge, null);
        } else {
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rootView = inflater.inflate(R.layout.camera_layout, null);
        }

        pulseAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.pulse);
        deleteRightLayout = (LinearLayout) rootView.findViewById(R.id.delete_right_layout);
        deleteRightLayout.setVisibility(View.GONE);

        // A newly created view always starts on the back camera.
        frontCamera = false;

        progressBar = (ProgressBar) rootView.findViewById(R.id.camera_progress);
        progressBar.setVisibility(View.VISIBLE);
        prefs = PreferenceManager.getDefaultSharedPreferences(getHostActivity());
        prefsEditor = prefs.edit();

        LinearLayout image_layout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);
        hideCameraLayout = (LinearLayout) rootView.findViewById(R.id.hideCamera);

        expandLayout = (RelativeLayout) rootView.findViewById(R.id.expand_layout);
        expandLayout.setVisibility(View.GONE);

        helpPopupLayout = (LinearLayout) rootView.findViewById(R.id.spps_help_popup);
        helpPopupLayout.setVisibility(View.GONE);

        surfaceView = (SurfaceView) rootView.findViewById(R.id.surfaceView);
        captureLayout = (LinearLayout) rootView.findViewById(R.id.capture);

        firstImageView = (ImageView) rootView.findViewById(R.id.image_first);
        firstImageView.setVisibility(View.GONE);

        savedImages.add(0, f);
        savedImages.add(1, f);
        savedImages.add(2, f);
        savedImages.add(3, f);
        savedImages.add(4, f);
        savedImages.add(5, f);

        imageHelperB = new ImageFileManager();

        // font Icon
        deleteIcon = (fontview) rootView.findViewById(R.id.delete_icon);
        flashIcon = (fontview) rootView.findViewById(R.id.flash_icon);
        okIcon = (fontview) rootView.findViewById(R.id.ok_icon);
        rightIcon = (fontview) rootView.findViewById(R.id.right_icon);
        questionIcon = (fontview) rootView.findViewById(R.id.question_icon);
        tagsIcon = (fontview) rootView.findViewById(R.id.tags_icon);

        expandIcon = (fontview) rootView.findViewById(R.id.expand_icon);
        expandIcon.setOnClickListener(new ZoomImageClickListener4(this));

        rightIcon.setOnClickListener(new SaveSpsDialogListener(this));

        questionIcon.setOnClickListener(new LayoutToggleListener3(this));

        tagsIcon.setOnClickListener(new TagImageOpenListener(this));

        frontCameraLayout = (RelativeLayout) rootView.findViewById(R.id.front_camera_layout);
        flashIconLayout = (RelativeLayout) rootView.findViewById(R.id.flash_icon_layout);

        frontCameraLayout.setOnClickListener(new CameraToggleListener(this));
        deleteIcon.setOnClickListener(new ClearSixthTagsListener(this, rootView));

        okIcon.setOnClickListener(new OpenEditImageListener(this));

        flashIcon.setOnClickListener(new FlashToggleListener2(this));

        backIcon = ((fontview) rootView.findViewById(R.id.back_icon));
        backIcon.setOnClickListener(new BackPressListener(this));
        // A new Handler made on this thread runs CameraViewInitializer one second later, after the
        // view has been returned and attached.
        new Handler().postDelayed(new CameraViewInitializer(this), 1000);

        LinearLayout menu_layout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        return rootView;
    }

    /**
     * Does nothing if the file is missing; otherwise shows the image and switches from capture
     * controls to review controls.
     */
    public final void showSavedImage(ImageView targetImage, File tempPath) {

        if (tempPath.exists()) {

            BitmapFactory.Options optionsR = new BitmapFactory.Options();
            optionsR.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = PopupHelper.loadBitmap(tempPath, "", optionsR);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Kept on the fragment so that other code can reach the shown image.
            currentBitmap = bitmap;

            // Encodes the bitmap as JPEG at quality 100 into an in-memory stream.
            PopupHelper.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, bos);

            targetImage.setScaleType(ImageView.ScaleType.FIT_XY);
            targetImage.setImageBitmap(bitmap);

            // Hides the camera switch, capture and flash controls and shows the delete/confirm and
            // expand controls.
            frontCameraLayout.setVisibility(View.GONE);
            captureLayout.setVisibility(View.GONE);
            flashIconLayout.setVisibility(View.GONE);
            deleteRightLayout.setVisibility(View.VISIBLE);
            expandLayout.setVisibility(View.VISIBLE);
            deleteRightLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reopens the back camera with JPEG output at quality 90, the widest picture size and the
     * first listed focus mode, then starts the preview.
     */
    public final void startCamera() {

        try {
            // Camera.open throws while this process still holds the device, so any open camera is
            // released first.
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
            int cameraId = 0;
            int numberOfCameras = Camera.getNumberOfCameras();
            // The loop keeps the last back-facing id; if no camera faces back, cameraId stays 0.
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                }
            }
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setJpegQuality(90);

            List<Camera.Size> psizes = parameters.getSupportedPictureSizes();

            // Picks the largest width; ties keep the earlier size. Example: 640x480, 4000x3000,
            // 1920x1080 gives 4000x3000.
            if (psizes.size() > 0) {
                Camera.Size bestPictureSize = psizes.get(0);
                for (int i = 0; i < psizes.size(); ++i) {
                    if (psizes.get(i).width > bestPictureSize.width) {
                        bestPictureSize = psizes.get(i);
                    }
                }
                Camera.Size psize = bestPictureSize;
                if (null != psize) {
                    parameters.setPictureSize(psize.width, psize.height);
                    List<String> focusModes = parameters.getSupportedFocusModes();
                    // The first supported focus mode is used as listed by the device, not a
                    // preferred mode.
                    if (focusModes.size() > 0) {
                        parameters.setFocusMode(focusModes.get(0));
                    }
                }
            }

            camera.setParameters(parameters);
            // Rotates the preview 90 degrees to match the locked portrait orientation.
            camera.setDisplayOrientation(90);
            startPreview();
        } catch (RuntimeException e) {
            //ignore
        }
    }

    /**
     * Needs an open camera; on API 22 and below it shoots at once, on newer versions
     * AutoFocusPhotoCallback runs first.
     */
    public void capturePhoto() {
        //to take a picture
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            camera.takePicture(shutterCallback, rawPictureCallback, jpegPictureCallback);
        } else {
            camera.autoFocus(new AutoFocusPhotoCallback(this));

        }
    }

    /**
     * Restarts the preview on surfaceHolder, which must already be assigned; if the surface does
     * not exist yet it returns and waits for surfaceChanged.
     */
    public void startPreview() {
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        try {
            // stopPreview throws if no preview has started, which is why this call has its own
            // catch.
            camera.stopPreview();
        } catch (Exception e) {
            //nothing to do here
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // The progress bar is hidden only after the preview starts successfully.
            progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            //nothing to do here
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);

        } catch (RuntimeException e) {
            System.err.println(e);
            return;
        }
        // Parameters are read and written back unchanged.
        Camera.Parameters param = camera.getParameters();
        camera.setParameters(param);
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            camera.stopPreview();
            camera.release();
            camera = null;
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * The host activity receives a saved photo's file and bytes through this.
     */
    public interface SaveCallback {

        void onPhotoSaved(File f, byte[] bk);
    }

    /**
     * Declares no methods; the cast in onAttach is its only use here.
     */
    public interface UserLogoutListener {

    }
}
