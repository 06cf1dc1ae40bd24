/*
 * Opens the rating popup on the reviews screen, passing empty strings for both of its text
 * arguments.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ReviewsSearchListener implements View.OnClickListener {

    private final Customer_Reviews reviews;

    public ReviewsSearchListener(Customer_Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onClick(View v) {
        Customer_Reviews.showRatingPopup(reviews, "", "");
    }
}
