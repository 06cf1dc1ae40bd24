package app.camera.listeners;

import android.view.View;

/** Click listener that intentionally does nothing. */
public class NoopClickListener implements View.OnClickListener {

    /**
     * The fragment argument is accepted but never stored.
     */
    public NoopClickListener(CameraFragment fragment) {
    }

    @Override
    public void onClick(View v) {
        // Intentionally empty.
    }
}
