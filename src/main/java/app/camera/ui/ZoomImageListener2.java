/*
 * Opens Zoom_Image_OverView with "image_url" set to CameraFragment6.savedFile as a string; the
 * string concatenation sends a null file as "null".
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.Zoom_Image_OverView;

public class ZoomImageListener2 implements View.OnClickListener{

    public final CameraFragment6 imageFragment;

    @Override
    public void onClick(View v) {
        final Intent photo = new Intent(imageFragment.getActivity(), Zoom_Image_OverView.class);
        photo.putExtra("image_url", imageFragment.savedFile + "");
        imageFragment.getActivity().startActivity(photo);
    }

    public ZoomImageListener2(CameraFragment6 imageFragment) {
        this.imageFragment = imageFragment;
    }
}
