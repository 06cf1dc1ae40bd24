/*
 * Shows one picture and lets the user add, view, edit and remove tags and notes pinned to points
 * on it. onCreateView picks a layout by screen size and gathers a list of image files. It loads
 * the image at index 3 of that list, reads that image's saved tags, notes and x/y strings from
 * ImageSettingPrefs, and draws one icon per coordinate pair over the image. The substring of that
 * file's path, from "first_image" to "eight_image", picks the preference keys that every load and
 * save method uses, so loading and saving for one image use the same key set. Tapping an icon
 * opens an edit popup through onClick, which uses the icon's index to read tagTexts, xCoords and
 * yCoords together. showInsertPopup opens the popup for a new tag or note, and the save methods
 * turn lists back into comma-separated strings.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.storage.ImageFileManager;
import app.image.ImageSaver;
import app.metrics.ScreenMetrics;
import app.sps.prefs.ImageSettingPrefs;

import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The fragment is also the click listener for its own tag icons: drawTagIcons registers it on each
 * icon, and onClick reads the icon's view tag back as a list index.
 */
public class ImageTagFragment extends ContextFragment implements View.OnClickListener{

	/**
	 * Filled in onCreateView by ImageFileManager; the save methods and the loading code all read
	 * the entry at index 3 to choose their keys, so that entry must exist before any of them runs.
	 */
	public ArrayList<File> imageFiles = new ArrayList<File>();
    /**
     * Static, so every instance shares it; onCreateView swaps in a new list on each call, and
     * onClick reads it with the same index it uses for xCoords and yCoords.
     */
    public static ArrayList<String> tagTexts;
    /**
     * Static like tagTexts and recreated in onCreateView; filled from the current image's notes
     * string with empty entries kept.
     */
    public static ArrayList<String> noteTexts;
	public ImageSaver bitmapLoader;
	public ImageSettingPrefs tagPrefs;

	/**
	 * Raw comma-separated strings read from ImageSettingPrefs for the current image, split into
	 * the lists below during onCreateView.
	 */
	public String tagsValue;
	public String notesValue;
	public String xValues,yValues;

	/**
	 * Left margins of the tag icons in pixels, stored as decimal strings; drawTagIcons and onClick
	 * parse each entry with Integer.parseInt, so each entry must be an integer string.
	 */
	public ArrayList<String> xCoords;
	/**
	 * Top margins, paired with xCoords by index; it needs at least as many entries as xCoords, or
	 * drawTagIcons throws when it reaches a missing index.
	 */
	public ArrayList<String> yCoords;

	/**
	 * Last chosen point in whole pixels; showInsertPopup sets it from the rounded touch position
	 * and onClick sets it from the tapped icon's stored coordinates.
	 */
	public int xPosition, yPosition;
    /**
     * iconsDrawn stays 0 until the first drawTagIcons call and is 1 after it, which tells later
     * calls to clear the icons already placed in imageLayout.
     */
    public int selectedIndex = 0, selectedCount = 0, iconsDrawn = 0;
	public static RecyclerView tagRecyclerView;

	public View tagIconView;
 
	public SharedPreferences prefs;
	public LayoutInflater layoutInflater;
	public ScreenMetrics screenHelper;
	public ImageFileManager imageFileStore;
	public AlertDialog dialog;
	public fontview backIcon, okIcon, removeIcon;
	public fontview okIconNew;

	public RelativeLayout okIconLayout;
	public RelativeLayout deleteIconLayout;
	public LinearLayout headerLayout;

	public ImageView imageView;
	public FrameLayout imageLayout;
	public Point touchPoint;

	public View rootView;
	public EditText tagEditText;

	/**
	 * Emptied at the start of every onClick.
	 */
	public ArrayList<String> pendingTags = new ArrayList<String>();
    /**
     * Text of the tag whose edit popup is open; tagWatcher compares the edited text with it to
     * decide whether the save icon shows.
     */
    public String currentTag;


