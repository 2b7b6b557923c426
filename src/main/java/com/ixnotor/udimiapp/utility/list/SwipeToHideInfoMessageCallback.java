/*
 * Lets the user swipe info-message rows in a RecyclerView left or right, fading in a dismiss label
 * and hint icon on the side the row uncovers. When a touch begins, ItemTouchHelper calls
 * getMovementFlags, which caches the ViewHolderInfoMessage's inner swipeable view, labels, icons
 * and row width in fields. onChildDraw reads those fields on every frame. onSwiped clears the
 * cached view and reports the row's adapter position to the listener. Holders of other types get
 * no swipe directions.
 */
package com.ixnotor.udimiapp.utility.list;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.adapters.ViewHolderInfoMessage;

public class SwipeToHideInfoMessageCallback extends ItemTouchHelper.Callback {
    private final SwipeToHideInfoMessageListener swipeToHideInfoMessageListener;
    /**
     * Inner view that is moved in place of the whole itemView, so the labels behind it stay still;
     * while null, drawing falls back to the default behaviour.
     */
    private View swipeAbleView;
    private TextView textViewDismissRight;
    private TextView textViewDismissLeft;
    private AppCompatImageView imageViewHintRight;
    private AppCompatImageView imageViewHintLeft;
    /**
     * Row width in pixels, the distance the fade is measured against; it is read when the touch
     * begins, so it is zero if the row has not been laid out.
     */
    private int maxDx;

    public SwipeToHideInfoMessageCallback(SwipeToHideInfoMessageListener swipeToHideInfoMessageListener) {
        this.swipeToHideInfoMessageListener = swipeToHideInfoMessageListener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // getMovementFlags grants no drag directions, so reordering never starts.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only info-message rows can be swiped; returning 0 lets the touch pass to other handling.
        if(viewHolder instanceof ViewHolderInfoMessage) {
            swipeAbleView = ((ViewHolderInfoMessage) viewHolder).swipeAbleView;
            textViewDismissRight = ((ViewHolderInfoMessage) viewHolder).textViewDismissRight;
            textViewDismissLeft = ((ViewHolderInfoMessage) viewHolder).textViewDismissLeft;
            imageViewHintRight = ((ViewHolderInfoMessage) viewHolder).imageViewHintRight;
            imageViewHintLeft = ((ViewHolderInfoMessage) viewHolder).imageViewHintLeft;
            maxDx = viewHolder.itemView.getWidth();
            return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        } else {
            return 0;
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (swipeAbleView != null) {
            getDefaultUIUtil().onDraw(c, recyclerView, swipeAbleView, dX, dY, actionState, isCurrentlyActive);
            if (maxDx > 0 && textViewDismissLeft != null && imageViewHintLeft != null && textViewDismissRight != null && imageViewHintRight != null) {
                // Alpha is the swiped share of the row width, clamped to 1, then divided by 0.6,
                // so it reaches full opacity at 60% of the width: width 1000 and dX -300 give 0.3
                // / 0.6 = 0.5.
                float alpha = Math.abs(dX / maxDx);
                if (alpha > 1) {
                    alpha = 1;
                }
                alpha = alpha / 0.6f;
                if (alpha > 1) {
                    alpha = 1;
                }
                // A positive dX (swipe right) reveals the left label and icon, and a negative dX
                // reveals the right ones; at rest all four are hidden again.
                if (dX > 0) {
                    textViewDismissLeft.setAlpha(alpha);
                    imageViewHintLeft.setAlpha(alpha);
                } else if (dX == 0) {
                    textViewDismissLeft.setAlpha(0);
                    textViewDismissRight.setAlpha(0);
                    imageViewHintLeft.setAlpha(0);
                    imageViewHintRight.setAlpha(0);
                } else {
                    textViewDismissRight.setAlpha(alpha);
                    imageViewHintRight.setAlpha(alpha);
                }
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if(swipeToHideInfoMessageListener != null) {
            // Only cleared when a listener exists; afterwards frames use the default draw until
            // the next getMovementFlags call caches a view again.
            swipeAbleView = null;
            swipeToHideInfoMessageListener.onSwipePerformed(
                viewHolder.getAbsoluteAdapterPosition()
            );
        }
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // Every swipe-out and snap-back animation takes 300 ms, whatever the distance.
        return 300;
    }
}
