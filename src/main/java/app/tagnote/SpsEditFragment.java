/*
 * Shows one captured image and lets the user place, view and edit tags and notes on it, storing
 * them in preferences as comma-joined strings. onCreateView picks a layout from the screen
 * diagonal and gathers the image files. It then shows the second file and, if tags were saved for
 * that file's slot, fills the parallel lists tagsList, notesList, xCoords and yCoords and calls
 * drawTagIcons. Each drawn icon carries its list index, so onClick can open an edit popup for that
 * entry, while showTagNotePopup opens the insert popup for a given point. The four save methods
 * write the lists back under preference keys chosen from the same image path, so the lists must
 * stay index-aligned through loading, drawing and saving.
 */
package app.tagnote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;

import app.helper.PopupHelper;
import app.camera.storage.ImageFileManager;
import app.image.ImageSaver;
import app.metrics.ScreenMetrics;
import app.sps.prefs.ImageSettingPrefs;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves as the click listener for every icon drawTagIcons adds, so onClick depends on each icon's
 * view tag being its list index.
 */
public class SpsEditFragment extends ContextFragment implements OnClickListener{

	/**
	 * Static, so all instances of this fragment share it; onCreateView replaces it with a new
	 * empty list each time a view is created, before saved notes are appended.
	 */
	public static ArrayList<String> notesList;
	/**
	 * Static like notesList and index-aligned with xCoords and yCoords: entry i of each list
	 * describes the same icon. Replaced in onCreateView with PopupHelper.newStringList before
	 * saved tags are appended.
	 */
	public static ArrayList<String> tagsList;
	/**
	 * Pixel offsets kept as strings; drawTagIcons and onClick parse them with Integer.parseInt, so
	 * each entry must be a plain integer such as "120".
	 */
	public ArrayList<String> xCoords;
	/**
	 * Same form as xCoords and read at the same index; drawTagIcons loops over xCoords.size(), so
	 * this list needs at least that many entries.
	 */
	public ArrayList<String>yCoords;
	public Point screenPoint;
	public ImageView imageView;
	/**
	 * Source of saved values through getValue and target of writes through its editor; loading in
	 * onCreateView and the four save methods use matching keys through it.
	 */
	public ImageSettingPrefs prefsHelper;
	public ScreenMetrics screenHelper;
	public LinearLayout headerLayout;
	public ImageFileManager imageFileStore;
	/**
	 * Only index 1 is ever read, both to pick the image shown and to pick the preference keys, so
	 * the list needs at least two entries.
	 */
	public ArrayList<File> imageFiles = new ArrayList<File>();
	public FrameLayout tagContainer;
	/**
	 * Passed to each PopupHelper image loader in onCreateView.
	 */
	public ImageSaver imageLoader;
	public SharedPreferences prefs;
	/**
	 * Set to the rounded point of the most recently opened popup, by showTagNotePopup or onClick,
	 * together with popupY.
	 */
	public int popupX;
	public int popupY;
	public View rootView;
	public  RelativeLayout okIconLayout;
	public  RelativeLayout deleteIconLayout;
	public int selectedIndex = 0;
	public int selectedCount = 0;
	public AlertDialog dialog;
	public LayoutInflater layoutInflater;
	public fontview okIcon;
     /**
      * 0 until drawTagIcons first runs, then 1; from the second call on, the container is cleared
      * before icons are redrawn.
      */
     public int tagsShown = 0;
	/**
	 * Emptied at the start of every onClick.
	 */
	public ArrayList<String> pendingTags = new ArrayList<String>();
	/**
	 * Holds only the last icon inflated by drawTagIcons; earlier icons are reachable only through
	 * tagContainer.
	 */
	public View tagIconView;
	/**
	 * Text of the tag whose icon was clicked most recently; textWatcher compares edits against it.
	 */
	public String originalTag;
	/**
	 * Text field of the most recent edit popup, replaced on each onClick.
	 */
	public EditText tagEdit;
	/**
	 * Raw comma-joined preference string for the shown image, read in onCreateView before being
	 * split into tagsList; notesData, xData and yData play the same role for their lists.
	 */
	public String tagsData;
	public String notesData;
	public String xData;
	public String yData;
	/**
	 * Confirm icon of the most recent edit popup; textWatcher shows or hides it.
	 */
	public fontview okIconNew;
	public fontview removeIcon;
	public fontview backIcon;
	
	
	/**
	 * Opens the insert popup for a new tag or note at a point on the image. The float point is
	 * rounded into instance.popupX and popupY, so (120.6, 45.2) gives (121, 45), while the popup
	 * itself is always centred on screen. A tagnoteType of "Tag" hides the note field, "Note"
	 * hides the tag field, and any other value leaves both visible. The image view's current width
	 * and height go to TagNoteSubmitClick together with both fields and the popup.
	 */
	public static void showTagNotePopup(SpsEditFragment instance,SpsEditFragment tagIcon, Point screenPoint,float xCoordinateFloat,	float yCoordinateFloat, String tagnoteType) {
		
		// Read at call time; getWidth and getHeight return 0 if the image view has not been laid
		// out yet.
		int w = instance.imageView.getWidth();
		
		int h = instance.imageView.getHeight();
		
		instance.popupX=Math.round(xCoordinateFloat);
		instance.popupY=Math.round(yCoordinateFloat);
		
		
		
		int OFFSET_X = Math.round(xCoordinateFloat);
		int OFFSET_Y = Math.round(yCoordinateFloat);

		RelativeLayout viewGroup = (RelativeLayout) instance.getActivity().findViewById(R.id.popup);

		// Inflate the tag/note insert popup
		LayoutInflater layoutInflater = (LayoutInflater) instance.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.tag_note_insertpopup,	null);
		
