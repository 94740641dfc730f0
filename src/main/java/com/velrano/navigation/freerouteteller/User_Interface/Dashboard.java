/*
 * Runs the main map screen. Once the map fragment calls onMapReady, the activity centres the
 * camera on the device's last known location, wires the map buttons and listens for taps on points
 * of interest and tagged markers. A tap goes through onPoiClick, which looks the place id up in
 * the favourites provider, and then getAndDisplayPlaceInInfoBottomSheet, which fetches place
 * details and fills a bottom sheet; the sheet's Add, Directions and Share buttons act on the
 * fetched selectedPlace. Search results come back through onActivityResult, which either drops a
 * marker and records history or builds a destination and starts navigation in the maps app.
 * Location updates follow the lifecycle: requested in onResume after a settings check, removed in
 * onPause, with the requesting flag kept across recreation in the saved-instance bundle.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBufferResponse;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.crossfadedrawerlayout.view.CrossfadeDrawerLayout;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.MiniDrawer;
import com.mikepenz.materialdrawer.interfaces.ICrossfader;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.mikepenz.materialize.util.UIUtils;
import com.velrano.navigation.freerouteteller.Database_Data.MapNavigationContract;
import com.velrano.navigation.freerouteteller.Model_Classes.Places_API_model;
import com.velrano.navigation.freerouteteller.R;
import com.velrano.navigation.freerouteteller.UTILS.App_Permissions;
import com.velrano.navigation.freerouteteller.UTILS.Places_Utils;

import java.text.DateFormat;
import java.util.Date;

public class Dashboard extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener, GoogleMap.OnPoiClickListener, GoogleMap.OnMarkerClickListener {
    /**
     * Request code handed to App_Permissions together with the permission list. Its value differs
     * from the three activity-result codes below, so it cannot be mistaken for one of them.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;
    /**
     * Request code for the location-settings resolution dialog started in startLocationUpdates.
     * onActivityResult turns location updates off when the user cancels that dialog.
     */
    private static final int REQUEST_CHECK_LOCATION_SETTINGS = 15;
    private static final String TAG = Dashboard.class.getSimpleName();
    /**
     * Request code for the route destination picker. A returned selection becomes an address
     * destination, and navigation starts at once.
     */
    private static final int REQUEST_SEARCH_ADDRESS_FOR_ROUTE = 12;
    /**
     * Request code for the place search screen. A returned selection is fetched by id, marked on
     * the map and written to history.
     */
    private static final int REQUEST_SEARCH_PLACES = 11;
    /**
     * Field initialisers run inside the constructor, so this always holds the activity itself. It
     * is used for toasts, system services and content resolver calls.
     */
    private Context context=this;
    /**
     * Time of the latest location callback, formatted with the default locale's time format. It is
     * saved and restored with the instance state and starts as an empty string.
     */
    private String lastLocationUpdateTime;
    /**
     * Set from the first successful last-location lookup and left unchanged afterwards, because
     * getOriginForFirstTime is cleared at the same time.
     */
    private LatLng originLatLng;
    /**
     * Read by getDestinationString only while destinationType is "latLng". It starts as the user's
     * first position, Directions sets it to the selected place, and an address result clears it.
     */
    private LatLng destinationLatLng;
    private FusedLocationProviderClient fusedLocationClient;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;
    private LocationCallback locationCallback;
    /**
     * Boxed Boolean, but onCreate sets it to true before any read, so onResume and onPause never
     * unbox null. It turns false when the user declines the settings dialog or the settings cannot
     * be changed. After that, onResume no longer requests updates and stopLocationUpdates returns
     * early.
     */
    private Boolean requestingLocationUpdates;
    /**
     * Written both by the periodic location callback and by the one-off getLastLocation lookup,
     * whichever ran last. It is saved in onSaveInstanceState and may be null there.
     */
    private Location userLastKnownLocation;

    /**
     * Guards the one-time capture of originLatLng, so later My-location taps only move the camera
     * and leave origin and destination alone.
     */
    private boolean getOriginForFirstTime = true;

    /**
     * Root view passed to TransitionManager, so that showing or hiding the map-type buttons
     * animates inside it.
     */
    @BindView(R.id.clDashboard)
    ViewGroup transitionsContainer;

    @BindView(R.id.fabSearchDashboard)
    FloatingActionButton fabSearch;
    @BindView(R.id.fabGlobeDashboard)
    FloatingActionButton fabGlobe;
    @BindView(R.id.fabNavigationDashboard)
    FloatingActionButton fabNavigation;
    @BindView(R.id.fabMyLocationDashboard)
    FloatingActionButton fabMyLocation;
    @BindView(R.id.fabZoomInDashboard)
    FloatingActionButton fabZoomIn;
    @BindView(R.id.fabZoomOutDashboard)
    FloatingActionButton fabZoomOut;
    @BindView(R.id.fabTrafficDashboard)
    FloatingActionButton fabTraffic;
    @BindView(R.id.fabMapTypeTerrainDashboard)
    FloatingActionButton fabMapTypeTerrain;
    @BindView(R.id.fabMapTypeSatelliteDashboard)
    FloatingActionButton fabMapTypeSatellite;
    @BindView(R.id.fabMapTypeHybridDashboard)
    FloatingActionButton fabMapTypeHybrid;

    /**
     * Held only for getMapAsync in onCreate. The map itself arrives later through onMapReady.
     */
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady. Every click handler that touches it is registered inside onMapReady,
     * so no such handler can run while it is still null.
     */
    private GoogleMap googleMap;

    /**
     * Serves place-detail lookups by id for both the bottom sheet and the search-result marker.
     */
    private GeoDataClient geoDataClient;

    /**
     * Controls the place info sheet. Its state changes drive the map buttons' visibility through
     * the callback set in onCreate.
     */
    private BottomSheetBehavior placeBottomSheetBehavior;
    @BindView(R.id.clPlaceInfoBottomSheet)
    ConstraintLayout clPlaceInfoBottomSheet;

    /**
     * Built in setupCrossfadeNavDrawer. Its click listener closes it explicitly after every item.
     */
    private Drawer crossFadeDrawer = null;
    /**
     * The drawer's layout cast to the crossfade type, so the mini drawer can be placed in its
     * small view and crossfaded.
     */
    private CrossfadeDrawerLayout crossfadeDrawerLayout = null;
    /**
     * Free-text destination used only while destinationType is "address". getDestinationString
     * swaps each space for a plus sign.
     */
    private String destination;
    /**
     * Chooses which destination field getDestinationString reads: "latLng" or "address". For any
     * other value the method returns null.
     */
    private String destinationType = "latLng";
    /**
     * Makes onPoiClick measure the sheet's cards and set the peek height only on the first tap.
     */
    private boolean isFirstPoiSelect = true;

    @BindView(R.id.tvNamePlaceInfoBottomSheet)
    TextView tvNamePlaceInfoBottomSheet;
    @BindView(R.id.tvAddressPlaceInfoBottomSheet)
    TextView tvAddressPlaceInfoBottomSheet;
    @BindView(R.id.tvTypePlaceInfoBottomSheet)
    TextView tvTypePlaceInfoBottomSheet;
    @BindView(R.id.tvPhoneNumberPlaceInfoBottomSheet)
    TextView tvPhoneNumberPlaceInfoBottomSheet;
    @BindView(R.id.tvWebsitePlaceInfoBottomSheet)
    TextView tvWebsitePlaceInfoBottomSheet;
    @BindView(R.id.tvPriceLevelPlaceInfoBottomSheet)
    TextView tvPriceLevelPlaceInfoBottomSheet;
    @BindView(R.id.tvRatingPlaceInfoBottomSheet)
    TextView tvRatingPlaceInfoBottomSheet;
    @BindView(R.id.ivTypeIconPlaceInfoBottomSheet)
    ImageView ivTypeIconPlaceInfoBottomSheet;
    @BindView(R.id.rbRatingPlaceInfoBottomSheet)
    RatingBar rbRatingPlaceInfoBottomSheet;
    @BindView(R.id.btnAddFavPlaceInfoBottomSheet)
    Button btnAddFavPlaceInfoBottomSheet;
    @BindView(R.id.btnDirectionsPlaceInfoBottomSheet)
    Button btnDirectionsPlaceInfoBottomSheet;
    @BindView(R.id.btnSharePlaceInfoBottomSheet)
    Button btnSharePlaceInfoBottomSheet;

    /**
     * Frozen copy of the place whose details arrived last. It is null between a tap and the
     * details reply, and during that time Add, Directions and Share do nothing.
     */
    private Place selectedPlace;
    /**
     * The most recently tapped point of interest. When the sheet collapses with an empty title,
     * the title is filled with this point's name.
     */
    private PointOfInterest selectedPoi = null;

    /**
     * Created in setupAndShowInterstitialAd and destroyed in onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * Banner added to the ad container in onCreate and destroyed in onDestroy.
     */
    private AdView adView;

    /**
     * Looked up with findViewById instead of a binding. Its click listener is set in onMapReady.
     */
    private FloatingActionButton floatingActionButton_street;
    private FloatingActionButton floatingActionButton_places;

    private boolean isShowingAdFirstTime = true;
    /**
     * Whether the three map-type buttons are currently shown. toggleMapTypesFabWithAnimation flips
     * it after each toggle.
     */
    private boolean mapTypesVisible = false;
    /**
     * INVALID_VALUE means the shown place has no favourites row; any other value is the _id of its
     * row.
     * onClick uses this to choose between insert and delete, so every path that changes the
     * favourite state must also update this field and the button label together.
     */
    private int selectedFavId = Places_Utils.INVALID_VALUE;

    /**
     * Empty public constructor. The framework creates the activity, and onCreate does all the
     * setup.
     */
    public Dashboard() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters. Binding must come before any use of a bound view, the location
        // request must exist before the settings request wraps it, and map-dependent wiring waits
        // for the asynchronous onMapReady.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        // Fills every @BindView field from the layout just set. Everything below that touches
        // those views depends on this call running first.
        ButterKnife.bind(this);
        // The drawer is built from this activity, after the content view has been set.
        setupCrossfadeNavDrawer();

        // Only starts the rationale path when a permission is missing. onCreate continues without
        // waiting for the user's answer.
        getAllRequiredPermissions();

        floatingActionButton_street=findViewById(R.id.fabStreetView);
        floatingActionButton_places=findViewById(R.id.fabFavPlaces);

        // Update values using data stored in the Bundle.
        requestingLocationUpdates = true;
        lastLocationUpdateTime = "";
        // Runs after the defaults above, so saved values overwrite them. On a first launch the
        // bundle is null and the defaults stand.
        updateValuesFromBundle(savedInstanceState);

        // Location components initialization
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);

        // Location components setup
        createLocationCallback();
        createLocationRequest();
        // Must follow createLocationRequest, because the settings request wraps the
        // locationRequest built there.
        buildLocationSettingsRequest();

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragMapDashboard);
        // Returns at once. The map is delivered later to onMapReady on the main thread.
        mapFragment.getMapAsync(this);

        geoDataClient = Places.getGeoDataClient(this, null);

        // One check at start-up. The screen still works offline, and each place lookup checks
        // connectivity again.
        if (!checkInternetConnectivity()) {
            Toast.makeText(
                    context,
                    "You are not connected to internet. App will not work properly.",
                    Toast.LENGTH_SHORT
            ).show();
        }

        // UI
        setClickListeners();
        // The sheet behaviour is read from the bound layout, so binding must already have
        // happened.
        placeBottomSheetBehavior = BottomSheetBehavior.from(clPlaceInfoBottomSheet);
        placeBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // A collapsed or expanded sheet covers the map buttons, so they are hidden and
                // disabled. Only a hidden sheet brings them back.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    setButtonVisibilityForPlaceInfoBottomSheet(false);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // If details have not yet arrived, the name from the tapped point fills the
                    // title, so the collapsed sheet is not blank.
                    if (TextUtils.isEmpty(tvNamePlaceInfoBottomSheet.getText())) {
                        tvNamePlaceInfoBottomSheet.setText(selectedPoi == null ? "" : selectedPoi.name);
                    }
                    setButtonVisibilityForPlaceInfoBottomSheet(false);
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    setButtonVisibilityForPlaceInfoBottomSheet(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Ads setup
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.advwDashboard);
        // The banner is created in code and placed in the container before it loads.
        adContainer.addView(adView);
        adView.loadAd();
        // The interstitial shows itself from its load listener, so it can appear soon after the
        // screen opens.
        setupAndShowInterstitialAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Requests are told apart by requestCode. Results with other codes fall through the chain
        // untouched.
        super.onActivityResult(requestCode, resultCode, data);

        // A search selection arrives either as a history record or as an autocomplete prediction.
        // If both extras are present the history record wins. In both cases the map is cleared and
        // a marker is added for the place id.
        if (requestCode == REQUEST_SEARCH_PLACES) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Places_API_model selectedPlaceFromHistory = data.getExtras().getParcelable("searchHistoryPlaceId");
                    AutocompletePrediction selectedPrediction = data.getExtras().getParcelable("searchPlaceId");
                    if (selectedPlaceFromHistory != null) {
                        Log.d(TAG, "Selected history place:" + selectedPlaceFromHistory.getPlaceId());
                        getAndDisplayPlaceOnMap(selectedPlaceFromHistory.getPlaceId());
                    } else if (selectedPrediction != null) {
                        Log.d(TAG, "Selected place:" + selectedPrediction.getPlaceId());
                        getAndDisplayPlaceOnMap(selectedPrediction.getPlaceId());
                    }
                }
            }

        } else if (requestCode == REQUEST_SEARCH_ADDRESS_FOR_ROUTE) {
            if (data != null) {

                Places_API_model selectedPlaceFromHistory = data.getExtras().getParcelable("searchHistoryPlaceId");
                AutocompletePrediction selectedPrediction = data.getExtras().getParcelable("searchPlaceId");
                if (selectedPlaceFromHistory != null) {
                    // Name and address are joined with a space. For example, name Museum and
                    // address Old Town give "Museum Old Town", which getDestinationString later
                    // turns into "Museum+Old+Town".
                    destination = selectedPlaceFromHistory.getName() + " " + selectedPlaceFromHistory.getAddress();
                } else if (selectedPrediction != null) {
                    destination = String.valueOf(selectedPrediction.getFullText(null));
                }
                destinationType = "address";
                // The coordinate destination is cleared, so only the address describes where to
                // go.
                destinationLatLng = null;
                startNavigation();
            }
        } else if (requestCode == REQUEST_CHECK_LOCATION_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Log.d(TAG, "User agreed to make required location settings changes.");
                    break;
                case Activity.RESULT_CANCELED:
                    Log.d(TAG, "User chose not to make required location settings changes.");
                    Toast.makeText(context, "Required permissions not granted. App will not work properly.", Toast.LENGTH_SHORT).show();
                    // With the flag false, the next onResume skips startLocationUpdates and
                    // onPause's stop call returns early.
                    requestingLocationUpdates = false;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after the settings dialog closes, so a
        // retry needs no extra code.
        if (requestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop on every pause, so no callbacks arrive while the activity is in the
        // background.
        stopLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are torn down before the superclass. Each is checked for null in case
        // onCreate ended before creating it.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // These keys must match the ones read in updateValuesFromBundle; a change on one side
        // needs the same change on the other. A null location is stored as null and restored as
        // null.
        savedInstanceState.putBoolean("requesting-location-updates", requestingLocationUpdates);
        savedInstanceState.putParcelable("location", userLastKnownLocation);
        savedInstanceState.putString("last-updated-time-string", lastLocationUpdateTime);
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly. The dialog cannot be cancelled, so the user
        // has to pick a button, and only Yes calls finish. Rate opens a market: link built from
        // the app_package_name string and leaves the activity running.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("Do you want to exit?")
                .setMessage("Rate our app if you liked it. Or simply press \"Yes\" to exit the app.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNeutralButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                        launchIntent.setData(Uri.parse("market://details?id=" + getResources().getString(R.string.app_package_name)));
                        startActivity(launchIntent);
                    }
                })

                .create()
                .show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabSearchDashboard:
                // Opens the maps app's map view. setPackage limits the intent to that app's
                // package.
                Uri mapSearchIntentUri = Uri.parse("https://www.google.com/maps/@?api=1&map_action=map");
                Intent mapSearchIntent = new Intent(Intent.ACTION_VIEW, mapSearchIntentUri);
                mapSearchIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapSearchIntent);
                break;
            case R.id.fabNavigationDashboard:
                Uri navigationIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1");
                Intent navigationIntent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
                navigationIntent.setPackage("com.google.android.apps.maps");
                startActivity(navigationIntent);
                break;
            case R.id.fabGlobeDashboard:
                // Only shows or hides the three map-type buttons. The map type itself changes in
                // the cases below.
                toggleMapTypesFabWithAnimation();
                break;
            case R.id.fabMyLocationDashboard:
                // Reads the last location again and snaps the camera to it.
                getLastKnownLocationFromClient();
                break;
            case R.id.fabZoomInDashboard:
                googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.fabZoomOutDashboard:
                googleMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.fabTrafficDashboard:
                // Flips traffic on the map, then recolours the button from the map's own state, so
                // the button always matches the map.
                googleMap.setTrafficEnabled(!googleMap.isTrafficEnabled());
                setTrafficFabColor();
                break;
            case R.id.fabMapTypeTerrainDashboard:
                // Each map-type case sets the type first. setFabMapTypeState then reads it back
                // from the map to highlight the matching button.
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                setFabMapTypeState();
                break;
            case R.id.fabMapTypeSatelliteDashboard:
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                setFabMapTypeState();
                break;
            case R.id.fabMapTypeHybridDashboard:
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                setFabMapTypeState();
                break;
            case R.id.btnAddFavPlaceInfoBottomSheet:
                // The button toggles. The sentinel INVALID_VALUE inserts a new favourite; a real
                // row id deletes that row, and the state resets to INVALID_VALUE only if at least
                // one row was removed.
                if (selectedFavId == Places_Utils.INVALID_VALUE) {
                    addPlaceToFavourites();
                } else {
                    // The uri carries the favourites row's _id saved by the earlier query or
                    // insert, not the place id. A failed delete leaves the button on Remove.
                    if (context.getContentResolver().delete(MapNavigationContract.FavouritePlaces.buildPlacesUri(selectedFavId), null, null) > 0) {
                        btnAddFavPlaceInfoBottomSheet.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_favorite_border_gray_24dp), null, null);
                        btnAddFavPlaceInfoBottomSheet.setText("Add");
                        selectedFavId = Places_Utils.INVALID_VALUE;
                        Toast.makeText(context, "Successfully removed place from favourites list.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Failed to remove place from favourites list.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnDirectionsPlaceInfoBottomSheet:
                // Does nothing until the details for the tapped place have loaded.
                if (selectedPlace == null) {
                    break;
                }
                // With the type set to latLng and the address cleared, getDestinationString
                // returns "lat,lng". For example, 48.85 and 2.35 give q=48.85,2.35.
                destination = null;
                destinationType = "latLng";
                destinationLatLng = selectedPlace.getLatLng();
                // Hiding the sheet runs the state callback, which restores the map buttons before
                // navigation leaves the screen.
                placeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                startNavigation();
                break;
            case R.id.btnSharePlaceInfoBottomSheet:
                // Sharing needs the loaded place, just as Directions does.
                if (selectedPlace == null) {
                    break;
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Plain-text body with labelled name, address, latitude and longitude lines, sent
                // through the system chooser.
                String sharedPlace = "Name:\n" + selectedPlace.getName() +
                        "\nAddress:\n" + selectedPlace.getAddress() +
                        "\nLatitude:\n" + selectedPlace.getLatLng().latitude +
                        "\nLongitude:\n" + selectedPlace.getLatLng().longitude;

                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi, these are place details:\n" + sharedPlace);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share Places_API_model"));
                break;
            case R.id.tvPhoneNumberPlaceInfoBottomSheet:
                // The label holds either a number or the "Not Available" placeholder set by
                // updatePlaceInfoBottomSheet. Only a real, non-empty number builds a tel: uri,
                // with surrounding spaces trimmed.
                if (!tvPhoneNumberPlaceInfoBottomSheet.getText().toString().equals("Not Available") && !tvPhoneNumberPlaceInfoBottomSheet.getText().toString().isEmpty()) {
                    Uri phoneIntentUri = Uri.parse("tel:" + tvPhoneNumberPlaceInfoBottomSheet.getText().toString().trim());
                    Intent phoneIntent = new Intent(Intent.ACTION_VIEW, phoneIntentUri);
                    // resolveActivity returns null when no installed app handles the uri; starting
                    // the intent anyway would throw ActivityNotFoundException.
                    if (phoneIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(phoneIntent);
                    } else {
                        Toast.makeText(this, "Caller app not installed.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tvWebsitePlaceInfoBottomSheet:
                if (!tvWebsitePlaceInfoBottomSheet.getText().toString().equals("Not Available") && !tvWebsitePlaceInfoBottomSheet.getText().toString().isEmpty()) {
                    String url = tvWebsitePlaceInfoBottomSheet.getText().toString();
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (webIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(webIntent);
                    } else {
                        Toast.makeText(this, "No browser installed.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.fabFavPlaces:
                // Opens Search_Tab without asking for a result, unlike the drawer's Nearby Places
                // item, so a choice made there does not come back to onActivityResult.
                startActivity(new Intent(this, Search_Tab.class));
                break;

            case R.id.fabStreetView:
                // Opens the StreetView activity. This screen waits for nothing from it.
                startActivity(new Intent(this, StreetView.class));
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady");

        this.googleMap = googleMap;

        // Called before the UI settings, but its result arrives later and turns on the my-location
        // layer at that point.
        getLastKnownLocationFromClient();

        this.googleMap.getUiSettings().setAllGesturesEnabled(true);
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Traffic starts on, so the setTrafficFabColor call at the end paints the traffic button
        // in its active colours.
        this.googleMap.setTrafficEnabled(true);

        this.googleMap.getUiSettings().setCompassEnabled(false);
        // The my-location layer stays off until a location lookup succeeds and turns it on.
        this.googleMap.setMyLocationEnabled(false);
        this.googleMap.setBuildingsEnabled(true);

        // Map-dependent buttons get their listener only here, after googleMap has been assigned.
        fabSearch.setOnClickListener(this);
        fabGlobe.setOnClickListener(this);
        fabZoomIn.setOnClickListener(this);
        fabZoomOut.setOnClickListener(this);
        fabMyLocation.setOnClickListener(this);
        fabTraffic.setOnClickListener(this);
        fabMapTypeTerrain.setOnClickListener(this);
        fabMapTypeSatellite.setOnClickListener(this);
        fabMapTypeHybrid.setOnClickListener(this);
        // Point-of-interest taps and marker taps both end in onPoiClick.
        this.googleMap.setOnPoiClickListener(this);
        this.googleMap.setOnMarkerClickListener(this);

        floatingActionButton_places.setOnClickListener(this);
        floatingActionButton_street.setOnClickListener(this);

        // Brings the traffic and map-type buttons in line with the map's starting state.
        setTrafficFabColor();
        setFabMapTypeState();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        final String placeId = (String) marker.getTag();
        if (placeId == null) {
            return false;
        }
        onPoiClick(new PointOfInterest(marker.getPosition(), placeId, marker.getTitle()));
        return false;
    }

    @Override
    public void onPoiClick(PointOfInterest poi) {
        // The peek height is set once, on the first tap, after which this flag is cleared.
        if (isFirstPoiSelect) {
            isFirstPoiSelect = false;
            CardView cvActionsBottomSheet = findViewById(R.id.cvActionsPlaceInfoBottomSheet);
            CardView cvDetailsBottomSheet = findViewById(R.id.cvPlaceDetailsPlaceInfoBottomSheet);
            cvDetailsBottomSheet.measure(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            cvActionsBottomSheet.measure(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The peek height is the sum of the two cards' measured heights. For example, 180 px
            // of details plus 96 px of actions gives a 276 px peek, so a collapsed sheet shows
            // both cards.
            int height = cvDetailsBottomSheet.getMeasuredHeight() + cvActionsBottomSheet.getMeasuredHeight();
            placeBottomSheetBehavior.setPeekHeight(height);
            // The map buttons are hidden right away instead of waiting for a sheet state change.
            setButtonVisibilityForPlaceInfoBottomSheet(false);
        }

        // Cleared so that Add, Directions and Share ignore the previous place while the new
        // details load.
        selectedPlace = null;
        selectedPoi = poi;
        // Looks up a favourites row by place id. The first row's _id becomes selectedFavId and
        // switches the button to "Remove"; no row sets the INVALID_VALUE sentinel and "Add".
        Cursor cursor = context.getContentResolver().query(
                MapNavigationContract.FavouritePlaces.buildPlacesUri(selectedPoi.placeId),
                new String[]{
                        "_id"
                },
                null,
                null,
                null
        );
        if (cursor.moveToNext()) {
            selectedFavId = cursor.getInt(cursor.getColumnIndex("_id"));
            btnAddFavPlaceInfoBottomSheet.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_favorite_gray_24dp), null, null);
            btnAddFavPlaceInfoBottomSheet.setText("Remove");
        } else {
            selectedFavId = Places_Utils.INVALID_VALUE;
            btnAddFavPlaceInfoBottomSheet.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_favorite_border_gray_24dp), null, null);
            btnAddFavPlaceInfoBottomSheet.setText("Add");
        }
        // The cursor is closed once the button is set, whichever branch ran.
        cursor.close();

        // The fetch result fills the sheet and sets selectedPlace.
        getAndDisplayPlaceInInfoBottomSheet(selectedPoi.placeId);
    }

    private void addPlaceToFavourites() {
        // Reads selectedPlace, which is set only after the place-details request for the current
        // POI completes; until then Add does nothing.
        if (selectedPlace == null) {
            return;
        }
        // The current time in epoch milliseconds is stored as modifiedDate, on top of the values
        // built from the place.
        ContentValues contentValues = Places_API_model.getFavContentValuesFromPlace(selectedPlace);
        contentValues.put("modifiedDate", System.currentTimeMillis());
        Uri uri = context.getContentResolver().insert(MapNavigationContract.FavouritePlaces.CONTENT_URI, contentValues);
        if (uri != null) {
            // The new row's _id is taken from the last path segment of the returned uri and
            // narrowed to int to fit selectedFavId. The next tap then deletes this row.
            selectedFavId = (int) ContentUris.parseId(uri);
            btnAddFavPlaceInfoBottomSheet.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_favorite_gray_24dp), null, null);
            btnAddFavPlaceInfoBottomSheet.setText("Remove");
            Toast.makeText(this, "Successfully added place to favourites.", Toast.LENGTH_SHORT).show();
        } else {
            // A null uri means the provider inserted nothing, so the button stays on Add.
            selectedFavId = Places_Utils.INVALID_VALUE;
            Toast.makeText(this, "Failed to add place to favourites.", Toast.LENGTH_SHORT).show();
        }
    }

    private void addRecordToDbHistory(Place place) {
        // A history row has the same columns as a favourites row.
        ContentValues contentValues = Places_API_model.getFavContentValuesFromPlace(place);
        contentValues.put("modifiedDate", System.currentTimeMillis());

        // Works as an upsert keyed by place id. An existing history row is updated, which
        // refreshes its modifiedDate; otherwise a new row is inserted. Repeating a search
        // therefore refreshes the row instead of adding another.
        Cursor cursor = getContentResolver().query(
                MapNavigationContract.PlaceHistory.buildPlacesUri(place.getId()),
                new String[]{
                        "_id"
                },
                null,
                null,
                null
        );

        if (cursor != null && cursor.getCount() > 0) {
            // If several rows match, only the first one's _id is updated.
            cursor.moveToFirst();
            getContentResolver().update(
                    MapNavigationContract.PlaceHistory.buildPlacesUri(cursor.getLong(cursor.getColumnIndex("_id"))),
                    contentValues,
                    null,
                    null
            );
        } else {
            getContentResolver().insert(MapNavigationContract.PlaceHistory.CONTENT_URI, contentValues);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    private void addSearchedPlaceMarker(Place place) {
        // The marker's title and snippet are the place's name and address converted to strings.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(place.getLatLng());
        markerOptions.title(place.getName().toString());
        markerOptions.snippet(place.getAddress().toString());
        Marker marker = googleMap.addMarker(markerOptions);
        // The tag holds the place id. onMarkerClick reads it to open the info sheet for this
        // place.
        marker.setTag(place.getId());

        // The camera animates to the place at zoom level 13.
        googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 13.f));
    }

    private void buildLocationSettingsRequest() {
        // Wraps only locationRequest, so the settings check asks for exactly what
        // requestLocationUpdates will later use.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    private boolean checkInternetConnectivity() {
        // Returns true only when there is an active network and it is connected.
        // getActiveNetworkInfo returns null when no network is up, for example in airplane mode.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    private void createLocationCallback() {
        // Each delivery only records the newest fix and a formatted timestamp. The camera moves
        // only in getLastKnownLocationFromClient, never here.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                userLastKnownLocation = locationResult.getLastLocation();
                lastLocationUpdateTime = DateFormat.getTimeInstance().format(new Date());
                Log.d(TAG, "Current Location:" + userLastKnownLocation);

            }
        };
    }

    private void createLocationRequest() {
        // Requests high-accuracy fixes about every 3000 ms, and accepts them as often as every
        // 1500 ms when other requests produce them sooner.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(3000);
        locationRequest.setFastestInterval(1500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void getAllRequiredPermissions(){
        // The list covers fine location, calling and internet. INTERNET is a normal permission
        // granted at install, so in practice the prompt depends on the first two.
        String[] requiredPermissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.INTERNET
        };
        // The snackbar path runs only when App_Permissions.anyPermissionDenied reports true. It
        // receives the rationale string and request code 100.
        if (App_Permissions.anyPermissionDenied(this, requiredPermissions)) {
            App_Permissions.displayConditionalPermissionDenialSnackbar(
                    this,
                    R.string.permission_rationale,
                    requiredPermissions,
                    LOCATION_PERMISSION_REQUEST_CODE
            );
        }
    }

    private void getAndDisplayPlaceInInfoBottomSheet(String placeId) {
        // When offline, no request is made and the sheet ends up hidden.
        if (!checkInternetConnectivity()) {
            Toast.makeText(context, R.string.error_internet_connectivity, Toast.LENGTH_SHORT).show();
            // Hiding the sheet brings the map FABs back and drops the earlier place's details.
            placeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }

        // The reply arrives later on the main thread. If the user taps again in the meantime, both
        // requests run, and whichever finishes last fills the sheet and selectedPlace.
        Task<PlaceBufferResponse> placeResult = geoDataClient.getPlaceById(placeId);

        placeResult.addOnCompleteListener(new OnCompleteListener<PlaceBufferResponse>() {
            @Override
            public void onComplete(@NonNull Task<PlaceBufferResponse> task) {
                try {
                    // getResult throws RuntimeExecutionException when the task failed. The catch
                    // below turns that into a toast and a hidden sheet.
                    PlaceBufferResponse places = task.getResult();
                    if (places == null) {
                        return;
                    }
                    if (places.get(0) == null) {
                        return;
                    }
                    Place place = places.get(0);

                    // freeze makes a copy that stays valid after release below.
                    // updatePlaceInfoBottomSheet reads the live place, so it must run before
                    // release.
                    selectedPlace = place.freeze();
                    updatePlaceInfoBottomSheet(place);
                    places.release();

                    // Only a hidden sheet is raised to collapsed. A sheet that is already
                    // collapsed or expanded keeps its state while its content changes.
                    if (placeBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        placeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                } catch (RuntimeRemoteException | RuntimeExecutionException e) {
                    Log.d(TAG, "Places_API_model query for info bottom sheet did not complete.", e);
                    Toast.makeText(context, "Failure in getting place details.", Toast.LENGTH_SHORT).show();
                    placeBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
    }

    private void getAndDisplayPlaceOnMap(String placeId) {
        if (googleMap != null) {
            // Clears every marker first, so only the newest searched place is marked, even when
            // the lookup then fails.
            googleMap.clear();
        }
        // When offline the map stays cleared, with no marker and no history row added.
        if (!checkInternetConnectivity()) {
            Toast.makeText(context, R.string.error_internet_connectivity, Toast.LENGTH_SHORT).show();
            return;
        }
        Task<PlaceBufferResponse> placeResult = geoDataClient.getPlaceById(placeId);
        // On success the marker is added and the history row upserted. On failure both listeners
        // run: the failure listener shows a toast, and getResult in the completion listener
        // throws, which is only logged.
        placeResult.addOnCompleteListener(new OnCompleteListener<PlaceBufferResponse>() {
            @Override
            public void onComplete(@NonNull Task<PlaceBufferResponse> task) {
                try {
                    PlaceBufferResponse places = task.getResult();
                    Place place = places.get(0);

                    addSearchedPlaceMarker(place);
                    addRecordToDbHistory(place);
                    places.release();
                } catch (RuntimeRemoteException | RuntimeExecutionException e) {
                    Log.d(TAG, "Places_API_model query did not complete.", e);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(context, "Failure in getting place details.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String getDestinationString() {
        // Returns an empty string when the chosen field is null. For latLng, 40.5 and -3.7 give
        // "40.5,-3.7". For address, "Museum Old Town" gives "Museum+Old+Town". Any other type
        // leaves the null from this line.
        String destinationString = null;
        if (destinationType.equals("latLng")) {
            if (destinationLatLng == null) {
                return "";
            }
            destinationString = destinationLatLng.latitude + "," + destinationLatLng.longitude;
        } else if (destinationType.equals("address")) {
            if (destination == null) {
                return "";
            }
            destinationString = destination.replace(" ", "+");
        }
        return destinationString;
    }

    @SuppressLint("MissingPermission")
    private void getLastKnownLocationFromClient() {
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location == null) {
                            Toast.makeText(context, "Failed to get current location.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        userLastKnownLocation = location;
                        // The first fix sets the origin and the coordinate destination to the
                        // user's own position. Later calls skip this block.
                        if (getOriginForFirstTime) {
                            originLatLng = new LatLng(
                                    userLastKnownLocation.getLatitude(),
                                    userLastKnownLocation.getLongitude()
                            );
                            destinationLatLng = originLatLng;
                            getOriginForFirstTime = false;
                        }
                        // Turned on only now that a fix exists, matching the off state set in
                        // onMapReady.
                        googleMap.setMyLocationEnabled(true);
                        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        // Moves the camera without animation to zoom 18, a 65 degree tilt and
                        // bearing 0, which keeps north up.
                        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(currentLatLng, 18f, 65f, 0f))
                        );
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(Dashboard.this, "Failed to get location from client.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setButtonVisibilityForPlaceInfoBottomSheet(boolean isVisible) {
        // Called with false while the sheet is collapsed or expanded and with true when it is
        // hidden, so the buttons under the sheet cannot be tapped through it. INVISIBLE keeps
        // their layout space, so the buttons around them do not shift.
        fabZoomOut.setEnabled(isVisible);
        fabZoomIn.setEnabled(isVisible);
        fabMyLocation.setEnabled(isVisible);
        fabSearch.setEnabled(isVisible);
        fabNavigation.setClickable(isVisible);
        fabZoomOut.setClickable(isVisible);
        fabZoomIn.setClickable(isVisible);
        fabMyLocation.setClickable(isVisible);
        fabSearch.setClickable(isVisible);
        fabNavigation.setClickable(isVisible);

        fabZoomOut.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        fabZoomIn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        fabMyLocation.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        fabSearch.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        fabNavigation.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setClickListeners() {
        // Wires only views that work without the map. Map buttons wait for onMapReady.
        fabNavigation.setOnClickListener(this);
        btnAddFavPlaceInfoBottomSheet.setOnClickListener(this);
        btnDirectionsPlaceInfoBottomSheet.setOnClickListener(this);
        btnSharePlaceInfoBottomSheet.setOnClickListener(this);
        tvPhoneNumberPlaceInfoBottomSheet.setOnClickListener(this);
        tvWebsitePlaceInfoBottomSheet.setOnClickListener(this);
    }

    private void setFabMapTypeState(){
        // The active type's button gets the dark primary background and the other two get primary,
        // with white icons in every case. Any other map type, such as the normal type the map
        // starts with, matches no branch and leaves the colours unchanged.
        if (googleMap.getMapType() == GoogleMap.MAP_TYPE_TERRAIN) {
            ImageViewCompat.setImageTintList(
                    fabMapTypeTerrain,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
            fabMapTypeTerrain.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.colorPrimaryDark))
            );

            ImageViewCompat.setImageTintList(
                    fabMapTypeSatellite,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
            fabMapTypeSatellite.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.colorPrimary))
            );

            ImageViewCompat.setImageTintList(
                    fabMapTypeHybrid,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );

            fabMapTypeHybrid.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.colorPrimary))
            );
        } else if (googleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
            ImageViewCompat.setImageTintList(
                    fabMapTypeSatellite,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
            fabMapTypeSatellite.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark))
            );

            ImageViewCompat.setImageTintList(
                    fabMapTypeTerrain,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
            fabMapTypeTerrain.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary))
            );

            ImageViewCompat.setImageTintList(
                    fabMapTypeHybrid,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
            fabMapTypeHybrid.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary))
            );
        } else if (googleMap.getMapType() == GoogleMap.MAP_TYPE_HYBRID) {
            ImageViewCompat.setImageTintList(
                    fabMapTypeHybrid,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
            fabMapTypeHybrid.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark))
            );

            ImageViewCompat.setImageTintList(
                    fabMapTypeSatellite,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
            fabMapTypeSatellite.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary))
            );

            ImageViewCompat.setImageTintList(
                    fabMapTypeTerrain,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
            fabMapTypeTerrain.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary))
            );
        }
    }

    private void setTrafficFabColor(){
        // Traffic on gives a white icon on dark primary. Traffic off gives a primary-text icon on
        // white, so the button reads as inactive.
        if (googleMap.isTrafficEnabled()) {
            ImageViewCompat.setImageTintList(
                    fabTraffic,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
            fabTraffic.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark))
            );
        } else {
            ImageViewCompat.setImageTintList(
                    fabTraffic,
                    ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryText))
            );
            fabTraffic.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.colorIconsWhite))
            );
        }
    }

    private void setupAndShowInterstitialAd(){
        // Setup interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstial));
        // Every callback except onAdLoaded is empty, so load errors, dismissal and clicks trigger
        // nothing here.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad as soon as loading completes, so it can appear over the map at any
                // moment after start-up.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Load ads into Interstitial Ads
        interstitialAd.loadAd();
    }

    private void setupCrossfadeNavDrawer() {
        // Builds a 72dp-wide drawer that generates a mini drawer, with item identifiers 1 to 5
        // that the click listener switches on. Dashboard, identifier 1, only closes the drawer.
        // Items are not selectable, so no item stays highlighted.
        crossFadeDrawer = new DrawerBuilder()
                .withActivity(this)
                .withHasStableIds(true)
                .withDrawerLayout(R.layout.crossfade_drawer)
                .withDrawerWidthDp(72)
                .withGenerateMiniDrawer(true)
                .withSelectedItem(1L)
                .addDrawerItems(
                        new PrimaryDrawerItem()
                                .withName("Dashboard")
                                .withIcon(GoogleMaterial.Icon.gmd_dashboard)
                                .withIdentifier(1L)
                                .withSelectable(false),
                        new PrimaryDrawerItem()
                                .withName("Search")
                                .withIcon(GoogleMaterial.Icon.gmd_search)
                                .withIdentifier(2L)
                                .withSelectable(false),
                        new PrimaryDrawerItem()
                                .withName("Navigation")
                                .withIcon(GoogleMaterial.Icon.gmd_navigation)
                                .withIdentifier(3L)
                                .withSelectable(false),
                        new PrimaryDrawerItem()
                                .withName("Nearby Places")
                                .withIcon(GoogleMaterial.Icon.gmd_place)
                                .withIdentifier(4L)
                                .withSelectable(false),
                        new PrimaryDrawerItem()
                                .withName("Street View")
                                .withIcon(GoogleMaterial.Icon.gmd_streetview)
                                .withIdentifier(5L)
                                .withSelectable(false)
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Search and Navigation open the maps app. Navigation and Nearby Places
                        // start for a result with codes 12 and 11, which onActivityResult handles.
                        // Street View expects no result.
                        if (drawerItem.getIdentifier() == 2L) {
                            Uri searchIntentUri = Uri.parse("https://www.google.com/maps/@?api=1&map_action=map");
                            Intent searchIntent = new Intent(Intent.ACTION_VIEW, searchIntentUri);
                            searchIntent.setPackage("com.google.android.apps.maps");
                            startActivity(searchIntent);
                        } else if (drawerItem.getIdentifier() == 3L) {
                            Uri routeIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1");
                            Intent routeIntent = new Intent(Intent.ACTION_VIEW, routeIntentUri);
                            routeIntent.setPackage("com.google.android.apps.maps");
                            startActivityForResult(routeIntent, REQUEST_SEARCH_ADDRESS_FOR_ROUTE);
                        } else if (drawerItem.getIdentifier() == 4L) {
                            startActivityForResult(new Intent(Dashboard.this, Search_Tab.class), REQUEST_SEARCH_PLACES);
                        } else if (drawerItem.getIdentifier() == 5L) {
                            startActivity(new Intent(Dashboard.this, StreetView.class));
                        }
                        // Returning true marks the click as handled, so the drawer is closed
                        // explicitly here for every item.
                        crossFadeDrawer.closeDrawer();
                        return true;
                    }
                })
                .build();
        crossfadeDrawerLayout = (CrossfadeDrawerLayout) crossFadeDrawer.getDrawerLayout();
        // The full drawer expands to the width the drawer library computes for this screen.
        crossfadeDrawerLayout.setMaxWidthPx(DrawerUIUtils.getOptimalDrawerWidth(this));
        MiniDrawer miniDrawer = crossFadeDrawer.getMiniDrawer();
        View view = miniDrawer.build(Dashboard.this);
        view.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(Dashboard.this, R.attr.material_drawer_background, R.color.material_drawer_background));
        // The mini drawer's view fills the small side of the crossfade layout and uses the drawer
        // theme's background colour.
        crossfadeDrawerLayout.getSmallView().addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        miniDrawer.withCrossFader(new ICrossfader() {
            @Override
            public void crossfade() {
                // The state is read before crossfade(400) flips it. The close check below
                // therefore uses the state from before the 400 ms animation.
                boolean isFaded = isCrossfaded();
                crossfadeDrawerLayout.crossfade(400);

                //only close the drawer if we were already faded and want to close it now
                if (isFaded) {
                    crossFadeDrawer.getDrawerLayout().closeDrawer(GravityCompat.START);
                }
            }

            @Override
            public boolean isCrossfaded() {
                return crossfadeDrawerLayout.isCrossfaded();
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Updates are requested only after the settings check passes. They use the calling
        // thread's looper, the main thread when called from onResume, so callbacks run on the main
        // thread.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.d(TAG, "All location settings are satisfied.");

                        fusedLocationClient.requestLocationUpdates(
                                locationRequest,
                                locationCallback,
                                Looper.myLooper()
                        );
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            // The resolution dialog's outcome comes back to onActivityResult with
                            // REQUEST_CHECK_LOCATION_SETTINGS.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Log.d(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(Dashboard.this, REQUEST_CHECK_LOCATION_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.d(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            // This case cannot be fixed from the app, so updates are switched off
                            // for this activity and, through saved state, after recreation. Other
                            // status codes are ignored.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                                Log.e(TAG, errorMessage);
                                Toast.makeText(Dashboard.this, errorMessage, Toast.LENGTH_LONG).show();
                                requestingLocationUpdates = false;
                        }
                    }
                });
    }

    private void startNavigation() {
        // Starts driving directions, with mode d. For example, 48.85,2.35 gives
        // q=48.85,2.35&mode=d. resolveActivity checks that the maps app package can handle the uri
        // before launching; otherwise a toast is shown.
        Uri mapIntentUri = Uri.parse(
                "google.navigation:q=" +
                        getDestinationString() +
                        "&mode=d"
        );
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            Toast.makeText(this, "Navigation app not installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopLocationUpdates() {
        // Returns early when updates are turned off by a declined or unfixable settings check.
        if (!requestingLocationUpdates) {
            Log.d(TAG, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }

        // onPause reaches this on every pause while the flag is on, and removes the same callback
        // object that startLocationUpdates registered.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    private void toggleMapTypesFabWithAnimation() {
        // Must come before the visibility changes, so the transition records the before and after
        // states and animates between them.
        TransitionManager.beginDelayedTransition(transitionsContainer);
        if (mapTypesVisible) {
            fabMapTypeTerrain.setVisibility(View.INVISIBLE);
            fabMapTypeSatellite.setVisibility(View.INVISIBLE);
            fabMapTypeHybrid.setVisibility(View.INVISIBLE);
        } else {
            fabMapTypeTerrain.setVisibility(View.VISIBLE);
            fabMapTypeSatellite.setVisibility(View.VISIBLE);
            fabMapTypeHybrid.setVisibility(View.VISIBLE);
        }
        // Flipped after the views change, so the next call does the opposite.
        mapTypesVisible = !mapTypesVisible;
    }

    private void updatePlaceInfoBottomSheet(Place place) {
        // Reads a live Place, so the caller must not release the buffer before this method
        // returns.
        tvNamePlaceInfoBottomSheet.setText(place.getName());
        tvAddressPlaceInfoBottomSheet.setText(place.getAddress());
        tvTypePlaceInfoBottomSheet.setText(
                Places_Utils.getPlaceTypeNameFromTypesList(place.getPlaceTypes())
        );
        ivTypeIconPlaceInfoBottomSheet.setImageResource(
                Places_Utils.getPlaceDrawableIdFromTypesList(place.getPlaceTypes())
        );
        // A null or empty phone number shows "Not Available", and onClick checks for that text
        // before building a tel: uri.
        if (place.getPhoneNumber() != null) {
            tvPhoneNumberPlaceInfoBottomSheet.setText(place.getPhoneNumber());
            if (tvPhoneNumberPlaceInfoBottomSheet.getText().toString().isEmpty()) {
                tvPhoneNumberPlaceInfoBottomSheet.setText("Not Available");
            }
        } else {
            tvPhoneNumberPlaceInfoBottomSheet.setText("Not Available");
        }
        // A null website likewise shows the placeholder that onClick skips.
        if (place.getWebsiteUri() != null) {
            tvWebsitePlaceInfoBottomSheet.setText(place.getWebsiteUri().toString());
        } else {
            tvWebsitePlaceInfoBottomSheet.setText("Not Available");
        }
        tvPriceLevelPlaceInfoBottomSheet.setText(
                Places_Utils.getPlacePriceLevelString(place.getPriceLevel())
        );
        // A negative rating is shown as 0 on both the bar and the label.
        if (place.getRating() < 0) {
            rbRatingPlaceInfoBottomSheet.setRating(0);
            tvRatingPlaceInfoBottomSheet.setText("0");
        } else {
            rbRatingPlaceInfoBottomSheet.setRating(place.getRating());
            // Formatted with one decimal in the default locale. For example, 4.26 shows as 4.3.
            tvRatingPlaceInfoBottomSheet
                    .setText(String.format("%.1f", place.getRating()));
        }
    }

    private void updateValuesFromBundle(Bundle savedInstanceState) {
        // Each key is restored only if present, so a missing key keeps the default set in
        // onCreate.
        if (savedInstanceState != null) {
            // Restore whether location updates were being requested.
            if (savedInstanceState.keySet().contains("requesting-location-updates")) {
                requestingLocationUpdates = savedInstanceState.getBoolean(
                        "requesting-location-updates");
            }

            // Restore the last saved location.
            if (savedInstanceState.keySet().contains("location")) {
                userLastKnownLocation = savedInstanceState.getParcelable("location");
            }

            // Restore the time of the last location update.
            if (savedInstanceState.keySet().contains("last-updated-time-string")) {
                lastLocationUpdateTime = savedInstanceState.getString(
                        "last-updated-time-string");
            }
        }
    }
}
