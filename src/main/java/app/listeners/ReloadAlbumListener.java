/*
 * Deletes the current album: it closes the exit dialog, builds the request body from the user and
 * album ids, and runs the activity's delete task against the delete-picture-set URL.
 */
package app.listeners;

import android.view.View;

import app.config.ApiUrls;
import app.helper.PopupHelper;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class ReloadAlbumListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public ReloadAlbumListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        // For userId 7 and albumId 12 the body ends "&album_id=12", following "user_id=7" after
        // whatever buildQuery starts with.
        activity.requestUrl = PopupHelper.buildQuery(activity.loadingDialog, "user_id=")
                .append(activity.userId)
                .append("&album_id=")
                .append(activity.albumId)
                .toString();
        // The body is kept in requestUrl, and the task is built with it.
        activity.deleteTask = activity.new DeleteAlbumTask(ApiUrls.deletePictureSetUrl, activity.requestUrl);
        // A fresh task is created and stored on the activity on each click before it runs.
        activity.deleteTask.execute();
    }
}
