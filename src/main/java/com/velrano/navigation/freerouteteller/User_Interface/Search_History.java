/*
 * Shows the search history screen with a toolbar up button and a banner ad. onCreate sets the
 * layout, adds a new 50dp-high banner to the advwSearchHistoryActivity container and starts its
 * load. A failed load is reported with a short toast. onDestroy releases the banner.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.velrano.navigation.freerouteteller.R;

public class Search_History extends AppCompatActivity
{

    // region Activity Lifecycle
    private AdView adView;
    private LinearLayout linearLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_history);

        // The layout must contain a view with the toolbar id. getSupportActionBar() below only
        // returns non-null after this call.
        setSupportActionBar(findViewById(R.id.toolbar));

        // enable back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The banner's placement id comes from string resources, and the activity is its context.
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);


        // If the layout lacks this container, findViewById returns null and the following addView
        // throws NullPointerException.
        linearLayout = findViewById(R.id.advwSearchHistoryActivity);

        // The banner is attached before loading, so it appears as soon as content arrives.
        linearLayout.addView(adView);


        // Listen for banner ad events
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The empty-string concatenation turns a null message into the text "null" instead
                // of passing null to Toast.
                Toast.makeText(Search_History.this,adError.getErrorMessage()+"",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
// request a new ad
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before onCreate created the banner. The
        // banner is released before super.onDestroy().
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // endregion Activity Lifecycle
}
