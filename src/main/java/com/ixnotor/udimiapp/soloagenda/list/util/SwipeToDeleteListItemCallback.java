/*
 * Lets a RecyclerView item be swiped toward either side but never dragged, and reports each
 * finished swipe to the listener as the item's adapter position, leaving the removal itself to
 * that listener.
 */
package com.ixnotor.udimiapp.soloagenda.list.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback for swiping a list item sideways to delete it.
 */

public class SwipeToDeleteListItemCallback extends ItemTouchHelper.Callback {

    /**
     * May be null; the swipe is then not reported to anyone.
     */
    private final SwipeToDeleteActionListener swipeToDeleteActionListener;


    public SwipeToDeleteListItemCallback(SwipeToDeleteActionListener swipeToDeleteActionListener) {
        this.swipeToDeleteActionListener = swipeToDeleteActionListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // START and END follow the layout direction, so both swipe directions work in
        // right-to-left layouts too.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // No drag flags are set, so reordering never happens.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if(swipeToDeleteActionListener != null) {
            // The position is read at swipe time and can be RecyclerView.NO_POSITION if the item
            // was already unbound.
            swipeToDeleteActionListener.onSwipePerformed(viewHolder.getAbsoluteAdapterPosition());
        }
    }
}
