/*
 * Click listener that keeps a direction string and does nothing when clicked; the fragment
 * argument is not stored.
 */
package app.camera.ui;

import android.view.View;

public class NoOpClickListener3 implements View.OnClickListener {

    public final String direction;

    public NoOpClickListener3(CameraFragment7 cameraFragment7, String direction) {
        this.direction = direction;
    }

    @Override
    public void onClick(View v) {
    }
}
