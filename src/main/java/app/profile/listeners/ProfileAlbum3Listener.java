/*
 * Click listener for one fixed slot of the album grid on a profile viewed without login. It
 * launches the pictures view only when the owner's posts has a non-null entry at index 3.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import app.model.Album;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

/**
 * Opens the pictures view for the entry at index 3 of
 * the profile shown without login
 */
public class ProfileAlbum3Listener implements View.OnClickListener {
    public final Indivisual_Profile_Without_Login owner;

    public ProfileAlbum3Listener(Indivisual_Profile_Without_Login owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any exception from the lookup or the launch is caught, so the tap then opens
            // nothing.
            Album album = owner.posts.get(3);
            if (album != null) {
                Intent detailsIntent = new Intent(owner, Customer_Set_Pic_View_Activity.class);
                // The album id comes from the entry, while the user name and user id come from the
                // owner.
                detailsIntent.putExtra("album_id", album.albumId);
                detailsIntent.putExtra("album_user_name", owner.userName);
                detailsIntent.putExtra("user_id", owner.userId);
                owner.startActivity(detailsIntent);
            }
        } catch (Exception e) {
        }
    }
}
