/*
 * Flips sps_help between visible and invisible on each click, with the owner's sessionCount as the
 * state. A value of 0 shows the layout and sets 1; any other value hides it and resets to 0.
 */
package app.camera.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows or hides camera help popup.
 */
public class ToggleLayoutListener implements View.OnClickListener {
	public final CameraFragment5 owner;

	public ToggleLayoutListener(CameraFragment5 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int sessionStatus = owner.sessionCount;
		LinearLayout popupView = owner.sps_help;
		if(sessionStatus == 0){
			popupView.setVisibility(View.VISIBLE);
			owner.sessionCount = 1;
		}else{
			popupView.setVisibility(View.INVISIBLE);
			owner.sessionCount =0;
		}
	}
}
