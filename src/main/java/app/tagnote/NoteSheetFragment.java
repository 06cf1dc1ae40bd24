/*
 * Displays one of up to eight image slots, lets the user place tag and note markers on it, and
 * stores those markers as comma-joined strings in preferences. onCreateView picks a layout by
 * screen diagonal and gets a file list from ImageFileManager, using the edit set or the camera set
 * depending on the "from_sps" preference. It shows the sixth file and loads that slot's tags,
 * notes and x/y coordinates into four parallel lists, then drawTagIcons puts one icon on the image
 * for each coordinate pair. Touch, header and icon clicks go to listener classes that are given
 * this fragment; showAddPopup builds the popup for new text, and onClick opens an edit popup for
 * an existing marker. The save methods write each list back under the slot's keys, again choosing
 * the slot from the sixth file's name, so the file list must still hold at least six entries when
 * they run.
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

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import app.camera.storage.ImageFileManager;
import app.helper.PopupHelper;
import app.image.ImageSaver;
import app.metrics.ScreenMetrics;
import app.sps.prefs.ImageSettingPrefs;

import java.io.File;
import java.util.ArrayList;

public class NoteSheetFragment extends ContextFragment implements View.OnClickListener
 {
	/**
	 * Filled in onCreateView. Only index 5 is ever read, to choose the shown image and the
	 * preference slot. It starts empty, so if collecting files throws it stays empty, and a later
	 * save then fails at get(5) with IndexOutOfBoundsException.
	 */
	public ArrayList<File> files = new ArrayList<>();

	public FrameLayout imageLayout;
	public ImageView imageView;
	public RelativeLayout okIconLayout;
	public fontview  backIcon;
	/**
	 * Static, so every instance shares it, and each onCreateView replaces it. Entry i lines up
	 * with entry i of notes, xCoords and yCoords.
	 */
	public static ArrayList<String> tags;
	public static ArrayList<String> notes;
	/**
	 * Cleared at the start of every onClick.
	 */
	public ArrayList<String> pendingTags = new ArrayList<>();
	/**
	 * Pixel offsets kept as strings. Integer.parseInt reads them when icons are drawn and when a
	 * marker is clicked, so each entry must be a plain decimal integer.
	 */
	public ArrayList<String> xCoords;
	public ArrayList<String> yCoords;
	public Point screenPoint;
	public SharedPreferences prefs;


	public ImageSaver imageStore;
	/**
	 * Also static-free per-instance counters; only the declarations appear in this class.
	 */
	public int counter1 = 0,counter2=0;
	public ScreenMetrics screenHelper;
	public View view;
	public String xText, yText;
	public static RecyclerView recyclerView;
	/**
	 * Rounded position of the latest touch or clicked marker, set by showAddPopup and by onClick.
	 */
	public int lastX, lastY;
	public String tagsText;
	public String notesText;
	public RelativeLayout deleteIconLayout;
	public ImageSettingPrefs prefStore;
	public LinearLayout headerLayout;
	public View tagIconView;
	public LayoutInflater inflater;
	/**
	 * Starts at 0 and becomes 1 after the first drawTagIcons call. Later calls then clear the
	 * image layout before redrawing.
	 */
	public int iconsDrawn=0;
	public ImageFileManager fileFinder;

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		Activity activity=getActivity();
		screenHelper = new ScreenMetrics(activity);
		double screenDiagonal = ScreenMetrics
				.getScreenDiagonal(activity);
		int layoutId;
		// Layout by diagonal: 7.0 falls in [6.5, 9.0) and gets first_image_large, 10.0 gets
		// first_image_xlarge, and 5.0 or exactly 9.0 fails both tests and gets first_image.
		// Portrait orientation is requested in every case.
		if (screenDiagonal >= 6.5 && screenDiagonal < 9.0) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			layoutId=R.layout.first_image_large;
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			layoutId = screenDiagonal > 9.0 ? R.layout.first_image_xlarge : R.layout.first_image;
		}
		view = inflater.inflate(layoutId, null);
		tags = PopupHelper.newStringList();
		// The note and coordinate lists are recreated on each view creation, so markers from an
		// earlier slot do not carry over.
		notes = new ArrayList<>();
		xCoords = new ArrayList<>();
		yCoords = new ArrayList<>();
		prefStore =new ImageSettingPrefs(getActivity());
		imageStore = new ImageSaver();

		prefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor editor = prefs.edit();
			imageLayout = (FrameLayout) view
					.findViewById(R.id.image_layout);
			imageView = (ImageView) view.findViewById(R.id.imageView);
			imageView = (ImageView) view.findViewById(R.id.imageView);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Touches on the image go to ShowTagNotePopupTouchListener, which is given this
			// fragment to work with.
			imageView.setOnTouchListener(new ShowTagNotePopupTouchListener(this));
			okIconLayout = (RelativeLayout) view.findViewById(R.id.ok_icon_layout);
			deleteIconLayout = (RelativeLayout) view.findViewById(R.id.delete_icon_layout);
			headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
			headerLayout.setOnClickListener(new TagStubClickListener(this));
			deleteIconLayout.setOnClickListener(new SecondaryStubClickListener(this));
			okIconLayout.setOnClickListener(new SaveDialogClickListener(this));
			backIcon = (fontview) view.findViewById(R.id.back_icon);
			backIcon.setOnClickListener(new BackPressListener(this));
		fileFinder = new ImageFileManager();
		// Any exception here is swallowed. If a collect call throws, files keeps its earlier
		// value; the get(0) line only throws after files has been assigned.
		try {
			String show_camera = prefs.getString("from_sps", "");
			// The values "overview" and "edit" choose the edit file set. Any other value,
			// including the "" default, chooses the camera set.
			if(show_camera.equals("overview")||show_camera.equals("edit")){
			files = fileFinder.collectEditFiles();
			}else{
			files = fileFinder.collectCameraFiles();
			}
			String listString = "" + files;
			File firstFile = files.get(0);
			String firstSTr = String.valueOf(firstFile);
		} catch (Exception e) {
		}
		// the sixth file is the image being tagged
		File imageFile = files.size() > 5 ? files.get(5) : null;
		// The image is shown only when the sixth file exists on disk. A name that contains none of
		// the eight slot substrings leaves the layout's own image in place.
		if (imageFile != null && imageFile.exists()) {
			String imageSource = null;
			boolean knownImage = true;
			String filename = imageFile.toString();
			// Names are tested in a fixed order, so a name containing several slot substrings is
			// treated as the earliest match.
			if (filename.contains("first_image")) {
				imageSource = PopupHelper.firstImageSource(filename, "", imageStore);
			} else if (filename.contains("second_image")) {
				imageSource = PopupHelper.secondImageSource(filename, "", imageStore);
			} else if (filename.contains("third_image")) {
				imageSource = PopupHelper.thirdImageSource(filename, "", imageStore);
			} else if (filename.contains("fourth_image")) {
				imageSource = PopupHelper.fourthImageSource(filename, "", imageStore);
			} else if (filename.contains("fifth_image")) {
				imageSource = PopupHelper.fifthImageSource(filename, "", imageStore);
			} else if (filename.contains("sixth_image")) {
				imageSource = PopupHelper.sixthImageSource(filename, "", imageStore);
			} else if (filename.contains("seven_image")) {
				imageSource = PopupHelper.seventhImageSource(filename, "", imageStore);
			} else if (filename.contains("eight_image")) {
				imageSource = PopupHelper.eighthImageSource(filename, "", imageStore);
			} else {
				knownImage = false;
			}
			if (knownImage) {
				PopupHelper.setImage(imageView, 0, imageSource);
			}
		}
		// Tag loading reuses the same file but does not check exists(). When imageFile is null,
		// String.valueOf gives "null", which matches no slot, so nothing is loaded.
		File tagFile = imageFile;
		try {
			String filename = String.valueOf(tagFile);
			if (filename.contains("first_image")) {
				String firsttags = prefStore.getValue("firsttags","");

				// A slot is loaded only when its tag string is non-empty, but the notes and
				// coordinates are read and split even if they are empty. The tags and notes keep
				// trailing empty pieces: "a,b,," gives ["a", "b", "", ""], while "" gives [""].
				// The four lists are meant to stay index-aligned, so entry i of tags,
				// notes, xCoords and yCoords describes one marker.
				if (!firsttags.equals("")) {
					tagsText = prefStore.getValue("firsttags","");
					notesText = prefStore.getValue("firstnotes","");
					xText = prefStore.getValue("x_cordinates","");
					yText = prefStore.getValue("y_cordinates","");
					String[] tagParts = tagsText.split(",", -1);
					for (int i = 0; i < tagParts.length; i++) {
						tags.add(tagParts[i]);
					}
					String[] noteParts = notesText.split(",", -1);
					for (int i = 0; i < noteParts.length; i++) {
						notes.add(noteParts[i]);
					}
					// Coordinates are split without a limit, so trailing empty pieces are dropped:
					// "12,40," gives ["12", "40"]. An empty string still gives [""], which
					// Integer.parseInt rejects in drawTagIcons.
					String[] xParts = xText.split(",");
					for (int i = 0; i < xParts.length; i++) {
						xCoords.add(xParts[i]);
					}
					String[] yParts = yText.split(",");
					for (int i = 0; i < yParts.length; i++) {
						yCoords.add(yParts[i]);
					}
					// Called only after all four lists are filled, because it reads xCoords and
					// yCoords together by index.
					drawTagIcons();
				}
				} else if (filename.contains("second_image")) {
				// Same steps as the first slot, using the "Second" tag and note keys and the
				// "second_" coordinate keys, which are the keys the save methods write for this
				// slot.
				String firsttags = prefStore.getValue("Secondtags", "");
				if (!firsttags.equals("")) {
					tagsText = prefStore.getValue("Secondtags", "");
					notesText = prefStore.getValue("Secondnotes","");
					xText = prefStore.getValue("second_x_cordinates","");
					yText = prefStore.getValue("second_y_cordinates","");
					String[] tagParts = tagsText.split(",", -1);
					for (int i = 0; i < tagParts.length; i++) {
						tags.add(tagParts[i]);
					}
					String[] noteParts = notesText.split(",", -1);
					for (int i = 0; i < noteParts.length; i++) {
						notes.add(noteParts[i]);
					}
					String[] xParts = xText.split(",");
					for (int i = 0; i < xParts.length; i++) {
						xCoords.add(xParts[i]);
					}
					String[] yParts = yText.split(",");
					for (int i = 0; i < yParts.length; i++) {
						yCoords.add(yParts[i]);
					}
					drawTagIcons();
				}
			} else if (filename.contains("third_image")) {
				// The third to eighth slots repeat the same pattern. Each reads exactly the keys
				// its save branch writes, so every slot round-trips through preferences.
				String firsttags = prefStore.getValue("Thirdtags","");
				if (!firsttags.equals("")) {
					tagsText = prefStore.getValue("Thirdtags","");
					notesText = prefStore.getValue("Thirdnotes","");
					xText = prefStore.getValue("third_x_cordinates","");
					yText = prefStore.getValue("third_y_cordinates","");
					String[] tagParts = tagsText.split(",", -1);
					for (int i = 0; i < tagParts.length; i++) {
						tags.add(tagParts[i]);
					}
					String[] noteParts = notesText.split(",", -1);
					for (int i = 0; i < noteParts.length; i++) {
						notes.add(noteParts[i]);
					}
					String[] xParts = xText.split(",");
					for (int i = 0; i < xParts.length; i++) {
						xCoords.add(xParts[i]);
					}
					String[] yParts = yText.split(",");
					for (int i = 0; i < yParts.length; i++) {
						yCoords.add(yParts[i]);
					}
					drawTagIcons();
				}
			} else if (filename.contains("fourth_image")) {
				String firsttags = prefStore.getValue("Fourthtags","");;
				if (!firsttags.equals("")) {
					tagsText = prefStore.getValue("Fourthtags","");
					notesText = prefStore.getValue("Fourthnotes","");
					xText = prefStore.getValue("fourth_x_cordinates","");
					yText = prefStore.getValue("fourth_y_cordinates","");
					String[] tagParts = tagsText.split(",", -1);
					for (int i = 0; i < tagParts.length; i++) {
						tags.add(tagParts[i]);
					}
					String[] noteParts = notesText.split(",", -1);
					for (int i = 0; i < noteParts.length; i++) {
						notes.add(noteParts[i]);
					}
					String[] xParts = xText.split(",");
					for (int i = 0; i < xParts.length; i++) {
						xCoords.add(xParts[i]);
					}
					String[] yParts = yText.split(",");
					for (int i = 0; i < yParts.length; i++) {
						yCoords.add(yParts[i]);
					}
					drawTagIcons();

				}
			} else if (filename.contains("fifth_image")) {
				String firsttags = prefStore.getValue("Fifthtags","");
				if (!firsttags.equals("")) {
					tagsText = prefStore.getValue("Fifthtags","");
					notesText = prefStore.getValue("Fifthnotes","");
					xText = prefStore.getValue("fifth_x_cordinates","");
					yText = prefStore.getValue("fifth_y_cordinates","");
					String[] tagParts = tagsText.split(",", -1);
					for (int i = 0; i < tagParts.length; i++) {
						tags.add(tagParts[i]);
					}
					String[] noteParts = notesText.split(",", -1);
					for (int i = 0; i < noteParts.length; i++) {
						notes.add(noteParts[i]);
					}
					String[] xParts = xText.split(",");
					for (int i = 0; i < xParts.length; i++) {
						xCoords.add(xParts[i]);
					}
					String[] yParts = yText.split(",");
					for (int i = 0; i < yParts.length; i++) {
						yCoords.add(yParts[i]);
					}
					drawTagIcons();
				}
			} else if (filename.contains("sixth_image")) {
				String firsttags = prefStore.getValue("Sixthtags","");
				if (!firsttags.equals("")) {
					tagsText = prefStore.getValue("Sixthtags","");
					notesText = prefStore.getValue("Sixthnotes","");
					xText = prefStore.getValue("sixth_x_cordinates","");
					yText = prefStore.getValue("sixth_y_cordinates","");
					String[] tagParts = tagsText.split(",", -1);
					for (int i = 0; i < tagParts.length; i++) {
						tags.add(tagParts[i]);
					}
					String[] noteParts = notesText.split(",", -1);
					for (int i = 0; i < noteParts.length; i++) {
						notes.add(noteParts[i]);
					}
					String[] xParts = xText.split(",");
					for (int i = 0; i < xParts.length; i++) {
						xCoords.add(xParts[i]);
					}
					String[] yParts = yText.split(",");
					for (int i = 0; i < yParts.length; i++) {
						yCoords.add(yParts[i]);
					}
					drawTagIcons();
			}
			}else if (filename.contains("seven_image")) {
				// Seventh slot: the name match is on "seven_image", while the keys use
				// "Seventh"/"seventh_".
				String firsttags = prefStore.getValue("Seventhtags","");
				if (!firsttags.equals("")) {
					tagsText = prefStore.getValue("Seventhtags","");
					notesText =prefStore.getValue( "Seventhnotes","");
					xText =prefStore.getValue("seventh_x_cordinates","");
					yText = prefStore.getValue("seventh_y_cordinates","");
					String[] tagParts = tagsText.split(",", -1);
					for (int i = 0; i < tagParts.length; i++) {
						tags.add(tagParts[i]);
					}
					String[] noteParts = notesText.split(",", -1);
					for (int i = 0; i < noteParts.length; i++) {
						notes.add(noteParts[i]);
					}
					String[] xParts = xText.split(",");
					for (int i = 0; i < xParts.length; i++) {
						xCoords.add(xParts[i]);
					}
					String[] yParts = yText.split(",");
					for (int i = 0; i < yParts.length; i++) {
						yCoords.add(yParts[i]);
					}
					drawTagIcons();
				}
			}else if (filename.contains("eight_image")) {
				// Eighth slot: both the name match and the keys use "eight"/"Eight".
				String firsttags = prefStore.getValue("Eighttags","");
				if (!firsttags.equals("")) {
					tagsText = prefStore.getValue("Eighttags","");
					notesText = prefStore.getValue("Eightnotes","");
					xText = prefStore.getValue("eight_x_cordinates","");
					yText = prefStore.getValue("eight_y_cordinates","");
					String[] tagParts = tagsText.split(",", -1);
					for (int i = 0; i < tagParts.length; i++) {
						tags.add(tagParts[i]);
					}
					String[] noteParts = notesText.split(",", -1);
					for (int i = 0; i < noteParts.length; i++) {
						notes.add(noteParts[i]);
					}
					String[] xParts = xText.split(",");
					for (int i = 0; i < xParts.length; i++) {
						xCoords.add(xParts[i]);
					}
					String[] yParts = yText.split(",");
					for (int i = 0; i < yParts.length; i++) {
						yCoords.add(yParts[i]);
					}
					drawTagIcons();
				}
			}

		}catch(Exception e){

		}


	// Set up after loading, so a failure above does not prevent it. The list scrolls horizontally,
	// and setHasFixedSize tells it that content changes do not resize the view itself. No adapter
	// is attached here.
	recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
	recyclerView.setHasFixedSize(true);
	RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext);
	((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
	recyclerView.setLayoutManager(layoutManager);
	recyclerView.setItemAnimator(new DefaultItemAnimator());

		return view;
	}

	// Places one clickable tag icon on the image for every stored coordinate pair.
	public final void drawTagIcons(){
		// On the first call the layout's existing children stay. On later calls every child of
		// imageLayout is removed first, so icons are not doubled when the lists change and are
		// redrawn.
		int child = imageLayout.getChildCount();
		int xCount = xCoords.size();
		if(iconsDrawn==1){
			imageLayout.removeAllViews();
		}
		iconsDrawn = 1;
		// The loop is bounded by xCoords, so yCoords must have at least as many entries. Example:
		// xCoords ["120","40"] with yCoords ["300","75"] gives two icons, the first with left
		// margin 120 and top margin 300 and tagged 0.
		for (int i=0;i<xCoords.size();i++){

			 inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 // A fresh view is inflated for every marker. The tagIconView field ends up holding
			 // only the last one.
			 tagIconView = inflater.inflate(R.layout.tag_icon_layout,null);
			fontview tagNoteIcon = (fontview) tagIconView.findViewById(R.id.tag_note_icon);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);

			String getXCord = xCoords.get(i);
			// A non-numeric or empty entry throws NumberFormatException. Icons drawn before that
			// point stay, and no later ones are added.
			int topMargin = Integer.parseInt(yCoords.get(i));
			int leftMargin = Integer.parseInt(getXCord);

			layoutParams.topMargin = topMargin;
			layoutParams.leftMargin = leftMargin;
			tagIconView.setLayoutParams(layoutParams);
			// The boxed index is read back in onClick to find this marker's tag and coordinates.
			tagIconView.setTag(i);
			imageLayout.addView(tagIconView, layoutParams);
			tagIconView.setOnClickListener(this);

		}
	}

	/**
	 * Opens a centred popup for a new tag or note at a touch point. It records the rounded touch
	 * position on thiz and hands submission to SubmitTagNoteListener.
	 */
	public static void showAddPopup(final NoteSheetFragment thiz,
								   final NoteSheetFragment tagnote, Point point, final float touchX,
								   final float touchY, final String mode) {
		final int rawX;
		final int rawY;
		int width = thiz.imageView.getWidth();
		int height = thiz.imageView.getHeight();
		// Math.round gives the nearest int: 120.6 becomes 121, and 120.5 also becomes 121.
		thiz.lastX = Math.round(touchX);
		thiz.lastY = Math.round(touchY);
		rawX = Math.round(touchX);
		rawY = Math.round(touchY);

		RelativeLayout ll = (RelativeLayout) thiz.getActivity()
				.findViewById(R.id.popup);
		final LayoutInflater inflater = (LayoutInflater) (thiz.getActivity())
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.tag_note_insertpopup, null);
		thiz.getActivity().overridePendingTransition(R.anim.activity_open_translate,
				R.anim.activity_close_scale);
		// Set up through PopupHelper and shown before its fields are looked up, so the text fields
		// belong to the visible popup.
		final PopupWindow popup = new PopupWindow(thiz.getActivity());

		PopupHelper.setupPopup(popup, layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
		// Stored on the fragment field rather than a local, so the field keeps pointing at the
		// latest add popup's confirm icon.
		thiz.okIcon = (fontview) layout
				.findViewById(R.id.ok_icon);
		final EditText tagSubject = (EditText) layout.findViewById(R.id.editText1);
		final EditText write_note = (EditText) layout.findViewById(R.id.write_note);

		tagSubject.requestFocus();
		tagSubject.setEnabled(true);
		write_note.requestFocus();
		write_note.setEnabled(true);
		// Both focus listeners are attached before the last requestFocus calls, so those calls can
		// trigger them.
		tagSubject.setOnFocusChangeListener(new EditFocusListener(thiz,tagSubject));
		tagSubject.requestFocus();
		write_note.setOnFocusChangeListener(new EditFocusSecondListener(thiz,tagSubject,write_note));
		write_note.requestFocus();



		// "Tag" shows only the subject field and "Note" shows only the note field. Any other mode
		// leaves both fields visible and sets no hints.
		if (mode.equals("Tag")) {
			tagSubject.setHint("Set Tag");
			write_note.setVisibility(View.GONE);
		} else if (mode.equals("Note")) {
			write_note.setHint("Write Note");
			tagSubject.setVisibility(View.GONE);
		}
		// Width and height are the image view's size at the moment the popup opens, and they are
		// passed along with the two fields and the popup.
		thiz.okIcon.setOnClickListener(new SubmitTagNoteListener(thiz,mode,tagSubject,width,height,popup,write_note));
		// Touches on the popup content go to DragPopupTouchListener with the popup.
		layout.setOnTouchListener(new DragPopupTouchListener(thiz,popup));
	}

	/**
	 * Joins the given tags with commas: ["a","b"] becomes "a,b," before trimTail is applied. An
	 * empty list stays "", skips trimTail, and is still written. The key comes from the sixth
	 * file's name; if that name matches no slot, nothing is stored.
	 */
	public final void saveTags(ArrayList<String> t) {
		String tagText = "";
		for (int x = 0; x < t.size(); x++) {
			tagText += t.get(x) + ",";
		}if (tagText.length() > 0 && tagText.contains(",")) {
			tagText = PopupHelper.trimTail(tagText, -1,
					0);
		}
		// Needs files to hold at least six entries, otherwise ArrayList.get throws
		// IndexOutOfBoundsException.
		String firstFile = String.valueOf(files.get(5));
		if(firstFile.contains("first_image")) {
			// commit writes synchronously and returns only after the value is persisted.
			prefStore.editor.putString("firsttags", tagText);
			prefStore.editor.commit();
		}else if(firstFile.contains("second_image")) {
			prefStore.editor.putString("Secondtags", tagText);
			prefStore.editor.commit();
		}else if(firstFile.contains("third_image")) {
			prefStore.editor.putString("Thirdtags", tagText);
			prefStore.editor.commit();
		}else if(firstFile.contains("fourth_image")) {
			prefStore.editor.putString("Fourthtags", tagText);
			prefStore.editor.commit();
		}else if(firstFile.contains("fifth_image")) {
			prefStore.editor.putString("Fifthtags", tagText);
			prefStore.editor.commit();
		}else if(firstFile.contains("sixth_image")) {
			prefStore.editor.putString("Sixthtags", tagText);
			prefStore.editor.commit();
		}else if(firstFile.contains("seven_image")) {
			prefStore.editor.putString("Seventhtags", tagText);
			prefStore.editor.commit();
		}else if(firstFile.contains("eight_image")) {
			prefStore.editor.putString("Eighttags", tagText);
			prefStore.editor.commit();
		}
	}
	/**
	 * Same joining and slot choice as saveTags, writing to the slot's notes key. The list should
	 * stay aligned with the tags so that loading pairs them by index.
	 */
	public final void saveNotes(ArrayList<String> n) {
		String noteText = "";
		for (int x = 0; x < n.size(); x++) {
			noteText += n.get(x) + ",";
		}
		if (noteText.length() > 0 && noteText.contains(",")) {
			noteText = PopupHelper.trimTail(noteText, -1,
					0);
		}
		String firstFile = String.valueOf(files.get(5));
		if(firstFile.contains("first_image")) {
			prefStore.editor.putString("firstnotes", noteText);
			prefStore.editor.commit();
		}else if(firstFile.contains("second_image")) {
			prefStore.editor.putString("Secondnotes", noteText);
			prefStore.editor.commit();
		}else if(firstFile.contains("third_image")) {
			prefStore.editor.putString("Thirdnotes", noteText);
			prefStore.editor.commit();
		}else if(firstFile.contains("fourth_image")) {
			prefStore.editor.putString("Fourthnotes", noteText);
			prefStore.editor.commit();
		}else if(firstFile.contains("fifth_image")) {
			prefStore.editor.putString("Fifthnotes", noteText);
			prefStore.editor.commit();
		}else if(firstFile.contains("sixth_image")) {
			prefStore.editor.putString("Sixthnotes", noteText);
			prefStore.editor.commit();
		}else if(firstFile.contains("seven_image")) {
			prefStore.editor.putString("Seventhnotes", noteText);
			prefStore.editor.commit();
		}else if(firstFile.contains("eight_image")) {
			prefStore.editor.putString("Eightnotes", noteText);
			prefStore.editor.commit();
		}
	}
	/**
	 * Unlike the other save methods, this one takes no argument and always writes the fragment's
	 * own xCoords list.
	 */
	public final void saveXCoords() {
		String xCoordsText = "";
		for (int x = 0; x < xCoords.size(); x++) {
			xCoordsText += xCoords.get(x) + ",";
		}
		if (xCoordsText.length() > 0 && xCoordsText.contains(",")) {

			xCoordsText = PopupHelper.trimTail(xCoordsText, -1,
					0);
		}
		String firstFile = String.valueOf(files.get(5));
		if(firstFile.contains("first_image")) {
			// The first slot's coordinate keys have no slot prefix; the other slots prefix theirs.
			prefStore.editor.putString("x_cordinates", xCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("second_image")) {
			prefStore.editor.putString("second_x_cordinates", xCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("third_image")) {
			prefStore.editor.putString("third_x_cordinates", xCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("fourth_image")) {
			prefStore.editor.putString("fourth_x_cordinates", xCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("fifth_image")) {
			prefStore.editor.putString("fifth_x_cordinates", xCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("sixth_image")) {
			prefStore.editor.putString("sixth_x_cordinates", xCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("seven_image")) {
			prefStore.editor.putString("seventh_x_cordinates", xCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("eight_image")) {
			prefStore.editor.putString("eight_x_cordinates", xCoordsText);
			prefStore.editor.commit();
		}
	}
	/**
	 * Writes the list it is given, not the yCoords field, so callers must pass a list aligned with
	 * xCoords to keep markers drawable.
	 */
	public final void saveYCoords(ArrayList<String> t) {
		String yCoordsText = "";
		for (int y = 0; y < t.size(); y++) {
			yCoordsText += t.get(y) + ",";
		}
		if (yCoordsText.length() > 0 && yCoordsText.contains(",")) {

			yCoordsText = PopupHelper.trimTail(yCoordsText, -1,
					0);
		}
		String firstFile = String.valueOf(files.get(5));
		if(firstFile.contains("first_image")) {
			// Mirrors saveXCoords key for key, so each slot's x and y strings are stored side by
			// side.
			prefStore.editor.putString("y_cordinates", yCoordsText);
			prefStore.editor.commit();
		}
		else if(firstFile.contains("second_image")) {
			prefStore.editor.putString("second_y_cordinates", yCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("third_image")) {
			prefStore.editor.putString("third_y_cordinates", yCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("fourth_image")) {
			prefStore.editor.putString("fourth_y_cordinates", yCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("fifth_image")) {
			prefStore.editor.putString("fifth_y_cordinates", yCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("sixth_image")) {
			prefStore.editor.putString("sixth_y_cordinates", yCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("seven_image")) {
			prefStore.editor.putString("seventh_y_cordinates", yCoordsText);
			prefStore.editor.commit();
		}else if(firstFile.contains("eight_image")) {
			prefStore.editor.putString("eight_y_cordinates", yCoordsText);
			prefStore.editor.commit();
		}
	}

	/**
	 * Runs when a marker icon is clicked. It reads the marker's index from the view tag, opens an
	 * edit popup filled with that tag, and passes the popup and clicked view to the save and
	 * delete listeners.
	 */
	@Override
	public void onClick(View v) {
		pendingTags.clear();
		PopupWindow editpopup;
		// The tag is always an Integer set by drawTagIcons, and the cast unboxes it to index tags
		// and the coordinate lists.
		int i = (int) v.getTag();
		String text = tags.get(i);
		String s = xCoords.get(i);
		String s1 = yCoords.get(i);
		int px = Integer.parseInt(s);
		int py = Integer.parseInt(s1);

			final int rawX, rawY;
			// Set before the watcher is attached, because afterTextChanged compares the edited
			// text against it.
			currentTag = text;
			int width = imageView.getWidth();
			int height = imageView.getHeight();
			lastX = Math.round((float)px);
			lastY = Math.round((float)py);
			rawX = Math.round((float)px); // x coordinate
			rawY = Math.round((float)py); // y coordinate

			RelativeLayout ll = (RelativeLayout) getActivity().findViewById(R.id.popup);
			final LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.edit_tag_note_popup, null);
			getActivity().overridePendingTransition(R.anim.activity_open_translate,
					R.anim.activity_close_scale);
			editpopup = new PopupWindow(getActivity());
			PopupHelper.setupPopup(editpopup, layout, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			editpopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
			tagEdit = (EditText) layout.findViewById(R.id.tag_edit);
			okIconNew = (fontview) layout.findViewById(R.id.ok_icon_new);
			removeIcon = (fontview) layout.findViewById(R.id.remove);
			// The text is filled before the watcher is added, so this initial fill does not toggle
			// the confirm icon; its visibility stays as the layout sets it until the user edits.
			tagEdit.setText(text);
			tagEdit.setFocusable(true);
			tagEdit.setEnabled(true);
			tagEdit.setOnFocusChangeListener(new KeyboardFocusListener(this));
			tagEdit.requestFocus();

			tagEdit.addTextChangedListener(tagTextWatcher);
			// The clicked view and the popup are passed along so that saving or deleting can act
			// on this marker and close the popup.
			okIconNew.setOnClickListener(new NoteSaveClickListener(this,v,editpopup));
			removeIcon.setOnClickListener(new NoteDeleteClickListener(this,v,editpopup));
		}
	/**
	 * The original text of the marker being edited, set in onClick.
	 */
	public String currentTag;


	// Shows the confirm icon only while the edited text differs from the original tag.
	public final TextWatcher tagTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
			String inputText = "" + s;
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {}
		@Override
		public void afterTextChanged(Editable editable) {
			// Example: editing tag "tree" to "trees" shows the confirm icon, and changing it back
			// to "tree" hides it again. The comparison is exact, so a trailing space counts as a
			// change.
			if (currentTag.equals("" + editable)) {
				okIconNew.setVisibility(View.GONE);
			} else {
				okIconNew.setVisibility(View.VISIBLE);
			}
		}
	};

	public fontview removeIcon;
	public EditText tagEdit;
	/**
	 * The confirm icon in the edit popup, shown or hidden by tagTextWatcher.
	 */
	public fontview okIconNew;
	 public AlertDialog dialog;
	 /**
	  * The confirm icon in the add popup, assigned by showAddPopup.
	  */
	 public fontview okIcon;

}
