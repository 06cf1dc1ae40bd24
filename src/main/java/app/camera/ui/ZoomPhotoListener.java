/*
 * Opens Zoom_Image_OverView for CameraFragment3.savedImageFile, passed as the "image_url" extra in
 * string form; a null file becomes "null".
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.Zoom_Image_OverView;

public class ZoomPhotoListener implements View.OnClickListener {
    public final CameraFragment3 fragment;
    @Override
    public void onClick(View arg0) {
        final Intent inj = new Intent(fragment.getActivity(), Zoom_Image_OverView.class);
        inj.putExtra("image_url", "" + fragment.savedImageFile);
        fragment.getActivity().startActivity(inj);
    }
    public ZoomPhotoListener(CameraFragment3 fragment) {
        this.fragment = fragment;
    }
}
