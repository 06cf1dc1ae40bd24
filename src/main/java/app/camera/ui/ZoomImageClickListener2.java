/*
 * Starts Zoom_Image_OverView from the host activity and passes CameraFragment5's imageDir as text
 * in image_url.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.Zoom_Image_OverView;

/**
 * Opens the zoomed view for the fragment's image.
 */
public class ZoomImageClickListener2 implements View.OnClickListener {
	public final CameraFragment5 owner;

	public ZoomImageClickListener2(CameraFragment5 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(owner.getActivity(), Zoom_Image_OverView.class);
		// The concatenation turns a null imageDir into the text "null" instead of failing.
		i.putExtra("image_url", ""+ owner.imageDir);
		owner.getActivity().startActivity(i);
	}
}
