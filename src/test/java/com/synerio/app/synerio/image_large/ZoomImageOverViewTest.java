/*
 * Tests Zoom_Image_OverView by opening it on a saved JPEG, then feeding the SubSamplingImage view
 * a two-finger spread built from hand-made MotionEvents. The spread must raise the view's zoom
 * above 1.5. Closing with the cross must record "zooms" under editing and finish the screen.
 */
package com.synerio.app.synerio.image_large;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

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

import app.testing.Cleanup;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomImageOverViewTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** The picture of the "image_url" extra is shown; two fingers spread zoom it; the cross closes. */
    @Test
    public void showsThePictureZoomsAndCloses() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "large.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 80x40 bitmap saved as a JPEG at quality 90; only its width is checked afterwards.
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Zoom_Image_OverView.class)
                .putExtra("image_url", picture.getPath());
        Zoom_Image_OverView screen = Robolectric.buildActivity(Zoom_Image_OverView.class, intent).setup().get();
        SubSamplingImage image = screen.findViewById(R.id.imageView);
        // The drawable is read right after setup, and a width of 80 shows the file's own bitmap is
        // the one displayed.
        assertEquals(80, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // All events share downTime t, so the view sees one gesture.
        long t = SystemClock.uptimeMillis();
        // Finger 0 goes down at y 70.
        image.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_DOWN, 70, 70));
        // POINTER_DOWN with pointer index 1 shifted into the action's index bits adds finger 1 at
        // y 270, 200 pixels below finger 0.
        image.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 70, 270));
        // Five moves 20 ms apart; at step 5 finger 0 is at y 20 and finger 1 at y 420, so the gap
        // grows from 200 to 400, doubling the span.
        for (int step = 1; step <= 5; step++) {
            image.dispatchTouchEvent(fingers(t + 20 * step, MotionEvent.ACTION_MOVE, 70 - 10 * step, 270 + 30 * step));
        }
        assertTrue(image.getCurrentZoom() > 1.5f);

        screen.findViewById(R.id.cross_img).performClick();
        assertEquals("zooms", PreferenceManager.getDefaultSharedPreferences(screen).getString("editing", ""));
        assertTrue(screen.isFinishing());
    }

    /** Finger 0 at (100, a), and from the second event on finger 1 at (100, b). */
    private static MotionEvent fingers(long time, int action, float a, float b) {
        // ACTION_DOWN carries only finger 0, and every later event carries both; each pointer id
        // equals its index, 0 or 1.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 100;
            at[i].y = i == 0 ? a : b;
        }
        // Builds the event with meta state, button state, device, edge flags, source and flags all
        // 0, and x and y precision 1.
        return MotionEvent.obtain(time, time, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
