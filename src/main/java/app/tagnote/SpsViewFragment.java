/*
 * Shows one image with tag icons laid over it and lets the user add, edit, delete and save tags,
 * notes and their positions. onCreateView picks a layout by screen size and chooses a file list
 * from the "from_sps" preference. It shows the file at index 4 and, by matching a slot name such
 * as "first_image" in that file's path, reads the slot's comma-joined tags, notes, x and y strings
 * from ImageSettingPrefs into four parallel lists. renderTagIcons draws one icon per x coordinate
 * at those pixel margins. Tapping an icon calls onClick, which opens an edit popup, and the save
 * methods write the lists back under the same slot's keys. The lists, the popup icons and
 * pointX/pointY are fields shared with the listener classes this fragment passes itself to.
 */
package app.tagnote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.camera.storage.ImageFileManager;
import app.image.ImageSaver;
import app.metrics.ScreenMetrics;
import app.sps.prefs.ImageSettingPrefs;
import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;

import java.io.File;
import java.util.ArrayList;

/**
 * The fragment is its own click listener: every icon drawn by renderTagIcons sends taps to
 * onClick, which finds the icon's entry by the Integer index stored as the view's tag.
 */
public class SpsViewFragment extends ContextFragment implements OnClickListener{




	/**
	 * Static and reassigned on each onCreateView, so code reading SpsViewFragment.notes sees the
	 * list of the most recently created view.
	 */
	public static ArrayList<String> notes;
	/**
	 * Kept index-aligned with xCoords and yCoords: onClick reads tags.get(i) for the icon whose
	 * view tag is i, so an entry must exist at every icon index.
	 */
	public static ArrayList<String> tags;
	/**
	 * Emptied at the start of each icon tap, before the edit popup opens.
	 */
	public ArrayList<String> pendingTags = new ArrayList<String>();

	public Point point;

	/**
	 * Text of the tapped tag, set in onClick before the watcher is attached; textWatcher compares
	 * the edited text against it, so it must be set before any edit reaches the watcher.
	 */
	public String currentTag;

	public static RecyclerView recyclerView;
	public ImageSaver imageCache;
	/**
	 * Whole-pixel position of the last tapped icon or, from showInsertPopup, the rounded x passed
	 * in (0 for the header click).
	 */
	public int pointX;
	public int pointY;
	public AlertDialog dialog;
	public ImageView imageView;
	public FrameLayout imageLayout;
	public SharedPreferences prefs;
	/**
	 * okIcon is reassigned by both the delete popup and showInsertPopup, so it points at whichever
	 * of those popups opened last; okIconNew and removeIcon belong to the edit popup built in
	 * onClick.
	 */
	public fontview okIconNew, removeIcon, okIcon, backIcon;
	public View tagIconView;
	public EditText tagEdit;
	public LinearLayout headerLayout;
	public LayoutInflater inflater;
	/**
	 * Left margins in pixels, stored as strings and parsed with Integer.parseInt in renderTagIcons
	 * and onClick; a non-integer entry throws NumberFormatException there.
	 */
	public ArrayList<String> xCoords;
	/**
	 * Top margins matched to xCoords by index; must hold at least as many entries as xCoords,
	 * because renderTagIcons reads yCoords.get(z) for every x index.
	 */
	public ArrayList<String> yCoords;
	public View rootView ;
	public int tagCount = 0;
	public int noteCount = 0;
	/**
	 * 0 until the first renderTagIcons call, then 1; from then on each render clears imageLayout
	 * before drawing, so icons are not added twice.
	 */
	public int iconsShown = 0;
	public ImageSettingPrefs prefsHelper;
	/**
	 * Raw comma-joined strings last read from preferences for the current slot.
	 */
	public String tagsText,notesText,xCoordsText,yCoordsText;
	public ImageFileManager fileStore;
	/**
	 * Starts empty and is replaced in onCreateView; the entry at index 4 decides both the image
	 * shown and which slot's preference keys every load and save uses.
	 */
	public ArrayList<File> files = new ArrayList<File>();
	public ScreenMetrics deviceHelper;
	public RelativeLayout okLayout, deleteLayout;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       //get existing device information to set layout id and orientation
		final Activity activity  = getActivity();
		deviceHelper = new ScreenMetrics(activity);
		double diagonalInches = ScreenMetrics.getScreenDiagonal(activity);
		int layoutId;


