/*
 * Flips helpPopupLayout between visible and invisible on each click, with the owner's tickCounter
 * as the state. A value of 0 shows the layout and sets 1; any other value hides it and sets 0.
 */
package app.camera.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows or hides the second camera help popup.
 */
public class ToggleSecondLayoutListener implements View.OnClickListener {
	public final CameraFragment6 owner;

	public ToggleSecondLayoutListener(CameraFragment6 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int tickStatus = owner.tickCounter;
		LinearLayout popupView = owner.helpPopupLayout;
		if(tickStatus == 0){
			popupView.setVisibility(View.VISIBLE);
			owner.tickCounter = 1;
		}else{
			popupView.setVisibility(View.INVISIBLE);
			owner.tickCounter =0;
		}
	}
}
