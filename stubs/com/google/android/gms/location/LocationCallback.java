// Stand-in for Play services' LocationCallback (the real one is called by the Google location service): receives the
// fixes FusedLocationProviderClient forwards from LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
