/*
 * Click handler that ignores every click; its SpsViewFragment constructor argument is likewise
 * discarded.
 */
package app.tagnote;

import android.view.View;

public class NoOpThirdClickListener implements View.OnClickListener {

    public NoOpThirdClickListener(final SpsViewFragment owner) {

    }

    @Override public void onClick(View v) {
        // no-op
    }
}
