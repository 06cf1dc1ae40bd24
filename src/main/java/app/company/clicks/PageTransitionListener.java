package app.company.clicks;

import androidx.viewpager.widget.ViewPager;

public class PageTransitionListener implements ViewPager.j
{
    public enum PageTransition
    {
        FLOW,
        DEPTH,
        ZOOM,
        SLIDE_OVER
    }

    /**
     * Fixed at construction to one of the four PageTransition values.
     */
    public final PageTransition transition;

    public PageTransitionListener(PageTransition transition)
    {
        this.transition = transition;
    }
}
