/*
 * Supplies fragments to a view pager by index and creates a new instance of the mapped fragment
 * type on each getItem call. The page count comes only from the number passed to the constructor.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import app.tagnote.ImageTagFragment;
import app.tagnote.ImageTagFragment2;
import app.tagnote.SpsViewFragment;
import app.tagnote.NoteSheetFragment;
import app.tagnote.TagNoteFragment3;
import app.tagnote.TagNoteFragment4;
import app.tagnote.SpsDialogFragment;
import app.tagnote.SpsEditFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabPagerAdapter2 extends FragmentStatePagerAdapter {
    public int tabCount;

    public TabPagerAdapter2(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    /**
     * Indexes 0 to 6 map to fixed fragment types. Every other index, including 7, any larger index
     * and any negative one, gets ImageTagFragment2, so with tabCount 8 the pages are exactly 0
     * through 7.
     */
    @Override
    public Fragment getItem(int num) {
        if (num == 0) {
            TagNoteFragment4 t = new TagNoteFragment4();
            return t;
        } else if (num == 1) {
            SpsEditFragment t = new SpsEditFragment();
            return t;
        } else if (num == 2) {
            SpsDialogFragment t = new SpsDialogFragment();
            return t;
        } else if (num == 3) {
            ImageTagFragment t = new ImageTagFragment();
            return t;
        } else if (num == 4) {
            SpsViewFragment t = new SpsViewFragment();
            return t;
        } else if (num == 5) {
            NoteSheetFragment t = new NoteSheetFragment();
            return t;
        } else if (num == 6) {
            TagNoteFragment3 t = new TagNoteFragment3();
            return t;
        } else {
            ImageTagFragment2 t = new ImageTagFragment2();
            return t;
        }
    }

    /**
     * With a tabCount above 8, each extra page is another ImageTagFragment2.
     */
    @Override
    public int getCount() {
        return this.tabCount;
    }
}
