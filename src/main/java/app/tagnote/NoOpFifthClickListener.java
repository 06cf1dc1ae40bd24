/*
 * Click handler that ignores every click; the SpsViewFragment passed to its constructor is
 * discarded.
 */
package app.tagnote;

import android.view.View;

public class NoOpFifthClickListener implements View.OnClickListener {

    public NoOpFifthClickListener(final SpsViewFragment owner) {

    }

    @Override public void onClick(View v) {
        // no-op
    }
}
