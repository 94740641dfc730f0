/*
 * Turns raw values from the Google Places Android library into things the UI can show: a
 * form-encoded query string, a price label, a readable place-type name, and a drawable resource id
 * for a type icon. Every member is static and keeps no state, so calls can come in any order and
 * from any thread. The type lookups come in two pairs. One pair takes a single Place.TYPE_* int;
 * the other takes a list of types, reads only its first entry and maps it through a copy of the
 * same table. When a type has no case, the name lookups give an empty string and the icon lookups
 * give a generic business icon.
 */
package com.velrano.navigation.freerouteteller.UTILS;

import com.google.android.gms.location.places.Place;
import com.velrano.navigation.freerouteteller.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Holder for static helpers only. The private constructor at the bottom blocks instances, so
 * callers always go through the class name, as in Places_Utils.getPlaceTypeNameFromType(type).
 */
public class Places_Utils {
    /**
     * Sentinel value of -99. It lies outside the 0 to 4 range that getPlacePriceLevelString maps
     * to labels, so passing it there reaches the default branch and yields "Not Available" rather
     * than a dollar-sign label.
     */
    public static final int INVALID_VALUE = -99;

    /**
     * Log tag in the usual Android style, set to the class name so log output from this class can
     * be filtered by it.
     */
    private static final String TAG = "Places_Utils";

