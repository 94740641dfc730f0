/*
 * Connects ivEmpty, rvFavourites and tvEmpty of a Favourites_Fragment to views under a given root,
 * and nulls them again on unbind. A missing id or a view of another type throws during binding.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrano.navigation.freerouteteller.R;

public class Favourites_Fragment_ViewBinding implements Unbinder {
  private Favourites_Fragment target;

  @UiThread
  public Favourites_Fragment_ViewBinding(Favourites_Fragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmptyFavourites, "field 'ivEmpty'", ImageView.class);
    target.rvFavourites = Utils.findRequiredViewAsType(source, R.id.rvFavourites, "field 'rvFavourites'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmptyFavourites, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Favourites_Fragment target = this.target;
    // A second unbind() throws instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.rvFavourites = null;
    target.tvEmpty = null;
  }
}
