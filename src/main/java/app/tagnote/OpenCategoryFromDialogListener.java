package app.tagnote;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

/**
 * "Yes" action of the save-SPS dialog. Opens Category_Activity from TagNoteFragment with no
 * extras.
 */
public class OpenCategoryFromDialogListener implements View.OnClickListener {
    public final TagNoteFragment owner;

    public OpenCategoryFromDialogListener(TagNoteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        TagNoteFragment f = owner;
        Intent i = new Intent(f.getActivity(), Category_Activity.class);
        f.startActivity(i);
    }
}
