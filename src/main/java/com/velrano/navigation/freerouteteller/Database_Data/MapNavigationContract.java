package com.velrano.navigation.freerouteteller.Database_Data;

import android.content.ContentUris;
import android.net.Uri;

/**
 * Holds only constants and URI builders; the private constructor stops it being instantiated.
 */
public class MapNavigationContract {

    private MapNavigationContract() {

    }

    /**
     * MapNavigationProvider builds its UriMatcher from this authority and the two paths below, so
     * changing any of them changes which URIs the provider accepts.
     */
    public static final String CONTENT_AUTHORITY = "com.velrano.navigation.freerouteteller";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String PATH_FAVOURITE_PLACES = "favouritePlaces";
    public static final String PATH_PLACE_HISTORY = "placeHistory";

    public static final class FavouritePlaces implements Places_Data {

        public static final String TABLE_NAME = "FavouritePlaces";
        /**
         * Returned by getType for row-ID and place-ID URIs; CONTENT_DIR_TYPE is returned for the
         * whole table.
         */
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/" + CONTENT_AUTHORITY + "/" + PATH_FAVOURITE_PLACES;
        public static final String CONTENT_DIR_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_FAVOURITE_PLACES;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_FAVOURITE_PLACES)
                .build();

        /**
         * Create a URI referencing the Entry row having the given ID
         *
         * @param rowId the row ID of the Entry
         * @return the URI for the Entry row
         */
        public static Uri buildPlacesUri(long rowId) {
            return ContentUris.withAppendedId(CONTENT_URI, rowId);
        }

        /**
         * Create a URI referencing the Entry row having the given place ID, which corresponds
         * to this Entry's {@link #COLUMN_PLACE_ID}
         *
         * @param placeId the place ID of the Entry
         * @return the URI for the Entry row
         */
        public static Uri buildPlacesUri(String placeId) {
            // A place ID made only of digits is matched by the provider as a row ID, not a place
            // ID.
            return Uri.withAppendedPath(CONTENT_URI, placeId);
        }

    }

    public static final class PlaceHistory implements Places_Data {

        public static final String TABLE_NAME = "PlaceHistory";
        public static final String CONTENT_ITEM_TYPE =
                "vnd.android.cursor.item/" + CONTENT_AUTHORITY + "/" + PATH_PLACE_HISTORY;
        public static final String CONTENT_DIR_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_PLACE_HISTORY;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_PLACE_HISTORY)
                .build();

        /**
         * Create a URI referencing the Entry row having the given ID
         *
         * @param rowId the row ID of the Entry
         * @return the URI for the Entry row
         */
        public static Uri buildPlacesUri(long rowId) {
            // Same shape as FavouritePlaces: row 7 gives .../placeHistory/7.
            return ContentUris.withAppendedId(CONTENT_URI, rowId);
        }

        /**
         * Create a URI referencing the Entry row having the given place ID, which corresponds
         * to this Entry's {@link #COLUMN_PLACE_ID}
         *
         * @param placeId the place ID of the Entry
         * @return the URI for the Entry row
         */
        public static Uri buildPlacesUri(String placeId) {
            return Uri.withAppendedPath(CONTENT_URI, placeId);
        }
    }
}
