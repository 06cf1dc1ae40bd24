package app.camera.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Show/hide toggle for the help popup. A tickCount of 0 means hidden and 1 means shown.
 */
public class ToggleLayoutClickListener2 implements View.OnClickListener {

    public final CameraFragment3 fragment;

    public ToggleLayoutClickListener2(CameraFragment3 tagMenuFragment) {
        this.fragment = tagMenuFragment;
    }

    @Override
    public void onClick(View v) {
        // Read current tick count and popup visibility for toggling

        int currentTick = this.fragment.tickCount;

        LinearLayout popUpView = this.fragment.helpPopup;

        // Any nonzero count is treated as shown. Hiding uses INVISIBLE, so the popup keeps its
        // layout space.
        if (currentTick == 0) {
            // Show the help popup (first click)
            popUpView.setVisibility(View.VISIBLE);

            // Update tick to indicate popup currently shown
            this.fragment.tickCount = 1;
        } else {
            // Hide the help popup (second click)
            popUpView.setVisibility(View.INVISIBLE);

            // Reset tick to zero to allow showing again on next click
            this.fragment.tickCount = 0;
        }
    }
}
