/*
 * Writes one contacts row for each saved image path, paired with a tag string. It then reads every
 * row back, copies each row's name and phone number into the activity's pending fields, and
 * deletes each row it read. Tags for the first two images come from the firsttags and secondtags
 * preferences, and later slots hold fixed strings. The paths, tags and database helper are all
 * shared through the activity.
 */
package app.sliding.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import app.database.Contact;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

import java.util.ArrayList;

import org.json.JSONArray;

public class SaveTagsListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public SaveTagsListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        int size = activity.savedPath.size();
        String data = "";
        // Builds a comma-joined string of the saved paths with a trailing comma; for example,
        // paths a and b give a,b,.
        for (int i = 0; i < activity.savedPath.size(); i++) {
            data = data + activity.savedPath.get(i) + ",";
        }
        if (data.length() > 0 && data.contains(",")) {
            data.substring(0, data.length() - 1);
        }

        // pathList is rebuilt on every click, so indexes 0 to 7 line up with positions in
        // savedPath.
        activity.pathList = new ArrayList<>();

        String firstTags = activity.prefss.getString("firsttags", "");
        String secoundTags = activity.prefss.getString("secondtags", "");


        activity.pathList.add(0, firstTags);
        activity.pathList.add(1, secoundTags);
        activity.pathList.add(2, "xyz");
        activity.pathList.add(3, "third");
        activity.pathList.add(4, "fourth");
        activity.pathList.add(5, "fifth");
        activity.pathList.add(6, "sixth");
        activity.pathList.add(7, "seven");


        // Index i picks the tag at the same position, so savedPath must hold at most eight
        // entries, or pathList.get throws.
        for (int i = 0; i < activity.savedPath.size(); i++) {
            SQLiteOpenHelper helper = activity.fileHelper;
            String path = activity.savedPath.get(i);
            String tags = activity.pathList.get(i);
            // A writable handle is opened and closed for each row, and each insert fills the
            // remaining columns with empty strings.
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", path);
            values.put("phone_number", tags);
            values.put("link", "");
            values.put("catname", "");
            values.put("description", "");
            values.put("rotation", "");
            values.put("gamesize", "");
            values.put("gamevisibility", "");
            values.put("gameviews", "");
            values.put("gamesharelinks", "");
            values.put("mastersharelink", "");
            values.put("mastersharelinkstatus", "");
            values.put("totalgameplay", "");
            values.put("totalgamelike", "");
            values.put("like", "");
            db.insert("contacts", null, values);
            db.close();

        }

        // Rereads the whole table, so rows inserted earlier by other code are included as well;
        // after the loop the pending fields hold the last row's values.
        activity.selectedImages = activity.fileHelper.getContacts();
        size = activity.selectedImages.size();
        for (
                int i = 0; i < activity.selectedImages.size(); i++) {
            Contact createyou5 = activity.selectedImages.get(i);
            activity.pendingLabel = createyou5.name;
            activity.pendingName = createyou5.phoneNumber;


            try {
                activity.tagArray = new JSONArray("Data");


            } catch (Exception e) {
                // parse failures are ignored
            }
        }


        // delete the stored rows again
        for (int i = 0; i < activity.
                selectedImages.size(); i++) {
            // Deletes by id each row that was just read, so none of those rows remain once the
            // click finishes.
            Contact createyou5 = activity.selectedImages.get(i);
            activity.fileHelper.getWritableDatabase().delete("contacts", "id = ?", new String[]{String.valueOf(createyou5.id)});


        }
        size = activity.selectedImages.size();


    }
}
