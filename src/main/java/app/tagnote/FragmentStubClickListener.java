package app.tagnote;

import android.view.View;

/**
 * Placeholder listener; clicks are accepted and ignored, and no fragment is kept.
 */
public class FragmentStubClickListener implements View.OnClickListener
{
    /**
     * Creates a listener that does nothing on click
     * @param fragment Not used
     */
    public FragmentStubClickListener(ImageTagFragment2 fragment)
    {
    }

    @Override
    public void onClick(View view) {
        //empty stub
    }
}
