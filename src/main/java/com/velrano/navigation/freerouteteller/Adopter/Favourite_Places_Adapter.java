/*
 * Shows the rows of a database cursor as a RecyclerView list of favourite places.
 * onCreateViewHolder inflates one favourite_place_list_item row into a Favourite_Places_Holder.
 * onBindViewHolder turns the cursor it is given into a Places_API_model and hands that model, with
 * the shared click listener, to the holder.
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

public class Favourite_Places_Adapter extends CursorRecyclerAdapter<Favourite_Places_Holder> {

    private Context context;
    private Cursor cursor;
    private OnRecyclerItemClickListener recyclerItemClickListener;

    public Favourite_Places_Adapter(Context context, Cursor c, OnRecyclerItemClickListener recyclerItemClickListener) {
        super(context, c);
        this.context=context;
        this.cursor=c;
        this.recyclerItemClickListener=recyclerItemClickListener;
    }

    @Override
    public void onBindViewHolder(Favourite_Places_Holder holder, Cursor cursor) {
        // Each bind builds a new model from the cursor's current row, so the holder never reads
        // the cursor itself.
        holder.bindView(Places_API_model.getPlaceFromCursor(cursor),recyclerItemClickListener);
    }

    @NonNull
    @Override
    public Favourite_Places_Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view= LayoutInflater.from(context).inflate(R.layout.favourite_place_list_item,viewGroup,false);
        return new Favourite_Places_Holder(view);
    }
}