		// A diagonal in [6.5, 9.0) picks the large layout. Otherwise a diagonal above 9.0 picks
		// xlarge, and everything else, including exactly 9.0, gets the default. For example 5.5
		// gives first_image, 7.0 gives first_image_large and 10.1 gives first_image_xlarge. Both
		// branches lock portrait.
		if(diagonalInches >=6.5 && diagonalInches <9.0) {
			 activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			 layoutId=R.layout.first_image_large;

		}

		else{
		 activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 layoutId = diagonalInches>9.0?R.layout.first_image_xlarge : R.layout.first_image;
		}
		//inflate this layout and return the rootview

		rootView = inflater.inflate(layoutId, null);

		// initialize data structures holding tag notes ,x y coordinates
		tags =PopupHelper.newList();
		// All four lists are rebuilt on each view creation, so entries from an earlier view are
		// dropped before the slot's saved values are appended below.
		notes = new ArrayList<String>();
		xCoords = new ArrayList<String>();
		yCoords = new ArrayList<String>();

		// prefsHelper holds the per-slot data and its editor is written by the save methods; prefs
		// is the default shared preferences, read here only for "from_sps".
		prefsHelper = new ImageSettingPrefs(getActivity());
		prefs= PreferenceManager.getDefaultSharedPreferences(getActivity());
		prefs.edit();
		imageCache = new ImageSaver();

