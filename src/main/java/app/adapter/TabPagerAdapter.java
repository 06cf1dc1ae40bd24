/*
 * Supplies the pages of a ViewPager. Each call to getItem builds a new fragment for the page
 * index, and the pageCount given to the constructor sets how many pages exist. As a
 * FragmentStatePagerAdapter, it may destroy off-screen fragments and call getItem again later, so
 * each page gets a fresh instance and not a cached one.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.image.large.tags.ImageDetailFragment;
import app.image.large.tags.ImageLargeFragment;
import app.image.large.tags.ImageLargeFragment2;
import app.image.large.tags.ImageLargeFragmentAlt;
import app.image.large.tags.ImageSetFragment;
import app.image.large.tags.ImageSetPageFragment;
import app.image.large.tags.TagFragment;
import app.image.large.tags.TagPreviewFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

/**
 * View pager adapter class
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public int pageCount;

    public TabPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);

        this.pageCount = pageCount;

    }

    @Override
    public int getCount() {
        // If pageCount is larger than 8, the extra pages still exist and are filled by the
        // fallback branch.
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        if(position == 0){

            ImageDetailFragment frg = new ImageDetailFragment();

            return frg;
        }

        else if(position == 1 ){

            ImageSetPageFragment frg = new ImageSetPageFragment();

            return frg;
        }

        else if(position == 2){
            ImageLargeFragment2 frg = new ImageLargeFragment2();

            return frg;
        }

        else if(position == 3) {

            TagPreviewFragment frg = new TagPreviewFragment();

            return frg;
        }

        else if(position == 4){

            ImageSetFragment frg = new ImageSetFragment();

            return frg;
        }

        else if(position == 5){

            ImageLargeFragmentAlt frg = new ImageLargeFragmentAlt();

            return frg;
        }

        else if(position == 6){

            ImageLargeFragment frg = new ImageLargeFragment();

            return frg;
        }

        else if(position == 7){

            TagFragment frg = new TagFragment();

            return frg;
        }


        else {

            // Any index not matched above, such as 8 or more, falls back to the same fragment type
            // as page 0.
            ImageDetailFragment frag = new ImageDetailFragment();

            return frag;
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates to the superclass, which removes the fragment and keeps its saved state.
        super.destroyItem(container, position, object);
    }
}
