package app.camera.listeners;

import android.view.View;

/**
 * Enters fullscreen: re-wires the first image click listener, hides the menu and bottom layouts
 * and sets the fullscreen window flag.
 */
public class CameraOverlayClickListener implements View.OnClickListener {

    private final CameraFragment fragment;

    public CameraOverlayClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A failure while replacing the image listener is ignored, so the layout and window
        // changes below still run.
        try {
            fragment.firstImageView.setOnClickListener(new FullscreenToggleListener(fragment));
        } catch (Exception ignored) {
        }
        fragment.menuLayout.setVisibility(View.INVISIBLE);
        fragment.fullscreenListener.setFullscreen(View.VISIBLE);
        // 1024 is the window fullscreen flag. fullscreenState 1 records that this mode is active.
        fragment.getActivity().getWindow().addFlags(1024);
        fragment.fullscreenState = 1;
        fragment.bottomLayout.setVisibility(View.GONE);
    }
}
