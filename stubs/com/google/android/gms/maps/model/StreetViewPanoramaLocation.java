// Stand-in for the Google Maps SDK's StreetViewPanoramaLocation (the real one describes a Street View panorama
// loaded from Google's servers): the position the panorama shows.
package com.google.android.gms.maps.model;

public final class StreetViewPanoramaLocation {
    public final LatLng position;

    public StreetViewPanoramaLocation(LatLng position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "StreetViewPanoramaLocation{" + position + "}";
    }
}
