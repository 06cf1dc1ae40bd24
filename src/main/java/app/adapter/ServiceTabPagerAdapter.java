/*
 * Supplies the service screen's tab pages to a ViewPager and lets a caller rebuild one page.
 * instantiateItem records each page it returns in pages, getItemPosition reports POSITION_NONE
 * only for the page recorded at refreshPosition, and refreshTab sets that position just around
 * notifyDataSetChanged.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.camera.ui.BlankFragment;
import app.search.list.CaptionSearchFragment;
import app.trending.GalleryFragment;
import app.trending.MyCustomerFragment;
import app.trending.TrendingFragment;
import app.trending.TrendingFragment2;
import app.trending.TrendingFragment3;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class ServiceTabPagerAdapter extends FragmentStatePagerAdapter {

	public int count;
	// The page object last made for each position, and the position that refreshTab replaces.
	public final SparseArray<Object> pages = new SparseArray<>();
	public int refreshPosition = -1;

	public ServiceTabPagerAdapter(FragmentManager fm, CharSequence[] mTitles, int count) {
        super(fm);
        this.count = count;
    }

    @Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		// Odd positions 1 to 7 are BlankFragment spacers, and any position from 9 up gets
		// CaptionSearchFragment.
		if (position == 0) {
			return new MyCustomerFragment();
		} else if (position == 1) {
			return new BlankFragment();
		} else if (position == 2) {
			return new TrendingFragment3();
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

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Records the returned page whether it is newly built or one the manager already holds, so
		// pages tracks what the pager currently uses.
		Object page = super.instantiateItem(container, position);
		pages.put(position, page);
		return page;
	}

	@Override
	public int getItemPosition(Object object) {
		return refreshPosition >= 0 && pages.get(refreshPosition) == object ? POSITION_NONE : POSITION_UNCHANGED;
	}

	/**
	 * Drops the page at position, so the pager builds a new fragment there, which loads again.
	 */
	public void refreshTab(int position) {
		// ViewPager asks getItemPosition during notifyDataSetChanged, so resetting to -1
		// afterwards makes later checks keep every page, since no recorded position is negative.
		refreshPosition = position;
		notifyDataSetChanged();
		refreshPosition = -1;
	}
}
