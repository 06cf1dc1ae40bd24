package app.camera.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

/** Saves a new tag or note with its position, persists the lists and shows the tag icons. */
public class TagNoteSubmitListener implements View.OnClickListener {

    private final Edit_Album_Image activity;
    private final String action;
    private final EditText tagInput;
    private final int width;
    private final int height;
    private final PopupWindow popupWindow;
    private final EditText noteInput;

    public TagNoteSubmitListener(Edit_Album_Image activity, String action, EditText tagInput, int width,
                                 int height, PopupWindow popupWindow, EditText noteInput) {
        this.activity = activity;
        this.action = action;
        this.tagInput = tagInput;
        this.width = width;
        this.height = height;
        this.popupWindow = popupWindow;
        this.noteInput = noteInput;
    }

    @Override
    public void onClick(View view) {
        // Only the "Tag" and "Note" actions change anything. Any other action returns without
        // touching the lists.
        if (action.equals("Tag")) {
            if (tagInput.getText().toString().equals("")) {
                Toast.makeText(activity, "Please write a Tag", Toast.LENGTH_SHORT).show();
                return;
            }
            // A tag appends one entry to each of the tag, note and coordinate lists, so indices
            // line up per marker. Its note entry is a blank.
            activity.tagList.add(tagInput.getText().toString());
            activity.saveFirstTags(activity.tagList);
            activity.noteList.add(" ");
            activity.saveFirstNotes(activity.noteList);
            activity.imageXaxisList.add("" + (activity.popupX));
            // With no stored image height, raw view coordinates are kept. Otherwise they are
            // scaled into image pixels.
            if (activity.imageHeight.equals("")) {
                activity.xCoordinateList.add("" + (activity.popupX));
                activity.yCoordinateList.add("" + (activity.popupY));
            } else {
                // Scale the view position to the image size
                int imgW = Integer.parseInt(activity.imageWidth);
                // Image width 1200 over view width 600 gives coefX 2.0, so x 150 is stored as 300.
                // parseInt throws on a non-numeric imageWidth.
                float coefX = Float.valueOf(imgW) / (float) width;
                int actualXCoord = Math.round((float) activity.popupX * coefX);
                activity.xCoordinateList.add("" + actualXCoord);
                float imgH = Float.parseFloat(activity.imageHeight);
                float coefY = imgH / (float) height;
                // Same scaling for y: image height 1600 over view 800 gives 2.0, so y 200 becomes
                // 400.
                int actualYCoord = Math.round((float) activity.popupY * coefY);
                activity.yCoordinateList.add("" + actualYCoord);
            }
            activity.saveXCoordinates();
            activity.imageYaxisList.add("" + activity.popupY);
            activity.saveYCoordinates(activity.yCoordinateList);
            // Once an image height is known, the view size is not written to preferences.
            if (!activity.imageHeight.equals("")) {
                popupWindow.dismiss();
                activity.showTagIcons();
                return;
            }
        } else {
            if (!action.equals("Note")) {
                return;
            }
            if (noteInput.getText().toString().equals("")) {
                Toast.makeText(activity, "Please write a Note", Toast.LENGTH_SHORT).show();
                return;
            }
            // The note text goes into the tag list and a blank into the note list. Note
            // coordinates are never scaled.
            activity.noteList.add(" ");
            activity.saveFirstNotes(activity.noteList);
            activity.tagList.add(noteInput.getText().toString());
            activity.saveFirstTags(activity.tagList);
            activity.imageXaxisList.add("" + (activity.popupX));
            activity.xCoordinateList.add("" + (activity.popupX));
            activity.saveXCoordinates();
            activity.imageYaxisList.add("" + activity.popupY);
            activity.yCoordinateList.add("" + activity.popupY);
            activity.saveYCoordinates(activity.yCoordinateList);
            if (!activity.imageHeight.equals("")) {
                popupWindow.dismiss();
                activity.showTagIcons();
                return;
            }
        }
        // This point is reached only when imageHeight is empty. It records the view size the raw
        // coordinates belong to, and each put is committed on its own.
        activity.prefHelper.editor.putInt("first_width", width);
        activity.prefHelper.editor.commit();
        activity.prefHelper.editor.putInt("first_height", height);
        activity.prefHelper.editor.commit();
        popupWindow.dismiss();
        activity.showTagIcons();
    }
}
