/*
 * Shows previously searched places in a list and hands the tapped one back to whoever started the
 * host activity. onCreateView builds the RecyclerView around an adapter that starts with no
 * cursor, then starts a loader on the host activity's LoaderManager. The loader's finished cursor
 * is swapped into the adapter, and null replaces it on reset. A tap puts the place model into a
 * result Intent, sets RESULT_OK on the activity and finishes it, so the result only reaches a
 * caller that started the activity for a result.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrano.navigation.freerouteteller.Adopter.OnRecyclerItemClickListener;
import com.velrano.navigation.freerouteteller.Adopter.SHAdapter;
import com.velrano.navigation.freerouteteller.Database_Data.MapNavigationContract;
import com.velrano.navigation.freerouteteller.Model_Classes.Places_API_model;
import com.velrano.navigation.freerouteteller.R;

/**
 * Lists the newest searched places from the content provider. A tapped row is returned to the
 * host activity's caller as "searchHistoryPlaceId".
 */
public class Search_History_Fragment extends Fragment implements OnRecyclerItemClickListener, LoaderManager.LoaderCallbacks<Cursor>
{
    /**
     * Registered on the activity's LoaderManager, like the favourites loader (13), so it must
     * differ from it.
     */
    private static final int LOADER_GET_SEARCH_HISTORY = 14;

    private SHAdapter shAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search_history, container, false);
        RecyclerView rvSearchHistory = view.findViewById(R.id.rvSearchHistory);
        rvSearchHistory.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvSearchHistory.setLayoutManager(layoutManager);
        rvSearchHistory.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation()));
        rvSearchHistory.setItemAnimator(new DefaultItemAnimator());
        // With a null cursor, getItemCount is zero until onLoadFinished supplies rows; passing
        // this fragment makes it the listener that receives each tapped item.
        shAdapter = new SHAdapter(getContext(), null, this);
        rvSearchHistory.setAdapter(shAdapter);
        // initLoader reuses an existing loader with this id and delivers its last cursor again, so
        // recreating the view does not run a second query.
        getActivity().getSupportLoaderManager().initLoader(LOADER_GET_SEARCH_HISTORY, null, this);
        return view;
    }

    @Override
    public void onItemClick(Object item)
    {
        Intent data = new Intent();
        // The cast expects the adapter to pass a Places_API_model; being Parcelable is what lets
        // the whole model, not just its id, travel in the extra.
        data.putExtra("searchHistoryPlaceId", (Places_API_model) item);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle)
    {
        // The six columns after _id are the ones Places_API_model.getPlaceFromCursor reads by name
        // with getColumnIndexOrThrow, so dropping one from this projection would make that read
        // throw.
        String[] projection = new String[]{"_id", "placeId", "name", "address", "phoneNumber", "websiteUri", "placeType"};
        // Newest first, so the provider's 20-row cap keeps the 20 newest.
        return new CursorLoader(getContext(), MapNavigationContract.PlaceHistory.CONTENT_URI, projection, null, null, "modifiedDate DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        shAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // The loader is about to close its cursor, so the adapter must let go of it; the list then
        // shows zero items.
        shAdapter.swapCursor(null);
    }
}
