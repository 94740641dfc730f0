/*
 * Draws one search-category row: a title, a description that can be missing, and an icon. Tapping
 * the row starts a map search for the category title, sent to the app with the package set on the
 * intent.
 */
package com.velrano.navigation.freerouteteller.Adopter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrano.navigation.freerouteteller.Model_Classes.SearchCategory;
import com.velrano.navigation.freerouteteller.R;

public class SCViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivIconSearchCategoryListItem)
    ImageView ivIcon;
    @BindView(R.id.tvDescriptionSearchCategoryListItem)
    TextView tvDesc;
    @BindView(R.id.tvTitleSearchCategoryListItem)
    TextView tvTitle;
    public SCViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bindView(final SearchCategory searchCategory){
        // A null title shows as empty text.
        tvTitle.setText(searchCategory.getTitle()==null ? "" : searchCategory.getTitle());
        if (searchCategory.getDesc()==null) {
            // The description view is hidden when there is no text, so the row leaves no empty
            // gap. Its old text is cleared as well.
            tvDesc.setVisibility(View.GONE);
            tvDesc.setText("");
        }
        else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(searchCategory.getDesc());
        }
        // An icon of 0 means no drawable resource, so the image is cleared.
        if (searchCategory.getIcon()!=0)
            ivIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(searchCategory.getIcon()));
        else
            ivIcon.setImageDrawable(null);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // geo:0,0 with a q parameter asks the map app for a search near the user at zoom
                // 15. For example, the title "Parks" gives "geo:0,0?z=15&q=parks".
                Uri gmmIntentUri = Uri.parse("geo:0,0?z=15&q=" + searchCategory.getTitle().toLowerCase());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                itemView.getContext().startActivity(mapIntent);
            }
        });
    }
}
