/*
 * Click handler that closes the alert dialog held by a CameraFragment3; the dialog must exist
 * before the click.
 */
package app.camera.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public DismissClickListener(CameraFragment3 fragment)
    {

        this.frament = fragment;
    }

    public final CameraFragment3 frament;
    @Override
    public void onClick(View view)
    {
        this.frament.alertDialog.dismiss();
    }
}
