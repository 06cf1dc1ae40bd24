package app.image.large.tags;

import android.view.View;

/**
 * Back icon handler that calls onBackPressed() on the object returned by fragment.getActivity(), the same
 * call the system back key makes.
 */
public class BackClickListener implements View.OnClickListener {

    /**
     * Fragment used for this listener
     */
    public final ImageDetailFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public BackClickListener(final ImageDetailFragment afragment) {
        this.fragment = afragment;
    }

    /**
     * Handles the click event
     *
     */
    @Override
    public void onClick(final View view) {
        fragment.getActivity().onBackPressed();
    }
}
