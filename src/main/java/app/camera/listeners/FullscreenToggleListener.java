/*
 * Click handler that switches the camera screen between normal and full screen, using
 * fragment.fullscreenState as a two-state flag (0 normal, 1 full). Entering hides the menu and
 * bottom bar, sets the window's FLAG_FULLSCREEN and calls setFullscreen(0) on the host; leaving
 * reverses each step and passes 1.
 */
package app.camera.listeners;

import android.view.View;
import android.view.WindowManager;

public class FullscreenToggleListener implements View.OnClickListener {

    private final CameraFragment cameraFragment;

    public FullscreenToggleListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View view) {

        int state = cameraFragment.fullscreenState;

        if (state == 0) {
           cameraFragment.fullscreenListener.setFullscreen(0);
           // INVISIBLE keeps the menu's space in the layout, while GONE below removes the bottom
           // bar from it.
           cameraFragment.menuLayout.setVisibility(View.INVISIBLE);
           cameraFragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
           cameraFragment.fullscreenState=1;
           cameraFragment.bottomLayout.setVisibility(View.GONE);
        }
        else {

            cameraFragment.fullscreenListener.setFullscreen(1);
            cameraFragment.menuLayout.setVisibility(View.VISIBLE);
            cameraFragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            cameraFragment.fullscreenState=0;
            cameraFragment.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

}
