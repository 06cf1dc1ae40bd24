/*
 * Click handler that ignores every click; the SpsDialogFragment passed to its constructor is
 * discarded.
 */
package app.tagnote;

import android.view.View;

public class NoOpSecondaryClickListener implements View.OnClickListener {

    public NoOpSecondaryClickListener(final SpsDialogFragment owner) {

    }

    @Override public void onClick(View v) {
        // no-op
    }
}
