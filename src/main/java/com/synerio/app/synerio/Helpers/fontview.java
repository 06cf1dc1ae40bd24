/*
 * A text view that draws its text in a font read from the app's assets. Every constructor calls
 * setFont, and the typeface is held in a static field, so the asset is read once and then shared
 * by all instances.
 */
package com.synerio.app.synerio.Helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint({"NewApi", "DrawAllocation"})
public class fontview extends TextView {

    public static final String TAG = fontview.class.getSimpleName();
    // Shared by all instances. It stays null until a load succeeds, so after a failed load the
    // next view created tries again.
    public static Typeface iconTypeface;

    public fontview(final Context context) {
        super(context);
        setFont(context);
    }

    public fontview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public fontview(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setFont(context);
    }

    private void setFont(Context context) {
        // In the layout editor preview the asset is not read, and the view keeps its default font.
        if (this.isInEditMode()) {
            return;
        }
        if (iconTypeface == null) {

            try {
                iconTypeface = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            } catch (RuntimeException ex) {
            }
        }
        setTypeface(iconTypeface);
    }
}
