// Stand-in for the Google Maps SDK's GoogleMap (the real one needs the Play services host and renders the map): keeps
// the map type, traffic/buildings/my-location layers, UI settings, camera, markers and click listeners, and writes
// that state as text on SupportMapFragment's view after every change.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    /** Zoom range of the real map; camera updates are clamped to it. */
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private OnPoiClickListener poiClickListener;
    private OnMarkerClickListener markerClickListener;
    private TextView view;

    GoogleMap() {
    }

    /** Called by SupportMapFragment when its view is made (or with null when it is destroyed). */
    void showOn(TextView view) {
        this.view = view;
        render();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        render();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        render();
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
        render();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        render();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        render();
    }

    /** There is no animation here: the camera goes straight to the end position. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        render();
        return marker;
    }

    /** The markers on the map, oldest first (read-only). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Removes all markers. */
    public void clear() {
        markers.clear();
        render();
    }

    public void setOnPoiClickListener(OnPoiClickListener listener) {
        poiClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The listener a tap on a POI goes to, or null; a test calls it to simulate the tap. */
    public OnPoiClickListener getOnPoiClickListener() {
        return poiClickListener;
    }

    /** The listener a tap on a marker goes to, or null; a test calls it to simulate the tap. */
    public OnMarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }

    private static String mapTypeName(int type) {
        switch (type) {
            case MAP_TYPE_NORMAL: return "Normal";
            case MAP_TYPE_SATELLITE: return "Satellite";
            case MAP_TYPE_TERRAIN: return "Terrain";
            case MAP_TYPE_HYBRID: return "Hybrid";
            default: return "None";
        }
    }

    private void render() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append("Map (stand-in): ").append(mapTypeName(mapType))
                .append("\nTraffic: ").append(trafficEnabled ? "on" : "off")
                .append(" | Buildings: ").append(buildingsEnabled ? "on" : "off")
                .append(" | My location: ").append(myLocationEnabled ? "on" : "off")
                .append("\nCamera: ").append(camera.target.latitude).append(", ").append(camera.target.longitude)
                .append(" | zoom ").append(camera.zoom)
                .append(" | tilt ").append(camera.tilt)
                .append(" | bearing ").append(camera.bearing)
                .append("\nMarkers: ");
        if (markers.isEmpty()) {
            text.append("none");
        }
        for (int i = 0; i < markers.size(); i++) {
            Marker m = markers.get(i);
            text.append(i == 0 ? "" : "; ").append(m.getTitle())
                    .append(" (").append(m.getPosition().latitude).append(", ")
                    .append(m.getPosition().longitude).append(")");
        }
        view.setText(text);
        boolean dark = mapType == MAP_TYPE_SATELLITE || mapType == MAP_TYPE_HYBRID;
        view.setBackgroundColor(dark ? Color.rgb(0x33, 0x44, 0x33)
                : mapType == MAP_TYPE_TERRAIN ? Color.rgb(0xE4, 0xEC, 0xD4) : Color.rgb(0xF2, 0xEF, 0xE9));
        view.setTextColor(dark ? Color.WHITE : Color.BLACK);
    }
}
