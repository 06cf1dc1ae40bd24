/*
 * Retries sharing the album from the post dialog, or shows a no-internet toast when offline.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class RetryDialogListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public RetryDialogListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed on both branches, so when offline the user sees only the toast and
        // has to open the dialog again to retry.
        activity.publicPostDialog.dismiss();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.shareAlbum();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
