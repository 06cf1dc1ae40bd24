package app.editimage;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Activity;
import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

//Listens for the crop button on the edit image layout
//This class will bring up view to crop image for use.
public class CropClickListener implements View.OnClickListener {
	public final MainEditImage_Activity activity;

	/**
	 * Opens the crop screen for the page currently shown. The "crop" extra carries the mode name;
	 * the rotate, bright and sharp listeners reuse the same key with other values.
	 */
	@Override
	public void onClick(View v) {
		// Get the image position
		int position = activity.pager.getCurrentItem();
		//initiate the intent value for the cropped activitty
		Intent cropIntent = new Intent(activity, Crop_ImageEdit_Activity.class);
		//Send the position clicked to the child
		cropIntent.putExtra("position", position);
		//Send intent to child layout to only contain crop features
		cropIntent.putExtra("crop", "crop");		
    	 //Start new activity
		activity.startActivity(cropIntent);
	}
	
	public CropClickListener(MainEditImage_Activity activity){
		this.activity = activity;
	}


}
