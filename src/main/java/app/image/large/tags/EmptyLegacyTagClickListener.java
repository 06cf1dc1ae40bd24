/*
 * No-op click handler that LegacyTagClickListener puts on the popup's tag text; the fragment
 * passed in is ignored.
 */
package app.image.large.tags;

import android.view.View;

public class EmptyLegacyTagClickListener implements View.OnClickListener {

    public EmptyLegacyTagClickListener(TagPreviewFragment tagPreviewFragment) {
    }

    /**
     * Ignores clicks on the tag text
     *
     */
    @Override
    public void onClick(final View view) {

    }
}
