package app.tagnote;

import android.view.View;

/**
 * Placeholder listener; clicks are accepted and ignored, and no fragment is kept.
 */
public class NoteStubClickListener implements View.OnClickListener
{
    /**
     * Creates a listener that does nothing on click
     * @param fragment Not used
     */
    public NoteStubClickListener(ImageTagFragment fragment)
    {
    }

    @Override
    public void onClick(View view) {
        //empty stub
    }
}
