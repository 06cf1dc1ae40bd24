/*
 * Opens Customer_Reviews for the album at index 1 of the feed's postsList. The intent carries that
 * album's id plus the feed's userName and userIdValue as extras, all read when the tap happens.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import app.model.Album;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class FeedReviewsSlot1ClickListener implements View.OnClickListener {
    private final User_Profile_Feed feed;

    public FeedReviewsSlot1ClickListener(User_Profile_Feed feed) {
        this.feed = feed;
    }

    public void onClick(View _view) {
        // Any exception is caught and ignored, so the tap does nothing. For example, with only one
        // album, get(1) throws IndexOutOfBoundsException.
        try {
            Album current_al = feed.postsList.get(1);
            Intent intent = new Intent(feed, Customer_Reviews.class);
            intent.putExtra("album_id", current_al.albumId);
            intent.putExtra("album_user_name", feed.userName);
            intent.putExtra("user_id", feed.userIdValue);
            feed.startActivity(intent);

        } catch (Exception e) {

        }
    }
}
