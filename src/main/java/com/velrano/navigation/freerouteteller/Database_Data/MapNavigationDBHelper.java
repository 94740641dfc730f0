/*
 * Creates and maintains the SQLite database behind the two place tables. The constructor names
 * version 1 of mapNavDb; onCreate builds two tables with identical columns taken from the
 * contract's shared column names, and onUpgrade drops both tables and rebuilds them whenever the
 * stored version differs. No rows survive a version change, so raising DATABASE_VERSION empties
 * both tables.
 */
package com.velrano.navigation.freerouteteller.Database_Data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MapNavigationDBHelper extends SQLiteOpenHelper {


    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, which here
     * deletes every stored row; lowering it reaches the helper's default onDowngrade, which throws
     * because this class does not override it.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * File name of the database; changing it opens a fresh, empty database instead of the existing
     * file.
     */
    private static final String DATABASE_NAME = "mapNavDb";

    public MapNavigationDBHelper(Context context) {
        // The null cursor factory selects the default cursors, and the database is only opened on
        // the first getReadableDatabase or getWritableDatabase call, not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Creates the underlying database with table names and column names taken from
     * MapNavigationContract.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables share the same place columns

        final String SQL_CREATE_FAVOURITE_PLACES_TABLE = "CREATE TABLE " + MapNavigationContract.FavouritePlaces.TABLE_NAME + " (" +
                MapNavigationContract.FavouritePlaces._ID + " INTEGER PRIMARY KEY," + // Auto increment ID
                MapNavigationContract.FavouritePlaces.COLUMN_PLACE_ID + " TEXT NOT NULL," +
                MapNavigationContract.FavouritePlaces.COLUMN_NAME + " TEXT NOT NULL," +
                MapNavigationContract.FavouritePlaces.COLUMN_ADDRESS + " TEXT," +
                MapNavigationContract.FavouritePlaces.COLUMN_LAT + " REAL NOT NULL," +
                MapNavigationContract.FavouritePlaces.COLUMN_LNG + " REAL NOT NULL," +
                MapNavigationContract.FavouritePlaces.COLUMN_PHONE_NUMBER + " TEXT," +
                MapNavigationContract.FavouritePlaces.COLUMN_WEBSITE_URI + " TEXT," +
                MapNavigationContract.FavouritePlaces.COLUMN_LOCALE + " TEXT," +
                MapNavigationContract.FavouritePlaces.COLUMN_PRICE_LEVEL + " INTEGER," +
                MapNavigationContract.FavouritePlaces.COLUMN_RATING + " REAL," +
                MapNavigationContract.FavouritePlaces.COLUMN_NORTHEAST_LAT_BOUND + " REAL," +
                MapNavigationContract.FavouritePlaces.COLUMN_NORTHEAST_LNG_BOUND + " REAL," +
                MapNavigationContract.FavouritePlaces.COLUMN_SOUTHWEST_LAT_BOUND + " REAL," +
                MapNavigationContract.FavouritePlaces.COLUMN_SOUTHWEST_LNG_BOUND + " REAL," +
                MapNavigationContract.FavouritePlaces.COLUMN_MODIFIED_DATE + " INTEGER," +
                MapNavigationContract.FavouritePlaces.COLUMN_PLACE_TYPE +
                " INTEGER" +
                " )";
        // _ID is INTEGER PRIMARY KEY, so SQLite makes it the rowid and assigns it when an insert
        // omits it, while placeId has no UNIQUE constraint, so one place can fill several rows;
        // plain CREATE TABLE fails if the table already exists, which is why onUpgrade drops both
        // first.
        db.execSQL(SQL_CREATE_FAVOURITE_PLACES_TABLE);

        // Same column set as above under the other table name; the two statements must be kept in
        // step by hand.
        final String SQL_CREATE_SEARCH_HISTORY_TABLE = "CREATE TABLE " + MapNavigationContract.PlaceHistory.TABLE_NAME + " (" +
                MapNavigationContract.PlaceHistory._ID + " INTEGER PRIMARY KEY," + // Auto increment ID
                MapNavigationContract.PlaceHistory.COLUMN_PLACE_ID + " TEXT NOT NULL," +
                MapNavigationContract.PlaceHistory.COLUMN_NAME + " TEXT NOT NULL," +
                MapNavigationContract.PlaceHistory.COLUMN_ADDRESS + " TEXT," +
                MapNavigationContract.PlaceHistory.COLUMN_LAT + " REAL NOT NULL," +
                MapNavigationContract.PlaceHistory.COLUMN_LNG + " REAL NOT NULL," +
                MapNavigationContract.PlaceHistory.COLUMN_PHONE_NUMBER + " TEXT," +
                MapNavigationContract.PlaceHistory.COLUMN_WEBSITE_URI + " TEXT," +
                MapNavigationContract.PlaceHistory.COLUMN_LOCALE + " TEXT," +
                MapNavigationContract.PlaceHistory.COLUMN_PRICE_LEVEL + " INTEGER," +
                MapNavigationContract.PlaceHistory.COLUMN_RATING + " REAL," +
                MapNavigationContract.PlaceHistory.COLUMN_NORTHEAST_LAT_BOUND + " REAL," +
                MapNavigationContract.PlaceHistory.COLUMN_NORTHEAST_LNG_BOUND + " REAL," +
                MapNavigationContract.PlaceHistory.COLUMN_SOUTHWEST_LAT_BOUND + " REAL," +
                MapNavigationContract.PlaceHistory.COLUMN_SOUTHWEST_LNG_BOUND + " REAL," +
                MapNavigationContract.PlaceHistory.COLUMN_MODIFIED_DATE + " INTEGER," +
                MapNavigationContract.PlaceHistory.COLUMN_PLACE_TYPE +
                " INTEGER" +
                " )";
        // SQLiteOpenHelper runs onCreate inside a transaction, so a failure here also undoes the
        // first table.
        db.execSQL(SQL_CREATE_SEARCH_HISTORY_TABLE);

    }


    /**
     * OnUpgrade compares the existing database version with the new version and if they
     * are different it deletes the old table and creates a new one.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Example: stored version 1 and DATABASE_VERSION 2 take this branch, so both tables are
        // dropped and recreated empty.
        if (oldVersion != newVersion) {
            // IF EXISTS lets the drop succeed even when a table is absent.
            db.execSQL("DROP TABLE IF EXISTS " + MapNavigationContract.FavouritePlaces.TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + MapNavigationContract.PlaceHistory.TABLE_NAME);
            // Rebuilding through onCreate keeps the upgraded schema identical to a fresh install.
            onCreate(db);
        }
    }
}
