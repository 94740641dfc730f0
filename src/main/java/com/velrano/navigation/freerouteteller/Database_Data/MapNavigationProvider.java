package com.velrano.navigation.freerouteteller.Database_Data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves each of the two place tables through three URI forms: the table directory, a numeric row
 * ID, and a place ID path segment. Each form fixes its own filter; selection arguments passed by
 * callers are never applied.
 */
public class MapNavigationProvider extends ContentProvider {


    // Member variable for a MapNavigationDBHelper that's initialized in the onCreate() method
    private MapNavigationDBHelper dbHelper;

    /**
     * The URI Matcher used by this content provider.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    // Maximum number of rows returned for the place history directory
    private static final String PLACE_HISTORY_QUERY_LIMIT = "20";

    public static final String TAG = "MapNavigationProvider";

    /**
     * Match codes for the URIs handled by this content provider.
     */
    private static final int INVALID_VALUE = -99;
    /**
     * Codes in the 100s belong to FavouritePlaces and the 200s to PlaceHistory. Every code must
     * stay distinct, since each switch maps a code back to one table and URI form.
     */
    private static final int FAVOURITE_PLACES = 100;
    private static final int FAVOURITE_PLACES_WITH_ID = 101;
    private static final int FAVOURITE_PLACES_WITH_PLACE_ID = 102;

    private static final int PLACE_HISTORY = 200;
    private static final int PLACE_HISTORY_WITH_ID = 201;
    private static final int PLACE_HISTORY_WITH_PLACE_ID = 202;


    /**
     * Helper method to build the UriMatcher
     */
    public static UriMatcher buildUriMatcher() {

        // URIs that fit no pattern, including the bare authority, return NO_MATCH and fall to each
        // method's default branch, which throws UnsupportedOperationException.
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        String authority = MapNavigationContract.CONTENT_AUTHORITY;

        // Add URIs to the matcher which will match up with the provided ones
        uriMatcher.addURI(authority, MapNavigationContract.PATH_FAVOURITE_PLACES, FAVOURITE_PLACES);
        // '#' matches one segment made only of digits, so ContentUris.parseId can always read the
        // ID for this code.
        uriMatcher.addURI(authority, MapNavigationContract.PATH_FAVOURITE_PLACES + "/#", FAVOURITE_PLACES_WITH_ID);
        // '*' matches any single segment. It is registered after '#', so an all-digit segment
        // resolves to the row-ID code and only other segments reach the place-ID code.
        uriMatcher.addURI(authority, MapNavigationContract.PATH_FAVOURITE_PLACES + "/*", FAVOURITE_PLACES_WITH_PLACE_ID);

        uriMatcher.addURI(authority, MapNavigationContract.PATH_PLACE_HISTORY, PLACE_HISTORY);
        uriMatcher.addURI(authority, MapNavigationContract.PATH_PLACE_HISTORY + "/#", PLACE_HISTORY_WITH_ID);
        uriMatcher.addURI(authority, MapNavigationContract.PATH_PLACE_HISTORY + "/*", PLACE_HISTORY_WITH_PLACE_ID);

        return uriMatcher;
    }

