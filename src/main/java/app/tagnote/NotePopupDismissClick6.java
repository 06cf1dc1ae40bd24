package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class NotePopupDismissClick6 implements View.OnClickListener {
    public final TagNoteFragment6 host;
    public final PopupWindow popup;
    public final Point anchor;
    public final float touchX;
    public final float touchY;

    public NotePopupDismissClick6(TagNoteFragment6 host, PopupWindow popup, Point anchor, float touchX, float touchY) {
        this.host = host;
        this.popup = popup;
        this.anchor = anchor;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        TagNoteFragment6.showTagNotePopup(host, host, anchor, touchX, touchY, "Note");
    }
}
