package app.camera.ui;

import android.view.View;

public class ToggleVisibilityClickListener implements View.OnClickListener {
    public final CameraFragment2 owner;

    public ToggleVisibilityClickListener(CameraFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // counter works as a two-state flag. 0 shows spspsHelpLayout and sets 1; any other value
        // hides it and resets to 0.
        if (owner.counter == 0) {
            owner.spspsHelpLayout.setVisibility(View.VISIBLE);
            owner.counter = 1;
        } else {
            owner.spspsHelpLayout.setVisibility(View.INVISIBLE);
            owner.counter = 0;
        }
    }
}
