/*
 * Responds to a tap on a list row by fetching that row's item and reading its value. The cast
 * means the list's adapter must return SingleValue objects, or a ClassCastException is thrown.
 */
package app.language.ui;

import android.view.View;
import android.widget.AdapterView;

import app.model.SingleValue;

import com.synerio.app.synerio.multi_language.Change_Language_Activity;

public class LanguageItemListener implements AdapterView.OnItemClickListener {

    public LanguageItemListener(Change_Language_Activity activity) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemAtPosition asks the list's adapter for the item, so the position indexes the
        // adapter's data.
        SingleValue randomDetail = (SingleValue) adapterView.getItemAtPosition(position);
        String name = randomDetail.value;
    }
}
