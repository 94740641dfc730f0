// Stand-in for Play services' LocationSettingsResponse (the real one reports the device's location settings states):
// the success result of SettingsClient.checkLocationSettings; it carries nothing.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
