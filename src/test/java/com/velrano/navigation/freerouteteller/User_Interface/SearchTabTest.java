/*
 * Robolectric tests for the search screen: typed predictions and history on its first tab,
 * categories on the second, favourites on the third. Before each test a three-row CSV is written
 * to a temp file and its path put in the places.catalogue system property, which is cleared
 * afterwards; the RealFilter shadow is installed for the whole class. Static helpers insert rows
 * through the content resolver, poll the main looper until a condition holds, register resolvable
 * intents and read bound rows, texts and drawable ids, and ScreensTest reuses them.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.material.tabs.TabLayout;
import com.velrano.navigation.freerouteteller.Database_Data.MapNavigationContract;
import com.velrano.navigation.freerouteteller.Model_Classes.Places_API_model;
import com.velrano.navigation.freerouteteller.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.velrano.navigation.freerouteteller.RealFilter;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealFilter.class)
public class SearchTabTest {
    /**
     * Set by start and used by type and the tests; each test builds a fresh screen.
     */
    private Search_Tab tab;

    @Before
    public void catalogue() throws Exception {
        // A new file is written for every test, so one test repointing the property, as the
        // failure test does, cannot affect another; deleteOnExit removes it only when the JVM
        // ends.
        File csv = File.createTempFile("places", ".csv");
        csv.deleteOnExit();
        // Only Cafe Lumen and Lumen Park contain lumen, so typing lumen expects exactly two
        // predictions.
        Files.writeString(csv.toPath(), "id,name,address,lat,lng,types,phone,website,price level,rating\n"
                + "cafe_lumen,Cafe Lumen,1 Harbour Road,41.1,-8.6,15;38,+351 1,,1,4.5\n"
                + "lumen_park,Lumen Park,9 Hill Street,41.2,-8.7,69,,,-1,4.0\n"
                + "bank_one,Bank One,3 Main Street,41.3,-8.8,8,,,-1,-1\n");
        System.setProperty("places.catalogue", csv.getPath());
    }

    @After
    public void clear() {
        // Clearing the property keeps a catalogue path from leaking into later tests in the same
        // JVM.
        System.clearProperty("places.catalogue");
    }

    /**
     * Polls for about five seconds: each pass idles the main looper so posted callbacks run, then
     * checks the condition, and only then fails with timed out if the deadline has passed, so a
     * condition already true is accepted even late. The 10 ms sleep lets work on other threads
     * progress between passes.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /**
     * Every row gets placeId, name and the fixed coordinates 41.1, -8.6; more holds key, value
     * pairs, so an odd count throws ArrayIndexOutOfBoundsException and every key must be a String.
     * Example: "modifiedDate", 2L adds one column.
     */
    static void insert(Uri dir, String placeId, String name, Object... more) {
        ContentValues v = new ContentValues();
        v.put("placeId", placeId);
        v.put("name", name);
        v.put("lat", 41.1);
        v.put("lng", -8.6);
        for (int i = 0; i < more.length; i += 2) {
            // putObject keeps each value's own type, so 1L stays a long and 69 an integer.
            v.putObject((String) more[i], more[i + 1]);
        }
        RuntimeEnvironment.getApplication().getContentResolver().insert(dir, v);
    }

    /**
     * A holder exists only for a laid-out, bound position, so this waits out the asynchronous load
     * and layout; a position off screen never appears unless the list is scrolled first, and the
     * wait then times out.
     */
    static View row(Activity a, int listId, int position) throws InterruptedException {
        RecyclerView rv = a.findViewById(listId);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the ImageView's drawable was loaded from, as recorded by
     * Robolectric's drawable shadow, so icons compare by R.drawable id.
     */
    static int icon(View v, int id) {
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Search_Tab start() {
        // Idling after setup runs what the screen posted during creation.
        tab = Robolectric.buildActivity(Search_Tab.class, new Intent(RuntimeEnvironment.getApplication(), Search_Tab.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /**
     * The observer is registered before the text changes so a publication from the filter cannot
     * be missed; either change or invalidation ends the wait, so a lookup that yields no results
     * still returns. The same adapter is returned, now holding what was published.
     */
    private ListAdapter type(String query) throws InterruptedException {
        AutoCompleteTextView actv = tab.findViewById(R.id.actvSearchTab);
        ListAdapter adapter = actv.getAdapter();
        boolean[] published = {false};
        DataSetObserver observer = new DataSetObserver() {
            @Override public void onChanged() { published[0] = true; }
            @Override public void onInvalidated() { published[0] = true; }
        };
        adapter.registerDataSetObserver(observer);
        actv.setText(query);
        waitFor(() -> published[0]);
        // Each call registers its own observer, so removing it here leaves no stale one behind.
        adapter.unregisterDataSetObserver(observer);
        return adapter;
    }

    // Job 17: no rows before typing; typing lists predictions (bold match, type icon); choosing one returns searchPlaceId and closes.
    @Test
    public void job17_predictionChosenIsReturned() throws Exception {
        start();
        assertEquals(0, ((AutoCompleteTextView) tab.findViewById(R.id.actvSearchTab)).getAdapter().getCount());
        ListAdapter adapter = type("lumen");
        assertEquals(2, adapter.getCount());
        View first = adapter.getView(0, null, new FrameLayout(tab));
        Spanned name = (Spanned) ((TextView) first.findViewById(R.id.tvNamePlaceAutcompleteListItem)).getText();
        assertEquals("Cafe Lumen", name.toString());
        StyleSpan[] bold = name.getSpans(0, name.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // The span starts at 5 because "Cafe " is five characters, so bold begins where the typed
        // lumen matches.
        assertEquals(5, name.getSpanStart(bold[0]));
        assertEquals("1 Harbour Road", text(first, R.id.tvDescriptionPlaceAutcompleteListItem));
        assertEquals(R.drawable.ic_local_cafe_gray_24dp, icon(first, R.id.ivTypeIconPlaceAutcompleteListItem));
        AutoCompleteTextView actv = tab.findViewById(R.id.actvSearchTab);
        // Position 1 is Lumen Park; the result must carry it as an AutocompletePrediction under
        // searchPlaceId.
        actv.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(tab).getResultCode());
        AutocompletePrediction chosen = shadowOf(tab).getResultIntent().getParcelableExtra("searchPlaceId");
        assertEquals("lumen_park", chosen.getPlaceId());
        assertTrue(tab.isFinishing());
    }

    // Rule: a failed Places call gives zero results, keeps the previous list and toasts the error.
    @Test
    public void failedPlacesCallKeepsListAndToasts() throws Exception {
        start();
        assertEquals(2, type("lumen").getCount());
        // The next lookup runs against a file that does not exist, and the test expects it to
        // fail.
        System.setProperty("places.catalogue", new File(System.getProperty("java.io.tmpdir"), "no-such-places.csv").getPath());
        ListAdapter adapter = type("bank");
        // Still two rows with Lumen Park at index 1: the failed bank query must leave the lumen
        // results in place rather than clear them or show Bank One.
        assertEquals(2, adapter.getCount());
        assertEquals("Lumen Park", ((AutocompletePrediction) adapter.getItem(1)).getPrimaryText(null).toString());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error contacting API"));
    }

    // Job 18: the history tab lists the 20 newest places with icons; a tap returns searchHistoryPlaceId and closes.
    @Test
    public void job18_historyTabReturnsTappedPlace() throws Exception {
        // 21 places with modifiedDate 1000 to 1020, and only p20, the newest, has type 15.
        // Expecting 20 items means the oldest, p0, is left out.
        for (int i = 0; i <= 20; i++) {
            insert(MapNavigationContract.PlaceHistory.CONTENT_URI, "p" + i, "Place " + i, "modifiedDate", 1000L + i, "placeType", i == 20 ? 15 : 69);
        }
        start();
        View newest = row(tab, R.id.rvSearchHistory, 0);
        assertEquals(20, ((RecyclerView) tab.findViewById(R.id.rvSearchHistory)).getAdapter().getItemCount());
        assertEquals("Place 20", text(newest, R.id.tvNameSearchHistoryListItem));
        // Type 15 must give the cafe icon, as Cafe Lumen's prediction row does.
        assertEquals(R.drawable.ic_local_cafe_gray_24dp, icon(newest, R.id.ivTypeIconSearchHistoryListItem));
        newest.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tab).getResultCode());
        Places_API_model chosen = shadowOf(tab).getResultIntent().getParcelableExtra("searchHistoryPlaceId");
        assertEquals("p20", chosen.getPlaceId());
        assertTrue(tab.isFinishing());
    }

    // Job 19 (and SCViewHolder's null description hidden): a category tap opens Google Maps searching it.
    @Test
    public void job19_categoryOpensMapsSearch() throws Exception {
        start();
        ((TabLayout) tab.findViewById(R.id.tlSearchTab)).getTabAt(1).select();
        // Row 0 is Restaurants with a visible description; row 2's description field must be
        // hidden.
        View restaurants = row(tab, R.id.rvCategoriesSearchCategory, 0);
        assertEquals("Restaurants", text(restaurants, R.id.tvTitleSearchCategoryListItem));
        assertEquals(View.VISIBLE, restaurants.findViewById(R.id.tvDescriptionSearchCategoryListItem).getVisibility());
        assertEquals(View.GONE, row(tab, R.id.rvCategoriesSearchCategory, 2).findViewById(R.id.tvDescriptionSearchCategoryListItem).getVisibility());
        restaurants.performClick();
        Intent maps = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // The title Restaurants becomes q=restaurants in a geo URI at 0,0 with zoom 15.
        assertEquals("geo:0,0?z=15&q=restaurants", maps.getDataString());
    }

    /**
     * Registers a resolving activity for exactly this intent with the shadow PackageManager, so a
     * screen that checks for a handler before starting the intent finds one.
     */
    static void handle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    // Job 20 (and Favourite_Places_Holder's "Not Available" and name colour): favourites tab cards.
    @Test
    public void job20_favouritesTabCards() throws Exception {
        Uri dir = MapNavigationContract.FavouritePlaces.CONTENT_URI;
        insert(dir, "zeta", "Zeta Cafe", "address", "5 Quay", "phoneNumber", " +351 2 ", "websiteUri", "zeta.example", "placeType", 15);
        insert(dir, "alpha", "Alpha Park", "placeType", 69);
        Intent dial = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:+351 2"));
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://zeta.example"));
        handle(dial);
        handle(browse);
        start();
        ((TabLayout) tab.findViewById(R.id.tlSearchTab)).getTabAt(2).select();
        // Alpha Park is row 0 though inserted after Zeta Cafe, so the list is expected in name
        // order, not insertion order.
        View alpha = row(tab, R.id.rvFavourites, 0);
        assertEquals("Alpha Park", text(alpha, R.id.tvNameFavouritePlaceListItem));
        View details = alpha.findViewById(R.id.clDetailsFavouritePlaceListItem);
        TextView name = alpha.findViewById(R.id.tvNameFavouritePlaceListItem);
        // A card tap toggles the details and the name colour: expanded uses colorPrimaryDark,
        // collapsed colorPrimaryText.
        alpha.findViewById(R.id.cvFavouritePlaceListItem).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(tab.getColor(R.color.colorPrimaryDark), name.getCurrentTextColor());
        assertEquals("Not Available", text(alpha, R.id.tvAddressFavouritePlaceListItem));
        assertEquals("Not Available", text(alpha, R.id.tvPhoneFavouritePlaceListItem));
        assertEquals("Not Available", text(alpha, R.id.tvWebsiteFavouritePlaceListItem));
        // A place without a phone shows Not Available, and tapping it must start nothing.
        alpha.findViewById(R.id.tvPhoneFavouritePlaceListItem).performClick();
        assertNull(shadowOf(tab).getNextStartedActivity());
        alpha.findViewById(R.id.cvFavouritePlaceListItem).performClick();
        assertEquals(View.GONE, details.getVisibility());
        assertEquals(tab.getColor(R.color.colorPrimaryText), name.getCurrentTextColor());
        View zeta = row(tab, R.id.rvFavourites, 1);
        assertEquals("5 Quay", text(zeta, R.id.tvAddressFavouritePlaceListItem));
        assertEquals(R.drawable.ic_local_cafe_gray_24dp, icon(zeta, R.id.ivTypeIconFavouritePlaceListItem));
        zeta.findViewById(R.id.tvPhoneFavouritePlaceListItem).performClick();
        // filterEquals ignores extras, so this checks the action and the built URI.
        assertTrue(dial.filterEquals(shadowOf(tab).getNextStartedActivity()));
        zeta.findViewById(R.id.tvWebsiteFavouritePlaceListItem).performClick();
        assertTrue(browse.filterEquals(shadowOf(tab).getNextStartedActivity()));
        // The favourites tab hosts its own banner container with the same id, advwFavourites, that
        // the Favourites screen uses.
        assertTrue(((ViewGroup) tab.findViewById(R.id.advwFavourites)).getChildAt(0) instanceof AdView);
    }
}
