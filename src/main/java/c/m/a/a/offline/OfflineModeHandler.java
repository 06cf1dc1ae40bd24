/*
 * Looks up the offline and no-connection views inside a given root, hides both, and then shows the
 * no-connection layout when the network is down. The outcome is stored in connected and returned.
 * While offline, the retry control checks the network again and updates the same field and layout.
 * Callers see a retry result only by reading connected later.
 */
package c.m.a.a.offline;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;

/**
 * @keywords : handle offline/connectivity functionality
 * */
public class OfflineModeHandler {

    /**
     * This boxed Boolean starts false and holds the latest result of updateOfflineState or of a
     * retry tap.
     */
    public Boolean connected = false;
    public LinearLayout offlineModeLayout;
    public RelativeLayout noConnectionLayout;


    public boolean updateOfflineState(final Context context, final View root) {
        offlineModeLayout = (LinearLayout) root.findViewById(R.id.offline_mode_layout);
        LinearLayout closeOffline = (LinearLayout) root.findViewById(R.id.close_offline);
        noConnectionLayout = (RelativeLayout) root.findViewById(R.id.no_connection_main);
        TextView retry = (TextView) root.findViewById(R.id.retry);
        // Both layouts are hidden first. offlineModeLayout stays hidden on every path through this
        // method.
        offlineModeLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
        if (NetworkUtils.isConnected(context)) {
            noConnectionLayout.setVisibility(View.GONE);
            connected = true;
        } else {
            connected = false;
            noConnectionLayout.setVisibility(View.VISIBLE);
            // The retry listener is attached only on the offline path, so a root that starts
            // online gets none.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtils.isConnected(context)) {
                        noConnectionLayout.setVisibility(View.GONE);
                        connected = true;
                    } else {
                        connected = false;
                        noConnectionLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        return connected;
    }
}
