/*
 * Click listener that keeps the label string passed at construction.
 */
package app.camera.ui;

import android.view.View;

public class LabelClickListener implements View.OnClickListener{
    public final String label;

    public LabelClickListener(CameraFragment4 owner, String label) {
        this.label = label;
    }

    @Override
    public void onClick(View v) {


    }
}
