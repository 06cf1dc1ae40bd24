/*
 * Sends a click to the hosting activity's back-press handling, as if the user pressed Back.
 */
package app.tagnote;

import android.view.View;

public class BackPressClick implements View.OnClickListener{
    public final TagNoteFragment3 host;

    public BackPressClick(TagNoteFragment3 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.getActivity().onBackPressed();
    }
}
