/*
 * Click listener that does nothing when clicked; it keeps the given tag and discards the fragment.
 */
package app.camera.ui;

import android.view.View;

public class NoOpClickListener2 implements View.OnClickListener {

    public final String tag;

    public NoOpClickListener2(CameraFragment6 fragment, String tag) {

        this.tag = tag;
    }

    @Override
    public void onClick(View v) {

    }
}
