/*
 * Shows the favourites screen. It sets the layout and a toolbar with an up button, then places a
 * Favourites_Fragment into the flFavourites container.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velrano.navigation.freerouteteller.R;

public class Favourites extends AppCompatActivity
{

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourites);

        // The layout must contain a view with the toolbar id. getSupportActionBar() below only
        // returns non-null once this call has set it.
        setSupportActionBar(findViewById(R.id.toolbar));

        // enable back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Added after setContentView, so the fragment finds advwFavourites in this window.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the earlier fragment by itself, so
            // adding one here too would stack a duplicate.
            getSupportFragmentManager().beginTransaction().add(R.id.flFavourites, new Favourites_Fragment()).commit();
        }
    }

}
