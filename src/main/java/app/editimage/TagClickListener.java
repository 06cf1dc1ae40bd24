package app.editimage;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

//Handles the Click event for when the icon tag is pressed.
public class TagClickListener implements View.OnClickListener{
	public final MainEditImage_Activity activity;

	@Override
	public void onClick(View v) {
		//initiate the intent value for the tagging
		Intent tagIntent = new Intent(activity, Image_Taging_Sliding.class);
		// Tells the tagging screen it was opened from the edit screen. No page position is sent.
		tagIntent.putExtra("from","edit");
		//Start the Tag activity
		activity.startActivity(tagIntent);
	}
	
	public TagClickListener(MainEditImage_Activity activity){
		this.activity = activity;
	}

}
