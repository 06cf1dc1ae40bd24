/*
 * Opens Zoom_Image_OverView for CameraFragment7's imageFile and passes its path string as the
 * "image_url" extra. A null file is sent as the text "null".
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.Zoom_Image_OverView;

public class ZoomImageClickListener implements View.OnClickListener{
    public final CameraFragment7 fragment;
    public ZoomImageClickListener(CameraFragment7 fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view){
        Intent intent = new Intent(this.fragment.getActivity(), Zoom_Image_OverView.class);
        intent.putExtra("image_url", this.fragment.imageFile + "");
        this.fragment.getActivity().startActivity(intent);
    }
}
