/*
 * Binds a row view's icon ImageView and name TextView onto an SH_ViewHolder's fields when
 * constructed, and clears those fields again on unbind.
 */
package com.velrano.navigation.freerouteteller.Adopter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrano.navigation.freerouteteller.R;

public class SH_ViewHolder_ViewBinding implements Unbinder {
    private SH_ViewHolder target;

    public SH_ViewHolder_ViewBinding(SH_ViewHolder target, View source) {
        this.target = target;

        // Fails at construction if the row lacks either id; the quoted text names the field in
        // that error.
        target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.ivTypeIconSearchHistoryListItem, "field 'ivTypeIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvNameSearchHistoryListItem, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        SH_ViewHolder target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTypeIcon = null;
        target.tvName = null;
    }
}
