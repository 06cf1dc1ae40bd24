/*
 * Click handler that makes a view act like the system back key by forwarding the click to the
 * owning fragment's activity; the fragment must be attached when clicked.
 */
package app.tagnote;

import android.view.View;

public class BackPressListener implements View.OnClickListener{
    public final NoteSheetFragment owner;

    public BackPressListener(NoteSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.getActivity().onBackPressed();
    }
}
