/*
 * Camera fragment built on the legacy android.hardware.Camera API that shows a live preview in a
 * SurfaceView and overlays saved tag icons on an image frame. onCreateView picks a layout by
 * screen diagonal, wires the icon listeners and posts CameraViewInitTask one second later.
 * onResume calls loadTags, which rebuilds the tag icons from preference strings. Each icon opens a
 * popup through TagIconClickListener. The camera lives in a static field shared by every instance
 * of this class. openCamera and surfaceCreated open it, onPause and surfaceDestroyed release it
 * and set it to null, and startPreview binds it to surfaceHolder. The host activity must implement
 * PictureListener and LogoutUser.
 */
package app.camera.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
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
import app.sps.prefs.ImageSettingPrefs;
import app.camera.storage.ImageFileManager;
import app.tagnote.ContextFragment;
import app.helper.PopupHelper;

public class CameraFragment2 extends ContextFragment implements SurfaceHolder.Callback {
	public View tagIconView;
	/**
	 * Shared by all instances and null after any release, so code using it must expect it to be
	 * missing.
	 */
	public static Camera camera;
	public Camera.Parameters cameraParameters;
	public SurfaceHolder surfaceHolder;
	public SurfaceView surfaceView;
	public LinearLayout captureButton;
	public ProgressBar progressBar;
	public ImageView firstImage;
	public File savedImage;
	public Handler handler;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public LayoutInflater inflater;
	public String notesString, tagsString, xCoordinates, yCoordinates;
	public Animation pulseAnimation;
	public Bitmap currentBitmap;
	/**
	 * Static so that TagIconClickListener can read entries by index; loadTags replaces it with a
	 * new list on every call.
	 */
	public static ArrayList<String> noteList;
	public ScreenMetrics screenUtils;
	public File placeholderFile;
	/**
	 * onCreateView inserts placeholderFile into slots 0 to 6; a repeated onCreateView call appends
	 * seven more.
	 */
	public ArrayList<File> photoFiles = PopupHelper.newList();
	public PictureListener photoListener;
	public Camera.PictureCallback pictureCallback;
	public Camera.PictureCallback postviewCallback;
	public ImageSettingPrefs prefsHelper;
	/**
	 * Popup position in pixels, written by TagIconClickListener from the tapped icon's stored
	 * coordinates.
	 */
	public int popupX,popupY;

	public ImageFileManager fileHelper;
	public View dialogView;
	public ImageFileManager photoFileHelper;
	public View rootView;
	public Camera.ShutterCallback shutterCallback;
	public LinearLayout deleteRightLayout;
	public RelativeLayout expandLayout;
	public fontview backIcon;
	public AlertDialog exitDialog;
	public LinearLayout hideCameraLayout;
	public LinearLayout spspsHelpLayout;

	public static boolean flashUnavailable;
	public fontview deleteIcon;
	public fontview flashIcon;
	public fontview okIcon;
	public RelativeLayout frontCameraLayout;
	public RelativeLayout flashIconLayout;
	public fontview rightIcon;
	public fontview questionIcon;
	public fontview tagsIcon;
	public fontview expandIcon;

	public static ArrayList<String> tagList;
	public ArrayList<String> xList, yList;
	/**
	 * Set to 0 until loadTags first places icons, then 1, so that later calls empty the frame
	 * before adding icons again.
	 */
	public int tagsLoadedFlag = 0;
	public boolean flashOn = false;
	public FrameLayout imageLayout;
	public ArrayList<File> photoList = new ArrayList<>();
	public PackageManager packageManager;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		hostActivity = activity;
		appContext = activity.getApplicationContext();

