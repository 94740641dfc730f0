/*
 * Exercises the place content provider through the application's ContentResolver under
 * Robolectric, where each test gets a new application, so every table starts empty and row ids
 * start at 1. Helpers build a minimal row and count rows or read the first name through queries.
 * The tests cover routing of directory, row id and place id URIs for both tables, the rule that an
 * all-digit segment is a row id, the history cap, change notifications, and the database helper's
 * upgrade.
 */
package com.velrano.navigation.freerouteteller.Database_Data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.velrano.navigation.freerouteteller.Database_Data.MapNavigationContract.FavouritePlaces;
import com.velrano.navigation.freerouteteller.Database_Data.MapNavigationContract.PlaceHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapNavigationProviderTest {
    /**
     * JUnit makes a new test instance per test, so this resolver belongs to that test's fresh
     * application.
     */
    private final ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Only these five columns are set, so the provider must accept rows with no address or place
     * type; the date argument becomes modifiedDate so tests control history order.
     */
    private static ContentValues place(String placeId, String name, long date) {
        ContentValues v = new ContentValues();
        v.put("placeId", placeId);
        v.put("name", name);
        v.put("lat", 41.1);
        v.put("lng", -8.6);
        v.put("modifiedDate", date);
        return v;
    }

    /**
     * A null projection selects all columns; only the count is used, and try-with-resources closes
     * the cursor once it is read.
     */
    private int count(Uri uri) {
        try (Cursor c = cr.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /**
     * Returns the first matching row's name, or null when the URI matches no row.
     */
    private String name(Uri uri) {
        try (Cursor c = cr.query(uri, new String[]{"name"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    // Job 24: both tables through directory, row id and place id URIs; getType; unknown URI throws.
    @Test
    public void job24_bothTablesThroughTheirUris() {
        // Row t holds the directory and item MIME types for dirs[t]; both item URI forms, by row
        // id and by place id, must report the item type.
        String[][] types = {{FavouritePlaces.CONTENT_DIR_TYPE, FavouritePlaces.CONTENT_ITEM_TYPE},
                {PlaceHistory.CONTENT_DIR_TYPE, PlaceHistory.CONTENT_ITEM_TYPE}};
        Uri[] dirs = {FavouritePlaces.CONTENT_URI, PlaceHistory.CONTENT_URI};
        for (int t = 0; t < 2; t++) {
            Uri dir = dirs[t];
            // In an empty table the first insert gets row id 1, and insert returns the directory
            // URI with that id appended.
            Uri byRow = cr.insert(dir, place("cafe_a", "Cafe A", 1));
            assertEquals(Uri.withAppendedPath(dir, "1"), byRow);
            cr.insert(dir, place("park_b", "Park B", 2));
            // A segment that is not all digits is read as a place id.
            Uri byPlace = Uri.withAppendedPath(dir, "park_b");
            assertEquals(types[t][0], cr.getType(dir));
            assertEquals(types[t][1], cr.getType(byRow));
            assertEquals(types[t][1], cr.getType(byPlace));
            assertEquals(2, count(dir));
            assertEquals("Cafe A", name(byRow));
            assertEquals("Park B", name(byPlace));
            ContentValues v = new ContentValues();
            v.put("name", "Park C");
            assertEquals(1, cr.update(byPlace, v, null, null));
            // Updating by place id changed the row that row id 2 now reads, showing park_b was
            // stored as row 2.
            assertEquals("Park C", name(Uri.withAppendedPath(dir, "2")));
            v.put("name", "Cafe D");
            assertEquals(1, cr.update(byRow, v, null, null));
            assertEquals("Cafe D", name(byRow));
            // With no selection, a directory update touches every row, here 2; both now hold the
            // name Cafe D.
            assertEquals(2, cr.update(dir, v, null, null));
            assertEquals(1, cr.delete(byRow, null, null));
            assertEquals(1, cr.delete(byPlace, null, null));
            // After both deletes the table is empty, so this one insert leaves exactly one row for
            // the directory delete to remove.
            cr.insert(dir, place("cafe_a", "Cafe A", 3));
            assertEquals(1, cr.delete(dir, null, null));
            assertEquals(0, count(dir));
        }
        // The provider matches no "routes" path, so query and getType throw
        // UnsupportedOperationException; insert throws too for an item URI, since rows are only
        // added through a directory URI.
        Uri unknown = Uri.withAppendedPath(MapNavigationContract.BASE_CONTENT_URI, "routes");
        assertThrows(UnsupportedOperationException.class, () -> cr.query(unknown, null, null, null, null));
        assertThrows(UnsupportedOperationException.class, () -> cr.insert(FavouritePlaces.buildPlacesUri(1), place("x", "X", 1)));
        assertThrows(UnsupportedOperationException.class, () -> cr.getType(unknown));
    }

    // Rule: an all-digit last segment is a row id, not a place id.
    @Test
    public void allDigitSegmentIsARowId() {
        // The row is stored with placeId "7", but the path /7 is parsed as row id 7, which a
        // one-row table lacks, so the count is 0 while /1 finds the row.
        cr.insert(FavouritePlaces.CONTENT_URI, place("7", "Seven", 1));
        assertEquals(0, count(FavouritePlaces.buildPlacesUri("7")));
        assertEquals("Seven", name(FavouritePlaces.buildPlacesUri("1")));
    }

    // Rule: the history directory returns at most 20 rows, in the caller's order.
    @Test
    public void historyDirectoryIsCappedAt20() {
        // Dates 1 to 21 make P21 the newest; sorting newest first and keeping 20 drops P1 and puts
        // P21 first.
        for (int i = 1; i <= 21; i++) {
            cr.insert(PlaceHistory.CONTENT_URI, place("p" + i, "P" + i, i));
        }
        try (Cursor c = cr.query(PlaceHistory.CONTENT_URI, new String[]{"name"}, null, null, "modifiedDate DESC")) {
            assertEquals(20, c.getCount());
            c.moveToFirst();
            assertEquals("P21", c.getString(0));
        }
    }

    // Rule: observers are notified by insert and by update/delete only when rows change.
    @Test
    public void notifiesOnlyWhenRowsChange() {
        // The shadow resolver records every notifyChange, so only the change from this baseline is
        // checked.
        int before = shadowOf(cr).getNotifiedUris().size();
        Uri missing = FavouritePlaces.buildPlacesUri("nowhere");
        ContentValues v = new ContentValues();
        v.put("name", "N");
        // An update and a delete that match no row return 0 and must send no notification.
        assertEquals(0, cr.update(missing, v, null, null));
        assertEquals(0, cr.delete(FavouritePlaces.buildPlacesUri(5), null, null));
        assertEquals(before, shadowOf(cr).getNotifiedUris().size());
        cr.insert(FavouritePlaces.CONTENT_URI, place("here", "H", 1));
        Uri here = FavouritePlaces.buildPlacesUri("here");
        cr.update(here, v, null, null);
        cr.delete(here, null, null);
        // Insert, update and delete of the here row each notify once, and the third notification
        // names the place id URI itself.
        assertEquals(3, shadowOf(cr).getNotifiedUris().size() - before);
        assertEquals(here, shadowOf(cr).getNotifiedUris().get(before + 2).uri);
    }

    // Rule: MapNavigationDBHelper's upgrade wipes both tables; the same version keeps them.
    @Test
    public void upgradeWipesBothTables() {
        cr.insert(FavouritePlaces.CONTENT_URI, place("a", "A", 1));
        cr.insert(PlaceHistory.CONTENT_URI, place("b", "B", 1));
        // A helper opened on the same application reaches the same database file the provider
        // wrote to, so both rows are visible.
        MapNavigationDBHelper helper = new MapNavigationDBHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Equal old and new versions leave both rows in place.
        helper.onUpgrade(db, 1, 1);
        assertEquals(2, DatabaseUtils.queryNumEntries(db, FavouritePlaces.TABLE_NAME) + DatabaseUtils.queryNumEntries(db, PlaceHistory.TABLE_NAME));
        // Going from version 1 to 2 empties both tables; queryNumEntries still works afterwards,
        // so the tables exist again.
        helper.onUpgrade(db, 1, 2);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, FavouritePlaces.TABLE_NAME) + DatabaseUtils.queryNumEntries(db, PlaceHistory.TABLE_NAME));
        helper.close();
    }
}
