/*
 * Search button handler: copies the edit text into the activity's searchString, then shows a toast
 * for empty input or runs Search_Activity.showResults.
 */
package app.search;

import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.search.Search_Activity;

public class SearchButtonClickListener implements View.OnClickListener {
    public final Search_Activity activity;

    @Override
    public void onClick(View v) {
        activity.searchString = activity.searchEdit.getText().toString();

        // Only a fully empty string is rejected; input of spaces alone still reaches showResults.
        if (activity.searchString.equals("")) {
            Toast.makeText(activity, "Type something to search", Toast.LENGTH_SHORT).show();
        } else {
            Search_Activity.showResults(activity);
        }
    }

    public SearchButtonClickListener(Search_Activity activity) {
        this.activity = activity;
    }
}
