/*
 * Exercises the search screen against the shared web service. A unique word is seeded into a
 * provider's name, a customer's name and a picture tag, a third user signs in, and the word is
 * searched. The header pager's fragments are found by type once the fragment manager holds them.
 * Their item lists are awaited because results arrive asynchronously.
 */
package com.synerio.app.synerio.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.search.list.SearchUserFragment;
import app.search.list.TagSearchFragment;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void startService() throws Exception {
        WebService.ensureStarted();
    }

    /**
     * A search shows the tabs: the users tab lists the providers and customers whose name holds
     * the text, and the tags tab the posts that have a picture tagged with it.
     */
    @Test
    public void findsProvidersCustomersAndTagsInTheHeaderPager() throws Exception {
        // A word built from the clock keeps this test's users and tags apart from anything already
        // on the shared service.
        String word = "zq" + Long.toString(System.nanoTime(), 36);
        String provider = ProfileSeed.user("1", word + " Barber");
        ProfileSeed.user("0", word + " Fan");
        String album = ProfileSeed.post("imageupload", "from_user_id=" + provider + "&post_caption=New look").getString("album_id");
        ProfileSeed.post("imageupdate", "album_id=" + album + "&image_type=front&image_tags=" + word + "cut");
        // The search runs as a third user, not as either of the two users that match.
        ProfileSeed.signIn(ProfileSeed.user("0", "Viewer"), "0");
        Search_Activity screen = Robolectric.buildActivity(Search_Activity.class).setup().get();

        // Typing happens in the focused search field (Robolectric's activity is told which view).
        shadowOf(screen).setCurrentFocus(screen.searchEdit);
        // The text is typed in upper case while the names hold it in lower case, so matching must
        // ignore case.
        screen.searchEdit.setText(word.toUpperCase());
        screen.searchIcon.performClick();

        assertEquals(View.VISIBLE, screen.mainTabLayout.getVisibility());
        assertEquals(0, screen.headerPager.getCurrentItem());
        SearchUserFragment users = fragment(screen, SearchUserFragment.class);
        Await.until(() -> users.items.size() == 2);
        assertEquals(word + " Barber", users.items.get(0).serviceName);
        // For user results, rating holds the user type: "1" for the provider listed first and "0"
        // for the customer after it.
        assertEquals("1", users.items.get(0).rating);
        assertEquals(word + " Fan", users.items.get(1).serviceName);
        assertEquals("0", users.items.get(1).rating);

        screen.tagTabLayout.performClick();
        // The tags tab is page 4 of the header pager.
        assertEquals(4, screen.headerPager.getCurrentItem());
        TagSearchFragment tags = fragment(screen, TagSearchFragment.class);
        Await.until(() -> tags.items.size() == 1);
        assertEquals(word + " Barber", tags.items.get(0).serviceName);
        // A tag result names the poster in serviceName and carries the album id in price.
        assertEquals(album, tags.items.get(0).price);
    }

    /** Nothing typed: a toast asks for text and no tabs show. */
    @Test
    public void anEmptySearchAsksForText() {
        Search_Activity screen = Robolectric.buildActivity(Search_Activity.class).setup().get();

        screen.searchIcon.performClick();

        assertEquals("Type something to search", ShadowToast.getTextOfLatestToast());
        // INVISIBLE rather than GONE means the tab bar keeps its space while hidden.
        assertEquals(View.INVISIBLE, screen.mainTabLayout.getVisibility());
    }

    /**
     * fragment: waits until the fragment manager holds a fragment of the given type, then fetches
     * the list again and returns the first match, because the wait only tests that one is present.
     */
    private static <T extends Fragment> T fragment(Search_Activity screen, Class<T> type) {
        Await.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }
}
