// Stand-in for the Google Maps SDK's CameraUpdateFactory (the real one builds commands for the Play services map):
// makes CameraUpdates that GoogleMap.moveCamera/animateCamera apply.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(1f, null, true);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(-1f, null, true);
    }

    /** Moves the target and zoom; tilt and bearing stay as they are. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(0f, new CameraPosition(latLng, zoom, 0f, 0f), true);
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(0f, cameraPosition, false);
    }
}
