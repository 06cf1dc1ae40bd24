/*
 * Click handler that ignores every click; its SpsDialogFragment constructor argument is discarded.
 */
package app.tagnote;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(final SpsDialogFragment owner) {

    }

    @Override public void onClick(View v) {
        // no-op
    }
}
