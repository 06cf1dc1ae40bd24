package app.editimage;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.ImageEditing.Bright_ImageEdit_Activity;
import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

/**
 * Opens the brightness screen for the current pager page. The mode is sent under the "crop" key
 * with the value "bright".
 */
public class BrightClickListener implements View.OnClickListener {
	public final MainEditImage_Activity activity;

	@Override
	public void onClick(View v) {
		// Get the image position
		int position = activity.pager.getCurrentItem();
		//initiate the intent value for the brightness activitty
		Intent brightIntent = new Intent(activity, Bright_ImageEdit_Activity.class);
		//Send the position clicked to the child
		brightIntent.putExtra("position", position);
		//Send intent to child layout to only contain brightness features
		brightIntent.putExtra("crop", "bright");		
    	 //Start new activity
		activity.startActivity(brightIntent);
	}
	
	public BrightClickListener(MainEditImage_Activity activity){
		this.activity = activity;
	}

}
