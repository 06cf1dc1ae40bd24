/*
 * Robolectric tests of the Image_Shap_Editing screen. open() writes a flat red 100 x 50 JPEG to
 * the first slot's file and starts the screen with position 0. shown() reads the bitmap that the
 * screen's image view holds, so each test can move the seek bar and then check pixels or size.
 */
package com.synerio.app.synerio.takingimage_cameraprev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.SeekBar;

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

/**
 * Native graphics mode makes bitmap decoding and drawing produce real pixels, which the colour
 * checks below read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageShapEditingTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** The seek bar sets the saturation of the picture of the chosen slot: 0 is grey, 100 full colour. */
    @Test
    public void seekBarSetsTheSaturationOfTheSlotPicture() throws Exception {
        Image_Shap_Editing screen = open();
        SeekBar seekBar = screen.findViewById(R.id.sb_seekbar);

        // Progress 0 should give a grey picture. The three channels of a pixel then differ by less
        // than 8, which leaves slack for JPEG rounding.
        seekBar.setProgress(0);
        // shown() is read again after each setProgress, since the check needs whatever drawable
        // the seek bar change left in the view.
        int grey = shown(screen).getPixel(10, 10);
        assertTrue(Math.abs(Color.red(grey) - Color.green(grey)) < 8 && Math.abs(Color.green(grey) - Color.blue(grey)) < 8);

        seekBar.setProgress(100);
        int full = shown(screen).getPixel(10, 10);
        // The source colour is rgb(200, 40, 40), so red minus green is 160 before compression.
        // More than 120 shows that the colour came back close to full saturation.
        assertTrue(Color.red(full) - Color.green(full) > 120);
    }

    /** The edited preview has the size of the picture, not a fixed 800 x 600. */
    @Test
    public void theEditedPreviewKeepsThePicturesSize() throws Exception {
        Image_Shap_Editing screen = open();
        ((SeekBar) screen.findViewById(R.id.sb_seekbar)).setProgress(50);
        // The source JPEG is 100 x 50, so these two sizes show that the edit kept the picture's
        // own dimensions.
        assertEquals(100, shown(screen).getWidth());
        assertEquals(50, shown(screen).getHeight());
    }

    private static Image_Shap_Editing open() throws Exception {
        // The screen is expected to load this first slot's file for position 0. Parent folders are
        // made first because FileOutputStream does not create them.
        File slot = new File(Environment.getExternalStorageDirectory(), "Pictures/MyCameraApp/First/first_image.jpg");
        slot.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // A flat colour, so any pixel, such as (10, 10), stands for the whole picture.
        red.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(slot)) {
            // Quality 100 keeps the colour near the source, though JPEG can still shift channels a
            // little.
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Shap_Editing.class).putExtra("position", 0);
        // setup() takes the activity through create, start and resume, so the seek bar and image
        // view exist when it returns.
        return Robolectric.buildActivity(Image_Shap_Editing.class, intent).setup().get();
    }

    private static Bitmap shown(Image_Shap_Editing screen) {
        // Assumes the image view holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) screen.ivExampleImage.getDrawable()).getBitmap();
    }
}
