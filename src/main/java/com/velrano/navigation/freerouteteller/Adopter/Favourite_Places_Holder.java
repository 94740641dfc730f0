/*
 * Fills one expandable favourite-place card. bindView writes the name, the type icon, the address,
 * the phone and the website, and sets every click handler again on each bind, because the holder
 * is reused for other places. A tap on the card opens or closes the details panel and recolours
 * the name. A tap on the row passes the model to the listener. A tap on the phone or the website
 * builds a view intent, checks that some app can handle it and otherwise shows a toast.
 */
package com.velrano.navigation.freerouteteller.Adopter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrano.navigation.freerouteteller.Model_Classes.Places_API_model;
import com.velrano.navigation.freerouteteller.R;
import com.velrano.navigation.freerouteteller.UTILS.Places_Utils;

public class Favourite_Places_Holder extends RecyclerView.ViewHolder{

    @BindView(R.id.clDetailsFavouritePlaceListItem)
    ConstraintLayout clDetails;
    @BindView(R.id.cvFavouritePlaceListItem)
    CardView cvFav;
    @BindView(R.id.ivTypeIconFavouritePlaceListItem)
    ImageView ivTypeIcon;
    @BindView(R.id.tvAddressFavouritePlaceListItem)
    TextView tvAddress;
    @BindView(R.id.tvNameFavouritePlaceListItem)
    TextView tvName;
    @BindView(R.id.tvPhoneFavouritePlaceListItem)
    TextView tvPhone;
    @BindView(R.id.tvWebsiteFavouritePlaceListItem)
    TextView tvWebsite;

    public Favourite_Places_Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bindView(final Places_API_model placesAPImodel, final OnRecyclerItemClickListener recyclerItemClickListener){
        tvName.setText(placesAPImodel.getName());
        ivTypeIcon.setImageResource(Places_Utils.getPlaceDrawableIdFromType(placesAPImodel.getPlaceType()));
        // Only null counts as missing here, so an empty address shows as a blank line. Phone and
        // website treat empty as missing too.
        if (placesAPImodel.getAddress()!=null)
            tvAddress.setText(placesAPImodel.getAddress());
        else
            tvAddress.setText("Not Available");
        if (placesAPImodel.getPhoneNumber()!=null && !placesAPImodel.getPhoneNumber().isEmpty()) {
            tvPhone.setText(placesAPImodel.getPhoneNumber());
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number is trimmed of surrounding whitespace before it goes into the tel:
                    // URI.
                    handlePhoneNumberClick(placesAPImodel.getPhoneNumber().trim());
                }
            });
        }
        else {
            tvPhone.setText("Not Available");
            // Without clearing the listener, a recycled row with no phone would still call the
            // number of the place it showed before.
            tvPhone.setOnClickListener(null);
        }
        if (placesAPImodel.getWebsiteUri()!=null && !placesAPImodel.getWebsiteUri().isEmpty()) {
            tvWebsite.setText(placesAPImodel.getWebsiteUri());
            tvWebsite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleWebsiteClick(placesAPImodel.getWebsiteUri());
                }
            });
        }
        else {
            tvWebsite.setText("Not Available");
            // Cleared for the same reason as the phone listener: a reused row must not open the
            // previous place's site.
            tvWebsite.setOnClickListener(null);
        }
        // A recycled row starts closed, with the name in its normal colour.
        clDetails.setVisibility(View.GONE);
        tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimaryText));
        cvFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anything that is not VISIBLE becomes VISIBLE, so INVISIBLE opens the panel just
                // as GONE does.
                clDetails.setVisibility(clDetails.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
                // Visibility is read again after the toggle, so the name colour follows the new
                // state: the dark colour when open, the normal colour when closed.
                if (clDetails.getVisibility()==View.VISIBLE)
                    tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimaryDark));
                else
                    tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimaryText));
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is passed as a plain Object, so the listener must cast it back to
                // Places_API_model.
                recyclerItemClickListener.onItemClick(placesAPImodel);
            }
        });
    }

    private void handlePhoneNumberClick(String phone){
        Uri phoneUri = Uri.parse("tel:"+phone);
        Intent i = new Intent(Intent.ACTION_VIEW,phoneUri);
        // resolveActivity returns null when no installed app handles the intent. Checking it first
        // avoids the ActivityNotFoundException that startActivity would throw.
        if (i.resolveActivity(itemView.getContext().getPackageManager())!=null)
            itemView.getContext().startActivity(i);
        else
            Toast.makeText(itemView.getContext(),"Caller app not installed.",Toast.LENGTH_SHORT).show();
    }

    private void handleWebsiteClick(String website){
        if (!website.startsWith("http://") && !website.startsWith("https://"))
            website="http://"+website;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(website));
        if (i.resolveActivity(itemView.getContext().getPackageManager())!=null)
            itemView.getContext().startActivity(i);
        else
            Toast.makeText(itemView.getContext(),"No browser installed.",Toast.LENGTH_SHORT).show();
    }
}
