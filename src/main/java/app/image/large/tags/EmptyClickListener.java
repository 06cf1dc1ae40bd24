/*
 * Click handler that ignores every click; its constructor argument is not stored.
 */
package app.image.large.tags;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(TagFragment tagFragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
