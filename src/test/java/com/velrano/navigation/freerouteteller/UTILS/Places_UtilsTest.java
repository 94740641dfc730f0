/*
 * Checks Places_Utils lookups: the five price-level labels with their fallback outside 0 to 4, and
 * that the type-list lookups give the same label and icon as the single-type ones for the list's
 * first element.
 */
package com.velrano.navigation.freerouteteller.UTILS;

import static org.junit.Assert.assertEquals;

import com.velrano.navigation.freerouteteller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Places_UtilsTest {

    // Rule: price levels 0–4 have their labels; anything outside is "Not Available".
    @Test
    public void priceLevelsInAndOutOfRange() {
        // Index equals price level; the last label ends in a space, which the exact comparison
        // requires.
        String[] labels = {"Budget Friendly $", "Won't Break the Bank $$", "Within Reason $$$", "Pricey $$$$", "Fine Dining $$$$$ "};
        for (int level = 0; level <= 4; level++) {
            assertEquals(labels[level], Places_Utils.getPlacePriceLevelString(level));
        }
        // One value below and one above the range both reach the fallback label.
        assertEquals("Not Available", Places_Utils.getPlacePriceLevelString(-1));
        assertEquals("Not Available", Places_Utils.getPlacePriceLevelString(5));
    }

    // Rule: an unknown type has label "" and the business icon; the list variants read only the first type, like the single ones.
    @Test
    public void unknownTypeAndListVariantsReadTheFirstType() {
        assertEquals("", Places_Utils.getPlaceTypeNameFromType(Places_Utils.INVALID_VALUE));
        assertEquals(R.drawable.ic_business_gray_24dp, Places_Utils.getPlaceDrawableIdFromType(Places_Utils.INVALID_VALUE));
        assertEquals("Cafe", Places_Utils.getPlaceTypeNameFromType(15));
        // Each type from -1 to 1030 is paired with 15 (Cafe) as the second element; equal results
        // show the list variants ignore it, and the message names the failing type.
        for (int type = -1; type <= 1030; type++) {
            String label = Places_Utils.getPlaceTypeNameFromType(type);
            int icon = Places_Utils.getPlaceDrawableIdFromType(type);
            assertEquals("label " + type, label, Places_Utils.getPlaceTypeNameFromTypesList(Arrays.asList(type, 15)));
            assertEquals("icon " + type, icon, Places_Utils.getPlaceDrawableIdFromTypesList(Arrays.asList(type, 15)));
        }
    }
}
