/*
 * A RelativeLayout that, after normal measuring, sizes itself from its first three children. Width
 * is their summed widths plus about 12.667 dp, and height is the third child's height; with fewer
 * children the standard result stands.
 */
package com.synerio.app.synerio.chat_model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChatLayout extends RelativeLayout {

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int childCount = getChildCount();
        if (childCount < 3){
            return;
        }

        final int chidrenWidth = getChildAt(0).getMeasuredWidth() + getChildAt(1).getMeasuredWidth() + getChildAt(2).getMeasuredWidth();
        // densityDpi/160 is the dp scale: at 480 dpi the extra is 38.001, and the whole sum is
        // truncated to int.
        final int myWidth = (int) (chidrenWidth + (getContext().getResources().getDisplayMetrics().densityDpi / 160f * 12.667f));

        final int maxHeight = getChildAt(2).getMeasuredHeight();

        setMeasuredDimension(myWidth, maxHeight);
    }
}
