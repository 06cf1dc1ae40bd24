/*
 * Lets the user place, view and edit tag and note markers on one photo. onCreateView picks a
 * layout by screen diagonal, gets a file list whose source depends on the "from_sps" preference,
 * shows the file at index 7, and rebuilds four parallel string lists (tag text, note text, x, y)
 * from comma-joined values kept in ImageSettingPrefs, under keys chosen by a marker in that file's
 * name. renderTagIcons places one clickable icon per stored position. onClick opens an edit popup
 * for that icon, and showInsertPopup opens the add popup. The four save methods write the lists
 * back under the same per-image keys, so the key strings there and in onCreateView must stay
 * identical.
 */
package app.tagnote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.File;
import java.util.ArrayList;

import app.metrics.ScreenMetrics;
import app.image.ImageSaver;
import app.camera.storage.ImageFileManager;
import app.sps.prefs.ImageSettingPrefs;
import app.helper.PopupHelper;

/**
 * Implements OnClickListener so each marker icon built in renderTagIcons can use this fragment as
 * its click handler; onClick finds the icon's data through the integer view tag.
 */
public class ImageTagFragment2 extends ContextFragment implements View.OnClickListener {

	//RecycleView
	public static RecyclerView recyclerView;
	public LayoutInflater inflater; 
	public View tagIconView;
	public SharedPreferences prefs;
	/**
	 * Starts as an empty list, so if the file lookup in onCreateView throws before assigning,
	 * size() is 0 and no image or marker is loaded.
	 */
	public ArrayList<File> imageFiles=new ArrayList<File>();
	public ImageFileManager s;
	public ScreenMetrics screenSizeHelper;
	/**
	 * showInsertPopup sets these to the rounded touch point, and onClick sets them to the clicked
	 * icon's stored position, so they hold whatever the last opened popup put there.
	 */
	public int xCoord ,yCoord;
	public Point screenPoint;
	/**
	 * Static, like noteTexts and recyclerView, so they belong to the class rather than to one
	 * fragment, and each onCreateView replaces them. Index i of tagTexts, noteTexts, xPositions
	 * and yPositions describes the same marker.
	 */
	public static ArrayList<String> tagTexts;
	public static ArrayList<String> noteTexts;
	/**
	 * Pixel offsets kept as strings and parsed with Integer.parseInt when icons are drawn or
	 * clicked; a value that is not an integer makes the parse throw NumberFormatException.
	 * renderTagIcons draws one icon per entry here and reads yPositions at the same index.
	 */
	public ArrayList<String> xPositions;
	public ArrayList<String> yPositions;
	public View rootView;
	public fontview backIcon,okIconNew,removeIcon;
	public LinearLayout headerLayout;
	public RelativeLayout deleteIconLayout; 
	/**
	 * Raw comma-joined strings as last read from the prefs; they are kept after being split into
	 * the lists.
	 */
	public String tagsCsv,notesCsv,xCoordsCsv,yCoordsCsv;
	public RelativeLayout okIconLayout;
	public ImageView imageView;
	public FrameLayout imageLayout;
	public ImageSaver imageProcessor;
	public ImageSettingPrefs prefsStore;
	/**
	 * tagsRendered acts as a flag: 0 until renderTagIcons first runs, then 1, which makes every
	 * later call clear imageLayout before drawing.
	 */
	public int tagCount=0,noteCount=0,tagsRendered = 0;
	/**
	 * Emptied at the start of each icon click.
	 */
	public ArrayList<String> pendingTags= new ArrayList<String>();
	public String originalTag;//used for comaring changing of tag in edit popup
	public EditText tagEdit;
	public fontview insertOkIcon;
	public AlertDialog dialog;

	
	/**
	 * Android re-creates fragments through a public no-argument constructor, so this must stay;
	 * all setup happens in onCreateView instead.
	 */
	public ImageTagFragment2(){

	}

