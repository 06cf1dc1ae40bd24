/*
 * Runs the camera screen for a single image slot, using the older android.hardware.Camera API: a
 * live preview on a SurfaceView, picture capture, and a swap from capture controls to delete, edit
 * and expand controls once an image is shown. Tag icons for the image are rebuilt from four
 * comma-separated preference strings and placed over the image at stored x/y margins. Camera setup
 * does not happen in onCreateView but is posted to PreviewSetupRunnable one second later.
 * startPreview reads surfaceHolder, which nothing in this class assigns, so it must be set before
 * openCamera runs. The camera handle is a static field that onPause, openCamera and
 * surfaceDestroyed release and set to null, so that a later Camera.open can succeed.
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

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraFragment6 extends ContextFragment
        implements SurfaceHolder.Callback {

    /**
     * Static, so all instances of this class share one camera handle; while it is held, another
     * Camera.open on the same device fails with a RuntimeException.
     */
    public static Camera camera;
    public SurfaceView surfaceView;

    public FrameLayout imageLayout;
    public static boolean busy;
    /**
     * Slot list with one entry per image position; it belongs to the fragment rather than the
     * view, so a recreated view finds it already filled and onCreateView adds no second set of
     * entries.
     */
    public ArrayList<File> imageFiles = PopupHelper.newList();
    public PictureSaveCallback saveCallback;
    /**
     * 0 until restoreTags has placed icons once; from then on it is 1, and each later restoreTags
     * clears imageLayout before adding icons, so icons are not stacked twice.
     */
    public int loadState = 0;
    public File savedFile;
    public int screenCounter;
    public boolean isReady = false;
    public boolean flashOn = false;
    public int popupX;
    public ArrayList<File> savedFiles = new ArrayList<>();
    public SurfaceHolder surfaceHolder;

    public Bitmap lastBitmap;
    public LayoutInflater inflater;
    public ScreenMetrics screenHelper;

    public Camera.Parameters cameraParams;
    public PackageManager packageManager;
    public Camera.ShutterCallback shutterCallback;
    public Camera.PictureCallback rawPictureCallback;
    public Camera.PictureCallback jpegPictureCallback;
    public ImageView firstImageView;
    public RelativeLayout expandLayout;
    public LinearLayout captureButton;
    public ImageSettingPrefs prefHelper;
    public String tagsPref;
    public String notesPref;
    public String xCoordsPref;
    public String yCoordsPref;
    public ArrayList<String> xCoords;
    public ArrayList<String> yCoords;
    public Animation pulseAnimation;
    public RelativeLayout frontCameraLayout;
    public RelativeLayout flashIconLayout;
    public LinearLayout deleteRightLayout;
    public fontview deleteIcon;
    public fontview flashIcon;
    public fontview okIcon;
    public fontview rightIcon;
    public fontview questionIcon;
    public fontview tagsIcon;
    public fontview expandIcon;
    public fontview backIcon;
    public View dialogView;
    public View tagIconView;
    public AlertDialog dialog;
    /**
     * Used by onCreateView as the filler for empty slots; nothing in this class assigns it.
     */
    public File placeholderFile;
    /**
     * Static, so these lists are shared by all instances; restoreTags replaces both with new lists
     * on every call.
     */
    public static ArrayList<String> tagList;
    public static ArrayList<String> noteList;
    public ImageFileManager fileHelper;
    public ImageFileManager tempFileHelper;
    public ProgressBar progressBar;
    public LinearLayout hideCameraLayout;
    public LinearLayout helpPopupLayout;
    public int counter;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    /**
     * Kept so that onResume can hand the inflated view to restoreTags.
     */
    public View rootView;

    /**
     * Stops the preview, detaches the preview callback and releases the camera before dropping the
     * static reference, so the camera can be opened again. Any failure during release is ignored,
     * and super.onPause() runs either way.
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
        } catch (Exception ex) {

        }
        super.onPause();
    }


    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onResume() {
        // Redraws the tag icons each time the fragment returns to the front; any exception is
        // swallowed, so a partly built overlay can remain.
        super.onResume();
        try {
            restoreTags(rootView);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement both PictureSaveCallback and ActivityMarker; if it does
        // not, a new ClassCastException is thrown with its own message.
        super.onAttach(activity);
        hostActivity = activity;
        appContext = activity.getApplicationContext();
        try {
            saveCallback = (PictureSaveCallback) activity;
            // The cast is done only so that a host without ActivityMarker fails here, at attach
            // time.
            ActivityMarker marker = (ActivityMarker) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement LogoutUser");
        }
    }

    /**
     * Parallel lists are built by index: entry i of tagList, noteList, xCoords and yCoords
     * together describe tag i. Icon i gets leftMargin xCoords[i] and topMargin yCoords[i] inside
     * imageLayout. For example, x "10,200" and y "30,40" give two icons, at (10,30) and (200,40).
     */
    public final void restoreTags(View rootView) {
        imageLayout = rootView.findViewById(R.id.image_layout);
        tagList = new ArrayList<>();
        noteList = new ArrayList<>();
        xCoords = new ArrayList<>();
        yCoords = new ArrayList<>();
        // A new ImageSettingPrefs is created on every call, so each call reads the current stored
        // values.
        prefHelper = new ImageSettingPrefs(getActivity());
        // An empty "Fifthtags" means this slot has no tags: any icons still in the overlay are
        // removed and the other three keys are not read.
        if (prefHelper.prefs.getString("Fifthtags", "").equals("")) {

            try {
                if (imageLayout.getChildCount() > 0) {
                    imageLayout.removeAllViews();
                }
            } catch (Exception ignored) {
            }
        } else {
            tagsPref = prefHelper.prefs.getString("Fifthtags", "");
            notesPref = prefHelper.prefs.getString("Fifthnotes", "");
            xCoordsPref = prefHelper.prefs.getString("fifth_x_cordinates", "");
            yCoordsPref = prefHelper.prefs.getString("fifth_y_cordinates", "");

            // The tags and notes keep trailing empty strings, so "a,b," gives three entries, while
            // an empty notes string gives one empty entry.
            String[] xmlAttrs2 = tagsPref.split(",", -1);

            for (int j = 0; j < xmlAttrs2.length; j++) {
                String allTags = xmlAttrs2[j];
                tagList.add(allTags);

            }


            String[] xmlAttrs3 = notesPref.split(",", -1);


            for (int k = 0; k < xmlAttrs3.length; k++) {

                String tag = xmlAttrs3[k];

                noteList.add(tag);
            }


            // Without a limit, split drops trailing empty strings, so "10,20," gives two entries
            // here. An empty string still gives one empty entry, and parseInt then fails on it in
            // the loop below.
            String[] xCoordinates = xCoordsPref.split(",");

            for (String x : xCoordinates) {
                String x_coords = x;
                xCoords.add(x_coords);
            }

            // Parsed separately, so this list may be shorter or longer than xCoords.
            String[] yCoordinates = yCoordsPref.split(",");

            for (String y_coords : yCoordinates) {


                yCoords.add(y_coords);
            }


            try {
                int c = imageLayout.getChildCount();
                int c1 = xCoords.size();
                // Clears only on calls after the first; the first call adds icons to whatever the
                // layout already holds.
                if (loadState == 1) {
                    imageLayout.removeAllViews();
                }
                loadState = 1;


                // The icon count comes from xCoords. A non-numeric value, or a yCoords list
                // shorter than xCoords, throws and ends the loop through the catch below; icons
                // added before that point stay.
                for (int i = 0; i < xCoords.size(); i++) {

                    inflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated without a parent, so the layout params are set by hand on the next
                    // lines.
                    tagIconView = inflater.inflate(R.layout.tag_icon_layout, null);
                    fontview noteIcon = (fontview) tagIconView.findViewById(R.id.tag_note_icon);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    String a = xCoords.get(i);

                    // FrameLayout margins are in pixels, so the stored coordinates are used as
                    // pixel offsets from the top-left of imageLayout.
                    params.topMargin = Integer.parseInt(yCoords.get(i));
                    params.leftMargin = Integer.parseInt(a);


                    tagIconView.setLayoutParams(params);
                    // The index is stored as the view tag and identifies which entry of the four
                    // lists this icon belongs to.
                    tagIconView.setTag(i);
                    imageLayout.addView(tagIconView, params);
                    tagIconView.setOnClickListener(new ImageTagPopupListener(this));
                }
            } catch (Exception Ex) {
            }
        }


    }


    /**
     * The layout is chosen by the screen diagonal from ScreenMetrics: at least 6.5 and below 9
     * gives camera_layout_large, 9 or more gives camera_layout_xlarge, and anything else gives
     * camera_layout. For example, 7.0 gives the large layout and 6.4 the normal one. Every branch
     * locks the activity to portrait.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Activity activity = getActivity();
        int layoutView;
        screenHelper = new ScreenMetrics(activity);
        double screenSize = ScreenMetrics.getScreenDiagonal(activity);
        if (screenSize >= 6.5 && screenSize < 9) {

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutView = R.layout.camera_layout_large;

        } else if (screenSize >= 9.0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutView = R.layout.camera_layout_xlarge;

        } else {

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            layoutView = R.layout.camera_layout;

        }

        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        rootView = inflater.inflate(layoutView, null);


        pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);

        deleteRightLayout = rootView.findViewById(R.id.delete_right_layout);
        deleteRightLayout.setVisibility(View.GONE);
        // busy is static, so this reset affects every instance.
        busy = false;

        progressBar = rootView.findViewById(R.id.camera_progress);
        // Stays visible until startPreview succeeds or openCamera fails; both paths set it to
        // INVISIBLE.
        progressBar.setVisibility(View.VISIBLE);

        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = pref.edit();


        LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);

        hideCameraLayout = rootView.findViewById(R.id.hideCamera);
        expandLayout = rootView.findViewById(R.id.expand_layout);
        expandLayout.setVisibility(View.GONE);
        helpPopupLayout = rootView.findViewById(R.id.spps_help_popup);
        helpPopupLayout.setVisibility(View.GONE);

        surfaceView = rootView.findViewById(R.id.surfaceView);
        captureButton = rootView.findViewById(R.id.capture);
        firstImageView = rootView.findViewById(R.id.image_first);


        firstImageView.setVisibility(View.GONE);

        // On first view creation, inserts five entries at positions 0 to 4 so images can be
        // addressed by slot index.
        if (imageFiles.isEmpty()) {
        imageFiles.add(0, placeholderFile);
        imageFiles.add(1, placeholderFile);
        imageFiles.add(2, placeholderFile);
        imageFiles.add(3, placeholderFile);


        imageFiles.add(4, placeholderFile);
        }
        // Only a fresh ImageFileManager is created here; fileHelper is left unassigned.
        tempFileHelper = new ImageFileManager();



        deleteIcon = rootView.findViewById(R.id.delete_icon);
        flashIcon = rootView.findViewById(R.id.flash_icon);
        okIcon = rootView.findViewById(R.id.ok_icon);
        rightIcon = rootView.findViewById(R.id.right_icon);
        questionIcon = rootView.findViewById(R.id.question_icon);
        tagsIcon = rootView.findViewById(R.id.tags_icon);
        expandIcon = rootView.findViewById(R.id.expand_icon);

        expandIcon.setOnClickListener(new ZoomImageListener2(this));
        rightIcon.setOnClickListener(new SaveDialogListener(this));
        questionIcon.setOnClickListener(new ToggleSecondLayoutListener(this));
        tagsIcon.setOnClickListener(new OpenTaggingFromCaptureListener(this));


        frontCameraLayout = rootView.findViewById(R.id.front_camera_layout);
        flashIconLayout = rootView.findViewById(R.id.flash_icon_layout);
        frontCameraLayout.setOnClickListener(new CameraSwitchListener3(this));
        deleteIcon.setOnClickListener(new FifthResetListener(this, rootView));
        okIcon.setOnClickListener(new EditImageClickListener(this));
        flashIcon.setOnClickListener(new FlashToggleClickListener(this));


        backIcon = rootView.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new BackAndReleaseClickListener(this));

        // Camera setup runs 1000 ms later in PreviewSetupRunnable, after onCreateView has returned
        // the view.
        Handler pageHandler1 = new Handler();
        pageHandler1.postDelayed(new PreviewSetupRunnable(this), 1000);


        LinearLayout pageLayout = rootView.findViewById(R.id.menu_layout);

        return rootView;
    }

    /**
     * Implemented by the host activity and obtained in onAttach; it receives the target file and
     * the captured JPEG bytes.
     */
    public interface PictureSaveCallback {

        void savePicture(File file, byte[] data);

    }

    /** Callback interface required by Activities hosting this fragment. */
    public interface ActivityMarker {}



    /**
     * Does nothing if the file is missing. Otherwise it decodes the file as ARGB_8888, keeps the
     * bitmap in lastBitmap, and shows it stretched to the view bounds with FIT_XY. It then hides
     * the camera-switch, capture and flash controls and shows the delete/ok row and the expand
     * control in their place.
     */
    public final void showImage(ImageView imageView, File imageFile) {
        if (imageFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = PopupHelper.decodeBitmap(imageFile, "", options);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            lastBitmap = bitmap;


            PopupHelper.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100,
                    byteArrayOutputStream);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
            frontCameraLayout.setVisibility(View.GONE);
            captureButton.setVisibility(View.GONE);
            flashIconLayout.setVisibility(View.GONE);
            deleteRightLayout.setVisibility(View.VISIBLE);
            expandLayout.setVisibility(View.VISIBLE);
            deleteRightLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The held camera is released first because Camera.open fails while the device is still held.
     * The loop ends on the last camera facing back, and cameraId stays 0 if none is found: with
     * camera 0 facing back and camera 1 facing front, id 0 is opened.
     */
    public final void openCamera() {
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
            int cameraId = 0;
            int i = 0;

            while (i < Camera.getNumberOfCameras()) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                }
                i++;
            }
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            // Pictures are requested as JPEG at quality 90, on the 0 to 100 scale.
            parameters.setJpegQuality(90);


            List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();

            if (pictureSizes.size() > 0) {

                // The loop keeps the widest size, and because it compares with a strict >, the
                // first of equal widths wins. Widths 1920, 4000, 4000 select the first 4000 entry,
                // and its height is used with it.
                Camera.Size biggest = pictureSizes.get(0);
                for (int i2 = 0; i2 < pictureSizes.size(); i2++) {
                    if (pictureSizes.get(i2).width > biggest.width) {
                        biggest = pictureSizes.get(i2);
                    }
                }

                if (biggest != null) {

                    parameters.setPictureSize(biggest.width, biggest.height);


                    List<String> focusModes = parameters.getSupportedFocusModes();
                    if (focusModes.size() > 0) {
                        // Uses whichever focus mode the device lists first, with no preference
                        // among modes.
                        parameters.setFocusMode(focusModes.get(0));
                    }
                }
            }
            camera.setParameters(parameters);
            // Rotates the preview by 90 degrees to match the portrait lock set in onCreateView.
            camera.setDisplayOrientation(90);
            // Any RuntimeException, including a failed open, releases the camera, leaves it null
            // and hides the progress bar.
            this.startPreview();
        } catch (RuntimeException ex) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * On API 22 and below the picture is taken directly; on newer versions autofocus runs first
     * through SecondAutoFocusListener. Does nothing when camera is null.
     */
    public void capturePhoto() {
        if (camera == null) {
            return;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            camera.takePicture(shutterCallback, rawPictureCallback, jpegPictureCallback);
        } else {
            camera.autoFocus(new SecondAutoFocusListener(this));
        }
    }


    /**
     * Returns early while the surface is not ready; surfaceChanged calls this again later. If
     * camera is null, both try blocks swallow the exception and the progress bar stays visible.
     */
    public void startPreview() {
        if (surfaceHolder.getSurface() == null) {

            return;
        }
        try {
            // Any running preview is stopped before the display is set again; a failure here, such
            // as no preview running yet, is ignored.
            camera.stopPreview();
        } catch (Exception ex) {
        }


        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // The spinner is hidden only after the preview has started.
            progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }


    /**
     * Restarts the preview on each format or size change of the surface.
     */
    @Override
    public void surfaceChanged(SurfaceHolder arg0, int format, int width,
                               int height) {
        this.startPreview();


    }

    /**
     * Camera.open() with no id opens the first back-facing camera. If the device is already held,
     * the exception is printed and camera keeps its old value. The preview is then bound to the
     * surfaceHolder field rather than to the holder argument.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            System.err.println(e);
            return;
        }
        Camera.Parameters param;
        // The parameters are read and written back unchanged.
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

    /**
     * Releases the camera when the surface goes away; if camera is already null, the exception is
     * swallowed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        try {
            camera.stopPreview();
            camera.release();
            camera = null;

        } catch (Exception ex) {
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Each run posts itself again on handler 100 ms later, so once started it repeats until
     * removed. handler must be assigned before the first run.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {

            handler.postDelayed(this, 100);
        }
    };
    public int tickCounter = 0;
    public Handler handler;

}
