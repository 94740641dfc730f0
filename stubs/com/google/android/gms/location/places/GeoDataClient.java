// Stands in for the Google Places SDK's GeoDataClient: answers place lookups and autocomplete
// queries from the places catalogue (see PlaceCatalogue) with already completed tasks.
package com.google.android.gms.location.places;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoDataClient {
    /** Status code of a request naming a place id the catalogue does not hold. */
    static final int NOT_FOUND = 9011;

    GeoDataClient(Context context) {
    }

    /** The places with these ids, in the order asked; one unknown id fails the whole task. */
    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        List<Place> catalogue;
        try {
            catalogue = PlaceCatalogue.load();
        } catch (IOException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
        List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            Place match = null;
            for (Place place : catalogue) {
                if (place.getId().equals(id)) {
                    match = place;
                    break;
                }
            }
            if (match == null) {
                return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND: no place with id " + id)));
            }
            found.add(match);
        }
        return Tasks.forResult(new PlaceBufferResponse(found));
    }

    /**
     * The places whose name or address contains query, ignoring case, in catalogue order; when
     * bounds is not null, only those inside it. The filter is not applied.
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(
            String query, LatLngBounds bounds, AutocompleteFilter filter) {
        List<Place> catalogue;
        try {
            catalogue = PlaceCatalogue.load();
        } catch (IOException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : catalogue) {
            boolean matches = String.valueOf(place.getName()).toLowerCase(Locale.ROOT).contains(needle)
                    || String.valueOf(place.getAddress()).toLowerCase(Locale.ROOT).contains(needle);
            if (matches && (bounds == null || bounds.contains(place.getLatLng()))) {
                predictions.add(new AutocompletePrediction(place, query));
            }
        }
        return Tasks.forResult(new AutocompletePredictionBufferResponse(predictions));
    }
}
