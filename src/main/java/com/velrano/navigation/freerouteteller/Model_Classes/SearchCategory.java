/*
 * Describes one place category by title, optional description and drawable id, and builds a fixed
 * list of eight such categories in a set order.
 */
package com.velrano.navigation.freerouteteller.Model_Classes;

import com.velrano.navigation.freerouteteller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of places to search for on the map. The title is the search term; the description
 * may be null, and an icon of 0 means no drawable.
 */
public class SearchCategory {

    private String title;
    private String desc;
    private int icon;

    /**
     * Values are stored as given with no checks, so a null title or a zero icon passes through to
     * every reader.
     */
    public SearchCategory(String title, String desc, int icon) {
        this.title = title;
        this.desc = desc;
        this.icon = icon;
    }

    /**
     * A new ArrayList is built on each call, so a caller that sorts or edits its copy leaves later
     * calls unchanged. ATMs and Parking carry a null description, so any reader of getDesc must
     * handle null for those two entries.
     */
    public static List<SearchCategory> getSearchCategoryList() {
        List<SearchCategory> searchCategoryList = new ArrayList<>();
        searchCategoryList.add(new SearchCategory("Restaurants", "Places to eat", R.drawable.ic_restaurant_gray_24dp));
        searchCategoryList.add(new SearchCategory("Cafes", "Coffee and snacks", R.drawable.ic_local_cafe_gray_24dp));
        searchCategoryList.add(new SearchCategory("ATMs", null, R.drawable.ic_local_atm_gray_24dp));
        searchCategoryList.add(new SearchCategory("Gas Stations", "Fuel for the road", R.drawable.ic_local_gas_station_gray_24dp));
        searchCategoryList.add(new SearchCategory("Hospitals", "Emergency and care", R.drawable.ic_local_hospital_gray_24dp));
        searchCategoryList.add(new SearchCategory("Pharmacies", "Medicines", R.drawable.ic_local_pharmacy_gray_24dp));
        searchCategoryList.add(new SearchCategory("Hotels", "A place to stay", R.drawable.ic_local_hotel_gray_24dp));
        searchCategoryList.add(new SearchCategory("Parking", null, R.drawable.ic_parking_gray_24dp));
        return searchCategoryList;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }
}
