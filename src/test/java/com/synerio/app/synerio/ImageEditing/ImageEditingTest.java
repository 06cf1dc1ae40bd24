package com.synerio.app.synerio.ImageEditing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.isseiaoki.simplecropview.CropImageView;
import com.synerio.app.synerio.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.testing.Cleanup;

/**
 * The edit screens of slot 0: the edited picture is Pictures/EditImages/EditImage0.jpg and its
 * original the first camera picture; a saved edit rewrites EditImage0.jpg and Pictures/RBS/EditImage0.jpg.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditingTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private File pictures;

    @Before
    public void slotZero() throws Exception {
        // as on a device, the public Pictures folder lies in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        write(new File(pictures, "EditImages/EditImage0.jpg"));
        write(new File(pictures, "MyCameraApp/First/first_image.jpg"));
    }

    @Test
    public void brightnessSeekBarBrightensTheSlotPictures() {
        Bright_ImageEdit_Activity screen = open(Bright_ImageEdit_Activity.class);
        ((SeekBar) screen.findViewById(R.id.seekbar_)).setProgress(60);
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.exitDialogView.findViewById(R.id.yes_txt).performClick();

        assertEquals(160, Color.red(saved("EditImages").getPixel(5, 5)), 6);
        assertEquals(160, Color.green(saved("RBS").getPixel(5, 5)), 6);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rotateTurnsTheSlotPicturesAQuarter() {
        Rotate_ImageEdit_Activity screen = open(Rotate_ImageEdit_Activity.class);
        screen.findViewById(R.id.rotate_image).performClick();
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.dialogView.findViewById(R.id.yes_txt).performClick();

        Bitmap edited = saved("EditImages");
        assertEquals(20, edited.getWidth());
        assertEquals(40, edited.getHeight());
        assertEquals(20, saved("RBS").getWidth());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cropKeepsTheFramedPartOfTheSlotPicture() {
        Crop_ImageEdit_Activity screen = open(Crop_ImageEdit_Activity.class);
        CropImageView crop = screen.cropView;
        // the picture is fitted into the view; drag its bottom right corner half way in
        float scale = Math.min(crop.getWidth() / 40f, crop.getHeight() / 20f);
        float right = (crop.getWidth() + 40 * scale) / 2, bottom = (crop.getHeight() + 20 * scale) / 2;
        touch(crop, MotionEvent.ACTION_DOWN, right, bottom);
        touch(crop, MotionEvent.ACTION_MOVE, right - 20 * scale, bottom - 10 * scale);
        touch(crop, MotionEvent.ACTION_UP, right - 20 * scale, bottom - 10 * scale);
        screen.findViewById(R.id.ok_icon_layout).performClick();
        screen.exitDialogView.findViewById(R.id.yes_txt).performClick();

        Bitmap cropped = saved("EditImages");
        assertEquals(20, cropped.getWidth());
        assertEquals(10, cropped.getHeight());
        assertTrue(screen.isFinishing());
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("position", 0);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private Bitmap saved(String folder) {
        return BitmapFactory.decodeFile(new File(pictures, folder + "/EditImage0.jpg").getPath());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A 40x20 grey picture. */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap grey = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        try (FileOutputStream out = new FileOutputStream(file)) {
            grey.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
