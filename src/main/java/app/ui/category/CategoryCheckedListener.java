/*
 * Reacts to a compound button toggle on the category screen by detaching the list adapter and
 * reloading categories: through populateCategories when checked and through fetchCategories when
 * unchecked.
 */
package app.ui.category;

import android.widget.CompoundButton;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class CategoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Category_Activity activity;

    public CategoryCheckedListener(Category_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            if (isChecked) {
                // Both branches detach the adapter and notify before reloading. Any exception
                // along the way is discarded, so a failed reload can leave the list detached.
                activity.recyclerView.setAdapter(null);
                activity.categoryAdapter.notifyDataSetChanged();
                activity.categories = Category_Activity.populateCategories(activity);
            } else {
                activity.recyclerView.setAdapter(null);
                activity.categoryAdapter.notifyDataSetChanged();
                activity.fetchCategories();
            }
        } catch (Exception ignored) {

        }
    }
}
