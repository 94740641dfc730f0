/*
 * Robolectric tests for the favourites, search history and street view screens, each built through
 * a real activity lifecycle and checked through its views, results and started intents. The start
 * helper creates a screen, runs queued main-thread work and asserts the shared chrome (up
 * navigation, Dashboard as declared parent, an AdView in the banner container) before a test looks
 * further. Stored places reach the screens through content-provider inserts, and rows are read
 * with the insert, row, text, waitFor and handle helpers reused from SearchTabTest, which poll
 * until asynchronous loads have bound them.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import static com.velrano.navigation.freerouteteller.User_Interface.SearchTabTest.handle;
import static com.velrano.navigation.freerouteteller.User_Interface.SearchTabTest.insert;
import static com.velrano.navigation.freerouteteller.User_Interface.SearchTabTest.row;
import static com.velrano.navigation.freerouteteller.User_Interface.SearchTabTest.text;
import static com.velrano.navigation.freerouteteller.User_Interface.SearchTabTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.velrano.navigation.freerouteteller.Database_Data.MapNavigationContract;
import com.velrano.navigation.freerouteteller.Model_Classes.Places_API_model;
import com.velrano.navigation.freerouteteller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The screen must have a support action bar, or the first assertion throws a
     * NullPointerException. bannerId must name a ViewGroup whose first child is the ad view.
     */
    private static <T extends AppCompatActivity> T start(Class<T> screen, int bannerId) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs callbacks that setup posted to the main looper before any view is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // NavUtils reads the parent from the activity's manifest metadata, so this checks the
        // declared up target, not runtime behaviour.
        assertEquals(Dashboard.class.getName(), NavUtils.getParentActivityName(activity));
        assertTrue(((ViewGroup) activity.findViewById(bannerId)).getChildAt(0) instanceof AdView);
        return activity;
    }

    // Job 21: Favourites shows up, banner, the empty state, then the favourites list.
    @Test
    public void job21_favouritesScreen() throws Exception {
        Favourites activity = start(Favourites.class, R.id.advwFavourites);
        View list = activity.findViewById(R.id.rvFavourites);
        // The empty views are polled for because the first query completes after setup; at that
        // point the list itself must be hidden.
        waitFor(() -> activity.findViewById(R.id.tvEmptyFavourites).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivEmptyFavourites).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // Inserting while the screen is open must refresh it: row waits for position 0 to bind,
        // and then the list shows and the empty text hides.
        insert(MapNavigationContract.FavouritePlaces.CONTENT_URI, "alpha", "Alpha Park", "placeType", 69);
        assertEquals("Alpha Park", text(row(activity, R.id.rvFavourites, 0), R.id.tvNameFavouritePlaceListItem));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmptyFavourites).getVisibility());
    }

    // Rule (jobs 20, 21): rows recycled while scrolling keep no earlier place's taps, open details or name colour.
    @Test
    public void recycledFavouriteRowsShowOnlyTheirPlace() throws Exception {
        // Thirty rows, more than one screen shows; names are zero-padded (Place 00 to Place 29) so
        // text order matches index order, and only the first 15 carry a phone and website.
        for (int i = 0; i < 30; i++) {
            insert(MapNavigationContract.FavouritePlaces.CONTENT_URI, "p" + i, String.format("Place %02d", i),
                    i < 15 ? new Object[]{"phoneNumber", "+1", "websiteUri", "one.example"} : new Object[0]);
        }
        // Both intents are made resolvable, so a tap on a stale phone or website link would really
        // start an activity and be caught by the final assertion.
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:+1")));
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse("http://one.example")));
        Favourites activity = start(Favourites.class, R.id.advwFavourites);
        RecyclerView list = activity.findViewById(R.id.rvFavourites);
        // Waiting for row 0 ensures the visible rows are bound before their cards are clicked to
        // expand them.
        row(activity, R.id.rvFavourites, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).findViewById(R.id.cvFavouritePlaceListItem).performClick();
        }
        // Scrolling far past the end lets the expanded holders be rebound to the last rows.
        list.scrollBy(0, 10000);
        View last = row(activity, R.id.rvFavourites, 29);
        assertEquals("Place 29", text(last, R.id.tvNameFavouritePlaceListItem));
        // Every child now on screen must look collapsed and uncoloured, and its link taps must
        // start nothing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View recycled = list.getChildAt(i);
            assertEquals(View.GONE, recycled.findViewById(R.id.clDetailsFavouritePlaceListItem).getVisibility());
            assertEquals(activity.getColor(R.color.colorPrimaryText), ((TextView) recycled.findViewById(R.id.tvNameFavouritePlaceListItem)).getCurrentTextColor());
            recycled.findViewById(R.id.tvPhoneFavouritePlaceListItem).performClick();
            recycled.findViewById(R.id.tvWebsiteFavouritePlaceListItem).performClick();
        }
        // Null also shows that the earlier card clicks started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Job 22: Search_History shows up, banner and the history newest first; a tap returns it.
    @Test
    public void job22_searchHistoryScreen() throws Exception {
        // modifiedDate 1 and 2 set recency, so New Place must be row 0.
        insert(MapNavigationContract.PlaceHistory.CONTENT_URI, "old", "Old Place", "modifiedDate", 1L);
        insert(MapNavigationContract.PlaceHistory.CONTENT_URI, "new", "New Place", "modifiedDate", 2L);
        Search_History activity = start(Search_History.class, R.id.advwSearchHistoryActivity);
        View newest = row(activity, R.id.fragSearchHistory, 0);
        assertEquals("New Place", text(newest, R.id.tvNameSearchHistoryListItem));
        assertEquals("Old Place", text(row(activity, R.id.fragSearchHistory, 1), R.id.tvNameSearchHistoryListItem));
        // A tap must set RESULT_OK with the tapped place as a Places_API_model extra and finish
        // the screen.
        newest.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("new", ((Places_API_model) shadowOf(activity).getResultIntent().getParcelableExtra("searchHistoryPlaceId")).getPlaceId());
        assertTrue(activity.isFinishing());
    }

    /**
     * A one-element array carries the panorama out of the lambda, which can capture only
     * effectively final locals; the callback runs when the main looper is idled, and null is
     * returned if it never ran.
     */
    private static StreetViewPanorama panorama(StreetView activity) {
        StreetViewPanorama[] found = new StreetViewPanorama[1];
        ((SupportStreetViewPanoramaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragStreetView))
                .getStreetViewPanoramaAsync(p -> found[0] = p);
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    // Job 23: StreetView shows the panorama at the last known location; with no fix, a toast.
    @Test
    public void job23_streetViewAtLastLocation() {
        // With no last known location set, creation must toast and leave the panorama with no
        // location.
        StreetView noFix = Robolectric.buildActivity(StreetView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Failed to get current location.", ShadowToast.getTextOfLatestToast());
        assertNull(panorama(noFix).getLocation());
        // The GPS fix is set on the shadow LocationManager before a second screen is built, so
        // that screen can find it during setup.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.1496);
        fix.setLongitude(-8.611);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        StreetView activity = Robolectric.buildActivity(StreetView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StreetViewPanorama shown = panorama(activity);
        // Coordinates must match to 1e-9 degrees, so the panorama sits at the fix itself.
        assertEquals(41.1496, shown.getLocation().position.latitude, 1e-9);
        assertEquals(-8.611, shown.getLocation().position.longitude, 1e-9);
    }
}
