/*
 * Opens Image_Taging_Sliding with from set to main and CameraFragment6's savedFile passed as text
 * in tag_image_pos.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

/**
 * Opens the tagging screen from capture.
 */
public class OpenTaggingFromCaptureListener implements View.OnClickListener {
	public final CameraFragment6 owner;

	public OpenTaggingFromCaptureListener(CameraFragment6 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(owner.getActivity(), Image_Taging_Sliding.class);
		i.putExtra("from", "main");
		// The string concatenation turns a null savedFile into the text "null" instead of failing.
		i.putExtra("tag_image_pos", ""+ owner.savedFile);
		owner.startActivity(i);
	}
}
