/*
 * Stops linear snapping while the list is fully scrolled to either end, so the first or last item
 * can rest wholly in view; other layout managers snap as usual.
 */
package com.ixnotor.udimiapp.utility;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CustomSnapHelper extends LinearSnapHelper {

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        // Returning null means there is no target view, so no snap scroll runs.
        if (!needToDoSnap(linearLayoutManager)) {
            return null;
        }

        return super.findSnapView(layoutManager);
    }

    public boolean needToDoSnap(LinearLayoutManager layoutManager) {
        // With 10 items and position 9 completely visible, this returns false. If no item is
        // completely visible, both positions are -1, so this returns true and snapping proceeds.
        return layoutManager.findFirstCompletelyVisibleItemPosition() != 0
                && layoutManager.findLastCompletelyVisibleItemPosition() != (layoutManager.getItemCount() - 1);
    }
}
