/*
 * Click listener that forwards the click to onBackPressed of the Without_Login_Feed activity, so
 * this view triggers that activity's back handling.
 */
package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;

public class WithoutLoginBackClick implements View.OnClickListener {
    public final Without_Login_Feed feed;

    public WithoutLoginBackClick(Without_Login_Feed f) {
        this.feed = f;
    }

    @Override
    public void onClick(View v) {
        feed.onBackPressed();
    }
}