	/**
	 * Builds the screen in one pass: layout, preferences, header listeners, file list, image,
	 * stored markers, then the RecyclerView. Both try blocks have empty catches, so a missing or
	 * short file list leaves an image with no markers instead of stopping the view from being
	 * returned.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView=null;
		final Activity activity=getActivity();
		screenSizeHelper=new ScreenMetrics(activity);
		// The ranges pick the layout: 7.0 gives first_image_large, 10.1 gives first_image_xlarge,
		// and both 5.5 and exactly 9.0 fall through to first_image, since 9.0 fails both the "< 9"
		// and the "> 9" test.
		double screendiagnolvalue=ScreenMetrics.getScreenDiagonal(activity);	

		if (screendiagnolvalue>=6.5 && screendiagnolvalue<9){
			// Portrait is requested in every branch; only the inflated layout differs.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			rootView = inflater.inflate(R.layout.first_image_large, null);
		}else{
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if (screendiagnolvalue>9){
				rootView = inflater.inflate(R.layout.first_image_xlarge, null);
			}else{
				rootView = inflater.inflate(R.layout.first_image, null);
			}
		
		}
		// The local rootView shadows the field, so the field is set explicitly for later use.
		this.rootView=rootView;
		// The lists are rebuilt on every onCreateView, so markers read below never add to those of
		// an earlier view.
		tagTexts =PopupHelper.newStringList();
		noteTexts=new ArrayList<String>();
		xPositions=new ArrayList<String>();
		yPositions=new ArrayList<String>();
		prefsStore= new ImageSettingPrefs(getActivity());
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		final SharedPreferences.Editor preferenceEditor = prefs.edit();
		imageProcessor =new ImageSaver();
		imageView=(ImageView)rootView.findViewById(R.id.imageView);
		imageLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);

		imageView=(ImageView)rootView.findViewById(R.id.imageView);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Touches on the image go to TagTouchListener, which is handed this fragment.
		imageView.setOnTouchListener(new TagTouchListener(ImageTagFragment2.this));

		okIconLayout=(RelativeLayout)rootView.findViewById(R.id.ok_icon_layout);
		deleteIconLayout=(RelativeLayout)rootView.findViewById(R.id.delete_icon_layout);


		//Header Layout
		headerLayout=(LinearLayout)rootView.findViewById(R.id.header_layout);

		headerLayout.setOnClickListener(new FragmentStubClickListener(this));
		deleteIconLayout.setOnClickListener(new SpsStubClickListener(this));

		okIconLayout.setOnClickListener(new EditorSaveDialogClickListener(this));

		backIcon = (fontview) rootView.findViewById(R.id.back_icon);
		backIcon.setOnClickListener(new EditorBackClickListener(this));


		//This is datasource +I/O class for getting file path
		s=new ImageFileManager();
		try{
			// An absent "from_sps" value reads as the empty string, which selects the camera file
			// list; only "overview" and "edit" select the edit list.
			String fromSps=prefs.getString("from_sps", "");
			if(fromSps.equals("overview") || fromSps.equals("edit") ){
				imageFiles = s.collectEditFiles();
			}else{
				imageFiles = s.collectCameraFiles();
			}
			// These two lines only probe the list: get(0) throws on an empty list, and that
			// exception, like any from the collect calls, is swallowed by the empty catch, leaving
			// imageFiles as last assigned.
			String check=imageFiles+"";
			String j=imageFiles.get(0)+"";
		}catch(Exception e){}




		// Index 7 is the one image this fragment works on. The load, the reads below and every
		// save method use the same index; with fewer than eight files nothing is loaded.
		if(imageFiles.size()>7 && imageFiles.get(7).exists()){
			String imageToLoad=imageFiles.get(7).toString();
			String dir=null;
			// Only a known image name gets loaded
			boolean knownImage=true;
			// The name markers are tested in this order and the first match wins, so a path
			// containing two markers is treated as the earlier one. The seventh and eighth markers
			// are "seven_image" and "eight_image".
			if (imageToLoad.contains("first_image")){
				dir=PopupHelper.firstImagePath(imageToLoad, "", imageProcessor);
			}else if (imageToLoad.contains("second_image")){
				dir=PopupHelper.secondImagePath(imageToLoad, "", imageProcessor);

			}else if (imageToLoad.contains("third_image")){
				dir=PopupHelper.thirdImagePath(imageToLoad, "", imageProcessor);
			}else if (imageToLoad.contains("fourth_image")){
				dir=PopupHelper.fourthImagePath(imageToLoad, "", imageProcessor);
			}else if (imageToLoad.contains("fifth_image")){
				dir=PopupHelper.fifthImagePath(imageToLoad, "", imageProcessor);
			}else if (imageToLoad.contains("sixth_image")){
				dir=PopupHelper.sixthImagePath(imageToLoad, "", imageProcessor);
			}else if (imageToLoad.contains("seven_image")){
				dir=PopupHelper.seventhImagePath(imageToLoad, "", imageProcessor);
			}else if (imageToLoad.contains("eight_image")){
				dir=PopupHelper.eighthImagePath(imageToLoad, "", imageProcessor);
			}else{
				knownImage=false;
			}
			if (knownImage){
				// dir is whatever the matching PopupHelper path method returned for this file
				// name.
				PopupHelper.loadImage(imageView, 0, dir);
			}

		}
		
		
		try{
			// Index 7 is read again without the exists() check used for loading, so stored markers
			// render even when the file itself is gone. With fewer than eight files get(7) throws
			// and the catch below skips every marker.
			File clickedImage=imageFiles.get(7);
			//Tag Note coordinate will be taken from sharedprefernce
			String imageToLoad=clickedImage.toString();
			if (imageToLoad.contains("first_image")){
				// The other three strings are read only when the tags string is not empty.
				// The tags and notes keep trailing empty entries, so "a,b," gives three. No stored
				// text may contain a comma, or the four lists fall out of step. For example, tags
				// "a,b", x "10,20" and y "5,40" give two icons, at (10,5) and (20,40).
				if(!prefsStore.getValue("firsttags", "").equals("")){
					tagsCsv=prefsStore.getValue("firsttags", "");
					notesCsv=prefsStore.getValue("firstnotes", "");
					xCoordsCsv=prefsStore.getValue("x_cordinates", "");
					yCoordsCsv=prefsStore.getValue("y_cordinates", "");
					String[] tagsResult =tagsCsv.split(",", -1);
					for (int i = 0; i < tagsResult.length; ++i) {
						tagTexts.add(tagsResult[i]);
					}
					String[] notesResult =notesCsv.split(",", -1);
					for (int i = 0; i < notesResult.length; ++i) {
						noteTexts.add(notesResult[i]);
					}
					// The x and y strings are split without a limit, so trailing empty entries are
					// dropped: "10,20," yields two x values. Because renderTagIcons counts icons
					// by xPositions, extra trailing tags or notes get no icon.
					String[] xCoordsResult =xCoordsCsv.split(",");
					for (int i = 0; i < xCoordsResult.length; ++i) {
						xPositions.add(xCoordsResult[i]);
					}
					String[] yCoordsResult =yCoordsCsv.split(",");
					for (int i = 0; i < yCoordsResult.length; ++i) {
						yPositions.add(yCoordsResult[i]);
					}
					//	Render Tag Note Icons
					renderTagIcons();
				}
			}else if (imageToLoad.contains("second_image")){
				// From the second image on, keys follow one pattern: a capitalised ordinal plus
				// "tags" or "notes", and a lower-case ordinal plus "_x_cordinates" or
				// "_y_cordinates". The first image uses "firsttags", "firstnotes" and the bare
				// "x_cordinates" and "y_cordinates", and the eighth uses "Eight" rather than
				// "Eighth".
				if(!prefsStore.getValue("Secondtags", "").equals("")){
					tagsCsv=prefsStore.getValue("Secondtags", "");
					notesCsv=prefsStore.getValue("Secondnotes", "");
					xCoordsCsv=prefsStore.getValue("second_x_cordinates", "");
					yCoordsCsv=prefsStore.getValue("second_y_cordinates", "");
					String[] tagsResult =tagsCsv.split(",", -1);
					for (int i = 0; i < tagsResult.length; ++i) {
						tagTexts.add(tagsResult[i]);
					}
					String[] notesResult =notesCsv.split(",", -1);
					for (int i = 0; i < notesResult.length; ++i) {
						noteTexts.add(notesResult[i]);
					}
					String[] xCoordsResult =xCoordsCsv.split(",");
					for (int i = 0; i < xCoordsResult.length; ++i) {
						xPositions.add(xCoordsResult[i]);
					}
					String[] yCoordsResult =yCoordsCsv.split(",");
					for (int i = 0; i < yCoordsResult.length; ++i) {
						yPositions.add(yCoordsResult[i]);
					}
					//	Render Tag Note Icons
					renderTagIcons();
				}

			}else if (imageToLoad.contains("third_image")){
				if(!prefsStore.getValue("Thirdtags", "").equals("")){
					tagsCsv=prefsStore.getValue("Thirdtags", "");
					notesCsv=prefsStore.getValue("Thirdnotes", "");
					xCoordsCsv=prefsStore.getValue("third_x_cordinates", "");
					yCoordsCsv=prefsStore.getValue("third_y_cordinates", "");
					String[] tagsResult =tagsCsv.split(",", -1);
					for (int i = 0; i < tagsResult.length; ++i) {
						tagTexts.add(tagsResult[i]);
					}
					String[] notesResult =notesCsv.split(",", -1);
					for (int i = 0; i < notesResult.length; ++i) {
						noteTexts.add(notesResult[i]);
					}
					String[] xCoordsResult =xCoordsCsv.split(",");
					for (int i = 0; i < xCoordsResult.length; ++i) {
						xPositions.add(xCoordsResult[i]);
					}
					String[] yCoordsResult =yCoordsCsv.split(",");
					for (int i = 0; i < yCoordsResult.length; ++i) {
						yPositions.add(yCoordsResult[i]);
					}
					//	Render Tag Note Icons
					renderTagIcons();
				}

			}else if (imageToLoad.contains("fourth_image")){
				if(!prefsStore.getValue("Fourthtags", "").equals("")){
					tagsCsv=prefsStore.getValue("Fourthtags", "");
					notesCsv=prefsStore.getValue("Fourthnotes", "");
					xCoordsCsv=prefsStore.getValue("fourth_x_cordinates", "");
					yCoordsCsv=prefsStore.getValue("fourth_y_cordinates", "");
					String[] tagsResult =tagsCsv.split(",", -1);
					for (int i = 0; i < tagsResult.length; ++i) {
						tagTexts.add(tagsResult[i]);
					}
					String[] notesResult =notesCsv.split(",", -1);
					for (int i = 0; i < notesResult.length; ++i) {
						noteTexts.add(notesResult[i]);
					}
					String[] xCoordsResult =xCoordsCsv.split(",");
					for (int i = 0; i < xCoordsResult.length; ++i) {
						xPositions.add(xCoordsResult[i]);
					}
					String[] yCoordsResult =yCoordsCsv.split(",");
					for (int i = 0; i < yCoordsResult.length; ++i) {
						yPositions.add(yCoordsResult[i]);
					}
					//	Render Tag Note Icons
					renderTagIcons();
				}

			}else if (imageToLoad.contains("fifth_image")){
				if(!prefsStore.getValue("Fifthtags", "").equals("")){
					tagsCsv=prefsStore.getValue("Fifthtags", "");
					notesCsv=prefsStore.getValue("Fifthnotes", "");
					xCoordsCsv=prefsStore.getValue("fifth_x_cordinates", "");
					yCoordsCsv=prefsStore.getValue("fifth_y_cordinates", "");
					String[] tagsResult =tagsCsv.split(",", -1);
					for (int i = 0; i < tagsResult.length; ++i) {
						tagTexts.add(tagsResult[i]);
					}
					String[] notesResult =notesCsv.split(",", -1);
					for (int i = 0; i < notesResult.length; ++i) {
						noteTexts.add(notesResult[i]);
					}
					String[] xCoordsResult =xCoordsCsv.split(",");
					for (int i = 0; i < xCoordsResult.length; ++i) {
						xPositions.add(xCoordsResult[i]);
					}
					String[] yCoordsResult =yCoordsCsv.split(",");
					for (int i = 0; i < yCoordsResult.length; ++i) {
						yPositions.add(yCoordsResult[i]);
					}
					//	Render Tag Note Icons
					renderTagIcons();
				}

			}else if (imageToLoad.contains("sixth_image")){
				if(!prefsStore.getValue("Sixthtags", "").equals("")){
					tagsCsv=prefsStore.getValue("Sixthtags", "");
					notesCsv=prefsStore.getValue("Sixthnotes", "");
					xCoordsCsv=prefsStore.getValue("sixth_x_cordinates", "");
					yCoordsCsv=prefsStore.getValue("sixth_y_cordinates", "");
					String[] tagsResult =tagsCsv.split(",", -1);
					for (int i = 0; i < tagsResult.length; ++i) {
						tagTexts.add(tagsResult[i]);
					}
					String[] notesResult =notesCsv.split(",", -1);
					for (int i = 0; i < notesResult.length; ++i) {
						noteTexts.add(notesResult[i]);
					}
					String[] xCoordsResult =xCoordsCsv.split(",");
					for (int i = 0; i < xCoordsResult.length; ++i) {
						xPositions.add(xCoordsResult[i]);
					}
					String[] yCoordsResult =yCoordsCsv.split(",");
					for (int i = 0; i < yCoordsResult.length; ++i) {
						yPositions.add(yCoordsResult[i]);
					}
					//	Render Tag Note Icons
					renderTagIcons();
				}

			}else if (imageToLoad.contains("seven_image")){
				if(!prefsStore.getValue("Seventhtags", "").equals("")){
					tagsCsv=prefsStore.getValue("Seventhtags", "");
					notesCsv=prefsStore.getValue("Seventhnotes", "");
					xCoordsCsv=prefsStore.getValue("seventh_x_cordinates", "");
					yCoordsCsv=prefsStore.getValue("seventh_y_cordinates", "");
					String[] tagsResult =tagsCsv.split(",", -1);
					for (int i = 0; i < tagsResult.length; ++i) {
						tagTexts.add(tagsResult[i]);
					}
					String[] notesResult =notesCsv.split(",", -1);
					for (int i = 0; i < notesResult.length; ++i) {
						noteTexts.add(notesResult[i]);
					}
					String[] xCoordsResult =xCoordsCsv.split(",");
					for (int i = 0; i < xCoordsResult.length; ++i) {
						xPositions.add(xCoordsResult[i]);
					}
					String[] yCoordsResult =yCoordsCsv.split(",");
					for (int i = 0; i < yCoordsResult.length; ++i) {
						yPositions.add(yCoordsResult[i]);
					}
					//	Render Tag Note Icons
					renderTagIcons();
				}

			}else if (imageToLoad.contains("eight_image")){
				if(!prefsStore.getValue("Eighttags", "").equals("")){
					tagsCsv=prefsStore.getValue("Eighttags", "");
					notesCsv=prefsStore.getValue("Eightnotes", "");
					xCoordsCsv=prefsStore.getValue("eight_x_cordinates", "");
					yCoordsCsv=prefsStore.getValue("eight_y_cordinates", "");
					String[] tagsResult =tagsCsv.split(",", -1);
					for (int i = 0; i < tagsResult.length; ++i) {
						tagTexts.add(tagsResult[i]);
					}
					String[] notesResult =notesCsv.split(",", -1);
					for (int i = 0; i < notesResult.length; ++i) {
						noteTexts.add(notesResult[i]);
					}
					String[] xCoordsResult =xCoordsCsv.split(",");
					for (int i = 0; i < xCoordsResult.length; ++i) {
						xPositions.add(xCoordsResult[i]);
					}
					String[] yCoordsResult =yCoordsCsv.split(",");
					for (int i = 0; i < yCoordsResult.length; ++i) {
						yPositions.add(yCoordsResult[i]);
					}
					//	Render Tag Note Icons
					renderTagIcons();
				}

			}




		}catch(Exception e){
		}
		// get a reference to the recyclerview
		recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		recyclerView.setHasFixedSize(true);

		// use a linear layout manager
		LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
		// Items are laid out left to right in a single row.
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setItemAnimator(new DefaultItemAnimator());





		return rootView;


	}

	/**
	 * Draws one icon per entry of xPositions, placed by margins inside imageLayout. For xPositions
	 * ["15","120"] and yPositions ["30","8"], icon 1 gets leftMargin 120, topMargin 8 and view tag
	 * 1, which onClick later maps back to tagTexts.get(1). A bad number, or a yPositions list
	 * shorter than xPositions, throws partway and leaves the icons added so far in place.
	 */
	public final void renderTagIcons() {
		int currentTagNoteCount=imageLayout.getChildCount();
		int arrayListSize=xPositions.size();

		// The first call leaves imageLayout's existing children alone; every later call removes
		// all of them, whatever they are, before re-adding one icon per position.
		if(tagsRendered == 1){
			//don't stack tag icons
			imageLayout.removeAllViews();
		}
		tagsRendered = 1;
		//Add a Tag/Note icon at each stored xy coordinate
		for (int i = 0; i < xPositions.size(); i++) {
			
			// inflater and tagIconView are fields overwritten on each pass, so after the loop
			// tagIconView refers to the last icon added.
			inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			tagIconView = inflater.inflate(R.layout.tag_icon_layout, null);
			fontview fonts= (fontview) tagIconView.findViewById(R.id.tag_note_icon);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			int xCoord=Integer.parseInt(xPositions.get(i));
			int yCoord=Integer.parseInt(yPositions.get(i));
			params.topMargin = yCoord;
			params.leftMargin = xCoord;
			tagIconView.setLayoutParams(params);
			// This index is what onClick casts to Integer to find the marker's entries in the
			// lists, so list order must not change while these icons are shown.
			tagIconView.setTag(i);
			imageLayout.addView(tagIconView, params);
			tagIconView.setOnClickListener(this);
		}
	}


