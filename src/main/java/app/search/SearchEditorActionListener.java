/*
 * Starts a search from the keyboard when the Enter key or the Done action fires. It copies the
 * edit text into searchString and either shows a toast for empty input or calls
 * Search_Activity.showResults.
 */
package app.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.synerio.app.synerio.search.Search_Activity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Search_Activity activity;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event means the action came from the IME, so only actionId is checked then.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {

            activity.searchString = activity.searchEdit.getText().toString();

            if (activity.searchString.equals("")) {
                Toast.makeText(activity, "Type something to search", Toast.LENGTH_SHORT).show();
            } else {
                Search_Activity.showResults(activity);
            }

        }
        // Returning false marks the action as not consumed, so the view still runs its own default
        // handling.
        return false;
    }

    public SearchEditorActionListener(Search_Activity activity) {
        this.activity = activity;
    }
}
