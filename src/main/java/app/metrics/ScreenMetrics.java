/*
 * Estimates the physical screen diagonal in inches from the display metrics, returning 0 when any
 * step throws.
 */
package app.metrics;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenMetrics {

    public ScreenMetrics(Context context) {
    }

    public static double getScreenDiagonal(Context context) {

        double diagonal = 0;

        try {

            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            int x = dm.widthPixels;
            int y = dm.heightPixels;

            double wi = (double) x / (double) dm.densityDpi;
            double hi = (double) y / (double) dm.densityDpi;

            // Pixels divided by densityDpi give inches, e.g. 1080x1920 at 480 dpi gives 2.25 by
            // 4.0, so the result is sqrt(21.0625) ≈ 4.59.
            diagonal = Math.sqrt(Math.pow(wi, 2) + Math.pow(hi, 2));

        } catch (Throwable t) {
        }

        return diagonal;
    }
}
