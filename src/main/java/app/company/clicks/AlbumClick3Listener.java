/*
 * Opens the picture viewer for the fourth album (index 3) in the profile activity's album list. It
 * passes the album id, user name and user id as extras.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import app.model.Album;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class AlbumClick3Listener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public AlbumClick3Listener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Album album = activity.albumList.get(3);
            String albumId = album.albumId;
            String name = album.userName;
            String metaUserId = album.userId;
            Intent imageIntent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
            // The receiving screen must read the same three keys, "album_id", "album_user_name"
            // and "user_id". With fewer than four albums the catch leaves the click without
            // effect.
            imageIntent.putExtra("album_id", albumId);
            imageIntent.putExtra("album_user_name", name);
            imageIntent.putExtra("user_id", metaUserId);
            activity.startActivity(imageIntent);
        } catch (Exception e) {

        }
    }
}
