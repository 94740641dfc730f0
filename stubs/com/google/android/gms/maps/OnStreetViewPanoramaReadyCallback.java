// Stand-in for the Google Maps SDK's OnStreetViewPanoramaReadyCallback (the real one is called once the Play
// services panorama has loaded): receives the StreetViewPanorama from getStreetViewPanoramaAsync.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
