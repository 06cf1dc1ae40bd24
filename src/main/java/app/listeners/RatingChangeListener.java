/*
 * Mirrors the rating bar's value into a text view each time the rating changes.
 */
package app.listeners;

import android.widget.RatingBar;
import android.widget.TextView;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    private final TextView ratingText;

    public RatingChangeListener(Customer_Reviews reviews, TextView ratingText) {
        this.ratingText = ratingText;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The value is read from the bar rather than the callback argument; 3.5 shows as "3.5",
        // and a whole 4 shows as "4.0" because float-to-text keeps the decimal.
        float result = ratingBar.getRating();
        String rate = result + "";
        ratingText.setText("" + rate);
    }
}
