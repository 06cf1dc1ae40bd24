/*
 * Sets LinearLayout background colours from the app's colour resources, using the context stored
 * at construction to resolve them.
 */
package c.m.a.a.theme;

import android.content.Context;
import android.widget.LinearLayout;

import com.synerio.app.synerio.R;

public class LayoutColorHelper {

    public Context context;

    public LayoutColorHelper(Context context) {
        this.context = context;
    }

    public void setDefaultBackground(LinearLayout layout) {
        layout.setBackgroundColor(context.getResources().getColor(R.color.theamred));
    }

    /**
     * Only the first tab depends on theamType: exactly the string "true" gives it the header
     * colour, and any other value gives the theamred colour. The other three tabs always get the
     * header colour, and a null theamType throws on the equals call.
     */
    public void applyTabColors(LinearLayout tab1, LinearLayout tab2, LinearLayout tab3, LinearLayout tab4, String theamType) {
        if (theamType.equals("true")) {
            tab1.setBackgroundColor(context.getResources().getColor(R.color.header_color));
        } else {
            tab1.setBackgroundColor(context.getResources().getColor(R.color.theamred));
        }
        tab2.setBackgroundColor(context.getResources().getColor(R.color.header_color));
        tab3.setBackgroundColor(context.getResources().getColor(R.color.header_color));
        tab4.setBackgroundColor(context.getResources().getColor(R.color.header_color));
    }
}
