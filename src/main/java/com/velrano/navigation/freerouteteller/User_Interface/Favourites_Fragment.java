/*
 * Lists saved favourite places from the content provider in a RecyclerView and shows ads around
 * it. onCreateView binds the views and starts loading an interstitial. It then attaches a banner
 * to the host activity's advwFavourites container, sets up the list with an adapter that starts
 * without a cursor, and starts the loader. The loader callbacks query the favourites URI sorted by
 * name, give the cursor to the adapter, and switch between the list and the empty-state image and
 * text. onDestroy releases both ads.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.velrano.navigation.freerouteteller.Adopter.Favourite_Places_Adapter;
import com.velrano.navigation.freerouteteller.Adopter.OnRecyclerItemClickListener;
import com.velrano.navigation.freerouteteller.Database_Data.MapNavigationContract;
import com.velrano.navigation.freerouteteller.R;

public class Favourites_Fragment extends Fragment implements OnRecyclerItemClickListener, LoaderManager.LoaderCallbacks<Cursor>
{

    // region Constants

    private static final String TAG = "FavouritesActivityFrag";

    /**
     * Loader id for initLoader. If a loader with this id already exists, it is reused instead of
     * starting a new query.
     */
    private static final int LOADER_GET_FAVOURITES = 13;

    // endregion Constants

    // region Properties

    private AdView adView;
    // The ImageView shown when there are no favourites
    @BindView(R.id.ivEmptyFavourites) ImageView ivEmpty;
    /**
     * Holds a container from the host activity's layout, not from this fragment's own view.
     */
    private LinearLayout linearLayout;

    // The adapter for the RecyclerView
    Favourite_Places_Adapter favouritePlacesAdapter;

    /**
     * Set from getActivity() in onCreateView. Both ad constructors and the error toasts depend on
     * it, so it must be assigned before setupAndShowInterstitialAd runs.
     */
    private Context mContext;
    @BindView(R.id.rvFavourites) RecyclerView rvFavourites;
    @BindView(R.id.tvEmptyFavourites)  TextView tvEmpty;
    /**
     * Lets the interstitial show only on its first successful load for this fragment instance. It
     * is reset only when a new fragment is created.
     */
    private boolean isShowingAdFirstTime = true;
    private InterstitialAd interstitialAd;


    private LinearLayout advwFavourites;



    // endregion Properties

    // region Fragment Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view =  inflater.inflate(R.layout.fragment_favourites, container, false);
        // Fills ivEmpty, rvFavourites and tvEmpty through Favourites_Fragment_ViewBinding. The
        // loader callbacks below rely on these fields being set.
        ButterKnife.bind(this,view);

        mContext = getActivity();
        // Placed after mContext is assigned, because the interstitial's constructor and error
        // toast use it.
        setupAndShowInterstitialAd();
        adView = new AdView(mContext, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);


        // Looks in the activity rather than in view, so this works only while the host layout
        // contains advwFavourites. Otherwise findViewById returns null and the next addView throws
        // NullPointerException.
        linearLayout =  getActivity().findViewById(R.id.advwFavourites);

        linearLayout.addView(adView);


        // Listen for banner ad events
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The empty-string concatenation turns a null message into the text "null", which
                // Toast can display.
                Toast.makeText(mContext,adError.getErrorMessage()+"",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
// request a new ad
        adView.loadAd();

        // Declares that content changes don't change the RecyclerView's own size, so adapter
        // updates skip a full relayout.
        rvFavourites.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFavourites.setLayoutManager(layoutManager);

        rvFavourites.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation()));

        rvFavourites.setItemAnimator(new DefaultItemAnimator());

        // Starts with a null cursor, so the list is empty until onLoadFinished swaps in query
        // results. This fragment is the click listener.
        favouritePlacesAdapter = new Favourite_Places_Adapter(getContext(), null, this);

        rvFavourites.setAdapter(favouritePlacesAdapter);

        // Uses the activity's loader manager. If a loader with this id already holds data,
        // onLoadFinished is called again with that cursor.
        getActivity().getSupportLoaderManager().initLoader(LOADER_GET_FAVOURITES, null, this);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The null checks cover a fragment destroyed before onCreateView created the ads.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    // endregion Fragment Lifecycle

    // region RecyclerView methods, OnRecyclerItemClickListener

    @Override
    public void onItemClick(Object item)
    {

    }

    // endregion RecyclerView methods, OnRecyclerItemClickListener

    // region LoaderManager.LoaderCallbacks

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle)
    {
        // The projection names must match the provider's column names, and the adapter reads its
        // values from this cursor.
        Log.i(TAG, "onCreateLoader()");

        // set columns to return
        String[] projection = new String[]{
                "_id",
                "name",
                "placeId",
                "address",
                "lat",
                "lng",
                "phoneNumber",
                "websiteUri",
                "locale",
                "priceLevel",
                "rating",
                "southwestLatBound",
                "southwestLngBound",
                "northeastLatBound",
                "northeastLngBound",
                "placeType",
                "modifiedDate",
        };

        // Orders rows alphabetically by place name, for example "Cafe" before "Museum".
        String sortOrder = "name ASC";

        // build and execute the query
        return new CursorLoader(getContext(), MapNavigationContract.FavouritePlaces.CONTENT_URI, projection, null, null, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        Log.i(TAG, "onLoadFinished()");

        // A cursor with 3 rows shows the list and hides both empty views. A null cursor or one
        // with 0 rows takes the else branch and shows the image and text instead.
        if ((data != null) && (data.getCount() > 0))
        {
            favouritePlacesAdapter.swapCursor(data);

            // decide which view to show: recyclerview or empty textview
            tvEmpty.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.GONE);
            rvFavourites.setVisibility(View.VISIBLE);
        }
        else
        {
            rvFavourites.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        Log.i(TAG, "onLoaderReset()");

        // The loader is about to close its cursor, so the adapter must stop reading it.
        favouritePlacesAdapter.swapCursor(null);
    }

    // endregion LoaderManager.LoaderCallbacks

    // region Private Methods


    private void setupAndShowInterstitialAd() {
        // The placement id comes from string resources. The listener below depends on mContext and
        // isShowingAdFirstTime.
        interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.interstial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(mContext, adError.getErrorMessage() + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
          // Loading is asynchronous, so the ad is shown here when it arrives. The flag is cleared
          // right after show() so any later load on this instance is not displayed.
          if (isShowingAdFirstTime) {
                        interstitialAd.show();
                        isShowingAdFirstTime = false;
                    }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Starts the request once per onCreateView. The result arrives in onAdLoaded or onError
        // above.
        interstitialAd.loadAd();
    }



    // endregion Private Methods

}
