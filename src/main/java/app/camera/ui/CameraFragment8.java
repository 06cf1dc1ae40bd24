/*
 * Runs one camera page: a back-camera preview on a SurfaceView, photo capture, display of a stored
 * photo with delete and expand controls, and tag icons overlaid from shared preferences.
 * onCreateView picks a layout by screen diagonal, binds views and click listeners, and posts
 * SurfaceSetupTask to run after one second. The static camera is shared by every path: openCamera
 * and surfaceCreated open it, while onPause, surfaceDestroyed and openCamera itself stop and
 * release it. startPreview needs surfaceHolder to be set before it is called. onResume calls
 * loadTagIcons, which rebuilds the tag lists and icons from four comma-separated preference
 * strings each time.
 */
package app.camera.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.storage.ImageFileManager;
import app.metrics.ScreenMetrics;
import app.sps.prefs.ImageSettingPrefs;
import app.tagnote.ContextFragment;
import app.helper.PopupHelper;

/**
 * As a SurfaceHolder.Callback, the surface lifecycle drives the camera: creation opens it and
 * starts the preview, every change restarts the preview, and destruction releases it.
 */
public class CameraFragment8 extends ContextFragment implements SurfaceHolder.Callback {

    /**
     * Implemented by the host activity; onAttach casts the activity into callback, so a host
     * without it cannot attach this fragment.
     */
    public interface PictureSavedListener {
        void onPictureSaved(File savedImage, byte[] data);
    }

    /**
     * Static, so one Camera handle is shared by every instance of this class; each release path
     * also sets it to null, which the null checks in onPause and openCamera rely on.
     */
    public static Camera camera;
    public PictureSavedListener callback;
    public View rootView, tagIconView, dialogView;
    public FrameLayout imageLayout;
    public fontview deleteIcon, backIcon, flashIcon, okIcon, rightIcon, tagsIcon, questionIcon, expandIcon;
    public RelativeLayout flashIconLayout, frontCameraLayout, expandLayout;
    public ProgressBar progressBar;
    /**
     * onCreateView inserts placeholderFile at indices 0 through 7 on every view creation, pushing
     * any earlier entries back.
     */
    public ArrayList<File> imageFiles = PopupHelper.newList();
    public ArrayList<File> capturedFiles = new ArrayList<File>();
    public LayoutInflater layoutInflater;
    public ImageView firstImageView;
    /**
     * Becomes 1 after the first load that reaches the icon loop; from then on each load clears
     * imageLayout before adding icons, so icons are not duplicated across resumes.
     */
    public int tagsLoaded = 0;
    public PackageManager packageManager;
    public boolean flashOn = false;
    public Camera.PictureCallback jpegCallback, rawCallback;
    public AlertDialog dialog;
    public SharedPreferences.Editor preferencesEditor;
    public SharedPreferences preferences;
    public LinearLayout captureLayout, hideCameraLayout, deleteRightLayout, helpPopup;
    public SurfaceView surfaceView;
    public File placeholderFile;
    public SurfaceHolder surfaceHolder;
    public Camera.ShutterCallback shutterCallback;
    public Bitmap capturedBitmap;
    public ImageFileManager imageManager;
    public ImageFileManager folderManager;
    /**
     * Static and replaced with new lists on every loadTagIcons call; TagIconClickListener3 reads
     * tagNames through the class to label its popup.
     */
    public static ArrayList<String> tagNames, tagNotes;
    public ScreenMetrics screenSizeHelper;
    public File mediaFolder;
    public Animation pulseAnimation;
    public ImageSettingPrefs preferenceHelper;
    public String tagsSaved, notesSaved, xCoordinatesSaved, yCoordinatesSaved;
    /**
     * Pixel offsets kept as strings; entry i gives the left and top margin of icon i, parsed with
     * Integer.parseInt here and in TagIconClickListener3.
     */
    public ArrayList<String> xCoordinateList, yCoordinateList;
    public Camera.Parameters cameraParameters;
    /**
     * Written by TagIconClickListener3 with the tapped tag's coordinates, then used as the popup's
     * screen position.
     */
    public int popupX, popupY;
    /**
     * Static flag that onCreateView resets to false each time the view is built.
     */
    public static boolean flashUnavailable;
    public Handler handler;

    public CameraFragment8() {
    }

