/*
 * Closes whatever dialog the host fragment holds in its dialog field at the moment of the click.
 */
package app.tagnote;

import android.view.View;

public class DismissPopupClick implements View.OnClickListener {
    public final TagNoteFragment4 host;

    public DismissPopupClick(TagNoteFragment4 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dialog.dismiss();
    }
}
