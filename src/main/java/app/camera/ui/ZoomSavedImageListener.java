/*
 * Starts Zoom_Image_OverView from the host activity and passes CameraFragment8's mediaFolder as
 * text in image_url.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.Zoom_Image_OverView;

/**
 * Opens the saved image overview.
 */
public class ZoomSavedImageListener implements View.OnClickListener {
	public final CameraFragment8 owner;

	public ZoomSavedImageListener(CameraFragment8 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(owner.getActivity(),Zoom_Image_OverView.class);
		// The concatenation turns a null mediaFolder into the text "null" instead of failing.
		i.putExtra("image_url", ""+owner.mediaFolder);
		owner.getActivity().startActivity(i);
	}
}
