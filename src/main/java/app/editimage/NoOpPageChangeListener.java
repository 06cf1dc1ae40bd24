/*
 * Gives the pager a page change listener whose three callbacks all do nothing, so scrolling or
 * selecting pages triggers no work.
 */
package app.editimage;

import androidx.viewpager.widget.ViewPager;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class NoOpPageChangeListener implements ViewPager.OnPageChangeListener{
	
	/**
	 * The activity argument is accepted but never stored.
	 */
	public NoOpPageChangeListener(MainEditImage_Activity activity){
		
	}
	
	@Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
      // unused
    }

    @Override
    public void onPageSelected(int position) {
    }

}
