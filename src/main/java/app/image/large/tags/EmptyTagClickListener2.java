/*
 * Click handler that does nothing on click; the fragment passed in is not stored.
 */
package app.image.large.tags;

import android.view.View;

public class EmptyTagClickListener2 implements View.OnClickListener {
    public EmptyTagClickListener2(ImageSetFragment fragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
