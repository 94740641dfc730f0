/*
 * Links each annotated view field of a Favourite_Places_Holder to its view inside the row, and
 * releases those links again. The constructor looks up every id in the source view and stores the
 * view, typed as the field, in the holder. unbind nulls the same seven fields and can run only
 * once.
 */
package com.velrano.navigation.freerouteteller.Adopter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrano.navigation.freerouteteller.R;

public class Favourite_Places_Holder_ViewBinding implements Unbinder {
  private Favourite_Places_Holder target;

  @UiThread
  public Favourite_Places_Holder_ViewBinding(Favourite_Places_Holder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent from source or the
    // view has another type.
    target.clDetails = Utils.findRequiredViewAsType(source, R.id.clDetailsFavouritePlaceListItem, "field 'clDetails'", ConstraintLayout.class);
    target.cvFav = Utils.findRequiredViewAsType(source, R.id.cvFavouritePlaceListItem, "field 'cvFav'", CardView.class);
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.ivTypeIconFavouritePlaceListItem, "field 'ivTypeIcon'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddressFavouritePlaceListItem, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvNameFavouritePlaceListItem, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhoneFavouritePlaceListItem, "field 'tvPhone'", TextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tvWebsiteFavouritePlaceListItem, "field 'tvWebsite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Favourite_Places_Holder target = this.target;
    // A second unbind fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so a repeated call is caught
    // by the check above.
    this.target = null;

    target.clDetails = null;
    target.cvFav = null;
    target.ivTypeIcon = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvWebsite = null;
  }
}
