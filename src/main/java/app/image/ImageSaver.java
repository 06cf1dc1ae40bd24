/*
 * Makes a smaller JPEG copy of an image file. It reads only the size, picks a power-of-two sample
 * factor and decodes at that factor. It then writes the result at quality 80 into
 * Pictures/Compressed on external storage, named by a millisecond stamp. If decoding or writing
 * fails, it returns the input path unchanged.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a smaller JPEG copy of a picture under a name taken from the current time, and hands back
 * the copy's path. The camera, profile and tagging screens show or send that copy instead of the
 * full-size file.
 */
public class ImageSaver {

    /** Sampling halves the picture until its longest side is under twice this. */
    public static final int MAX_SIDE = 1024;

    public String saveTimestampedImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The factor doubles while the side after the next halving would still be at least
        // MAX_SIDE. For 4000x3000, halving gives 2000, so sample becomes 2. Quartering gives 1000
        // and 750, both under 1024, so the loop stops and the decode is about 2000x1500.
        while (options.outWidth / (sample * 2) >= MAX_SIDE || options.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable file has no copy: the caller goes on with the path it gave.
        if (bitmap == null) {
            return path;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Compressed");
        folder.mkdirs();
        long stamp = System.currentTimeMillis();
        File copy = new File(folder, stamp + ".jpg");
        // While a file of that name exists, the stamp moves forward one millisecond until the name
        // is free.
        while (copy.exists()) {
            copy = new File(folder, ++stamp + ".jpg");
        }
        try (FileOutputStream stream = new FileOutputStream(copy)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return path;
        }
        return copy.getAbsolutePath();
    }
}
