package app.adapter;

import androidx.fragment.app.Fragment;

import app.camera.ui.BlankFragment;
import app.search.list.CategorySearchFragment;
import app.search.list.CaptionSearchFragment;
import app.search.list.SearchUserFragment;
import app.search.list.TagSearchFragment;

/**
 * Odd positions 1, 3 and 5 return BlankFragment between the search fragments. Each call builds a
 * new instance.
 */
public class ProfileTabPagerAdapter extends b.l.a.s {

	public int count;

	public ProfileTabPagerAdapter(b.l.a.j fm, CharSequence[] mTitles, int count) {
        super(fm);
        // count is returned unchanged by a(). mTitles is accepted but not kept.
        this.count = count;
    }

	@Override
	public int a() {
		return count;
	}

	@Override
	public Fragment a(int position) {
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
