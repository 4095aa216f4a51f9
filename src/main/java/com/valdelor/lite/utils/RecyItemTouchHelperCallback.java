/*
 * ItemTouchHelper asks for allowed directions, then calls onMove for each step of a drag and
 * onSwiped when a row is swiped out. The callback edits the adapter's data list in place and sends
 * the matching notify, so list and screen stay in step. clearView runs when a touch on a row ends
 * and reports the resulting list.
 */
package com.valdelor.lite.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.adapter.BigEmojiPackageAdapter;

import java.util.Collections;

/**
 * Sorting a list by long-press drag (up and down, or in all directions in a grid); optionally a
 * row is removed by swiping it away. The adapter's listener hears the new order when a drag ends.
 */
public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final BigEmojiPackageAdapter adapter;
    private final boolean isGrid;
    private final boolean isSwipeEnabled;

    public RecyItemTouchHelperCallback(BigEmojiPackageAdapter adapter, boolean isGrid, boolean isSwipeEnabled) {
        this.adapter = adapter;
        this.isGrid = isGrid;
        this.isSwipeEnabled = isSwipeEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Left and right are added only in a grid, so a linear list drags vertically only.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | (isGrid ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
        // START and END follow layout direction; zero disables swiping entirely.
        int swipeFlags = isSwipeEnabled ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        if (fromPosition < toPosition) {
            // Rotating the sublist moves one item and shifts the rest by one. With [a,b,c,d,e]
            // from 1 to 3, subList(1,4) [b,c,d] becomes [c,d,b], giving [a,c,d,b,e]. Moving back
            // from 3 to 1 rotates by +1 instead.
            Collections.rotate(adapter.getDataList().subList(fromPosition, toPosition + 1), -1);
        } else {
            Collections.rotate(adapter.getDataList().subList(toPosition, fromPosition + 1), 1);
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move took place, so drag continues from the new
        // position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The removal and notify must use the same position, taken before the list changes.
        adapter.getDataList().remove(position);
        adapter.notifyItemRemoved(position);
        adapter.dispatchDataChanged();
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.dispatchDataChanged();
    }
}
