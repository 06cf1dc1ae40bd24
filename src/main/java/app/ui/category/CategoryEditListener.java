/*
 * Ends editing on the category screen. It stores "editing" as the string "false" and commits it
 * synchronously, so the flag is written before the screen goes back.
 */
package app.ui.category;

import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class CategoryEditListener implements
        View.OnClickListener {
    public final Category_Activity activity;

    public CategoryEditListener(Category_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferencesEditor.putString("editing", "false");
        activity.preferencesEditor.commit();
        activity.onBackPressed();
    }
}
