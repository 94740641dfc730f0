/*
 * Links the three annotated view fields of an SCViewHolder to their views in the row, and clears
 * them again in unbind.
 */
package com.velrano.navigation.freerouteteller.Adopter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrano.navigation.freerouteteller.R;

public class SCViewHolder_ViewBinding implements Unbinder {
  private SCViewHolder target;

  @UiThread
  public SCViewHolder_ViewBinding(SCViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIconSearchCategoryListItem, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDescriptionSearchCategoryListItem, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleSearchCategoryListItem, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCViewHolder target = this.target;
    // A second unbind fails here, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvDesc = null;
    target.tvTitle = null;
  }
}