		instance.getActivity().overridePendingTransition(R.anim.activity_open_translate,	R.anim.activity_close_scale);
		PopupWindow popup = new PopupWindow(instance.getActivity());
		popup.setContentView(layout);
		popup.setWidth(LayoutParams.WRAP_CONTENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.update();
		popup.setBackgroundDrawable(new BitmapDrawable());
		// Centred with zero offset, so OFFSET_X and OFFSET_Y do not move the popup.
		popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
		// Stored on the instance, so a later popup overwrites it.
		instance.okIcon=(fontview) layout.findViewById(R.id.ok_icon);
		
		EditText input=(EditText) layout.findViewById(R.id.editText1);
		
		EditText note=(EditText) layout.findViewById(R.id.write_note);
		
		// These first focus requests run before any focus listener is attached. Only the later
		// requests reach NoteEditFocusKeyboard and NoteTwoFieldFocusKeyboard, and the final one
		// leaves the note field focused.
		input.requestFocus();
		input.setEnabled(true);
		
		
		note.requestFocus();
		note.setEnabled(true);
		
		input.setOnFocusChangeListener(new NoteEditFocusKeyboard(instance,input));
		
		input.requestFocus();
		note.setOnFocusChangeListener(new NoteTwoFieldFocusKeyboard(instance,input,note));
		
		note.requestFocus();
		
		// show only the field that matches the popup type
		if(tagnoteType.equals("Tag")){
			input.setHint("Set Tag");
			note.setVisibility(View.GONE);

		}else if(tagnoteType.equals("Note")){
			note.setHint("Write Note");
			input.setVisibility(View.GONE);
		}
		

		// The submit listener is built with the popup type, both fields, the width and height read
		// above, and the popup.
		instance.okIcon.setOnClickListener(new TagNoteSubmitClick(instance,tagnoteType,input,w,h,popup,note));
		
		
		layout.setOnTouchListener(new PopupDragTouch(instance,popup));

		
	}


	
	/**
	 * Joins xCoords with commas and stores the result under the x-coordinate key for the shown
	 * image's slot. The slot is found by testing the path of imageFiles.get(1) for first_image
	 * through eight_image in order, and the first match wins; a path containing none of them saves
	 * nothing. The keys are not uniform: first_image uses "x_cordinates" and seven_image uses
	 * "seventh_x_cordinates". An empty list stores an empty string because the loop never runs.
	 */
	public final void saveXCoords() {
		
		int length=xCoords.size();
		String savedXvalues="";
		
		for(int i=0;i<length;i++){
			String coord=xCoords.get(i);
			savedXvalues=PopupHelper.concat(savedXvalues, coord, ",");
		}
		
		// drop the trailing comma
		if(savedXvalues.length()>0){
			
			// The last character is removed only if a comma appears somewhere in the string. A
			// joined value like "10,20," becomes "10,20", while a value with no comma is kept
			// whole.
			if(savedXvalues.contains(",")){
				
				savedXvalues=savedXvalues.substring(0, savedXvalues.length()-1);
			}
			
			
		}

		// Throws IndexOutOfBoundsException if imageFiles has fewer than two entries.
		File screenpath = imageFiles.get(1);
		String path=screenpath.toString();
		if(path.contains("first_image")){
			
			prefsHelper.editor.putString("x_cordinates", savedXvalues);
			prefsHelper.editor.commit();
		}else if(path.contains("second_image")){
			
			prefsHelper.editor.putString("second_x_cordinates", savedXvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("third_image")){
			
			prefsHelper.editor.putString("third_x_cordinates", savedXvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("fourth_image")){
			
			prefsHelper.editor.putString("fourth_x_cordinates", savedXvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("fifth_image")){
			
			prefsHelper.editor.putString("fifth_x_cordinates", savedXvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("sixth_image")){
			
			prefsHelper.editor.putString("sixth_x_cordinates", savedXvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("seven_image")){
			
			prefsHelper.editor.putString("seventh_x_cordinates", savedXvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("eight_image")){
			
			prefsHelper.editor.putString("eight_x_cordinates", savedXvalues);
			prefsHelper.editor.commit();
			
		}
		
		
	}



	/**
	 * Same join, trim and slot lookup as saveXCoords, applied to the given list and writing the
	 * tag keys, for example "firsttags" for first_image and "Eighttags" for eight_image. Tags are
	 * stored comma-joined and split on commas when loaded, so a tag containing a comma comes back
	 * as two entries.
	 */
	public final void saveTags(ArrayList<String> tagsList2) {
		
		int length=tagsList2.size();
		String savedTagNotes="";
		
		for(int i=0;i<length;i++){
			String tagnote=tagsList2.get(i);
			savedTagNotes=PopupHelper.concat(savedTagNotes, tagnote, ",");
		}
		
		// drop the trailing comma
		if(savedTagNotes.length()>0){
			
			if(savedTagNotes.contains(",")){
				
				savedTagNotes=savedTagNotes.substring(0, savedTagNotes.length()-1);
			}
			
			
		}
		

// The slot comes from the image path, not from the list passed in.
File screenpath = imageFiles.get(1);
String path=screenpath.toString();
if(path.contains("first_image")){
			
			prefsHelper.editor.putString("firsttags", savedTagNotes);
			prefsHelper.editor.commit();
		}else if(path.contains("second_image")){
			
			prefsHelper.editor.putString("Secondtags", savedTagNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("third_image")){
			
			prefsHelper.editor.putString("Thirdtags", savedTagNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("fourth_image")){
			
			prefsHelper.editor.putString("Fourthtags", savedTagNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("fifth_image")){
			
			prefsHelper.editor.putString("Fifthtags", savedTagNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("sixth_image")){
			
			prefsHelper.editor.putString("Sixthtags", savedTagNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("seven_image")){
			
			prefsHelper.editor.putString("Seventhtags", savedTagNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("eight_image")){
			
			prefsHelper.editor.putString("Eighttags", savedTagNotes);
			prefsHelper.editor.commit();
			
		}
		
		
}
	
	

	/**
	 * Mirrors saveXCoords for the given list, writing "y_cordinates" for first_image and a
	 * slot-prefixed "_y_cordinates" key for the other slots.
	 */
	public final void saveYCoords(ArrayList<String> yCoords2) {
		
		int length=yCoords2.size();
		String savedYvalues="";
		
		for(int i=0;i<length;i++){
			String coord=yCoords2.get(i);
			savedYvalues=PopupHelper.concat(savedYvalues, coord, ",");
		}
		
		// drop the trailing comma
		if(savedYvalues.length()>0){
			
			if(savedYvalues.contains(",")){
				
				savedYvalues=savedYvalues.substring(0, savedYvalues.length()-1);
			}
			
			
		}


		File screenpath = imageFiles.get(1);
		String path=screenpath.toString();
		if(path.contains("first_image")){
			
			prefsHelper.editor.putString("y_cordinates", savedYvalues);
			prefsHelper.editor.commit();
		}else if(path.contains("second_image")){
			
			prefsHelper.editor.putString("second_y_cordinates", savedYvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("third_image")){
			
			prefsHelper.editor.putString("third_y_cordinates", savedYvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("fourth_image")){
			
			prefsHelper.editor.putString("fourth_y_cordinates", savedYvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("fifth_image")){
			
			prefsHelper.editor.putString("fifth_y_cordinates", savedYvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("sixth_image")){
			
			prefsHelper.editor.putString("sixth_y_cordinates", savedYvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("seven_image")){
			
			prefsHelper.editor.putString("seventh_y_cordinates", savedYvalues);
			prefsHelper.editor.commit();
			
		}else if(path.contains("eight_image")){
			
			prefsHelper.editor.putString("eight_y_cordinates", savedYvalues);
			prefsHelper.editor.commit();
			
		}
		
		
	}



	/**
	 * Runs when an icon drawn by drawTagIcons is clicked. The view's tag is the index it was given
	 * there and selects the tag text and coordinates from the parallel lists. The coordinates go
	 * into popupX and popupY and the text into originalTag, and then the edit popup opens centred
	 * on screen. The ok and remove listeners receive the clicked icon view and the popup.
	 */
	@Override
	public void onClick(View view) {
		
		
		pendingTags.clear();
		
		// Unboxes the Integer set by tagIconView.setTag(i) in drawTagIcons.
		int index= (Integer) view.getTag();
		String currentTag=tagsList.get(index);
		String currentX=xCoords.get(index);
		String currentY=yCoords.get(index);
		
		int xValue=Integer.parseInt(currentX);
		
		int yValue=Integer.parseInt(currentY);
		
		
		originalTag=currentTag;
		
		
		int w = imageView.getWidth();
		int h = imageView.getHeight();
		
		
		// Math.round on an int gives back the same value for pixel-sized numbers, so 120 stays 120
		// and these equal xValue and yValue.
		int OFFSET_X =Math.round(xValue);
		int OFFSET_Y =Math.round(yValue);
		
		popupX=OFFSET_X;
		popupY=OFFSET_Y;
		
		
		RelativeLayout viewGroup = (RelativeLayout) getActivity().findViewById(R.id.popup);

		// Inflate the tag edit popup
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.edit_tag_note_popup,	null);
		
		
		getActivity().overridePendingTransition(R.anim.activity_open_translate,	R.anim.activity_close_scale);
		PopupWindow popup = new PopupWindow(getActivity());
		popup.setContentView(layout);
		popup.setWidth(LayoutParams.WRAP_CONTENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.update();
		popup.setBackgroundDrawable(new BitmapDrawable());
		
		popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
		
		
		tagEdit=(EditText) layout.findViewById(R.id.tag_edit);
		
		 okIconNew =(fontview)layout.findViewById(R.id.ok_icon_new);
		 
		 removeIcon=(fontview)layout.findViewById(R.id.remove);
		 
		 // The text is set before textWatcher is added, so this first setText does not trigger it
		 // and the ok icon keeps its layout visibility until the first edit.
		 tagEdit.setText(currentTag);
		 tagEdit.setFocusable(true);
		 tagEdit.setEnabled(true);
		
		 tagEdit.setOnFocusChangeListener(new NoteViewFocusKeyboard(this));
			
			tagEdit.requestFocus();
			
			tagEdit.addTextChangedListener(textWatcher);
			
				
			okIconNew.setOnClickListener(new EditItemClickListener(this,view,popup));
			
			removeIcon.setOnClickListener(new DeleteItemClickListener(this,view,popup));
	
	}

	// hides the confirm icon while the text equals the original tag
	public final TextWatcher textWatcher = new TextWatcher() {
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    }

	    @Override
	    public void beforeTextChanged(CharSequence s, int start, int count,
	            int after) {
	
	    	
	    	String text=s+"";
	    
	    }
	  
	      @Override
	    public void afterTextChanged(Editable s) {
	    	  // With originalTag "Tree", editing the text back to "Tree" hides the confirm icon,
	    	  // and any other text, including an empty one, shows it. originalTag is always set by
	    	  // onClick before this listener is attached.
	    	  String edited = s+"";
	    	  if(originalTag.equals(edited)){
	    		  okIconNew.setVisibility(View.GONE);
	    	  }else{
	    		  okIconNew.setVisibility(View.VISIBLE);
	    	  }
	    	
	    }
	}; 


	/**
	 * Same join, trim and slot lookup as saveXCoords, writing the notes keys such as "firstnotes"
	 * and "Eightnotes". Notes are split with a limit of -1 when loaded, so empty notes between
	 * commas keep their positions.
	 */
	public final void saveNotes(ArrayList<String> notesList2) {
		
		int length=notesList2.size();
		String savedNotes="";
		
		for(int i=0;i<length;i++){
			String notes=notesList2.get(i);
			savedNotes=PopupHelper.concat(savedNotes, notes, ",");
		}
		
		// drop the trailing comma
		if(savedNotes.length()>0){
			
			if(savedNotes.contains(",")){
				
				savedNotes=savedNotes.substring(0, savedNotes.length()-1);
			}
			
			
		}
		
		
File screenpath = imageFiles.get(1);
String path=screenpath.toString();
if(path.contains("first_image")){
			
			prefsHelper.editor.putString("firstnotes", savedNotes);
			prefsHelper.editor.commit();
		}else if(path.contains("second_image")){
			
			prefsHelper.editor.putString("Secondnotes", savedNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("third_image")){
			
			prefsHelper.editor.putString("Thirdnotes", savedNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("fourth_image")){
			
			prefsHelper.editor.putString("Fourthnotes", savedNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("fifth_image")){
			
			prefsHelper.editor.putString("Fifthnotes", savedNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("sixth_image")){
			
			prefsHelper.editor.putString("Sixthnotes", savedNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("seven_image")){
			
			prefsHelper.editor.putString("Seventhnotes", savedNotes);
			prefsHelper.editor.commit();
			
		}else if(path.contains("eight_image")){
			
			prefsHelper.editor.putString("Eightnotes", savedNotes);
			prefsHelper.editor.commit();
			
		}
		
		
		
	}

	/**
	 * Builds the screen in a fixed order: choose and inflate a layout, reset the shared lists,
	 * wire the header, icons and back button, collect the image files, show the second file, then
	 * load and draw any saved tags for its slot. Exceptions from file collection and from the
	 * tag-loading block are caught and ignored, so a failure leaves the lists filled only up to
	 * the failing step.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		int layoutId;
		
		
		Activity activity = getActivity();
		screenHelper = new ScreenMetrics(activity);
		double screenSize = ScreenMetrics.getScreenDiagonal(activity);
		
		// A diagonal of 7.0 takes the large layout and 10.1 the xlarge one. Exactly 9.0 fails both
		// tests and, like anything under 6.5, gets the default first_image layout. Portrait is
		// requested on every path.
		if(screenSize >= 6.5 && screenSize < 9) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			layoutId = R.layout.first_image_large;
		}
		else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			layoutId =  screenSize > 9 ? R.layout.first_image_xlarge : R.layout.first_image;
		}
		rootView = inflater.inflate(layoutId, null);
		
		// The lists are recreated here, so saved data is appended to empty lists rather than to
		// those of an earlier view.
		tagsList=PopupHelper.newStringList();
		notesList=new ArrayList<String>();
		
		xCoords= new ArrayList<String>();
		yCoords= new ArrayList<String>();
		
		prefsHelper = new ImageSettingPrefs(getActivity());
		
		imageLoader=new ImageSaver();
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		prefs.edit();
		
	
		imageView=(ImageView) rootView.findViewById(R.id.imageView);
		
		tagContainer = (FrameLayout) rootView.findViewById(R.id.image_layout);
		
	 imageView=(ImageView) rootView.findViewById(R.id.imageView);
		
		
		//stretch the image to fill the view
		imageView.setScaleType(ScaleType.FIT_XY);
		imageView.setOnTouchListener(new NoteTouchListener(this));
		
		
		okIconLayout = (RelativeLayout)rootView.findViewById(R.id.ok_icon_layout);
		deleteIconLayout = (RelativeLayout)rootView.findViewById(R.id.delete_icon_layout);
		headerLayout = (LinearLayout) rootView.findViewById(R.id.header_layout);
		
		headerLayout.setOnClickListener(new NoOpAltClickListener(this));
		
		deleteIconLayout.setOnClickListener(new NoOpFourthClickListener(this));
		
		okIconLayout.setOnClickListener(new SpsExitDialogAltClickListener(this));
		
	    backIcon=(fontview)rootView.findViewById(R.id.back_icon);
		
		backIcon.setOnClickListener(new ActivityBackPressClickListener(this));
		
		
		//get all the pre-existing captured images from storage..
		imageFileStore = new ImageFileManager();
		try {
			// The "from_sps" preference chooses the source: "overview" or "edit" selects
			// collectEditFiles, and any other value, including a missing one read as "", selects
			// collectCameraFiles.
			String fromActivity=prefs.getString("from_sps", "");
			if(fromActivity.equals("overview")||fromActivity.equals("edit")){
				imageFiles = imageFileStore.collectEditFiles();
			}else{
				imageFiles = imageFileStore.collectCameraFiles();
			}
			
			String fileSize=imageFiles+"";
			
		String firstImage=imageFiles.get(0)+"";
			
		} catch (Exception e) {
			
		}
		
		File throwAwayFile = imageFiles.get(1);
		ImageView preview =imageView;
		// If the file does not exist nothing is shown, but the tag loading below still runs for
		// its path.
		if(throwAwayFile.exists()){
			
		String originalImage=null;
		// only files of a known slot are shown
		boolean knownImage=true;
		String screenpath=throwAwayFile.toString();
		if(screenpath.contains("first_image")){
		originalImage = PopupHelper.loadFirstImage(screenpath,"",imageLoader);
		}else if(screenpath.contains("second_image")){
			
			originalImage = PopupHelper.loadSecondImage(screenpath,"",imageLoader);
		}else if(screenpath.contains("third_image")){
			
			originalImage = PopupHelper.loadThirdImage(screenpath,"",imageLoader);
		}else if(screenpath.contains("fourth_image")){
			
			originalImage = PopupHelper.loadFourthImage(screenpath,"",imageLoader);
		}else if(screenpath.contains("fifth_image")){
			
			originalImage = PopupHelper.loadFifthImage(screenpath,"",imageLoader);
		}else if(screenpath.contains("sixth_image")){
			
			originalImage = PopupHelper.loadSixthImage(screenpath,"",imageLoader);
		}else if(screenpath.contains("seven_image")){
			
			originalImage = PopupHelper.loadSeventhImage(screenpath,"",imageLoader);
		}else if(screenpath.contains("eight_image")){
			
			originalImage = PopupHelper.loadEighthImage(screenpath,"",imageLoader);
		}else{
			knownImage=false;
		}

		if(knownImage){
		// The loaded image is passed to showImage with colour 0.
		int colorSet=0;
		int defaultImageColor=colorSet;
		PopupHelper.showImage(preview,defaultImageColor,originalImage);
		}
		
	}
		
		// Tag loading uses the same path as the image above, so the shown image and its icons come
		// from one slot.
		File throwAwayFileNow = imageFiles.get(1);
		try {
		String path=throwAwayFileNow.toString();
		if(path.contains("first_image")){
			// A slot is loaded only when its tags string is non-empty; notes and coordinates are
			// not checked, so a slot with only notes saved draws nothing.
			if(prefsHelper.getValue("firsttags", "").equals("")){

			}else{
			tagsData=prefsHelper.getValue("firsttags", "");
			
			notesData=prefsHelper.getValue("firstnotes", "");
			
			xData=prefsHelper.getValue("x_cordinates", "");
			
			yData=prefsHelper.getValue("y_cordinates", "");
		    
			// split with a limit of -1 keeps inner and trailing empty strings, so "a,,b," gives
			// ["a","","b",""] and "" gives one empty entry. An empty notes string therefore still
			// adds one "" to notesList.
			String[] tagsListReset=tagsData.split(",", -1);
			
			
			int tagsLength=tagsListReset.length;
			
			for(int j=0; j<tagsLength;j++){
				tagsList.add(tagsListReset[j]);
				
			}
			
			String[] notesListReset=notesData.split(",", -1);
			
			int notesLength=notesListReset.length;
			
			for(int j=0; j<notesLength;j++){
				notesList.add(notesListReset[j]);
				
			}
			
			// Unlike tags and notes, coordinates are split without a limit, which drops trailing
			// empty strings: "10,20," gives ["10","20"]. An empty string still gives one "" entry,
			// which Integer.parseInt in drawTagIcons rejects, and the catch below then ends the
			// loading.
			String[] xCoordsListReset=xData.split(",");
			
			int xCoordsLength=xCoordsListReset.length;
			
			for(int j=0; j<xCoordsLength;j++){
				xCoords.add(xCoordsListReset[j]);
				
			}
			
			String[] yCoordsListReset=yData.split(",");
			
			int yCoordsLength=yCoordsListReset.length;
			
			for(int j=0; j<yCoordsLength;j++){
				yCoords.add(yCoordsListReset[j]);
				
			}
			
			// Called only after all four lists are filled, since it reads xCoords and yCoords by
			// index.
			drawTagIcons();
			}
		}else if(path.contains("second_image")){
			
			// Each remaining slot repeats the first_image block with its own keys; second_image
			// reads "Secondtags", "Secondnotes", "second_x_cordinates" and "second_y_cordinates".
			if(prefsHelper.getValue("Secondtags", "").equals("")){
				
			}else{
			tagsData=prefsHelper.getValue("Secondtags", "");
			
			notesData=prefsHelper.getValue("Secondnotes", "");
			
			xData=prefsHelper.getValue("second_x_cordinates", "");
			
			yData=prefsHelper.getValue("second_y_cordinates", "");
		    
			String[] tagsListReset=tagsData.split(",", -1);
			
			
			int tagsLength=tagsListReset.length;
			
			for(int j=0; j<tagsLength;j++){
				tagsList.add(tagsListReset[j]);
				
			}
			
			String[] notesListReset=notesData.split(",", -1);
			
			int notesLength=notesListReset.length;
			
			for(int j=0; j<notesLength;j++){
				notesList.add(notesListReset[j]);
				
			}
			
			String[] xCoordsListReset=xData.split(",");
			
			int xCoordsLength=xCoordsListReset.length;
			
			for(int j=0; j<xCoordsLength;j++){
				xCoords.add(xCoordsListReset[j]);
				
			}
			
			String[] yCoordsListReset=yData.split(",");
			
			int yCoordsLength=yCoordsListReset.length;
			
			for(int j=0; j<yCoordsLength;j++){
				yCoords.add(yCoordsListReset[j]);
				
			}
			
			drawTagIcons();
			}
			
		}else if(path.contains("third_image")){
			
			if(prefsHelper.getValue("Thirdtags", "").equals("")){
			}else{
			tagsData=prefsHelper.getValue("Thirdtags", "");
			
			notesData=prefsHelper.getValue("Thirdnotes", "");
			
			xData=prefsHelper.getValue("third_x_cordinates", "");
			
			yData=prefsHelper.getValue("third_y_cordinates", "");
		    
			String[] tagsListReset=tagsData.split(",", -1);
			
			
			int tagsLength=tagsListReset.length;
			
			for(int j=0; j<tagsLength;j++){
				tagsList.add(tagsListReset[j]);
				
			}
			
			String[] notesListReset=notesData.split(",", -1);
			
			int notesLength=notesListReset.length;
			
			for(int j=0; j<notesLength;j++){
				notesList.add(notesListReset[j]);
				
			}
			
			String[] xCoordsListReset=xData.split(",");
			
			int xCoordsLength=xCoordsListReset.length;
			
			for(int j=0; j<xCoordsLength;j++){
				xCoords.add(xCoordsListReset[j]);
				
			}
			
			String[] yCoordsListReset=yData.split(",");
			
			int yCoordsLength=yCoordsListReset.length;
			
			for(int j=0; j<yCoordsLength;j++){
				yCoords.add(yCoordsListReset[j]);
				
			}
			
			
			drawTagIcons();
			}
			
		}else if(path.contains("fourth_image")){
			
			if(prefsHelper.getValue("Fourthtags", "").equals("")){
			}else{
			tagsData=prefsHelper.getValue("Fourthtags", "");
			
			notesData=prefsHelper.getValue("Fourthnotes", "");
			
			xData=prefsHelper.getValue("fourth_x_cordinates", "");
			
			yData=prefsHelper.getValue("fourth_y_cordinates", "");
		    
			String[] tagsListReset=tagsData.split(",", -1);
			
			
			int tagsLength=tagsListReset.length;
			
			for(int j=0; j<tagsLength;j++){
				tagsList.add(tagsListReset[j]);
				
			}
			
			String[] notesListReset=notesData.split(",", -1);
			
			int notesLength=notesListReset.length;
			
			for(int j=0; j<notesLength;j++){
				notesList.add(notesListReset[j]);
				
			}
			
			String[] xCoordsListReset=xData.split(",");
			
			int xCoordsLength=xCoordsListReset.length;
			
			for(int j=0; j<xCoordsLength;j++){
				xCoords.add(xCoordsListReset[j]);
				
			}
			
			String[] yCoordsListReset=yData.split(",");
			
			int yCoordsLength=yCoordsListReset.length;
			
			for(int j=0; j<yCoordsLength;j++){
				yCoords.add(yCoordsListReset[j]);
				
			}
			
			drawTagIcons();
			}
			
		}
		else if(path.contains("fifth_image")){
			
			if(prefsHelper.getValue("Fifthtags", "").equals("")){
			}else{
			tagsData=prefsHelper.getValue("Fifthtags", "");
			
			notesData=prefsHelper.getValue("Fifthnotes", "");
			
			xData=prefsHelper.getValue("fifth_x_cordinates", "");
			
			yData=prefsHelper.getValue("fifth_y_cordinates", "");
		    
			String[] tagsListReset=tagsData.split(",", -1);
			
			
			int tagsLength=tagsListReset.length;
			
			for(int j=0; j<tagsLength;j++){
				tagsList.add(tagsListReset[j]);
				
			}
			
			String[] notesListReset=notesData.split(",", -1);
			
			int notesLength=notesListReset.length;
			
			for(int j=0; j<notesLength;j++){
				notesList.add(notesListReset[j]);
				
			}
			
			String[] xCoordsListReset=xData.split(",");
			
			int xCoordsLength=xCoordsListReset.length;
			
			for(int j=0; j<xCoordsLength;j++){
				xCoords.add(xCoordsListReset[j]);
				
			}
			
			String[] yCoordsListReset=yData.split(",");
			
			int yCoordsLength=yCoordsListReset.length;
			
			for(int j=0; j<yCoordsLength;j++){
				yCoords.add(yCoordsListReset[j]);
				
			}
			
			drawTagIcons();
			}
			
		}else if(path.contains("sixth_image")){
			
			if(prefsHelper.getValue("Sixthtags", "").equals("")){
			}else{
			tagsData=prefsHelper.getValue("Sixthtags", "");
			
			notesData=prefsHelper.getValue("Sixthnotes", "");
			
			xData=prefsHelper.getValue("sixth_x_cordinates", "");
			
			yData=prefsHelper.getValue("sixth_y_cordinates", "");
		    
			String[] tagsListReset=tagsData.split(",", -1);
			
			
			int tagsLength=tagsListReset.length;
			
			for(int j=0; j<tagsLength;j++){
				tagsList.add(tagsListReset[j]);
				
			}
			
			String[] notesListReset=notesData.split(",", -1);
			
			int notesLength=notesListReset.length;
			
			for(int j=0; j<notesLength;j++){
				notesList.add(notesListReset[j]);
				
			}
			
			String[] xCoordsListReset=xData.split(",");
			
			int xCoordsLength=xCoordsListReset.length;
			
			for(int j=0; j<xCoordsLength;j++){
				xCoords.add(xCoordsListReset[j]);
				
			}
			
			String[] yCoordsListReset=yData.split(",");
			
			int yCoordsLength=yCoordsListReset.length;
			
			for(int j=0; j<yCoordsLength;j++){
				yCoords.add(yCoordsListReset[j]);
				
			}
			
			drawTagIcons();
			}
			
		}else if(path.contains("seven_image")){
			
			// seven_image paths read the "Seventh" and "seventh_" keys and eight_image paths the
			// "Eight" and "eight_" keys, matching what the save methods write.
			if(prefsHelper.getValue("Seventhtags", "").equals("")){
			}else{
			tagsData=prefsHelper.getValue("Seventhtags", "");
			
			notesData=prefsHelper.getValue("Seventhnotes", "");
			
			xData=prefsHelper.getValue("seventh_x_cordinates", "");
			
			yData=prefsHelper.getValue("seventh_y_cordinates", "");
		    
			String[] tagsListReset=tagsData.split(",", -1);
			
			
			int tagsLength=tagsListReset.length;
			
			for(int j=0; j<tagsLength;j++){
				tagsList.add(tagsListReset[j]);
				
			}
			
			String[] notesListReset=notesData.split(",", -1);
			
			int notesLength=notesListReset.length;
			
			for(int j=0; j<notesLength;j++){
				notesList.add(notesListReset[j]);
				
			}
			
			String[] xCoordsListReset=xData.split(",");
			
			int xCoordsLength=xCoordsListReset.length;
			
			for(int j=0; j<xCoordsLength;j++){
				xCoords.add(xCoordsListReset[j]);
				
			}
			
			String[] yCoordsListReset=yData.split(",");
			
			int yCoordsLength=yCoordsListReset.length;
			
			for(int j=0; j<yCoordsLength;j++){
				yCoords.add(yCoordsListReset[j]);
				
			}
			
			drawTagIcons();
			}
			
		}else if(path.contains("eight_image")){
			
			if(prefsHelper.getValue("Eighttags", "").equals("")){
			}else{
			tagsData=prefsHelper.getValue("Eighttags", "");
			
			notesData=prefsHelper.getValue("Eightnotes", "");
			
			xData=prefsHelper.getValue("eight_x_cordinates", "");
			
			yData=prefsHelper.getValue("eight_y_cordinates", "");
		    
			String[] tagsListReset=tagsData.split(",", -1);
			
			
			int tagsLength=tagsListReset.length;
			
			for(int j=0; j<tagsLength;j++){
				tagsList.add(tagsListReset[j]);
				
			}
			
			String[] notesListReset=notesData.split(",", -1);
			
			int notesLength=notesListReset.length;
			
			for(int j=0; j<notesLength;j++){
				notesList.add(notesListReset[j]);
				
			}
			
			String[] xCoordsListReset=xData.split(",");
			
			int xCoordsLength=xCoordsListReset.length;
			
			for(int j=0; j<xCoordsLength;j++){
				xCoords.add(xCoordsListReset[j]);
				
			}
			
			String[] yCoordsListReset=yData.split(",");
			
			int yCoordsLength=yCoordsListReset.length;
			
			for(int j=0; j<yCoordsLength;j++){
				yCoords.add(yCoordsListReset[j]);
				
			}
			
			drawTagIcons();
			}
			
		}
		} catch (Exception e) {
			
		}
		
		// The view is returned even if loading failed, so the screen appears with whatever icons
		// were drawn before the failure.
		return rootView;
	}




	/**
	 * Places one icon per entry of xCoords in tagContainer. The entry is the left margin and the
	 * same-index yCoords entry the top margin, so "120" and "45" put the icon 120 px from the left
	 * and 45 px from the top. Each icon gets its index as view tag and this fragment as click
	 * listener. On every call after the first, the container is emptied first, so icons are
	 * redrawn rather than duplicated.
	 */
	public final void drawTagIcons() {
		
		int children=tagContainer.getChildCount();
		int values=xCoords.size();
		
		// On the first call nothing is removed, so views already in the container stay.
		if(tagsShown==1){
			
			tagContainer.removeAllViews();
		} 
	
		tagsShown=1;
		
		
		for(int i=0; i<xCoords.size();i++){
			
			
			// A new view is inflated for each entry because a view can have only one parent.
			layoutInflater=(LayoutInflater) getActivity()
		    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			tagIconView = layoutInflater.inflate(R.layout.tag_icon_layout,	null);
			FrameLayout.LayoutParams relParams= new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			String xy=xCoords.get(i);
			
			fontview tagIconText=(fontview) tagIconView.findViewById(R.id.tag_note_icon);
			
			// parseInt throws NumberFormatException for an entry that is not an integer, such as
			// "" or "12.5".
			relParams.topMargin = Integer.parseInt(yCoords.get(i));
			relParams.leftMargin = Integer.parseInt(xy);
			
			tagIconView.setLayoutParams (relParams);
			
			// the index lets onClick find the tag's data
			tagIconView.setTag(i);
			
			tagContainer.addView(tagIconView, relParams);
		
			tagIconView.setOnClickListener(this);
			
		}
		
		
		
		
	}
}
