// Stands in for the Google Places SDK's AutocompletePrediction: one suggested place for a typed query,
// with the parts of its texts that match the query; it can travel in an Intent as a Parcelable.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

import java.util.ArrayList;
import java.util.List;

/**
 * A place suggestion whose matched ranges come from a case-insensitive search for the query in its
 * name, its address and their joined text; freeze() here returns this same object, whereas the
 * Places SDK's freeze() gives a copy that stays usable after its buffer is released.
 */
public class AutocompletePrediction implements Freezable<AutocompletePrediction>, Parcelable {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final int[] types;
    // Matched parts as (start, end) pairs, for the full, primary and secondary text.
    private final int[] fullMatches;
    private final int[] primaryMatches;
    private final int[] secondaryMatches;

    AutocompletePrediction(Place place, String query) {
        placeId = place.getId();
        primaryText = String.valueOf(place.getName());
        secondaryText = String.valueOf(place.getAddress());
        List<Integer> placeTypes = place.getPlaceTypes();
        types = new int[placeTypes.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = placeTypes.get(i);
        }
        fullMatches = findMatches(fullText(), query);
        primaryMatches = findMatches(primaryText, query);
        secondaryMatches = findMatches(secondaryText, query);
    }

    private AutocompletePrediction(Parcel in) {
        placeId = in.readString();
        primaryText = in.readString();
        secondaryText = in.readString();
        types = in.createIntArray();
        fullMatches = in.createIntArray();
        primaryMatches = in.createIntArray();
        secondaryMatches = in.createIntArray();
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Integer> getPlaceTypes() {
        List<Integer> list = new ArrayList<>();
        for (int type : types) {
            list.add(type);
        }
        return list;
    }

    /** Name and address, e.g. "Cafe Aurora, 12 Rua das Flores Porto". */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        return styled(fullText(), fullMatches, matchStyle);
    }

    /** The place name. */
    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, primaryMatches, matchStyle);
    }

    /** The place address. */
    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, secondaryMatches, matchStyle);
    }

    @Override
    public AutocompletePrediction freeze() {
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeId);
        dest.writeString(primaryText);
        dest.writeString(secondaryText);
        dest.writeIntArray(types);
        dest.writeIntArray(fullMatches);
        dest.writeIntArray(primaryMatches);
        dest.writeIntArray(secondaryMatches);
    }

    public static final Parcelable.Creator<AutocompletePrediction> CREATOR =
            new Parcelable.Creator<AutocompletePrediction>() {
                @Override
                public AutocompletePrediction createFromParcel(Parcel in) {
                    return new AutocompletePrediction(in);
                }

                @Override
                public AutocompletePrediction[] newArray(int size) {
                    return new AutocompletePrediction[size];
                }
            };

    @Override
    public String toString() {
        return "AutocompletePrediction{" + placeId + ", " + fullText() + "}";
    }

    private String fullText() {
        return primaryText + ", " + secondaryText;
    }

    /** Every non-overlapping place where query occurs in text, ignoring case. */
    private static int[] findMatches(String text, String query) {
        List<Integer> pairs = new ArrayList<>();
        if (query != null && !query.isEmpty()) {
            int i = 0;
            while (i + query.length() <= text.length()) {
                if (text.regionMatches(true, i, query, 0, query.length())) {
                    pairs.add(i);
                    pairs.add(i + query.length());
                    i += query.length();
                } else {
                    i++;
                }
            }
        }
        int[] result = new int[pairs.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = pairs.get(i);
        }
        return result;
    }

    private static CharSequence styled(String text, int[] matches, CharacterStyle style) {
        if (style == null) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < matches.length; i += 2) {
            // One span object marks one range, so further ranges get a copy of the style.
            CharacterStyle span = i == 0 ? style : CharacterStyle.wrap(style);
            spannable.setSpan(span, matches[i], matches[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