		//setup layout views
		imageLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);
		imageView=  (ImageView) rootView.findViewById(R.id.imageView);
		imageView = (ImageView) rootView.findViewById(R.id.imageView);
		imageView.setScaleType(ScaleType.FIT_XY);
		// Touches on the image go to AltNoteTouchListener, which receives this fragment and so can
		// reach its lists and fields.
		imageView.setOnTouchListener(new AltNoteTouchListener(this));
       //setup all icons
		okLayout = (RelativeLayout) rootView.findViewById(R.id.ok_icon_layout);
		deleteLayout = (RelativeLayout) rootView.findViewById(R.id.delete_icon_layout);
		headerLayout = (LinearLayout) rootView.findViewById(R.id.header_layout);
		headerLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the insert popup in note mode at (0, 0), so pointX and pointY become 0
				// rather than a touched position.
				showInsertPopup(SpsViewFragment.this,SpsViewFragment.this,point, 0,0,"Note");
			}
		});
		// Opens a confirmation popup. Its OK icon empties all four lists and removes every view
		// from imageLayout, then leaves through the activity's back handling. This handler writes
		// nothing to preferences.
		deleteLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				        .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
				View view = layoutInflater.inflate(R.layout.tag_note_deletepopup, null);
				getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
				final PopupWindow popupWindow = new PopupWindow(getActivity());

				PopupHelper.setupPopup(popupWindow,view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
				popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
				EditText editText1 =(EditText) view.findViewById(R.id.editText1);
				okIcon = (fontview) view.findViewById(R.id.ok_icon);
				okIcon.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// If any step throws, the error text is shown and the popup is not
						// dismissed, but onBackPressed still runs after the catch.
						try{
							tags.clear();
							notes.clear();
							xCoords.clear();
							yCoords.clear();
							imageLayout.removeAllViews();
							Snackbar.make(v, "All images deleted sucessfully", Snackbar.LENGTH_LONG).show();

						popupWindow.dismiss();
						}
						catch(Exception e){
							Snackbar.make(v, "Error: "+e, Snackbar.LENGTH_LONG).show();
						}
				getActivity().onBackPressed();

					}
				});



				// Any touch on the popup's own view dismisses it, which serves as the cancel path;
				// returning true consumes the event.
				view.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {

						popupWindow.dismiss();

						return true;
					}
				});



			}
		});

		// Saving is handed to SaveSpsDialogListener, which receives this fragment.
		okLayout.setOnClickListener(new SaveSpsDialogListener(this));

		backIcon = (fontview) rootView.findViewById(R.id.back_icon);
		backIcon.setOnClickListener(new SecondaryBackPressClickListener(this));

		fileStore = new ImageFileManager();
		try{
			// A value of "overview" or "edit" loads the edit file list; any other value, including
			// the default when the key is absent, loads the camera list. An exception from either
			// collector is swallowed, leaving files as it was, initially empty.
			String from= prefs.getString("from_sps", "");
			if(from.equals("overview") || from.equals("edit")){
				files= fileStore.collectEditFiles();
			}
			else{
				files= fileStore.collectCameraFiles();

			}
			String filePath = ""+files;
			String fileSingle = ""+String.valueOf(files.get(0));
			}
		catch(Exception e){
		}

		/********************** Set source image ****************************/

		File f= files.size() > 4 ? files.get(4) : null;

		// A list with fewer than five files gives a null f, which skips the image and, through the
		// exception below, the tag loading. A file that is listed but missing on disk skips only
		// the image: its tags are still loaded.
		if (f != null && f.exists()){
			String filePath = f.toString();
			String src;

			// images not matching any of the eight slots are not shown
			setImage: {
				// The first slot name found in the path wins, so the branch order matters when a
				// path contains more than one name.
				if (filePath.contains("first_image")) {
					src = PopupHelper.firstImageSource(filePath, "", imageCache);
				} else if (filePath.contains("second_image")) {
					src = PopupHelper.secondImageSource(filePath, "", imageCache);
				} else if (filePath.contains("third_image")) {
					src = PopupHelper.thirdImageSource(filePath, "", imageCache);
				} else if(filePath.contains("fourth_image")){
					src = PopupHelper.fourthImageSource(filePath, "", imageCache);
				}else if(filePath.contains("fifth_image")){
					src = PopupHelper.fifthImageSource(filePath, "", imageCache);
				}else if(filePath.contains("sixth_image")){
					src = PopupHelper.sixthImageSource(filePath, "", imageCache);
				}else if(filePath.contains("seven_image")){
					src = PopupHelper.seventhImageSource(filePath, "", imageCache);
				}else if(filePath.contains("eight_image")){
					src = PopupHelper.eighthImageSource(filePath, "", imageCache);
				}else{
					break setImage;
				}

				// src is always assigned here, because the only branch that leaves it unset breaks
				// out of the block first.
				PopupHelper.showImage(imageView,0,src);
			}

		}

		File fileTag = f;
		String filePath;
		// With f null, toString throws and the catch skips all loading. Any other exception below,
		// such as a bad coordinate inside renderTagIcons, also ends loading silently with the
		// lists partly filled.
		try{
			filePath=fileTag.toString();
		/**************************************CHECK FOR TAGS AND NOTES OF THE IMAGE************************/
		if (filePath.contains("first_image")) {
			// The whole slot, notes and coordinates included, is loaded only when its tags string
			// is non-empty. A slot saved with no tags, or with one empty tag, therefore restores
			// nothing.
			if(!prefsHelper.getValue("firsttags", "").equals("")){
				tagsText =prefsHelper.getValue("firsttags", "");
				notesText = prefsHelper.getValue("firstnotes", "");
				// The first slot's coordinate keys carry no slot prefix, unlike the other seven
				// slots.
				xCoordsText =prefsHelper.getValue("x_cordinates", "");
				yCoordsText =prefsHelper.getValue("y_cordinates", "");
				// The tags and notes keep trailing empty strings and a lone empty input. "a,b"
				// gives two entries, while an empty notes value gives one empty entry. A tag or
				// note that itself contains a comma comes back as two entries.
				String[] tagsArray = tagsText.split(",", -1);
				for(int k=0;k<tagsArray.length;k++){
					tags.add(tagsArray[k]);
					
				}
				String[] notesArray = notesText.split(",", -1);
				for(int k=0;k<notesArray.length;k++){
					notes.add(notesArray[k]);
					
				}
				// Coordinates use the default split, which drops trailing empty strings, so
				// "10,20," gives two entries. An empty string still gives one empty entry, which
				// Integer.parseInt then rejects in renderTagIcons.
				String[] x_CoordsArray = xCoordsText.split(",");
				for(int k=0;k<x_CoordsArray.length;k++){
					xCoords.add(x_CoordsArray[k]);
					
				}
				String[] y_CoordsArray = yCoordsText.split(",");
				for(int k=0;k<y_CoordsArray.length;k++){
					yCoords.add(y_CoordsArray[k]);
					
				}

				// On a fresh fragment iconsShown is still 0 here, so this first render adds icons
				// without clearing imageLayout.
				renderTagIcons();
			}
		} else if (filePath.contains("second_image")) {
			// Same steps as the first slot, with capitalised tag and note keys and
			// "second_"-prefixed coordinate keys.
			if(!prefsHelper.getValue("Secondtags", "").equals("")){
				tagsText =prefsHelper.getValue("Secondtags", "");
				notesText = prefsHelper.getValue("Secondnotes", "");
				xCoordsText =prefsHelper.getValue("second_x_cordinates", "");
				yCoordsText =prefsHelper.getValue("second_y_cordinates", "");
				String[] tagsArray = tagsText.split(",", -1);
				for(int k=0;k<tagsArray.length;k++){
					tags.add(tagsArray[k]);
				}
				String[] notesArray = notesText.split(",", -1);
				for(int k=0;k<notesArray.length;k++){
					notes.add(notesArray[k]);
				}
				String[] x_CoordsArray = xCoordsText.split(",");
				for(int k=0;k<x_CoordsArray.length;k++){
					xCoords.add(x_CoordsArray[k]);
				}
				String[] y_CoordsArray = yCoordsText.split(",");
				for(int k=0;k<y_CoordsArray.length;k++){
					yCoords.add(y_CoordsArray[k]);
				}
				renderTagIcons();
	
			}
		} else if (filePath.contains("third_image")) {
			if(!prefsHelper.getValue("Thirdtags", "").equals("")){
				tagsText =prefsHelper.getValue("Thirdtags", "");
				notesText = prefsHelper.getValue("Thirdnotes", "");
				xCoordsText =prefsHelper.getValue("third_x_cordinates", "");
				yCoordsText =prefsHelper.getValue("third_y_cordinates", "");
				String[] tagsArray = tagsText.split(",", -1);
				for(int k=0;k<tagsArray.length;k++){
					tags.add(tagsArray[k]);
				}
				String[] notesArray = notesText.split(",", -1);
				for(int k=0;k<notesArray.length;k++){
					notes.add(notesArray[k]);
				}
				String[] x_CoordsArray = xCoordsText.split(",");
				for(int k=0;k<x_CoordsArray.length;k++){
					xCoords.add(x_CoordsArray[k]);
				}
				String[] y_CoordsArray = yCoordsText.split(",");
				for(int k=0;k<y_CoordsArray.length;k++){
					yCoords.add(y_CoordsArray[k]);
				}
				renderTagIcons();
   
			}
		}  else if (filePath.contains("fourth_image")) {
			if(!prefsHelper.getValue("Fourthtags", "").equals("")){
				tagsText =prefsHelper.getValue("Fourthtags", "");
				notesText = prefsHelper.getValue("Fourthnotes", "");
				xCoordsText =prefsHelper.getValue("fourth_x_cordinates", "");
				yCoordsText =prefsHelper.getValue("fourth_y_cordinates", "");
				String[] tagsArray = tagsText.split(",", -1);
				for(int k=0;k<tagsArray.length;k++){
					tags.add(tagsArray[k]);
				}
				String[] notesArray = notesText.split(",", -1);
				for(int k=0;k<notesArray.length;k++){
					notes.add(notesArray[k]);
				}
				String[] x_CoordsArray = xCoordsText.split(",");
				for(int k=0;k<x_CoordsArray.length;k++){
					xCoords.add(x_CoordsArray[k]);
				}
				String[] y_CoordsArray = yCoordsText.split(",");
				for(int k=0;k<y_CoordsArray.length;k++){
					yCoords.add(y_CoordsArray[k]);
				}
				renderTagIcons();
	
			}
		}else if (filePath.contains("fifth_image")) {
			if(!prefsHelper.getValue("Fifthtags", "").equals("")){
				tagsText =prefsHelper.getValue("Fifthtags", "");
				notesText = prefsHelper.getValue("Fifthnotes", "");
				xCoordsText =prefsHelper.getValue("fifth_x_cordinates", "");
				yCoordsText =prefsHelper.getValue("fifth_y_cordinates", "");
				String[] tagsArray = tagsText.split(",", -1);
				for(int k=0;k<tagsArray.length;k++){
					tags.add(tagsArray[k]);
				}
				String[] notesArray = notesText.split(",", -1);
				for(int k=0;k<notesArray.length;k++){
					notes.add(notesArray[k]);
				}
				String[] x_CoordsArray = xCoordsText.split(",");
				for(int k=0;k<x_CoordsArray.length;k++){
					xCoords.add(x_CoordsArray[k]);
				}
				String[] y_CoordsArray = yCoordsText.split(",");
				for(int k=0;k<y_CoordsArray.length;k++){
					yCoords.add(y_CoordsArray[k]);
				}
				renderTagIcons();
	
			}
		}else if (filePath.contains("sixth_image")) {
			if(!prefsHelper.getValue("Sixthtags", "").equals("")){
				tagsText =prefsHelper.getValue("Sixthtags", "");
				notesText = prefsHelper.getValue("Sixthnotes", "");
				xCoordsText =prefsHelper.getValue("sixth_x_cordinates", "");
				yCoordsText =prefsHelper.getValue("sixth_y_cordinates", "");
				String[] tagsArray = tagsText.split(",", -1);
				for(int k=0;k<tagsArray.length;k++){
					tags.add(tagsArray[k]);
				}
				String[] notesArray = notesText.split(",", -1);
				for(int k=0;k<notesArray.length;k++){
					notes.add(notesArray[k]);
				}
				String[] x_CoordsArray = xCoordsText.split(",");
				for(int k=0;k<x_CoordsArray.length;k++){
					xCoords.add(x_CoordsArray[k]);
				}
				String[] y_CoordsArray = yCoordsText.split(",");
				for(int k=0;k<y_CoordsArray.length;k++){
					yCoords.add(y_CoordsArray[k]);
				}
				renderTagIcons();
	
			}
		}else if (filePath.contains("seven_image")) {
			// The path name "seven_image" maps to keys beginning "Seventh" and "seventh_", the
			// same pairing used by saveTags, saveNotes and both coordinate savers.
			if(!prefsHelper.getValue("Seventhtags", "").equals("")){
				tagsText =prefsHelper.getValue("Seventhtags", "");
				notesText = prefsHelper.getValue("Seventhnotes", "");
				xCoordsText =prefsHelper.getValue("seventh_x_cordinates", "");
				yCoordsText =prefsHelper.getValue("seventh_y_cordinates", "");
				String[] tagsArray = tagsText.split(",", -1);
				for(int k=0;k<tagsArray.length;k++){
					tags.add(tagsArray[k]);
				}
				String[] notesArray = notesText.split(",", -1);
				for(int k=0;k<notesArray.length;k++){
					notes.add(notesArray[k]);
				}
				String[] x_CoordsArray = xCoordsText.split(",");
				for(int k=0;k<x_CoordsArray.length;k++){
					xCoords.add(x_CoordsArray[k]);
				}
				String[] y_CoordsArray = yCoordsText.split(",");
				for(int k=0;k<y_CoordsArray.length;k++){
					yCoords.add(y_CoordsArray[k]);
				}
				renderTagIcons();
	
			}
		}else if (filePath.contains("eight_image")) {
			// The path name "eight_image" maps to "Eight" and "eight_" keys, matching the savers.
			if(!prefsHelper.getValue("Eighttags", "").equals("")){
				tagsText =prefsHelper.getValue("Eighttags", "");
				notesText = prefsHelper.getValue("Eightnotes", "");
				xCoordsText =prefsHelper.getValue("eight_x_cordinates", "");
				yCoordsText =prefsHelper.getValue("eight_y_cordinates", "");
				String[] tagsArray = tagsText.split(",", -1);
				for(int k=0;k<tagsArray.length;k++){
					tags.add(tagsArray[k]);
				}
				String[] notesArray = notesText.split(",", -1);
				for(int k=0;k<notesArray.length;k++){
					notes.add(notesArray[k]);
				}
				String[] x_CoordsArray = xCoordsText.split(",");
				for(int k=0;k<x_CoordsArray.length;k++){
					xCoords.add(x_CoordsArray[k]);
				}
				String[] y_CoordsArray = yCoordsText.split(",");
				for(int k=0;k<y_CoordsArray.length;k++){
					yCoords.add(y_CoordsArray[k]);
				}
				renderTagIcons();
	
			}
		}
		}catch(Exception ex){
		}

		//set up the recycler view
		getActivity();
		recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		recyclerView.setHasFixedSize(true);

		// use a linear layout manager
		LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
		// Horizontal list built with appContext, which this class inherits rather than declares.
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setItemAnimator(new DefaultItemAnimator());
		return rootView;
	}

	/**
	 * Draws one inflated icon per xCoords entry inside imageLayout, placed by margins parsed from
	 * xCoords and yCoords. For example "120" and "340" place an icon 120 px from the left and 340
	 * px from the top. Only calls after the first clear imageLayout. A non-integer coordinate, or
	 * a yCoords shorter than xCoords, throws partway through and leaves the icons drawn so far in
	 * place.
	 */
	public final void renderTagIcons() {
		int childCountOnLayout = imageLayout.getChildCount();
		int tagsCount = xCoords.size();
		if(iconsShown==1){
			imageLayout.removeAllViews();
		}
		iconsShown=1;
		
		for(int z=0;z<xCoords.size();z++){
			//Draw the icons on the Layout based on Context
			 inflater = (LayoutInflater) getActivity()
			        .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
			 // tagIconView is overwritten on each pass, so after the loop it refers only to the
			 // last icon.
			 tagIconView = inflater.inflate(R.layout.tag_icon_layout, null);
		 
			fontview fontView = (fontview) tagIconView.findViewById(R.id.tag_note_icon);
			final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
	                FrameLayout.LayoutParams.WRAP_CONTENT,
	                FrameLayout.LayoutParams.WRAP_CONTENT);
			String xCrds= xCoords.get(z);
			String yCrds = yCoords.get(z);
			int leftMargin= Integer.parseInt(xCrds);
			int topMargin = Integer.parseInt(yCrds);
			params.topMargin = topMargin;
			params.leftMargin = leftMargin;
			tagIconView.setLayoutParams(params);
			// onClick casts this Integer back to find the entry, so the lists must keep this order
			// until the icons are redrawn.
			tagIconView.setTag(z);
			imageLayout.addView(tagIconView, params);
			tagIconView.setOnClickListener(this);
		}
	}


	/**
	 * Reads the tapped icon's index from its view tag and loads the tag text and coordinates at
	 * that index into currentTag and pointX/pointY. It then opens the edit popup and hands the
	 * icon view and the popup to the save and delete listeners. Throws if the view tag is not an
	 * Integer or if tags has no entry at the index, for example an icon at index 2 when only two
	 * tags exist.
	 */
	@Override
	public void onClick(final View view) {
		pendingTags.clear();
		//load the position and proceed to show Pop Upwith values on EditText
		final int tagClickPosition= (Integer) view.getTag();
		final String tagText= tags.get(tagClickPosition);
		final String xCoord= xCoords.get(tagClickPosition);
		final String yCoord = yCoords.get(tagClickPosition);
		int fromXCordinate = Integer.parseInt(xCoord);
		int fromYCordinate= Integer.parseInt(yCoord);
		currentTag = tagText;

		int imagewidth = imageView.getWidth();
		int imageheight = imageView.getHeight();
		// Math.round on an int widens it to float and rounds back, so for screen-sized values
		// pointX and pointY equal the parsed coordinates.
		int xPOint = Math.round(fromXCordinate);
		pointX = xPOint;
		int yPoint = Math.round(fromYCordinate);
		pointY = yPoint;
		int rotationPointX = Math.round(fromXCordinate);
		int rotationPointY = Math.round(fromYCordinate);

		RelativeLayout viewGroup = (RelativeLayout) getActivity().findViewById(R.id.popup);
		final LayoutInflater layoutInflater = (LayoutInflater) getActivity()
		        .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.edit_tag_note_popup, null);
		getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		final PopupWindow popupWindow = new PopupWindow(getActivity());

		PopupHelper.setupPopup(popupWindow, popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
		tagEdit = (EditText) popupView.findViewById(R.id.tag_edit);
		okIconNew = (fontview) popupView.findViewById(R.id.ok_icon_new);
		removeIcon = (fontview) popupView.findViewById(R.id.remove);
		//force keyboard to show upp
		tagEdit.setText(tagText);
		tagEdit.setFocusable(true);
		tagEdit.setEnabled(true);
		tagEdit.setOnFocusChangeListener(new SpsViewFocusKeyboard(this));
		// Focus is requested after SpsViewFocusKeyboard is attached, so that listener sees this
		// change.
		tagEdit.requestFocus();
		// Attached after setText, so filling in the current tag does not run afterTextChanged; the
		// OK icon keeps its layout visibility until the user first edits.
		tagEdit.addTextChangedListener(textWatcher);

		// Both listeners receive the tapped icon view, which carries the list index, and this
		// popup window.
		okIconNew.setOnClickListener(new SpsViewEditSaveClick(this, view, popupWindow));
		removeIcon.setOnClickListener(new SpsViewDeleteNoteClick(this, view, popupWindow));
	}

	/**
	 * Joins the list with commas and commits it, synchronously through
	 * SharedPreferences.Editor.commit, under the tags key of the slot named in the path of
	 * files.get(4). The list ["a","b"] builds "a,b,", trimmed to "a,b". An empty list stays "".
	 * Throws IndexOutOfBoundsException when files has fewer than five entries, and writes nothing
	 * when the path matches no slot.
	 */
	public final void saveTags(ArrayList<String> tagsCopy) {
		final int size = tagsCopy.size();
		final StringBuilder list = new StringBuilder("");
		for (int i = 0; i < size; i++) {
			String s = tagsCopy.get(i);
			list.append(s).append(",");
		}
		// Each appended entry adds a comma, so a non-empty builder always ends in one, and this
		// removes exactly that last comma; [""] becomes "," and then "".
		if(list.length()>0 && list.indexOf(",")>=0){
			list.delete(list.length()-1, list.length());
		}

		String imgFile = files.get(4).toString();

		if (imgFile.contains("first_image")){
			prefsHelper.editor.putString("firsttags", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("second_image")){
			prefsHelper.editor.putString("Secondtags", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("third_image")){
			prefsHelper.editor.putString("Thirdtags", list.toString());
			prefsHelper.editor.commit();
		} else if (imgFile.contains("fourth_image")){
			prefsHelper.editor.putString("Fourthtags", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("fifth_image")){
			prefsHelper.editor.putString("Fifthtags", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("sixth_image")){
			prefsHelper.editor.putString("Sixthtags", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("seven_image")){
			prefsHelper.editor.putString("Seventhtags", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("eight_image")){
			prefsHelper.editor.putString("Eighttags", list.toString());
			prefsHelper.editor.commit();
		}

	}



	/**
	 * Same join and slot choice as saveTags, applied to the y list passed in and stored under the
	 * slot's y key ("y_cordinates" for the first slot).
	 */
	public final void saveYCoordinates(ArrayList<String> yArrayCopy) {
		final int size = yArrayCopy.size();
		final StringBuilder list = new StringBuilder("");
		for (int i = 0; i < size; i++) {
			String s = yArrayCopy.get(i);
			list.append(s).append(",");
		}
		if(list.length()>0 && list.indexOf(",")>=0){
			list.delete(list.length()-1, list.length());
		}

		String imgFile = files.get(4).toString();

		if (imgFile.contains("first_image")){
			prefsHelper.editor.putString("y_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("second_image")){
			prefsHelper.editor.putString("second_y_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("third_image")){
			prefsHelper.editor.putString("third_y_cordinates", list.toString());
			prefsHelper.editor.commit();
		} else if (imgFile.contains("fourth_image")){
			prefsHelper.editor.putString("fourth_y_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("fifth_image")){
			prefsHelper.editor.putString("fifth_y_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("sixth_image")){
			prefsHelper.editor.putString("sixth_y_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("seven_image")){
			prefsHelper.editor.putString("seventh_y_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("eight_image")){
			prefsHelper.editor.putString("eight_y_cordinates", list.toString());
			prefsHelper.editor.commit();
		}

	}



	/**
	 * Unlike the other savers, it takes no argument and writes the xCoords field itself, so
	 * callers must update that list before calling.
	 */
	public final void saveXCoordinates() {
		final int size = xCoords.size();
		final StringBuilder list = new StringBuilder("");
		for (int i = 0; i < size; i++) {
			String s = xCoords.get(i);
			list.append(s).append(",");
		}
		if(list.length()>0 && list.indexOf(",")>=0){
			list.delete(list.length()-1, list.length());
		}

		String imgFile = files.get(4).toString();

		if (imgFile.contains("first_image")){
			prefsHelper.editor.putString("x_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("second_image")){
			prefsHelper.editor.putString("second_x_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("third_image")){
			prefsHelper.editor.putString("third_x_cordinates", list.toString());
			prefsHelper.editor.commit();
		} else if (imgFile.contains("fourth_image")){
			prefsHelper.editor.putString("fourth_x_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("fifth_image")){
			prefsHelper.editor.putString("fifth_x_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("sixth_image")){
			prefsHelper.editor.putString("sixth_x_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("seven_image")){
			prefsHelper.editor.putString("seventh_x_cordinates", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("eight_image")){
			prefsHelper.editor.putString("eight_x_cordinates", list.toString());
			prefsHelper.editor.commit();
		}


	}





	/**
	 * Same join and slot choice as saveTags, committed under the slot's notes key. Notes are
	 * written even when empty, but onCreateView reads them back only when the slot's tags string
	 * is non-empty.
	 */
	public final void saveNotes(ArrayList<String> notesCopy) {

		final int size = notesCopy.size();
		final StringBuilder list = new StringBuilder("");
		for (int i = 0; i < size; i++) {
			String s = notesCopy.get(i);
			list.append(s).append(",");
		}
		if(list.length()>0 && list.indexOf(",")>=0){
			list.delete(list.length()-1, list.length());
		}

		String imgFile = files.get(4).toString();

		if (imgFile.contains("first_image")){
			prefsHelper.editor.putString("firstnotes", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("second_image")){
			prefsHelper.editor.putString("Secondnotes", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("third_image")){
			prefsHelper.editor.putString("Thirdnotes", list.toString());
			prefsHelper.editor.commit();
		} else if (imgFile.contains("fourth_image")){
			prefsHelper.editor.putString("Fourthnotes", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("fifth_image")){
			prefsHelper.editor.putString("Fifthnotes", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("sixth_image")){
			prefsHelper.editor.putString("Sixthnotes", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("seven_image")){
			prefsHelper.editor.putString("Seventhnotes", list.toString());
			prefsHelper.editor.commit();
		}else if (imgFile.contains("eight_image")){
			prefsHelper.editor.putString("Eightnotes", list.toString());
			prefsHelper.editor.commit();
		}

		
	}

	//Notes and Tags Event listener starts here
	public final TextWatcher textWatcher = new TextWatcher() {



		// Shows the OK icon only while the text differs from currentTag: editing "door" to "doors"
		// shows it, and changing back to "door" hides it again. Reads currentTag and okIconNew
		// from the fragment, so both must already be set, as onClick does, when the watcher is
		// attached.
		public void afterTextChanged(Editable s) {

			String WatchForTextChanges = "" + s;
			if(currentTag.equals(WatchForTextChanges)){
				okIconNew.setVisibility(View.GONE);
			}else{
				okIconNew.setVisibility(View.VISIBLE);
			}
		}



		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			String make = "" + s;
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
	};


	/**
	 * Static, but works only through context. tag must be "Tag" or "Note". Any other value shows
	 * both fields, and OK (TagNoteSaveListener) then writes nothing.
	 */
	public static void showInsertPopup(SpsViewFragment context,SpsViewFragment outerContext,Point point, float x, float y, String tag) {

		// Rounds the float position into pointX/pointY (12.6 becomes 13) and records the image
		// view's current width and height for TagNoteSaveListener; before the view is laid out
		// both read 0.
		int imagewidth =context.imageView.getWidth();
		int imageheight = context.imageView.getHeight();
		int xPOint = Math.round(x);
		context.pointX = xPOint;
		int yPoint = Math.round(y);
		context.pointY = yPoint;
		int rotationPointX = Math.round(x);
		int rotationPointY = Math.round(y);

		RelativeLayout viewGroup = (RelativeLayout) context.getActivity().findViewById(R.id.popup);
		final LayoutInflater layoutInflater = (LayoutInflater) context.getActivity()
		        .getSystemService(context.getActivity().LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.tag_note_insertpopup, null);
		context.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		PopupWindow popupWindow = new PopupWindow(context.getActivity());

		PopupHelper.setupPopup(popupWindow,popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

		// Overwrites the fragment's okIcon field, so this popup's OK icon replaces any earlier
		// reference, such as the delete popup's.
		context.okIcon = (fontview) popupView.findViewById(R.id.ok_icon);
		final EditText editText1 =(EditText) popupView.findViewById(R.id.editText1);
		final EditText noteEditText =(EditText) popupView.findViewById(R.id.write_note);

		editText1.requestFocus();

        editText1.setEnabled(true);
		noteEditText.requestFocus();

		noteEditText.setEnabled(true);


		// Each focus listener is attached before the requestFocus call that follows it, so the
		// listener receives that change; noteEditText is requested last and holds focus before the
		// mode switch below hides one field.
		editText1.setOnFocusChangeListener(new SpsViewFieldFocusKeyboard(context, editText1));
		editText1.requestFocus();
		noteEditText.setOnFocusChangeListener(new FocusKeyboardListener(context, editText1, noteEditText));
		noteEditText.requestFocus();

		// The mode leaves a single field visible: "Tag" hides the note field and "Note" hides the
		// tag field, and only the field that stays gets a hint.
		if(tag.equals("Tag")){
			editText1.setHint("Set Tag");
			noteEditText.setVisibility(View.GONE);

		}else if(tag.equals("Note")){
			noteEditText.setHint("Write Note");
			editText1.setVisibility(View.GONE);
		}


		// The save listener gets the mode, both fields, the measured image size and the popup,
		// which it needs in order to close it.
		context.okIcon.setOnClickListener(new TagNoteSaveListener(context, tag, editText1, imagewidth, imageheight, popupWindow, noteEditText));
		// Touches on the popup body go to LegacyPopupDragTouchListener, unlike the delete popup,
		// whose touch handler dismisses it directly.
		popupView.setOnTouchListener(new LegacyPopupDragTouchListener(context, popupWindow));
	}

}
