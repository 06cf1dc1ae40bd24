/*
 * Fragment base that keeps its host activity and that activity's application context while
 * attached. onAttach(Activity) stores both, and onDetach sets both back to null, so they are
 * non-null only between those two callbacks.
 */
package app.tagnote;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class ContextFragment extends Fragment {

    public Context appContext; // Always check for null!

    public Activity hostActivity; // Always check for null!

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
        this.appContext = activity.getApplicationContext();
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.hostActivity = null;
        this.appContext = null;
    }
}
