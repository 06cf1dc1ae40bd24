/*
 * Click listener for tag popup text; its constructor and onClick have empty bodies.
 */
package app.image.large.tags;

import android.view.View;

public class PopupTextClickListener implements View.OnClickListener {

    public PopupTextClickListener(ImageLargeFragmentAlt fragment) {

    }

    @Override
    public void onClick(View view) {

    }
}
