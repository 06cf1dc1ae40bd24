/*
 * Shows one stored image in a fragment and lets the user pin tags and notes to points on it.
 * onCreateView picks a layout by screen diagonal and gets a file list whose third entry decides
 * which of eight image slots is in use. It then loads that slot's image and four comma-joined
 * strings (tags, notes, x and y) from preferences into parallel lists, and draws one icon per
 * coordinate pair through refreshTagIcons. Tapping an icon runs onClick, which opens an edit popup
 * for that index, while showAddPopup opens the insert popup. The save methods write each list back
 * under the slot's keys, so those keys must stay in step with the ones onCreateView reads.
 */
package app.tagnote;

import android.app.Activity;
import android.app.AlertDialog;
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

import app.image.ImageSaver;
import app.metrics.ScreenMetrics;
import app.camera.storage.ImageFileManager;
import app.sps.prefs.ImageSettingPrefs;
import app.helper.PopupHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * The four lists are parallel: entry i of tags, notes, xCoords and yCoords belongs to the same
 * pin, and each icon's view tag holds that i. tags, notes and tagRecyclerView are static, so every
 * instance shares them and each onCreateView reassigns them. xCoords and yCoords belong to one
 * instance.
 */
public class SpsDialogFragment extends ContextFragment implements View.OnClickListener {

    /**
     * The image view.
     */
    public ImageView imageView;

    /**
     * The ok icon popup.
     */
    public fontview okIconPopup;

    /**
     * The current tag.
     */
    public String currentTag;

    /**
     * The tag edit text.
     */
    public EditText tagEditText;

    /**
     * The ok icon new.
     */
    public fontview okIconNew;

    /**
     * The popup y.
     */
    public int popupY;

    /**
     * The popup x.
     */
    public int popupX;
    /**
     * The remove icon.
     */
    public fontview removeIcon;


    /**
     * The spare counter1.
     */
    public int spareCounter1 = 0;


    /**
     * The spare counter2.
     */
    public int spareCounter2 = 0;

    /**
     * The tag icon view.
     */
    public View tagIconView;

    /**
     * The tags.
     */
    public static ArrayList<String> tags;

    /**
     * The notes.
     */
    public static ArrayList<String> notes;

    /**
     * The x coords.
     */
    public ArrayList<String> xCoords;

    /**
     * The y coords.
     */
    public ArrayList<String> yCoords;

    /**
     * The back icon.
     */
    public fontview backIcon;

    /**
     * The layout inflater.
     */
    public LayoutInflater layoutInflater;

    /**
     * The ok icon layout.
     */
    public RelativeLayout okIconLayout;

    /**
     * The delete icon layout.
     */
    public RelativeLayout deleteIconLayout;

    /**
     * The header layout.
     */
    public LinearLayout headerLayout;

    /**
     * The tag recycler view.
     */
    public static RecyclerView tagRecyclerView;

    /**
     * The root view.
     */
    public View rootView;

    /**
     * The image layout.
     */
    public FrameLayout imageLayout;

    /**
     * The viewsadded.
     */
    public int viewsAdded = 0;

    /**
     * The dialog.
     */
    public AlertDialog dialog;

    /**
     * The screen size.
     */
    public Point screenSize;

    /**
     * The selected tags.
     */
    public ArrayList<String> selectedTags;

    /**
     * The file repo.
     */
    public ImageFileManager fileRepo;

    /**
     * The image files.
     */
    public ArrayList<File> imageFiles;

    /**
     * The shared preference.
     */
    public SharedPreferences prefs;

    /**
     * The prefs store.
     */
    public ImageSettingPrefs prefsStore;

    /**
     * The tags csv.
     */
    public String tagsCsv;

    /**
     * The x coords csv.
     */
    public String xCoordsCsv;

    /**
     * The y coords csv.
     */
    public String yCoordsCsv;

    /**
     * The notes csv.
     */
    public String notesCsv;

    /**
     * The thumbnail config.
     */
    public ImageSaver thumbnailConfig;

    /**
     * The size helper.
     */
    public ScreenMetrics sizeHelper;


    /**
     * Both lists are created here so that imageFiles and selectedTags are non-null before
     * onCreateView runs. If file collection there throws, imageFiles is left as this empty list.
     */
    public SpsDialogFragment() {
        this.imageFiles = new ArrayList<File>();
        this.selectedTags = new ArrayList<String>();
    }

