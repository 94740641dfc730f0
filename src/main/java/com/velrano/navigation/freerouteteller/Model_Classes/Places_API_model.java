package com.velrano.navigation.freerouteteller.Model_Classes;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.Place;
import com.velrano.navigation.freerouteteller.UTILS.Places_Utils;

/**
 * A stored place, read back from a row of either place table. It is Parcelable so it can travel
 * in an Intent as a search result.
 */
public class Places_API_model implements Parcelable {

    private String placeId;
    private String name;
    private String address;
    private String phoneNumber;
    private String websiteUri;
    private int placeType;

    public Places_API_model(String placeId, String name, String address, String phoneNumber, String websiteUri, int placeType) {
        this.placeId = placeId;
        this.name = name;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.websiteUri = websiteUri;
        this.placeType = placeType;
    }

    protected Places_API_model(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
    }

    public static final Creator<Places_API_model> CREATOR = new Creator<Places_API_model>() {
        @Override
        public Places_API_model createFromParcel(Parcel in) {
            return new Places_API_model(in);
        }

        @Override
        public Places_API_model[] newArray(int size) {
            return new Places_API_model[size];
        }
    };

    /**
     * Builds the model from the cursor's current row. Columns are read by name, so the cursor
     * must hold placeId, name, address, phoneNumber, websiteUri and placeType. A missing place
     * type becomes Places_Utils.INVALID_VALUE.
     */
    public static Places_API_model getPlaceFromCursor(Cursor cursor) {
        int placeTypeIndex = cursor.getColumnIndexOrThrow("placeType");
        return new Places_API_model(
                cursor.getString(cursor.getColumnIndexOrThrow("placeId")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getString(cursor.getColumnIndexOrThrow("address")),
                cursor.getString(cursor.getColumnIndexOrThrow("phoneNumber")),
                cursor.getString(cursor.getColumnIndexOrThrow("websiteUri")),
                cursor.isNull(placeTypeIndex) ? Places_Utils.INVALID_VALUE : cursor.getInt(placeTypeIndex)
        );
    }

    /**
     * The row for a place in either table: only the first place type is stored, and optional
     * columns are only put when the place has a value. The caller adds modifiedDate.
     */
    public static ContentValues getFavContentValuesFromPlace(Place place) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", String.valueOf(place.getName()));
        contentValues.put("placeId", place.getId());
        contentValues.put("address", String.valueOf(place.getAddress()));
        contentValues.put("lat", place.getLatLng().latitude);
        contentValues.put("lng", place.getLatLng().longitude);
        if (place.getPlaceTypes() != null && place.getPlaceTypes().size() > 0) {
            contentValues.put("placeType", place.getPlaceTypes().get(0));
        }
        if (place.getWebsiteUri() != null) {
            contentValues.put("websiteUri", place.getWebsiteUri().toString());
        }
        if (place.getPhoneNumber() != null) {
            contentValues.put("phoneNumber", String.valueOf(place.getPhoneNumber()));
        }
        if (place.getLocale() != null) {
            contentValues.put("locale", place.getLocale().toString());
        }
        contentValues.put("priceLevel", place.getPriceLevel());
        contentValues.put("rating", place.getRating());
        return contentValues;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWebsiteUri() {
        return websiteUri;
    }

    public int getPlaceType() {
        return placeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(phoneNumber);
        dest.writeString(websiteUri);
        dest.writeInt(placeType);
    }
}
