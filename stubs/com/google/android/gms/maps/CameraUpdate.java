// Stand-in for the Google Maps SDK's CameraUpdate (the real one is an opaque command for the Play services map):
// holds what to change and applies it to a camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    private final float zoomBy;
    private final CameraPosition position;
    private final boolean keepTiltAndBearing;

    /** zoomBy is added to the zoom; position (if not null) replaces the target and zoom, and tilt/bearing unless kept. */
    CameraUpdate(float zoomBy, CameraPosition position, boolean keepTiltAndBearing) {
        this.zoomBy = zoomBy;
        this.position = position;
        this.keepTiltAndBearing = keepTiltAndBearing;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (position == null) {
            return new CameraPosition(current.target, current.zoom + zoomBy, current.tilt, current.bearing);
        }
        if (keepTiltAndBearing) {
            return new CameraPosition(position.target, position.zoom, current.tilt, current.bearing);
        }
        return position;
    }
}
