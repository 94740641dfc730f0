/*
 * Backs a place autocomplete text field with predictions from the Places GeoDataClient. The
 * filter's performFiltering runs on a worker thread and calls getAutocomplete, which starts a
 * prediction query with the current bounds and filter, blocks until the query ends, and copies the
 * result into a list. publishResults, on the UI thread, stores that list in resultList and tells
 * the view to redraw. getView draws each prediction's primary and secondary text, with the
 * matching parts in bold, and a place-type icon.
 */
package com.velrano.navigation.freerouteteller.Adopter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.velrano.navigation.freerouteteller.R;
import com.velrano.navigation.freerouteteller.UTILS.Places_Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Places_Adopter extends ArrayAdapter<AutocompletePrediction> implements Filterable {
    private static final String TAG = "PlaceAutocompAdapter";
    /**
     * A single bold span shared by every row. getPrimaryText and getSecondaryText apply it to the
     * parts of the text that match the query.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);
    private GeoDataClient geoDataClient;
    private LatLngBounds bounds;
    private AutocompleteFilter placeFilter;
    /**
     * Stays null until the first query returns results, and getCount reports 0 until then.
     */
    private ArrayList<AutocompletePrediction> resultList;

    public Places_Adopter(Context context, GeoDataClient geoDataClient, LatLngBounds bounds, AutocompleteFilter filter) {
        super(context, R.layout.place_autocomplete_list_item);

        this.geoDataClient = geoDataClient;
        this.bounds = bounds;
        this.placeFilter = filter;
    }

    @Override
    public int getCount() {
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object result) {
                if (result instanceof AutocompletePrediction) {
                    // With a null style, getFullText returns plain text. The field shows this text
                    // when the user picks a suggestion.
                    return ((AutocompletePrediction) result).getFullText(null);
                } else {
                    return super.convertResultToString(result);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<AutocompletePrediction> filterData = new ArrayList<>();
                // A null constraint skips the network query and yields an empty list with count 0.
                if (constraint != null) {
                    filterData = getAutocomplete(constraint);
                }

                results.values = filterData;
                // getAutocomplete returns null on an API error, and that case is also reported as
                // 0 results.
                if (filterData != null) {
                    results.count = filterData.size();
                } else {
                    results.count = 0;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With 0 results, resultList is not replaced. The adapter is only marked
                // invalidated.
                if (results != null && results.count > 0) {
                    // This cast holds because performFiltering always stores an ArrayList, and a
                    // null value only ever comes with count 0.
                    resultList = (ArrayList<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position must be below getCount. That count is non-zero only after resultList has been
        // set.
        final AutocompletePrediction item = getItem(position);
        View row = convertView;

        // A recycled convertView is reused, and a new row is inflated only when none is given.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            row = inflater.inflate(R.layout.place_autocomplete_list_item, parent, false);
        }

        TextView tvName = row.findViewById(R.id.tvNamePlaceAutcompleteListItem);
        tvName.setText(item.getPrimaryText(STYLE_BOLD));
        TextView tvDescription = row.findViewById(R.id.tvDescriptionPlaceAutcompleteListItem);
        tvDescription.setText(item.getSecondaryText(STYLE_BOLD));
        List<Integer> types=item.getPlaceTypes();
        // With no place types, the icon view is not touched.
        if (types!=null && types.size()!=0) {
            ImageView imageView=row.findViewById(R.id.ivTypeIconPlaceAutcompleteListItem);
            imageView.setImageDrawable(getContext().getResources().getDrawable(Places_Utils.getPlaceDrawableIdFromTypesList(types)));
        }
        return row;
    }

    /**
     * New bounds apply only to queries started after this call.
     */
    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }
    private ArrayList<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        Log.i(TAG, "Starting autocomplete query for: " + constraint);
        // The query is asynchronous. Its Task is awaited below, which is allowed because this
        // method runs on the filter's worker thread.
        Task<AutocompletePredictionBufferResponse> results =
                geoDataClient.getAutocompletePredictions(constraint.toString(), bounds,
                        placeFilter);
        try {
            // Waits up to 60 seconds. Wait failures are only logged; getResult below decides the
            // outcome, and on a task still unfinished it throws IllegalStateException.
            Tasks.await(results, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }

        try {
            AutocompletePredictionBufferResponse autocompletePredictions = results.getResult();
            Log.i(TAG, "Query completed. Received " + autocompletePredictions.getCount()
                    + " predictions.");

            // freezeAndClose copies each prediction into a standalone object and releases the
            // buffer. The returned list stays usable after the buffer is closed.
            return DataBufferUtils.freezeAndClose(autocompletePredictions);
        } catch (RuntimeExecutionException | IllegalStateException e) {
            Toast.makeText(getContext(), "Error contacting API: " + e.toString(),
                    Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Error getting autocomplete prediction API call", e);
            // performFiltering turns this null into 0 results.
            return null;
        }
    }
}
