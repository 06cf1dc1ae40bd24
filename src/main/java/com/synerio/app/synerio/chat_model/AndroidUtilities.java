/*
 * Holds display values and small helpers for the chat code. A static initializer reads the screen
 * density and default display size from the application context once, when the class loads; dpToPx
 * scales by that density, and copyStream writes an input stream into a file.
 */
package com.synerio.app.synerio.chat_model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.synerio.app.synerio.image_helper.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidUtilities {

    public static float density = 1;
    public static Point screenSize = new Point();

    static {
        // App.context must already be set when this class loads. screenSize stays at 0x0 if the
        // window service or display is missing or throws.
        density = App.context.getResources().getDisplayMetrics().density;
        try {
            WindowManager manager = (WindowManager) App.context.getSystemService(Activity.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getSize(screenSize);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rounds up, so 10 dp at density 2.75 gives 27.5 and returns 28.
     */
    public static int dpToPx(final float valueInDp) {
        return (int)Math.ceil(density * valueInDp);
    }

    public native static void loadBitmap(String path, Bitmap bitmap, int scale, int width, int height, int stride);

    public static boolean copyStream(InputStream inputStream, File destFile) throws IOException {


        OutputStream output = new FileOutputStream(destFile);

        byte[] lBuffer = new byte[4096];

        int readByte = 0;

        // read returns -1 at end of stream, which ends the loop; each pass copies up to 4096
        // bytes.
        while ((readByte = inputStream.read(lBuffer)) > 0) {
            Thread.yield();
            output.write(lBuffer, 0, readByte);
        }

        output.close();
        return true;
    }

}
