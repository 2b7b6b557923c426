/*
 * Nudges a list row sideways and back to hint that it can be swiped; if the row at that position
 * has no view holder because it isn't laid out, nothing happens.
 */
package com.ixnotor.udimiapp.utility.list;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Shows that a row can be swiped: slides it by distance (px) towards direction and back. */
public class SwipeUtil {

    public static void swipeRecyclerViewItem(RecyclerView recyclerView, int position, int distance, int direction, long time) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        View view = holder.itemView;
        boolean toStart = direction == ItemTouchHelper.START || direction == ItemTouchHelper.LEFT;
        // START and END follow layout direction, so they flip in a right-to-left row while LEFT
        // and RIGHT stay absolute: with START and distance 100 the row moves to -100 px
        // left-to-right and +100 px right-to-left.
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && (direction == ItemTouchHelper.START || direction == ItemTouchHelper.END)) toStart = !toStart;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, toStart ? -distance : distance, 0f);
        animator.setDuration(time);
        animator.start();
    }
}
