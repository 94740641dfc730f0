// Stand-in for Play services' LocationSettingsStatusCodes (the real one lists the Google location service's settings
// results): the status codes SettingsClient fails with.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
