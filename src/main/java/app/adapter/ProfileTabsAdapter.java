/*
 * Gives a state-saving pager a new fragment for each requested position, with getCount returning
 * the pageCount given at construction. Positions 0 to 7 map in order to eight image fragments.
 * From 8 to 14, even positions get camera fragments and odd ones BlankFragment, the same as
 * HomeTabsAdapter for those indexes. Any other position gets the same type as position 0.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.camera.ui.BlankFragment;
import app.camera.ui.CameraFragment2;
import app.camera.ui.CameraFragment4;
import app.camera.ui.CameraFragment6;
import app.camera.ui.CameraFragment8;
import app.editimage.EighthImageFragment;
import app.editimage.FifthImageFragment;
import app.editimage.FirstImageFragment;
import app.editimage.FourthImageFragment;
import app.editimage.SecondImageFragment;
import app.editimage.SeventhImageFragment;
import app.editimage.SixthImageFragment;
import app.editimage.ThirdImageFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class ProfileTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount returns this value as it is, so it sets how many pages the pager asks getItem for.
     */
    public int pageCount;

    public ProfileTabsAdapter(FragmentManager fm, int pageCount) {

        super(fm);
        this.pageCount = pageCount;

    }


    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 3 gives FourthImageFragment and position 9 gives a BlankFragment.
        if(position == 0)
        {
            return new FirstImageFragment();
        }
        else if(position == 1)
        {
            return new SecondImageFragment();
        }
        else if(position == 2)
        {
            return new ThirdImageFragment();
        }
        else if(position == 3)
        {
            return new FourthImageFragment();
        }
        else if(position == 4)
        {
            return new FifthImageFragment();
        }
        else if(position == 5)
        {
            return new SixthImageFragment();
        }
        else if(position == 6)
        {
            return new SeventhImageFragment();
        }
        else if(position == 7)
        {
            return new EighthImageFragment();
        }
        else if(position == 8)
        {
            // From here to position 14 the fragment types match HomeTabsAdapter at the same
            // indexes.
            return new CameraFragment6();
        }
        else if(position == 9)
        {
            return new BlankFragment();
        }
        else if(position == 10)
        {
            return new CameraFragment4();
        }
        else if(position == 11)
        {
            return new BlankFragment();
        }
        else if(position == 12)
        {
            return new CameraFragment2();
        }
        else if(position == 13)
        {
            return new BlankFragment();
        }
        else if(position == 14)
        {
            return new CameraFragment8();
        }

        // Positions from 15 up, or negative ones, get FirstImageFragment, the same type as
        // position 0.
        return new FirstImageFragment();

    }

    /**
     * Only calls the base class, which removes the fragment and saves its state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


}
