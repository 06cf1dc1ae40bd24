/*
 * Sends a click to the back-press handling of TagNoteFragment4's activity, as if the user pressed
 * Back.
 */
package app.tagnote;

import android.view.View;

public class TagNoteBackPressClick implements View.OnClickListener{
    public final TagNoteFragment4 host;

    public TagNoteBackPressClick(TagNoteFragment4 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.getActivity().onBackPressed();
    }
}
