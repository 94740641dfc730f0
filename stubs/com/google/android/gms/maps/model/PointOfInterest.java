// Stand-in for the Google Maps SDK's PointOfInterest (the real one is reported by the map when a POI is tapped): the
// tapped place's position, place id and name.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }

    @Override
    public String toString() {
        return "PointOfInterest{" + name + ", placeId=" + placeId + ", " + latLng + "}";
    }
}