    /**
     * Once posted, it reposts itself on handler every 100 ms and does no other work, so it repeats
     * until removed from that handler; handler must be assigned before it first runs.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(refreshTask, 100);
        }
    };

    @Override
    public void onPause() {
        // The preview callback is cleared before release and the field nulled after, so a later
        // openCamera or onPause sees no camera; any exception is swallowed so super.onPause still
        // runs.
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        } catch (Exception e) {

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

        // Reloading on each resume redraws tags edited while the fragment was away; failures, such
        // as a missing rootView, are swallowed.
        try {
            loadTagIcons(rootView);
        } catch (Exception e) {

        }

    }

    public int pollCount = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        appContext = activity.getApplicationContext();

        // Both casts must succeed; a host lacking either interface makes attaching throw
        // ClassCastException.
        try {
            callback = (PictureSavedListener) hostActivity;
            LogoutUser hostPuser = (LogoutUser) hostActivity;

        } catch (ClassCastException e) {

            throw new ClassCastException(activity.toString()
                    + " must implement LogoutUser");
        }
    }

    /**
     * Has no methods; it serves only as a type the host activity must implement, checked in
     * onAttach.
     */
    public interface LogoutUser {

    }

    /**
     * With no saved tags it only clears imageLayout; otherwise it splits the saved strings into
     * the four lists and adds one tag_icon_layout view per x coordinate at its saved margins, each
     * with its index as view tag and a TagIconClickListener3.
     */
    public final void loadTagIcons(View rootView) {//load tag positions into imageview
        imageLayout = rootView.findViewById(R.id.image_layout);

        tagNames = new ArrayList<String>();
        tagNotes = new ArrayList<String>();
        xCoordinateList = new ArrayList<String>();
        yCoordinateList = new ArrayList<String>();

        preferenceHelper = new ImageSettingPrefs(getActivity());
        // An absent or empty Eighttags value counts as no tags at all, whatever the notes and
        // coordinate keys hold.
        if (preferenceHelper.prefs.getString("Eighttags", "").equals(""))

        {
            try {
                if (imageLayout.getChildCount() > 0)  //no saved tags, so remove the tags already shown
                    imageLayout.removeAllViews();
            } catch (Exception e) {

            }
        }
        else
        {
            tagsSaved = preferenceHelper.prefs.getString("Eighttags", "");
            notesSaved = preferenceHelper.prefs.getString("Eightnotes", "");
            xCoordinatesSaved = preferenceHelper.prefs.getString("eight_x_cordinates", "");
            yCoordinatesSaved = preferenceHelper.prefs.getString("eight_y_cordinates", "");
            // Trailing empty entries are kept, so "a,b," yields three names.
            String[] split1 = tagsSaved.split(",", -1);
            for (int i = 0; i < split1.length; i++)
                tagNames.add(split1[i]);
            String[] split2 = notesSaved.split(",", -1);
            for (int i = 0; i < split2.length; i++)
                tagNotes.add(split2[i]);
            // Unlike the name and note splits, coordinates drop trailing empty entries: "10,20,"
            // yields two x values, and an empty string yields one empty entry, whose parse fails
            // in the loop below and is caught.
            String[] split3 = xCoordinatesSaved.split(",");
            for (int i = 0; i < split3.length; i++)
                xCoordinateList.add(split3[i]);
            String[] split4 = yCoordinatesSaved.split(",");
            for (int i = 0; i < split4.length; i++)
                yCoordinateList.add(split4[i]);
            try {
                int count = imageLayout.getChildCount();
                int size = xCoordinateList.size();

                if (tagsLoaded == 1) {
                    imageLayout.removeAllViews();//remove all tags and reload with latest tags
                }
                tagsLoaded = 1;
                // The loop count comes from the x list alone; if the y list is shorter or an entry
                // is not an integer, the exception ends the loop in the catch below, keeping the
                // icons added so far.
                for (int i = 0; i < xCoordinateList.size(); i++) {

                    layoutInflater =
                            (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

                    // Inflated without a parent, so the layout params set next decide its size and
                    // place.
                    tagIconView = layoutInflater.inflate(R.layout.tag_icon_layout, null);

                    fontview tagNoteIcon = tagIconView.findViewById(R.id.tag_note_icon);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String xCod = xCoordinateList.get(i);
                    // Margins within the FrameLayout put the icon's top-left corner at the saved
                    // point, e.g. x "120" and y "340" give leftMargin 120 and topMargin 340.
                    layoutParams.topMargin = Integer.parseInt(yCoordinateList.get(i));
                    layoutParams.leftMargin = Integer.parseInt(xCod);
                    tagIconView.setLayoutParams(layoutParams);

                    // The index i is how TagIconClickListener3 finds this icon's name and
                    // coordinates.
                    tagIconView.setTag(i);

                    imageLayout.addView(tagIconView, layoutParams);

                    tagIconView.setOnClickListener(new TagIconClickListener3(this));
                }
            } catch (Exception e) {

            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup container,
            Bundle savedInstanceState) {
        Activity activity = getActivity();

        screenSizeHelper = new ScreenMetrics(activity);
        double screenSize = ScreenMetrics.getScreenDiagonal(activity);
        // The diagonal from ScreenMetrics picks the layout: 7.0 falls in [6.5, 9.0) and gets
        // camera_layout_large, 10.1 gets camera_layout_xlarge, and 5.5 gets camera_layout; every
        // branch requests portrait.
        if (screenSize >= 6.5 && screenSize < 9.0) {
            activity.setRequestedOrientation(
                    Configuration.ORIENTATION_PORTRAIT);
            rootView = layoutInflater.inflate(R.layout.camera_layout_large, null);
        } else {
            activity.setRequestedOrientation(
                    Configuration.ORIENTATION_PORTRAIT);
            rootView = screenSize >= 9.0 ? layoutInflater.inflate(R.layout.camera_layout_xlarge, null) : layoutInflater.inflate(R.layout.camera_layout, null);
        }

        pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
        deleteRightLayout = (LinearLayout) rootView.findViewById(
                R.id.delete_right_layout);
        // Delete and confirm controls stay hidden until showDeleteControls or showCapturedImage
        // reveals them.
        deleteRightLayout.setVisibility(View.GONE);
        flashUnavailable = false;

        progressBar = rootView.findViewById(
                R.id.camera_progress);
        // The spinner stays up until startPreview succeeds and hides it.
        progressBar.setVisibility(View.VISIBLE);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();
        LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
        hideCameraLayout = rootView.findViewById(
                R.id.hideCamera);
        expandLayout = rootView.findViewById(
                R.id.expand_layout);
        expandLayout.setVisibility(View.GONE);
        helpPopup = rootView.findViewById(
                R.id.spps_help_popup);
        helpPopup.setVisibility(View.GONE);
        surfaceView = (SurfaceView) rootView.findViewById(
                R.id.surfaceView);
        captureLayout = (LinearLayout) rootView.findViewById(
                R.id.capture);
        firstImageView = rootView.findViewById(
                R.id.image_first);
        firstImageView.setVisibility(View.GONE);

        imageFiles.add(0, placeholderFile);
        imageFiles.add(1, placeholderFile);
        imageFiles.add(2, placeholderFile);
        imageFiles.add(3, placeholderFile);
        imageFiles.add(4, placeholderFile);
        imageFiles.add(5, placeholderFile);
        imageFiles.add(6, placeholderFile);
        imageFiles.add(7, placeholderFile);

        imageManager = new ImageFileManager();

        deleteIcon = rootView.findViewById(
                R.id.delete_icon);
        flashIcon = rootView.findViewById(
                R.id.flash_icon);
        okIcon = rootView.findViewById(
                R.id.ok_icon);
        rightIcon = rootView.findViewById(
                R.id.right_icon);
        questionIcon = rootView.findViewById(
                R.id.question_icon);
        tagsIcon = rootView.findViewById(
                R.id.tags_icon);
        expandIcon = rootView.findViewById(
                R.id.expand_icon);
        // Each control gets its own listener object holding this fragment, so the handlers read
        // and change its public fields directly.
        expandIcon.setOnClickListener(new ZoomSavedImageListener(this));
        rightIcon.setOnClickListener(new SaveExitListener(this));
        questionIcon.setOnClickListener(new LayoutToggleListener2(this));

        tagsIcon.setOnClickListener(new OpenTagSlidingListener(this));
        frontCameraLayout = rootView.findViewById(
                R.id.front_camera_layout);
        flashIconLayout = rootView.findViewById(
                R.id.flash_icon_layout);

        frontCameraLayout.setOnClickListener(new CameraSwitchClickListener2(this));

        deleteIcon.setOnClickListener(new EightButtonListener(this, rootView));

        okIcon.setOnClickListener(new EditImageClickListener2(this));
        flashIcon.setOnClickListener(new FlashToggleClickListener2(this));

        backIcon = this.rootView.findViewById(
                R.id.back_icon);
        backIcon.setOnClickListener(new ExitCameraListener2(this));

        // Camera and surface setup is deferred to SurfaceSetupTask, run once after 1000 ms on a
        // Handler bound to the calling thread's looper.
        new Handler().postDelayed(new SurfaceSetupTask(this), 1000);
        LinearLayout menuLayout = rootView.findViewById(
                R.id.menu_layout);

        return this.rootView;
    }


    /**
     * Releases any held camera, opens the chosen back camera, sets JPEG at quality 90 with the
     * widest picture size and the first listed focus mode, rotates the display 90 degrees for
     * portrait, then calls startPreview; any RuntimeException, including a failed open, is
     * swallowed.
     */
    public final void openCamera() {//opening a camera, setting parameters and orientation
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
            int cameraCount = 0;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            cameraCount = Camera.getNumberOfCameras();
            int cameraId = 0;
            // Keeps the last back-facing index; with cameras 0 (back) and 1 (front) it picks 0,
            // and with no back camera cameraId stays 0.
            for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                Camera.getCameraInfo(camIdx, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = camIdx;
                }
            }
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setJpegQuality(90);
            List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
            List<String> focusModes = null;
            Camera.Size imageSize = null;
            if (pictureSizes.size() > 0) {
                imageSize = pictureSizes.get(0);
                // Picks the widest size, ties keeping the earlier one; from 1920x1080, 4000x3000
                // and 3264x2448 it chooses 4000x3000.
                for (int i = 0; i < pictureSizes.size(); i++) {
                    if (pictureSizes.get(i).width > imageSize.width) {
                        imageSize = pictureSizes.get(i);
                    }
                }
                if (imageSize != null) {
                    parameters.setPictureSize(imageSize.width, imageSize.height);
                    focusModes = parameters.getSupportedFocusModes();
                    if (focusModes.size() > 0) {
                        // Takes whichever focus mode the driver lists first; no particular mode is
                        // requested.
                        parameters.setFocusMode(focusModes.get(0));
                    }
                }
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            startPreview();
        } catch (RuntimeException e) {
        }
    }

    @SuppressWarnings("deprecation")
    public void takePicture() {//take photo
        // API 22 and below capture at once; newer versions start autofocus and leave the next step
        // to AutoFocusPictureListener. camera must be open and shutterCallback, rawCallback and
        // jpegCallback already set.
        if (Build.VERSION.SDK_INT <= 22) {
            camera.takePicture(shutterCallback, rawCallback, jpegCallback);
        } else {
            camera.autoFocus(new AutoFocusPictureListener(this));
        }
    }

    public final void showDeleteControls() {//hiding the capture controls and showing the delete controls
        frontCameraLayout.setVisibility(View.GONE);
        captureLayout.setVisibility(View.GONE);
        flashIconLayout.setVisibility(View.GONE);
        deleteRightLayout.setVisibility(View.VISIBLE);
    }

    public void startPreview() {//restarting the camera preview on the surface
        // Without a surface there is nothing to draw on, so the call is a no-op; surfaceChanged
        // calls it again once the surface exists.
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        // Stopping first lets this restart a running preview, as after a surface change; an error
        // from a preview that was not running is ignored.
        try {
            camera.stopPreview();
        } catch (Exception e) {
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // Reached only if both calls above succeed, so a failed start leaves the spinner
            // visible.
            progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing if the file is missing; otherwise decodes it as ARGB_8888, keeps the bitmap in
     * capturedBitmap, shows it stretched to the view with FIT_XY, and swaps the capture controls
     * for the delete and expand ones.
     */
    public final void showCapturedImage(ImageView imageDisplay, File imageFile) {//get capture image
        if (imageFile.exists()) {
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap imageBitmap = PopupHelper.decodeFile(imageFile, "", bmpFactoryOptions);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            capturedBitmap = imageBitmap;
            PopupHelper.compressBitmap(imageBitmap, Bitmap.CompressFormat.JPEG, 100, bytes);

            imageDisplay.setScaleType(ImageView.ScaleType.FIT_XY);
            imageDisplay.setImageBitmap(imageBitmap);
            showDeleteControls();

            expandLayout.setVisibility(View.VISIBLE);
            deleteRightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceView, int format,
                               int width, int height) {
        startPreview();
    }

    /**
     * Camera.open() opens the first back-facing camera; if opening or starting the preview fails,
     * the error is printed and the method returns early.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceView) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            System.err.println(e);
            return;
        }
        Camera.Parameters parameters;
        parameters = camera.getParameters();
        camera.setParameters(parameters);
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            System.err.println(e);
            return;
        }
    }

    /**
     * If camera is already null, as after onPause, the resulting exception is swallowed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceView) {
        try {
            camera.stopPreview();
            camera.release();
            camera = null;
        } catch (Exception e) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
