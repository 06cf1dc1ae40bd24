/*
 * Click listener that keeps a tag string, ignores the fragment passed in and does nothing on
 * click.
 */
package app.camera.ui;

import android.view.View;

public class TagClickListener implements View.OnClickListener {
    public final String tag;

    public TagClickListener(CameraFragment3 fragment, String tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
    }
}
