/*
 * Deletes the album from the reviews screen: it closes the delete dialog, builds the body from the
 * user and album ids, and runs that screen's delete task.
 */
package app.listeners;

import android.view.View;

import app.config.ApiUrls;
import app.helper.PopupHelper;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ReviewsAlbumLoadListener implements View.OnClickListener {

    private final Customer_Reviews reviews;

    public ReviewsAlbumLoadListener(Customer_Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onClick(View v) {
        reviews.deleteDialog.dismiss();
        // For userId 7 and albumId 12 the body ends "user_id=7&album_id=12"; it is kept in
        // requestUrl2 and handed to the task.
        reviews.requestUrl2 = PopupHelper.buildQuery(reviews.progressDialogHelper, "user_id=")
                .append(reviews.userId)
                .append("&album_id=")
                .append(reviews.albumId)
                .toString();
        // A new task is built on every click and stored on the screen before it runs.
        reviews.deleteAlbumTask = reviews.new DeleteAlbumTask(ApiUrls.deletePictureSetUrl, reviews.requestUrl2);
        reviews.deleteAlbumTask.execute();
    }
}
