package app.editimage;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.ImageEditing.Rotate_ImageEdit_Activity;
import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

//Listens for the Rotate button on the edit image layout
/*
 * Sends intent to child layout to only contain rotate features.
 */
public class RotateClickListener implements View.OnClickListener {
	public final MainEditImage_Activity activity;

	/**
	 * Same extras as the crop listener: "position" is the current pager page, and the mode is sent
	 * under the key "crop" with the value "rotate".
	 */
	@Override
	public void onClick(View v) {
		// Get the image position
		int position = activity.pager.getCurrentItem();
		//initiate the intent value for the rotate activitty
		Intent rotateIntent = new Intent(activity, Rotate_ImageEdit_Activity.class);
		//Send the position clicked to the child
		rotateIntent.putExtra("position", position);
		//Send intent to child layout to only contain rotate features
		rotateIntent.putExtra("crop", "rotate");		
    	 //Start new activity
		activity.startActivity(rotateIntent);
	}
	
	public RotateClickListener(MainEditImage_Activity activity){
		this.activity = activity;
	}
}
