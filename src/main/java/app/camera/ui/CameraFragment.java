/*
 * Fragment for a camera capture screen whose host activity must implement PictureSaver and
 * CameraHost. onCreateView picks a layout from the screen diagonal, hides the review controls and
 * wires each icon to a listener object that gets this fragment and works on its public fields. It
 * then posts CameraSetupRunnable to run one second later. openCamera opens the back camera with
 * JPEG output, the widest picture size and the first focus mode, then starts the preview on
 * surfaceHolder. The Camera lives in a static field shared with the listeners, and every release
 * path here sets it back to null. onResume redraws tag icons from the third-image preference
 * strings, and onPause releases the camera.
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
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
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
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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

@SuppressLint({ "ValidFragment", "ResourceAsColor" })
public class CameraFragment extends ContextFragment implements SurfaceHolder.Callback {
	public ProgressBar cameraProgress;
	public View rootView;
	public LayoutInflater tagInflater;
	public LinearLayout hideCameraLayout;
	// Static, so every instance shares these lists; loadTagViews replaces both with new lists on
	// each call.
	public static ArrayList<String> tagList;
	public static ArrayList<String> noteList;
	// Parallel to tagList and noteList: entry i holds the pixel offsets of tag icon i, kept as
	// strings and parsed only when the icons are drawn.
	public ArrayList<String> xCoordList;
	public ArrayList<String> yCoordList;
	public SharedPreferences.Editor prefsEditor;
	public SharedPreferences prefs;
	public ImageFileManager fileWriter;
	public int cameraWidth;
	public int cameraHeight;
	// onCreateView inserts defaultFile at indices 0, 1 and 2, so these slots hold whatever
	// defaultFile refers to at that moment.
	public ArrayList<File> imageFiles = PopupHelper
			.newFileList();
	public LinearLayout captureLayout;
	public RelativeLayout frontCameraLayout;
	public RelativeLayout flashIconLayout;
	public RelativeLayout expandLayout;
	public View tagIconView;
	// 0 until loadTagViews first draws saved tags, then 1; on loads after the first, the old icons
	// are removed before new ones are added.
	public int tagsLoaded = 0;
	

	
	public LinearLayout deleteRightLayout;
	// Static flag shared by all instances; onCreateView resets it to false.
	public static boolean isCaptureBusy;
	public SurfaceHolder surfaceHolder;
	// One Camera for the whole process, read and changed by the listener classes. Code that
	// releases it also nulls it, which is how openCamera and onPause tell whether one is open.
	public static Camera camera = null;
	public Parameters cameraParameters;
	public PackageManager packageManager;
	public FrameLayout imageLayout;
	public String tags_3;
	public String notes_3;
	public String x_coordinates_3;
	public String y_cordinates_3;
	public ImageView firstImageView;
	public ImageSettingPrefs preferenceStore;
	public AlertDialog alertDialog;
	public SurfaceView surfaceView;

	public fontview deleteIcon;
	public fontview flashIcon;
	public fontview okIcon;
	public fontview rightIcon;
	public fontview tagsIcon;
	public fontview questionIcon;
	public fontview expandIcon;
	public fontview backIcon;
	public ShutterCallback shutterCallback;
	public PictureCallback pictureCallback;
	public PictureCallback jpegCallback;
	public LinearLayout helpPopup;
	public int retryCount;
	public ScreenMetrics screenHelper;
	public Animation pulseAnimation;
	public File defaultFile;
	public View dialogView;

	public Handler handler;
	public boolean isReady;
	public File imageFile;
	public ArrayList<File> savedFiles = new ArrayList<File>();
	public ImageFileManager pathResolver;

	// Re-posts itself every 100 ms
	public final Runnable previewRefresher = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(previewRefresher, 100);
		}
	};


	// The host activity, cast to PictureSaver in onAttach.
	public PictureSaver listener;

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		hostActivity = activity;
		appContext = hostActivity.getApplicationContext();
		try {
			listener = (PictureSaver) activity;
			// The result is discarded; the cast only checks that the host implements CameraHost.
			@SuppressWarnings("unused")
			final CameraHost inputLog = (CameraHost) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement LogoutUser");
		}
	}
	

	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final Activity activity = getActivity();
		screenHelper = new ScreenMetrics(activity);
		// Diagonal d picks the layout: 6.5 <= d < 9.0 gives camera_layout_large, d >= 9.0 gives
		// camera_layout_xlarge, and anything smaller gives camera_layout. For example 7.0 gives
		// large, 10.1 gives xlarge and 5.5 gives the default. Portrait is requested in every case.
		final double screenDiagonal = ScreenMetrics.getScreenDiagonal(activity);
		if (screenDiagonal >= 6.5 && screenDiagonal < 9.0) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			rootView = inflater.inflate(R.layout.camera_layout_large, null);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if (screenDiagonal >= 9.0) {
				rootView = inflater.inflate(R.layout.camera_layout_xlarge,
						null);
			} else {
				rootView = inflater.inflate(R.layout.camera_layout, null);
			}
		}

		pulseAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.pulse);
		
		deleteRightLayout = (LinearLayout) rootView
				.findViewById(R.id.delete_right_layout);
		// The screen starts in capture mode: review controls are hidden and the progress bar stays
		// visible until startPreview succeeds.
		deleteRightLayout.setVisibility(View.GONE);
		isCaptureBusy = false;
		cameraProgress = (ProgressBar) rootView.findViewById(R.id.camera_progress);
		cameraProgress.setVisibility(View.VISIBLE);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		prefsEditor = prefs.edit();
		LinearLayout bottom_layout = (LinearLayout) rootView
				.findViewById(R.id.bottom_layout);
		hideCameraLayout = (LinearLayout) rootView.findViewById(R.id.hideCamera);
		
		expandLayout = (RelativeLayout) rootView.findViewById(R.id.expand_layout);
		expandLayout.setVisibility(View.GONE);
		helpPopup = (LinearLayout) rootView.findViewById(R.id.spps_help_popup);
		helpPopup.setVisibility(View.GONE);
		surfaceView = (SurfaceView) rootView.findViewById(R.id.surfaceView);
		captureLayout = (LinearLayout) rootView.findViewById(R.id.capture);
		firstImageView = (ImageView) rootView.findViewById(R.id.image_first);
		firstImageView.setVisibility(View.GONE);
		// Reserves three leading slots in imageFiles by insertion at fixed positions.
		imageFiles.add(0, defaultFile);
		imageFiles.add(1, defaultFile);
		imageFiles.add(2, defaultFile);

		fileWriter = new ImageFileManager();

		deleteIcon = (fontview) rootView.findViewById(R.id.delete_icon);
		flashIcon = (fontview) rootView.findViewById(R.id.flash_icon);
		okIcon = (fontview) rootView.findViewById(R.id.ok_icon);
		rightIcon = (fontview) rootView.findViewById(R.id.right_icon);
		questionIcon = (fontview) rootView.findViewById(R.id.question_icon);
		tagsIcon = (fontview) rootView.findViewById(R.id.tags_icon);
		expandIcon = (fontview) rootView.findViewById(R.id.expand_icon);
		
		// Each listener gets this fragment and changes its fields and views directly, so those
		// fields must be set before any click arrives.
		expandIcon.setOnClickListener(new ZoomImageClickListener3(this));
		rightIcon.setOnClickListener(new SaveDialogClickListener3(this));
		questionIcon.setOnClickListener(new ToggleLayoutClickListener(this));
		tagsIcon.setOnClickListener(new OpenTagImageClickListener(this));
		frontCameraLayout = (RelativeLayout) rootView
				.findViewById(R.id.front_camera_layout);
		flashIconLayout = (RelativeLayout) rootView
				.findViewById(R.id.flash_icon_layout);
		frontCameraLayout.setOnClickListener(new CameraToggleListener2(this));
		deleteIcon.setOnClickListener(new ClearThirdClickListener(this, rootView));
		okIcon.setOnClickListener(new EditImageClickListener3(this));
		flashIcon.setOnClickListener(new FlashToggleClickListener3(this));
		backIcon = (fontview) rootView.findViewById(R.id.back_icon);
		backIcon.setOnClickListener(new BackReleaseListener(this));
		

		
		// The camera is set up one second after the view is returned, not during onCreateView.
		Handler cameraDelayHandler = new Handler();
		cameraDelayHandler.postDelayed(new CameraSetupRunnable(this), 1000);

		LinearLayout menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
		return rootView;
	}

	@SuppressWarnings("deprecation")
	public final void showImage(final ImageView view, final File imageFile) {

		if (imageFile.exists()) {

			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;

			final Bitmap bitmap = PopupHelper.decodeBitmap(imageFile, "", options);

			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			currentBitmap = bitmap;
			PopupHelper.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, bytes);

			view.setScaleType(ScaleType.FIT_XY);
			view.setImageBitmap(bitmap);
			deleteRightLayout.setVisibility(View.VISIBLE);
			expandLayout.setVisibility(View.VISIBLE);
			frontCameraLayout.setVisibility(View.GONE);
			captureLayout.setVisibility(View.GONE);
			flashIconLayout.setVisibility(View.GONE);
			deleteRightLayout.setVisibility(View.VISIBLE);

		}
	}

	public Bitmap currentBitmap;


	// Draws one clickable tag icon per saved x coordinate over image_layout, reading the
	// "Thirdtags", "Thirdnotes", "third_x_cordinates" and "third_y_cordinates" preference strings.
	// An empty tag string means there are no tags, and any existing children are removed.
	public final void loadTagViews(View rootView) {

		imageLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);
		tagList = new ArrayList<String>();
		noteList = new ArrayList<String>();
		xCoordList = new ArrayList<String>();
		yCoordList = new ArrayList<String>();

		preferenceStore = new ImageSettingPrefs(getActivity());

		if (preferenceStore.prefs.getString("Thirdtags", "").equals("")) {

			try {
				if (imageLayout.getChildCount() > 0) {
					imageLayout.removeAllViews();
				}
			} catch (Exception e) {
			}

		} else {
			tags_3 = preferenceStore.prefs.getString("Thirdtags", "");
			notes_3 = preferenceStore.prefs.getString("Thirdnotes", "");
			x_coordinates_3 = preferenceStore.prefs.getString("third_x_cordinates", "");
			y_cordinates_3 = preferenceStore.prefs.getString("third_y_cordinates", "");

			// A limit of -1 keeps trailing empty entries, so "a,b," gives three tags: "a", "b" and
			// "".
			String[] splitedTags_3 = tags_3.split(",", -1);
			for (int i = 0; i < splitedTags_3.length; i++) {
				tagList.add(splitedTags_3[i]);
			}

			String[] splitedNotes_3 = notes_3.split(",", -1);
			for (int i = 0; i < splitedNotes_3.length; i++) {
				noteList.add(splitedNotes_3[i]);
			}

			// With no limit, trailing empty entries are dropped, so "10,20," gives two
			// coordinates. The x and y lists can therefore differ in length from the tag and note
			// lists.
			String[] splited_x_coordinates_3 = x_coordinates_3.split(",");
			for (int i = 0; i < splited_x_coordinates_3.length; i++) {
				xCoordList.add(splited_x_coordinates_3[i]);
			}

			String[] splited_y_coordinates_3 = y_cordinates_3.split(",");
			for (int i = 0; i < splited_y_coordinates_3.length; i++) {
				yCoordList.add(splited_y_coordinates_3[i]);
			}

			try {

				int count = imageLayout.getChildCount();
				int size = xCoordList.size();
				// Removes the icons from the previous load; on the first load any existing
				// children are kept.
				if (tagsLoaded == 1) {
					imageLayout.removeAllViews();
				}
				tagsLoaded = 1;
				// The icon count follows xCoordList. A y value that is missing or not an integer
				// throws, and the catch below leaves only the icons added before that point.
				for (int i = 0; i < xCoordList.size(); i++) {

					tagInflater = (LayoutInflater) getActivity().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);

					tagIconView = tagInflater.inflate(R.layout.tag_icon_layout, null);
					final fontview tagIcon = (fontview) tagIconView
							.findViewById(R.id.tag_note_icon);
					final LayoutParams params = new LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					final String posX = xCoordList.get(i);
					final int y = Integer.parseInt(yCoordList.get(i));
					final int x = Integer.parseInt(posX);
					// The icon is placed by margins, so (x, y) = (40, 120) puts its top-left
					// corner 40 px from the left and 120 px from the top of image_layout.
					params.topMargin = y;
					params.leftMargin = x;
					tagIconView.setLayoutParams(params);
					// The view tag is the index i into the parallel tag, note and coordinate
					// lists, so a click handler can find this icon's data.
					tagIconView.setTag(i);

					imageLayout.addView(tagIconView, params);
					tagIconView.setOnClickListener(
new TagPopupListener3(this));
					


				}

			} catch (Exception e) {
			}

		}
	}

	public CameraFragment() {
		new ArrayList<String>();
	}

	// Releases any camera already open, then scans every camera and keeps the index of the last
	// back-facing one. If no back-facing camera exists, index 0 is used. For example, [front,
	// back] opens 1 and [back, front] opens 0. Any RuntimeException, such as a camera already in
	// use, is swallowed; the static camera may then be null, or open without a preview.
	public final void openCamera() {
		try {
			if (camera != null) {
				camera.stopPreview();
				camera.setPreviewCallback(null);
				camera.release();
				camera = null;
			}

			int index = 0;
			int cameraCount = 0;
			int facing = 0;
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			cameraCount = Camera.getNumberOfCameras();
			for (index = 0; index < cameraCount; index++) {

				Camera.getCameraInfo(index, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					facing = index;
				}
			}
			camera = Camera.open(facing);

			Parameters parameters = camera.getParameters();
			parameters.setPictureFormat(ImageFormat.JPEG);
			parameters.setJpegQuality(
90);

			List<Size> sizes1 = parameters.getSupportedPictureSizes();
			if (sizes1.size() > 0) {

				Size maximum_size = sizes1.get(0);
				// Keeps the first size with the largest width. With 4000x3000 listed before
				// 4000x2250, 4000x3000 wins, because only a strictly wider size replaces the
				// current one.
				for (int i = 0; i < sizes1.size(); i++) {
					if (sizes1.get(i).width > maximum_size.width)
						maximum_size = sizes1.get(i);
				}

				if (maximum_size != null) {
					parameters.setPictureSize(maximum_size.width,
							maximum_size.height);
					List<String> focusModes = parameters
							.getSupportedFocusModes();
					if (focusModes.size() > 0) {
						// The first supported mode is used, whatever mode that is.
						parameters.setFocusMode(focusModes.get(0));
					}
				}

			}

			camera.setParameters(parameters);
			// Rotates the preview 90 degrees to match the portrait orientation requested in
			// onCreateView.
			camera.setDisplayOrientation(90);

			startPreview();

		} catch (RuntimeException ex) {
		}
	}

	// Up to API 22 the picture is taken at once. On newer versions the camera autofocuses first,
	// and AutoFocusListener receives the result. Both paths need camera to be open.
	public void capturePhoto() {

		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			camera.takePicture(shutterCallback, pictureCallback, jpegCallback);

		} else {

			camera.autoFocus(new AutoFocusListener(this));

		}

	}

	// Returns without effect until the holder has a surface. Failures when stopping are ignored,
	// so the method can also start a preview that was never running. The progress bar is hidden
	// only after startPreview succeeds.
	public void startPreview() {

		if (surfaceHolder.getSurface() == null) {
			return;
		}

		try {
			camera.stopPreview();
		} catch (Exception ex) {
		}

		try {

			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();

			cameraProgress.setVisibility(View.INVISIBLE);

		} catch (Exception ex) {

		}
	}

	// Any change of surface format or size restarts the preview on the same holder.
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

		startPreview();

	}

	// Camera.open() with no index opens the first back-facing camera and assigns it to the static
	// field. On failure the error is printed and nothing else is set up.
	public void surfaceCreated(SurfaceHolder holder) {

		try {

			camera = Camera.open();
			camera.setDisplayOrientation(90);

		} catch (RuntimeException ex) {

			System.err.println(ex);
			return;
		}

		// Parameters are read and written back unchanged.
		Camera.Parameters parameters = camera.getParameters();


		camera.setParameters(parameters);

		try {

			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();

		} catch (Exception ex) {

			System.err.println(ex);

		}

	}

	// Releases the camera and clears the static field; errors, including a camera that is already
	// null, are ignored.
	public void surfaceDestroyed(SurfaceHolder holder) {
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

	@Override
	public void onResume() {
		super.onResume();
		try {
			loadTagViews(rootView);
		} catch (Exception e) {
		}
	}
	@Override
	public void onPause() {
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
	// Marker interface with no methods; onAttach only checks that the host implements it.
	public interface CameraHost {

	}
	// Implemented by the host to receive a target file together with picture bytes.
	public interface PictureSaver {
		public void savePicture2(File file,byte[] bytes);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	

}
