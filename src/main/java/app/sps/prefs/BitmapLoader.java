/*
 * Decodes an image file at reduced size in two passes: first bounds only, then pixels with a
 * computed sample size and RGB_565.
 */
package app.sps.prefs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {
    public static Bitmap decodeSampled(String filename, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        int height = options.outHeight;
        int width = options.outWidth;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int inSampleSize = 1;
        if (height > reqHeight) {
            inSampleSize = Math.round((float) height / reqHeight);
        }
        // Width wins when the height-based factor still leaves the image wider than reqWidth.
        // Example: 4000x3000 to 800x600 gives 3000/600 = 5, then 4000/5 = 800, which is not above
        // 800, so 5 is kept.
        options.inSampleSize = width / inSampleSize > reqWidth
                ? Math.round((float) width / reqWidth) : inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filename, options);
    }
}
