/*
 * Click listener for tag popup text from ImageLargeFragment2; constructor and onClick have empty
 * bodies.
 */
package app.image.large.tags;

import android.view.View;

public class PopupTextClickListenerAlt implements View.OnClickListener {

    public PopupTextClickListenerAlt(ImageLargeFragment2 fragment) {

    }

    @Override
    public void onClick(View view) {

    }
}
