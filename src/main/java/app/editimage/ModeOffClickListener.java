package app.editimage;

import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

//Clears the done flag and shows the exit dialog
public class ModeOffClickListener implements View.OnClickListener {
	public final MainEditImage_Activity activity;
	/**
	 * The flag is a string and must be set before showExitDialog, which reads it.
	 */
	@Override
	public void onClick(View v) {
		//Set done flag for showExitDialog method
		activity.doneFlag = "false";
		//Create Exit Message
		activity.showExitDialog();

	}
	public ModeOffClickListener(MainEditImage_Activity activity){
		this.activity = activity;
	}

}
