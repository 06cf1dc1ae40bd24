/*
 * Gives a state-saving fragment pager its pages: getCount returns the pageCount passed to the
 * constructor, and getItem builds a new fragment for each index the pager asks for. The titles
 * argument is not kept.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import app.camera.ui.BlankFragment;
import app.trending.AlbumsFragment;
import app.trending.GalleryFragment;
import app.trending.TrendingFragment;
import app.trending.TrendingFragment2;
import app.trending.TrendingFragment3;
import app.search.list.CaptionSearchFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class FeedTabsAdapter extends FragmentStatePagerAdapter {


	public int pageCount;

	public FeedTabsAdapter(FragmentManager fm, CharSequence[] titles, int pageCount) {

		super(fm);
		this.pageCount = pageCount;

	}


	@Override
	public int getCount() {
		return this.pageCount;
	}

	@Override
	public Fragment getItem(int position) {
		// Odd positions 1, 3, 5 and 7 get a BlankFragment, and even positions 0 to 8 each get
		// their own fragment type.
		if(position == 0)
		{
			return new AlbumsFragment();
		}
		else if(position == 1)
		{
			return new BlankFragment();
		}
		else if(position == 2)
		{
			return new TrendingFragment3();
		}
		else if(position == 3)
		{
			return new BlankFragment();
		}
		else if(position == 4)
		{
			return new TrendingFragment2();
		}
		else if(position == 5)
		{
			return new BlankFragment();
		}
		else if(position == 6)
		{
			return new GalleryFragment();
		}
		else if(position == 7)
		{
			return new BlankFragment();
		}
		else if(position == 8)
		{
			return new TrendingFragment();
		}

		// Any position outside 0 to 8, such as 9 when pageCount is 10, falls through to a caption
		// search fragment.
		return new CaptionSearchFragment();

	}

}
