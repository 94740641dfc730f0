// Stands in for the Google Places SDK's Places entry point.
package com.google.android.gms.location.places;

import android.content.Context;

public final class Places {
    private Places() {
    }

    /** options may be null. */
    public static GeoDataClient getGeoDataClient(Context context, PlacesOptions options) {
        return new GeoDataClient(context);
    }
}
