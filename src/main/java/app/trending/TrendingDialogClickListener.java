/*
 * Click handler that dismisses the dialog it was built with; the AlbumsFragment passed in is not
 * stored.
 */
package app.trending;

import android.app.Dialog;
import android.view.View;

public class TrendingDialogClickListener implements View.OnClickListener {
    public final String message;
    public final Dialog dialog;

    public TrendingDialogClickListener(AlbumsFragment fragment, String message, Dialog dialog) {
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        message.contains("Something");
        dialog.dismiss();
    }
}
