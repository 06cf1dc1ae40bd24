/*
 * Supplies the search screen's tab pages to a ViewPager: getCount returns the count given at
 * construction, and getItem builds a new fragment each time it is asked for a position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import app.camera.ui.BlankFragment;
import app.search.list.CategorySearchFragment;
import app.search.list.CaptionSearchFragment;
import app.search.list.SearchUserFragment;
import app.search.list.TagSearchFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class ProfileTabPagerAdapter extends FragmentStatePagerAdapter {

	public int count;

	public ProfileTabPagerAdapter(FragmentManager fm, CharSequence[] mTitles, int count) {
        super(fm);
        this.count = count;
    }

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 1, 3 and 5 get a BlankFragment spacer; position 7 and any higher position fall
		// through to CaptionSearchFragment, so a count above 7 repeats that page.
		if (position == 0) {
			return new SearchUserFragment();
		} else if (position == 1) {
			return new BlankFragment();
		} else if (position == 2) {
			return new CaptionSearchFragment();
		} else if (position == 3) {
			return new BlankFragment();
		} else if (position == 4) {
			return new TagSearchFragment();
		} else if (position == 5) {
			return new BlankFragment();
		} else if (position == 6) {
			return new CategorySearchFragment();
		} else {
			return new CaptionSearchFragment();
		}
	}
}
