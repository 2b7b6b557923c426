/*
 * Narrows the parent swipe callback by holder type, keeping the parent's directions and listener
 * for the rows it allows.
 */
package com.ixnotor.udimiapp.soloagenda.list.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.soloagenda.list.AdapterOrders;

/**
 * Only canceled-order rows can be swiped away.
 */
public class SwipeToDeleteOrderCallback extends SwipeToDeleteListItemCallback {

    public SwipeToDeleteOrderCallback(SwipeToDeleteActionListener swipeToDeleteActionListener) {
        super(swipeToDeleteActionListener);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 gives ItemTouchHelper no drag or swipe directions, so every other row stays
        // put under the finger.
        return viewHolder instanceof AdapterOrders.ViewHolderCanceled ? super.getMovementFlags(recyclerView, viewHolder) : 0;
    }
}
