/*
 * Tests the provider's own profile screen against webservice.WebService, with the provider signed
 * in through ProfileSeed. Each test marks the tutorial as seen. The tests cover the shown counts,
 * services and albums, and the pending-post prompt. One test uploads a real JPEG under native
 * graphics and checks its decoded pixels; another follows the offline path by switching the
 * shadowed active network between null and present. shows compares a drawable's centre pixel with
 * a colour, allowing a small error.
 */
package com.synerio.app.synerio.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;


import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.company_services.Company_Services_Activity;
import com.synerio.app.synerio.pending_posts.Pending_Posts_Activity;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class CompanyProfileNewTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        // Started once before the first test of the class.
        webservice.WebService.ensureStarted();
    }

    @Before
    public void tutorialSeen() {
        new DemoScreenPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("company_profile_tutorial", "true").commit();
    }

    /** The own profile shows counts, services and albums, and asks about the pending post. */
    @Test
    public void showsTheProfileAndThePendingPrompt() throws Exception {
        // Two lists of two give two services, shown as "Haircut  $20" and "Manicure  $35".
        String sp = Providers.user("1", "Salon", "1,3", "20,35");
        String customer = Providers.user("0", "Carla", "", "");
        Providers.album(customer, sp, "1", true);
        // A second album that is not shared; only the shared one counts, giving a post number of
        // "1" and one gallery child.
        Providers.album(customer, sp, "1", false);
        ProfileSeed.signIn(sp, "1");

        Company_Profile_New screen = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        // Both the pending-post dialog and the album list must have arrived before the views are
        // read.
        Await.until(() -> screen.mAlertDialog != null && screen.albumPosts != null);
        assertEquals("Salon", screen.companyNames.getText().toString());
        assertEquals("Salon Ltd", screen.companyName.getText().toString());
        assertEquals("1 Customer", screen.customerCount.getText().toString());
        assertEquals("1", screen.postNumber.getText().toString());
        assertEquals("Haircut  $20", screen.s1names.getText().toString());
        assertEquals("Manicure  $35", screen.s2names.getText().toString());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        // A RecyclerView adds child views only when it is laid out, so it is laid out before its
        // children are counted.
        Providers.layOut(screen.recyclerView);
        assertEquals(1, screen.recyclerView.getChildCount());

        screen.servicesLinearLayout.performClick();
        Intent services = shadowOf(screen).getNextStartedActivity();
        assertEquals(Company_Services_Activity.class.getName(), services.getComponent().getClassName());
        assertEquals(sp, services.getStringExtra("user_id"));

        // "Got it" on the pending-post dialog opens the pending posts screen.
        screen.mView.findViewById(com.synerio.app.synerio.R.id.got_it).performClick();
        assertEquals(Pending_Posts_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An album that the provider made of a customer and shared, once the customer made it public,
     * shows on the provider's own profile with its picture as uploaded: a red JPEG shows red.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void itsSharedAlbumShowsWithTheUploadedPicture() throws Exception {
        String sp = Providers.user("1", "Studio", "1", "20");
        String customer = Providers.user("0", "Dora", "", "");
        // The provider makes an album of the customer with post_status 0; the reply gives the
        // album_id used below.
        String album = Providers.post("imageupload", "from_user_id=" + sp + "&to_user_id=" + customer
                + "&category=1&post_status=0").getString("album_id");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A plain red 40×30 picture, compressed as JPEG at quality 100.
        red.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // The JPEG is MIME-Base64 encoded, which adds line breaks, and then URL-encoded so that
        // "+", "/", "=" and the breaks survive the form-encoded body.
        Providers.post("imageupdate", "album_id=" + album + "&image_type=Front&image_name=Image1.png&image_tags=fade"
                + "&image_base=" + URLEncoder.encode(Base64.getMimeEncoder().encodeToString(jpeg.toByteArray()), StandardCharsets.UTF_8));
        // The customer sets the album's post_status to 1; the test expects it to show on the
        // provider's profile only after this.
        Providers.post("albumstatus", "album_id=" + album + "&user_id=" + customer + "&post_status=1");
        ProfileSeed.signIn(sp, "1");

        Company_Profile_New screen = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        Await.until(() -> screen.albumAdapter != null);
        assertEquals("1", screen.postNumber.getText().toString());
        Providers.layOut(screen.recyclerView);
        ImageView picture = screen.recyclerView.getChildAt(0).findViewById(R.id.image_first);
        // The picture loads in the background, so the test waits until the image view holds a red
        // bitmap.
        Await.until(() -> shows(picture.getDrawable(), Color.RED));
    }

    /** Whether the drawable is a picture of about the colour at its centre (JPEG shifts it a little). */
    static boolean shows(Drawable drawable, int color) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(color)) < 16 && Math.abs(Color.green(pixel) - Color.green(color)) < 16
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 16;
    }

    /** Offline: the no-connection view until a profile was kept, then the kept one under the banner. */
    @Test
    public void offlineShowsTheKeptProfile() throws Exception {
        ProfileSeed.signIn(Providers.user("1", "Kiosk", "2", "12"), "1");
        // Set before any screen opens; the offline cases below run with this storage setting.
        new LocalDataPrefs(RuntimeEnvironment.getApplication()).savePref("storage", "1");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored between the offline runs.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the screen is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Company_Profile_New first = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        // Nothing has been kept yet, so the screen shows only the no-connection view.
        assertEquals(View.VISIBLE, first.noConnectionLayout.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        Company_Profile_New online1 = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        // One online load, completed once albumPosts is set, gives the screen a profile to keep.
        Await.until(() -> online1.albumPosts != null);

        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline again: the screen now shows the kept profile under the offline banner, e.g. the
        // service kept from "2" and "12", "Colouring  $12".
        Company_Profile_New offline = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        assertEquals(View.VISIBLE, offline.offlineModeLayout.getVisibility());
        assertEquals(View.GONE, offline.noConnectionLayout.getVisibility());
        assertEquals("Kiosk", offline.companyNames.getText().toString());
        assertEquals("Colouring  $12", offline.s1names.getText().toString());
    }
}
