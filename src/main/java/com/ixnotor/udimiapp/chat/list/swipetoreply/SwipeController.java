/*
 * ItemTouchHelper callback that allows only rightward swipes and no dragging. A finished swipe
 * rebinds the row so it returns to place instead of being removed, then passes its position to the
 * listener. An optional SwipeRefreshLayout is disabled while a swipe is in progress and enabled
 * again afterwards.
 */
package com.ixnotor.udimiapp.chat.list.swipetoreply;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe a message to the right to answer it: the message springs back and the listener gets its
 * position. Pull-to-refresh is off while a message is dragged.
 */
public class SwipeController extends ItemTouchHelper.Callback {

    public interface SwipeControllerActions {
        void showReplyUI(int position);
    }

    private final SwipeControllerActions actions;
    private SwipeRefreshLayout swipeRefreshLayout;

    public SwipeController(Context context, SwipeControllerActions actions) {
        this.actions = actions;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero drag flags block moves; RIGHT is the only swipe direction.
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // With no layout set the toggle is skipped. Any state other than swiping, idle included,
        // enables refresh again.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(actionState != ItemTouchHelper.ACTION_STATE_SWIPE);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is relative to the holder's own adapter, which matters when adapters are
        // concatenated.
        int position = viewHolder.getBindingAdapterPosition();
        RecyclerView.Adapter<?> adapter = viewHolder.getBindingAdapter();
        // Notifying a change rebinds the row, so it slides back rather than staying swiped away.
        if (adapter != null) adapter.notifyItemChanged(position);
        actions.showReplyUI(position);
    }
}
