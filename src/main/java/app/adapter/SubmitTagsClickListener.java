/*
 * Each click sends a broadcast with the app's action string and a tags_popup extra of "tags_popup"
 * through the target adapter's activity; it differs from DeleteTagClickListener only in that
 * extra's value.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

public class SubmitTagsClickListener implements View.OnClickListener {

    public final ServiceAddAdapter target;

    public SubmitTagsClickListener(ServiceAddAdapter target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Intent broadcast = new Intent("com.synerio.app.synerio");
        broadcast.putExtra("tags_popup", "tags_popup");
        target.activity.sendBroadcast(broadcast);
    }
}
