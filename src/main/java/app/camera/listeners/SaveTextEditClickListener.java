/*
 * Click handler for a tag text popup. When the activity has no stored height yet, it first records
 * the first image size in preferences. It then replaces the tag list entry at the index held by
 * the tag view with the typed text, saves the list and closes the popup, which is dismissed even
 * if the replacement fails.
 */
package app.camera.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class SaveTextEditClickListener implements View.OnClickListener {

    public final Edit_Album_Image albumActivity;
    public final int firstWidth;
    public final int firstHeight;
    public final View tagView;
    public final EditText inputText;
    public final PopupWindow popupWindow;

    public SaveTextEditClickListener(Edit_Album_Image albumActivity, int firstWidth, int firstHeight, View tagView, EditText inputText, PopupWindow popupWindow) {
        this.albumActivity = albumActivity;
        this.firstWidth = firstWidth;
        this.firstHeight = firstHeight;
        this.tagView = tagView;
        this.inputText = inputText;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // An empty stored height marks the first save, and each value is committed on its own
        // through the shared editor.
        if (albumActivity.imageHeight.equals("")) {
            albumActivity.prefHelper.editor.putInt("first_width", firstWidth);
            albumActivity.prefHelper.editor.commit();

            albumActivity.prefHelper.editor.putInt("first_height", firstHeight);
            albumActivity.prefHelper.editor.commit();
        }

        String text = inputText.getText().toString();
        try {
            // The tag view carries the index of its entry in the tag list
            int position = (Integer) tagView.getTag();
            // A missing tag or an index outside the list throws before anything changes, and the
            // catch leaves the list as it was. Removing before adding keeps the list length the
            // same.
            albumActivity.tagList.remove(position);
            albumActivity.tagList.add(position, text);
            albumActivity.saveFirstTags(albumActivity.tagList);
        } catch (Exception ignored) {
        }
        popupWindow.dismiss();
    }
}