	/**
	 * Opens the centred add popup for a touch at (x, y) on tagFragment; otherFragment and p are
	 * not read. The rounded point goes into tagFragment.xCoord and yCoord, for example x 12.5 and
	 * y 40.4 become 13 and 40, and the image view's current width and height are handed to the
	 * submit listener.
	 */
	public static void showInsertPopup(final ImageTagFragment2 tagFragment,final ImageTagFragment2 otherFragment,final Point p,float x,
			float y,final String purpose){




		// These are the image view's measured size, not the screen's.
		int screenWidth=tagFragment.imageView.getWidth();
		int screenHeight=tagFragment.imageView.getHeight();
		//Calculate min x, y and max x, y

		tagFragment.xCoord = Math.round(x);
		tagFragment.yCoord = Math.round(y);
		int minx= Math.round(x);
		int maxx= Math.round(x);
		int miny= Math.round(y);
		int maxy= Math.round(y);


		// Open Popup For Adding Tags 
		RelativeLayout viewGroup=(RelativeLayout) tagFragment.getActivity().findViewById(
				R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) tagFragment.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// inflate the custom popup layout
		final View pop = layoutInflater.inflate(
				R.layout.tag_note_insertpopup, null);
		tagFragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

		PopupWindow popWindow = new PopupWindow(tagFragment.getActivity());
		PopupHelper.setupPopup(popWindow,pop,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,true);
		popWindow.showAtLocation(pop, Gravity.CENTER, 0, 0);

		// insertOkIcon is a field, so each new insert popup replaces the reference held from the
		// previous one.
		tagFragment.insertOkIcon=(fontview)pop.findViewById(R.id.ok_icon);

		EditText editText= (EditText) pop.findViewById(R.id.editText1);
		EditText noteText= (EditText) pop.findViewById(R.id.write_note);
		editText.requestFocus();
		editText.setEnabled(true);
		noteText.requestFocus();
		noteText.setEnabled(true);
		// The focus listeners are attached before the second round of requestFocus calls, so the
		// focus moves made by those calls reach them; the first two requestFocus calls ran with no
		// listener set.
		editText.setOnFocusChangeListener(new ShowKeyboardOnFocusImageTag2(tagFragment,editText));
		editText.requestFocus();
		noteText.setOnFocusChangeListener(new ShowKeyboardOnFocusImageTag2Input(tagFragment,editText,noteText));
		noteText.requestFocus();
		// "Tag" hides the note field and "Note" hides the tag field. Any other value leaves both
		// fields visible without hints, and a null purpose throws NullPointerException here.
		if(purpose.equals("Tag")){
			editText.setHint("Set Tag");
			noteText.setVisibility(View.GONE);
		}else if(purpose.equals("Note")){
			noteText.setHint("Write Note");
			editText.setVisibility(View.GONE);
		}

		// Both fields are passed whatever the purpose, along with the popup window and the
		// measured image size.
		tagFragment.insertOkIcon.setOnClickListener(new SubmitTagNoteListenerImageTag2(tagFragment, purpose, editText, screenWidth, screenHeight, popWindow, noteText));

		// Touches on the popup's content go to a listener that is handed the window itself.
		pop.setOnTouchListener(new DragPopupTouchListenerImageTag2(tagFragment, popWindow));
	}


