/*
 * Handles a tap on a language row's check box by setting the shared
 * LanguageAdapter.selectedPosition to this row, or to -1 when unchecked, and redrawing the list so
 * only that row stays checked.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * Check box listener class
 *
 */
public class CheckBoxClickListener3 implements View.OnClickListener {

    public final LanguageAdapter adapter;
    public final CheckBox checkBox;
    public final int position;

    public CheckBoxClickListener3(LanguageAdapter adapter, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.isChecked()) {
            LanguageAdapter.selectedPosition = position;
        } else {
            LanguageAdapter.selectedPosition = -1;
        }
        adapter.notifyDataSetChanged();
    }
}
