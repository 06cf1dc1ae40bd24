/*
 * Opens the zoom view for owner.savedFile, passed as its path text, or as "null" when the field is
 * null. The activity is started through the host activity rather than the fragment.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.Zoom_Image_OverView;

public class ZoomImageClickListener4 implements View.OnClickListener {
    public final CameraFragment4 owner;

    public ZoomImageClickListener4(CameraFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent zoomIntent = new Intent(owner.getActivity(), Zoom_Image_OverView.class);
        zoomIntent.putExtra("image_url", "" + owner.savedFile);
        owner.getActivity().startActivity(zoomIntent);
    }
}
