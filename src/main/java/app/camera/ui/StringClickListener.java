/*
 * Click listener that keeps only the tag string it is given; its onClick body is empty.
 */
package app.camera.ui;

import android.view.View;

public class StringClickListener implements View.OnClickListener {

    public final String tag;

    public StringClickListener(CameraFragment8 fragment, String tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
    }
}
