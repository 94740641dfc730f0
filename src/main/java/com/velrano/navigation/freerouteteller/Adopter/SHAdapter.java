/*
 * Shows cursor rows as a search-history list in a RecyclerView. Each row is inflated from
 * search_history_list_item into an SH_ViewHolder. At bind time the cursor row becomes a
 * Places_API_model, which goes with the shared click listener to the holder.
 */
package com.velrano.navigation.freerouteteller.Adopter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrano.navigation.freerouteteller.Model_Classes.Places_API_model;
import com.velrano.navigation.freerouteteller.R;

public class SHAdapter extends CursorRecyclerAdapter<SH_ViewHolder>{

    private Context context;
    private Cursor cursor;
    private OnRecyclerItemClickListener recyclerItemClickListener;
    public SHAdapter(Context context, Cursor c,OnRecyclerItemClickListener recyclerItemClickListener) {
        super(context, c);
        this.context=context;
        this.cursor=c;
        this.recyclerItemClickListener=recyclerItemClickListener;
    }

    @Override
    public void onBindViewHolder(SH_ViewHolder shViewHolder, Cursor cursor) {
        // A new model is built from the cursor's current row on every bind, so the holder keeps no
        // link to the cursor.
        shViewHolder.bindView(Places_API_model.getPlaceFromCursor(cursor),recyclerItemClickListener);
    }

    @NonNull
    @Override
    public SH_ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.search_history_list_item,viewGroup,false);
        return new SH_ViewHolder(view);
    }
}