    /**
     * Show add popup.
     *
     * @param fragment the fragment
     * @param fragment2 the fragment2
     * @param screenSize the screen size
     * @param x the x
     * @param y the y
     * @param mode the mode
     */
    public static void showAddPopup(final SpsDialogFragment fragment,
                                    final SpsDialogFragment fragment2, final Point screenSize,
                                    final float x, final float y, final String mode) {

        // get image size
        final int imageWidth = fragment.imageView.getWidth();
        // The size is read from the image view now, before the popup opens, and handed to the save
        // listener below. A view that has not been laid out yet reports 0 for both.
        final int imageHeight = fragment.imageView.getHeight();

        // popupX and popupY keep the rounded touch point, for example 120.6, 45.2 becomes 121, 45.
        // The popup window itself is not placed there: showAtLocation below uses Gravity.CENTER
        // with zero offsets, so it opens at the screen centre.
        fragment.popupX = Math.round(x);
        fragment.popupY = Math.round(y);
        final int xCoord = Math.round(x);
        final int yCoord = Math.round(y);

        final RelativeLayout mainLayout = (RelativeLayout) fragment.getActivity()
                .findViewById(R.id.popup);

        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so the returned
        // service can be cast to LayoutInflater.
        final LayoutInflater inflater = (LayoutInflater) fragment.getActivity()
                .getSystemService("layout_inflater");
        // Inflated with a null parent, so layout params on the root of tag_note_insertpopup are
        // not applied. The size given to initPopup is WRAP_CONTENT in both directions.
        final View layout = inflater.inflate(R.layout.tag_note_insertpopup,
                null);

        fragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // A new PopupWindow is created on every call. The only places it is handed on to are the
        // save listener and the touch listener below.
        final PopupWindow pw = new PopupWindow(fragment.getActivity());

        PopupHelper.initPopup(pw, layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // display the popup
        pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
        // okIconPopup is a field, so each call replaces it with the icon of the newest popup.
        fragment.okIconPopup = (fontview) layout.findViewById(R.id.ok_icon);
        final EditText editText = (EditText) layout
                .findViewById(R.id.editText1);
        final EditText secondEditText = (EditText) layout
                .findViewById(R.id.write_note);

        // Focus is requested on each field several times, and the focus listeners are attached
        // between these calls. Only the later requests can therefore reach those listeners.
        editText.requestFocus();
        editText.setEnabled(true);
        secondEditText.requestFocus();
        secondEditText.setEnabled(true);

        editText.setOnFocusChangeListener(new NoteFieldFocusKeyboard(fragment
                , editText));

        editText.requestFocus();
        secondEditText
                .setOnFocusChangeListener(new SpsDialogTwoFieldFocusKeyboard(
                        fragment, editText, secondEditText));

        // This last request goes to the note field and comes before the mode check, which may then
        // hide one of the two fields.
        secondEditText.requestFocus();

        // set hint on field
        if (mode.equals("Tag")) {
            // mode must not be null, since equals is called on it, and the test is case-sensitive.
            // "Tag" hides the note field and "Note" hides the tag field. Any other value, such as
            // "tag", leaves both fields visible and sets no hint.
            editText.setHint("Set Tag");
            secondEditText.setVisibility(View.GONE);
        } else if (mode.equals("Note")) {
            secondEditText.setHint("Write Note");
            editText.setVisibility(View.GONE);
        }

        // onclick listener
        fragment.okIconPopup
                .setOnClickListener(new SpsTagNoteSaveListener(fragment
                        , mode, editText, imageWidth, imageHeight,
                        pw, secondEditText));

        // The save listener gets the mode, both fields, the window and the image size read before
        // the popup opened. Touches on the popup content go to PopupDragTouchListener2 together
        // with the same window.
        layout.setOnTouchListener(new PopupDragTouchListener2(fragment, pw));

    }

    /**
     * Save x coords.
     */
    public final void saveXCoords() {

        // Unlike the other save methods, this one reads the xCoords field instead of a parameter.
        // Entries are joined with a comma separator through PopupHelper.concat. An empty list
        // leaves csv empty, so the trim below is skipped and an empty string is written.
        String csv = "";

        int i = 0;
        for (i = 0; i < xCoords.size(); i++) {
            csv = PopupHelper.concat(csv, xCoords.get(i), ",");

        }

        // remove last comma
        if (csv.length() > 0) {

            if (csv.contains(",")) {

                csv = PopupHelper.trimString(csv, -1, 0);
            }
        }

        // Index 2 of imageFiles picks the slot, so the list needs at least three entries or get
        // throws IndexOutOfBoundsException. Only the path text is examined here, and the file need
        // not exist.
        String imagePath = imageFiles.get(2).toString();

        // Markers are tested in order and the first one found in the path wins; a path with none
        // of the eight markers writes nothing. The last two markers are "seven_image" and
        // "eight_image", and the first slot's key has no prefix. These keys must match the ones
        // onCreateView reads.
        if (imagePath.contains("first_image")) {
            prefsStore.editor.putString("x_cordinates", csv);
            prefsStore.editor.commit();
        } else if (imagePath.contains("second_image")) {
            prefsStore.editor.putString("second_x_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("third_image")) {
            prefsStore.editor.putString("third_x_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fourth_image")) {
            prefsStore.editor.putString("fourth_x_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fifth_image")) {
            prefsStore.editor.putString("fifth_x_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("sixth_image")) {
            prefsStore.editor.putString("sixth_x_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("seven_image")) {
            prefsStore.editor.putString("seventh_x_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("eight_image")) {
            prefsStore.editor.putString("eight_x_cordinates", csv);
            prefsStore.editor.commit();

        }
    }

    /**
     * Save tags.
     *
     * @param tags the tags
     */
    public final void saveTags(final ArrayList<String> tags) {

        // The parameter shadows the static tags field, so the list written is whatever the caller
        // passes in. It is joined and trimmed the same way as in saveXCoords.
        String csv = "";

        int i = 0;
        for (i = 0; i < tags.size(); i++) {
            csv = PopupHelper.concat(csv, tags.get(i), ",");

        }

        // remove last comma
        if (csv.length() > 0) {

            if (csv.contains(",")) {

                csv = PopupHelper.trimString(csv, -1, 0);
            }
        }

        // Same slot lookup as saveXCoords. The tag string written here is also what onCreateView
        // tests to decide whether the slot has any pins at all. Saving an empty tag list therefore
        // stops that slot's notes and coordinates from being loaded next time.
        String imagePath = imageFiles.get(2).toString();

        if (imagePath.contains("first_image")) {
            prefsStore.editor.putString("firsttags", csv);
            prefsStore.editor.commit();
        } else if (imagePath.contains("second_image")) {
            prefsStore.editor.putString("Secondtags", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("third_image")) {
            prefsStore.editor.putString("Thirdtags", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fourth_image")) {
            prefsStore.editor.putString("Fourthtags", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fifth_image")) {
            prefsStore.editor.putString("Fifthtags", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("sixth_image")) {
            prefsStore.editor.putString("Sixthtags", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("seven_image")) {
            prefsStore.editor.putString("Seventhtags", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("eight_image")) {
            prefsStore.editor.putString("Eighttags", csv);
            prefsStore.editor.commit();

        }
    }

    /**
     * Save y coords.
     *
     * @param yCoords the y coords
     */
    public final void saveYCoords(final ArrayList<String> yCoords) {

        // x and y for a pin are paired again on load only by index. Both strings must therefore
        // come from lists of equal length and matching order, even though this method takes a
        // parameter and saveXCoords uses the field.
        String csv = "";

        int i = 0;
        for (i = 0; i < yCoords.size(); i++) {
            csv = PopupHelper.concat(csv, yCoords.get(i), ",");

        }

        // remove last comma
        if (csv.length() > 0) {

            if (csv.contains(",")) {

                csv = PopupHelper.trimString(csv, -1, 0);
            }
        }

        String imagePath = imageFiles.get(2).toString();

        // Keys mirror saveXCoords with y in place of x, including the unprefixed first-slot key
        // "y_cordinates".
        if (imagePath.contains("first_image")) {
            prefsStore.editor.putString("y_cordinates", csv);
            prefsStore.editor.commit();
        } else if (imagePath.contains("second_image")) {
            prefsStore.editor.putString("second_y_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("third_image")) {
            prefsStore.editor.putString("third_y_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fourth_image")) {
            prefsStore.editor.putString("fourth_y_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fifth_image")) {
            prefsStore.editor.putString("fifth_y_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("sixth_image")) {
            prefsStore.editor.putString("sixth_y_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("seven_image")) {
            prefsStore.editor.putString("seventh_y_cordinates", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("eight_image")) {
            prefsStore.editor.putString("eight_y_cordinates", csv);
            prefsStore.editor.commit();

        }
    }

    /**
     * the textWatcher.
     */
    public final TextWatcher tagTextWatcher = new TextWatcher() {

        // Only afterTextChanged changes any state. The other two callbacks leave the fields and
        // views untouched.
        @Override
        public void beforeTextChanged(final CharSequence s, final int start,
                                      final int count, final int after) {

            String sequence = "" + s;
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {

            // The whole edited text is compared with currentTag, which onClick sets before
            // attaching this watcher. Typing "dogs" over the tag "dog" shows the ok icon wired to
            // SaveTextEditClick, and deleting back to "dog" hides it again. okIconNew and
            // currentTag are read from fields on each call, so the watcher follows the most
            // recently opened popup.
            if (currentTag.equals("" + s)) {

                okIconNew.setVisibility(View.GONE);
            } else {
                okIconNew.setVisibility(View.VISIBLE);
            }
        }

    };

    /**
     * Handles taps on the icons added by refreshTagIcons, whose view tag is the pin's Integer
     * index. A view without such a tag fails the cast or the unboxing. The index must be valid in
     * tags, xCoords and yCoords, and both coordinates must parse as integers, or this throws
     * before any popup opens.
     */
    @Override
    public void onClick(final View v) {

        // selectedTags is emptied first, so it carries no entries from an earlier tap into this
        // popup.
        selectedTags.clear();

        final int pos = (Integer) v.getTag();
        final String currentTag = tags.get(pos);
        final String currentX = xCoords.get(pos);
        final String currentY = yCoords.get(pos);

        final int x = Integer.parseInt(currentX);
        final int y = Integer.parseInt(currentY);
        // This field must be set before the watcher is attached below, because afterTextChanged
        // compares the edited text against it.
        this.currentTag = currentTag;

        // get image size
        final int imageWidth = this.imageView.getWidth();
        final int imageHeight = this.imageView.getHeight();

        // The stored coordinates are already whole numbers, so rounding leaves ordinary pixel
        // values unchanged. popupX and popupY hold the pin's stored position, while the popup
        // itself opens at the screen centre.
        this.popupX = Math.round(x);
        this.popupY = Math.round(y);
        final int xCoord = Math.round(x);
        final int yCoord = Math.round(y);

        final RelativeLayout mainLayout = (RelativeLayout) getActivity()
                .findViewById(R.id.popup);

        final LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService("layout_inflater");
        // A fresh edit layout is inflated on each tap. tagEditText, okIconNew and removeIcon are
        // rebound to the new popup's views every time.
        final View layout = inflater.inflate(R.layout.edit_tag_note_popup,
                null);

        getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        final PopupWindow pw = new PopupWindow(getActivity());

        PopupHelper.initPopup(pw, layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // display the popup
        pw.showAtLocation(layout, Gravity.CENTER, 0, 0);

        tagEditText = (EditText) layout.findViewById(R.id.tag_edit);

        okIconNew = (fontview) layout.findViewById(R.id.ok_icon_new);
        removeIcon = (fontview) layout.findViewById(R.id.remove);
        // The text is set before the watcher is added, so this setText does not run
        // afterTextChanged. okIconNew keeps the visibility given by the layout until the user
        // edits the text.
        tagEditText.setText(currentTag);

        // enable the editText
        tagEditText.setFocusable(true);
        tagEditText.setEnabled(true);

        tagEditText.setOnFocusChangeListener(new SpsFocusKeyboard(this));
        tagEditText.requestFocus();
        tagEditText.addTextChangedListener(this.tagTextWatcher);

        // Both listeners receive the tapped icon view, which carries the pin index in its tag, and
        // the popup window.
        okIconNew.setOnClickListener(new SaveTextEditClick(this, v, pw));
        removeIcon.setOnClickListener(new DeleteNoteClick(this, v, pw));

    }

    /**
     * Save notes.
     *
     * @param notes2 the notes2
     */
    public final void saveNotes(final ArrayList<String> notes2) {

        // Same join and slot lookup as the other save methods. onCreateView reads a slot's notes
        // only when that slot's tag string is non-empty, so notes saved for a slot without tags
        // are not loaded back.
        String csv = "";

        int i = 0;
        for (i = 0; i < notes2.size(); i++) {
            csv = PopupHelper.concat(csv, notes2.get(i), ",");

        }

        // remove last comma
        if (csv.length() > 0) {

            if (csv.contains(",")) {

                csv = PopupHelper.trimString(csv, -1, 0);
            }
        }

        String imagePath = imageFiles.get(2).toString();

        if (imagePath.contains("first_image")) {
            prefsStore.editor.putString("firstnotes", csv);
            prefsStore.editor.commit();
        } else if (imagePath.contains("second_image")) {
            prefsStore.editor.putString("Secondnotes", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("third_image")) {
            prefsStore.editor.putString("Thirdnotes", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fourth_image")) {
            prefsStore.editor.putString("Fourthnotes", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("fifth_image")) {
            prefsStore.editor.putString("Fifthnotes", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("sixth_image")) {
            prefsStore.editor.putString("Sixthnotes", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("seven_image")) {
            prefsStore.editor.putString("Seventhnotes", csv);
            prefsStore.editor.commit();

        } else if (imagePath.contains("eight_image")) {
            prefsStore.editor.putString("Eightnotes", csv);
            prefsStore.editor.commit();

        }
    }

    /**
     * Builds the screen in a fixed order: layout choice, fresh lists and preference helpers, view
     * binding, file list, image, stored pins, then the recycler view. The lists must exist and
     * imageLayout must be bound before the pin loading calls refreshTagIcons.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        int layoutResId;

        // calculate screen size in inches if it is a phone or tablet
        final Activity activity = getActivity();
        this.sizeHelper = new ScreenMetrics(activity);
        final double screenSize = ScreenMetrics.getScreenDiagonal(activity);

        // For example, a 7.0 inch diagonal takes first_image_large, 10.1 takes first_image_xlarge
        // and 5.5 takes first_image. A diagonal of exactly 9 passes neither test and also gets
        // first_image. Every branch locks the activity to portrait.
        if (screenSize >= 6.5 && screenSize < 9) {
            // display layout for large phone and small tablet

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutResId = R.layout.first_image_large;
        } else {

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (screenSize > 9) {

                // display layout for x-large tablet

                layoutResId = R.layout.first_image_xlarge;

            } else {

                // default layout
                layoutResId = R.layout.first_image;

            }

        }


        // Inflated with a null parent. Every findViewById below searches this view, and it is the
        // value returned at the end.
        this.rootView = inflater.inflate(layoutResId, null);

        // tags and notes are static, so reassigning them replaces the lists seen by every instance
        // of this class. notes, xCoords and yCoords start empty on each call, so loading again
        // does not stack pins onto old entries.
        tags = PopupHelper.newStringList();
        notes = new ArrayList<String>();
        xCoords = new ArrayList<String>();
        yCoords = new ArrayList<String>();
        this.prefsStore = new ImageSettingPrefs(getActivity());
        thumbnailConfig = new ImageSaver();

        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        this.prefs.edit();

        // bind views
        this.imageView = (ImageView) rootView.findViewById(R.id.imageView);
        this.imageLayout = (FrameLayout) rootView.findViewById(R.id.image_layout);
        this.imageView = (ImageView) rootView.findViewById(R.id.imageView);
        // FIT_XY stretches the image to the view's full width and height, ignoring its aspect
        // ratio.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // ontouch listener to display popup
        this.imageView.setOnTouchListener(new ShowPopupTouchListener(this));

        this.okIconLayout = (RelativeLayout) rootView
                .findViewById(R.id.ok_icon_layout);
        this.deleteIconLayout = (RelativeLayout) rootView
                .findViewById(R.id.delete_icon_layout);
        this.headerLayout = (LinearLayout) rootView
                .findViewById(R.id.header_layout);
        headerLayout.setOnClickListener(new NoOpClickListener(this));

        deleteIconLayout
                .setOnClickListener(new NoOpSecondaryClickListener(this));
        okIconLayout.setOnClickListener(new SpsExitDialogClickListener(this));
        this.backIcon = (fontview) rootView
                .findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new BackPressClickListener(this));

        this.fileRepo = new ImageFileManager();

        String fromString = "";
        try {
            // from_sps is read from the default shared preferences, not from prefsStore.
            // "overview" and "edit" both use collectEditFiles, and any other value, including a
            // missing key, uses collectCameraFiles.
            fromString = this.prefs.getString("from_sps", "");

            if (fromString.equals("overview")) {

                this.imageFiles = this.fileRepo.collectEditFiles();
            } else if (fromString.equals("edit")) {

                this.imageFiles = this.fileRepo.collectEditFiles();
            } else {
                this.imageFiles = this.fileRepo.collectCameraFiles();
            }

            // Any exception from collection or from these two reads is swallowed. imageFiles then
            // keeps the value it had before this try, which on a first run is the empty list from
            // the constructor.
            String imgString = "" + imageFiles;

            String imgString2 = "" + imageFiles.get(0);

        } catch (final Exception e) {

        }

        // load default image

        final File pic = imageFiles.get(2);

        // The file list must hold at least three files. The get just above is outside both try
        // blocks, so a shorter list makes onCreateView throw.
        final File file = pic;
        // The image loads only when the file exists, but the pin loading below runs either way.
        // Pins can therefore be drawn over an image view with no image loaded.
        if (file.exists()) {

            final String imagePath = pic.toString();
            String imageName = null;
            // only a known image slot is loaded
            boolean knownImage = true;

            // Each slot marker maps to its own PopupHelper path helper, and the first marker found
            // wins, as in the save methods.
            if (imagePath.contains("first_image")) {
                imageName = PopupHelper.firstImagePath(
                        imagePath, "", this.thumbnailConfig);
            } else if (imagePath.contains("second_image")) {

                imageName = PopupHelper.secondImagePath(
                        imagePath, "", this.thumbnailConfig);
            } else if (imagePath.contains("third_image")) {

                imageName = PopupHelper.thirdImagePath(
                        imagePath, "", this.thumbnailConfig);
            } else if (imagePath.contains("fourth_image")) {

                imageName = PopupHelper.fourthImagePath(
                        imagePath, "", this.thumbnailConfig);
            } else if (imagePath.contains("fifth_image")) {

                imageName = PopupHelper.fifthImagePath(
                        imagePath, "", this.thumbnailConfig);
            } else if (imagePath.contains("sixth_image")) {
                imageName = PopupHelper.sixthImagePath(
                        imagePath, "", this.thumbnailConfig);
            } else if (imagePath.contains("seven_image")) {
                imageName = PopupHelper.seventhImagePath(
                        imagePath, "", this.thumbnailConfig);

            } else if (imagePath.contains("eight_image")) {

                imageName = PopupHelper.eighthImagePath(
                        imagePath, "", this.thumbnailConfig);

            } else {
                knownImage = false;
            }

            // knownImage stays true for all eight markers, so loadImage is skipped only for a path
            // that contains none of them.
            if (knownImage) {
                PopupHelper.loadImage(imageView, 0, imageName);
            }

        }

        final File currentFile = pic;

        // This try wraps all pin loading. A failure anywhere, such as a non-integer coordinate
        // reaching refreshTagIcons, drops the rest of this block, but the recycler view setup
        // after it still runs.
        try {

            final String imagePath = currentFile.toString();

            // Each flag needs both the slot marker in the path and a non-empty saved tag string,
            // and only the first true flag's branch runs. A slot whose tag string is empty or
            // missing loads nothing, so the lists stay empty and no icons are drawn.
            final boolean firstImageTagGroupExists = (imagePath.contains("first_image"))
                    && (!this.prefsStore.getValue("firsttags", "").equals(""));

            final boolean secondImageTagGroupExists = (imagePath.contains("second_image"))
                    && (!this.prefsStore.getValue("Secondtags", "").equals(""));

            final boolean thirdImageTagGroupExists = (imagePath.contains("third_image"))
                    && (!this.prefsStore.getValue("Thirdtags", "").equals(""));

            final boolean fourthImageTagGroupExists = (imagePath.contains("fourth_image"))
                    && (!this.prefsStore.getValue("Fourthtags", "").equals(""));

            final boolean fifthImageTagGroupExists = (imagePath.contains("fifth_image"))
                    && (!this.prefsStore.getValue("Fifthtags", "").equals(""));

            final boolean sixthImageTagGroupExists = (imagePath.contains("sixth_image"))
                    && (!this.prefsStore.getValue("Sixthtags", "").equals(""));

            final boolean seventhImageTagGroupExists = (imagePath.contains("seven_image"))
                    && (!this.prefsStore.getValue("Seventhtags", "").equals(""));

            final boolean eighthImageTagGroupExists = (imagePath.contains("eight_image"))
                    && (!this.prefsStore.getValue("Eighttags", "").equals(""));

            // Notes and coordinates are loaded only when the slot's tag string is non-empty. Each
            // string is split on commas, so an entry that itself contains a comma becomes two
            // entries and shifts every later index out of line with the other three lists.
            // The tags and notes keep trailing empty strings, so a trailing empty entry stays.
            if (firstImageTagGroupExists) {

                this.tagsCsv = this.prefsStore.getValue("firsttags", "");

                this.notesCsv = this.prefsStore.getValue("firstnotes", "");

                this.xCoordsCsv = this.prefsStore.getValue("x_cordinates", "");
                this.yCoordsCsv = this.prefsStore.getValue("y_cordinates", "");

                // Example: tags "a,b," give a, b and an empty third entry, while x "10,20," gives
                // only 10 and 20. An empty x string split on commas gives one empty entry, which
                // refreshTagIcons cannot parse as an integer.
                final String[] tagArray = tagsCsv.split(",", -1);

                for (int i = 0; i < tagArray.length; i++) {

                    this.tags.add(tagArray[i]);
                }

                final String[] notesArray = this.notesCsv.split(",", -1);

                for (int i = 0; i < notesArray.length; i++) {

                    this.notes.add(notesArray[i]);
                }

                final String[] xCoordsArray = this.xCoordsCsv.split(",");

                for (int i = 0; i < xCoordsArray.length; i++) {

                    this.xCoords.add(xCoordsArray[i]);
                }

                final String[] yCoordsArray = this.yCoordsCsv.split(",");

                // Both coordinate lists are filled completely before refreshTagIcons, which walks
                // them by the same index.
                for (int j = 0; j < yCoordsArray.length; j++) {
                    this.yCoords.add(yCoordsArray[j]);
                }

                // refresh tags to view
                this.refreshTagIcons();

            } else if (secondImageTagGroupExists) {

                // The second to eighth branches repeat the first with that slot's keys, which must
                // match the keys written by the four save methods for the same marker.
                this.tagsCsv = this.prefsStore.getValue("Secondtags", "");
                this.notesCsv = this.prefsStore.getValue("Secondnotes", "");
                this.xCoordsCsv = this.prefsStore.getValue(
                        "second_x_cordinates", "");
                this.yCoordsCsv = this.prefsStore.getValue(
                        "second_y_cordinates", "");

                final String[] tagArray = tagsCsv.split(",", -1);

                for (int i = 0; i < tagArray.length; i++) {

                    this.tags.add(tagArray[i]);
                }

                final String[] notesArray = this.notesCsv.split(",", -1);

                for (int i = 0; i < notesArray.length; i++) {

                    this.notes.add(notesArray[i]);
                }

                final String[] xCoordsArray = this.xCoordsCsv.split(",");

                for (int i = 0; i < xCoordsArray.length; i++) {

                    this.xCoords.add(xCoordsArray[i]);
                }

                final String[] yCoordsArray = this.yCoordsCsv.split(",");

                for (int j = 0; j < yCoordsArray.length; j++) {
                    this.yCoords.add(yCoordsArray[j]);
                }

                // refresh tags to view
                this.refreshTagIcons();

            } else if (thirdImageTagGroupExists) {

                this.tagsCsv = this.prefsStore.getValue("Thirdtags", "");
                this.notesCsv = this.prefsStore.getValue("Thirdnotes", "");
                this.xCoordsCsv = this.prefsStore.getValue(
                        "third_x_cordinates", "");
                this.yCoordsCsv = this.prefsStore.getValue(
                        "third_y_cordinates", "");

                final String[] tagArray = tagsCsv.split(",", -1);

                for (int i = 0; i < tagArray.length; i++) {

                    this.tags.add(tagArray[i]);
                }

                final String[] notesArray = this.notesCsv.split(",", -1);

                for (int i = 0; i < notesArray.length; i++) {

                    this.notes.add(notesArray[i]);
                }

                final String[] xCoordsArray = this.xCoordsCsv.split(",");

                for (int i = 0; i < xCoordsArray.length; i++) {

                    this.xCoords.add(xCoordsArray[i]);
                }

                final String[] yCoordsArray = this.yCoordsCsv.split(",");

                for (int j = 0; j < yCoordsArray.length; j++) {
                    this.yCoords.add(yCoordsArray[j]);
                }

                // refresh tags to view
                this.refreshTagIcons();

            } else if (fourthImageTagGroupExists) {

                this.tagsCsv = this.prefsStore.getValue("Fourthtags", "");
                this.notesCsv = this.prefsStore.getValue("Fourthnotes", "");
                this.xCoordsCsv = this.prefsStore.getValue(
                        "fourth_x_cordinates", "");
                this.yCoordsCsv = this.prefsStore.getValue(
                        "fourth_y_cordinates", "");

                final String[] tagArray = tagsCsv.split(",", -1);

                for (int i = 0; i < tagArray.length; i++) {

                    this.tags.add(tagArray[i]);
                }

                final String[] notesArray = this.notesCsv.split(",", -1);

                for (int i = 0; i < notesArray.length; i++) {

                    this.notes.add(notesArray[i]);
                }

                final String[] xCoordsArray = this.xCoordsCsv.split(",");

                for (int i = 0; i < xCoordsArray.length; i++) {

                    this.xCoords.add(xCoordsArray[i]);
                }

                final String[] yCoordsArray = this.yCoordsCsv.split(",");

                for (int j = 0; j < yCoordsArray.length; j++) {
                    this.yCoords.add(yCoordsArray[j]);
                }

                // refresh tags to view
                this.refreshTagIcons();

            } else if (fifthImageTagGroupExists) {

                this.tagsCsv = this.prefsStore.getValue("Fifthtags", "");
                this.notesCsv = this.prefsStore.getValue("Fifthnotes", "");
                this.xCoordsCsv = this.prefsStore.getValue(
                        "fifth_x_cordinates", "");
                this.yCoordsCsv = this.prefsStore.getValue(
                        "fifth_y_cordinates", "");

                final String[] tagArray = tagsCsv.split(",", -1);

                for (int i = 0; i < tagArray.length; i++) {

                    this.tags.add(tagArray[i]);
                }

                final String[] notesArray = this.notesCsv.split(",", -1);

                for (int i = 0; i < notesArray.length; i++) {

                    this.notes.add(notesArray[i]);
                }

                final String[] xCoordsArray = this.xCoordsCsv.split(",");

                for (int i = 0; i < xCoordsArray.length; i++) {

                    this.xCoords.add(xCoordsArray[i]);
                }

                final String[] yCoordsArray = this.yCoordsCsv.split(",");

                for (int j = 0; j < yCoordsArray.length; j++) {
                    this.yCoords.add(yCoordsArray[j]);
                }

                // refresh tags to view
                this.refreshTagIcons();

            } else if (sixthImageTagGroupExists) {

                this.tagsCsv = this.prefsStore.getValue("Sixthtags", "");
                this.notesCsv = this.prefsStore.getValue("Sixthnotes", "");
                this.xCoordsCsv = this.prefsStore.getValue(
                        "sixth_x_cordinates", "");
                this.yCoordsCsv = this.prefsStore.getValue(
                        "sixth_y_cordinates", "");

                final String[] tagArray = tagsCsv.split(",", -1);

                for (int i = 0; i < tagArray.length; i++) {

                    this.tags.add(tagArray[i]);
                }

                final String[] notesArray = this.notesCsv.split(",", -1);

                for (int i = 0; i < notesArray.length; i++) {

                    this.notes.add(notesArray[i]);
                }

                final String[] xCoordsArray = this.xCoordsCsv.split(",");

                for (int i = 0; i < xCoordsArray.length; i++) {

                    this.xCoords.add(xCoordsArray[i]);
                }

                final String[] yCoordsArray = this.yCoordsCsv.split(",");

                for (int j = 0; j < yCoordsArray.length; j++) {
                    this.yCoords.add(yCoordsArray[j]);
                }

                // refresh tags to view
                this.refreshTagIcons();

            } else if (seventhImageTagGroupExists) {

                // The path marker "seven_image" selects keys spelt "Seventhtags", "Seventhnotes"
                // and "seventh_x_cordinates", matching what the save methods write for that
                // marker.
                this.tagsCsv = this.prefsStore.getValue("Seventhtags", "");
                this.notesCsv = this.prefsStore.getValue("Seventhnotes", "");
                this.xCoordsCsv = this.prefsStore.getValue(
                        "seventh_x_cordinates", "");
                this.yCoordsCsv = this.prefsStore.getValue(
                        "seventh_y_cordinates", "");

                final String[] tagArray = tagsCsv.split(",", -1);

                for (int i = 0; i < tagArray.length; i++) {

                    this.tags.add(tagArray[i]);
                }

                final String[] notesArray = this.notesCsv.split(",", -1);

                for (int i = 0; i < notesArray.length; i++) {

                    this.notes.add(notesArray[i]);
                }

                final String[] xCoordsArray = this.xCoordsCsv.split(",");

                for (int i = 0; i < xCoordsArray.length; i++) {

                    this.xCoords.add(xCoordsArray[i]);
                }

                final String[] yCoordsArray = this.yCoordsCsv.split(",");

                for (int j = 0; j < yCoordsArray.length; j++) {
                    this.yCoords.add(yCoordsArray[j]);
                }

                // refresh tags to view
                this.refreshTagIcons();

            } else if (eighthImageTagGroupExists) {

                // The last slot's keys use "Eight" and "eight_", as the save methods do. Changing
                // one spelling needs the same change in all four save methods and here.
                this.tagsCsv = this.prefsStore.getValue("Eighttags", "");
                this.notesCsv = this.prefsStore.getValue("Eightnotes", "");
                this.xCoordsCsv = this.prefsStore.getValue(
                        "eight_x_cordinates", "");
                this.yCoordsCsv = this.prefsStore.getValue(
                        "eight_y_cordinates", "");

                final String[] tagArray = tagsCsv.split(",", -1);

                for (int i = 0; i < tagArray.length; i++) {

                    this.tags.add(tagArray[i]);
                }

                final String[] notesArray = this.notesCsv.split(",", -1);

                for (int i = 0; i < notesArray.length; i++) {

                    this.notes.add(notesArray[i]);
                }

                final String[] xCoordsArray = this.xCoordsCsv.split(",");

                for (int i = 0; i < xCoordsArray.length; i++) {

                    this.xCoords.add(xCoordsArray[i]);
                }

                final String[] yCoordsArray = this.yCoordsCsv.split(",");

                for (int j = 0; j < yCoordsArray.length; j++) {
                    this.yCoords.add(yCoordsArray[j]);
                }

                // refresh tags to view
                this.refreshTagIcons();
            }

        } catch (final Exception e) {

        }

        // tagRecyclerView is static, so it points at the view of the latest onCreateView across
        // all instances unless other code reassigns it.
        tagRecyclerView = (RecyclerView) this.rootView
                .findViewById(R.id.my_recycler_view);
        // setHasFixedSize tells RecyclerView that adapter content changes do not change its own
        // size, so it can skip re-measuring itself for them.
        tagRecyclerView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(
                this.appContext);

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so items are laid out in a single
        // horizontal row.
        layoutManager.setOrientation(0);
        tagRecyclerView.setLayoutManager(layoutManager);

        tagRecyclerView.setItemAnimator(new DefaultItemAnimator());

        return rootView;
    }

    /**
     * Refresh tag icons.
     */
    public final void refreshTagIcons() {

        // viewsAdded starts at 0, so the first call only appends to imageLayout's existing
        // children. Every later call first removes all children of imageLayout, not only earlier
        // icons, and then adds the icons again.
        final int count = this.imageLayout.getChildCount();

        if (viewsAdded == 1) {
            this.imageLayout.removeAllViews();

        }

        // add tag icons to the image layout
        viewsAdded = 1;

        // One icon is added per x entry. yCoords must be at least as long, or get throws, and each
        // pair must parse as integers.
        for (int i = 0; i < xCoords.size(); i++) {

            final LayoutInflater factory = (LayoutInflater) this.getActivity()
                    .getSystemService("layout_inflater");
            // layoutInflater and tagIconView are fields, so after a non-empty loop they hold the
            // inflater and the last icon added.
            this.layoutInflater = factory;
            final View tagIconView = factory.inflate(R.layout.tag_icon_layout,
                    null);
            this.tagIconView = tagIconView;

            final fontview tagicon = (fontview) tagIconView
                    .findViewById(R.id.tag_note_icon);

            final FrameLayout.LayoutParams tagLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            final String xVal = this.xCoords.get(i);
            final String yVal = this.yCoords.get(i);

            final int topMargin = Integer.parseInt(yVal);
            final int leftMargin = Integer.parseInt(xVal);

            // Margins here are in pixels from the edges of imageLayout. For example, x "120" and y
            // "45" place the icon 120 pixels from the left and 45 from the top.
            tagLayoutParams.topMargin = topMargin;
            tagLayoutParams.leftMargin = leftMargin;

            tagIconView.setLayoutParams(tagLayoutParams);

            // onClick reads this boxed index back with getTag to find the pin in the parallel
            // lists. Each rebuild renumbers the icons from 0 in list order.
            tagIconView.setTag(Integer.valueOf(i));

            this.imageLayout.addView(tagIconView, tagLayoutParams);

            // The fragment itself is the click listener, so tapping an icon opens the edit popup
            // through onClick.
            tagIconView.setOnClickListener(this);

        }
    }

}