		// A failure of either cast is rethrown with the LogoutUser message, so the host must
		// implement both interfaces.
		try {
			this.photoListener = (PictureListener) activity;
			LogoutUser logoutUser = (LogoutUser) activity;

		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement LogoutUser");
		}
	}

	/**
	 * Reads four comma-separated preference strings (tags, notes, x and y) and inflates one
	 * tag_icon_layout per x entry. Each icon is positioned by its margins, tagged with its index
	 * and given a TagIconClickListener. For example, x "12,40" and y "30,90" place two icons at
	 * (12,30) and (40,90). A non-numeric coordinate, or fewer y than x entries, throws inside the
	 * try; icons added before that point stay in the frame.
	 */
	public final void loadTags(View view) {
		FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.image_layout);
		this.imageLayout = frameLayout;
		// New lists are made on each call so entries from an earlier load never pile up.
		tagList = new ArrayList<>();
		noteList = new ArrayList<>();
		this.xList = new ArrayList<>();
		this.yList = new ArrayList<>();

		this.prefsHelper = new ImageSettingPrefs(getActivity());
		// A missing or empty tags value means there is nothing to show, so the frame is only
		// emptied and all four lists stay empty.
		if (this.prefsHelper.prefs.getString("Seventhtags", "").equals("")) {
			try {
				if (this.imageLayout.getChildCount() > 0) {
					this.imageLayout.removeAllViews();
				}
			} catch (Exception e) {
			}
		} else {
			this.tagsString = this.prefsHelper.prefs.getString("Seventhtags", "");
			this.notesString = this.prefsHelper.prefs.getString("Seventhnotes", "");
			this.xCoordinates = this.prefsHelper.prefs.getString("seventh_x_cordinates", "");
			this.yCoordinates = this.prefsHelper.prefs.getString("seventh_y_cordinates", "");
			// The tags and notes keep trailing empty entries, and text without commas gives one
			// element; "12,40" gives two entries.
			String[] tagParts = this.tagsString.split(",", -1);
			for (int i = 0; i < tagParts.length; i++) {
				tagList.add(tagParts[i]);
			}
			String[] noteParts = this.notesString.split(",", -1);
			for (int i = 0; i < noteParts.length; i++) {
				noteList.add(noteParts[i]);
			}
			// A plain split drops trailing empty entries, so the icon count equals the number of
			// non-trailing x values.
			String[] xParts = this.xCoordinates.split(",");
			for (int i = 0; i < xParts.length; i++) {
				this.xList.add(xParts[i]);
			}
			String[] yParts = this.yCoordinates.split(",");
			for (int i = 0; i < yParts.length; i++) {
				this.yList.add(yParts[i]);
			}
			try {
				int childCount, tagCount;
				childCount = this.imageLayout.getChildCount();
				tagCount = this.xList.size();

				// Clear previously added tag icons before adding them again
				if (this.tagsLoadedFlag == 1) {
					this.imageLayout.removeAllViews();
				}
				this.tagsLoadedFlag = 1;
				for (int i = 0; i < this.xList.size(); i++) {

					this.inflater = ((LayoutInflater) getActivity().getSystemService("layout_inflater"));
					this.tagIconView = this.inflater.inflate(R.layout.tag_icon_layout, null);
					fontview tagIcon = (fontview)this.tagIconView.findViewById(R.id.tag_note_icon);
					// -2 is WRAP_CONTENT for both width and height.
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
					String xValue = this.xList.get(i);
					// The coordinates become pixel margins from the frame's top-left corner.
					layoutParams.topMargin = Integer.parseInt(this.yList.get(i));
					layoutParams.leftMargin = Integer.parseInt(xValue);

					this.tagIconView.setLayoutParams(layoutParams);
					// The Integer index is how TagIconClickListener finds this icon's tag text and
					// coordinates.
					this.tagIconView.setTag(Integer.valueOf(i));
					this.imageLayout.addView(this.tagIconView, layoutParams);
					this.tagIconView.setOnClickListener(new TagIconClickListener(this));
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Each run schedules itself again 100 ms later on handler, so once posted it keeps repeating
	 * until it is removed from that handler.
	 */
	public final Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			CameraFragment2.this.handler.postDelayed(CameraFragment2.this.refreshRunnable, 100L);
		}
	};
	public int counter = 0;

	@Override
	public void onPause()
	{
		try
		{
			if (camera != null)
			{
				// The preview is stopped and its callback cleared before release, and the field is
				// then nulled so other code can see that no camera is held.
				camera.stopPreview();
				camera.setPreviewCallback(null);
				camera.release();
				camera = null;
			}
		}
		catch (Exception e)
		{
		}
		// Exceptions from the camera are swallowed so that super.onPause is always reached.
		super.onPause();
	}


	@Override
	public void onStart()
	{
		super.onStart();
	}


	@Override
	public void onResume()
	{
		super.onResume();
		try {
			// The tags are reloaded on every resume, so the icons follow whatever was last stored
			// in preferences.
			loadTags(this.rootView);
		}catch(Exception e) {

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Activity activity = getActivity();
		this.screenUtils = new ScreenMetrics(activity);
		double screenSize = ScreenMetrics.getScreenDiagonal(activity);
		int layoutId;
		// The diagonal selects the layout: from 6.5 up to but not including 9.0 gives large, 9.0
		// or more gives xlarge, and anything else gives the normal layout. For example, 7.0 gives
		// large and 5.5 gives normal. Orientation 1 is portrait in every case.
		if (screenSize >= 6.5 && screenSize < 9.0) {
			activity.setRequestedOrientation(1);
			layoutId = R.layout.camera_layout_large;
		} else {
			activity.setRequestedOrientation(1);
			layoutId = screenSize >= 9.0 ? R.layout.camera_layout_xlarge : R.layout.camera_layout;
		}
		this.rootView = inflater.inflate(layoutId, null);

		this.pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
		deleteRightLayout = (LinearLayout) this.rootView.findViewById(R.id.delete_right_layout);
		deleteRightLayout.setVisibility(View.GONE);
		// The static flag is reset for each new view.
		flashUnavailable = false;

		progressBar = (ProgressBar) rootView.findViewById(R.id.camera_progress);
		// The spinner stays visible until startPreview succeeds in binding the preview.
		progressBar.setVisibility(View.VISIBLE);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		prefsEditor = prefs.edit();
		LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);
		hideCameraLayout = (LinearLayout) rootView.findViewById(R.id.hideCamera);
		expandLayout = (RelativeLayout) rootView.findViewById(R.id.expand_layout);
		expandLayout.setVisibility(View.GONE);
		spspsHelpLayout = (LinearLayout) rootView.findViewById(R.id.spps_help_popup);
		spspsHelpLayout.setVisibility(View.GONE);
		surfaceView = (SurfaceView) rootView.findViewById(R.id.surfaceView);
		captureButton = (LinearLayout) rootView.findViewById(R.id.capture);
		firstImage = (ImageView) rootView.findViewById(R.id.image_first);
		firstImage.setVisibility(View.GONE);


		photoFiles.add(0, placeholderFile);
		photoFiles.add(1, placeholderFile);
		photoFiles.add(2, placeholderFile);
		photoFiles.add(3, placeholderFile);
		photoFiles.add(4, placeholderFile);
		photoFiles.add(5, placeholderFile);
		photoFiles.add(6, placeholderFile);

		photoFileHelper = new ImageFileManager();
		deleteIcon = (fontview) rootView.findViewById(R.id.delete_icon);
		flashIcon = (fontview) rootView.findViewById(R.id.flash_icon);
		okIcon = (fontview) rootView.findViewById(R.id.ok_icon);
		rightIcon = (fontview) rootView.findViewById(R.id.right_icon);
		questionIcon = (fontview) rootView.findViewById(R.id.question_icon);
		tagsIcon = (fontview) rootView.findViewById(R.id.tags_icon);
		expandIcon = (fontview) rootView.findViewById(R.id.expand_icon);
		expandIcon.setOnClickListener(new ZoomImageListener(this));
		rightIcon.setOnClickListener(new SaveDialogClickListener4(this));
		questionIcon.setOnClickListener(new ToggleVisibilityClickListener(this));
		tagsIcon.setOnClickListener(new OpenTagSlidingClickListener(this));

		frontCameraLayout = (RelativeLayout) rootView.findViewById(R.id.front_camera_layout);
		flashIconLayout = (RelativeLayout) rootView.findViewById(R.id.flash_icon_layout);
		frontCameraLayout.setOnClickListener(new CameraSwitchListener4(this));
		deleteIcon.setOnClickListener(new ClearTagsClickListener(this,rootView));
		okIcon.setOnClickListener(new OpenEditorClickListener(this));
		flashIcon.setOnClickListener(new FlashToggleListener5(this));
		backIcon = (fontview) rootView.findViewById(R.id.back_icon);
		backIcon.setOnClickListener(new ExitReleaseListener(this));
		// Camera setup runs one second after the view is created, on the thread that called
		// onCreateView.
		new Handler().postDelayed(new CameraViewInitTask(this), 1000);
		LinearLayout menuLayout = (LinearLayout) this.rootView.findViewById(R.id.menu_layout);
		return rootView;
	}

	/**
	 * Does nothing when the file is absent. Otherwise it decodes the file as ARGB_8888, keeps the
	 * bitmap in currentBitmap and shows it stretched to fit. It then switches the controls from
	 * capture mode to review mode by hiding the camera-switch, capture and flash controls and
	 * showing the delete/confirm and expand controls.
	 */
	public final void showImage(ImageView imagePreview, File image) {

		if (image.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bitmap = PopupHelper.decodeFile(image, "", options);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			this.currentBitmap = bitmap;
			PopupHelper.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, stream);
			imagePreview.setScaleType(ImageView.ScaleType.FIT_XY);
			imagePreview.setImageBitmap(bitmap);
			frontCameraLayout.setVisibility(View.GONE);
			captureButton.setVisibility(View.GONE);
			flashIconLayout.setVisibility(View.GONE);
			deleteRightLayout.setVisibility(View.VISIBLE);
			expandLayout.setVisibility(View.VISIBLE);
			deleteRightLayout.setVisibility(View.VISIBLE);
		}
	}

	public final void openCamera() {
		try {

			// Any camera already held is released first, because Camera.open fails while the
			// device is in use.
			if (camera != null) {
				camera.stopPreview();
				camera.setPreviewCallback(null);
				camera.release();
				camera = null;
			}


			// Find the ID of the back-facing ("default") camera
			int cameraId = 0;
			// The last camera facing back (facing 0) wins; if none faces back, id 0 is used. With
			// camera 0 facing back and camera 1 facing front, the result is 0.
			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(i, info);
				if (info.facing == 0) {
					cameraId = i;
				}
			}
			camera = Camera.open(cameraId);
			Camera.Parameters cameraParameters = camera.getParameters();
			cameraParameters.setPictureFormat(ImageFormat.JPEG);
			cameraParameters.setJpegQuality(90);
			List<Camera.Size> sizes = cameraParameters.getSupportedPictureSizes();
			if (sizes.size()>0) {
				Camera.Size maxWidth = sizes.get(0);
				// Picks the widest supported picture size, and the first one on ties. For example,
				// 1280x720, 4000x3000 and 3264x2448 give 4000x3000.
				for (int i = 0; i < sizes.size(); i++) {
					if(sizes.get(i).width > maxWidth.width) {
						maxWidth = sizes.get(i);}
				}
				if (maxWidth!=null) {
					cameraParameters.setPictureSize(maxWidth.width,maxWidth.height);
					List<String> focusModes = cameraParameters.getSupportedFocusModes();
					if (focusModes.size()>0) {
						// Uses whichever focus mode the device lists first.
						cameraParameters.setFocusMode(focusModes.get(0));
					}
				}
			}

			camera.setParameters(cameraParameters);
			// Rotates the preview by 90 degrees to suit the portrait orientation set in
			// onCreateView.
			camera.setDisplayOrientation(90);
			startPreview();
		} catch (RuntimeException e) {

		}
	}
	/**
	 * Requires an open camera, because both branches call it directly. On SDK 23 and above the
	 * shot goes through AutoFocusShotCallback.
	 */
	public void capture() {
		int version = Build.VERSION.SDK_INT;
		if (version>22){
			camera.autoFocus(new AutoFocusShotCallback(this));
		} else {
			// API 22 and below: take the picture without autofocus
			camera.takePicture(shutterCallback, pictureCallback, postviewCallback);
		}
	}

	public void startPreview() {
		// Returns early while the surface does not exist yet; surfaceChanged calls this method
		// again once it does.
		if (surfaceHolder.getSurface() == null) {
			return;
		}
		try {
			// Stops any running preview before rebinding the display; the exception thrown when no
			// preview is running is ignored.
			camera.stopPreview();
		} catch (Exception e) {
		}
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
			progressBar.setVisibility(View.INVISIBLE);
		} catch (Exception ex) {
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Restarts the preview after every size or format change of the surface.
		startPreview();
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Camera.open() with no id opens the first back-facing camera.
			camera = Camera.open();
			camera.setDisplayOrientation(90);

		} catch (RuntimeException ex) {
			System.err.println(ex);
			return;
		}
		// The parameters are read and written back unchanged.
		Camera.Parameters parameters = camera.getParameters();

		camera.setParameters(parameters);
		try {
			camera.setPreviewDisplay(this.surfaceHolder);
			camera.startPreview();
		} catch (Exception ex) {
			System.err.println(ex);
			return;
		}
		return;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			// If onPause already released the camera, the call on null throws and is caught here.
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

	/**
	 * Marker interface with no methods; onAttach only checks that the host implements it.
	 */
	public static abstract interface LogoutUser {
	}
	/**
	 * onAttach stores the host activity as photoListener through this interface.
	 */
	public static abstract interface PictureListener {
		public abstract void onPictureSaved2(File aFile, byte[] bytes);
	}

}
