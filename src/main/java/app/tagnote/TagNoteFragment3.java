/*
 * A fragment that shows one image from a set and lets the user pin tags or notes to points on it.
 * The tags, notes and pin x and y positions for each image slot are saved in preferences as four
 * comma-joined strings, each under a key chosen by which slot name appears in the file path.
 * onCreateView picks a layout by screen size, collects the image files, and uses the entry at
 * index 6 for the image, the saved lists and the icons drawn by drawTagIcons. showTagNotePopup
 * opens the popup for adding an entry, onClick opens the popup for editing a pinned one, and the
 * four update methods write each list back under that slot's keys.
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
 * Also serves as the click listener for every tag icon that drawTagIcons adds. Its lists are read
 * by index, so the tag, note, x and y entries at one index belong to one pin.
 */
public class TagNoteFragment3 extends ContextFragment implements View.OnClickListener {

    public View rootView;

    /**
     * Static, so every instance shares one list, and each onCreateView replaces it. Entry i is the
     * label that onClick shows for the icon tagged with index i.
     */
    public static ArrayList<String> tagList;

    /**
     * Static like tagList. It is replaced by the view found in whichever instance last ran
     * onCreateView.
     */
    public static RecyclerView recyclerView;
    public static ArrayList<String> noteList;
    /**
     * Left margins in pixels, held as strings. Entry i lines up with entry i of yList, tagList and
     * noteList.
     */
    public ArrayList<String> xList;
    /**
     * Top margins in pixels, held as strings. Must hold at least as many entries as xList, because
     * drawTagIcons and onClick read yList at every index of xList.
     */
    public ArrayList<String> yList;
    public ImageView imageView;
    public Point screenSize;
    public SharedPreferences prefs;
    public LayoutInflater inflater;
    public ImageSaver thumbnailCache;
    public ScreenMetrics screenHelper;
    public ImageFileManager imageFileLoader;
    public String tags, notes, xCoordinates, yCoordinates;
    public FrameLayout imageLayout;
    public View tagIconView;
    public RelativeLayout okIconLayout, deleteIconLayout;
    public fontview backIcon;
    public AlertDialog dialog;
    /**
     * 0 until drawTagIcons has run once, then 1. Later calls clear imageLayout before drawing
     * again, so pins are not added twice.
     */
    public int iconsDrawn = 0;
    public ImageSettingPrefs prefsStore;
    public LinearLayout headerLayout;
    /**
     * Filled in onCreateView. Code here reads only index 6, so the list must hold at least seven
     * files before any save or load.
     */
    public ArrayList<File> imageFiles = new ArrayList<File>();
    public int pendingCount = 0;
    public int spareCount = 0;
    /**
     * The text of the pin being edited. The text watcher compares against it, so it must be set
     * before that watcher is attached.
     */
    public String currentTag;
    /**
     * The rounded position of the touch or pin that opened the last popup. It is kept on the
     * fragment so code holding the fragment can read it after the popup opens.
     */
    public int popupX, popupY;
    public EditText tagEdit;
    public fontview okIconNew,removeIcon;
    /**
     * Emptied at the start of every onClick, so each edit popup starts with no pending entries.
     */
    public ArrayList<String> pendingSelections = new ArrayList<String>();
    /**
     * The confirm icon of the most recent insert popup. Each call to showTagNotePopup overwrites
     * it.
     */
    public fontview popupOkIcon;

