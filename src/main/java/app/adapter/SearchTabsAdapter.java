/*
 * Builds a new fragment for each pager position, with getCount returning the constructor's
 * pageCount. Position 0 uses the CameraFragment from app.camera.listeners and position 4 the one
 * from app.camera.ui, so both same-named classes are written with full package names. Positions 1
 * to 3 and the odd positions up to 13 are blank, and even positions 6 to 14 match HomeTabsAdapter.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.camera.ui.BlankFragment;
import app.camera.ui.CameraFragment2;
import app.camera.ui.CameraFragment4;
import app.camera.ui.CameraFragment6;
import app.camera.ui.CameraFragment7;
import app.camera.ui.CameraFragment8;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class SearchTabsAdapter extends FragmentStatePagerAdapter {


    /**
     * getCount returns this value as it is; getItem has explicit cases for 0 to 14.
     */
    public int pageCount;

    public SearchTabsAdapter(FragmentManager fm, int pageCount) {

        super(fm);
        this.pageCount = pageCount;

    }


    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 2 gives a BlankFragment and position 10 gives CameraFragment4.
        if(position == 0)
        {
            return new app.camera.listeners.CameraFragment();
        }
        else if(position == 1)
        {
            return new BlankFragment();
        }
        else if(position == 2)
        {
            return new BlankFragment();
        }
        else if(position == 3)
        {
            return new BlankFragment();
        }
        else if(position == 4)
        {
            return new app.camera.ui.CameraFragment();
        }
        else if(position == 5)
        {
            return new BlankFragment();
        }
        else if(position == 6)
        {
            return new CameraFragment7();
        }
        else if(position == 7)
        {
            return new BlankFragment();
        }
        else if(position == 8)
        {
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

        // Any position outside 0 to 14 falls back to the type used at position 8.
        return new CameraFragment6();

    }

    /**
     * Only forwards to the base class, which saves the fragment's state as it removes it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


}
