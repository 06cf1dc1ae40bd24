/*
 * Colour helper for the feed click listeners: each method paints LinearLayout backgrounds,
 * TextView labels or fontview icons with one of three colour resources looked up through the
 * stored Context. The three-argument set methods mark the first argument as selected (white) and
 * the other two as unselected, the reset methods put all three views in the unselected state, and
 * the one-argument methods colour a single view. Callers choose the selected view by argument
 * order, so one method serves any tab.
 */
package app.feed.click;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

public class ThemeColorApplier {

    /**
     * Every method resolves its colours through this Context at call time, so it must be non-null
     * whenever a method runs.
     */
    public Context context;

    public ThemeColorApplier(Context context) {
        this.context = context;
    }

    /**
     * Example: passing (selectorThird, selectorSecond, selectorOne) makes selectorThird white and
     * the other two theamred, showing the third tab as chosen.
     */
    public void setLayoutHighlight(LinearLayout l1, LinearLayout l2, LinearLayout l3) {
        l1.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        l2.setBackgroundColor(this.context.getResources().getColor(R.color.theamred));
        l3.setBackgroundColor(this.context.getResources().getColor(R.color.theamred));
    }

    public void setTextHighlight(TextView t1, TextView t2, TextView t3) {
        t1.setTextColor(this.context.getResources().getColor(R.color.white));
        t2.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
        t3.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
    }

    public void setFontMuted(fontview f) {
        f.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
    }

    public void setFontTabs(fontview f1, fontview f2, fontview f3) {
        f1.setTextColor(this.context.getResources().getColor(R.color.white));
        f2.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
        f3.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
    }

    /**
     * All three layouts get theamred, so none of them stands out as the chosen one.
     */
    public void resetLayoutColors(LinearLayout l1, LinearLayout l2, LinearLayout l3) {
        l1.setBackgroundColor(this.context.getResources().getColor(R.color.theamred));
        l2.setBackgroundColor(this.context.getResources().getColor(R.color.theamred));
        l3.setBackgroundColor(this.context.getResources().getColor(R.color.theamred));
    }

    public void resetTextColors(TextView t1, TextView t2, TextView t3) {
        t1.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
        t2.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
        t3.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
    }

    /**
     * Mutes all three icons, so no icon is shown as selected.
     */
    public void resetFontColors(fontview f1, fontview f2, fontview f3) {
        f1.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
        f2.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
        f3.setTextColor(this.context.getResources().getColor(R.color.text_black_divider_12));
    }

    public void setFontHighlight(fontview f) {
        f.setTextColor(this.context.getResources().getColor(R.color.white));
    }
}
