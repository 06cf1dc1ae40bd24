package app.tagnote;

import android.view.View;

public class SecondaryBackPressClickListener implements View.OnClickListener {

    public final TagNoteFragment owner;

    public SecondaryBackPressClickListener(final TagNoteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Routed like the system back key.
        owner.h().onBackPressed();
    }
}
