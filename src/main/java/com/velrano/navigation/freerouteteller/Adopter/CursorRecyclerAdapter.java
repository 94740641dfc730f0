package com.velrano.navigation.freerouteteller.Adopter;

import android.content.Context;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a Cursor: one item a row. Subclasses bind a row from the cursor,
 * which is already moved to that row's position.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor cursor;

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        this.cursor = cursor;
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        cursor.moveToPosition(position);
        onBindViewHolder(holder, cursor);
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    /**
     * Takes the new cursor, null too, and redraws the list. The old cursor is not closed: its
     * loader owns it.
     */
    public void swapCursor(Cursor newCursor) {
        cursor = newCursor;
        notifyDataSetChanged();
    }
}