    /**
     * Form-encodes the text in UTF-8: a space becomes '+', and reserved characters such as '#'
     * and '&' are percent-encoded. For example, "coffee shop near me" becomes
     * "coffee+shop+near+me". A null argument throws NullPointerException.
     */
    public static String getUrlEncodedString(String postalAddress) {
        // URLEncoder.encode with a charset given by name declares the checked
        // UnsupportedEncodingException, so the call has to sit in a try block even though the
        // charset here is fixed.
        try {
            return URLEncoder.encode(postalAddress, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is one of the charsets every Java platform must support, so this branch is not
            // expected to run. Rethrowing as an unchecked AssertionError keeps the method
            // signature free of a checked exception and still fails loudly if it ever does run.
            throw new AssertionError(e);
        }
    }

    /**
     * Maps a price level from 0 to 4 onto a label whose count of dollar signs is the level plus
     * one. For example, 0 gives "Budget Friendly $", 2 gives "Within Reason $$$" and 4 gives "Fine
     * Dining $$$$$ ". Any other int goes to the default branch, including negatives, 5 and above,
     * and INVALID_VALUE.
     */
    public static String getPlacePriceLevelString(int priceLevel) {
        // The empty starting value never reaches the caller. Every branch of the switch below,
        // default included, overwrites it, so the result is always one of the six fixed labels.
        String priceLevelString = "";
        // Each case ends in break, so exactly one assignment runs. Without the break, a level
        // would fall through and end up with the label of the next case.
        switch (priceLevel) {
            case 0:
                priceLevelString = "Budget Friendly $";
                break;
            case 1:
                priceLevelString = "Won't Break the Bank $$";
                break;
            case 2:
                priceLevelString = "Within Reason $$$";
                break;
            case 3:
                priceLevelString = "Pricey $$$$";
                break;
            case 4:
                priceLevelString = "Fine Dining $$$$$ ";
                break;
            // Catches every level without its own case. For example, -99 (INVALID_VALUE), -1 or 7
            // all return "Not Available". Callers can therefore pass an unchecked value and still
            // get text to display.
            default:
                priceLevelString = "Not Available";
                break;
        }
        return priceLevelString;
    }

    /**
     * Returns a display label for one Place.TYPE_* constant by switching over the type int. For
     * example, Place.TYPE_CAFE gives "Cafe". The switch has no default branch, so an int without a
     * case leaves the starting value in place and the method returns an empty string. Callers
     * should treat "" as "no label known" rather than as a real name.
     */
    public static String getPlaceTypeNameFromType(int type) {
        // Result for any type that matches none of the cases below, since nothing else assigns it
        // in that path.
        String placeType = "";
        // Java requires case labels to be compile-time constants. The Place.TYPE_* fields meet
        // that rule because they are static final ints. If two labels had the same value, the code
        // would not compile, so each type reaches exactly one case. Each case ends in break, so
        // the order of the cases does not affect the result.
        switch (type) {
            // The braces around each case body only scope the block. They do not change control
            // flow; the break is still what stops fall-through into the next case.
            case Place.TYPE_ACCOUNTING: {
                placeType = "Accounting";
                break;
            }
            case Place.TYPE_AIRPORT: {
                placeType = "Airport";
                break;
            }
            case Place.TYPE_AMUSEMENT_PARK: {
                placeType = "Amusement Park";
                break;
            }
            case Place.TYPE_AQUARIUM: {
                placeType = "Aquarium";
                break;
            }
            case Place.TYPE_ART_GALLERY: {
                placeType = "Art Gallery";
                break;
            }
            // The label is the all-capitals abbreviation "ATM". The separate TYPE_FINANCE case
            // further down gives the word "Finance".
            case Place.TYPE_ATM: {
                placeType = "ATM";
                break;
            }
            case Place.TYPE_BAKERY: {
                placeType = "Bakery";
                break;
            }
            case Place.TYPE_BANK: {
                placeType = "Bank";
                break;
            }
            case Place.TYPE_BAR: {
                placeType = "Bar";
                break;
            }
            case Place.TYPE_BEAUTY_SALON: {
                placeType = "Beauty Salon";
                break;
            }
            case Place.TYPE_BICYCLE_STORE: {
                placeType = "Bicycle Store";
                break;
            }
            case Place.TYPE_BOOK_STORE: {
                placeType = "Book Store";
                break;
            }
            case Place.TYPE_BOWLING_ALLEY: {
                placeType = "Bowling Alley";
                break;
            }
            case Place.TYPE_BUS_STATION: {
                placeType = "Bus Station";
                break;
            }
            case Place.TYPE_CAFE: {
                placeType = "Cafe";
                break;
            }
            case Place.TYPE_CAMPGROUND: {
                placeType = "Campground";
                break;
            }
            case Place.TYPE_CAR_DEALER: {
                placeType = "Car Dealer";
                break;
            }
            case Place.TYPE_CAR_RENTAL: {
                placeType = "Car Rental";
                break;
            }
            case Place.TYPE_CAR_REPAIR: {
                placeType = "Car Repair";
                break;
            }
            case Place.TYPE_CAR_WASH: {
                placeType = "Car Wash";
                break;
            }
            case Place.TYPE_CASINO: {
                placeType = "Casino";
                break;
            }
            case Place.TYPE_CEMETERY: {
                placeType = "Cemetery";
                break;
            }
            case Place.TYPE_CHURCH: {
                placeType = "Church";
                break;
            }
            case Place.TYPE_CITY_HALL: {
                placeType = "City Hall";
                break;
            }
            case Place.TYPE_CLOTHING_STORE: {
                placeType = "Clothing Store";
                break;
            }
            case Place.TYPE_CONVENIENCE_STORE: {
                placeType = "Convenience Store";
                break;
            }
            case Place.TYPE_COURTHOUSE: {
                placeType = "Courthouse";
                break;
            }
            case Place.TYPE_DENTIST: {
                placeType = "Dentist";
                break;
            }
            case Place.TYPE_DEPARTMENT_STORE: {
                placeType = "Department Store";
                break;
            }
            case Place.TYPE_DOCTOR: {
                placeType = "Doctor";
                break;
            }
            case Place.TYPE_ELECTRICIAN: {
                placeType = "Electrician";
                break;
            }
            case Place.TYPE_ELECTRONICS_STORE: {
                placeType = "Electronics Store";
                break;
            }
            case Place.TYPE_EMBASSY: {
                placeType = "Embassy";
                break;
            }
            case Place.TYPE_FINANCE: {
                placeType = "Finance";
                break;
            }
            case Place.TYPE_FIRE_STATION: {
                placeType = "Fire Station";
                break;
            }
            case Place.TYPE_FLORIST: {
                placeType = "Florist";
                break;
            }
            // TYPE_FOOD gets the broad label "Food". TYPE_RESTAURANT, TYPE_CAFE, TYPE_BAKERY and
            // the two meal types each have their own case and label, so which text appears depends
            // on which constant the caller passes.
            case Place.TYPE_FOOD: {
                placeType = "Food";
                break;
            }
            case Place.TYPE_FUNERAL_HOME: {
                placeType = "Funeral Home";
                break;
            }
            case Place.TYPE_FURNITURE_STORE: {
                placeType = "Furniture Store";
                break;
            }
            case Place.TYPE_GAS_STATION: {
                placeType = "Gas Station";
                break;
            }
            // The combined grocery-or-supermarket type is shown with the shorter label
            // "Supermarket" rather than a name built from the constant.
            case Place.TYPE_GROCERY_OR_SUPERMARKET: {
                placeType = "Supermarket";
                break;
            }
            case Place.TYPE_GYM: {
                placeType = "Gym";
                break;
            }
            case Place.TYPE_HAIR_CARE: {
                placeType = "Hair Care";
                break;
            }
            case Place.TYPE_HARDWARE_STORE: {
                placeType = "Hardware Store";
                break;
            }
            case Place.TYPE_HEALTH: {
                placeType = "Health";
                break;
            }
            // TYPE_HINDU_TEMPLE is shown with the plain label "Temple", while the other places of
            // worship (church, mosque, synagogue) are shown with their own names.
            case Place.TYPE_HINDU_TEMPLE: {
                placeType = "Temple";
                break;
            }
            case Place.TYPE_HOME_GOODS_STORE: {
                placeType = "Home Goods Store";
                break;
            }
            case Place.TYPE_HOSPITAL: {
                placeType = "Hospital";
                break;
            }
            case Place.TYPE_INSURANCE_AGENCY: {
                placeType = "Insurance Agency";
                break;
            }
            case Place.TYPE_JEWELRY_STORE: {
                placeType = "Jewelry Store";
                break;
            }
            case Place.TYPE_LAUNDRY: {
                placeType = "Laundry";
                break;
            }
            case Place.TYPE_LAWYER: {
                placeType = "Lawyer";
                break;
            }
            case Place.TYPE_LIBRARY: {
                placeType = "Library";
                break;
            }
            case Place.TYPE_LIQUOR_STORE: {
                placeType = "Liquor Store";
                break;
            }
            // TYPE_LOCAL_GOVERNMENT_OFFICE is shown as "Government Office". TYPE_CITY_HALL and
            // TYPE_COURTHOUSE have separate labels above.
            case Place.TYPE_LOCAL_GOVERNMENT_OFFICE: {
                placeType = "Government Office";
                break;
            }
            case Place.TYPE_LOCKSMITH: {
                placeType = "Locksmith";
                break;
            }
            case Place.TYPE_LODGING: {
                placeType = "Lodging";
                break;
            }
            case Place.TYPE_MEAL_DELIVERY: {
                placeType = "Meal Delivery";
                break;
            }
            case Place.TYPE_MEAL_TAKEAWAY: {
                placeType = "Meal Takeaway";
                break;
            }
            case Place.TYPE_MOSQUE: {
                placeType = "Mosque";
                break;
            }
            case Place.TYPE_MOVIE_RENTAL: {
                placeType = "Movie Rental";
                break;
            }
            // The label uses the spelling "Theatre" and drops the word "Movie". TYPE_MOVIE_RENTAL
            // above keeps the full "Movie Rental".
            case Place.TYPE_MOVIE_THEATER: {
                placeType = "Theatre";
                break;
            }
            case Place.TYPE_MOVING_COMPANY: {
                placeType = "Moving Company";
                break;
            }
            case Place.TYPE_MUSEUM: {
                placeType = "Museum";
                break;
            }
            case Place.TYPE_NIGHT_CLUB: {
                placeType = "Night Club";
                break;
            }
            case Place.TYPE_PAINTER: {
                placeType = "Painter";
                break;
            }
            case Place.TYPE_PARK: {
                placeType = "Park";
                break;
            }
            case Place.TYPE_PARKING: {
                placeType = "Parking";
                break;
            }
            case Place.TYPE_PET_STORE: {
                placeType = "Pet Store";
                break;
            }
            case Place.TYPE_PHARMACY: {
                placeType = "Pharmacy";
                break;
            }
            // The label is the name of the service, "Physiotherapy", not a wording of the constant
            // itself.
            case Place.TYPE_PHYSIOTHERAPIST: {
                placeType = "Physiotherapy";
                break;
            }
            case Place.TYPE_PLUMBER: {
                placeType = "Plumber";
                break;
            }
            case Place.TYPE_POLICE: {
                placeType = "Police";
                break;
            }
            case Place.TYPE_POST_OFFICE: {
                placeType = "Post Office";
                break;
            }
            case Place.TYPE_REAL_ESTATE_AGENCY: {
                placeType = "Real Estate Agency";
                break;
            }
            case Place.TYPE_RESTAURANT: {
                placeType = "Restaurant";
                break;
            }
            case Place.TYPE_ROOFING_CONTRACTOR: {
                placeType = "Roofing Contractor";
                break;
            }
            case Place.TYPE_RV_PARK: {
                placeType = "RV Park";
                break;
            }
            case Place.TYPE_SCHOOL: {
                placeType = "School";
                break;
            }
            case Place.TYPE_SHOE_STORE: {
                placeType = "Shoe Store";
                break;
            }
            case Place.TYPE_SHOPPING_MALL: {
                placeType = "Shopping Mall";
                break;
            }
            case Place.TYPE_SPA: {
                placeType = "Spa";
                break;
            }
            case Place.TYPE_STADIUM: {
                placeType = "Stadium";
                break;
            }
            case Place.TYPE_STORAGE: {
                placeType = "Storage";
                break;
            }
            case Place.TYPE_STORE: {
                placeType = "Store";
                break;
            }
            case Place.TYPE_SUBWAY_STATION: {
                placeType = "Subway Station";
                break;
            }
            case Place.TYPE_SYNAGOGUE: {
                placeType = "Synagogue";
                break;
            }
            case Place.TYPE_TAXI_STAND: {
                placeType = "Taxi Stand";
                break;
            }
            case Place.TYPE_TRAIN_STATION: {
                placeType = "Train Station";
                break;
            }
            case Place.TYPE_TRAVEL_AGENCY: {
                placeType = "Travel Agency";
                break;
            }
            case Place.TYPE_UNIVERSITY: {
                placeType = "University";
                break;
            }
            case Place.TYPE_VETERINARY_CARE: {
                placeType = "Veterinary Care";
                break;
            }
            case Place.TYPE_ZOO: {
                placeType = "Zoo";
                break;
            }
            // TYPE_TRANSIT_STATION comes last, after the alphabetical run. Because each case
            // breaks, its position has no effect on lookups. TYPE_TRAIN_STATION and
            // TYPE_SUBWAY_STATION still get their own, more specific labels.
            case Place.TYPE_TRANSIT_STATION: {
                placeType = "Transit Station";
                break;
            }
        }
        // Returns either the label chosen above or "" for an unmatched type. The result is never
        // null.
        return placeType;
    }

    /**
     * Picks an R.drawable resource id for one Place.TYPE_* constant, for use as a list or marker
     * icon. Several types share one resource, so the mapping is many-to-one. Unlike
     * getPlaceTypeNameFromType, this switch has a default branch, so every int, known or not,
     * yields a usable id. For example, Place.TYPE_GYM gives
     * R.drawable.ic_fitness_center_gray_24dp.
     */
    public static int getPlaceDrawableIdFromType(int type) {
        // Declared without a starting value. Java's definite-assignment check accepts the return
        // below only because every path through the switch, default included, assigns this
        // variable. Removing the default branch would turn this into a compile error.
        int drawableId;
        switch (type) {
            case Place.TYPE_ACCOUNTING: {
                // ic_business_gray_24dp is the shared icon for accounting, city hall, embassy,
                // insurance agency, local government office, moving company and roofing
                // contractor, and it is also the default. Replacing this resource changes the icon
                // for all of these types at once.
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_AIRPORT: {
                drawableId = R.drawable.ic_local_airport_gray_24dp;
                break;
            }
            case Place.TYPE_AMUSEMENT_PARK: {
                // The amusement-park icon is reused for TYPE_PARK further down, so both types draw
                // the same image.
                drawableId = R.drawable.ic_amusement_park_gray_24dp;
                break;
            }
            case Place.TYPE_AQUARIUM: {
                drawableId = R.drawable.ic_aquarium_gray_24dp;
                break;
            }
            case Place.TYPE_ART_GALLERY: {
                drawableId = R.drawable.ic_art_gallery_gray_24dp;
                break;
            }
            case Place.TYPE_ATM: {
                // ATM uses ic_atm_gray_24dp, while TYPE_FINANCE below uses ic_local_atm_gray_24dp.
                // These are two distinct resources, so each can be changed without touching the
                // other.
                drawableId = R.drawable.ic_atm_gray_24dp;
                break;
            }
            case Place.TYPE_BAKERY: {
                drawableId = R.drawable.ic_bakery_black_24dp;
                break;
            }
            case Place.TYPE_BANK: {
                // The bank icon also stands for TYPE_COURTHOUSE and TYPE_MUSEUM in the cases
                // further down.
                drawableId = R.drawable.ic_bank_gray_24dp;
                break;
            }
            case Place.TYPE_BAR: {
                drawableId = R.drawable.ic_local_bar_gray_24dp;
                break;
            }
            case Place.TYPE_BEAUTY_SALON: {
                drawableId = R.drawable.ic_beauty_salon_gray_24dp;
                break;
            }
            case Place.TYPE_BICYCLE_STORE: {
                drawableId = R.drawable.ic_bicycle_store_gray_24dp;
                break;
            }
            case Place.TYPE_BOOK_STORE: {
                drawableId = R.drawable.ic_book_store_gray_24dp;
                break;
            }
            case Place.TYPE_BOWLING_ALLEY: {
                drawableId = R.drawable.ic_bowling_alley_gray_24dp;
                break;
            }
            case Place.TYPE_BUS_STATION: {
                drawableId = R.drawable.ic_directions_bus_gray_24dp;
                break;
            }
            case Place.TYPE_CAFE: {
                drawableId = R.drawable.ic_local_cafe_gray_24dp;
                break;
            }
            case Place.TYPE_CAMPGROUND: {
                // The RV icon is shared by campground and TYPE_RV_PARK.
                drawableId = R.drawable.ic_rv_black_24dp;
                break;
            }
            case Place.TYPE_CAR_DEALER: {
                // Car dealer and car rental both resolve to the car-wheel icon. Car repair and car
                // wash each have their own resource.
                drawableId = R.drawable.ic_car_wheel_gray_24dp;
                break;
            }
            case Place.TYPE_CAR_RENTAL: {
                drawableId = R.drawable.ic_car_wheel_gray_24dp;
                break;
            }
            case Place.TYPE_CAR_REPAIR: {
                drawableId = R.drawable.ic_repair_gray_24dp;
                break;
            }
            case Place.TYPE_CAR_WASH: {
                drawableId = R.drawable.ic_local_car_wash_gray_24dp;
                break;
            }
            case Place.TYPE_CASINO: {
                drawableId = R.drawable.ic_casino_24dp;
                break;
            }
            case Place.TYPE_CEMETERY: {
                drawableId = R.drawable.ic_cemetery_gray_24dp;
                break;
            }
            case Place.TYPE_CHURCH: {
                drawableId = R.drawable.ic_church_gray_24dp;
                break;
            }
            case Place.TYPE_CITY_HALL: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_CLOTHING_STORE: {
                drawableId = R.drawable.ic_clothing_store_gray_24dp;
                break;
            }
            case Place.TYPE_CONVENIENCE_STORE: {
                // The shopping-cart icon covers convenience store, department store and shopping
                // mall. TYPE_GROCERY_OR_SUPERMARKET has a separate grocery icon.
                drawableId = R.drawable.ic_shopping_cart_gray_24dp;
                break;
            }
            case Place.TYPE_COURTHOUSE: {
                drawableId = R.drawable.ic_bank_gray_24dp;
                break;
            }
            case Place.TYPE_DENTIST: {
                drawableId = R.drawable.ic_dentist_gray_24dp;
                break;
            }
            case Place.TYPE_DEPARTMENT_STORE: {
                drawableId = R.drawable.ic_shopping_cart_gray_24dp;
                break;
            }
            case Place.TYPE_DOCTOR: {
                drawableId = R.drawable.ic_doctor_gray_24dp;
                break;
            }
            case Place.TYPE_ELECTRICIAN: {
                drawableId = R.drawable.ic_electrician_gray_24dp;
                break;
            }
            case Place.TYPE_ELECTRONICS_STORE: {
                drawableId = R.drawable.ic_electronic_store_gray_24dp;
                break;
            }
            case Place.TYPE_EMBASSY: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_FINANCE: {
                // Finance uses the local-ATM resource, not the business icon that many other
                // office-type entries use.
                drawableId = R.drawable.ic_local_atm_gray_24dp;
                break;
            }
            case Place.TYPE_FIRE_STATION: {
                drawableId = R.drawable.ic_fire_station_gray_24dp;
                break;
            }
            case Place.TYPE_FLORIST: {
                drawableId = R.drawable.ic_local_florist_gray_24dp;
                break;
            }
            case Place.TYPE_FOOD: {
                drawableId = R.drawable.ic_restaurant_menu_gray_24dp;
                break;
            }
            case Place.TYPE_FUNERAL_HOME: {
                drawableId = R.drawable.ic_funeral_gray_24dp;
                break;
            }
            case Place.TYPE_FURNITURE_STORE: {
                // The generic store icon is shared by furniture store, home goods store and plain
                // TYPE_STORE. Store types with a dedicated resource, such as the book, shoe and
                // hardware stores, do not use it.
                drawableId = R.drawable.ic_store_gray_24dp;
                break;
            }
            case Place.TYPE_GAS_STATION: {
                drawableId = R.drawable.ic_local_gas_station_gray_24dp;
                break;
            }
            case Place.TYPE_GROCERY_OR_SUPERMARKET: {
                drawableId = R.drawable.ic_local_grocery_store_gray_24dp;
                break;
            }
            case Place.TYPE_GYM: {
                drawableId = R.drawable.ic_fitness_center_gray_24dp;
                break;
            }
            case Place.TYPE_HAIR_CARE: {
                drawableId = R.drawable.ic_hair_care_gray_24dp;
                break;
            }
            case Place.TYPE_HARDWARE_STORE: {
                drawableId = R.drawable.ic_hardware_store_gray_24dp;
                break;
            }
            case Place.TYPE_HEALTH: {
                // The hospital icon is reused for TYPE_HEALTH, TYPE_HOSPITAL and
                // TYPE_PHYSIOTHERAPIST, so all three look the same in the UI.
                drawableId = R.drawable.ic_local_hospital_gray_24dp;
                break;
            }
            case Place.TYPE_HINDU_TEMPLE: {
                drawableId = R.drawable.ic_hindu_temple_gray_24dp;
                break;
            }
            case Place.TYPE_HOME_GOODS_STORE: {
                drawableId = R.drawable.ic_store_gray_24dp;
                break;
            }
            case Place.TYPE_HOSPITAL: {
                drawableId = R.drawable.ic_local_hospital_gray_24dp;
                break;
            }
            case Place.TYPE_INSURANCE_AGENCY: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_JEWELRY_STORE: {
                drawableId = R.drawable.ic_jewelry_store_24dp;
                break;
            }
            case Place.TYPE_LAUNDRY: {
                drawableId = R.drawable.ic_local_laundry_service_gray_24dp;
                break;
            }
            case Place.TYPE_LAWYER: {
                drawableId = R.drawable.ic_lawyer_24dp;
                break;
            }
            case Place.TYPE_LIBRARY: {
                drawableId = R.drawable.ic_local_library_gray_24dp;
                break;
            }
            case Place.TYPE_LIQUOR_STORE: {
                drawableId = R.drawable.ic_liquor_store_gray_24dp;
                break;
            }
            case Place.TYPE_LOCAL_GOVERNMENT_OFFICE: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_LOCKSMITH: {
                drawableId = R.drawable.ic_key_lock_gray_24dp;
                break;
            }
            case Place.TYPE_LODGING: {
                drawableId = R.drawable.ic_local_hotel_gray_24dp;
                break;
            }
            case Place.TYPE_MEAL_DELIVERY: {
                // Meal delivery and meal takeaway share one icon. TYPE_FOOD and TYPE_RESTAURANT
                // use other restaurant-style resources.
                drawableId = R.drawable.ic_meal_24dp;
                break;
            }
            case Place.TYPE_MEAL_TAKEAWAY: {
                drawableId = R.drawable.ic_meal_24dp;
                break;
            }
            case Place.TYPE_MOSQUE: {
                drawableId = R.drawable.ic_mosque_24dp;
                break;
            }
            case Place.TYPE_MOVIE_RENTAL: {
                // Movie rental and movie theater share the local-movies icon, even though their
                // text labels differ ("Movie Rental" and "Theatre").
                drawableId = R.drawable.ic_local_movies_gray_24dp;
                break;
            }
            case Place.TYPE_MOVIE_THEATER: {
                drawableId = R.drawable.ic_local_movies_gray_24dp;
                break;
            }
            case Place.TYPE_MOVING_COMPANY: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_MUSEUM: {
                drawableId = R.drawable.ic_bank_gray_24dp;
                break;
            }
            case Place.TYPE_NIGHT_CLUB: {
                drawableId = R.drawable.ic_night_club_24dp;
                break;
            }
            case Place.TYPE_PAINTER: {
                drawableId = R.drawable.ic_painter_gray_24dp;
                break;
            }
            case Place.TYPE_PARK: {
                drawableId = R.drawable.ic_amusement_park_gray_24dp;
                break;
            }
            case Place.TYPE_PARKING: {
                drawableId = R.drawable.ic_parking_gray_24dp;
                break;
            }
            case Place.TYPE_PET_STORE: {
                // Pet store draws the zoo icon, the same resource as TYPE_ZOO below.
                drawableId = R.drawable.ic_zoo_24dp;
                break;
            }
            case Place.TYPE_PHARMACY: {
                drawableId = R.drawable.ic_local_pharmacy_gray_24dp;
                break;
            }
            case Place.TYPE_PHYSIOTHERAPIST: {
                drawableId = R.drawable.ic_local_hospital_gray_24dp;
                break;
            }
            case Place.TYPE_PLUMBER: {
                drawableId = R.drawable.ic_plumber_gray_24dp;
                break;
            }
            case Place.TYPE_POLICE: {
                drawableId = R.drawable.ic_police_gray_24dp;
                break;
            }
            case Place.TYPE_POST_OFFICE: {
                drawableId = R.drawable.ic_local_post_office_gray_24dp;
                break;
            }
            case Place.TYPE_REAL_ESTATE_AGENCY: {
                drawableId = R.drawable.ic_home_gray_24dp;
                break;
            }
            case Place.TYPE_RESTAURANT: {
                drawableId = R.drawable.ic_restaurant_gray_24dp;
                break;
            }
            case Place.TYPE_ROOFING_CONTRACTOR: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_RV_PARK: {
                drawableId = R.drawable.ic_rv_black_24dp;
                break;
            }
            case Place.TYPE_SCHOOL: {
                // School and university share the school icon.
                drawableId = R.drawable.ic_school_gray_24dp;
                break;
            }
            case Place.TYPE_SHOE_STORE: {
                drawableId = R.drawable.ic_shoe_store_gray_24dp;
                break;
            }
            case Place.TYPE_SHOPPING_MALL: {
                drawableId = R.drawable.ic_shopping_cart_gray_24dp;
                break;
            }
            case Place.TYPE_SPA: {
                drawableId = R.drawable.ic_spa_24dp;
                break;
            }
            case Place.TYPE_STADIUM: {
                drawableId = R.drawable.ic_stadium_gray_24dp;
                break;
            }
            case Place.TYPE_STORAGE: {
                drawableId = R.drawable.ic_storage_24dp;
                break;
            }
            case Place.TYPE_STORE: {
                drawableId = R.drawable.ic_store_gray_24dp;
                break;
            }
            case Place.TYPE_SUBWAY_STATION: {
                drawableId = R.drawable.ic_directions_subway_gray_24dp;
                break;
            }
            case Place.TYPE_SYNAGOGUE: {
                drawableId = R.drawable.ic_synagogue_gray_24dp;
                break;
            }
            case Place.TYPE_TAXI_STAND: {
                drawableId = R.drawable.ic_local_taxi_gray_24dp;
                break;
            }
            case Place.TYPE_TRAIN_STATION: {
                // The train icon serves both TYPE_TRAIN_STATION and TYPE_TRANSIT_STATION. Bus and
                // subway stations have their own directions icons.
                drawableId = R.drawable.ic_train_gray_24dp;
                break;
            }
            case Place.TYPE_TRAVEL_AGENCY: {
                drawableId = R.drawable.ic_travel_agency_gray_24dp;
                break;
            }
            case Place.TYPE_UNIVERSITY: {
                drawableId = R.drawable.ic_school_gray_24dp;
                break;
            }
            case Place.TYPE_VETERINARY_CARE: {
                drawableId = R.drawable.ic_vet_gray_24dp;
                break;
            }
            case Place.TYPE_ZOO: {
                drawableId = R.drawable.ic_zoo_24dp;
                break;
            }
            case Place.TYPE_TRANSIT_STATION: {
                drawableId = R.drawable.ic_train_gray_24dp;
                break;
            }
            // Reached by any int without a case above, for example a negative number or a Place
            // type not listed here. It falls back to the business icon, so the caller always gets
            // a real drawable id to set on a view rather than 0 or a sentinel.
            default: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
        }
        // Returns one of the R.drawable ids assigned above, chosen either by a matching case or by
        // the default branch.
        return drawableId;
    }

    /**
     * Gives the same labels as getPlaceTypeNameFromType but takes a list of type ints and uses
     * only its first element. For example, [TYPE_CAFE, TYPE_FOOD] returns "Cafe", and TYPE_FOOD is
     * never looked at. With a standard List, an empty list makes get(0) throw
     * IndexOutOfBoundsException. A null list, or a null first element, throws
     * NullPointerException.
     */
    public static String getPlaceTypeNameFromTypesList(List<Integer> placesTypeList) {
        // Stays "" if the first type has no case, since this switch also lacks a default branch.
        String placeType = "";
        // Assigning the Integer to an int unboxes it. This is where a null first entry fails,
        // before the switch is reached. Elements after index 0 are never read, so the order of the
        // list decides the label.
        int type = placesTypeList.get(0);
        // The case table repeats the one in getPlaceTypeNameFromType entry for entry. A label
        // changed or added in one method has to be changed in the other as well if the single-type
        // and list-based callers are to show the same text.
        switch (type) {
            case Place.TYPE_ACCOUNTING: {
                placeType = "Accounting";
                break;
            }
            case Place.TYPE_AIRPORT: {
                placeType = "Airport";
                break;
            }
            case Place.TYPE_AMUSEMENT_PARK: {
                placeType = "Amusement Park";
                break;
            }
            case Place.TYPE_AQUARIUM: {
                placeType = "Aquarium";
                break;
            }
            case Place.TYPE_ART_GALLERY: {
                placeType = "Art Gallery";
                break;
            }
            case Place.TYPE_ATM: {
                placeType = "ATM";
                break;
            }
            case Place.TYPE_BAKERY: {
                placeType = "Bakery";
                break;
            }
            case Place.TYPE_BANK: {
                placeType = "Bank";
                break;
            }
            case Place.TYPE_BAR: {
                placeType = "Bar";
                break;
            }
            case Place.TYPE_BEAUTY_SALON: {
                placeType = "Beauty Salon";
                break;
            }
            case Place.TYPE_BICYCLE_STORE: {
                placeType = "Bicycle Store";
                break;
            }
            case Place.TYPE_BOOK_STORE: {
                placeType = "Book Store";
                break;
            }
            case Place.TYPE_BOWLING_ALLEY: {
                placeType = "Bowling Alley";
                break;
            }
            case Place.TYPE_BUS_STATION: {
                placeType = "Bus Station";
                break;
            }
            case Place.TYPE_CAFE: {
                placeType = "Cafe";
                break;
            }
            case Place.TYPE_CAMPGROUND: {
                placeType = "Campground";
                break;
            }
            case Place.TYPE_CAR_DEALER: {
                placeType = "Car Dealer";
                break;
            }
            case Place.TYPE_CAR_RENTAL: {
                placeType = "Car Rental";
                break;
            }
            case Place.TYPE_CAR_REPAIR: {
                placeType = "Car Repair";
                break;
            }
            case Place.TYPE_CAR_WASH: {
                placeType = "Car Wash";
                break;
            }
            case Place.TYPE_CASINO: {
                placeType = "Casino";
                break;
            }
            case Place.TYPE_CEMETERY: {
                placeType = "Cemetery";
                break;
            }
            case Place.TYPE_CHURCH: {
                placeType = "Church";
                break;
            }
            case Place.TYPE_CITY_HALL: {
                placeType = "City Hall";
                break;
            }
            case Place.TYPE_CLOTHING_STORE: {
                placeType = "Clothing Store";
                break;
            }
            case Place.TYPE_CONVENIENCE_STORE: {
                placeType = "Convenience Store";
                break;
            }
            case Place.TYPE_COURTHOUSE: {
                placeType = "Courthouse";
                break;
            }
            case Place.TYPE_DENTIST: {
                placeType = "Dentist";
                break;
            }
            case Place.TYPE_DEPARTMENT_STORE: {
                placeType = "Department Store";
                break;
            }
            case Place.TYPE_DOCTOR: {
                placeType = "Doctor";
                break;
            }
            case Place.TYPE_ELECTRICIAN: {
                placeType = "Electrician";
                break;
            }
            case Place.TYPE_ELECTRONICS_STORE: {
                placeType = "Electronics Store";
                break;
            }
            case Place.TYPE_EMBASSY: {
                placeType = "Embassy";
                break;
            }
            case Place.TYPE_FINANCE: {
                placeType = "Finance";
                break;
            }
            case Place.TYPE_FIRE_STATION: {
                placeType = "Fire Station";
                break;
            }
            case Place.TYPE_FLORIST: {
                placeType = "Florist";
                break;
            }
            case Place.TYPE_FOOD: {
                placeType = "Food";
                break;
            }
            case Place.TYPE_FUNERAL_HOME: {
                placeType = "Funeral Home";
                break;
            }
            case Place.TYPE_FURNITURE_STORE: {
                placeType = "Furniture Store";
                break;
            }
            case Place.TYPE_GAS_STATION: {
                placeType = "Gas Station";
                break;
            }
            case Place.TYPE_GROCERY_OR_SUPERMARKET: {
                placeType = "Supermarket";
                break;
            }
            case Place.TYPE_GYM: {
                placeType = "Gym";
                break;
            }
            case Place.TYPE_HAIR_CARE: {
                placeType = "Hair Care";
                break;
            }
            case Place.TYPE_HARDWARE_STORE: {
                placeType = "Hardware Store";
                break;
            }
            case Place.TYPE_HEALTH: {
                placeType = "Health";
                break;
            }
            case Place.TYPE_HINDU_TEMPLE: {
                // Matches the single-type table: the Hindu temple type is shown here as "Temple"
                // too.
                placeType = "Temple";
                break;
            }
            case Place.TYPE_HOME_GOODS_STORE: {
                placeType = "Home Goods Store";
                break;
            }
            case Place.TYPE_HOSPITAL: {
                placeType = "Hospital";
                break;
            }
            case Place.TYPE_INSURANCE_AGENCY: {
                placeType = "Insurance Agency";
                break;
            }
            case Place.TYPE_JEWELRY_STORE: {
                placeType = "Jewelry Store";
                break;
            }
            case Place.TYPE_LAUNDRY: {
                placeType = "Laundry";
                break;
            }
            case Place.TYPE_LAWYER: {
                placeType = "Lawyer";
                break;
            }
            case Place.TYPE_LIBRARY: {
                placeType = "Library";
                break;
            }
            case Place.TYPE_LIQUOR_STORE: {
                placeType = "Liquor Store";
                break;
            }
            case Place.TYPE_LOCAL_GOVERNMENT_OFFICE: {
                placeType = "Government Office";
                break;
            }
            case Place.TYPE_LOCKSMITH: {
                placeType = "Locksmith";
                break;
            }
            case Place.TYPE_LODGING: {
                placeType = "Lodging";
                break;
            }
            case Place.TYPE_MEAL_DELIVERY: {
                placeType = "Meal Delivery";
                break;
            }
            case Place.TYPE_MEAL_TAKEAWAY: {
                placeType = "Meal Takeaway";
                break;
            }
            case Place.TYPE_MOSQUE: {
                placeType = "Mosque";
                break;
            }
            case Place.TYPE_MOVIE_RENTAL: {
                placeType = "Movie Rental";
                break;
            }
            case Place.TYPE_MOVIE_THEATER: {
                // Kept the same as the single-type method, with the spelling "Theatre".
                placeType = "Theatre";
                break;
            }
            case Place.TYPE_MOVING_COMPANY: {
                placeType = "Moving Company";
                break;
            }
            case Place.TYPE_MUSEUM: {
                placeType = "Museum";
                break;
            }
            case Place.TYPE_NIGHT_CLUB: {
                placeType = "Night Club";
                break;
            }
            case Place.TYPE_PAINTER: {
                placeType = "Painter";
                break;
            }
            case Place.TYPE_PARK: {
                placeType = "Park";
                break;
            }
            case Place.TYPE_PARKING: {
                placeType = "Parking";
                break;
            }
            case Place.TYPE_PET_STORE: {
                placeType = "Pet Store";
                break;
            }
            case Place.TYPE_PHARMACY: {
                placeType = "Pharmacy";
                break;
            }
            case Place.TYPE_PHYSIOTHERAPIST: {
                placeType = "Physiotherapy";
                break;
            }
            case Place.TYPE_PLUMBER: {
                placeType = "Plumber";
                break;
            }
            case Place.TYPE_POLICE: {
                placeType = "Police";
                break;
            }
            case Place.TYPE_POST_OFFICE: {
                placeType = "Post Office";
                break;
            }
            case Place.TYPE_REAL_ESTATE_AGENCY: {
                placeType = "Real Estate Agency";
                break;
            }
            case Place.TYPE_RESTAURANT: {
                placeType = "Restaurant";
                break;
            }
            case Place.TYPE_ROOFING_CONTRACTOR: {
                placeType = "Roofing Contractor";
                break;
            }
            case Place.TYPE_RV_PARK: {
                placeType = "RV Park";
                break;
            }
            case Place.TYPE_SCHOOL: {
                placeType = "School";
                break;
            }
            case Place.TYPE_SHOE_STORE: {
                placeType = "Shoe Store";
                break;
            }
            case Place.TYPE_SHOPPING_MALL: {
                placeType = "Shopping Mall";
                break;
            }
            case Place.TYPE_SPA: {
                placeType = "Spa";
                break;
            }
            case Place.TYPE_STADIUM: {
                placeType = "Stadium";
                break;
            }
            case Place.TYPE_STORAGE: {
                placeType = "Storage";
                break;
            }
            case Place.TYPE_STORE: {
                placeType = "Store";
                break;
            }
            case Place.TYPE_SUBWAY_STATION: {
                placeType = "Subway Station";
                break;
            }
            case Place.TYPE_SYNAGOGUE: {
                placeType = "Synagogue";
                break;
            }
            case Place.TYPE_TAXI_STAND: {
                placeType = "Taxi Stand";
                break;
            }
            case Place.TYPE_TRAIN_STATION: {
                placeType = "Train Station";
                break;
            }
            case Place.TYPE_TRAVEL_AGENCY: {
                placeType = "Travel Agency";
                break;
            }
            case Place.TYPE_UNIVERSITY: {
                placeType = "University";
                break;
            }
            case Place.TYPE_VETERINARY_CARE: {
                placeType = "Veterinary Care";
                break;
            }
            case Place.TYPE_ZOO: {
                placeType = "Zoo";
                break;
            }
            case Place.TYPE_TRANSIT_STATION: {
                // Last case, as in the single-type table. Its position has no effect because every
                // case breaks.
                placeType = "Transit Station";
                break;
            }
        }
        // An unmatched first entry returns "" even when a later entry would match. For example,
        // [unlisted type, TYPE_CAFE] returns "" because only index 0 is examined.
        return placeType;
    }

    /**
     * Icon counterpart of getPlaceTypeNameFromTypesList. It reads only the first list element and
     * maps it through the same table as getPlaceDrawableIdFromType, with the same default business
     * icon. An empty list throws IndexOutOfBoundsException from get(0) on standard lists, and a
     * null list or null first element throws NullPointerException.
     */
    public static int getPlaceDrawableIdFromTypesList(List<Integer> placeTypeList) {
        // Definitely assigned on every path, as in the single-type method, because the switch
        // below has a default branch.
        int drawableId;
        // Unboxes the first element. A list of several types, such as [TYPE_PARK, TYPE_ZOO],
        // yields the park entry, which is the amusement-park icon, and the zoo icon is never
        // considered.
        int type = placeTypeList.get(0);
        // A line-for-line copy of the single-type icon table, shared resources included. Icon
        // changes have to be made in both methods to keep the two lookups in agreement.
        switch (type) {
            case Place.TYPE_ACCOUNTING: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_AIRPORT: {
                drawableId = R.drawable.ic_local_airport_gray_24dp;
                break;
            }
            case Place.TYPE_AMUSEMENT_PARK: {
                drawableId = R.drawable.ic_amusement_park_gray_24dp;
                break;
            }
            case Place.TYPE_AQUARIUM: {
                drawableId = R.drawable.ic_aquarium_gray_24dp;
                break;
            }
            case Place.TYPE_ART_GALLERY: {
                drawableId = R.drawable.ic_art_gallery_gray_24dp;
                break;
            }
            case Place.TYPE_ATM: {
                drawableId = R.drawable.ic_atm_gray_24dp;
                break;
            }
            case Place.TYPE_BAKERY: {
                drawableId = R.drawable.ic_bakery_black_24dp;
                break;
            }
            case Place.TYPE_BANK: {
                drawableId = R.drawable.ic_bank_gray_24dp;
                break;
            }
            case Place.TYPE_BAR: {
                drawableId = R.drawable.ic_local_bar_gray_24dp;
                break;
            }
            case Place.TYPE_BEAUTY_SALON: {
                drawableId = R.drawable.ic_beauty_salon_gray_24dp;
                break;
            }
            case Place.TYPE_BICYCLE_STORE: {
                drawableId = R.drawable.ic_bicycle_store_gray_24dp;
                break;
            }
            case Place.TYPE_BOOK_STORE: {
                drawableId = R.drawable.ic_book_store_gray_24dp;
                break;
            }
            case Place.TYPE_BOWLING_ALLEY: {
                drawableId = R.drawable.ic_bowling_alley_gray_24dp;
                break;
            }
            case Place.TYPE_BUS_STATION: {
                drawableId = R.drawable.ic_directions_bus_gray_24dp;
                break;
            }
            case Place.TYPE_CAFE: {
                drawableId = R.drawable.ic_local_cafe_gray_24dp;
                break;
            }
            case Place.TYPE_CAMPGROUND: {
                drawableId = R.drawable.ic_rv_black_24dp;
                break;
            }
            case Place.TYPE_CAR_DEALER: {
                // As in the single-type table, car dealer and car rental share the car-wheel
                // resource.
                drawableId = R.drawable.ic_car_wheel_gray_24dp;
                break;
            }
            case Place.TYPE_CAR_RENTAL: {
                drawableId = R.drawable.ic_car_wheel_gray_24dp;
                break;
            }
            case Place.TYPE_CAR_REPAIR: {
                drawableId = R.drawable.ic_repair_gray_24dp;
                break;
            }
            case Place.TYPE_CAR_WASH: {
                drawableId = R.drawable.ic_local_car_wash_gray_24dp;
                break;
            }
            case Place.TYPE_CASINO: {
                drawableId = R.drawable.ic_casino_24dp;
                break;
            }
            case Place.TYPE_CEMETERY: {
                drawableId = R.drawable.ic_cemetery_gray_24dp;
                break;
            }
            case Place.TYPE_CHURCH: {
                drawableId = R.drawable.ic_church_gray_24dp;
                break;
            }
            case Place.TYPE_CITY_HALL: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_CLOTHING_STORE: {
                drawableId = R.drawable.ic_clothing_store_gray_24dp;
                break;
            }
            case Place.TYPE_CONVENIENCE_STORE: {
                drawableId = R.drawable.ic_shopping_cart_gray_24dp;
                break;
            }
            case Place.TYPE_COURTHOUSE: {
                drawableId = R.drawable.ic_bank_gray_24dp;
                break;
            }
            case Place.TYPE_DENTIST: {
                drawableId = R.drawable.ic_dentist_gray_24dp;
                break;
            }
            case Place.TYPE_DEPARTMENT_STORE: {
                drawableId = R.drawable.ic_shopping_cart_gray_24dp;
                break;
            }
            case Place.TYPE_DOCTOR: {
                drawableId = R.drawable.ic_doctor_gray_24dp;
                break;
            }
            case Place.TYPE_ELECTRICIAN: {
                drawableId = R.drawable.ic_electrician_gray_24dp;
                break;
            }
            case Place.TYPE_ELECTRONICS_STORE: {
                drawableId = R.drawable.ic_electronic_store_gray_24dp;
                break;
            }
            case Place.TYPE_EMBASSY: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_FINANCE: {
                drawableId = R.drawable.ic_local_atm_gray_24dp;
                break;
            }
            case Place.TYPE_FIRE_STATION: {
                drawableId = R.drawable.ic_fire_station_gray_24dp;
                break;
            }
            case Place.TYPE_FLORIST: {
                drawableId = R.drawable.ic_local_florist_gray_24dp;
                break;
            }
            case Place.TYPE_FOOD: {
                drawableId = R.drawable.ic_restaurant_menu_gray_24dp;
                break;
            }
            case Place.TYPE_FUNERAL_HOME: {
                drawableId = R.drawable.ic_funeral_gray_24dp;
                break;
            }
            case Place.TYPE_FURNITURE_STORE: {
                drawableId = R.drawable.ic_store_gray_24dp;
                break;
            }
            case Place.TYPE_GAS_STATION: {
                drawableId = R.drawable.ic_local_gas_station_gray_24dp;
                break;
            }
            case Place.TYPE_GROCERY_OR_SUPERMARKET: {
                drawableId = R.drawable.ic_local_grocery_store_gray_24dp;
                break;
            }
            case Place.TYPE_GYM: {
                drawableId = R.drawable.ic_fitness_center_gray_24dp;
                break;
            }
            case Place.TYPE_HAIR_CARE: {
                drawableId = R.drawable.ic_hair_care_gray_24dp;
                break;
            }
            case Place.TYPE_HARDWARE_STORE: {
                drawableId = R.drawable.ic_hardware_store_gray_24dp;
                break;
            }
            case Place.TYPE_HEALTH: {
                drawableId = R.drawable.ic_local_hospital_gray_24dp;
                break;
            }
            case Place.TYPE_HINDU_TEMPLE: {
                drawableId = R.drawable.ic_hindu_temple_gray_24dp;
                break;
            }
            case Place.TYPE_HOME_GOODS_STORE: {
                drawableId = R.drawable.ic_store_gray_24dp;
                break;
            }
            case Place.TYPE_HOSPITAL: {
                // Health, hospital and physiotherapist resolve to the same hospital icon here as
                // well.
                drawableId = R.drawable.ic_local_hospital_gray_24dp;
                break;
            }
            case Place.TYPE_INSURANCE_AGENCY: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_JEWELRY_STORE: {
                drawableId = R.drawable.ic_jewelry_store_24dp;
                break;
            }
            case Place.TYPE_LAUNDRY: {
                drawableId = R.drawable.ic_local_laundry_service_gray_24dp;
                break;
            }
            case Place.TYPE_LAWYER: {
                drawableId = R.drawable.ic_lawyer_24dp;
                break;
            }
            case Place.TYPE_LIBRARY: {
                drawableId = R.drawable.ic_local_library_gray_24dp;
                break;
            }
            case Place.TYPE_LIQUOR_STORE: {
                drawableId = R.drawable.ic_liquor_store_gray_24dp;
                break;
            }
            case Place.TYPE_LOCAL_GOVERNMENT_OFFICE: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_LOCKSMITH: {
                drawableId = R.drawable.ic_key_lock_gray_24dp;
                break;
            }
            case Place.TYPE_LODGING: {
                drawableId = R.drawable.ic_local_hotel_gray_24dp;
                break;
            }
            case Place.TYPE_MEAL_DELIVERY: {
                drawableId = R.drawable.ic_meal_24dp;
                break;
            }
            case Place.TYPE_MEAL_TAKEAWAY: {
                drawableId = R.drawable.ic_meal_24dp;
                break;
            }
            case Place.TYPE_MOSQUE: {
                drawableId = R.drawable.ic_mosque_24dp;
                break;
            }
            case Place.TYPE_MOVIE_RENTAL: {
                drawableId = R.drawable.ic_local_movies_gray_24dp;
                break;
            }
            case Place.TYPE_MOVIE_THEATER: {
                drawableId = R.drawable.ic_local_movies_gray_24dp;
                break;
            }
            case Place.TYPE_MOVING_COMPANY: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_MUSEUM: {
                drawableId = R.drawable.ic_bank_gray_24dp;
                break;
            }
            case Place.TYPE_NIGHT_CLUB: {
                drawableId = R.drawable.ic_night_club_24dp;
                break;
            }
            case Place.TYPE_PAINTER: {
                drawableId = R.drawable.ic_painter_gray_24dp;
                break;
            }
            case Place.TYPE_PARK: {
                drawableId = R.drawable.ic_amusement_park_gray_24dp;
                break;
            }
            case Place.TYPE_PARKING: {
                drawableId = R.drawable.ic_parking_gray_24dp;
                break;
            }
            case Place.TYPE_PET_STORE: {
                drawableId = R.drawable.ic_zoo_24dp;
                break;
            }
            case Place.TYPE_PHARMACY: {
                drawableId = R.drawable.ic_local_pharmacy_gray_24dp;
                break;
            }
            case Place.TYPE_PHYSIOTHERAPIST: {
                drawableId = R.drawable.ic_local_hospital_gray_24dp;
                break;
            }
            case Place.TYPE_PLUMBER: {
                drawableId = R.drawable.ic_plumber_gray_24dp;
                break;
            }
            case Place.TYPE_POLICE: {
                drawableId = R.drawable.ic_police_gray_24dp;
                break;
            }
            case Place.TYPE_POST_OFFICE: {
                drawableId = R.drawable.ic_local_post_office_gray_24dp;
                break;
            }
            case Place.TYPE_REAL_ESTATE_AGENCY: {
                drawableId = R.drawable.ic_home_gray_24dp;
                break;
            }
            case Place.TYPE_RESTAURANT: {
                drawableId = R.drawable.ic_restaurant_gray_24dp;
                break;
            }
            case Place.TYPE_ROOFING_CONTRACTOR: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
            case Place.TYPE_RV_PARK: {
                drawableId = R.drawable.ic_rv_black_24dp;
                break;
            }
            case Place.TYPE_SCHOOL: {
                drawableId = R.drawable.ic_school_gray_24dp;
                break;
            }
            case Place.TYPE_SHOE_STORE: {
                drawableId = R.drawable.ic_shoe_store_gray_24dp;
                break;
            }
            case Place.TYPE_SHOPPING_MALL: {
                drawableId = R.drawable.ic_shopping_cart_gray_24dp;
                break;
            }
            case Place.TYPE_SPA: {
                drawableId = R.drawable.ic_spa_24dp;
                break;
            }
            case Place.TYPE_STADIUM: {
                drawableId = R.drawable.ic_stadium_gray_24dp;
                break;
            }
            case Place.TYPE_STORAGE: {
                drawableId = R.drawable.ic_storage_24dp;
                break;
            }
            case Place.TYPE_STORE: {
                drawableId = R.drawable.ic_store_gray_24dp;
                break;
            }
            case Place.TYPE_SUBWAY_STATION: {
                drawableId = R.drawable.ic_directions_subway_gray_24dp;
                break;
            }
            case Place.TYPE_SYNAGOGUE: {
                drawableId = R.drawable.ic_synagogue_gray_24dp;
                break;
            }
            case Place.TYPE_TAXI_STAND: {
                drawableId = R.drawable.ic_local_taxi_gray_24dp;
                break;
            }
            case Place.TYPE_TRAIN_STATION: {
                drawableId = R.drawable.ic_train_gray_24dp;
                break;
            }
            case Place.TYPE_TRAVEL_AGENCY: {
                drawableId = R.drawable.ic_travel_agency_gray_24dp;
                break;
            }
            case Place.TYPE_UNIVERSITY: {
                drawableId = R.drawable.ic_school_gray_24dp;
                break;
            }
            case Place.TYPE_VETERINARY_CARE: {
                drawableId = R.drawable.ic_vet_gray_24dp;
                break;
            }
            case Place.TYPE_ZOO: {
                drawableId = R.drawable.ic_zoo_24dp;
                break;
            }
            case Place.TYPE_TRANSIT_STATION: {
                drawableId = R.drawable.ic_train_gray_24dp;
                break;
            }
            // Covers any first entry without a case. For example, a list whose first value matches
            // no constant above gets ic_business_gray_24dp, and the method does not go on to try
            // later entries for a better match.
            default: {
                drawableId = R.drawable.ic_business_gray_24dp;
                break;
            }
        }
        // Returns a valid drawable id for every non-empty, non-null list; the failure cases are
        // the exceptions described above.
        return drawableId;
    }

    /**
     * Private so the class cannot be instantiated from outside; every member is reached
     * statically.
     */
    private Places_Utils() {
    }
}
