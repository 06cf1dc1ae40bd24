/*
 * Opens Zoom_Image_OverView, passing the fragment's image file path in the intent.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.Zoom_Image_OverView;

public class ZoomImageClickListener3 implements View.OnClickListener {

    public final CameraFragment fragment;

    public ZoomImageClickListener3(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getHostActivity(), Zoom_Image_OverView.class);
        // "" + imageFile passes the path string under "image_url"; a null file gives "null".
        intent.putExtra("image_url", "" + fragment.imageFile);
        // The activity is started from the host activity, not from the fragment.
        fragment.getHostActivity().startActivity(intent);
    }

}
