/*
 * Shows or hides the fragment's help popup on each click, using pollCount as a two-state flag.
 */
package app.camera.ui;

import android.view.View;
import android.widget.LinearLayout;

public class LayoutToggleListener2 implements View.OnClickListener {
    public final CameraFragment8 previewFragment;

    public LayoutToggleListener2(CameraFragment8 previewFragment) {
        this.previewFragment = previewFragment;
    }

    @Override
    public void onClick(View v) {
        int state = previewFragment.pollCount;
        LinearLayout helpPopup = previewFragment.helpPopup;
        // Only 0 means hidden; any other value, even 2, hides the popup and resets the flag to 0.
        if (state == 0) {
            helpPopup.setVisibility(View.VISIBLE);
            previewFragment.pollCount = 1;
        } else {
            helpPopup.setVisibility(View.INVISIBLE);
            previewFragment.pollCount = 0;
        }
    }
}
