/*
 * Tests the large-image pager with native graphics, so the pictures decode to real pixels. The
 * test builds one image set with eight sides, of which three each hold one solid-colour PNG
 * written to the app's files directory. The response is stored under "tags_response" and also
 * passed as the "array" extra, with the position "1". The checks cover the page count, the current
 * page, the dot colours and the colour of each page's image. shows compares the centre pixel
 * exactly, which the lossless PNGs allow.
 */
package com.synerio.app.synerio.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.image.large.tags.ImageLargeFragment2;
import app.image.large.tags.ImageSetPageFragment;
import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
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

    /**
     * A review hands the image sets of its response and the position "1": the pager opens on the
     * second picture with its dot marked, and a swipe goes on to the third.
     */
    @Test
    public void pagesThroughTheImagesOfItsExtrasFromTheGivenPosition() throws Exception {
        JSONObject set = new JSONObject();
        // Every side gets an array, empty unless filled below, so only the three filled sides
        // become pages.
        for (String side : new String[] {"front", "front left", "back", "left", "back left", "back right", "right", "front right"}) {
            set.put(side, new JSONArray());
        }
        // The pages appear in the order front (red), back (blue), right (green), matching pages 0,
        // 1 and 2 below.
        set.getJSONArray("front").put(picture("front", Color.RED));
        set.getJSONArray("back").put(picture("back", Color.BLUE));
        set.getJSONArray("right").put(picture("right", Color.GREEN));
        String response = new JSONObject().put("image_set", new JSONArray().put(set)).toString();
        // As Customer_Reviews does: the response is stored for the pages and passed to the screen.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("tags_response", response).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Large_Activity.class)
                .putExtra("array", response).putExtra("position", "1");

        Image_Large_Activity screen = Robolectric.buildActivity(Image_Large_Activity.class, intent).setup().get();

        assertEquals(3, screen.imagePager.getAdapter().getCount());
        assertEquals(1, screen.imagePager.getCurrentItem());
        assertEquals(3, screen.dotContainer.getChildCount());
        // Only the current page's dot is coloured theamred; the other dots are black.
        assertEquals(screen.getResources().getColor(R.color.theamred), screen.dotViews[1].getCurrentTextColor());
        assertEquals(Color.BLACK, screen.dotViews[0].getCurrentTextColor());
        // instantiateItem returns the fragment for page 1, which is an ImageSetPageFragment, while
        // page 2 below is an ImageLargeFragment2.
        ImageSetPageFragment second = (ImageSetPageFragment) screen.pagerAdapter.instantiateItem(screen.imagePager, 1);
        Await.until(() -> shows(second.zoomImage.getDrawable(), Color.BLUE));

        screen.imagePager.setCurrentItem(2);
        // The dot colours change after the page change, so the test waits for the third dot to
        // turn theamred.
        Await.until(() -> screen.dotViews[2].getCurrentTextColor() == screen.getResources().getColor(R.color.theamred));
        assertEquals(Color.BLACK, screen.dotViews[1].getCurrentTextColor());
        ImageLargeFragment2 third = (ImageLargeFragment2) screen.pagerAdapter.instantiateItem(screen.imagePager, 2);
        Await.until(() -> shows(third.imageView.getDrawable(), Color.GREEN));
    }

    /**
     * Writes a 60×40 PNG of one colour to the files directory as "<side>.png". It returns an image
     * record whose image_name is that file's path, and whose width and height strings match the
     * bitmap.
     */
    private static JSONObject picture(String side, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), side + ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new JSONObject().put("image_name", file.getPath()).put("image_xaxis", "10").put("image_yaxis", "10")
                .put("image_tags", side).put("album_id", "1").put("image_type", side)
                .put("image_height", "40").put("image_width", "60");
    }

    private static boolean shows(Drawable drawable, int color) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Exact equality works because PNG is lossless; the JPEG check in CompanyProfileNewTest
        // needs a tolerance instead.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == color;
    }
}
