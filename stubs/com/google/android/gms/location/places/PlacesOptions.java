// Stands in for the Google Places SDK's client options; the stand-in has none to set.
package com.google.android.gms.location.places;

public final class PlacesOptions {
}
