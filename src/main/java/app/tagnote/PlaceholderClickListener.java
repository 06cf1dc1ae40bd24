/*
 * Click listener with an empty handler; the TagNoteFragment4 passed in is not kept.
 */
package app.tagnote;

import android.view.View;

public class PlaceholderClickListener implements View.OnClickListener {

    public PlaceholderClickListener(TagNoteFragment4 host) { }

    @Override
    public void onClick(View v) { }

}
