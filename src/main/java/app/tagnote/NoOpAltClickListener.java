/*
 * Click handler that ignores every click; the SpsEditFragment passed to its constructor is
 * discarded.
 */
package app.tagnote;

import android.view.View;

public class NoOpAltClickListener implements View.OnClickListener {

    public NoOpAltClickListener(final SpsEditFragment owner) {

    }

    @Override public void onClick(View v) {
        // no-op
    }
}
