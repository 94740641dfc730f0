// Stands in for the Google Places SDK's PlaceBufferResponse: the places answering a getPlaceById request.
package com.google.android.gms.location.places;

import java.util.ArrayList;
import java.util.List;

public class PlaceBufferResponse {
    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = new ArrayList<>(places);
    }

    public int getCount() {
        return places.size();
    }

    public Place get(int position) {
        return places.get(position);
    }

    /** Empties the buffer; places taken from it earlier stay readable. */
    public void release() {
        places.clear();
    }
}
