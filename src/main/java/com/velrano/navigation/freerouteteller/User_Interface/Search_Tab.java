/*
 * Place search screen made of an autocomplete field and three tabs. The field's adapter draws
 * predictions from the Places GeoDataClient, and picking one puts that item into a result Intent
 * and finishes. The pager creates a new fragment per tab position, history, categories, then
 * favourites, and takes each title from TAB_TITLES by the same index, so the array and the
 * branches of getItem must stay in step.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.places.Places;
import com.google.android.material.tabs.TabLayout;
import com.velrano.navigation.freerouteteller.Adopter.Places_Adopter;
import com.velrano.navigation.freerouteteller.R;

/**
 * Place search: a search field with place predictions, and tabs for the search history, the
 * categories and the favourites. A chosen prediction is returned as "searchPlaceId".
 */
public class Search_Tab extends AppCompatActivity implements AdapterView.OnItemClickListener
{
    /**
     * The array's length is the tab count, and index i must name the fragment that getItem returns
     * for position i.
     */
    private static final String[] TAB_TITLES = {"History", "Categories", "Favourites"};

    private Places_Adopter placesAdopter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_tab);

        placesAdopter = new Places_Adopter(this, Places.getGeoDataClient(this, null), null, null);
        AutoCompleteTextView actvSearch = findViewById(R.id.actvSearchTab);
        actvSearch.setAdapter(placesAdopter);
        actvSearch.setOnItemClickListener(this);

        ViewPager vpSearch = findViewById(R.id.vpSearchTab);
        vpSearch.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only positions 0 and 1 are tested by value; every other position, which with
                // three titles means 2, falls through to the favourites fragment.
                if (position == 0) {
                    return new Search_History_Fragment();
                } else if (position == 1) {
                    return new Search_Category();
                }
                return new Favourites_Fragment();
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tlSearchTab)).setupWithViewPager(vpSearch);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent data = new Intent();
        // Stores the adapter's item at the tapped position under the key the caller reads, then
        // closes this screen so the caller receives it.
        data.putExtra("searchPlaceId", placesAdopter.getItem(position));
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