	/**
	 * Joins the list with PopupHelper.concat and stores it under the tag key of the image at index
	 * 7. With fewer than eight files get(7) throws IndexOutOfBoundsException to the caller, and a
	 * name with none of the eight markers stores nothing. An empty list stores the empty string,
	 * which onCreateView treats as having no markers at all.
	 */
	public final void saveTags(ArrayList<String> tags) {
		String tagstoSave="";
		//Join tags into a comma separated string
		for (int l=0;l<tags.size();l++){
			tagstoSave=PopupHelper.concat(tagstoSave, tags.get(l), ",");
		}
		// The end trim runs only when the joined text holds a comma, so a single value without one
		// is stored exactly as concat built it.
		if (tagstoSave.length()>0&&tagstoSave.contains(",")){
			tagstoSave=PopupHelper.trimEnd(tagstoSave, -1, 0);
		}
		String imageToSave=imageFiles.get(7).toString();
		if (imageToSave.contains("first_image")){
			prefsStore.editor.putString("firsttags", tagstoSave);
			// commit() writes synchronously; its boolean success result is ignored here and in
			// every branch below.
			prefsStore.editor.commit();
		}else if (imageToSave.contains("second_image")){
			prefsStore.editor.putString("Secondtags", tagstoSave);
			prefsStore.editor.commit();


		}else if (imageToSave.contains("third_image")){
			prefsStore.editor.putString("Thirdtags", tagstoSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("fourth_image")){
			prefsStore.editor.putString("Fourthtags", tagstoSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("fifth_image")){
			prefsStore.editor.putString("Fifthtags", tagstoSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("sixth_image")){
			prefsStore.editor.putString("Sixthtags", tagstoSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("seven_image")){
			prefsStore.editor.putString("Seventhtags", tagstoSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("eight_image")){
			prefsStore.editor.putString("Eighttags", tagstoSave);
			prefsStore.editor.commit();
		}
	}
	/**
	 * Same join, trim and key choice as saveTags, writing the notes key of the image at index 7.
	 * The notes must stay aligned by index with the tags and positions, or a reload pairs texts
	 * with the wrong icons.
	 */
	public final void saveNotes(ArrayList<String> Notes) {
		String noteToSave="";
		for (int g=0;g<Notes.size();g++){
			noteToSave=PopupHelper.concat(noteToSave, Notes.get(g), ",");
		}
		if (noteToSave.length()>0&&noteToSave.contains(",")){
			noteToSave=PopupHelper.trimEnd(noteToSave, -1, 0);
		}
		String imageToSave=imageFiles.get(7).toString();
		if (imageToSave.contains("first_image")){
			prefsStore.editor.putString("firstnotes", noteToSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("second_image")){
			prefsStore.editor.putString("Secondnotes", noteToSave);
			prefsStore.editor.commit();


		}else if (imageToSave.contains("third_image")){
			prefsStore.editor.putString("Thirdnotes", noteToSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("fourth_image")){
			prefsStore.editor.putString("Fourthnotes", noteToSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("fifth_image")){
			prefsStore.editor.putString("Fifthnotes", noteToSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("sixth_image")){
			prefsStore.editor.putString("Sixthnotes", noteToSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("seven_image")){
			prefsStore.editor.putString("Seventhnotes", noteToSave);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("eight_image")){
			prefsStore.editor.putString("Eightnotes", noteToSave);
			prefsStore.editor.commit();
		}
	}
	/**
	 * Unlike saveYCoordinates, this takes no list and saves the xPositions field, so callers must
	 * update that field before calling. The saved x and y strings need the same number of entries
	 * for renderTagIcons to read them back.
	 */
	public final void saveXCoordinates() {
		String xCordinates="";
		for (int k=0;k<xPositions.size();k++){
			xCordinates=PopupHelper.concat(xCordinates, xPositions.get(k), ",");
		}
		if (xCordinates.length()>0&&xCordinates.contains(",")){
			xCordinates=PopupHelper.trimEnd(xCordinates, -1, 0);
		}
		String imageToSave=imageFiles.get(7).toString();
		if (imageToSave.contains("first_image")){
			prefsStore.editor.putString("x_cordinates", xCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("second_image")){
			prefsStore.editor.putString("second_x_cordinates", xCordinates);
			prefsStore.editor.commit();

		}else if (imageToSave.contains("third_image")){
			prefsStore.editor.putString("third_x_cordinates", xCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("fourth_image")){
			prefsStore.editor.putString("fourth_x_cordinates", xCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("fifth_image")){
			prefsStore.editor.putString("fifth_x_cordinates", xCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("sixth_image")){
			prefsStore.editor.putString("sixth_x_cordinates", xCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("seven_image")){
			prefsStore.editor.putString("seventh_x_cordinates", xCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("eight_image")){
			prefsStore.editor.putString("eight_x_cordinates", xCordinates);
			prefsStore.editor.commit();
		}
	}
	/**
	 * Saves whatever list it is given, not the yPositions field, under the y key of the image at
	 * index 7; a list of a different length than xPositions leaves the stored pair out of step.
	 */
	public final void saveYCoordinates(ArrayList<String> yPosition) {
		String yCordinates="";
		for (int j=0;j<yPosition.size();j++){
			yCordinates=PopupHelper.concat(yCordinates, yPosition.get(j), ",");
		}
		if (yCordinates.length()>0&&yCordinates.contains(",")){
			yCordinates=PopupHelper.trimEnd(yCordinates, -1, 0);
		}
		String imageToSave=imageFiles.get(7).toString();
		if (imageToSave.contains("first_image")){
			prefsStore.editor.putString("y_cordinates", yCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("second_image")){
			prefsStore.editor.putString("second_y_cordinates", yCordinates);
			prefsStore.editor.commit();

		}else if (imageToSave.contains("third_image")){
			prefsStore.editor.putString("third_y_cordinates", yCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("fourth_image")){
			prefsStore.editor.putString("fourth_y_cordinates", yCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("fifth_image")){
			prefsStore.editor.putString("fifth_y_cordinates", yCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("sixth_image")){
			prefsStore.editor.putString("sixth_y_cordinates", yCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("seven_image")){
			prefsStore.editor.putString("seventh_y_cordinates", yCordinates);
			prefsStore.editor.commit();
		}else if (imageToSave.contains("eight_image")){
			prefsStore.editor.putString("eight_y_cordinates", yCordinates);
			prefsStore.editor.commit();
		}
	}
	/**
	 * One watcher instance is shared by every edit popup. onClick sets originalTag and okIconNew
	 * before adding it to each new tagEdit, and afterTextChanged reads both. The save icon shows
	 * only while the text differs from the tag the popup opened with: editing "cat" to "cats"
	 * shows it, and going back to "cat" hides it.
	 */
	public final TextWatcher textWatcher =new TextWatcher(){
		@Override
		public void afterTextChanged(Editable s) {
			String newTag="";
			newTag=""+s;
			if (originalTag.equals(newTag)){
				okIconNew.setVisibility(View.GONE);
			}else{
				okIconNew.setVisibility(View.VISIBLE);
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			String newTag="";
			newTag=""+s;

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}



	};
	/**
	 * Handles a click on a marker icon: the view tag set in renderTagIcons indexes tagTexts,
	 * xPositions and yPositions, so the icon must come from the current lists. It records the tag
	 * as originalTag, copies the position into xCoord and yCoord, and opens the centred edit
	 * popup, whose save and remove listeners get the clicked view and the window.
	 */
	@Override
	public void onClick(View v) {
		pendingTags.clear();
		// A view without an Integer tag throws here: a null tag gives NullPointerException on
		// unboxing, and another type gives ClassCastException.
		int tagPosition=(Integer) v.getTag();
		String tagName=tagTexts.get(tagPosition);
		String xText=xPositions.get(tagPosition);
		String yText=yPositions.get(tagPosition);
		int xCordinate=Integer.parseInt(xText);
		int yCordinate=Integer.parseInt(yText);
		originalTag=tagName;
		int screenWidth=imageView.getWidth();
		int screenHeight=imageView.getHeight();
		//Calculate min x, y and max x, y

		xCoord = Math.round(xCordinate);
		yCoord = Math.round(yCordinate);
		int minx= Math.round(xCordinate);
		int maxx= Math.round(xCordinate);
		int miny= Math.round(yCordinate);
		int maxy= Math.round(yCordinate);


		// Open Popup For Editing Tags 
		RelativeLayout viewGroup=(RelativeLayout) getActivity().findViewById(
				R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// inflate the custom popup layout
		final View pop = layoutInflater.inflate(
				R.layout.edit_tag_note_popup, null);
		getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

		PopupWindow popWindow = new PopupWindow(getActivity());
		PopupHelper.setupPopup(popWindow,pop,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,true);
		popWindow.showAtLocation(pop, Gravity.CENTER, 0, 0);

		tagEdit=(EditText) pop.findViewById(R.id.tag_edit);
		okIconNew =(fontview)pop.findViewById(R.id.ok_icon_new);
		removeIcon=(fontview)pop.findViewById(R.id.remove);

		// The text is filled in before the watcher is attached below, so this setText does not
		// toggle the save icon.
		tagEdit.setText(tagName);
		tagEdit.setFocusable(true);
		tagEdit.setEnabled(true);
		tagEdit.setOnFocusChangeListener(new NoteFocusListener(this));
		tagEdit.requestFocus();
		tagEdit.addTextChangedListener(textWatcher);

		// The save and remove listeners get the clicked icon view, whose tag still carries its
		// list index, and this popup window.
		okIconNew.setOnClickListener(new NoteSaveAltClickListener(this, v, popWindow));

		removeIcon.setOnClickListener(new NoteRemoveAltClickListener(this, v, popWindow));

	}

}
