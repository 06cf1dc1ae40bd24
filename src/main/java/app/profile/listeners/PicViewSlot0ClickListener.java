/*
 * Opens Customer_Set_Pic_View_Activity for the album at index 0 of the screen's posts list. The
 * intent carries that album's id plus the screen's userName and userId as extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import app.model.Album;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class PicViewSlot0ClickListener implements View.OnClickListener {
    private final Indivisual_Profile_Without_Login login;

    public PicViewSlot0ClickListener(Indivisual_Profile_Without_Login login) {
        this.login = login;
    }

    public void onClick(View _view) {
        // Any exception is caught and ignored, so the tap does nothing. For example, an
        // IndexOutOfBoundsException is thrown when posts is empty. The list and fields are read at
        // click time, so the list's current contents decide which album opens.
        try {
            Album current_al = login.posts.get(0);
            Intent intent = new Intent(login, Customer_Set_Pic_View_Activity.class);
            intent.putExtra("album_id", current_al.albumId);
            intent.putExtra("album_user_name", login.userName);
            intent.putExtra("user_id", login.userId);
            login.startActivity(intent);

        } catch (Exception e) {

        }
    }
}