	/**
	 * Builds the view in a fixed order: layout choice, list reset, file gathering, image display,
	 * saved tag loading, then RecyclerView set-up. The saved tags are read only after imageFiles
	 * is filled, because the key set comes from that list's entry at index 3.
	 */
	@Override
	public View onCreateView(LayoutInflater layoutInflater1, ViewGroup container, Bundle savedInstanceState) {

		Activity activity = getActivity();
		screenHelper = new ScreenMetrics(activity);

		double diagonalInches = ScreenMetrics.getScreenDiagonal(activity);

		// The diagonal in inches picks the layout: 7.0 gives first_image_large, 10.0 gives
		// first_image_xlarge and 5.5 gives first_image. A value of exactly 9.0 fails both the
		// range test and the greater-than-9.0 test, so it also gets first_image. Every branch
		// requests portrait orientation.
		if(diagonalInches>=6.5 && diagonalInches<9.0){
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			rootView = layoutInflater1.inflate(R.layout.first_image_large, null);
		}else{
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if(diagonalInches>9.0){
				rootView = layoutInflater1.inflate(R.layout.first_image_xlarge, null);
			}else{
				rootView = layoutInflater1.inflate(R.layout.first_image, null);
			}
		}

        // The lists are recreated on each view creation because the loading loops below only
        // append, so reusing old lists would add this image's entries after those of an earlier
        // one.
        tagTexts = PopupHelper.newStringList();
        noteTexts = new ArrayList<String>();

		xCoords = new ArrayList<String>();
        yCoords = new ArrayList<String>();

		// The per-image tag, note and coordinate strings come from ImageSettingPrefs; in this
		// class the default SharedPreferences below only supply the from_sps value.
		tagPrefs = new ImageSettingPrefs(getActivity());

		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		prefs.edit();

		// Passed to the PopupHelper source builders when the shown image is chosen below.
		bitmapLoader = new ImageSaver();
		imageLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);
		imageView = (ImageView) rootView.findViewById(R.id.imageView);

		imageView = (ImageView) rootView.findViewById(R.id.imageView);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Touches on the image go to a listener that holds this fragment, so it can reach the
		// fragment's fields and lists.
		imageView.setOnTouchListener(new ShowTagNotePopupTouchListenerImageTag(this));

		okIconLayout = (RelativeLayout) rootView.findViewById(R.id.ok_icon_layout);
		deleteIconLayout = (RelativeLayout) rootView.findViewById(R.id.delete_icon_layout);
		headerLayout = (LinearLayout) rootView.findViewById(R.id.header_layout);

		// The header, delete and ok layouts each get a listener built around this fragment, so
		// each can reach the same shared state the icons use.
		headerLayout.setOnClickListener(new NoteStubClickListener(this));
		deleteIconLayout.setOnClickListener(new PreviewStubClickListener(this));
		okIconLayout.setOnClickListener(new PreviewSaveDialogClickListener(this));
		
		backIcon = (fontview)rootView. findViewById(R.id.back_icon);
		backIcon.setOnClickListener(new ActivityBackClickListener(this));

		imageFileStore = new ImageFileManager();

		try {

			// from_sps selects the file source: "overview" or "edit" use collectEditFiles, and any
			// other value, including a missing key, uses collectCameraFiles.
			String fromSps = prefs.getString("from_sps", "");

			if(fromSps.equals("overview") || fromSps.equals("edit")){
				imageFiles = imageFileStore.collectEditFiles();

            }else{
				imageFiles = imageFileStore.collectCameraFiles();

			}

            String imageFileStoreData = ""+imageFiles;
            String imageFileData = ""+imageFiles.get(0);

		} catch (Exception e) {

		}

		// The file at index 3 is the one shown and tagged; the same entry is read again below and
		// in each save method.
		File imageFile = imageFiles.get(3);

		if (imageFile.exists()) {

			String imagePath = imageFile.toString();

			// Only the first matching name counts, so the order of these checks decides the source
			// when a path holds more than one name; a path with none of the eight names gets no
			// image from this step.
			if (imagePath.contains("first_image")) {
				PopupHelper.applyImage(imageView, 0, PopupHelper.firstImageSource(imagePath, "", bitmapLoader));
			} else if (imagePath.contains("second_image")) {
				PopupHelper.applyImage(imageView, 0, PopupHelper.secondImageSource(imagePath, "", bitmapLoader));
			} else if (imagePath.contains("third_image")) {
				PopupHelper.applyImage(imageView, 0, PopupHelper.thirdImageSource(imagePath, "", bitmapLoader));
			} else if (imagePath.contains("fourth_image")) {
				PopupHelper.applyImage(imageView, 0, PopupHelper.fourthImageSource(imagePath, "", bitmapLoader));
			} else if (imagePath.contains("fifth_image")) {
				PopupHelper.applyImage(imageView, 0, PopupHelper.fifthImageSource(imagePath, "", bitmapLoader));
			} else if (imagePath.contains("sixth_image")) {
				PopupHelper.applyImage(imageView, 0, PopupHelper.sixthImageSource(imagePath, "", bitmapLoader));
			} else if (imagePath.contains("seven_image")) {
				PopupHelper.applyImage(imageView, 0, PopupHelper.seventhImageSource(imagePath, "", bitmapLoader));
			} else if (imagePath.contains("eight_image")) {
				PopupHelper.applyImage(imageView, 0, PopupHelper.eighthImageSource(imagePath, "", bitmapLoader));
			}
		}

		File datapath1 = imageFiles.get(3);

