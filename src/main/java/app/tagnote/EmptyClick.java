/*
 * Click listener that consumes clicks without acting; the host argument is ignored.
 */
package app.tagnote;

import android.view.View;

public class EmptyClick implements View.OnClickListener{
    public EmptyClick(TagNoteFragment3 host) {
    }

    @Override
    public void onClick(View v) {
        // Does nothing on click
    }
}
