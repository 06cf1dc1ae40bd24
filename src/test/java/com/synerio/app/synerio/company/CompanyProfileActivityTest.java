/*
 * Tests the paged list of Company_Profile_Activity against webservice.WebService. The first page
 * holds 12 items, and scrolling to the end appends 3 more, for 15. A refresh goes back to the
 * first page alone, so the count returns from 15 to 12.
 */
package com.synerio.app.synerio.company;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.testing.Await;
import app.testing.Cleanup;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyProfileActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        // Started once before the first test of the class.
        webservice.WebService.ensureStarted();
    }

    /** The first page is listed, scrolling to its end appends the next, and a refresh starts over. */
    @Test
    public void listsTheProfilesPageByPage() throws Exception {
        Company_Profile_Activity screen = Robolectric.buildActivity(Company_Profile_Activity.class).setup().get();
        // The first page holds exactly 12 items, led by "Argan hair oil".
        Await.until(() -> screen.allProfiles.size() == 12);
        assertEquals("Argan hair oil", screen.allProfiles.get(0).productName);

        RecyclerView grid = screen.recyclerView;
        // A scroll of 400 pixels does not reach the end of the grid, so no next page is requested
        // and the count stays 12.
        grid.scrollBy(0, 400);
        assertEquals(12, grid.getAdapter().getItemCount());
        // A scroll of 10 000 pixels reaches the end and loads the next page of 3, for 15 in all.
        grid.scrollBy(0, 10_000);
        Await.until(() -> screen.allProfiles.size() == 15);
        assertEquals("Face mask", screen.allProfiles.get(14).productName);
        assertEquals(15, grid.getAdapter().getItemCount());

        // The listener that the screen gave its refresh layout (a pull on the layout calls it).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private, so reflection needs setAccessible before it can be read.
        listener.setAccessible(true);
        // A pull sets the refreshing state before it calls the listener; the wait below needs
        // this, because it ends once the screen clears that state.
        screen.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.refreshLayout)).onRefresh();
        Await.until(() -> !screen.refreshLayout.isRefreshing());
        // The refresh replaces the list instead of appending to it, so the count drops from 15
        // back to 12.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("Argan hair oil", screen.allProfiles.get(0).productName);
    }
}
