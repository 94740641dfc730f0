/*
 * Column names shared by both place tables; extending BaseColumns adds _ID, which the helper makes
 * the integer primary key.
 */
package com.velrano.navigation.freerouteteller.Database_Data;

import android.provider.BaseColumns;

interface Places_Data extends BaseColumns {

    String COLUMN_PLACE_ID = "placeId";
    String COLUMN_NAME = "name";
    String COLUMN_ADDRESS = "address";
    String COLUMN_LAT = "lat";
    String COLUMN_LNG = "lng";
    String COLUMN_LOCALE = "locale";
    String COLUMN_PRICE_LEVEL = "priceLevel";
    String COLUMN_RATING = "rating";
    String COLUMN_PHONE_NUMBER = "phoneNumber";
    String COLUMN_WEBSITE_URI = "websiteUri";
    String COLUMN_MODIFIED_DATE = "modifiedDate";
    /**
     * The four bound columns are REAL in both tables and, unlike lat and lng, may be null.
     */
    String COLUMN_NORTHEAST_LAT_BOUND = "northeastLatBound";
    String COLUMN_NORTHEAST_LNG_BOUND = "northeastLngBound";
    String COLUMN_SOUTHWEST_LAT_BOUND = "southwestLatBound";
    String COLUMN_SOUTHWEST_LNG_BOUND = "southwestLngBound";
    String COLUMN_PLACE_TYPE = "placeType";
}
