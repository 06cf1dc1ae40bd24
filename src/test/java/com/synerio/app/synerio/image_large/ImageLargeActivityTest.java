/*
 * Tests ImageLarge_Activity by writing a blue PNG to the app's files folder and passing its path
 * as the "image_url" extra. The test then waits until the SubSamplingImage view's drawable shows
 * blue at its centre, and checks that the cross finishes the screen. Native graphics mode gives
 * Bitmap real pixels, so the colour check reads actual image data.
 */
package com.synerio.app.synerio.image_large;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLargeActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** The picture of the "image_url" extra is loaded into the zoomable view; the cross closes. */
    @Test
    public void loadsThePictureOfItsExtraAndCloses() throws Exception {
        // An 80x40 picture filled with blue; PNG is lossless, so the centre pixel read back equals
        // Color.BLUE exactly.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "large.png");
        Bitmap blue = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageLarge_Activity.class)
                .putExtra("image_url", picture.getPath());
        ImageLarge_Activity screen = Robolectric.buildActivity(ImageLarge_Activity.class, intent).setup().get();
        SubSamplingImage image = screen.findViewById(R.id.imageView);

        // The picture may arrive after setup returns, so the test waits for it instead of checking
        // once.
        Await.until(() -> shows(image.getDrawable(), Color.BLUE));

        screen.findViewById(R.id.cross_img).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns false for any drawable that is not a BitmapDrawable, null included, because
     * instanceof is false for null.
     */
    private static boolean shows(Drawable drawable, int color) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Samples the centre pixel; for the 80x40 picture that is (40, 20).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == color;
    }
}