    /**
     * Static, so it reads and writes its state through the fragment passed in. It opens the insert
     * popup centred on screen and records the touch point. Its listeners receive the popup, both
     * fields and the image view's current width and height. That size is read before the popup
     * opens, from whatever size the image view has laid out.
     */
    public static void showTagNotePopup(final TagNoteFragment3 fragment, final TagNoteFragment3 fragment2, Point screenSize, float x, float y, String type) {

        int screenWidth = fragment.imageView.getWidth();
        int screenHeight = fragment.imageView.getHeight();

        // Math.round on a float gives an int. For example, a touch at 120.6, 44.4 is stored as
        // 121, 44.
        fragment.popupX = Math.round(x);
        fragment.popupY = Math.round(y);

        int newX = Math.round(x), newY = Math.round(y);
        RelativeLayout viewGroup = (RelativeLayout) fragment.getActivity().findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = layoutInflater.inflate(R.layout.tag_note_insertpopup, null);

        fragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        PopupWindow popup = new PopupWindow(fragment.getActivity());
        // The popup takes the inflated content at wrap-content size. The final true is passed to
        // PopupHelper.setUpPopup along with the content.
        PopupHelper.setUpPopup(popup, popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        fragment.popupOkIcon = (fontview) popupView.findViewById(R.id.ok_icon);

        final EditText tagEdit = (EditText) popupView.findViewById(R.id.editText1);
        final EditText noteEdit = (EditText) popupView.findViewById(R.id.write_note);

        // These first focus requests happen before any focus listener is attached, so they only
        // move focus. Their listeners do not see them.
        tagEdit.requestFocus();
        tagEdit.setEnabled(true);

        noteEdit.requestFocus();
        noteEdit.setEnabled(true);

        // The listeners are attached first, so the focus requests on the next lines reach them.
        // noteEdit is asked last, so it is the last field to request focus.
        tagEdit.setOnFocusChangeListener(new NoteFieldFocusListener(fragment, tagEdit));
        tagEdit.requestFocus();
        noteEdit.setOnFocusChangeListener(new NoteFieldKeyboardListener(fragment, tagEdit, noteEdit));
        noteEdit.requestFocus();

        // "Tag" hides the note field and "Note" hides the tag field. Any other string leaves both
        // fields visible with their layout hints.
        if (type.equals("Tag")) {
            tagEdit.setHint("Set Tag");
            noteEdit.setVisibility(View.GONE);

        } else if (type.equals("Note")) {
            noteEdit.setHint("Write Note");
            tagEdit.setVisibility(View.GONE);
        }

        // The save listener gets both fields whatever the type, along with the popup it belongs
        // to, so it can act on the visible field and close this window.
        fragment.popupOkIcon.setOnClickListener(new NoteSaveClickListener2(fragment, type, tagEdit, screenWidth, screenHeight, popup, noteEdit));
        // Touches on the popup's own content view go to NotePopupDragTouchListener, which also
        // gets the popup window.
        popupView.setOnTouchListener(new NotePopupDragTouchListener(fragment, popup));
    }

    /**
     * Joins the fragment's xList field with commas and saves the result under the x key of the
     * current image slot. Unlike the other three save methods, it takes no list argument.
     */
    public final void updateXCoords() {

        // Starts empty, so an empty xList saves an empty string for the slot.
        String commaSeperated = "";
        for (int i = 0; i < xList.size(); i++) {

            commaSeperated = PopupHelper.concat(commaSeperated, xList.get(i), ",");

        }


        // The end of the joined string goes to PopupHelper.trimEnd only when the string is not
        // empty and holds a comma.
        if (commaSeperated.length() > 0 && commaSeperated.contains(",")) {

            commaSeperated = PopupHelper.trimEnd(commaSeperated, -1, 0);

        }

        String imagePath;
        // The slot is chosen from the path of the seventh collected file, the same file
        // onCreateView shows and loads from.
        imagePath = imageFiles.get(6).toString();


        // The first matching slot name wins, checked in order from first to eighth. A path with no
        // slot name writes nothing. Each branch puts and commits only its own key.
        if (imagePath.contains("first_image")) {
            prefsStore.editor.putString("x_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("second_image")) {
            prefsStore.editor.putString("second_x_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("third_image")) {
            prefsStore.editor.putString("third_x_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fourth_image")) {
            prefsStore.editor.putString("fourth_x_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fifth_image")) {

            prefsStore.editor.putString("fifth_x_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("sixth_image")) {
            prefsStore.editor.putString("sixth_x_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("seven_image")) {

            // Paths carry "seven_image" and "eight_image", while keys use "seventh_" and "eight_".
            // The keys here must match the ones onCreateView reads back.
            prefsStore.editor.putString("seventh_x_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("eight_image")) {

            prefsStore.editor.putString("eight_x_cordinates", commaSeperated);
            prefsStore.editor.commit();
        }

    }

    /**
     * The parameter hides the static tagList field, so the list that is joined and saved is the
     * one the caller passes in.
     */
    public final void updateTags(ArrayList<String> tagList) {

        String commaSeperated = "";
        for (int i = 0; i < tagList.size(); i++) {

            // Joins entries in list order. Position in the saved string is what pairs each tag
            // with its x and y on reload.
            commaSeperated = PopupHelper.concat(commaSeperated, tagList.get(i), ",");

        }


        if (commaSeperated.length() > 0 && commaSeperated.contains(",")) {

            commaSeperated = PopupHelper.trimEnd(commaSeperated, -1, 0);

        }

        String imagePath;
        imagePath = imageFiles.get(6).toString();


        if (imagePath.contains("first_image")) {
            // The first slot's key starts lowercase ("firsttags") while the others start uppercase
            // ("Secondtags" and so on). onCreateView reads these exact spellings.
            prefsStore.editor.putString("firsttags", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("second_image")) {
            prefsStore.editor.putString("Secondtags", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("third_image")) {
            prefsStore.editor.putString("Thirdtags", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fourth_image")) {
            prefsStore.editor.putString("Fourthtags", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fifth_image")) {

            prefsStore.editor.putString("Fifthtags", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("sixth_image")) {
            prefsStore.editor.putString("Sixthtags", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("seven_image")) {

            prefsStore.editor.putString("Seventhtags", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("eight_image")) {

            prefsStore.editor.putString("Eighttags", commaSeperated);
            prefsStore.editor.commit();
        }

    }

    /**
     * Same joining and slot choice as updateXCoords, but for the list passed in, under the y keys.
     */
    public final void updateYCoords(ArrayList<String> yList) {

        String commaSeperated = "";
        for (int i = 0; i < yList.size(); i++) {

            commaSeperated = PopupHelper.concat(commaSeperated, yList.get(i), ",");

        }


        if (commaSeperated.length() > 0 && commaSeperated.contains(",")) {

            commaSeperated = PopupHelper.trimEnd(commaSeperated, -1, 0);

        }

        String imagePath;
        imagePath = imageFiles.get(6).toString();


        if (imagePath.contains("first_image")) {
            // The first slot uses the bare "y_cordinates" key, with no ordinal prefix, matching
            // its x key "x_cordinates".
            prefsStore.editor.putString("y_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("second_image")) {
            prefsStore.editor.putString("second_y_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("third_image")) {
            prefsStore.editor.putString("third_y_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fourth_image")) {
            prefsStore.editor.putString("fourth_y_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fifth_image")) {
            prefsStore.editor.putString("fifth_y_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("sixth_image")) {
            prefsStore.editor.putString("sixth_y_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("seven_image")) {

            prefsStore.editor.putString("seventh_y_cordinates", commaSeperated);
            prefsStore.editor.commit();

        } else if (imagePath.contains("eight_image")) {
            prefsStore.editor.putString("eight_y_cordinates", commaSeperated);
            prefsStore.editor.commit();

        }

    }

    /**
     * The parameter hides the static noteList field. The notes are joined with the same commas as
     * the other lists, so a comma typed inside a note ends up as an extra element when
     * onCreateView splits the string.
     */
    public final void updateNotes(ArrayList<String> noteList) {

        String commaSeperated = "";
        for (int i = 0; i < noteList.size(); i++) {

            commaSeperated = PopupHelper.concat(commaSeperated, noteList.get(i), ",");

        }

        if (commaSeperated.length() > 0 && commaSeperated.contains(",")) {
            commaSeperated = PopupHelper.trimEnd(commaSeperated, -1, 0);
        }
        String imagePath;
        imagePath = imageFiles.get(6).toString();
        if (imagePath.contains("first_image")) {
            // The note key names follow the tag key spelling, lowercase for the first slot and
            // uppercase for the rest.
            prefsStore.editor.putString("firstnotes", commaSeperated);
            prefsStore.editor.commit();
        } else if (imagePath.contains("second_image")) {
            prefsStore.editor.putString("Secondnotes", commaSeperated);
            prefsStore.editor.commit();
        } else if (imagePath.contains("third_image")) {
            prefsStore.editor.putString("Thirdnotes", commaSeperated);
            prefsStore.editor.commit();
        } else if (imagePath.contains("fourth_image")) {
            prefsStore.editor.putString("Fourthnotes", commaSeperated);
            prefsStore.editor.commit();
        } else if (imagePath.contains("fifth_image")) {
            prefsStore.editor.putString("Fifthnotes", commaSeperated);
            prefsStore.editor.commit();
        } else if (imagePath.contains("sixth_image")) {
            prefsStore.editor.putString("Sixthnotes", commaSeperated);
            prefsStore.editor.commit();
        } else if (imagePath.contains("seven_image")) {
            prefsStore.editor.putString("Seventhnotes", commaSeperated);
            prefsStore.editor.commit();
        } else if (imagePath.contains("eight_image")) {
            prefsStore.editor.putString("Eightnotes", commaSeperated);
            prefsStore.editor.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity act = getActivity();
        screenHelper = new ScreenMetrics(act);

        double diagonal = ScreenMetrics.getScreenDiagonal(act);

        // Portrait is requested in every branch. The value picks the layout: 6.5 up to but not
        // including 9 gives the large one, above 9 the extra-large one, anything else the default.
        // For example, exactly 9.0 fails both tests and gets the default first_image layout.
        if (diagonal >= 6.5 && diagonal < 9) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rootView = inflater.inflate(R.layout.first_image_large, null);
        } else {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (diagonal > 9) {
                rootView = inflater.inflate(R.layout.first_image_xlarge, null);
            } else {
                rootView = inflater.inflate(R.layout.first_image, null);

            }
        }

        // Every list is replaced here, so restoring saved values below does not add to entries
        // from an earlier view of the fragment.
        tagList = PopupHelper.newStringList();
        noteList = new ArrayList<String>();
        xList = new ArrayList<String>();
        yList = new ArrayList<String>();
        prefsStore = new ImageSettingPrefs(getActivity());
        thumbnailCache = new ImageSaver();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefs.edit();

        imageLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);
        imageView = (ImageView) rootView.findViewById(R.id.imageView);
        imageView = (ImageView) rootView.findViewById(R.id.imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Touches on the image go to SpsTouchPopup, which is handed this fragment.
        imageView.setOnTouchListener(new SpsTouchPopup(this));
        okIconLayout = (RelativeLayout) rootView.findViewById(R.id.ok_icon_layout);
        deleteIconLayout = (RelativeLayout) rootView.findViewById(R.id.delete_icon_layout);

        headerLayout = (LinearLayout) rootView.findViewById(R.id.header_layout);
        headerLayout.setOnClickListener(new EmptyClick(this));
        deleteIconLayout.setOnClickListener(new NoOpClick(this));
        // The header, delete, confirm and back controls each get a listener that holds this
        // fragment.
        okIconLayout.setOnClickListener(new SaveSpsDialogClick(this));

        backIcon = (fontview) rootView.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new BackPressClick(this));
        imageFileLoader = new ImageFileManager();

        try {
            // An unset preference reads as "". Only "overview" or "edit" choose the edit file set;
            // every other value, the empty default included, chooses the camera files.
            String somethingCamefrom = prefs.getString("from_sps", "");

            if (somethingCamefrom.equals("overview") || somethingCamefrom.equals("edit")) {
                // If collecting throws, the exception is dropped and imageFiles keeps its earlier
                // value.
                imageFiles = imageFileLoader.collectEditFiles();
            } else {
                imageFiles = imageFileLoader.collectCameraFiles();
            }
        } catch (Exception e) {
        }


        ImageView iv = imageView;
        // This read sits outside any try, so it needs at least seven collected files.
        File fileOb = imageFiles.get(6);
        // The labelled block lets the no-slot branch skip setImage with break. A file that does
        // not exist skips the whole block.
        loadImage:
        if (fileOb.exists()) {
            String path = fileOb.toString();
            String finalImage;
            // Each slot name picks its own PopupHelper path method. All get the same empty second
            // argument and the shared ImageSaver.
            if (path.contains("first_image")) {
                finalImage = PopupHelper.firstImagePath(path, "", thumbnailCache);
            } else if (path.contains("second_image")) {
                finalImage = PopupHelper.secondImagePath(path, "", thumbnailCache);

            } else if (path.contains("third_image")) {
                finalImage = PopupHelper.thirdImagePath(path, "", thumbnailCache);

            } else if (path.contains("fourth_image")) {
                finalImage = PopupHelper.fourthImagePath(path, "", thumbnailCache);

            } else if (path.contains("fifth_image")) {
                finalImage = PopupHelper.fifthImagePath(path, "", thumbnailCache);

            } else if (path.contains("sixth_image")) {
                finalImage = PopupHelper.sixthImagePath(path, "", thumbnailCache);

            } else if (path.contains("seven_image")) {
                finalImage = PopupHelper.seventhImagePath(path, "", thumbnailCache);

            } else if (path.contains("eight_image")) {
                finalImage = PopupHelper.eighthImagePath(path, "", thumbnailCache);

            } else {
                // the file belongs to no known image slot, nothing to show
                break loadImage;
            }
            // Only reached when a slot matched, so finalImage is always assigned here.
            PopupHelper.setImage(iv, 0, finalImage);
        }

        File fileOb1 = imageFiles.get(6);

        try {
            String path = fileOb1.toString();
            String imagePath = path;

            // Slot names are tested in the same order as the save methods use. Any exception in
            // this block, from a read, a split or drawing, ends the block with nothing reported,
            // and some lists may stay partly filled.
            if (imagePath.contains("first_image")) {

                // Restoring depends only on the tags key. The notes and both coordinate keys are
                // read even when they are empty.
                if (!prefsStore.getValue("firsttags", "").equals("")) {

                    tags = prefsStore.getValue("firsttags", "");
                    notes = prefsStore.getValue("firstnotes", "");
                    xCoordinates = prefsStore.getValue("x_cordinates", "");
                    yCoordinates = prefsStore.getValue("y_cordinates", "");
                    // The -1 limit keeps empty pieces, trailing ones included. For example, "a,,b"
                    // gives three tags and "a,b," gives "a", "b" and "".
                    String tagParts[] = tags.split(",", -1);
                    for (int i = 0; i < tagParts.length; i++) {
                        tagList.add(tagParts[i]);
                    }
                    String noteParts[] = notes.split(",", -1);
                    for (int i = 0; i < noteParts.length; i++) {
                        noteList.add(noteParts[i]);
                    }
                    // With no limit, trailing empty pieces are dropped. For example, "10,20,"
                    // gives two x values, while "" gives one empty entry.
                    String xparts[] = xCoordinates.split(",");
                    for (int i = 0; i < xparts.length; i++) {
                        xList.add(xparts[i]);
                    }
                    String yparts[] = yCoordinates.split(",");
                    for (int i = 0; i < yparts.length; i++) {
                        yList.add(yparts[i]);
                    }

                    // Called only after all four lists are filled, because it reads xList and
                    // yList at the same index.
                    drawTagIcons();

                }

            } else if (imagePath.contains("second_image")) {

                // Same restore as the first slot, using the "Second" tag and note keys and the
                // "second_" coordinate keys.
                if (!prefsStore.getValue("Secondtags", "").equals("")) {

                    tags = prefsStore.getValue("Secondtags", "");
                    notes = prefsStore.getValue("Secondnotes", "");
                    xCoordinates = prefsStore.getValue("second_x_cordinates", "");
                    yCoordinates = prefsStore.getValue("second_y_cordinates", "");
                    String tagParts[] = tags.split(",", -1);
                    for (int i = 0; i < tagParts.length; i++) {
                        tagList.add(tagParts[i]);
                    }
                    String noteParts[] = notes.split(",", -1);
                    for (int i = 0; i < noteParts.length; i++) {
                        noteList.add(noteParts[i]);
                    }
                    String xparts[] = xCoordinates.split(",");
                    for (int i = 0; i < xparts.length; i++) {
                        xList.add(xparts[i]);
                    }
                    String yparts[] = yCoordinates.split(",");
                    for (int i = 0; i < yparts.length; i++) {
                        yList.add(yparts[i]);
                    }

                    drawTagIcons();

                }


            } else if (imagePath.contains("third_image")) {

                if (!prefsStore.getValue("Thirdtags", "").equals("")) {

                    tags = prefsStore.getValue("Thirdtags", "");
                    notes = prefsStore.getValue("Thirdnotes", "");
                    xCoordinates = prefsStore.getValue("third_x_cordinates", "");
                    yCoordinates = prefsStore.getValue("third_y_cordinates", "");
                    String tagParts[] = tags.split(",", -1);
                    for (int i = 0; i < tagParts.length; i++) {
                        tagList.add(tagParts[i]);
                    }
                    String noteParts[] = notes.split(",", -1);
                    for (int i = 0; i < noteParts.length; i++) {
                        noteList.add(noteParts[i]);
                    }
                    String xparts[] = xCoordinates.split(",");
                    for (int i = 0; i < xparts.length; i++) {
                        xList.add(xparts[i]);
                    }
                    String yparts[] = yCoordinates.split(",");
                    for (int i = 0; i < yparts.length; i++) {
                        yList.add(yparts[i]);
                    }

                    drawTagIcons();
                }
            } else if (imagePath.contains("fourth_image")) {

                if (!prefsStore.getValue("Fourthtags", "").equals("")) {

                    tags = prefsStore.getValue("Fourthtags", "");
                    notes = prefsStore.getValue("Fourthnotes", "");
                    xCoordinates = prefsStore.getValue("fourth_x_cordinates", "");
                    yCoordinates = prefsStore.getValue("fourth_y_cordinates", "");
                    String tagParts[] = tags.split(",", -1);
                    for (int i = 0; i < tagParts.length; i++) {
                        tagList.add(tagParts[i]);
                    }
                    String noteParts[] = notes.split(",", -1);
                    for (int i = 0; i < noteParts.length; i++) {
                        noteList.add(noteParts[i]);
                    }
                    String xparts[] = xCoordinates.split(",");
                    for (int i = 0; i < xparts.length; i++) {
                        xList.add(xparts[i]);
                    }
                    String yparts[] = yCoordinates.split(",");
                    for (int i = 0; i < yparts.length; i++) {
                        yList.add(yparts[i]);
                    }

                    drawTagIcons();
                }


            } else if (imagePath.contains("fifth_image")) {

                if (!prefsStore.getValue("Fifthtags", "").equals("")) {

                    tags = prefsStore.getValue("Fifthtags", "");
                    notes = prefsStore.getValue("Fifthnotes", "");
                    xCoordinates = prefsStore.getValue("fifth_x_cordinates", "");
                    yCoordinates = prefsStore.getValue("fifth_y_cordinates", "");
                    String tagParts[] = tags.split(",", -1);
                    for (int i = 0; i < tagParts.length; i++) {
                        tagList.add(tagParts[i]);
                    }
                    String noteParts[] = notes.split(",", -1);
                    for (int i = 0; i < noteParts.length; i++) {
                        noteList.add(noteParts[i]);
                    }
                    String xparts[] = xCoordinates.split(",");
                    for (int i = 0; i < xparts.length; i++) {
                        xList.add(xparts[i]);
                    }
                    String yparts[] = yCoordinates.split(",");
                    for (int i = 0; i < yparts.length; i++) {
                        yList.add(yparts[i]);
                    }

                    drawTagIcons();
                }

            } else if (imagePath.contains("sixth_image")) {

                if (!prefsStore.getValue("Sixthtags", "").equals("")) {

                    tags = prefsStore.getValue("Sixthtags", "");
                    notes = prefsStore.getValue("Sixthnotes", "");
                    xCoordinates = prefsStore.getValue("sixth_x_cordinates", "");
                    yCoordinates = prefsStore.getValue("sixth_y_cordinates", "");
                    String tagParts[] = tags.split(",", -1);
                    for (int i = 0; i < tagParts.length; i++) {
                        tagList.add(tagParts[i]);
                    }
                    String noteParts[] = notes.split(",", -1);
                    for (int i = 0; i < noteParts.length; i++) {
                        noteList.add(noteParts[i]);
                    }
                    String xparts[] = xCoordinates.split(",");
                    for (int i = 0; i < xparts.length; i++) {
                        xList.add(xparts[i]);
                    }
                    String yparts[] = yCoordinates.split(",");
                    for (int i = 0; i < yparts.length; i++) {
                        yList.add(yparts[i]);
                    }

                    drawTagIcons();
                }

            } else if (imagePath.contains("seven_image")) {

                // The path test uses "seven_image", but the keys start with "Seventh" and
                // "seventh_", matching the ones updateTags and updateXCoords write.
                if (!prefsStore.getValue("Seventhtags", "").equals("")) {

                    tags = prefsStore.getValue("Seventhtags", "");
                    notes = prefsStore.getValue("Seventhnotes", "");
                    xCoordinates = prefsStore.getValue("seventh_x_cordinates", "");
                    yCoordinates = prefsStore.getValue("seventh_y_cordinates", "");
                    String tagParts[] = tags.split(",", -1);
                    for (int i = 0; i < tagParts.length; i++) {
                        tagList.add(tagParts[i]);
                    }
                    String noteParts[] = notes.split(",", -1);
                    for (int i = 0; i < noteParts.length; i++) {
                        noteList.add(noteParts[i]);
                    }
                    String xparts[] = xCoordinates.split(",");
                    for (int i = 0; i < xparts.length; i++) {
                        xList.add(xparts[i]);
                    }
                    String yparts[] = yCoordinates.split(",");
                    for (int i = 0; i < yparts.length; i++) {
                        yList.add(yparts[i]);
                    }
                    drawTagIcons();
                }


            } else if (imagePath.contains("eight_image")) {

                // The path test and the keys both use "eight", as in "Eighttags" and
                // "eight_x_cordinates".
                if (!prefsStore.getValue("Eighttags", "").equals("")) {

                    tags = prefsStore.getValue("Eighttags", "");
                    notes = prefsStore.getValue("Eightnotes", "");
                    xCoordinates = prefsStore.getValue("eight_x_cordinates", "");
                    yCoordinates = prefsStore.getValue("eight_y_cordinates", "");
                    String tagParts[] = tags.split(",", -1);
                    for (int i = 0; i < tagParts.length; i++) {
                        tagList.add(tagParts[i]);
                    }
                    String noteParts[] = notes.split(",", -1);
                    for (int i = 0; i < noteParts.length; i++) {
                        noteList.add(noteParts[i]);
                    }
                    String xparts[] = xCoordinates.split(",");
                    for (int i = 0; i < xparts.length; i++) {
                        xList.add(xparts[i]);
                    }
                    String yparts[] = yCoordinates.split(",");
                    for (int i = 0; i < yparts.length; i++) {
                        yList.add(yparts[i]);
                    }

                    drawTagIcons();
                }
            }

        } catch (Exception e) {
        }


        View v = rootView;
        Context cx = getActivity();
        recyclerView = (RecyclerView) v.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        // Lays out items in a single horizontal row. The layout manager is built with the
        // inherited appContext, not the activity in cx.
        LinearLayoutManager llm = new LinearLayoutManager(appContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return rootView;

    }


    // Places one tag icon on the image for every stored x/y coordinate pair.
    public final void drawTagIcons() {
        String xparam;
        String yparam;
        int childCount = imageLayout.getChildCount();
        int count = xList.size();
        // Clearing happens only on repeat calls. On the first call the layout's existing children
        // stay in place.
        if (iconsDrawn == 1) {
            imageLayout.removeAllViews();
        }
        iconsDrawn = 1;
        int marginTop;
        int marginLeft;
        for (int i = 0; i < xList.size(); i++) {
            // A new icon view is inflated on each pass. tagIconView ends up holding the last one
            // added.
            inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            tagIconView = inflater.inflate(R.layout.tag_icon_layout, null);
            fontview tagIcon = (fontview) tagIconView.findViewById(R.id.tag_note_icon);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            xparam = xList.get(i);
            yparam = yList.get(i);
            marginLeft = Integer.parseInt(xparam);
            marginTop = Integer.parseInt(yparam);
            layoutParams.topMargin = marginTop;
            layoutParams.leftMargin = marginLeft;
            tagIconView.setLayoutParams(layoutParams);
            // The index stored here is the key onClick uses to find the pin's tag and coordinates,
            // so the lists must not be reordered while the icons are shown.
            tagIconView.setTag(i);
            imageLayout.addView(tagIconView, layoutParams);
            tagIconView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        pendingSelections.clear();
        // The tag holds the Integer set in drawTagIcons, and the cast unboxes it to an int.
        int i = (int) v.getTag();
        int screenWidth, screenHeight;

        String tag = tagList.get(i);
        String xString = xList.get(i);
        String yString = yList.get(i);

        int x = Integer.parseInt(xString);
        int y = Integer.parseInt(yString);

        currentTag = tag;
        screenWidth = imageView.getWidth();
        screenHeight = imageView.getHeight();

        // x and y are already whole numbers, so rounding them keeps their values.
        popupX = Math.round(x);
        popupY = Math.round(y);

        int newX = Math.round(x), newY = Math.round(y);

        RelativeLayout viewGroup = (RelativeLayout) getActivity().findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = layoutInflater.inflate(R.layout.edit_tag_note_popup, null);

        getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        PopupWindow popup = new PopupWindow(getActivity());

        PopupHelper.setUpPopup(popup, popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        tagEdit = (EditText) popupView.findViewById(R.id.tag_edit);
        okIconNew = (fontview) popupView.findViewById(R.id.ok_icon_new);
        removeIcon = (fontview) popupView.findViewById(R.id.remove);

        // The text is set before the watcher is attached on a later line. Filling the field
        // therefore does not trigger the watcher, and okIconNew keeps its layout visibility until
        // the first edit.
        tagEdit.setText(tag);

        tagEdit.setFocusable(true);
        tagEdit.setEnabled(true);

        // Focus changes on this field go to ShowKeyboardOnFocusTagNote3, which is handed this
        // fragment.
        tagEdit.setOnFocusChangeListener(new ShowKeyboardOnFocusTagNote3(this));

        // The focus listener is attached first, so this request reaches it.
        tagEdit.requestFocus();

        // The same watcher instance is added each time a popup opens. Each popup inflates a new
        // tagEdit, so every field gets it once.
        tagEdit.addTextChangedListener(textWatcher);

        okIconNew.setOnClickListener(new PopupEditConfirmListener(this, v, popup));

        removeIcon.setOnClickListener(new NoteDeleteClickListener2(this,v,popup));

    }

    // Shows the confirm icon only while the edited text differs from the original tag.
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String s = charSequence + "";

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Acts on okIconNew, which refers to the icon in the most recently opened edit popup.
            if(currentTag.equals("" + editable)) {
                okIconNew.setVisibility(View.GONE);
            } else {
                okIconNew.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    };

}
