/*
 * Connects the view fields of a Dashboard screen to the views in its layout, and later clears
 * them. The one-argument constructor uses the window's decor view as the search root and passes it
 * to the two-argument constructor. That constructor looks up each id with
 * Utils.findRequiredViewAsType and writes the result straight into the matching Dashboard field.
 * unbind() drops the target reference before nulling every field, so a later call fails fast
 * instead of running twice.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrano.navigation.freerouteteller.R;

public class Dashboard_ViewBinding implements Unbinder {
  /**
   * Set during construction and set back to null by unbind(). A null value means the bindings are
   * cleared, and unbind() checks for it.
   */
  private Dashboard target;

  @UiThread
  public Dashboard_ViewBinding(Dashboard target) {
    // Searches the whole activity window, so setContentView must have run before this constructor.
    // If it has not, the required lookups throw because the views don't exist yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    target.btnAddFavPlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.btnAddFavPlaceInfoBottomSheet, "field 'btnAddFavPlaceInfoBottomSheet'", Button.class);
    target.btnDirectionsPlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.btnDirectionsPlaceInfoBottomSheet, "field 'btnDirectionsPlaceInfoBottomSheet'", Button.class);
    target.btnSharePlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.btnSharePlaceInfoBottomSheet, "field 'btnSharePlaceInfoBottomSheet'", Button.class);
    target.clPlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.clPlaceInfoBottomSheet, "field 'clPlaceInfoBottomSheet'", ConstraintLayout.class);
    // Field names and ids differ here: fabGlobe comes from fabGlobeDashboard, and the same pattern
    // holds for the other floating buttons. Renaming an id in the layout means changing it here as
    // well.
    target.fabGlobe = Utils.findRequiredViewAsType(source, R.id.fabGlobeDashboard, "field 'fabGlobe'", FloatingActionButton.class);
    target.fabMapTypeHybrid = Utils.findRequiredViewAsType(source, R.id.fabMapTypeHybridDashboard, "field 'fabMapTypeHybrid'", FloatingActionButton.class);
    target.fabMapTypeSatellite = Utils.findRequiredViewAsType(source, R.id.fabMapTypeSatelliteDashboard, "field 'fabMapTypeSatellite'", FloatingActionButton.class);
    target.fabMapTypeTerrain = Utils.findRequiredViewAsType(source, R.id.fabMapTypeTerrainDashboard, "field 'fabMapTypeTerrain'", FloatingActionButton.class);
    target.fabMyLocation = Utils.findRequiredViewAsType(source, R.id.fabMyLocationDashboard, "field 'fabMyLocation'", FloatingActionButton.class);
    target.fabNavigation = Utils.findRequiredViewAsType(source, R.id.fabNavigationDashboard, "field 'fabNavigation'", FloatingActionButton.class);
    target.fabSearch = Utils.findRequiredViewAsType(source, R.id.fabSearchDashboard, "field 'fabSearch'", FloatingActionButton.class);
    target.fabTraffic = Utils.findRequiredViewAsType(source, R.id.fabTrafficDashboard, "field 'fabTraffic'", FloatingActionButton.class);
    target.fabZoomIn = Utils.findRequiredViewAsType(source, R.id.fabZoomInDashboard, "field 'fabZoomIn'", FloatingActionButton.class);
    target.fabZoomOut = Utils.findRequiredViewAsType(source, R.id.fabZoomOutDashboard, "field 'fabZoomOut'", FloatingActionButton.class);
    target.ivTypeIconPlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.ivTypeIconPlaceInfoBottomSheet, "field 'ivTypeIconPlaceInfoBottomSheet'", ImageView.class);
    target.rbRatingPlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.rbRatingPlaceInfoBottomSheet, "field 'rbRatingPlaceInfoBottomSheet'", RatingBar.class);
    // transitionsContainer is the clDashboard layout, typed only as ViewGroup. Code using it gets
    // no ConstraintLayout-specific methods.
    target.transitionsContainer = Utils.findRequiredViewAsType(source, R.id.clDashboard, "field 'transitionsContainer'", ViewGroup.class);
    target.tvAddressPlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.tvAddressPlaceInfoBottomSheet, "field 'tvAddressPlaceInfoBottomSheet'", TextView.class);
    target.tvNamePlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.tvNamePlaceInfoBottomSheet, "field 'tvNamePlaceInfoBottomSheet'", TextView.class);
    target.tvPhoneNumberPlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberPlaceInfoBottomSheet, "field 'tvPhoneNumberPlaceInfoBottomSheet'", TextView.class);
    target.tvPriceLevelPlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.tvPriceLevelPlaceInfoBottomSheet, "field 'tvPriceLevelPlaceInfoBottomSheet'", TextView.class);
    target.tvRatingPlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.tvRatingPlaceInfoBottomSheet, "field 'tvRatingPlaceInfoBottomSheet'", TextView.class);
    target.tvTypePlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.tvTypePlaceInfoBottomSheet, "field 'tvTypePlaceInfoBottomSheet'", TextView.class);
    target.tvWebsitePlaceInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.tvWebsitePlaceInfoBottomSheet, "field 'tvWebsitePlaceInfoBottomSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dashboard target = this.target;
    // Throwing here means a second unbind() is reported instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // Releasing the references lets the views be collected with their window. Any Dashboard code
    // that reads these fields after unbind() sees null.
    target.btnAddFavPlaceInfoBottomSheet = null;
    target.btnDirectionsPlaceInfoBottomSheet = null;
    target.btnSharePlaceInfoBottomSheet = null;
    target.clPlaceInfoBottomSheet = null;
    target.fabGlobe = null;
    target.fabMapTypeHybrid = null;
    target.fabMapTypeSatellite = null;
    target.fabMapTypeTerrain = null;
    target.fabMyLocation = null;
    target.fabNavigation = null;
    target.fabSearch = null;
    target.fabTraffic = null;
    target.fabZoomIn = null;
    target.fabZoomOut = null;
    target.ivTypeIconPlaceInfoBottomSheet = null;
    target.rbRatingPlaceInfoBottomSheet = null;
    target.transitionsContainer = null;
    target.tvAddressPlaceInfoBottomSheet = null;
    target.tvNamePlaceInfoBottomSheet = null;
    target.tvPhoneNumberPlaceInfoBottomSheet = null;
    target.tvPriceLevelPlaceInfoBottomSheet = null;
    target.tvRatingPlaceInfoBottomSheet = null;
    target.tvTypePlaceInfoBottomSheet = null;
    target.tvWebsitePlaceInfoBottomSheet = null;
  }
}
