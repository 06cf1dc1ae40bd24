/*
 * Gives a state-saving fragment pager its pages: getCount reports the pageCount given to the
 * constructor, and the pager calls getItem for each index it needs, getting a new fragment every
 * time. Even indexes 0 to 14 map to distinct camera fragments and odd ones to BlankFragment.
 * destroyItem only forwards to the base class, so the pager's saved-state handling is unchanged.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.camera.ui.BlankFragment;
import app.camera.ui.CameraFragment;
import app.camera.ui.CameraFragment2;
import app.camera.ui.CameraFragment3;
import app.camera.ui.CameraFragment4;
import app.camera.ui.CameraFragment5;
import app.camera.ui.CameraFragment6;
import app.camera.ui.CameraFragment7;
import app.camera.ui.CameraFragment8;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class HomeTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Returned as it is by getCount, so it alone sets how many pages the pager shows; getItem has
     * explicit cases only for 0 to 14.
     */
    public int pageCount;

    public HomeTabsAdapter(FragmentManager fm, int pageCount) {

        super(fm);
        this.pageCount = pageCount;

    }


    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 4 returns CameraFragment and position 5 returns a BlankFragment.
        if(position == 0)
        {
            return new CameraFragment5();
        }
        else if(position == 1)
        {
            return new BlankFragment();
        }
        else if(position == 2)
        {
            return new CameraFragment3();
        }
        else if(position == 3)
        {
            return new BlankFragment();
        }
        else if(position == 4)
        {
            return new CameraFragment();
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

        // Positions from 15 up, and negative ones, get the same fragment type as position 8.
        return new CameraFragment6();

    }

    /**
     * The base implementation removes the fragment and keeps its saved state, so a page rebuilt
     * later by getItem can get that state back.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


}
