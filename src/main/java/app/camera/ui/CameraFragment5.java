/*
 * Shows a live camera preview, captures still pictures and switches into a review mode that shows
 * the stored image with its tag markers. onCreateView picks a layout from the screen diagonal,
 * hands this fragment to a listener object for most controls, and starts camera setup through
 * CameraInitRunnable one second later, either at once or from onRequestPermissionsResult. The
 * camera handle and busy flag are static, so they are shared with any code that reaches them
 * through the class. takePicture needs the shutter, raw and JPEG callback fields set, and
 * startPreview needs surfaceHolder set and a camera open.
 */
package app.camera.ui;

import android.Manifest;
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

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.metrics.ScreenMetrics;
import app.camera.storage.ImageFileManager;
import app.sps.prefs.ImageSettingPrefs;
import app.resources2.util.NetworkUtils;
import app.tagnote.ContextFragment;
import app.helper.PopupHelper;

public class CameraFragment5 extends ContextFragment implements
		SurfaceHolder.Callback {
	/**
	 * One handle shared by every instance and by listeners that use the class; code in this class
	 * that releases it sets it back to null.
	 */
	public static Camera camera = null;
	/**
	 * Reset to false each time onCreateView builds the view.
	 */
	public static boolean isBusy = false;
	public File outputDir;
	public File imageDir;
	public View rootView;
	public ProgressBar mProgress;

	public PackageManager packageManager;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;

	public fontview del, flash, ok, expand, right, question, tag;

	/**
	 * Static lists rebuilt by loadTags; entry i of each list comes from position i of its saved
	 * comma-joined string.
	 */
	public static ArrayList<String> tagList;
	public static ArrayList<String> noteList;
	/**
	 * Left and top margins in pixels, kept as strings and parsed when markers are placed; the size
	 * of xCordinate decides how many markers are drawn.
	 */
	public ArrayList<String> xCordinate;
	public ArrayList<String> yCordinate;
	public ImageSettingPrefs tagPrefs;
	public String tagListTags;
	public String tagListNotes;
	public String savedXCoOrdinate;
	public String savedYCoOrdinate;
	public SurfaceHolder surfaceHolder;
	public View tagIconView;
	public FrameLayout tagLayout;
	public AlertDialog dialog;
	public View dialogView;
	public fontview back;
	public LinearLayout captureBtn;
	public SurfaceView surfaceView;
	public ImageView imageFirst;

	public Bitmap myLastBitmap;
	public ImageFileManager helper;
	public ImageFileManager fileManager;

	public LinearLayout hideCamera;
	public RelativeLayout expandLayout, frontCameraLayout, flashIconLayout;
	public Animation pulseAnim;
	public LinearLayout sps_help;
	public Handler handle;
	public PhotoSavedListener saveListener;
	public LinearLayout deleteRightLayout;
	/**
	 * onCreateView inserts a null at index 0 each time the view is created, shifting any existing
	 * entries up by one.
	 */
	public ArrayList<File> imageFiles = PopupHelper
			.newFileList();

	/**
	 * takePicture and AutoFocusCaptureCallback hand these three to Camera.takePicture, so they
	 * must be set before a capture.
	 */
	public Camera.ShutterCallback shutterCallback;
	public Camera.PictureCallback jpegCallback;
	public Camera.PictureCallback rawCallback;
	public Camera.Parameters cameraParameters;
	/**
	 * Index chosen by openCamera; it stays 0 until a back-facing camera is found.
	 */
	public int cameraId;

	public boolean captured;
	public LayoutInflater inflater;

	@Override
	public void onResume() {
		super.onResume();

		try {
			// Rebuilds the tag markers each time the fragment returns to the foreground; any
			// exception, such as rootView still being null, is dropped so resume continues.
			loadTags(rootView);
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Implemented by the host activity, which receives each saved image file together with its
	 * byte data.
	 */
	public interface PhotoSavedListener {
		public void onImageSaved(File imageFile, byte[] imageData);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = activity;
		appContext = activity.getApplicationContext();
		try {
			// Both casts must succeed; the LogoutUser cast only checks the type, and a failure in
			// either cast is rethrown with the same message.
			saveListener = (PhotoSavedListener) activity;
			LogoutUser logout = (LogoutUser) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement LogoutUser");
		}
	}

	public interface LogoutUser {

	}

	/**
	 * Reads the saved tags, notes and marker positions from ImageSettingPrefs and draws one tag
	 * icon per x coordinate inside image_layout; with no saved tags the layout is only emptied.
	 */
	public final void loadTags(View v) {
		tagLayout = (FrameLayout) v.findViewById(R.id.image_layout);
		tagList = new ArrayList<>();
		noteList = new ArrayList<>();
		xCordinate = new ArrayList<>();
		yCordinate = new ArrayList<>();
		tagPrefs = new ImageSettingPrefs(getActivity());
		if (tagPrefs.prefs.getString("firsttags", "").equals("")) {
			try {
				if (tagLayout.getChildCount() > 0) {
					tagLayout.removeAllViews();
				}
			} catch (Exception e) {

			}
		} else {

			tagListTags = tagPrefs.prefs.getString("firsttags", "");
			tagListNotes = tagPrefs.prefs.getString("firstnotes", "");
			savedXCoOrdinate = tagPrefs.prefs.getString("x_cordinates", "");
			savedYCoOrdinate = tagPrefs.prefs.getString("y_cordinates", "");
			// Limit -1 keeps trailing empty strings, so "a,b," gives three entries; the coordinate
			// splits below use no limit and drop them, so "10,20," gives two.
			String[] savedItems = tagListTags.split(",", -1);
			for (int i = 0; i < savedItems.length; i++) {
				String nextToken = savedItems[i];
				// add to the list
				tagList.add(nextToken);
			}
			String[] savedItemsNotes = tagListNotes.split(",", -1);
			for (int i = 0; i < savedItemsNotes.length; i++) {
				String nextToken = savedItemsNotes[i];
				// add to the list
				noteList.add(nextToken);
			}
			String[] xCoOrdinates = savedXCoOrdinate.split(",");
			for (int i = 0; i < xCoOrdinates.length; i++) {
				String nextToken = xCoOrdinates[i];
				// add to the list
				xCordinate.add(nextToken);
			}
			String[] yCoOrdinates = savedYCoOrdinate.split(",");
			for (int i = 0; i < yCoOrdinates.length; i++) {
				String nextToken = yCoOrdinates[i];
				// add to the list
				yCordinate.add(nextToken);
			}

			try {

				if (tagLayout.getChildCount() > 0) {
				}
				if (xCordinate.size() > 0) {
				}
				// The first load keeps existing children; later loads clear the layout first so
				// the markers are not added twice.
				if (tagsLoaded == 1) {
					tagLayout.removeAllViews();
				}
				tagsLoaded = 1;
				// Example: x "120,40" and y "300,80" place icons at left 120, top 300 and at left
				// 40, top 80. A non-numeric value or a y list shorter than x throws, and the catch
				// stops the remaining icons from being added.
				for (int i = 0; i < xCordinate.size(); i++) {
					inflater = (LayoutInflater) getActivity()
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					tagIconView = inflater.inflate(
							R.layout.tag_icon_layout, null);
					fontview tagIcon = (fontview) tagIconView
							.findViewById(R.id.tag_note_icon);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);

					String xCor = xCordinate.get(i);

					params.topMargin = Integer.parseInt(yCordinate
							.get(i));
					params.leftMargin = Integer.parseInt(xCor);
					tagIconView.setLayoutParams(params);
					// Index i is stored as the view tag, matching position i in the tag, note and
					// coordinate lists.
					tagIconView.setTag(i);
					tagLayout.addView(tagIconView, params);

					tagIconView
							.setOnClickListener(new TagPopupListener2(
									this));
				}

			} catch (Exception t) {
			}
		}
	}

	/**
	 * 0 until loadTags finds saved tags once, then 1 for the rest of the fragment's life.
	 */
	public int tagsLoaded = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Activity activity = getActivity();
		double diagonalSize = ScreenMetrics.getScreenDiagonal(activity);
		int inflatableView;

		// A diagonal below 6.5 uses camera_layout, from 6.5 up to under 9 the large layout, and 9
		// or more the xlarge one; for example 7.0 gives camera_layout_large. Every branch locks
		// portrait.
		if (diagonalSize < 6.5) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			inflatableView = R.layout.camera_layout;
		} else if (diagonalSize >= 6.5 && diagonalSize < 9) {
			inflatableView = R.layout.camera_layout_large;

			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else { // diagonalSize >= 9.0
			inflatableView = R.layout.camera_layout_xlarge;
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		}

		rootView = inflater.inflate(inflatableView, null);
		pulseAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);

		deleteRightLayout = (LinearLayout) rootView
				.findViewById(R.id.delete_right_layout);
		deleteRightLayout.setVisibility(View.GONE);

		mProgress = (ProgressBar) rootView
				.findViewById(R.id.camera_progress);
		LinearLayout bottomLauout = (LinearLayout) rootView
				.findViewById(R.id.bottom_layout);
		isBusy = false;
		// The progress bar stays visible until startPreview succeeds.
		mProgress.setVisibility(View.VISIBLE);

		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		editor = prefs.edit();
		hideCamera = (LinearLayout) rootView.findViewById(R.id.hideCamera);

		expandLayout = (RelativeLayout) rootView
				.findViewById(R.id.expand_layout);
		expandLayout.setVisibility(View.GONE);
		sps_help = (LinearLayout) rootView.findViewById(R.id.spps_help_popup);
		sps_help.setVisibility(View.GONE);
		surfaceView = (SurfaceView) rootView.findViewById(R.id.surfaceView);
		captureBtn = (LinearLayout) rootView.findViewById(R.id.capture);
		imageFirst = (ImageView) rootView.findViewById(R.id.image_first);
		imageFirst.setVisibility(View.GONE);

		/*
		 * This added becoz if the image view is empty in list
		 */
		imageFiles.add(0, null);

		helper = new ImageFileManager();
		/*
		 * Initialization of the icons and on click
		 */
		del = (fontview) rootView.findViewById(R.id.delete_icon);
		flash = (fontview) rootView.findViewById(R.id.flash_icon);
		ok = (fontview) rootView.findViewById(R.id.ok_icon);
		expand = (fontview) rootView.findViewById(R.id.expand_icon);
		right = (fontview) rootView.findViewById(R.id.right_icon);
		question = (fontview) rootView.findViewById(R.id.question_icon);
		tag = (fontview) rootView.findViewById(R.id.tags_icon);

		right.setOnClickListener(new SaveDialogClickListener(this));
		expand.setOnClickListener(new ZoomImageClickListener2(this));
		question.setOnClickListener(new ToggleLayoutListener(this));
		tag.setOnClickListener(new OpenTaggingListener(this));
		frontCameraLayout = (RelativeLayout) rootView
				.findViewById(R.id.front_camera_layout);
		flashIconLayout = (RelativeLayout) rootView
				.findViewById(R.id.flash_icon_layout);

		/*
		 * Camera front and back switch
		 */
		frontCameraLayout.setOnClickListener(new CameraSwitchListener2(this));

		del.setOnClickListener(new FirstResetListener(this, rootView));
		ok.setOnClickListener(new EditImageResetClickListener(this));
		flash.setOnClickListener(new FlashToggleListener3(this));

		back = (fontview) rootView.findViewById(R.id.back_icon);
		back.setOnClickListener(new CameraReleaseClickListener(this));
		// Missing permissions are requested under code 1, which onRequestPermissionsResult
		// handles; otherwise setup runs one second later through a Handler bound to the main
		// thread, where onCreateView runs.
		if (!NetworkUtils.hasPermissions(getContext(), permissions)) {
			requestPermissions(permissions, 1);
		} else {
			Runnable codetoRun = new CameraInitRunnable(this);
			new Handler().postDelayed(codetoRun, 1000);
		}

		LinearLayout mainMenuLayout = (LinearLayout) rootView
				.findViewById(R.id.menu_layout);

		return rootView;
	}

	/**
	 * The three permissions used both for the check and for the request in onCreateView.
	 */
	public String[] permissions = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA };

	/**
	 * Only the grant result for the camera permission decides whether the camera starts. A
	 * cancelled request gives an empty array, so nothing starts and the progress bar stays
	 * visible.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],
			int[] grantResults) {
		switch (requestCode) {

		case 1: {

			// If request is cancelled, the result arrays are empty.
			boolean cameraGranted = false;
			// Bounded by both array lengths, so a shorter or empty grant array is never indexed
			// past its end.
			for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
				if (Manifest.permission.CAMERA.equals(permissions[i])
						&& grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					cameraGranted = true;
				}
			}
			if (cameraGranted) {
				Runnable codetoRun = new CameraInitRunnable(this);
				// Same one-second delayed start as in onCreateView.
				new Handler().postDelayed(codetoRun, 1000);
			}
			return;
		}

		}
	}

	/*
	 * Shows the stored image and switches the controls to review mode
	 */
	public final void showImage(ImageView imageView, File f) {

		// A missing file leaves the image view and the controls unchanged.
		if (f.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;

			Bitmap bitmap = PopupHelper.decodeFile(f, "",
					options);

			// The decoded bitmap is kept in myLastBitmap and re-encoded as JPEG at quality 100
			// into an in-memory stream.
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			myLastBitmap = bitmap;
			PopupHelper.compress(bitmap, Bitmap.CompressFormat.JPEG,
					100, out);

			// FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageBitmap(bitmap);
			// In review mode the expand and delete/confirm rows appear, while the camera switch,
			// capture button and flash are hidden.
			expandLayout.setVisibility(View.VISIBLE);
			frontCameraLayout.setVisibility(View.GONE);
			captureBtn.setVisibility(View.GONE);
			flashIconLayout.setVisibility(View.GONE);
			deleteRightLayout.setVisibility(View.VISIBLE);

		}
	}

	private ArrayList<File> files = new ArrayList<>();
	public final Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Reposts itself every 100 ms on handle, so once started it repeats until removed from
			// that handler; handle must be set before it first runs.
			handle.postDelayed(this, 100);

		}
	};
	private ArrayList<File> tagNoteImages = new ArrayList<File>();
	public int tagIndex = 0;
	public int lastX, lastY;
	public int sessionCount;
	public int num_of_imgs;

	/*
	 * Opens the back camera with the largest supported picture size
	 */
	public final void openCamera() {
		try {
			// The old camera is released first because Camera.open fails while another instance
			// holds the device.
			if (camera != null) {
				camera.stopPreview();
				camera.setPreviewCallback(null);
				camera.release();
				camera = null;
			}

			// The last back-facing index found wins; with none, cameraId keeps its previous value.
			for (int i = 0; i < Camera
					.getNumberOfCameras(); i++) {
				Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					cameraId = i;
				}
			}

			camera = Camera.open(cameraId);
			Camera.Parameters params = camera.getParameters();
			params.setPictureFormat(ImageFormat.JPEG);
			params.setJpegQuality(90);
			List<Camera.Size> sizes = params.getSupportedPictureSizes();
			if (sizes.size() > 0) {
				// Largest by width, first one on ties: [1920x1080, 4032x3024, 640x480] gives
				// 4032x3024.
				Camera.Size biggestSize = sizes.get(0);
				for (int i = 0; i < sizes.size(); i++) {
					if (sizes.get(i).width > biggestSize.width) {
						biggestSize = sizes.get(i);
					}
				}
				Camera.Size sz = biggestSize;
				if (sz != null) {
					params.setPictureSize(sz.width, sz.height);

					List<String> focusModes = params
							.getSupportedFocusModes();
					if (focusModes.size() > 0) {
						// Uses whichever focus mode the device lists first.
						params.setFocusMode(focusModes.get(0));
					}
				}
			}

			camera.setParameters(params);

			// The 90-degree rotation matches the portrait lock set in onCreateView.
			camera.setDisplayOrientation(90);
			startPreview();
		} catch (RuntimeException e) {
			throw e;
		}
	}

	/*
	 * Once the user clicks on take picture button
	 */
	public void takePicture() {
		// Up to API 22 the picture is taken at once; newer versions autofocus first and capture
		// from AutoFocusCaptureCallback. The camera must already be open.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			camera.takePicture(shutterCallback, rawCallback, jpegCallback);
		} else {
			camera.autoFocus(new AutoFocusCaptureCallback(this));
		}
	}

	/*
	 * This method is used for live camera preview
	 */
	public void startPreview() {

		// surfaceHolder must be set before this runs, or this line throws.
		if (surfaceHolder.getSurface() == null) {
			// preview surface does not exist
			return;
		}

		// stop preview before making changes
		try {
			camera.stopPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
			// Reached only when binding and starting succeed, so a failure leaves the progress bar
			// showing.
			mProgress.setVisibility(View.INVISIBLE);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public CameraFragment5() {
	}

	public boolean isPhotoTakenFlag;

	public ArrayList<File> pendingFiles = new ArrayList<>();

	public int captureCount = 0;

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Restarts the preview after every size or format change.
		startPreview();

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The Surface has been created, acquire the camera and tell it where
		// to draw.
		try {
			// Opens the default camera into the shared field; if the device is busy or missing,
			// the error is printed and camera keeps its previous value.
			camera = Camera.open();
			camera.setDisplayOrientation(90);
		} catch (RuntimeException e) {
			System.err.println(e);
			return;
		}
		// The parameters are read and written back unchanged.
		Camera.Parameters parameters = camera.getParameters();

		camera.setParameters(parameters);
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

		try {
			// If camera is already null, the resulting NullPointerException is swallowed.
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
