/*
 * Click handler that opens the zoom image screen, passing the owner's saved image as a string in
 * the image_url extra; a null image becomes the text "null".
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_large.Zoom_Image_OverView;

public class ZoomImageListener implements View.OnClickListener{
    public final CameraFragment2 owner;

    public ZoomImageListener(CameraFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity() , Zoom_Image_OverView.class) ;
        intent.putExtra("image_url","" + owner.savedImage);
        owner.getActivity().startActivity(intent);
    }
}
