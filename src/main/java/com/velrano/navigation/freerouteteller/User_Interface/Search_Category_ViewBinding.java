/*
 * Assigns rvCategories of a Search_Category from a given root view and nulls it on unbind(). A
 * second unbind() throws IllegalStateException.
 */
package com.velrano.navigation.freerouteteller.User_Interface;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrano.navigation.freerouteteller.R;

public class Search_Category_ViewBinding implements Unbinder {
  private Search_Category target;

  @UiThread
  public Search_Category_ViewBinding(Search_Category target, View source) {
    this.target = target;

    // Throws if rvCategoriesSearchCategory is absent under source or is not a RecyclerView.
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rvCategoriesSearchCategory, "field 'rvCategories'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Search_Category target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
  }
}
