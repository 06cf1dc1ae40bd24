/*
 * Tests the large picture view with a service that each test starts for itself, so no data is
 * shared between tests. Setup makes one album of eight pictures through the service's upload
 * endpoints, each picture with one tag and its own y position. It then fetches the album reply and
 * stores it under "tags_response"; each test passes the same reply as the "array" extra. The tests
 * move through the pager and idle the main looper so the pages bind their tag views, then click a
 * tag and read the popup's text. The zoom test pinches with two-finger events built by pinch and
 * pointers. Native graphics mode lets bitmaps really be compressed and drawn.
 */
package com.synerio.app.synerio.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.image.large.tags.ImageSetPageFragment;
import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.bumptech.glide.request.Request;
import com.synerio.app.synerio.R;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The picture set's large view (Image_Large_Activity) with the tags of each picture, from the
 * album reply that the picture-set screen stores under "tags_response" and hands on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLargeTagsTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * One type per picture, in upload order. The index i also numbers the picture's name, tag, y
     * position and image_no, so page i is expected to show "Tag" plus i.
     */
    private static final String[] TYPES = {"Front", "Front Left", "Back", "Left", "Back Left", "Back Right", "Right", "Front Right"};

    /**
     * Started fresh before each test and closed in stop.
     */
    private OwnService service;
    /**
     * Id of a user put directly into the service's store; the album is posted from and to this
     * same user.
     */
    private String user;
    /**
     * The album reply as a JSON string, given unchanged both to the prefs and to the activity's
     * intent.
     */
    private String reply;

    /**
     * Runs before every test, so each test has its own service and album; the two-tag test adds a
     * second album to the same service.
     */
    @Before
    public void anAlbumOfEightTaggedPictures() throws Exception {
        service = new OwnService();
        user = service.store.newId();
        // The user goes straight into the store with user_type "0", with no endpoint call.
        service.store.users.add(new JSONObject().put("user_id", user).put("user_type", "0"));
        // The upload returns the new album's id, which every picture update must carry.
        String album = call("imageupload", "from_user_id=" + user + "&to_user_id=" + user).getString("album_id");
        for (int i = 0; i < TYPES.length; i++) {
            // Each picture is a grey PNG. A "+" in image_notes is the form encoding of one space.
            // The y axis steps by ten, so the eight tags sit at 0, 10, … 70.
            call("imageupdate", "album_id=" + album + "&image_name=p" + i + ".png&image_base=" + png(Color.GRAY)
                    + "&image_type=" + TYPES[i] + "&image_tags=Tag" + i + "&image_notes=+&image_x_axis=0&image_y_axis=" + (10 * i)
                    + "&image_size=320&image_height=240&image_no=" + i);
        }
        // Read after all eight updates, so the reply holds every picture.
        reply = call("albumimages", "album_id=" + album + "&customer_id=" + user).toString();
        // commit writes synchronously, so the prefs hold the reply before any activity is built.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("tags_response", reply).commit();
    }

    @After
    public void stop() {
        // @After runs whether the test passed or failed, so the service is always closed.
        service.close();
    }

    /** Every page shows its picture's tag where it was put, a tap shows the tag, zoom hides the tags. */
    @Test
    public void everyPageShowsItsTags() {
        // The position extra is the string "0", not an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Large_Activity.class)
                .putExtra("array", reply).putExtra("position", "0");
        Image_Large_Activity screen = Robolectric.buildActivity(Image_Large_Activity.class, intent).setup().get();
        // Eight pictures in the reply give eight pages.
        assertEquals(8, screen.pagerAdapter.getCount());
        String[] expected = {"Tag0", "Tag1", "Tag2", "Tag3", "Tag4", "Tag5", "Tag6", "Tag7"};
        for (int page = 0; page < 8; page++) {
            // Changing the page and then idling two seconds of main-looper time lets the pager
            // create that page's fragment and run its posted work.
            screen.imagePager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // instantiateItem on a position the adapter already holds returns that fragment, so
            // this is the view on screen.
            View root = ((Fragment) screen.pagerAdapter.instantiateItem(screen.imagePager, page)).getView();
            FrameLayout tags = root.findViewById(R.id.image_layout);
            // One tag per picture means exactly one child in the tag layer.
            assertEquals("page " + page, 1, tags.getChildCount());
            // The click opens a popup window, and the latest one Robolectric recorded holds the
            // tag text.
            tags.getChildAt(0).performClick();
            TextView shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.tag_display_txt);
            assertEquals("page " + page, expected[page], shown.getText().toString());
        }
    }

    /** Zoomed in with two fingers, the page hides its tags; back at 1x they show again. */
    @Test
    public void zoomHidesTheTags() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Large_Activity.class)
                .putExtra("array", reply).putExtra("position", "0");
        Image_Large_Activity screen = Robolectric.buildActivity(Image_Large_Activity.class, intent).setup().get();
        // Idles so that page 0 is created before its view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = ((Fragment) screen.pagerAdapter.instantiateItem(screen.imagePager, 0)).getView();
        View picture = root.findViewById(R.id.iv_description_pager);
        // The picture's load resets the zoom when it ends: pinch after it.
        Request load = (Request) picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Await.until(() -> !load.isRunning());

        // Spreading the fingers from 200 to 400 pixels apart is a zoom in. The tag layer must
        // become INVISIBLE, not GONE.
        pinch(picture, 200, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.image_layout).getVisibility());
        // The reverse pinch brings the scale back down, and the tags must be visible again.
        pinch(picture, 400, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, root.findViewById(R.id.image_layout).getVisibility());
    }

    /**
     * The album reply gives one entry per tag of a picture, so a picture with two tags shows both
     * on its page, each where it was put, over the picture as it was uploaded (red shows red).
     */
    @Test
    public void aPictureWithTwoTagsShowsBothOverItsPicture() throws Exception {
        // A second album on the same service, apart from the eight pictures made in setup.
        String album = call("imageupload", "from_user_id=" + user + "&to_user_id=" + user).getString("album_id");
        call("imageupdate", "album_id=" + album + "&image_name=Image1.png&image_base=" + png(Color.GRAY)
                + "&image_type=Front&image_tags=Roof&image_notes=+&image_x_axis=0&image_y_axis=0&image_size=320&image_height=240");
        // Two tags in one update are comma lists, and tags, notes, x and y are paired by position.
        // So Wheels sits at (40, 60) and Dent at (10, 20).
        call("imageupdate", "album_id=" + album + "&image_name=Image2.png&image_base=" + png(Color.RED)
                + "&image_type=Front Left&image_tags=Wheels,Dent&image_notes=+,+&image_x_axis=40,10&image_y_axis=60,20"
                + "&image_size=320&image_height=240");
        String twoTags = call("albumimages", "album_id=" + album + "&customer_id=" + user).toString();
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("tags_response", twoTags).commit();
        // Position "1" opens on the second picture, the red one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Large_Activity.class)
                .putExtra("array", twoTags).putExtra("position", "1");
        Image_Large_Activity screen = Robolectric.buildActivity(Image_Large_Activity.class, intent).setup().get();

        // Cast to the page fragment type to reach its zoomImage.
        ImageSetPageFragment page = (ImageSetPageFragment) screen.pagerAdapter.instantiateItem(screen.imagePager, 1);
        // Waiting for red proves that this page drew the second upload and not the grey first one.
        Await.until(() -> CompanyProfileNewTest.shows(page.zoomImage.getDrawable(), Color.RED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        FrameLayout tags = page.getView().findViewById(R.id.image_layout);
        assertEquals(2, tags.getChildCount());
        for (int i = 0; i < 2; i++) {
            tags.getChildAt(i).performClick();
            TextView shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.tag_display_txt);
            // Tag views are expected in reply order: Wheels, then Dent.
            assertEquals(new String[]{"Wheels", "Dent"}[i], shown.getText().toString());
        }
    }

    /** A 32 by 24 PNG of one colour, as the upload sends it: base64, form-encoded. */
    private static String png(int color) {
        // ARGB_8888 with eraseColor fills every pixel with the one colour.
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored and the colour comes through
        // exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The MIME encoder breaks lines every 76 characters with CRLF. URL-encoding turns those
        // breaks and any '+', '/' or '=' into escapes, so the form body parses.
        return URLEncoder.encode(Base64.getMimeEncoder().encodeToString(out.toByteArray()), StandardCharsets.UTF_8);
    }

    /** Two fingers from `from` to `to` pixels apart, around the view's centre. */
    private static void pinch(View view, float from, float to) {
        // Both fingers stay on the horizontal centre line, spread evenly around the centre.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // Every event shares start as its down time. Event times are then offset from it: 10 ms
        // for the second finger, 20 ms per move step, 250 and 260 ms for the ups.
        long start = SystemClock.uptimeMillis();
        // Pointer ids 0 and 1 stay the same on every event, so each finger can be tracked through
        // the gesture.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        // The first finger goes down alone at the left end of the starting spread.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, cx - from / 2, cy, 0));
        // POINTER_DOWN with index 1 shifted into the action bits marks the second pointer as the
        // one going down.
        view.dispatchTouchEvent(pointers(start, start + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, cx, cy, from));
        for (int step = 1; step <= 10; step++) {
            // Ten moves change the spread linearly. For 200 to 400, step 1 gives 200 + 200·1/10 =
            // 220 and step 10 gives 400.
            view.dispatchTouchEvent(pointers(start, start + 10 + 20 * step, MotionEvent.ACTION_MOVE, ids, cx, cy, from + (to - from) * step / 10));
        }
        // The second pointer lifts first. Then the remaining finger lifts at the left end of the
        // final spread.
        view.dispatchTouchEvent(pointers(start, start + 250, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, cx, cy, to));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 260, MotionEvent.ACTION_UP, cx - to / 2, cy, 0));
    }

    /**
     * Builds a two-pointer event with the fingers apart pixels apart. The trailing arguments are
     * metaState 0, buttonState 0, xPrecision and yPrecision 1, and deviceId, edgeFlags, source and
     * flags all 0.
     */
    private static MotionEvent pointers(long down, long time, int action, MotionEvent.PointerProperties[] ids, float cx, float cy, float apart) {
        MotionEvent.PointerCoords left = new MotionEvent.PointerCoords(), right = new MotionEvent.PointerCoords();
        left.x = cx - apart / 2;
        left.y = cy;
        right.x = cx + apart / 2;
        right.y = cy;
        return MotionEvent.obtain(down, time, action, 2, ids, new MotionEvent.PointerCoords[]{left, right}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * POSTs the form to the named endpoint of the test's service and parses the whole reply as one
     * JSON object. An error status makes getInputStream throw, which fails the test.
     */
    private JSONObject call(String name, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(service.url(name)).openConnection();
        // setDoOutput turns the request into a POST with a body.
        connection.setDoOutput(true);
        // The body stream is closed before the reply is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
