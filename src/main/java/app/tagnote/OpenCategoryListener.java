package app.tagnote;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

/**
 * Opens Category_Activity from TagNoteFragment6 with no extras. It is started through the
 * fragment, not its activity.
 */
public class OpenCategoryListener implements View.OnClickListener{
    public final TagNoteFragment6 owner;

    public OpenCategoryListener(TagNoteFragment6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        TagNoteFragment6 f = owner;
        Intent i = new Intent(f.getActivity(), Category_Activity.class);
        f.startActivity(i);
    }
}