		try {

				String imageName = String.valueOf(datapath1.toString());

				// Each branch reads four values under one image's keys, and only when that image's
				// tags string is non-empty; with no saved tags the lists stay empty and no icons
				// are drawn. For a path holding second_image the keys are Secondtags, Secondnotes,
				// second_x_cordinates and second_y_cordinates.
				if (imageName.contains("first_image")) {
					if(!tagPrefs.getValue("firsttags", "").equals(""))
					{
						tagsValue = tagPrefs.getValue("firsttags", "");
						notesValue = tagPrefs.getValue("firstnotes", "");

						xValues = tagPrefs.getValue("x_cordinates", "");
						yValues = tagPrefs.getValue("y_cordinates", "");

						// The tags and notes keep trailing empty strings, so "a,b," yields three
						// entries, while "" yields one. A tag or note that itself holds a comma
						// splits into two entries and shifts every later index out of line with
						// the coordinate lists.
						String tagsPrefArray[] = tagsValue.split(",", -1);
						int tnLength = tagsPrefArray.length;
						for (int loop = 0; loop < tnLength; loop++) {

							tagTexts.add(tagsPrefArray[loop]);

						}
						String notePrefArray[] = notesValue.split(",", -1);
						int tnpLength = notePrefArray.length;
						for (int loop = 0; loop < tnpLength; loop++) {

							noteTexts.add(notePrefArray[loop]);

						}

						// Coordinates are split without the -1 limit, so trailing empty entries
						// are dropped: "40,85," gives two entries, while the tags split above
						// would give three.
						String xValuesPrefArray[] = xValues.split(",");

						int xPrefLength = xValuesPrefArray.length;
						for (int loop = 0; loop < xPrefLength; loop++) {

							xCoords.add(xValuesPrefArray[loop]);

						}

						String yValuesPrefArray[] = yValues.split(",");

						int yPrefLength = yValuesPrefArray.length;
						for (int loop = 0; loop < yPrefLength; loop++) {

							yCoords.add(yValuesPrefArray[loop]);

						}

						// tagTexts and noteTexts are filled before the icons are drawn, so any
						// icon's index can already find its tag when onClick runs.
						drawTagIcons();

					}

				} else if (imageName.contains("second_image")) {
					// Same steps as the first_image branch, using the Second keys for tags and
					// notes and the second_ keys for coordinates.
					if(!tagPrefs.getValue("Secondtags", "").equals("")){
						tagsValue = tagPrefs.getValue("Secondtags", "");
						notesValue = tagPrefs.getValue("Secondnotes", "");

						xValues = tagPrefs.getValue("second_x_cordinates", "");
						yValues = tagPrefs.getValue("second_y_cordinates", "");
						String tagsPrefArray[] = tagsValue.split(",", -1);
						int tnLength = tagsPrefArray.length;
						for (int loop = 0; loop < tnLength; loop++) {

							tagTexts.add(tagsPrefArray[loop]);

						}

						String notePrefArray[] = notesValue.split(",", -1);
						int tnpLength = notePrefArray.length;
						for (int loop = 0; loop < tnpLength; loop++) {

							noteTexts.add(notePrefArray[loop]);

						}

						String xValuesPrefArray[] = xValues.split(",");

						int xPrefLength = xValuesPrefArray.length;
						for (int loop = 0; loop < xPrefLength; loop++) {

							xCoords.add(xValuesPrefArray[loop]);

						}

						String yValuesPrefArray[] = yValues.split(",");

						int yPrefLength = yValuesPrefArray.length;
						for (int loop = 0; loop < yPrefLength; loop++) {

							yCoords.add(yValuesPrefArray[loop]);

						}

						drawTagIcons();

					}

				} else if (imageName.contains("third_image")) {

					// Same steps again under the Third and third_ keys; only the key names change
					// from branch to branch.
					if(!tagPrefs.getValue("Thirdtags", "").equals("")){
						tagsValue = tagPrefs.getValue("Thirdtags", "");
						notesValue = tagPrefs.getValue("Thirdnotes", "");
						xValues = tagPrefs.getValue("third_x_cordinates", "");
						yValues = tagPrefs.getValue("third_y_cordinates", "");
						String tagsPrefArray[] = tagsValue.split(",", -1);
						int tnLength = tagsPrefArray.length;
						for (int loop = 0; loop < tnLength; loop++) {

							tagTexts.add(tagsPrefArray[loop]);

						}

						String notePrefArray[] = notesValue.split(",", -1);
						int tnpLength = notePrefArray.length;
						for (int loop = 0; loop < tnpLength; loop++) {

							noteTexts.add(notePrefArray[loop]);

						}

						String xValuesPrefArray[] = xValues.split(",");

						int xPrefLength = xValuesPrefArray.length;
						for (int loop = 0; loop < xPrefLength; loop++) {

							xCoords.add(xValuesPrefArray[loop]);

						}

						String yValuesPrefArray[] = yValues.split(",");

						int yPrefLength = yValuesPrefArray.length;
						for (int loop = 0; loop < yPrefLength; loop++) {

							yCoords.add(yValuesPrefArray[loop]);

						}

						drawTagIcons();

					}

				} else if (imageName.contains("fourth_image")) {
					// Fourth image: same parsing and drawing, with keys Fourthtags, Fourthnotes,
					// fourth_x_cordinates and fourth_y_cordinates.
					if(!tagPrefs.getValue("Fourthtags", "").equals("")){
						tagsValue = tagPrefs.getValue("Fourthtags", "");
						notesValue = tagPrefs.getValue("Fourthnotes", "");
						xValues = tagPrefs.getValue("fourth_x_cordinates", "");
						yValues = tagPrefs.getValue("fourth_y_cordinates", "");
						String tagsPrefArray[] = tagsValue.split(",", -1);
						int tnLength = tagsPrefArray.length;
						for (int loop = 0; loop < tnLength; loop++) {

							tagTexts.add(tagsPrefArray[loop]);

						}

						String notePrefArray[] = notesValue.split(",", -1);
						int tnpLength = notePrefArray.length;
						for (int loop = 0; loop < tnpLength; loop++) {

							noteTexts.add(notePrefArray[loop]);

						}

						String xValuesPrefArray[] = xValues.split(",");

						int xPrefLength = xValuesPrefArray.length;
						for (int loop = 0; loop < xPrefLength; loop++) {

							xCoords.add(xValuesPrefArray[loop]);

						}

						String yValuesPrefArray[] = yValues.split(",");

						int yPrefLength = yValuesPrefArray.length;
						for (int loop = 0; loop < yPrefLength; loop++) {

							yCoords.add(yValuesPrefArray[loop]);

						}

						drawTagIcons();

					}

				} else if (imageName.contains("fifth_image")) {
					if(!tagPrefs.getValue("Fifthtags", "").equals("")){
						tagsValue = tagPrefs.getValue("Fifthtags", "");
						notesValue = tagPrefs.getValue("Fifthnotes", "");
						xValues = tagPrefs.getValue("fifth_x_cordinates", "");
						yValues = tagPrefs.getValue("fifth_y_cordinates", "");
						String tagsPrefArray[] = tagsValue.split(",", -1);
						int tnLength = tagsPrefArray.length;
						for (int loop = 0; loop < tnLength; loop++) {

							tagTexts.add(tagsPrefArray[loop]);

						}

						String notePrefArray[] = notesValue.split(",", -1);
						int tnpLength = notePrefArray.length;
						for (int loop = 0; loop < tnpLength; loop++) {

							noteTexts.add(notePrefArray[loop]);

						}

						String xValuesPrefArray[] = xValues.split(",");

						int xPrefLength = xValuesPrefArray.length;
						for (int loop = 0; loop < xPrefLength; loop++) {

							xCoords.add(xValuesPrefArray[loop]);

						}

						String yValuesPrefArray[] = yValues.split(",");

						int yPrefLength = yValuesPrefArray.length;
						for (int loop = 0; loop < yPrefLength; loop++) {

							yCoords.add(yValuesPrefArray[loop]);

						}

						drawTagIcons();

					}

				} else if (imageName.contains("sixth_image")) {
					if(!tagPrefs.getValue("Sixthtags", "").equals("")){
						tagsValue = tagPrefs.getValue("Sixthtags", "");
						notesValue = tagPrefs.getValue("Sixthnotes", "");
						xValues = tagPrefs.getValue("sixth_x_cordinates", "");
						yValues = tagPrefs.getValue("sixth_y_cordinates", "");
						String tagsPrefArray[] = tagsValue.split(",", -1);
						int tnLength = tagsPrefArray.length;
						for (int loop = 0; loop < tnLength; loop++) {

							tagTexts.add(tagsPrefArray[loop]);

						}

						String notePrefArray[] = notesValue.split(",", -1);
						int tnpLength = notePrefArray.length;
						for (int loop = 0; loop < tnpLength; loop++) {

							noteTexts.add(notePrefArray[loop]);

						}

						String xValuesPrefArray[] = xValues.split(",");

						int xPrefLength = xValuesPrefArray.length;
						for (int loop = 0; loop < xPrefLength; loop++) {

							xCoords.add(xValuesPrefArray[loop]);

						}

						String yValuesPrefArray[] = yValues.split(",");

						int yPrefLength = yValuesPrefArray.length;
						for (int loop = 0; loop < yPrefLength; loop++) {

							yCoords.add(yValuesPrefArray[loop]);

						}

						drawTagIcons();

					}

				} else if (imageName.contains("seven_image")) {
					// The path check is for "seven_image", but the preference keys spell Seventh
					// and seventh_; the save methods use the same pairing, so both sides agree.
					if(!tagPrefs.getValue("Seventhtags", "").equals("")){
						tagsValue = tagPrefs.getValue("Seventhtags", "");
						notesValue = tagPrefs.getValue("Seventhnotes", "");
						xValues = tagPrefs.getValue("seventh_x_cordinates", "");
						yValues = tagPrefs.getValue("seventh_y_cordinates", "");
						String tagsPrefArray[] = tagsValue.split(",", -1);
						int tnLength = tagsPrefArray.length;
						for (int loop = 0; loop < tnLength; loop++) {

							tagTexts.add(tagsPrefArray[loop]);

						}

						String notePrefArray[] = notesValue.split(",", -1);
						int tnpLength = notePrefArray.length;
						for (int loop = 0; loop < tnpLength; loop++) {

							noteTexts.add(notePrefArray[loop]);

						}

						String xValuesPrefArray[] = xValues.split(",");

						int xPrefLength = xValuesPrefArray.length;
						for (int loop = 0; loop < xPrefLength; loop++) {

							xCoords.add(xValuesPrefArray[loop]);

						}

						String yValuesPrefArray[] = yValues.split(",");

						int yPrefLength = yValuesPrefArray.length;
						for (int loop = 0; loop < yPrefLength; loop++) {

							yCoords.add(yValuesPrefArray[loop]);

						}

						drawTagIcons();

					}

				}
				else if (imageName.contains("eight_image")) {
					// Eighth image: the path name "eight_image" and the keys Eighttags,
					// Eightnotes, eight_x_cordinates and eight_y_cordinates match what the save
					// methods write.
					if(!tagPrefs.getValue("Eighttags", "").equals("")){
						tagsValue = tagPrefs.getValue("Eighttags", "");
						notesValue = tagPrefs.getValue("Eightnotes", "");
						xValues = tagPrefs.getValue("eight_x_cordinates", "");
						yValues = tagPrefs.getValue("eight_y_cordinates", "");
						String tagsPrefArray[] = tagsValue.split(",", -1);
						int tnLength = tagsPrefArray.length;
						for (int loop = 0; loop < tnLength; loop++) {

							tagTexts.add(tagsPrefArray[loop]);

						}

						String notePrefArray[] = notesValue.split(",", -1);
						int tnpLength = notePrefArray.length;
						for (int loop = 0; loop < tnpLength; loop++) {

							noteTexts.add(notePrefArray[loop]);

						}

						String xValuesPrefArray[] = xValues.split(",");

						int xPrefLength = xValuesPrefArray.length;
						for (int loop = 0; loop < xPrefLength; loop++) {

							xCoords.add(xValuesPrefArray[loop]);

						}

						String yValuesPrefArray[] = yValues.split(",");

						int yPrefLength = yValuesPrefArray.length;
						for (int loop = 0; loop < yPrefLength; loop++) {

							yCoords.add(yValuesPrefArray[loop]);

						}

						drawTagIcons();

					}

				}

		} catch (Exception e) {
		}

