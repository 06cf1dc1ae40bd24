/*
 * Click listener that opens Login_Activity only when no user id is stored. It reads "user_id" from
 * visitPrefs with an empty default, so a missing key counts as logged out and a non-empty id makes
 * the click do nothing.
 */
package app.feed.click;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.profile.Login_Activity;

public class WithoutLoginLoginClick implements View.OnClickListener {
    public final Without_Login_Feed feed;

    public WithoutLoginLoginClick(Without_Login_Feed f) {
        this.feed = f;
    }

    @Override
    public void onClick(View v) {
        String uid = feed.visitPrefs.sharedPreferences.getString("user_id", "");
        if (uid.equals("")) {
            feed.startActivity(new Intent(feed, Login_Activity.class));
        }
    }
}