    // Initialize the provider
    @Override
    public boolean onCreate() {
        // Only creates the helper; the database file is opened, and created if absent, when a
        // method first asks for it. Returning true reports that the provider loaded.
        dbHelper = new MapNavigationDBHelper(getContext());
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // Opened before the URI is matched, so even a rejected URI opens or creates the database.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        int placesDeleted;

        // selection and selectionArgs are ignored. Deleting by place ID removes every row with
        // that placeId, since the column is not unique.
        switch (sUriMatcher.match(uri)) {
            // Handle the single item case, recognized by the place ID included in the URI path
            case FAVOURITE_PLACES_WITH_PLACE_ID:
                // Get the place ID from the URI path
                String placeID = uri.getLastPathSegment();

                // Use selections/selectionArgs to filter for this ID
                placesDeleted = db.delete(MapNavigationContract.FavouritePlaces.TABLE_NAME,
                        MapNavigationContract.FavouritePlaces.COLUMN_PLACE_ID + "=?",
                        new String[]{placeID});
                break;
            // Handle the single item case, recognized by the ID included in the URI path
            case FAVOURITE_PLACES_WITH_ID:
                // Get the row ID from the URI path
                long rowId = ContentUris.parseId(uri);

                // Use selections/selectionArgs to filter for this ID
                placesDeleted = db.delete(MapNavigationContract.FavouritePlaces.TABLE_NAME,
                        MapNavigationContract.FavouritePlaces._ID + "=?",
                        new String[]{String.valueOf(rowId)});
                break;
            // Delete ALL rows
            case FAVOURITE_PLACES:
                // With no where clause this always empties the whole table.
                placesDeleted = db.delete(MapNavigationContract.FavouritePlaces.TABLE_NAME,
                        null,
                        null);
                break;

            // Handle the single item case, recognized by the place ID included in the URI path
            case PLACE_HISTORY_WITH_PLACE_ID:
                // Get the place ID from the URI path
                String placeIDSearched = uri.getLastPathSegment();

                // Use selections/selectionArgs to filter for this ID
                placesDeleted = db.delete(MapNavigationContract.PlaceHistory.TABLE_NAME,
                        MapNavigationContract.PlaceHistory.COLUMN_PLACE_ID + "=?",
                        new String[]{placeIDSearched});
                break;
            // Handle the single item case, recognized by the ID included in the URI path
            case PLACE_HISTORY_WITH_ID:
                // Get the row ID from the URI path
                long rowIdSearched = ContentUris.parseId(uri);

                // Use selections/selectionArgs to filter for this ID
                placesDeleted = db.delete(MapNavigationContract.PlaceHistory.TABLE_NAME,
                        MapNavigationContract.PlaceHistory._ID + "=?",
                        new String[]{String.valueOf(rowIdSearched)});
                break;
            // Delete ALL rows
            case PLACE_HISTORY:
                placesDeleted = db.delete(MapNavigationContract.PlaceHistory.TABLE_NAME,
                        null,
                        null);
                break;
            // Default exception
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // If something was deleted, set notification
        if (placesDeleted != 0) {
            // Notify any listeners that data has changed at this URI
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // Zero for an unknown row ID or place ID, in which case no change is announced.
        return placesDeleted;
    }

    @Override
    public String getType(Uri uri) {

        // Both single-row forms report the item type, even though a place ID can match several
        // rows.
        switch (sUriMatcher.match(uri)) {
            case FAVOURITE_PLACES:
                return MapNavigationContract.FavouritePlaces.CONTENT_DIR_TYPE;
            case FAVOURITE_PLACES_WITH_ID:
            case FAVOURITE_PLACES_WITH_PLACE_ID:
                return MapNavigationContract.FavouritePlaces.CONTENT_ITEM_TYPE;
            case PLACE_HISTORY:
                return MapNavigationContract.PlaceHistory.CONTENT_DIR_TYPE;
            case PLACE_HISTORY_WITH_ID:
            case PLACE_HISTORY_WITH_PLACE_ID:
                return MapNavigationContract.PlaceHistory.CONTENT_ITEM_TYPE;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Only the directory URIs accept inserts
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Declare Uri returnUri
        Uri returnUri;

        // Only the directory URIs accept inserts; a row-ID or place-ID URI throws.
        switch (sUriMatcher.match(uri)) {
            case FAVOURITE_PLACES:
                // Insert new values into the favourite places table
                long rowId = db.insert(MapNavigationContract.FavouritePlaces.TABLE_NAME, null, values);
                // SQLiteDatabase.insert returns -1 on failure and rowids start at 1, so any value
                // above 0 is the new row. For example id 7 yields .../favouritePlaces/7.
                if (rowId > 0) {
                    returnUri = MapNavigationContract.FavouritePlaces.buildPlacesUri(rowId);
                } else {
                    // android.database.SQLException is unchecked, so callers are not forced to
                    // catch it.
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            case PLACE_HISTORY:
                // Insert new values into the place history table
                long rowIdSearched = db.insert(MapNavigationContract.PlaceHistory.TABLE_NAME, null, values);
                if (rowIdSearched > 0) {
                    returnUri = MapNavigationContract.PlaceHistory.buildPlacesUri(rowIdSearched);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Notify any listeners that data has changed at this URI
        getContext().getContentResolver().notifyChange(uri, null);

        // Listeners on the directory URI were notified before this row URI is returned.
        return returnUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // Get access to the database in read only mode
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Create a Cursor variable
        Cursor retCursor;

        // selection and selectionArgs are ignored in every case; only projection and sortOrder
        // come from the caller.
        switch (sUriMatcher.match(uri)) {
            // Query for the places directory
            case FAVOURITE_PLACES:
                retCursor = db.query(MapNavigationContract.FavouritePlaces.TABLE_NAME,
                        projection,
                        null,
                        null,
                        null,
                        null,
                        sortOrder);
                break;
            // Handle the single item case, recognized by the ID included in the URI path
            case FAVOURITE_PLACES_WITH_ID:
                // Get the row ID from the URI path
                long rowId = ContentUris.parseId(uri);

                // Use selections/selectionArgs to filter for this ID
                retCursor = db.query(MapNavigationContract.FavouritePlaces.TABLE_NAME,
                        projection,
                        MapNavigationContract.FavouritePlaces._ID + "=?",
                        new String[]{String.valueOf(rowId)},
                        null,
                        null,
                        sortOrder);
                break;
            // Handle the single item case, recognized by the place ID included in the URI path
            case FAVOURITE_PLACES_WITH_PLACE_ID:
                // Get the place ID from the URI path
                String placeID = uri.getLastPathSegment();

                // Use selections/selectionArgs to filter for this ID
                retCursor = db.query(MapNavigationContract.FavouritePlaces.TABLE_NAME,
                        projection,
                        MapNavigationContract.FavouritePlaces.COLUMN_PLACE_ID + "=?",
                        new String[]{placeID},
                        null,
                        null,
                        sortOrder);
                break;
            case PLACE_HISTORY:
                // Only the history directory is capped, at PLACE_HISTORY_QUERY_LIMIT rows (20).
                // The limit applies after sortOrder, so ordering by modifiedDate descending yields
                // the 20 newest; without sortOrder SQLite chooses which 20.
                retCursor = db.query(MapNavigationContract.PlaceHistory.TABLE_NAME,
                        projection,
                        null,
                        null,
                        null,
                        null,
                        sortOrder,
                        PLACE_HISTORY_QUERY_LIMIT);
                break;
            case PLACE_HISTORY_WITH_ID:
                // Get the row ID from the URI path
                long rowIdSearched = ContentUris.parseId(uri);

                // Use selections/selectionArgs to filter for this ID
                retCursor = db.query(MapNavigationContract.PlaceHistory.TABLE_NAME,
                        projection,
                        MapNavigationContract.PlaceHistory._ID + "=?",
                        new String[]{String.valueOf(rowIdSearched)},
                        null,
                        null,
                        sortOrder);
                break;
            // Handle the single item case, recognized by the place ID included in the URI path
            case PLACE_HISTORY_WITH_PLACE_ID:
                // Get the place ID from the URI path
                String placeIDSearched = uri.getLastPathSegment();

                // Use selections/selectionArgs to filter for this ID
                retCursor = db.query(MapNavigationContract.PlaceHistory.TABLE_NAME,
                        projection,
                        MapNavigationContract.PlaceHistory.COLUMN_PLACE_ID + "=?",
                        new String[]{placeIDSearched},
                        null,
                        null,
                        sortOrder);
                break;

            // Default exception
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Set the notification URI for the Cursor to the one passed into the function
        retCursor.setNotificationUri(getContext().getContentResolver(), uri);

        // Non-null here because every unmatched URI threw. Its notification URI lets notifyChange
        // calls from insert, update and delete reach the cursor's observers.
        return retCursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Keep track of the number of places updates
        int placesUpdated;

        // As in query, the caller's selection is ignored: directory URIs write values into every
        // row of the table, and place-ID URIs into every row sharing that placeId.
        switch (sUriMatcher.match(uri)) {
            // Handle the places directory
            case FAVOURITE_PLACES:
                // Update all rows
                placesUpdated = db.update(MapNavigationContract.FavouritePlaces.TABLE_NAME, values, null, null);
                break;
            // Handle the single item case, recognized by the ID included in the URI path
            case FAVOURITE_PLACES_WITH_ID:
                // Get the row ID from the URI path
                long rowId = ContentUris.parseId(uri);

                // Use selections/selectionArgs to filter for this ID
                placesUpdated = db.update(MapNavigationContract.FavouritePlaces.TABLE_NAME, values, MapNavigationContract.FavouritePlaces._ID + "=?",
                        new String[]{String.valueOf(rowId)});
                break;
            // Handle the single item case, recognized by the place ID included in the URI path
            case FAVOURITE_PLACES_WITH_PLACE_ID:
                // Get the place ID from the URI path
                String placeID = uri.getLastPathSegment();

                // Use selections/selectionArgs to filter for this ID
                placesUpdated = db.update(MapNavigationContract.FavouritePlaces.TABLE_NAME, values, MapNavigationContract.FavouritePlaces.COLUMN_PLACE_ID + "=?",
                        new String[]{placeID});
                break;
            case PLACE_HISTORY:
                // Update all rows
                placesUpdated = db.update(MapNavigationContract.PlaceHistory.TABLE_NAME, values, null, null);
                break;
            // Handle the single item case, recognized by the ID included in the URI path
            case PLACE_HISTORY_WITH_ID:
                // Get the row ID from the URI path
                long rowIdSearched = ContentUris.parseId(uri);

                // Use selections/selectionArgs to filter for this ID
                placesUpdated = db.update(MapNavigationContract.PlaceHistory.TABLE_NAME, values, MapNavigationContract.PlaceHistory._ID + "=?",
                        new String[]{String.valueOf(rowIdSearched)});
                break;
            // Handle the single item case, recognized by the place ID included in the URI path
            case PLACE_HISTORY_WITH_PLACE_ID:
                // Get the place ID from the URI path
                String placeIDSearched = uri.getLastPathSegment();

                // Use selections/selectionArgs to filter for this ID
                placesUpdated = db.update(MapNavigationContract.PlaceHistory.TABLE_NAME, values, MapNavigationContract.PlaceHistory.COLUMN_PLACE_ID + "=?",
                        new String[]{placeIDSearched});
                break;
            // Default exception
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // If 1 or more items were updated, set notification
        if (placesUpdated != 0) {
            // Notify any listeners that data has changed at this URI
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // Listeners were told only when at least one row changed.
        return placesUpdated;
    }


}
