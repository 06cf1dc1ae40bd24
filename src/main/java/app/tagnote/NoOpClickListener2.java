/*
 * Click listener whose handler does nothing; the TagNoteFragment4 argument is ignored.
 */
package app.tagnote;

import android.view.View;

public class NoOpClickListener2 implements View.OnClickListener {

    public NoOpClickListener2(TagNoteFragment4 host) { }

    @Override
    public void onClick(View v) { }

}
