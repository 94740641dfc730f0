/*
 * Draws one search-history row with the place name and type icon, and sends taps to the listener.
 * The holder also keeps the model it last bound, so getPlacesAPImodel can return it.
 */
package com.velrano.navigation.freerouteteller.Adopter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrano.navigation.freerouteteller.Model_Classes.Places_API_model;
import com.velrano.navigation.freerouteteller.R;
import com.velrano.navigation.freerouteteller.UTILS.Places_Utils;

public class SH_ViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.ivTypeIconSearchHistoryListItem)
    ImageView ivTypeIcon;
    @BindView(R.id.tvNameSearchHistoryListItem)
    TextView tvName;
    private Places_API_model placesAPImodel;
    public SH_ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bindView(final Places_API_model placesAPImodel, final OnRecyclerItemClickListener recyclerItemClickListener){
        // The model is stored so that getPlacesAPImodel returns the place this row currently
        // shows. It is replaced on every rebind.
        this.placesAPImodel=placesAPImodel;
        tvName.setText(placesAPImodel.getName());
        ivTypeIcon.setImageResource(Places_Utils.getPlaceDrawableIdFromType(placesAPImodel.getPlaceType()));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the model this row was bound with, as a plain Object.
                recyclerItemClickListener.onItemClick(placesAPImodel);
            }
        });
    }



    public Places_API_model getPlacesAPImodel() {
        return placesAPImodel;
    }
}
