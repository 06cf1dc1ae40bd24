package app.camera.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Click handler that shows or hides the fragment's help popup layout, using the fragment's
 * refreshCounter as a 0/1 toggle.
 */
public class LayoutToggleListener3 implements View.OnClickListener {

    public final CameraFragment4 photoFragment;

    public LayoutToggleListener3(CameraFragment4 photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void onClick(View view) {
        LinearLayout layout = photoFragment.helpPopupLayout;
        // Only 0 shows the layout; any other value hides it and resets the counter to 0.
        if (photoFragment.refreshCounter == 0) {
            layout.setVisibility(View.VISIBLE);
            photoFragment.refreshCounter = 1;
        } else {
            layout.setVisibility(View.INVISIBLE);
            photoFragment.refreshCounter = 0;
        }
    }
}
