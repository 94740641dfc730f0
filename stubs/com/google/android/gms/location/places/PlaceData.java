// Stands in for the Google Places SDK's place record: one catalogue row, immutable, so freeze() returns itself.
package com.google.android.gms.location.places;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Holds one parsed catalogue row. Empty phone or website strings come back as null. getLocale is
 * always null and isDataValid always true, whereas the SDK's buffered places stop being valid once
 * their buffer is released.
 */
final class PlaceData implements Place {
    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final List<Integer> types;
    private final String phone;
    private final String website;
    private final int priceLevel;
    private final float rating;

    PlaceData(String id, String name, String address, LatLng latLng, List<Integer> types,
              String phone, String website, int priceLevel, float rating) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.types = Collections.unmodifiableList(types);
        this.phone = phone;
        this.website = website;
        this.priceLevel = priceLevel;
        this.rating = rating;
    }

    @Override public String getId() { return id; }
    @Override public CharSequence getName() { return name; }
    @Override public CharSequence getAddress() { return address; }
    @Override public LatLng getLatLng() { return latLng; }
    @Override public List<Integer> getPlaceTypes() { return types; }
    @Override public CharSequence getPhoneNumber() { return phone.isEmpty() ? null : phone; }
    @Override public Uri getWebsiteUri() { return website.isEmpty() ? null : Uri.parse(website); }
    @Override public Locale getLocale() { return null; }
    @Override public int getPriceLevel() { return priceLevel; }
    @Override public float getRating() { return rating; }
    @Override public Place freeze() { return this; }
    @Override public boolean isDataValid() { return true; }

    @Override
    public String toString() {
        return "Place{" + id + ", " + name + "}";
    }
}
