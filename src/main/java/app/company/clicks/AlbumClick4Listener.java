/*
 * Opens the picture viewer for the fifth album (index 4) of the profile activity's album list,
 * forwarding its album id, user name and user id.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import app.model.Album;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class AlbumClick4Listener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public AlbumClick4Listener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The album is looked up only when clicked. If the list has four or fewer entries, get
            // throws, and the empty catch means the tap does nothing.
            Album album = activity.albumList.get(4);
            String albumId = album.albumId;
            String metaName = album.userName;
            String uid = album.userId;
            Intent imageIntent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
            imageIntent.putExtra("album_id", albumId);
            imageIntent.putExtra("album_user_name", metaName);
            imageIntent.putExtra("user_id", uid);
            activity.startActivity(imageIntent);
        } catch (Exception e) {

        }
    }
}
