package app.tagnote;

import android.view.View;

public class ActivityBackClickListener implements View.OnClickListener
{
    public final ImageTagFragment fragment;

    /**
     * Creates a listener that goes back in the fragment's activity
     * @param fragment The fragment whose activity goes back
     */
    public ActivityBackClickListener(ImageTagFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Same effect as the system back button, including any overridden back handling.
        fragment.getActivity().onBackPressed();
    }
}
