/*
 * Fragment that shows a live camera preview on a SurfaceView, or a saved first photo in place of
 * the preview, and wires its capture, flash, camera-switch, reset and navigation buttons to
 * separate listener classes that read and write its public fields directly. The Camera is a static
 * field shared with those listeners; onPause, openCamera and CameraSwitchListener stop the
 * preview, clear the preview callback and release it before dropping the reference. onCreateView
 * inflates and binds the views, then posts CameraInitRunnable one second later; that runnable
 * fills surfaceHolder and opens the camera, so startPreview cannot run before then. The host
 * activity must implement both PictureSavedListener and FullscreenListener.
 */
package app.camera.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.camera.storage.ImageFileManager;
import app.tagnote.ContextFragment;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraFragment extends ContextFragment implements SurfaceHolder.Callback {

    /**
     * Implemented by the host activity to receive a saved photo file together with its bytes;
     * onAttach casts the activity to it.
     */
    public interface PictureSavedListener {
        void onPhotoSaved(File file, byte[] data);
    }

    /**
     * Implemented by the host activity; FullscreenToggleListener passes 0 when entering full
     * screen and 1 when leaving it.
     */
    public interface FullscreenListener {
        void setFullscreen(int value);
    }

    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    /**
     * Static so the listener classes can reach it as CameraFragment.camera; it is null whenever no
     * device is held, and the release paths check for that before touching it.
     */
    public static Camera camera;
    public AlertDialog dialog;
    /**
     * Initial contents come from PopupHelper.createFileList; onCreateView then inserts a null
     * entry at index 0.
     */
    public ArrayList<File> photoFiles = PopupHelper.createFileList();
    public int photoCount = 0;
    public fontview deleteIcon, questionIcon, flashIcon, expandIcon, okIcon, rightIcon, tagsIcon;
    public LinearLayout captureLayout, menuLayout;
    public boolean flashOn = false;
    public Camera.PictureCallback jpegCallback,pictureCallback;
    public File imageFile, firstPhotoFile;
    /**
     * Static flag read by CameraSwitchListener to choose which camera to open next and by
     * FlashToggleListener to refuse flash on the front camera; onCreateView resets it to false.
     */
    public static boolean isFrontCamera;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Two separate instances: fileStorage resolves and loads the first-photo path, fileStore
     * empties that directory in ResetCameraListener.
     */
    public ImageFileManager fileStore, fileStorage;
    public RelativeLayout expandLayout;
    public RelativeLayout frontCameraLayout, flashIconLayout;
    /**
     * Emptied by ResetCameraListener when the stored photo is discarded.
     */
    public ArrayList<File> capturedFiles = new ArrayList<>();
    public Animation pulseAnimation;

    public Camera.ShutterCallback shutterCallback;
    public Camera.Parameters cameraParameters;
    public PackageManager packageManager;
    public fontview backIcon;
    public Handler handler;
    public ImageView firstImageView;
    public Bitmap capturedBitmap;
    public ProgressBar cameraProgress;
    public LinearLayout deleteRightLayout, bottomLayout;
    public PictureSavedListener pictureListener;
    /**
     * Once started, it reposts itself every 100 ms on handler; handler is only created by
     * CameraInitRunnable, so the runnable cannot be posted before that.
     */
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(pollRunnable, 100);
        }
    };
    public FullscreenListener fullscreenListener;
    /**
     * 0 means the normal layout and 1 means full screen; FullscreenToggleListener flips it on each
     * click.
     */
    public int fullscreenState=0;

    public CameraFragment() {
        new ArrayList<File>();
        new ArrayList<File>();
    }


    @Override
    public void onPause() {
        // Releases the shared device when the fragment pauses so a later openCamera can open it
        // again; exceptions from a device in a bad state are swallowed so super.onPause still
        // runs.
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        } catch (Exception ex) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // hostActivity and appContext are fields inherited from ContextFragment.
        hostActivity = activity;
        appContext = activity.getApplicationContext();
        // Both casts must succeed; a host lacking either interface makes attachment fail with a
        // new ClassCastException that carries the activity's toString.
        try {
            pictureListener = (PictureSavedListener) activity;
            fullscreenListener = (FullscreenListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement LogoutUser");
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the root element are not applied
        // from container.
        View fragmentView = layoutInflater.inflate(R.layout.edit_album_image_fragment, null);

        pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
        deleteRightLayout = (LinearLayout) fragmentView.findViewById(R.id.delete_right_layout);
        deleteRightLayout.setVisibility(View.GONE);

        // Each new view starts on the back camera, matching the back-facing device openCamera
        // opens later.
        isFrontCamera = false;
        cameraProgress = (ProgressBar) fragmentView.findViewById(R.id.camera_progress);
        // The spinner stays visible until startPreview has actually started the preview.
        cameraProgress.setVisibility(View.VISIBLE);
        bottomLayout = (LinearLayout)fragmentView.findViewById(R.id.bottom_layout);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();
        expandLayout = (RelativeLayout) fragmentView.findViewById(R.id.expand_layout);
        expandLayout.setVisibility(View.GONE);

        surfaceView = (SurfaceView) fragmentView.findViewById(R.id.surfaceView);
        captureLayout = (LinearLayout) fragmentView.findViewById(R.id.capture);
        firstImageView = (ImageView) fragmentView.findViewById(R.id.image_first);
        firstImageView.setVisibility(View.GONE);
        // Adds a null entry at the front every time the view is created, so the list grows by one
        // per onCreateView.
        photoFiles.add(0, null);
        fileStore = new ImageFileManager();

        deleteIcon = (fontview) fragmentView.findViewById(R.id.delete_icon);
        flashIcon = (fontview) fragmentView.findViewById(R.id.flash_icon);
        okIcon = (fontview) fragmentView.findViewById(R.id.ok_icon);

        expandIcon = (fontview) fragmentView.findViewById(R.id.expand_icon);
        rightIcon = (fontview) fragmentView.findViewById(R.id.right_icon);
        questionIcon = (fontview) fragmentView.findViewById(R.id.question_icon);
        tagsIcon = (fontview) fragmentView.findViewById(R.id.tags_icon);
        // Every button handler receives this fragment and works on its public fields rather than
        // on copies.
        rightIcon.setOnClickListener(new SavePromptClickListener(this));
        expandIcon.setOnClickListener(new CameraOverlayClickListener(this));

        questionIcon.setOnClickListener(new NoopClickListener(this));
        tagsIcon.setOnClickListener(new TagSlidingListener(this));

        frontCameraLayout = (RelativeLayout) fragmentView.findViewById(R.id.front_camera_layout);
        flashIconLayout = (RelativeLayout) fragmentView.findViewById(R.id.flash_icon_layout);


        frontCameraLayout.setOnClickListener(new CameraSwitchListener(this));
        deleteIcon.setOnClickListener(new ResetCameraListener(this));

        okIcon.setOnClickListener(new EditImageOpenListener(this));
        flashIcon.setOnClickListener(new FlashToggleListener(this));
        backIcon = (fontview) fragmentView.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new CameraExitListener(this));

        // If a first photo is found, it is shown in place of the live preview; any exception here
        // leaves the preview layout as set above.
        try {
            fileStorage = new ImageFileManager();
            firstPhotoFile = fileStorage.loadJpgFiles("/Pictures/MyCameraApp/First");
            String imageName = "" + firstPhotoFile;
            if (firstPhotoFile.exists()) {
                String image = "" + firstPhotoFile;
                surfaceView.setVisibility(View.GONE);
                firstImageView.setVisibility(View.VISIBLE);
                showFirstImage(firstImageView, firstPhotoFile);
            }
        } catch (Exception e) {
        }
        // Camera setup is deferred by one second on a Handler for the current (main) looper; until
        // CameraInitRunnable runs, surfaceHolder, the picture callbacks, handler and the capture
        // click listener are all unset.
        new Handler().postDelayed(new CameraInitRunnable(this), 1000);
        // Read later by FullscreenToggleListener, which hides and shows it.
        menuLayout = (LinearLayout)fragmentView.findViewById(R.id.menu_layout);
        return fragmentView;
    }



    /**
     * Decodes the stored photo as ARGB_8888, keeps it in capturedBitmap and shows it stretched to
     * the view, then hides the capture, flash and camera-switch controls and shows the expand and
     * delete/confirm ones; nothing changes if the file is missing.
     */
    public final void showFirstImage(ImageView firstImageView, File firstPhotoFile2) {
        if (firstPhotoFile2.exists()) {

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = PopupHelper.decodeBitmap(firstPhotoFile2, "", bitmapOptions);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            capturedBitmap = bitmap;
            PopupHelper.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, stream);
            firstImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            firstImageView.setImageBitmap(bitmap);
            expandLayout.setVisibility(View.VISIBLE);
            frontCameraLayout.setVisibility(View.GONE);
            captureLayout.setVisibility(View.GONE);
            flashIconLayout.setVisibility(View.GONE);
            deleteRightLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases any held device, opens a back-facing camera and configures JPEG output before
     * starting the preview. A RuntimeException from opening or setParameters is swallowed;
     * startPreview is then not reached, so the spinner stays visible.
     */
    public final void openCamera() {
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
            // Defaults to id 0 when no camera reports back-facing; if several do, the loop keeps
            // the last one.
            int backCameraId = 0;
            // Find the total number of cameras available
            int numberOfCameras = Camera.getNumberOfCameras();
            // Find the ID of the back-facing camera
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    backCameraId = i;
                }
            }
            camera = Camera.open(backCameraId);
            final Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            // Quality is on the 1 to 100 scale that Camera.Parameters uses.
            parameters.setJpegQuality(90);
            final List<Camera.Size> mSupportedPreviewSizes = parameters.getSupportedPictureSizes();
            int number = mSupportedPreviewSizes.size();
            // Takes the first entry of the driver's supported picture size list; an empty list
            // throws IndexOutOfBoundsException, which the RuntimeException catch absorbs.
            Camera.Size largestSize = mSupportedPreviewSizes.get(0);
            parameters.setPictureSize(largestSize.width, largestSize.height);
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);

            // Rotates only the preview by 90 degrees for portrait display; the orientation of
            // captured JPEG data is not affected.
            camera.setDisplayOrientation(90);
            startPreview();

        } catch (RuntimeException re) {

        }
    }

    /**
     * Requires surfaceHolder from CameraInitRunnable; when the surface does not exist yet it
     * returns early and surfaceChanged calls it again once the surface appears.
     */
    public void startPreview() {
        if (surfaceHolder.getSurface() == null) {
            return;
        }

        try {
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // Hidden only after startPreview returned without throwing.
            cameraProgress.setVisibility(View.INVISIBLE);
        } catch (Exception e) {

        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Restarts the preview on each size or format change so it binds to the current surface.
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no id opens the first back-facing camera; on failure it logs and
            // returns without touching the preview.
            camera = Camera.open();
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            System.err.println(e);
            return;
        }
        Camera.Parameters param;
        param = camera.getParameters();

        camera.setParameters(param);
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            System.err.println(e);
            return;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the device when the surface goes away; if camera is already null, for example
        // after onPause, the resulting exception is swallowed.
        try {
            camera.stopPreview();
            camera.release();
            camera = null;
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
