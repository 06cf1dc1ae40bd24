/*
 * Click handler that ignores every click; its SpsEditFragment constructor argument is likewise
 * discarded.
 */
package app.tagnote;

import android.view.View;

public class NoOpFourthClickListener implements View.OnClickListener {

    public NoOpFourthClickListener(final SpsEditFragment owner) {

    }

    @Override public void onClick(View v) {
        // no-op
    }
}
