/*
 * Toggles helpPopup on each click, using owner.retryCount as a two-state flag. A value of 0 shows
 * the popup and sets 1. Any other value makes it invisible, keeping its layout space, and resets
 * the flag to 0.
 */
package app.camera.ui;

import android.view.View;

public class ToggleLayoutClickListener implements View.OnClickListener {
    public final CameraFragment owner;

    public ToggleLayoutClickListener(CameraFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.retryCount == 0) {
            owner.helpPopup.setVisibility(View.VISIBLE);
            owner.retryCount = 1;
        } else {
            owner.helpPopup.setVisibility(View.INVISIBLE);
            owner.retryCount = 0;
        }
    }
}
