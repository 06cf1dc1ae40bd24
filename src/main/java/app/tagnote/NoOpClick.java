/*
 * Click listener with an empty body; the host passed in is not kept.
 */
package app.tagnote;

import android.view.View;

public class NoOpClick implements View.OnClickListener{
    public NoOpClick(TagNoteFragment3 host) {}

    @Override
    public void onClick(View v) {
    }
}
