/*
 * On each click, broadcasts an intent with the app's action string and a tags_popup extra of
 * "delete_item", sent through the target adapter's activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

public class DeleteTagClickListener implements View.OnClickListener {

    public final ServiceAddAdapter target;

    public DeleteTagClickListener(ServiceAddAdapter target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Intent broadcast = new Intent("com.synerio.app.synerio");
        broadcast.putExtra("tags_popup", "delete_item");
        target.activity.sendBroadcast(broadcast);
    }
}
