package app.company.clicks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageTransitionListener implements ViewPager.PageTransformer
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

    /**
     * ZOOM shrinks and fades a page as it leaves the centre: at 0 it is whole, one page away it is
     * at 85 % of its size and half transparent.
     */
    @Override
    public void transformPage(View page, float position)
    {
        if (transition == PageTransition.ZOOM)
        {
            float away = Math.min(1f, Math.abs(position));
            float scale = 1f - 0.15f * away;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1f - 0.5f * away);
        }
    }
}
