/*
 * Opens the delete dialog from the reviews screen only while a network is available, otherwise
 * showing a short no-internet toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ReviewsRetryListener implements View.OnClickListener {

    private final Customer_Reviews reviews;

    public ReviewsRetryListener(Customer_Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onClick(View v) {
        // Only show the delete dialog when a network connection is available
        if (NetworkUtils.isNetworkAvailable(reviews)) {
            // The network is checked before the dialog opens, so offline the user never reaches
            // the delete confirmation.
            Customer_Reviews.showDeleteDialog(reviews);
        } else {
            Toast.makeText(reviews, reviews.getResources().getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
