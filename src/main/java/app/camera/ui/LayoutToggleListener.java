/*
 * Click handler that toggles the owner's help popup, using refreshCount as a 0/1 flag: 0 shows the
 * popup and sets 1, any other value hides it and resets to 0.
 */
package app.camera.ui;

import android.view.View;
import android.widget.LinearLayout;

public class LayoutToggleListener implements View.OnClickListener{
    public final CameraFragment7 owner;

    public LayoutToggleListener(CameraFragment7 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        LinearLayout layout = owner.helpPopupLayout;
        if (owner.refreshCount == 0) {
            layout.setVisibility(View.VISIBLE);
            owner.refreshCount = 1;
        } else {
            layout.setVisibility(View.INVISIBLE);
            owner.refreshCount = 0;
        }
    }
}
