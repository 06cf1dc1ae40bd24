/*
 * Opens the picture viewer for the third album on the company profile. The album at index 2 of
 * albumPosts supplies its albumId, userName and userId as the album_id, album_user_name and
 * user_id extras for Customer_Set_Pic_View_Activity.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import app.model.Album;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class OpenAlbumPicViewer2ClickListener implements View.OnClickListener {
    public final Company_Profile_New activity;

    public OpenAlbumPicViewer2ClickListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If albumPosts has fewer than three entries, the exception is caught and the tap does
        // nothing.
        try {
            Album album = activity.albumPosts.get(2);
            String albumId = album.albumId;
            String albumUserName = album.userName;
            String uid = album.userId;

            Intent intent = new Intent(activity, Customer_Set_Pic_View_Activity.class);
            intent.putExtra("album_id", albumId);
            intent.putExtra("album_user_name", albumUserName);
            intent.putExtra("user_id", uid);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
