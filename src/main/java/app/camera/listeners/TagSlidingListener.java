/*
 * Click handler that starts Image_Taging_Sliding from the camera fragment's activity, adding the
 * extra "from" with the value "main".
 */
package app.camera.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class TagSlidingListener implements View.OnClickListener {

    private final CameraFragment cameraFragment;

    public TagSlidingListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(cameraFragment.getActivity(), Image_Taging_Sliding.class);
        intent.putExtra("from", "main");
        cameraFragment.startActivity(intent);
    }
}
