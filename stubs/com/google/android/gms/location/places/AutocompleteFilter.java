// Stands in for the Google Places SDK's AutocompleteFilter; the stand-in server applies no filter.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
