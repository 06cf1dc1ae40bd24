/*
 * Click handler that makes a view act as the map activity's back button by passing the click to
 * onBackPressed.
 */
package app.map.location;

import android.view.View;

import com.synerio.app.synerio.map.Map_Activity;

public class MapActionListener implements View.OnClickListener {
    public final Map_Activity mapActivity;

    public MapActionListener(Map_Activity activity) {
        this.mapActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.mapActivity.onBackPressed();
    }
}
