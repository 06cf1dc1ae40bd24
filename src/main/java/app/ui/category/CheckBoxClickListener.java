/*
 * Writes a clicked checkbox's new state into its CategoryItem, found through the view tag and
 * through the position captured at bind time, then shows that state in a long toast.
 */
package app.ui.category;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

public class CheckBoxClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CheckBoxClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        CategoryItem contact = (CategoryItem) cb.getTag();

        // Both writes normally hit the same object, because the adapter tags the checkbox with
        // items.get(position).
        contact.checked = cb.isChecked();
        adapter.items.get(position).checked = cb.isChecked();

        Toast.makeText(
                        v.getContext(),
                        "Clicked on Checkbox: " + cb.getText() + " is " + cb.isChecked(),
                        Toast.LENGTH_LONG)
                .show();
    }
}
