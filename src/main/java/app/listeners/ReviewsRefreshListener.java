/*
 * Runs Customer_Reviews.saveScreenshot on the reviews screen when clicked; all the work happens in
 * that static method.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ReviewsRefreshListener implements View.OnClickListener {

    private final Customer_Reviews reviews;

    public ReviewsRefreshListener(Customer_Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onClick(View v) {
        Customer_Reviews.saveScreenshot(reviews);
    }
}
