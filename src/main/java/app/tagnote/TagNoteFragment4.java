/*
 * Shows one captured or edited image, overlays clickable tag icons at stored positions, and reads
 * and writes each image's tags, notes and icon coordinates as comma-joined strings in preferences.
 * onCreateView picks the image from a file list and loads it. It then fills the parallel tags,
 * notes, xCoords and yCoords lists from preference keys chosen by a substring of the first file's
 * name, and calls addTagIcons to place one icon per coordinate pair. Tapping an icon reaches
 * onClick, which opens an edit popup for that index, while showInsertPopup opens the add popup for
 * a new point. The update methods write lists back under the same name-derived keys, and tags,
 * notes and recyclerView are static, so every instance shares the lists made by the latest
 * onCreateView.
 */
package app.tagnote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.storage.AnimationHost;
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
 * Serves as the click listener for every tag icon added by addTagIcons, so onClick receives the
 * icon view whose tag holds its list index.
 */
public class TagNoteFragment4 extends ContextFragment implements View.OnClickListener {
    /**
     * Declares no methods; onAttach only checks that the host activity implements it and refuses
     * to attach otherwise.
     */
    public interface LogoutListener {
    }

    /**
     * Static, so it is shared by all instances and replaced with a new empty list on each
     * onCreateView; entry i belongs with entry i of notes, xCoords and yCoords.
     */
    public static ArrayList<String> tags;
    /**
     * Parallel to tags by index; filled from the stored notes string with trailing empty entries
     * kept.
     */
    public static ArrayList<String> notes;
    public static RecyclerView recyclerView;
    public fontview backIcon;
    /**
     * Tag text of the icon last clicked; the text watcher compares the edit field against it, and
     * onClick assigns it before attaching the watcher.
     */
    public String currentTag;
    public RelativeLayout deleteIconLayout;
    public RelativeLayout okIconLayout;
    public LayoutInflater inflater;
    public AlertDialog
            dialog;


    public ImageFileManager fileLister;
    public LinearLayout headerLayout;
    public TextView headerTitle;
    public ImageView imageView;
    public AnimationHost imageLoader;
    public FrameLayout imageLayout;
    /**
     * Last touch or icon position as whole numbers; showInsertPopup and onClick each overwrite
     * both values.
     */
    public int lastX;
    public int lastY;
    /**
     * Raw comma-joined notes read from preferences in onCreateView before being split into the
     * notes list.
     */
    public String notesCsv;

    public String tagCsv;
    public View rootView;
    public View tagIconView;

    /**
     * Raw coordinate strings; unlike tags and notes they are split without a limit, so trailing
     * empty entries are dropped.
     */
    public String xCoordsCsv;
    public String yCoordsCsv;
    /**
     * Stored as strings and parsed with Integer.parseInt only when an icon is placed or clicked,
     * so a non-numeric entry fails at that point rather than on load.
     */
    public ArrayList<String> xCoords;
    public ArrayList<String> yCoords;
    /**
     * Stays 0 until addTagIcons first runs, then 1; only a later call clears imageLayout before
     * re-adding icons.
     */
    public int loaded = 0;
    /**
     * Cleared at the start of each icon click.
     */
    public ArrayList<String> selectedTags = new ArrayList<>();
    public fontview removeIcon;
    public fontview okIcon, okIconNew;

    public ImageSaver appSettings;

    public int imageWidth;
    public int imageHeight;
    /**
     * Starts empty; onCreateView replaces it, and element 0 decides which image loads and which
     * preference keys are read and written.
     */
    public ArrayList<File> imageFiles = new ArrayList<File>();

