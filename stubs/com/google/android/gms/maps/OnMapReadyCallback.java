// Stand-in for the Google Maps SDK's OnMapReadyCallback (the real one is called by the Play services map once it has
// loaded): receives the GoogleMap from SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
