package com.synerio.app.synerio.about_application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import app.testing.Await;

import com.synerio.app.synerio.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import webservice.Store;
import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @BeforeClass
    public static void startService() throws Exception {
        WebService.ensureStarted();
    }

    @Test
    public void offlineTheNoInternetDialogShowsAndItsRetryFetchesTheText() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        About_Activity activity = Robolectric.buildActivity(About_Activity.class).setup().get();

        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_internet_connection),
                ((TextView) offline.findViewById(R.id.title)).getText().toString());
        assertEquals("", activity.contentText.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        offline.findViewById(R.id.got_it).performClick();
        Await.until(() -> activity.contentText.getText().length() > 0);

        assertEquals(Store.seeded().catalogue.getString("about_us"), activity.contentText.getText().toString());
    }
}
