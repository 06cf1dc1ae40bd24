/*
 * Click listener with the same check as the other login click: Login_Activity starts only when
 * "user_id" in visitPrefs is absent or empty, and any stored id leaves the click without effect.
 */
package app.feed.click;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.profile.Login_Activity;

public class WithoutLoginLoginClickAlt implements View.OnClickListener {
    public final Without_Login_Feed feed;

    public WithoutLoginLoginClickAlt(Without_Login_Feed f) {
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
