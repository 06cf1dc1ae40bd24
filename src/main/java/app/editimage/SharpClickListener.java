package app.editimage;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.ImageEditing.ImageEdit_Activitty;
import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

//Listens for the Sharpen button on the edit image layout
/*
 * Sends intent to child layout to only contain sharpen features.
 */
public class SharpClickListener implements View.OnClickListener {
	public final MainEditImage_Activity activity;

	/**
	 * Starts ImageEdit_Activitty rather than a dedicated screen. The receiver must tell modes
	 * apart by the value "sharp" under the "crop" key.
	 */
	@Override
	public void onClick(View v) {
		// Get the image position
		int position = activity.pager.getCurrentItem();
		//initiate the intent value for the sharpen activitty
		Intent sharpenIntent = new Intent(activity, ImageEdit_Activitty.class);
		//Send the position clicked to the child
		sharpenIntent.putExtra("position", position);
		//Send intent to child layout to only contain sharpen features
		sharpenIntent.putExtra("crop", "sharp");		
    	 //Start new activity
		activity.startActivity(sharpenIntent);
	}
	
	public SharpClickListener(MainEditImage_Activity activity){
		this.activity = activity;
	}

}
