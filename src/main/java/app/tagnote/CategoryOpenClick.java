/*
 * Opens Category_Activity when clicked, using the host fragment's activity as the launch context.
 */
package app.tagnote;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class CategoryOpenClick implements View.OnClickListener{
    public final TagNoteFragment3 host;

    public CategoryOpenClick(TagNoteFragment3 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(host.getActivity(), Category_Activity.class);
        // The start goes through the fragment rather than the activity, so the fragment's own
        // activity-start handling applies.
        host.startActivity(i);
    }
}