		getActivity();
		// Static field, so the list from the most recently created view can be reached from other
		// instances; it is laid out horizontally with a fixed size.
		tagRecyclerView = (RecyclerView) rootView. findViewById(R.id.my_recycler_view);

		tagRecyclerView.setHasFixedSize(true);

		LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
		layoutManager.setOrientation(RecyclerView.HORIZONTAL);
		tagRecyclerView.setLayoutManager(layoutManager);
		tagRecyclerView.setItemAnimator( new DefaultItemAnimator() );

		return rootView;
	}

	/**
	 * Joins the given list with PopupHelper.concat using a comma, passes the result through
	 * PopupHelper.trimEnd when it holds a comma, and stores it under the notes key of the current
	 * image. Keys are chosen from the path in the same order as in onCreateView, so a note saved
	 * here is read back there; a path with none of the eight names stores nothing.
	 */
	public final void saveNotes(ArrayList<String> sharedPreference) {

		String listOfValues = "";

		for (int i = 0; i < sharedPreference.size(); i++) {
			String add = sharedPreference.get(i);

			listOfValues = PopupHelper.concat(listOfValues, add, ",");
		}

		// An empty list never enters the loop, so the string keeps its initial value and skips
		// trimEnd.
		if (listOfValues.length() > 0 && listOfValues.contains(",")) {
			listOfValues = PopupHelper.trimEnd(listOfValues, -1, 0);
		}

		// The index matches onCreateView, so every save goes to the key set of the image on
		// screen.
		String path = imageFiles.get(3).toString();

		if(path.contains("first_image")){

			tagPrefs.editor.putString("firstnotes",listOfValues);

			tagPrefs.editor.commit();

		}else if(path.contains("second_image")){

			tagPrefs.editor.putString("Secondnotes",listOfValues);

			tagPrefs.editor.commit();

		}else if(path.contains("third_image")){

			tagPrefs.editor.putString("Thirdnotes",listOfValues);

			tagPrefs.editor.commit();

		}else if(path.contains("fourth_image")){

			tagPrefs.editor.putString("Fourthnotes",listOfValues);

			tagPrefs.editor.commit();

		}else if(path.contains("fifth_image")){

			tagPrefs.editor.putString("Fifthnotes",listOfValues);

			tagPrefs.editor.commit();

		}else if(path.contains("sixth_image")){

			tagPrefs.editor.putString("Sixthnotes",listOfValues);

			tagPrefs.editor.commit();

		}else if(path.contains("seven_image")){

			tagPrefs.editor.putString("Seventhnotes",listOfValues);

			tagPrefs.editor.commit();

		}else if(path.contains("eight_image")){

			tagPrefs.editor.putString("Eightnotes",listOfValues);

			tagPrefs.editor.commit();

		}

		

	}

	/**
	 * Unlike the other save methods it takes no argument and writes the fragment's own xCoords
	 * list, so callers must update xCoords before calling it.
	 */
	public final void saveXCoordinates() {

		String listOfXValues = "";

		for (int i = 0; i < xCoords.size(); i++) {
			String add = xCoords.get(i);

			listOfXValues = PopupHelper.concat(listOfXValues, add, ",");
		}

		if (listOfXValues.length() > 0 && listOfXValues.contains(",")) {
			listOfXValues = PopupHelper.trimEnd(listOfXValues, -1, 0);
		}

		// Keys follow the same path checks as the notes and tags saves, so x values always land
		// next to that image's other strings.
		String path = imageFiles.get(3).toString();

		if(path.contains("first_image")){

			tagPrefs.editor.putString("x_cordinates",listOfXValues);

			tagPrefs.editor.commit();

		}else if(path.contains("second_image")){

			tagPrefs.editor.putString("second_x_cordinates",listOfXValues);

			tagPrefs.editor.commit();

		}else if(path.contains("third_image")){

			tagPrefs.editor.putString("third_x_cordinates",listOfXValues);

			tagPrefs.editor.commit();

		}else if(path.contains("fourth_image")){

			tagPrefs.editor.putString("fourth_x_cordinates",listOfXValues);

			tagPrefs.editor.commit();

		}else if(path.contains("fifth_image")){

			tagPrefs.editor.putString("fifth_x_cordinates",listOfXValues);

			tagPrefs.editor.commit();

		}else if(path.contains("sixth_image")){

			tagPrefs.editor.putString("sixth_x_cordinates",listOfXValues);

			tagPrefs.editor.commit();

		}else if(path.contains("seven_image")){

			tagPrefs.editor.putString("seventh_x_cordinates",listOfXValues);

			tagPrefs.editor.commit();

		}else if(path.contains("eight_image")){

			tagPrefs.editor.putString("eight_x_cordinates",listOfXValues);

			tagPrefs.editor.commit();

		}

	}

	/**
	 * Writes the list it is given, not the yCoords field, under the current image's y key.
	 * drawTagIcons pairs x and y by index, so the list passed here needs the same length and order
	 * as the x list.
	 */
	public final void saveYCoordinates(ArrayList<String> yAxisValues) {

		String listOfYValues = "";

		for (int i = 0; i < yAxisValues.size(); i++) {
			String add = yAxisValues.get(i);

			listOfYValues = PopupHelper.concat(listOfYValues, add, ",");
		}

		if (listOfYValues.length() > 0 && listOfYValues.contains(",")) {
			listOfYValues = PopupHelper.trimEnd(listOfYValues, -1, 0);
		}

		String path = imageFiles.get(3).toString();

		if(path.contains("first_image")){

			tagPrefs.editor.putString("y_cordinates",listOfYValues);

			tagPrefs.editor.commit();

		}else if(path.contains("second_image")){

			tagPrefs.editor.putString("second_y_cordinates",listOfYValues);

			tagPrefs.editor.commit();

		}else if(path.contains("third_image")){

			tagPrefs.editor.putString("third_y_cordinates",listOfYValues);

			tagPrefs.editor.commit();

		}else if(path.contains("fourth_image")){

			tagPrefs.editor.putString("fourth_y_cordinates",listOfYValues);

			tagPrefs.editor.commit();

		}else if(path.contains("fifth_image")){

			tagPrefs.editor.putString("fifth_y_cordinates",listOfYValues);

			tagPrefs.editor.commit();

		}else if(path.contains("sixth_image")){

			tagPrefs.editor.putString("sixth_y_cordinates",listOfYValues);

			tagPrefs.editor.commit();

		}else if(path.contains("seven_image")){

			tagPrefs.editor.putString("seventh_y_cordinates",listOfYValues);

			tagPrefs.editor.commit();

		}else if(path.contains("eight_image")){

			tagPrefs.editor.putString("eight_y_cordinates",listOfYValues);

			tagPrefs.editor.commit();

		}

	}

	/**
	 * Stores the tag list under the current image's tags key. onCreateView loads anything only
	 * when this key is non-empty, so saving an empty list means that image's notes and coordinates
	 * are not loaded the next time.
	 */
	public final void saveTags(ArrayList<String> tagsArray) {

		String listOfTags = "";

		for (int i = 0; i < tagsArray.size(); i++) {
			String add = tagsArray.get(i);

			listOfTags = PopupHelper.concat(listOfTags, add, ",");
		}

		if (listOfTags.length() > 0 && listOfTags.contains(",")) {
			listOfTags = PopupHelper.trimEnd(listOfTags, -1, 0);
		}

		String path = imageFiles.get(3).toString();

		if(path.contains("first_image")){

			tagPrefs.editor.putString("firsttags",listOfTags);

			tagPrefs.editor.commit();

		}else if(path.contains("second_image")){

			tagPrefs.editor.putString("Secondtags",listOfTags);

			tagPrefs.editor.commit();

		}else if(path.contains("third_image")){

			tagPrefs.editor.putString("Thirdtags",listOfTags);

			tagPrefs.editor.commit();

		}else if(path.contains("fourth_image")){

			tagPrefs.editor.putString("Fourthtags",listOfTags);

			tagPrefs.editor.commit();

		}else if(path.contains("fifth_image")){

			tagPrefs.editor.putString("Fifthtags",listOfTags);

			tagPrefs.editor.commit();

		}else if(path.contains("sixth_image")){

			tagPrefs.editor.putString("Sixthtags",listOfTags);

			tagPrefs.editor.commit();

		}else if(path.contains("seven_image")){

			tagPrefs.editor.putString("Seventhtags",listOfTags);

			tagPrefs.editor.commit();

		}else if(path.contains("eight_image")){

			tagPrefs.editor.putString("Eighttags",listOfTags);

			tagPrefs.editor.commit();

		}

	}

	/**
	 * Static entry point for adding a tag or note at a point. It records the rounded point on the
	 * fragment, opens the insert popup centred on screen, and hands the fields, the popup and the
	 * image size to SubmitTagNoteListenerImageTag, which runs when the ok icon is tapped.
	 * Math.round turns 120.5 into 121 and 120.4 into 120.
	 */
	public static void showInsertPopup(final ImageTagFragment imageTagFragment, ImageTagFragment imageTagFragment2, final Point point, float xCoordinate, float yCoordinate, final String label) {
		// The image size is read once when the popup opens and passed on as fixed values, so the
		// submit listener works with the size at opening time.
		final int imageWidth = imageTagFragment.imageView.getWidth();
		final int imageHeigth = imageTagFragment.imageView.getHeight();

		imageTagFragment.xPosition = Math.round(xCoordinate);
		imageTagFragment.yPosition = Math.round(yCoordinate);

		int xPosition1 = Math.round(xCoordinate);
		int yPosition1 = Math.round(yCoordinate);

		RelativeLayout layout = (RelativeLayout) imageTagFragment.getActivity()
				.findViewById(R.id.popup);

		LayoutInflater inflater = (LayoutInflater) imageTagFragment.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout1 = inflater.inflate(R.layout.tag_note_insertpopup, null);
		
		imageTagFragment.getActivity().overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);

		// The popup belongs to the fragment's activity, so the fragment must be attached when this
		// is called.
		final PopupWindow pw=new PopupWindow(imageTagFragment.getActivity());
		PopupHelper.setUpPopup(pw, layout1, -2, -2, true);

		pw.showAtLocation(layout1, Gravity.CENTER, 0, 0);

		imageTagFragment.okIcon = (fontview) layout1.findViewById(R.id.ok_icon);

		final EditText tagEditText = (EditText) layout1.findViewById(R.id.editText1);
		final EditText noteEditText = (EditText) layout1.findViewById(R.id.write_note);

		tagEditText.requestFocus();
		tagEditText.setEnabled(true);

		noteEditText.requestFocus();
		noteEditText.setEnabled(true);

		// Each field gets its focus listener before the requestFocus that follows it, so that
		// request reaches the listener; noteEditText is asked last.
		tagEditText.setOnFocusChangeListener(new EditFocusAltListener(imageTagFragment, tagEditText));
		tagEditText.requestFocus();
		noteEditText.setOnFocusChangeListener(new ShowKeyboardOnFocusImageTag(imageTagFragment, tagEditText, noteEditText));
		noteEditText.requestFocus();

		// label picks the form: "Tag" hides the note field, "Note" hides the tag field, and any
		// other label leaves both visible. The check is case-sensitive, so "tag" shows both
		// fields.
		if(label.equals("Tag")){
			tagEditText.setHint("Set Tag");
			noteEditText.setVisibility(View.GONE);			
		}else if(label.equals("Note")){
			noteEditText.setHint("Write Note");
			tagEditText.setVisibility(View.GONE);
		}
		
		// The ok icon is stored on the fragment, replacing any icon kept from an earlier popup.
		imageTagFragment.okIcon.setOnClickListener(new SubmitTagNoteListenerImageTag(imageTagFragment, label, tagEditText, imageWidth, imageHeigth, pw, noteEditText));

		// Touches on the popup content go to DragPopupTouchListenerImageTag, which is given the
		// popup window itself.
		layout1.setOnTouchListener(new DragPopupTouchListenerImageTag(imageTagFragment, pw));
	}

	/*
	 * Tag Icon Inflater
	 */

	public final void drawTagIcons() {


		// The first call leaves imageLayout's children untouched; every later call removes all of
		// them before adding icons again, so redrawing after xCoords or yCoords change replaces
		// the old icons instead of stacking them.
		if(iconsDrawn == 1) {

			imageLayout.removeAllViews();
		}

		iconsDrawn = 1;

		// One icon per xCoords entry. yCoords needs at least as many entries, and each entry must
		// parse as an int, or the loop throws partway with only the earlier icons added.
		for(int i=0; i < xCoords.size(); i++) {

			layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			tagIconView = layoutInflater.inflate(R.layout.tag_icon_layout, null);

			fontview tagNoteIconView = (fontview) tagIconView
					.findViewById(R.id.tag_note_icon);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);

			// Coordinates become margins from the top-left corner of imageLayout: x "40" and y
			// "85" place the icon 40 px from the left and 85 px from the top.
			String getXPostion = xCoords.get(i);
			String getYPostion = yCoords.get(i);

			int yPosition = Integer.parseInt(getYPostion);

			layoutParams.topMargin = yPosition;

			int xPosition = Integer.parseInt(getXPostion);

			layoutParams.leftMargin = xPosition;
			tagIconView.setLayoutParams(layoutParams);
			// The list index saved as the view tag is what onClick reads back, so it stays correct
			// only while tagTexts, xCoords and yCoords keep the same order as when the icons were
			// drawn.
			tagIconView.setTag(i);
			imageLayout.addView(tagIconView, layoutParams);

			tagIconView.setOnClickListener(this);

		}

	}

	/*
	 *  new view OnClick Listener
	 */

	@Override
	public void onClick(View layout) {

		// Opens the edit popup for the tapped icon. Its view tag gives the index into tagTexts,
		// xCoords and yCoords, and get throws if any of them is shorter than that index.
		pendingTags.clear();

		int pos = (Integer) layout.getTag();

		String tagTextValue = tagTexts.get(pos);
		String xCoord = xCoords.get(pos);
		String yCoord = yCoords.get(pos);

		int xAxisCoord = Integer.parseInt(xCoord);
		int yAxisCoord = Integer.parseInt(yCoord);

		// Set before the watcher is attached, so tagWatcher always has a value to compare against.
		currentTag = tagTextValue;

		int imageWidth = imageView.getWidth();
		int imageHeigth = imageView.getHeight();

		xPosition = Math.round(xAxisCoord);
		yPosition = Math.round(yAxisCoord);

		int xPosition1 = Math.round(xAxisCoord);
		int yPosition1 = Math.round(yAxisCoord);

		RelativeLayout layout1 = (RelativeLayout) getActivity()
				.findViewById(R.id.popup);

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout2 = inflater.inflate(R.layout.edit_tag_note_popup, null);

		getActivity().overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);

		final PopupWindow pw= new PopupWindow(getActivity());
		PopupHelper.setUpPopup(pw, layout2, -2, -2, true);

		pw.showAtLocation(layout2, Gravity.CENTER, 0, 0);

		tagEditText = (EditText) layout2.findViewById(R.id.tag_edit);
		okIconNew = (fontview) layout2.findViewById(R.id.ok_icon_new);
		removeIcon = (fontview) layout2.findViewById(R.id.remove);

		// The text is filled in before tagWatcher is added, so loading the current tag does not
		// trigger it; okIconNew keeps the visibility from the layout until the user edits.
		tagEditText.setText(tagTextValue);

		tagEditText.setFocusable(true);
		tagEditText.setEnabled(true);

		// The focus listener is registered before requestFocus, so this first focus reaches it.
		tagEditText.setOnFocusChangeListener(new KeyboardFocusAltListener(this));
		tagEditText.requestFocus();


		tagEditText.addTextChangedListener(tagWatcher);

		// Both listeners get the tapped icon view, whose tag holds the index, together with the
		// popup window.
		okIconNew.setOnClickListener(new NoteEditSaveListener(this, layout, pw));

		removeIcon.setOnClickListener(new NoteRemoveClickListener(this, layout, pw));

	}

	/**
	 * Shows okIconNew only while the edited text differs from currentTag: with currentTag "Sofa",
	 * typing "Sofas" shows it and deleting back to "Sofa" hides it again. The check is
	 * case-sensitive, and it needs onClick to have set currentTag and okIconNew before any edit.
	 */
	public final TextWatcher tagWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			// When user changed the Text
			String afterText = ""+s;

			if(currentTag.equals(afterText)){
				okIconNew.setVisibility(View.GONE);
			}else{
				okIconNew.setVisibility(View.VISIBLE);
			}

		}

		// beforeTextChanged and onTextChanged change no state; afterTextChanged alone sets the
		// icon's visibility.
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

			String beforeText = ""+s;

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {


		}
	};

}
