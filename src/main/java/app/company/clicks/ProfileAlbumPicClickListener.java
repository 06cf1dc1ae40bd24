/*
 * Opens the picture view for the first album of the logged-out company profile screen, passing
 * that album's id, its owner's name and its owner's id.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import app.model.Album;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class ProfileAlbumPicClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login profile;

    public ProfileAlbumPicClickListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        try {
            // Only index 0 is ever used. An empty or null albumList throws here and the empty
            // catch swallows it, so the click does nothing.
            Album fav = profile.albumList.get(0);
            String album_id = fav.albumId;
            String album_user_name = fav.userName;
            String album_user_id = fav.userId;

            Intent i = new Intent(profile, Customer_Set_Pic_View_Activity.class);
            i.putExtra("album_id", album_id);
            i.putExtra("album_user_name", album_user_name);
            i.putExtra("user_id", album_user_id);
            profile.startActivity(i);
        } catch (Exception e) {
        }
    }
}