    public int editCount = 0;
    public int saveCount = 0;
    public ScreenMetrics screenHelper;
    /**
     * Created in onCreateView and written by onClick as the stored icon position shifted down by
     * 350.
     */
    public Point touchPoint;
    /**
     * Default shared preferences, read here only for the from_sps flag; all tag data goes through
     * prefsStore instead.
     */
    public SharedPreferences prefs;
    /**
     * Holds the preference reader and editor used for every per-image tag, note and coordinate
     * key.
     */
    public ImageSettingPrefs prefsStore;
    /**
     * Shows the edit popup's confirm icon only while the field differs from currentTag; typing the
     * original name back hides it again. Example: currentTag "Dog" with text "Dogs" shows it, text
     * "Dog" hides it.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            // Concatenating with "" turns the Editable into a String so equals compares text
            // rather than object types.
            if (TagNoteFragment4.this.currentTag.equals("" + s)) {
                TagNoteFragment4.this.okIconNew.setVisibility(View.GONE);
            } else {
                TagNoteFragment4.this.okIconNew.setVisibility(View.VISIBLE);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            String str = "" + s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    static {
        new ArrayList<>();
    }

    // Shows the popup for adding a tag or a note at the touched point
    public static void showInsertPopup(TagNoteFragment4 fragment, TagNoteFragment4 otherFragment, Point point,
                                       float x, float y, String type) {
        // The image view's size is captured now and handed to the save listener together with the
        // popup type.
        int width = fragment.imageView.getWidth();
        int height = fragment.imageView.getHeight();
        // Stores the touch rounded to whole pixels on the fragment, for example x 120.6 and y 40.2
        // give lastX 121 and lastY 40.
        fragment.lastX = Math.round(x);
        fragment.lastY = Math.round(y);
        // The caller's Point receives the touch moved 350 down, so 121, 40 becomes 121, 390; the
        // popup itself is shown centred, not at this point.
        int[] position = new int[]{Math.round(x), Math.round(y) + 350};
        point.x = position[0];
        point.y = position[1];

        RelativeLayout popupLayout = (RelativeLayout) fragment.getActivity().findViewById(R.id.popup);
        View layout = ((LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tag_note_insertpopup, null);

        fragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // A focusable window so the edit fields inside can take keyboard input; width and height
        // wrap the inflated layout.
        final PopupWindow pwindo = new PopupWindow(fragment.getActivity());
        pwindo.setContentView(layout);
        pwindo.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pwindo.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pwindo.setFocusable(true);
        pwindo.update();

        // To display the popup window at the center
        pwindo.setBackgroundDrawable(new BitmapDrawable());
        // Gravity.CENTER with zero offsets places the popup in the middle of the window regardless
        // of where the touch was.
        pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);

        // okIcon is kept on the fragment, so each new insert popup replaces the reference left by
        // the previous one.
        fragment.okIcon = (fontview) layout.findViewById(R.id.ok_icon);
        EditText tagArea = (EditText) layout.findViewById(R.id.editText1);
        EditText noteArea = (EditText) layout.findViewById(R.id.write_note);
        // Focus is requested before and after each focus listener is attached, so the listeners
        // see a focus change; the last request goes to the note field.
        tagArea.requestFocus();
        tagArea.setEnabled(true);
        noteArea.requestFocus();
        noteArea.setEnabled(true);
        tagArea.setOnFocusChangeListener(new ShowKeyboardOnFocusTagNote4(fragment, tagArea));
        tagArea.requestFocus();
        noteArea.setOnFocusChangeListener(new TagFieldFocusListener(fragment, tagArea, noteArea));
        noteArea.requestFocus();
        // Type is compared case-sensitively: "Tag" hides the note field, "Note" hides the tag
        // field, and any other value leaves both visible. A null type throws here.
        if (type.equals("Tag")) {
            tagArea.setHint("Set Tag");
            noteArea.setVisibility(View.GONE);
        } else if (type.equals("Note")) {
            noteArea.setHint("Write Note");
            tagArea.setVisibility(View.GONE);
        }
        // Saving is delegated to TagSaveClickListener with both fields, the popup and the size
        // captured at entry.
        fragment.okIcon.setOnClickListener(
                new TagSaveClickListener(fragment, type, tagArea, width, height, pwindo, noteArea));
        // Touches on the popup content go to PopupDragTouchListener, which is given the window
        // itself.
        layout.setOnTouchListener(new PopupDragTouchListener(fragment, pwindo));
    }

    /**
     * Writes the fragment's own xCoords list, joined with commas by PopupHelper.concat, under the
     * x key for the current image; unlike the other update methods it takes no argument. Keys are
     * tried from first_image to eight_image and the first fragment found in the name wins; a name
     * holding none writes nothing.
     */
    public final void updateXCoords() {
        String beforeImage = "";
        for (int i = 0; i < xCoords.size(); i++) {
            beforeImage = PopupHelper.concat(beforeImage, xCoords.get(i), ",");
        }
        // cutEnd is skipped when the joined string is empty, so an empty list is stored as an
        // empty string.
        if (beforeImage.length() > 0 && beforeImage.contains(",")) {
            beforeImage = PopupHelper.cutEnd(beforeImage, -1, 0);
        }
        // Only the first file's name is used, and contains() matches the fragment anywhere in the
        // path; an empty imageFiles throws IndexOutOfBoundsException here.
        String fileName = imageFiles.get(0).toString();
        if(fileName.contains("first_image"))
        {
            // The first image uses the unprefixed key while later images add a prefix; each key
            // must equal the one onCreateView reads back or saved positions will not reload.
            this.prefsStore.editor.putString("x_cordinates", beforeImage);
            // commit writes synchronously and returns only after the change is stored.
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("second_image"))
        {
            this.prefsStore.editor.putString("second_x_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }else if(fileName.contains("third_image"))
        {
            this.prefsStore.editor.putString("third_x_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("fourth_image"))
        {
            this.prefsStore.editor.putString("fourth_x_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("fifth_image"))
        {
            this.prefsStore.editor.putString("fifth_x_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("sixth_image"))
        {
            this.prefsStore.editor.putString("sixth_x_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("seven_image"))
        {
            // seven_image maps to a seventh_ key, and this name must match the read in
            // onCreateView exactly.
            this.prefsStore.editor.putString("seventh_x_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("eight_image"))
        {
            this.prefsStore.editor.putString("eight_x_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
    }

    /**
     * Same joining and key order as updateXCoords, for the passed tag list, stored under the
     * capitalised tags keys. onCreateView loads an image's data only when its tags key is
     * non-empty, so saving an empty list makes that image load nothing, notes and coordinates
     * included.
     */
    public final void updateTags(ArrayList<String> beforeImage1)
    {
        String beforeImage= "";
        for(int i=0;i<beforeImage1.size();i++)
        {
            beforeImage = PopupHelper.concat(beforeImage,beforeImage1.get(i), ",");
        }
        if (beforeImage.length() > 0 && beforeImage.contains(","))
        {
            beforeImage = PopupHelper.cutEnd(beforeImage, -1, 0);
        }
        // The string is built before this lookup, but an empty imageFiles still throws here before
        // anything is written.
        String fileName  = imageFiles.get(0).toString();
        if(fileName.contains("first_image")){
            this.prefsStore.editor.putString("firsttags", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if (fileName.contains("second_image")){
            this.prefsStore.editor.putString("Secondtags", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if (fileName.contains("third_image")) {
            this.prefsStore.editor.putString("Thirdtags", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if (fileName.contains("fourth_image")) {
            this.prefsStore.editor.putString("Fourthtags", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if (fileName.contains("fifth_image")) {
            this.prefsStore.editor.putString("Fifthtags", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if (fileName.contains("sixth_image")) {
            this.prefsStore.editor.putString("Sixthtags", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if (fileName.contains("seven_image")) {
            this.prefsStore.editor.putString("Seventhtags", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if (fileName.contains("eight_image")) {
            this.prefsStore.editor.putString("Eighttags", beforeImage);
            this.prefsStore.editor.commit();
        }

    }
    /**
     * Joins the passed y values the same way and stores them under the current image's y key.
     * addTagIcons pairs x and y by index, so this list has to line up with the x list in length
     * and order.
     */
    public final void updateYCoords(ArrayList<String> beforeImage1)
    {
        String beforeImage= "";
        for(int i=0;i<beforeImage1.size();i++)
        {
            beforeImage = PopupHelper.concat(beforeImage,beforeImage1.get(i), ",");
        }
        if (beforeImage.length() > 0 && beforeImage.contains(","))
        {
            beforeImage = PopupHelper.cutEnd(beforeImage, -1, 0);
        }
        String fileName  = imageFiles.get(0).toString();
        if(fileName.contains("first_image"))
        {
            // first_image again uses the unprefixed key, matching the read of y_cordinates in
            // onCreateView.
            this.prefsStore.editor.putString("y_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("second_image"))
        {
            this.prefsStore.editor.putString("second_y_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("third_image"))
        {
            this.prefsStore.editor.putString("third_y_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("fourth_image"))
        {
            this.prefsStore.editor.putString("fourth_y_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("fifth_image"))
        {
            this.prefsStore.editor.putString("fifth_y_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("sixth_image"))
        {
            this.prefsStore.editor.putString("sixth_y_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("seven_image"))
        {
            this.prefsStore.editor.putString("seventh_y_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("eight_image"))
        {
            this.prefsStore.editor.putString("eight_y_cordinates", beforeImage);
            this.prefsStore.editor.commit();
        }
    }

    /**
     * Opens the edit popup for a tapped tag icon. The view's tag is the index set in addTagIcons
     * and is used against tags, xCoords and yCoords, so all three need an entry there; a missing
     * entry throws IndexOutOfBoundsException and a non-numeric coordinate throws
     * NumberFormatException.
     */
    @Override
    public void onClick(View view) {
        selectedTags.clear();

        // A view without an Integer tag fails on this unboxing.
        int tag = ((Integer) view.getTag()).intValue();
        String tagName = tags.get(tag);
        String x = xCoords.get(tag);
        String y = yCoords.get(tag);
        int checkxv = Integer.parseInt(x);
        int checkyv = Integer.parseInt(y);
        this.currentTag = tagName;
        int width = this.imageView.getWidth();
        int height = this.imageView.getHeight();
        // Rounding a whole number leaves it unchanged, so lastX and lastY equal the stored
        // position.
        this.lastX = Math.round((float) checkxv);
        this.lastY = Math.round((float) checkyv);
        // Both lines build the same pair and take one element each: stored 120, 40 gives
        // touchPoint 120, 390, the same 350 shift showInsertPopup applies.
        this.touchPoint.x = new int[]{(int) (((float) checkxv) + 0.0f), (int) ((0.0f + ((float) checkyv)) + 350.0f)}[0];
        this.touchPoint.y = new int[]{(int) (((float) checkxv) + 0.0f), (int) ((0.0f + ((float) checkyv)) + 350.0f)}[1];
        LayoutInflater inflater;

        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RelativeLayout popupLayout = (RelativeLayout) getActivity().findViewById(R.id.popup);
        View layout = inflater.inflate(R.layout.edit_tag_note_popup, null);

        getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // Same focusable, wrap-content, centred popup as the insert path, inflated from the edit
        // layout.
        final PopupWindow pwindo = new PopupWindow(getActivity());
        pwindo.setContentView(layout);
        pwindo.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pwindo.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pwindo.setFocusable(true);
        pwindo.update();


        // To display the popup window at the center
        pwindo.setBackgroundDrawable(new BitmapDrawable());
        pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);


        EditText tagArea1 = (EditText) layout.findViewById(R.id.tag_edit);

        // okIconNew is replaced per popup and starts hidden; only the text watcher reveals it once
        // the text changes.
        okIconNew = (fontview) layout.findViewById(R.id.ok_icon_new);
        okIconNew.setVisibility(View.GONE);
        removeIcon = (fontview) layout.findViewById(R.id.remove);
        // The text is set before the watcher is attached, so filling in the current name does not
        // fire it and the confirm icon stays hidden.
        tagArea1.setText(tagName);

        tagArea1.setFocusable(true);
        tagArea1.setEnabled(true);
        tagArea1.setOnFocusChangeListener(new TagFieldKeyboardListener(this, tagArea1));
        tagArea1.requestFocus();
        // Each click builds a new field, so the shared watcher is attached once per popup and acts
        // on okIconNew, which now points at this popup's icon.
        tagArea1.addTextChangedListener(this.textWatcher);

        // The confirm and delete listeners both receive the clicked icon view, whose tag carries
        // the index, plus the popup.
        okIconNew.setOnClickListener(new TagEditConfirmListener(this,view,tagArea1,pwindo));

        removeIcon.setOnClickListener(new TagDeleteClickListener(this,view,pwindo));

    }

    /**
     * Writes the passed notes under the current image's notes key with the same joining and key
     * order as updateTags. onCreateView reads them back with split(",", -1), which keeps empty
     * entries between and after commas.
     */
    public final void updateNotes(ArrayList<String> beforeImage1)
    {
        String beforeImage= "";
        for(int i=0;i<beforeImage1.size();i++)
        {
            beforeImage = PopupHelper.concat(beforeImage,beforeImage1.get(i), ",");
        }
        if (beforeImage.length() > 0 && beforeImage.contains(","))
        {
            beforeImage = PopupHelper.cutEnd(beforeImage, -1, 0);
        }
        String fileName  = imageFiles.get(0).toString();
        if(fileName.contains("first_image"))
        {
            this.prefsStore.editor.putString("firstnotes", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("second_image"))
        {
            this.prefsStore.editor.putString("Secondnotes", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("third_image"))
        {
            this.prefsStore.editor.putString("Thirdnotes", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("fourth_image"))
        {
            this.prefsStore.editor.putString("Fourthnotes", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("fifth_image"))
        {
            this.prefsStore.editor.putString("Fifthnotes", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("sixth_image"))
        {
            this.prefsStore.editor.putString("Sixthnotes", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("seven_image"))
        {
            this.prefsStore.editor.putString("Seventhnotes", beforeImage);
            this.prefsStore.editor.commit();
        }
        else if(fileName.contains("eight_image"))
        {
            this.prefsStore.editor.putString("Eightnotes", beforeImage);
            this.prefsStore.editor.commit();
        }
    }

    /**
     * The cast is a type check only; a host without LogoutListener gets a ClassCastException whose
     * message names the activity.
     */
    @Override
    public void onAttach(Activity activity2) {
        super.onAttach(activity2);
        try {
            LogoutListener logoutListener = (LogoutListener) activity2;
        } catch (ClassCastException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(activity2.toString());
            sb.append(" must implement LogoutUser");
            throw new ClassCastException(sb.toString());
        }
    }

    /**
     * Builds the screen in a fixed order: layout by screen size, fresh lists and helpers, header
     * listeners, file list, image, stored tags with their icons, then the recycler view. The lists
     * must exist before tag loading, which appends to them and then calls addTagIcons.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i;
        Activity activity = getActivity();

        this.screenHelper = new ScreenMetrics(activity);
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(activity);
        // Below 6.5 uses first_image, 6.5 up to but not including 9 uses first_image_large, above
        // 9 uses first_image_xlarge, and exactly 9.0 falls to first_image because the inner test
        // is strict. Example: 7.0 gives the large layout, 10.1 the xlarge one. Both branches
        // request the same orientation.
        if (screenDiagonal < 6.5d || screenDiagonal >= 9.0d) {
            activity.setRequestedOrientation(1);
            if (screenDiagonal > 9.0d) {
                i = R.layout.first_image_xlarge;
            } else {
                i = R.layout.first_image;
            }
        } else {
            activity.setRequestedOrientation(1);
            i = R.layout.first_image_large;
        }
        // Inflated with no parent; the returned view becomes the fragment's root and the source of
        // every findViewById below.
        this.rootView = layoutInflater.inflate(i, null);
        getActivity().getWindow().setSoftInputMode(3);

        new ArrayList<>();
        // Assigning static fields through this replaces the lists for every instance; they start
        // empty so loading below does not append to old entries.
        this.tags = new ArrayList();
        this.notes = new ArrayList();
        this.xCoords = new ArrayList();
        this.yCoords = new ArrayList();
        this.touchPoint = new Point();

        this.appSettings = new ImageSaver();
        // prefsStore must exist before tag loading and before any update method, since both go
        // through it.
        this.prefsStore = new ImageSettingPrefs(getActivity());


        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        final SharedPreferences.Editor editor = prefs.edit();

        this.imageLoader = new AnimationHost(getActivity());
        this.imageView = (ImageView) this.rootView.findViewById(R.id.imageView);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.imageLayout = (FrameLayout) this.rootView.findViewById(R.id.image_layout);
        // Touches on the image go to TagSlideTouch, which is given this fragment.
        this.imageView.setOnTouchListener(new TagSlideTouch(this));

        // Loads the header typeface from an asset each time the view is created; a missing asset
        // makes createFromAsset throw.
        Typeface face = Typeface.createFromAsset(
                getActivity().getAssets(),
                "QTDoghausLight Regular.ttf");
        this.headerTitle = (TextView) this.rootView.findViewById(R.id.header_title);
        this.headerTitle.setTypeface(face, Typeface.BOLD);
        this.okIconLayout = (RelativeLayout) this.rootView.findViewById(R.id.ok_icon_layout);
        this.deleteIconLayout = (RelativeLayout) this.rootView.findViewById(R.id.delete_icon_layout);
        this.headerLayout = (LinearLayout) this.rootView.findViewById(R.id.header_layout);
        // Header, ok, delete and back icons each get a listener built with this fragment.
        this.headerLayout.setOnClickListener(new PlaceholderClickListener(this));
        this.okIconLayout.setOnClickListener(new SaveConfirmClickListener(this));
        this.deleteIconLayout.setOnClickListener(new NoOpClickListener2(this));
        this.backIcon = (fontview) this.rootView.findViewById(R.id.back_icon);
        this.backIcon.setOnClickListener(new TagNoteBackPressClick(this));
        this.fileLister = new ImageFileManager();
        // Any exception while collecting files is swallowed; imageFiles then keeps its earlier
        // value, and if that is empty the get(0) below, outside this try, throws.
        try {
            // A from_sps value of "edit" selects the edit file set; any other value, including a
            // missing key, selects the camera set.
            String from_sps = prefs.getString("from_sps", "");
            if (from_sps.equals("edit")) {
                this.imageFiles = this.fileLister.collectEditFiles();
            } else {
                this.imageFiles = this.fileLister.collectCameraFiles();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(this.imageFiles);
            String str = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(String.valueOf(this.imageFiles.get(0)));
            String str2 = sb2.toString();
        } catch (Exception e) {
        }

        ImageView imageView2 = this.imageView;
        File file2 = this.imageFiles.get(0);
        // The image loads only if the first file exists; otherwise the view stays as inflated
        // while tag loading still runs.
        if (file2.exists()) {
            String file2Str = file2.toString();
            // Each branch accepts a camera name or the matching EditImage index, such as
            // first_image or EditImage0, and loads through the matching PopupHelper path method;
            // the first matching branch wins.
            if (file2Str.contains("first_image") || file2Str.contains("EditImage0")) {
                String a = PopupHelper.firstImagePath(file2Str, "", this.appSettings);
                PopupHelper.loadImage(imageView2, 0, a);

            } else if (file2Str.contains("second_image") || file2Str.contains("EditImage1")) {
                String b = PopupHelper.secondImagePath(file2Str, "", this.appSettings);
                PopupHelper.loadImage(imageView2, 0, b);

            } else if (file2Str.contains("third_image") || file2Str.contains("EditImage2")) {
                String c = PopupHelper.thirdImagePath(file2Str, "", this.appSettings);
                PopupHelper.loadImage(imageView2, 0, c);

            } else if (file2Str.contains("fourth_image") || file2Str.contains("EditImage3")) {
                String d = PopupHelper.fourthImagePath(file2Str, "", this.appSettings);
                PopupHelper.loadImage(imageView2, 0, d);

            } else if (file2Str.contains("fifth_image") || file2Str.contains("EditImage4")) {
                String e2 = PopupHelper.fifthImagePath(file2Str, "", this.appSettings);
                PopupHelper.loadImage(imageView2, 0, e2);

            } else if (file2Str.contains("sixth_image") || file2Str.contains("EditImage5")) {
                String f = PopupHelper.sixthImagePath(file2Str, "", this.appSettings);
                PopupHelper.loadImage(imageView2, 0, f);

            } else if (file2Str.contains("seven_image") || file2Str.contains("EditImage6")) {
                String e = PopupHelper.seventhImagePath(file2Str, "", this.appSettings);
                PopupHelper.loadImage(imageView2, 0, e);

            } else if (file2Str.contains("eight_image") || file2Str.contains("EditImage7")) {

                String a2 = PopupHelper.eighthImagePath(file2Str, "", this.appSettings);
                PopupHelper.loadImage(imageView2, 0, a2);

            }
        }


        // Same first file as above, read again for choosing the preference keys.
        File f2 = this.imageFiles.get(0);
        try {
            String file_name_from_intent = f2.toString();
            // Only camera file names are matched here, so an EditImageN file loads no stored tags.
            // Loading is gated on the tags key alone; notes and coordinates fall back to "".
            // The tags and notes keep trailing empty strings, so "a,b," gives three entries, while
            // "" gives one empty entry. Any exception here is swallowed and can leave the lists
            // partly filled.
            if (file_name_from_intent.contains("first_image"))
            {
                // first_image reads firsttags, firstnotes and the unprefixed coordinate keys
                // written by the update methods.
                if (!this.prefsStore.prefs.getString("firsttags", "").equals("")) {
                    this.tagCsv = prefsStore.prefs.getString("firsttags", "");
                    this.notesCsv=prefsStore.prefs.getString("firstnotes","");
                    this.xCoordsCsv = prefsStore.prefs.getString("x_cordinates", "");
                    this.yCoordsCsv = prefsStore.prefs.getString("y_cordinates", "");

                    // Example: tags "a,b" with x "10,20" and y "30,40" gives two tags and icons at
                    // left 10, top 30 and left 20, top 40.
                    String[] tag1 = tagCsv.split(",", -1);
                    for (int row = 0; row < tag1.length; row++) {
                        tags.add(tag1[row]);
                    }
                    String[] note1= notesCsv.split(",", -1);
                    for(int row=0;row<note1.length;row++){
                        notes.add(note1[row]);
                    }
                    // A trailing comma adds no coordinate entry, but an empty string still yields
                    // one empty entry, which fails to parse in addTagIcons and places no icon.
                    String[] xCord = xCoordsCsv.split(",");
                    for (int row = 0; row < xCord.length; row++) {
                        xCoords.add(xCord[row]);
                    }
                    String[] yCord = yCoordsCsv.split(",");
                    for (int row = 0; row < yCord.length; row++) {
                        yCoords.add(yCord[row]);
                    }
                    // Icons are placed only after all four lists are filled, since addTagIcons
                    // walks xCoords and reads yCoords at the same position.
                    addTagIcons();
                }
            }
            else if(file_name_from_intent.contains("second_image"))
            {
                // Later images use capitalised tag and note keys with prefixed coordinate keys;
                // each set must match what updateTags, updateNotes and the coordinate update
                // methods write.
                if (!this.prefsStore.prefs.getString("Secondtags", "").equals("")) {
                    this.tagCsv = prefsStore.prefs.getString("Secondtags", "");
                    this.notesCsv=prefsStore.prefs.getString("Secondnotes","");
                    this.xCoordsCsv = prefsStore.prefs.getString("second_x_cordinates", "");
                    this.yCoordsCsv = prefsStore.prefs.getString("second_y_cordinates", "");

                    String[] tag1 = tagCsv.split(",", -1);
                    for (int row = 0; row < tag1.length; row++) {
                        tags.add(tag1[row]);
                    }
                    String[] note1= notesCsv.split(",", -1);
                    for(int row=0;row<note1.length;row++){
                        notes.add(note1[row]);
                    }

                    String[] xCord = xCoordsCsv.split(",");
                    for (int row = 0; row < xCord.length; row++) {
                        xCoords.add(xCord[row]);
                    }
                    String[] yCord = yCoordsCsv.split(",");
                    for (int row = 0; row < yCord.length; row++) {
                        yCoords.add(yCord[row]);
                    }
                    addTagIcons();
                }
            }

            else if(file_name_from_intent.contains("third_image"))
            {
                // third_image follows the same pattern with the Third and third_ keys.
                if (!this.prefsStore.prefs.getString("Thirdtags", "").equals("")) {
                    this.tagCsv = prefsStore.prefs.getString("Thirdtags", "");
                    this.notesCsv = prefsStore.prefs.getString("Thirdnotes", "");
                    this.xCoordsCsv = prefsStore.prefs.getString("third_x_cordinates", "");
                    this.yCoordsCsv = prefsStore.prefs.getString("third_y_cordinates", "");

                    String[] tag1 = tagCsv.split(",", -1);
                    for (int row = 0; row < tag1.length; row++) {
                        tags.add(tag1[row]);
                    }
                    String[] note1= notesCsv.split(",", -1);
                    for(int row=0;row<note1.length;row++){
                        notes.add(note1[row]);
                    }
                    String[] xCord = xCoordsCsv.split(",");
                    for (int row = 0; row < xCord.length; row++) {
                        xCoords.add(xCord[row]);
                    }
                    String[] yCord = yCoordsCsv.split(",");
                    for (int row = 0; row < yCord.length; row++) {
                        yCoords.add(yCord[row]);
                    }
                    addTagIcons();
                }

            }
            else if (file_name_from_intent.contains("fourth_image"))
            {
                if (!this.prefsStore.prefs.getString("Fourthtags", "").equals("")) {
                    this.tagCsv = prefsStore.prefs.getString("Fourthtags", "");
                    this.notesCsv=prefsStore.prefs.getString("Fourthnotes","");
                    this.xCoordsCsv = prefsStore.prefs.getString("fourth_x_cordinates", "");
                    this.yCoordsCsv = prefsStore.prefs.getString("fourth_y_cordinates", "");

                    String[] tag1 = tagCsv.split(",", -1);
                    for (int row = 0; row < tag1.length; row++) {
                        tags.add(tag1[row]);
                    }
                    String[] note1= notesCsv.split(",", -1);
                    for(int row=0;row<note1.length;row++){
                        notes.add(note1[row]);
                    }
                    String[] xCord = xCoordsCsv.split(",");
                    for (int row = 0; row < xCord.length; row++) {
                        xCoords.add(xCord[row]);
                    }
                    String[] yCord = yCoordsCsv.split(",");
                    for (int row = 0; row < yCord.length; row++) {
                        yCoords.add(yCord[row]);
                    }
                    addTagIcons();
                }
            }

            else if (file_name_from_intent.contains("fifth_image"))
            {
                if (!this.prefsStore.prefs.getString("Fifthtags", "").equals("")) {
                    this.tagCsv = prefsStore.prefs.getString("Fifthtags", "");
                    this.notesCsv=prefsStore.prefs.getString("Fifthnotes","");
                    this.xCoordsCsv = prefsStore.prefs.getString("fifth_x_cordinates", "");
                    this.yCoordsCsv = prefsStore.prefs.getString("fifth_y_cordinates", "");

                    String[] tag1 = tagCsv.split(",", -1);
                    for (int row = 0; row < tag1.length; row++) {
                        tags.add(tag1[row]);
                    }
                    String[] note1= notesCsv.split(",", -1);
                    for(int row=0;row<note1.length;row++){
                        notes.add(note1[row]);
                    }
                    String[] xCord = xCoordsCsv.split(",");
                    for (int row = 0; row < xCord.length; row++) {
                        xCoords.add(xCord[row]);
                    }
                    String[] yCord = yCoordsCsv.split(",");
                    for (int row = 0; row < yCord.length; row++) {
                        yCoords.add(yCord[row]);
                    }
                    addTagIcons();
                }
            }

            else if (file_name_from_intent.contains("sixth_image"))
            {
                if (!this.prefsStore.prefs.getString("Sixthtags", "").equals("")) {
                    this.tagCsv = prefsStore.prefs.getString("Sixthtags", "");
                    this.notesCsv=prefsStore.prefs.getString("Sixthnotes","");
                    this.xCoordsCsv = prefsStore.prefs.getString("sixth_x_cordinates", "");
                    this.yCoordsCsv = prefsStore.prefs.getString("sixth_y_cordinates", "");

                    String[] tag1 = tagCsv.split(",", -1);
                    for (int row = 0; row < tag1.length; row++) {
                        tags.add(tag1[row]);
                    }
                    String[] note1= notesCsv.split(",", -1);
                    for(int row=0;row<note1.length;row++){
                        notes.add(note1[row]);
                    }
                    String[] xCord = xCoordsCsv.split(",");
                    for (int row = 0; row < xCord.length; row++) {
                        xCoords.add(xCord[row]);
                    }
                    String[] yCord = yCoordsCsv.split(",");
                    for (int row = 0; row < yCord.length; row++) {
                        yCoords.add(yCord[row]);
                    }
                    addTagIcons();
                }
            }
            else if (file_name_from_intent.contains("seven_image"))
            {
                // seven_image reads the Seventh and seventh_ keys, the same names the update
                // methods write for that file.
                if (!this.prefsStore.prefs.getString("Seventhtags", "").equals("")) {
                    this.tagCsv = prefsStore.prefs.getString("Seventhtags", "");
                    this.notesCsv=prefsStore.prefs.getString("Seventhnotes","");
                    this.xCoordsCsv = prefsStore.prefs.getString("seventh_x_cordinates", "");
                    this.yCoordsCsv = prefsStore.prefs.getString("seventh_y_cordinates", "");

                    String[] tag1 = tagCsv.split(",", -1);
                    for (int row = 0; row < tag1.length; row++) {
                        tags.add(tag1[row]);
                    }
                    String[] note1= notesCsv.split(",", -1);
                    for(int row=0;row<note1.length;row++){
                        notes.add(note1[row]);
                    }
                    String[] xCord = xCoordsCsv.split(",");
                    for (int row = 0; row < xCord.length; row++) {
                        xCoords.add(xCord[row]);
                    }
                    String[] yCord = yCoordsCsv.split(",");
                    for (int row = 0; row < yCord.length; row++) {
                        yCoords.add(yCord[row]);
                    }
                    addTagIcons();
                }
            }
            else if (file_name_from_intent.contains("eight_image"))
            {

                // eight_image reads the Eight and eight_ keys; a name matching none of these
                // branches loads no stored data.
                if (!this.prefsStore.prefs.getString("Eighttags", "").equals("")) {
                    this.tagCsv = prefsStore.prefs.getString("Eighttags", "");
                    this.notesCsv=prefsStore.prefs.getString("Eightnotes","");
                    this.xCoordsCsv = prefsStore.prefs.getString("eight_x_cordinates", "");
                    this.yCoordsCsv = prefsStore.prefs.getString("eight_y_cordinates", "");

                    String[] tag1 = tagCsv.split(",", -1);
                    for (int row = 0; row < tag1.length; row++) {
                        tags.add(tag1[row]);
                    }
                    String[] note1= notesCsv.split(",", -1);
                    for(int row=0;row<note1.length;row++){
                        notes.add(note1[row]);
                    }
                    String[] xCord = xCoordsCsv.split(",");
                    for (int row = 0; row < xCord.length; row++) {
                        xCoords.add(xCord[row]);
                    }
                    String[] yCord = yCoordsCsv.split(",");
                    for (int row = 0; row < yCord.length; row++) {
                        yCoords.add(yCord[row]);
                    }
                    addTagIcons();
                }
            }
        } catch (Exception e) {
        }

        getActivity();
        // recyclerView is static, so this assignment replaces the view seen by every instance and
        // by any code reading the class field.
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.my_recycler_view);
        this.recyclerView.setHasFixedSize(true);
        // The layout manager is built from appContext, which comes from ContextFragment rather
        // than the activity fetched above.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.appContext);
        linearLayoutManager.setOrientation(0);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        return this.rootView;
    }

    /**
     * Places one icon per xCoords entry inside imageLayout, using the stored x and y as left and
     * top margins, so positions are pixels from the layout's top-left corner.
     */
    public final void addTagIcons() {

        try {
            this.imageLayout.getChildCount();
            xCoords.size();
            // Only second and later calls clear imageLayout first, so a rebuild after edits
            // replaces icons instead of duplicating them; the first call keeps existing children.
            if (this.loaded == 1) {
                this.imageLayout.removeAllViews();
            }
            this.loaded = 1;
            for (int i = 0; i < xCoords.size(); i++) {
                // The inflater is fetched per icon and kept on the field, so getActivity() must be
                // non-null whenever icons are built.
                this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the layout params are built explicitly and passed to
                // addView.
                this.tagIconView = inflater.inflate(R.layout.tag_icon_layout, null);
                fontview editIcon = (fontview) this.tagIconView.findViewById(R.id.tag_note_icon);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                String strIconX = xCoords.get(i);
                String strIconY = yCoords.get(i);
                // A non-numeric or empty entry throws here; the catch below ends the loop, leaving
                // the icons placed so far.
                int integerX = Integer.parseInt(strIconX);
                int integerY = Integer.parseInt(strIconY);
                params.topMargin = integerY;
                params.leftMargin = integerX;
                this.tagIconView.setLayoutParams(params);
                // The index stored as the view tag is what onClick reads back to find the tag and
                // its coordinates.
                this.tagIconView.setTag(Integer.valueOf(i));

                this.imageLayout.addView(this.tagIconView, params);
                // Every icon shares this fragment as its click listener, which routes taps to
                // onClick.
                this.tagIconView.setOnClickListener(this);

            }
        } catch (Exception e) {

        }
    }

}
