/*
 * Submits a review: it reads the typed message and the rating text, checks the network and the
 * message, closes the rating dialog, builds a form body, and runs the screen's submit task against
 * the user-rate URL.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ApiUrls;
import app.resources2.util.NetworkUtils;
import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class SubmitReviewListener implements View.OnClickListener {

    private final Customer_Reviews reviews;
    private final TextView ratingInput;

    public SubmitReviewListener(Customer_Reviews reviews, TextView ratingInput) {
        this.reviews = reviews;
        this.ratingInput = ratingInput;
    }

    @Override
    public void onClick(View v) {
        // Both values are read before the network check, at the moment of the click.
        String reviewMessage = reviews.reviewEdit.getText().toString();
        // The rating goes into the body exactly as this text view shows it.
        String rating = ratingInput.getText().toString();
        // The network is checked first, so when offline even an empty message gets the toast
        // rather than a field error.
        if (NetworkUtils.isNetworkAvailable(reviews)) {
            // Only an exactly empty message is rejected; a message of only spaces passes and is
            // sent encoded.
            if (reviewMessage.equals("")) {
                reviews.reviewEdit.setError("Type Something");
            } else {
                // Dismissing only while the dialog is showing keeps a second submit from
                // dismissing a dialog that is already closed.
                if (reviews.ratingDialog.isShowing()) {
                    reviews.ratingDialog.dismiss();
                }
                // The message is URL-encoded; other values are appended as typed. For example,
                // rating "4.5" and message "ok" end the body with "&rate=4.5&reviews=ok".
                reviews.pendingMessage = PopupHelper.buildQuery(reviews.progressDialogHelper, "user_id=")
                        .append(reviews.userId)
                        .append("&sp_user_id=")
                        .append(reviews.spId)
                        .append("&post_id=")
                        .append(reviews.albumId)
                        .append("&rate=")
                        .append(rating)
                        .append("&reviews=")
                        .append(Uri.encode(reviewMessage))
                        .toString();
                // A new task is built from the stored body on every valid click and kept on the
                // screen before it runs.
                reviews.submitReviewTask = reviews.new SubmitReviewTask(ApiUrls.userRateUrl, reviews.pendingMessage);
                reviews.submitReviewTask.execute();
            }
        } else {
            Toast.makeText(reviews, reviews.getResources().getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
