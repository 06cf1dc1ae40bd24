/*
 * Click handler that opens the reviews screen's rating popup through the static showRatingPopup,
 * passing two empty strings as its extra arguments.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ReviewSubmitListenerA implements View.OnClickListener {

    public final Customer_Reviews reviews;

    public ReviewSubmitListenerA(Customer_Reviews r) {
        this.reviews = r;
    }

    @Override
    public void onClick(View v) {
        Customer_Reviews.showRatingPopup(reviews, "", "");
    }
}
