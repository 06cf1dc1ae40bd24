package app.editimage;

import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

//Sets the done flag and shows the exit dialog
public class ModeOnClickListener implements View.OnClickListener {
	public final MainEditImage_Activity activity;

	/**
	 * Sets the string "true" before showExitDialog runs, since that method reads the flag.
	 */
	@Override
	public void onClick(View v) {
		// Set done flag for showExitDialog method
		activity.doneFlag = "true";
		//Display the exit dialog
		activity.showExitDialog();
	}
	
	public ModeOnClickListener(MainEditImage_Activity activity){
		this.activity = activity;
	}

}
