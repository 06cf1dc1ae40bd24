/*
 * Draws a translucent filled circle over its own text while selected, and wraps the text in a
 * "selected" phrase for its content description. Both depend only on the selected field at the
 * time of drawing or querying.
 */
package com.synerio.app.synerio.calender;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.synerio.app.synerio.R;

public class TextViewWithCircularIndicator extends TextView {
    public final int highlightColor;
    public final String selectedFormat;
    public boolean selected;
    public Paint circlePaint = new Paint();

    public TextViewWithCircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = context.getResources();

        // This color feeds only the circle paint. The alpha set below overrides the color's own
        // alpha.
        highlightColor = res.getColor(R.color.blue);
        final int mSelectedCircleSize = res.getDimensionPixelOffset(R.dimen.month_select_circle_radius);
        selectedFormat = context.getResources().getString(R.string.item_is_selected);

        circlePaint.setFakeBoldText(true);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(highlightColor);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setStyle(Paint.Style.FILL);
        // Alpha must be set after setColor, because setColor replaces the alpha. 60 out of 255
        // keeps the text under the circle readable.
        circlePaint.setAlpha(60);
    }

    @Override
    public CharSequence getContentDescription() {
        CharSequence itemText = getText();
        if (selected) {
            // selectedFormat is a resource format string that takes the item text as its single
            // argument.
            return String.format(selectedFormat, itemText);
        }
        return itemText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();

        // Half the shorter side keeps the circle inside the view. For example, a 120x80 view gets
        // radius 40, centred at (60,40).
        int radius = Math.min(width,height)/2;
        if(selected)
            canvas.drawCircle(width/2, height/2, radius, circlePaint);
    }
}
