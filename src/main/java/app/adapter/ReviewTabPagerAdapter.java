/*
 * Supplies the review screen's tab pages to a ViewPager: getCount returns the count given at
 * construction, and getItem builds a new fragment for each position it is asked for.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import app.camera.ui.BlankFragment;
import app.search.list.CaptionSearchFragment;
import app.trending.GalleryFragment;
import app.trending.TrendingFragment;
import app.trending.TrendingFragment2;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class ReviewTabPagerAdapter extends FragmentStatePagerAdapter {

	public int count;

	public ReviewTabPagerAdapter(FragmentManager fm, CharSequence[] mTitles, int count) {
        super(fm);
        this.count = count;
    }

    @Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 1, 3, 5 and 7 are BlankFragment spacers; 0 and 4 share TrendingFragment2, 2
		// and 8 TrendingFragment, and any position from 9 up gets CaptionSearchFragment.
		if (position == 0) {
			return new TrendingFragment2();
		} else if (position == 1) {
			return new BlankFragment();
		} else if (position == 2) {
			return new TrendingFragment();
		} else if (position == 3) {
			return new BlankFragment();
		} else if (position == 4) {
			return new TrendingFragment2();
		} else if (position == 5) {
			return new BlankFragment();
		} else if (position == 6) {
			return new GalleryFragment();
		} else if (position == 7) {
			return new BlankFragment();
		} else if (position == 8) {
			return new TrendingFragment();
		} else {
			return new CaptionSearchFragment();
		}
	}
}
