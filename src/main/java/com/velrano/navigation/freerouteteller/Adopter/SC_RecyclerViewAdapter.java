/*
 * Shows a fixed in-memory list of SearchCategory items in a RecyclerView. onCreateViewHolder
 * inflates search_category_list_item rows into SCViewHolders, and onBindViewHolder hands the item
 * at each position to its holder.
 */
package com.velrano.navigation.freerouteteller.Adopter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrano.navigation.freerouteteller.Model_Classes.SearchCategory;
import com.velrano.navigation.freerouteteller.R;

import java.util.List;

public class SC_RecyclerViewAdapter extends RecyclerView.Adapter<SCViewHolder> {

    /**
     * The list is used as given and must not be null, because getItemCount calls size on it.
     */
    private List<SearchCategory> searchCategoryList;
    private Context context;

    public SC_RecyclerViewAdapter(Context context,List<SearchCategory> searchCategoryList) {
        this.searchCategoryList=searchCategoryList;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return searchCategoryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SCViewHolder scViewHolder, int i) {
        // i is the adapter position, always below getItemCount, so get cannot go out of range.
        scViewHolder.bindView(searchCategoryList.get(i));
    }

    @NonNull
    @Override
    public SCViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.search_category_list_item,viewGroup,false);
        return new SCViewHolder(view);
    }
}
