/*
 * Drives the Dashboard activity under Robolectric with a CSV place catalogue and a shadow GPS
 * provider. setUp writes three places, cafe, park and museu, to a temp file and points the
 * places.catalogue property at it; the tests then expect POI taps, searches and predictions to
 * return those rows. Helpers wrap view lookups, clicks that drain the main looper, map access
 * through its fragment, and reads of started intents. Each test calls start() itself, so it can
 * first grant permissions, go offline or set a GPS fix.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import static android.Manifest.permission.*;
import static android.location.LocationManager.GPS_PROVIDER;
import static com.velrano.navigation.freerouteteller.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.*;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mikepenz.crossfadedrawerlayout.view.CrossfadeDrawerLayout;
import com.velrano.navigation.freerouteteller.Database_Data.MapNavigationContract.FavouritePlaces;
import com.velrano.navigation.freerouteteller.Database_Data.MapNavigationContract.PlaceHistory;
import com.velrano.navigation.freerouteteller.Model_Classes.Places_API_model;
import com.velrano.navigation.freerouteteller.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Package that the navigation and map intents must target.
     */
    private static final String MAPS = "com.google.android.apps.maps";
    private File csv;
    private ShadowLocationManager gps;
    private ActivityController<Dashboard> ctl;
    private Dashboard act;

    @Before
    public void setUp() throws Exception {
        // Types holds semicolon-separated ints, 15 first for cafe, which gives the Cafe label.
        // Park has no phone or website and -1 price and rating, which the Not Available test
        // relies on; cafe's price 2 gives the third label.
        csv = File.createTempFile("places", ".csv");
        Files.writeString(csv.toPath(), "id,name,address,lat,lng,types,phone,website,price level,rating\n"
                + "cafe,Cafe Sol,1 Rua Nova Porto,41.5,-8.25,15;38,+351 22 000 0000,cafe-sol.example,2,4.5\n"
                + "park,Parque Verde,Rua do Parque,41.25,-8.5,69,,,-1,-1\n"
                + "museu,Museu Azul,3 Largo Porto,41.125,-8.75,66,+351 22 111 1111,https://museu.example,0,3\n");
        // Set before any activity starts and cleared in tearDown so the file path does not leak
        // into other tests in the same JVM.
        System.setProperty("places.catalogue", csv.getPath());
        gps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        // An enabled GPS provider lets the location settings check pass; the resolution test turns
        // it off before start.
        gps.setProviderEnabled(GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        System.clearProperty("places.catalogue");
        csv.delete();
    }

    /**
     * setup runs create through resume; idling then lets the async map and location callbacks run
     * before any assertion.
     */
    private void start() {
        ctl = Robolectric.buildActivity(Dashboard.class).setup();
        idle();
        act = ctl.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getMapAsync hands the map to a callback, which runs by the idle; the one-element array
     * carries it out of the lambda, and the result is null if the callback never ran.
     */
    private GoogleMap map() {
        GoogleMap[] m = new GoogleMap[1];
        ((SupportMapFragment) act.getSupportFragmentManager().findFragmentById(fragMapDashboard)).getMapAsync(g -> m[0] = g);
        idle();
        return m[0];
    }

    /**
     * performClick runs the handler at once; idling then runs any work it posted.
     */
    private void click(int id) {
        act.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return act.findViewById(id).getVisibility();
    }

    /**
     * Reads the background tint list's default colour, which throws if the view has no tint list.
     */
    private int tint(int id) {
        return act.findViewById(id).getBackgroundTintList().getDefaultColor();
    }

    private int iconTint(int id) {
        return ImageViewCompat.getImageTintList(act.findViewById(id)).getDefaultColor();
    }

    private int color(int id) {
        return act.getResources().getColor(id);
    }

    private BottomSheetBehavior<View> sheet() {
        return BottomSheetBehavior.from(act.findViewById(clPlaceInfoBottomSheet));
    }

    /**
     * The position and name given here differ from the catalogue, yet the sheet shows catalogue
     * values, so the lookup goes by place id alone.
     */
    private void tapPoi(String placeId) {
        map().getOnPoiClickListener().onPoiClick(new PointOfInterest(new LatLng(1, 1), placeId, "Tapped"));
        idle();
    }

    /**
     * Each call takes the next started intent off the shadow's queue, and null once none is left.
     */
    private Intent next() {
        return shadowOf(act).getNextStartedActivity();
    }

    private String nextUri() {
        return next().getDataString();
    }

    /**
     * Checks both the URI and that the intent targets MAPS.
     */
    private void assertMaps(String uri, Intent i) {
        assertEquals(uri, i.getDataString());
        assertEquals(MAPS, i.getPackage());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Location loc(double lat, double lng) {
        Location l = new Location(GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    /**
     * Reads the private field by reflection, so renaming it in Dashboard breaks these tests.
     */
    private double fixLatitude() throws Exception {
        Field f = Dashboard.class.getDeclaredField("userLastKnownLocation");
        f.setAccessible(true);
        return ((Location) f.get(act)).getLatitude();
    }

    /**
     * Registers a dummy activity that handles VIEW for the scheme, so a resolve check finds an
     * app; before this, such intents have no handler and the app toasts.
     */
    private void handle(String pkg, String scheme) throws Exception {
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme(scheme);
        shadowOf(act.getPackageManager()).addActivityIfNotPresent(c);
        shadowOf(act.getPackageManager()).addIntentFilterForActivity(c, f);
    }

    /**
     * Queries through the activity's own resolver, so rows written by the sheet's buttons are
     * seen.
     */
    private int rows(Uri uri) {
        try (Cursor c = act.getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /**
     * Reaches the mini drawer's RecyclerView as the first child of the small view's first child;
     * the drawer item with this id must be laid out, or findViewHolderForItemId returns null and
     * the click throws.
     */
    private void drawer(long id) {
        ViewGroup mini = ((CrossfadeDrawerLayout) act.findViewById(crossfade_drawer_layout)).getSmallView();
        RecyclerView list = (RecyclerView) ((ViewGroup) mini.getChildAt(0)).getChildAt(0);
        list.findViewHolderForItemId(id).itemView.performClick();
        idle();
    }

    /**
     * The drawer click starts an activity for a result, which the shadow records with its request
     * code.
     */
    private IntentForResult drawerForResult(long id) {
        drawer(id);
        return shadowOf(act).getNextStartedActivityForResult();
    }

    /**
     * getResult is read at once, so the task must already be complete; the first prediction for
     * the query is used.
     */
    private AutocompletePrediction prediction(String query) {
        return Places.getGeoDataClient(act, null).getAutocompletePredictions(query, null, null).getResult().get(0);
    }

    /**
     * Model with cafe's name and address and type 15, as a row read from the history table would
     * carry; the id varies so a missing place can be tested.
     */
    private static Places_API_model history(String id) {
        return new Places_API_model(id, "Cafe Sol", "1 Rua Nova Porto", null, null, 15);
    }

    /**
     * onBackPressed shows the exit dialog; the given button is clicked on the latest dialog, and
     * the dialog is returned for state checks.
     */
    private AlertDialog back(int button) {
        act.onBackPressed();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(button).performClick();
        idle();
        return d;
    }

    /**
     * Opens Search_Tab through drawer item 4 and returns a result under the given key, the way
     * Search_Tab or the history fragment would.
     */
    private void search(String extra, Parcelable place) {
        shadowOf(act).receiveResult(drawerForResult(4).intent, Activity.RESULT_OK, new Intent().putExtra(extra, place));
        idle();
    }

    // Job 1: map ready with traffic on and its FAB filled, rationale snackbar, banner.
    @Test
    public void job1_startShowsTrafficRationaleAndBanner() {
        start();
        assertTrue(map().isTrafficEnabled());
        assertEquals(color(R.color.colorPrimaryDark), tint(fabTrafficDashboard));
        assertEquals(color(R.color.colorIconsWhite), iconTint(fabTrafficDashboard));
        assertEquals(act.getString(R.string.permission_rationale), text(snackbar_text));
        assertTrue(((ViewGroup) act.findViewById(advwDashboard)).getChildAt(0) instanceof AdView);
    }

    // Job 2: camera jumps to the last fix when the map is ready and on the FAB.
    @Test
    public void job2_cameraJumpsToLastKnownLocation() {
        gps.setLastKnownLocation(GPS_PROVIDER, loc(41.5, -8.5));
        start();
        // The fix becomes the camera target at zoom 18, tilt 65 and bearing 0.
        assertEquals(new CameraPosition(new LatLng(41.5, -8.5), 18, 65, 0), map().getCameraPosition());
        assertTrue(map().isMyLocationEnabled());
        // The fix is changed after start, so the FAB must read the last location again rather than
        // reuse the first.
        gps.setLastKnownLocation(GPS_PROVIDER, loc(40.25, -7.75));
        click(fabMyLocationDashboard);
        assertEquals(new CameraPosition(new LatLng(40.25, -7.75), 18, 65, 0), map().getCameraPosition());
    }

    // Job 3: fixes are recorded while resumed, not while paused, and again after resume.
    @Test
    public void job3_liveFixesRecordedWhileResumed() throws Exception {
        start();
        gps.simulateLocation(loc(41, -8));
        idle();
        assertEquals(41, fixLatitude(), 0);
        // While paused, a new fix leaves the stored latitude at 41, so updates are not delivered;
        // after resume, 43 arrives.
        ctl.pause();
        gps.simulateLocation(loc(42, -8));
        idle();
        assertEquals(41, fixLatitude(), 0);
        ctl.resume();
        idle();
        gps.simulateLocation(loc(43, -8));
        idle();
        assertEquals(43, fixLatitude(), 0);
    }

    // Job 4: zoom in and zoom out FABs.
    @Test
    public void job4_zoomFabs() {
        start();
        click(fabZoomInDashboard);
        // With no fix the map starts at zoom 2, so one zoom in gives 3 and one zoom out returns to
        // 2.
        assertEquals(3, map().getCameraPosition().zoom, 0);
        click(fabZoomOutDashboard);
        assertEquals(2, map().getCameraPosition().zoom, 0);
    }

    // Job 5: the traffic FAB toggles traffic and its colours.
    @Test
    public void job5_trafficFabToggles() {
        start();
        click(fabTrafficDashboard);
        assertFalse(map().isTrafficEnabled());
        assertEquals(color(R.color.colorIconsWhite), tint(fabTrafficDashboard));
        assertEquals(color(R.color.colorPrimaryText), iconTint(fabTrafficDashboard));
        click(fabTrafficDashboard);
        assertTrue(map().isTrafficEnabled());
        assertEquals(color(R.color.colorPrimaryDark), tint(fabTrafficDashboard));
    }

    // Job 6: globe shows/hides the map-type FABs; each sets its type and is highlighted.
    @Test
    public void job6_mapTypeFabs() {
        start();
        // Each row pairs a map-type FAB with the map type it should set.
        int[][] types = {{fabMapTypeTerrainDashboard, GoogleMap.MAP_TYPE_TERRAIN},
                {fabMapTypeSatelliteDashboard, GoogleMap.MAP_TYPE_SATELLITE},
                {fabMapTypeHybridDashboard, GoogleMap.MAP_TYPE_HYBRID}};
        click(fabGlobeDashboard);
        for (int[] t : types) {
            assertEquals(View.VISIBLE, visibility(t[0]));
        }
        for (int[] t : types) {
            click(t[0]);
            assertEquals(t[1], map().getMapType());
            for (int[] o : types) {
                // o == t compares rows by identity, so only the FAB just clicked has the dark tint
                // and the other two the primary tint.
                assertEquals(color(o == t ? R.color.colorPrimaryDark : R.color.colorPrimary), tint(o[0]));
            }
        }
        click(fabGlobeDashboard);
        for (int[] t : types) {
            // The FABs become INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, visibility(t[0]));
        }
    }

    // Job 7: a POI tap opens the sheet with the place details and hides the map FABs.
    @Test
    public void job7_poiTapShowsPlaceDetails() {
        start();
        tapPoi("cafe");
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet().getState());
        // A positive peek height keeps the collapsed sheet on screen.
        assertTrue(sheet().getPeekHeight() > 0);
        assertEquals("Cafe Sol", text(tvNamePlaceInfoBottomSheet));
        assertEquals("1 Rua Nova Porto", text(tvAddressPlaceInfoBottomSheet));
        assertEquals("Cafe", text(tvTypePlaceInfoBottomSheet));
        // The icon comes from type 15, the first of cafe's types.
        assertEquals(R.drawable.ic_local_cafe_gray_24dp, shadowOf(((ImageView) act.findViewById(ivTypeIconPlaceInfoBottomSheet)).getDrawable()).getCreatedFromResId());
        assertEquals("+351 22 000 0000", text(tvPhoneNumberPlaceInfoBottomSheet));
        assertEquals("cafe-sol.example", text(tvWebsitePlaceInfoBottomSheet));
        assertEquals("Within Reason $$$", text(tvPriceLevelPlaceInfoBottomSheet));
        assertEquals("4.5", text(tvRatingPlaceInfoBottomSheet));
        assertEquals(4.5f, ((RatingBar) act.findViewById(rbRatingPlaceInfoBottomSheet)).getRating(), 0);
        // Every map FAB listed is hidden while the sheet is open.
        for (int id : new int[]{fabZoomInDashboard, fabZoomOutDashboard, fabMyLocationDashboard, fabSearchDashboard, fabNavigationDashboard}) {
            assertEquals(View.INVISIBLE, visibility(id));
        }
    }

    // Job 8: Add stores and turns into Remove; a stored place opens with Remove; Remove deletes.
    @Test
    public void job8_favouriteToggle() {
        start();
        tapPoi("cafe");
        click(btnAddFavPlaceInfoBottomSheet);
        assertEquals("Remove", text(btnAddFavPlaceInfoBottomSheet));
        assertEquals(1, rows(FavouritePlaces.buildPlacesUri("cafe")));
        tapPoi("park");
        assertEquals("Add", text(btnAddFavPlaceInfoBottomSheet));
        tapPoi("cafe");
        assertEquals("Remove", text(btnAddFavPlaceInfoBottomSheet));
        click(btnAddFavPlaceInfoBottomSheet);
        assertEquals("Add", text(btnAddFavPlaceInfoBottomSheet));
        assertEquals(0, rows(FavouritePlaces.buildPlacesUri("cafe")));
    }

    // Job 9: Directions navigates to the lat/lng and hides the sheet, or toasts with no app.
    @Test
    public void job9_directions() throws Exception {
        start();
        tapPoi("cafe");
        click(btnDirectionsPlaceInfoBottomSheet);
        // No app handles the navigation scheme yet, so the app toasts and starts nothing.
        assertEquals("Navigation app not installed.", toast());
        assertNull(next());
        tapPoi("cafe");
        handle(MAPS, "google.navigation");
        click(btnDirectionsPlaceInfoBottomSheet);
        // The destination is cafe's catalogue latitude 41.5 and longitude -8.25, with mode d.
        assertMaps("google.navigation:q=41.5,-8.25&mode=d", next());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet().getState());
        assertEquals(View.VISIBLE, visibility(fabZoomInDashboard));
    }

    // Job 10: Share opens a chooser with name, address, latitude and longitude.
    @Test
    public void job10_share() {
        start();
        tapPoi("cafe");
        click(btnSharePlaceInfoBottomSheet);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Latitude and longitude appear as Double.toString gives them, 41.5 and -8.25.
        assertEquals("Hi, these are place details:\nName:\nCafe Sol\nAddress:\n1 Rua Nova Porto\nLatitude:\n41.5\nLongitude:\n-8.25",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // Job 11: phone and website dial and browse (http:// added), or toast with no app.
    @Test
    public void job11_phoneAndWebsite() throws Exception {
        start();
        tapPoi("cafe");
        click(tvPhoneNumberPlaceInfoBottomSheet);
        assertEquals("Caller app not installed.", toast());
        // With no handlers registered, both taps toast instead of starting an activity.
        click(tvWebsitePlaceInfoBottomSheet);
        assertEquals("No browser installed.", toast());
        handle("dialer", "tel");
        handle("browser", "http");
        click(tvPhoneNumberPlaceInfoBottomSheet);
        assertEquals("tel:+351 22 000 0000", nextUri());
        click(tvWebsitePlaceInfoBottomSheet);
        assertEquals("http://cafe-sol.example", nextUri());
    }

    // Job 12: search and navigation FABs open Google Maps; street view FAB opens StreetView.
    @Test
    public void job12_searchAndNavigationFabs() {
        start();
        click(fabSearchDashboard);
        assertMaps("https://www.google.com/maps/@?api=1&map_action=map", next());
        click(fabNavigationDashboard);
        assertMaps("https://www.google.com/maps/dir/?api=1", next());
        click(fabStreetView);
        assertEquals(StreetView.class.getName(), next().getComponent().getClassName());
        click(fabFavPlaces);
        assertEquals(Search_Tab.class.getName(), next().getComponent().getClassName());
    }

    // Job 13: back shows the exit dialog; No stays, Rate opens the store page, Yes finishes.
    @Test
    public void job13_backDialog() {
        start();
        // The negative button, No, closes the dialog and leaves the activity running.
        AlertDialog d = back(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        assertFalse(act.isFinishing());
        back(DialogInterface.BUTTON_NEUTRAL);
        // The neutral button opens the store page for this app's package id.
        assertEquals("market://details?id=com.velrano.navigation.freerouteteller", nextUri());
        back(DialogInterface.BUTTON_POSITIVE);
        assertTrue(act.isFinishing());
    }

    // Job 14: drawer items start their screens; a place returned to Navigation is navigated to.
    @Test
    public void job14_drawer() throws Exception {
        start();
        handle(MAPS, "google.navigation");
        // Drawer item 2 opens the map search, 3 directions for request 12, 4 Search_Tab for
        // request 11, and 5 street view.
        drawer(2);
        assertMaps("https://www.google.com/maps/@?api=1&map_action=map", next());
        IntentForResult route = drawerForResult(3);
        assertEquals(12, route.requestCode);
        assertMaps("https://www.google.com/maps/dir/?api=1", route.intent);
        IntentForResult nearby = drawerForResult(4);
        assertEquals(11, nearby.requestCode);
        assertEquals(Search_Tab.class.getName(), nearby.intent.getComponent().getClassName());
        drawer(5);
        assertEquals(StreetView.class.getName(), next().getComponent().getClassName());
        // A history place returned to request 12 starts navigation to its name and address, where
        // each space becomes a plus.
        shadowOf(act).receiveResult(route.intent, Activity.RESULT_OK, new Intent().putExtra("searchHistoryPlaceId", history("cafe")));
        assertEquals("google.navigation:q=Cafe+Sol+1+Rua+Nova+Porto&mode=d", nextUri());
    }

    // Job 15: a place chosen in Search_Tab is marked at zoom 13 and recorded in history.
    @Test
    public void job15_searchedPlaceMarkedAndRecorded() {
        start();
        search("searchPlaceId", prediction("Museu"));
        GoogleMap m = map();
        Marker marker = m.getMarkers().get(0);
        assertEquals("Museu Azul", marker.getTitle());
        assertEquals(new LatLng(41.125, -8.75), marker.getPosition());
        assertEquals(new LatLng(41.125, -8.75), m.getCameraPosition().target);
        // A searched place is shown at zoom 13, not the zoom 18 used for the device's location.
        assertEquals(13, m.getCameraPosition().zoom, 0);
        // The searched place is stored in the history table, found by its place id.
        assertEquals(1, rows(PlaceHistory.buildPlacesUri("museu")));
    }

    // Job 16: updates flag, last location and update time survive recreation.
    @Test
    public void job16_instanceStateSurvivesRecreation() {
        start();
        gps.simulateLocation(loc(41.5, -8.5));
        idle();
        Bundle before = new Bundle();
        // State saved after one fix, then compared with the state saved by the recreated activity.
        ctl.saveInstanceState(before);
        ctl.recreate();
        idle();
        act = ctl.get();
        Bundle after = new Bundle();
        ctl.saveInstanceState(after);
        // The time string is only non-empty once a fix has arrived.
        assertFalse(before.getString("last-updated-time-string").isEmpty());
        assertEquals(before.getString("last-updated-time-string"), after.getString("last-updated-time-string"));
        assertTrue(after.getBoolean("requesting-location-updates"));
        Location l = after.getParcelable("location");
        assertNotNull(l);
        assertEquals(41.5, l.getLatitude(), 0);
    }

    // Rule (job 1): rationale while any permission is denied, none once all are granted.
    @Test
    public void rationaleOnlyWhileAPermissionIsDenied() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Fine location and internet are granted but CALL_PHONE is not, so one is still denied and
        // the snackbar shows; after granting it too, the new activity built by start shows none.
        app.grantPermissions(ACCESS_FINE_LOCATION, INTERNET);
        start();
        assertNotNull(act.findViewById(snackbar_text));
        app.grantPermissions(CALL_PHONE);
        start();
        assertNull(act.findViewById(snackbar_text));
    }

    // Rule (jobs 1, 7): offline, the start toast, and a POI tap toasts and loads nothing.
    @Test
    public void offlineToasts() {
        // A null active network is the offline state the app checks at start.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        gps.setLastKnownLocation(GPS_PROVIDER, loc(41.5, -8.5));
        start();
        assertEquals("You are not connected to internet. App will not work properly.", toast());
        tapPoi("cafe");
        assertEquals(act.getString(R.string.error_internet_connectivity), toast());
        // The address stays empty because no details were loaded.
        assertEquals("", text(tvAddressPlaceInfoBottomSheet));
    }

    // Rule (job 2): with no fix, the toast; camera and my-location layer unchanged.
    @Test
    public void noLastFixToastsAndKeepsCamera() {
        start();
        assertEquals("Failed to get current location.", toast());
        // Zoom 2 is the map's starting zoom, so the camera was not moved.
        assertEquals(2, map().getCameraPosition().zoom, 0);
        assertFalse(map().isMyLocationEnabled());
    }

    // Rule (job 3): unmet settings start the resolution (15) on each resume until cancelled.
    @Test
    public void locationResolutionRetriedUntilCancelled() {
        // With GPS off the settings check fails, so the app starts a resolution with request code
        // 15.
        gps.setProviderEnabled(GPS_PROVIDER, false);
        start();
        IntentSenderRequest first = shadowOf(act).getLastIntentSenderRequest();
        assertEquals(15, first.requestCode);
        ctl.pause();
        idle();
        // An OK result lets the next resume check settings again and start a new request, a
        // different object.
        shadowOf(act).callOnActivityResult(15, Activity.RESULT_OK, null);
        ctl.resume();
        idle();
        IntentSenderRequest second = shadowOf(act).getLastIntentSenderRequest();
        assertNotSame(first, second);
        ctl.pause();
        idle();
        // A cancelled result toasts and stops retrying, so the last request after the next resume
        // is still the second one.
        shadowOf(act).callOnActivityResult(15, Activity.RESULT_CANCELED, null);
        assertEquals("Required permissions not granted. App will not work properly.", toast());
        ctl.resume();
        idle();
        assertSame(second, shadowOf(act).getLastIntentSenderRequest());
    }

    // Rule (jobs 7, 11): no details: the hidden sheet reopens with "Not Available"; taps do nothing.
    @Test
    public void placeWithoutDetailsShowsNotAvailable() throws Exception {
        start();
        handle("dialer", "tel");
        handle("browser", "http");
        tapPoi("cafe");
        // Directions hides the sheet, so the park tap must reopen it from hidden to collapsed.
        click(btnDirectionsPlaceInfoBottomSheet);
        tapPoi("park");
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet().getState());
        assertEquals("Not Available", text(tvPhoneNumberPlaceInfoBottomSheet));
        assertEquals("Not Available", text(tvWebsitePlaceInfoBottomSheet));
        assertEquals("Not Available", text(tvPriceLevelPlaceInfoBottomSheet));
        // A rating of -1 is shown as 0.
        assertEquals("0", text(tvRatingPlaceInfoBottomSheet));
        click(tvPhoneNumberPlaceInfoBottomSheet);
        click(tvWebsitePlaceInfoBottomSheet);
        // Handlers are registered, so nothing started means the Not Available phone and website
        // taps are ignored.
        assertNull(next());
    }

    // Rule (job 8): removing a row deleted behind the sheet's back fails and keeps Remove.
    @Test
    public void favouriteRemoveFailsWhenRowAlreadyGone() {
        start();
        tapPoi("cafe");
        click(btnAddFavPlaceInfoBottomSheet);
        // The row is deleted behind the sheet, which still shows Remove, so the next click finds
        // no row to delete.
        act.getContentResolver().delete(FavouritePlaces.buildPlacesUri("cafe"), null, null);
        click(btnAddFavPlaceInfoBottomSheet);
        assertEquals("Failed to remove place from favourites list.", toast());
        assertEquals("Remove", text(btnAddFavPlaceInfoBottomSheet));
    }

    // Rule (jobs 9, 14): navigation URI for a prediction's full text and for no destination.
    @Test
    public void navigationUriForPredictionAndEmptyDestination() throws Exception {
        start();
        handle(MAPS, "google.navigation");
        IntentForResult route = drawerForResult(3);
        // A result with no place extra gives an empty destination.
        shadowOf(act).receiveResult(route.intent, Activity.RESULT_OK, new Intent().putExtra("other", 1));
        assertEquals("google.navigation:q=&mode=d", nextUri());
        shadowOf(act).receiveResult(route.intent, Activity.RESULT_OK, new Intent().putExtra("searchPlaceId", prediction("Cafe")));
        // A prediction's full text keeps its comma, unlike a history place's name and address.
        assertEquals("google.navigation:q=Cafe+Sol,+1+Rua+Nova+Porto&mode=d", nextUri());
    }

    // Rule (job 15): searching a place again (history entry) updates its row; one marker.
    @Test
    public void searchedPlaceRecordedOncePerPlaceId() {
        start();
        search("searchPlaceId", prediction("Cafe"));
        // The second search of the same place id updates its history row instead of adding one,
        // and its marker replaces the first.
        search("searchHistoryPlaceId", history("cafe"));
        assertEquals(1, rows(PlaceHistory.buildPlacesUri("cafe")));
        assertEquals(1, map().getMarkers().size());
    }

    // Rule (jobs 7, 11): a searched place's marker opens its details; https is kept.
    @Test
    public void searchedMarkerTapOpensDetails() throws Exception {
        start();
        handle("browser", "https");
        search("searchPlaceId", prediction("Museu"));
        GoogleMap m = map();
        // The marker listener returns false, so the map's own marker handling still runs; the
        // details load after the idle.
        assertFalse(m.getOnMarkerClickListener().onMarkerClick(m.getMarkers().get(0)));
        idle();
        assertEquals("Museu Azul", text(tvNamePlaceInfoBottomSheet));
        click(tvWebsitePlaceInfoBottomSheet);
        assertEquals("https://museu.example", nextUri());
    }

    // Rule (jobs 7, 15): a failed place lookup toasts and hides the sheet of the earlier place; the search toasts too.
    @Test
    public void failedPlaceLookupToastsWithoutCrash() {
        start();
        tapPoi("cafe");
        // gone is not in the catalogue, so its lookup fails and the sheet of cafe is hidden.
        tapPoi("gone");
        assertEquals("Failure in getting place details.", toast());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet().getState());
        assertEquals(View.VISIBLE, visibility(fabZoomInDashboard));
        // Reset so the toast read below can only come from the search.
        ShadowToast.reset();
        search("searchHistoryPlaceId", history("gone"));
        assertEquals("Failure in getting place details.", toast());
        // A failed lookup adds no marker.
        assertEquals(0, map().getMarkers().size());
    }

    // Rule (jobs 8-10): while the next place's details load, Add, Directions and Share do nothing.
    @Test
    public void sheetActionsWaitForTheNextPlace() throws Exception {
        start();
        handle(MAPS, "google.navigation");
        tapPoi("cafe");
        // The listener is called without idling, so museu's details are still pending when the
        // buttons are clicked.
        map().getOnPoiClickListener().onPoiClick(new PointOfInterest(new LatLng(1, 1), "museu", "Tapped"));
        for (int id : new int[]{btnAddFavPlaceInfoBottomSheet, btnDirectionsPlaceInfoBottomSheet, btnSharePlaceInfoBottomSheet}) {
            act.findViewById(id).performClick();
        }
        assertNull(next());
        // No favourite row and no started intent show the buttons did nothing; the idle then loads
        // museu into the sheet.
        assertEquals(0, rows(FavouritePlaces.CONTENT_URI));
        idle();
        assertEquals("Museu Azul", text(tvNamePlaceInfoBottomSheet));
    }
}
