/*
 * Defers a scroll to a child view until a layout pass in which that view is found and visible. It
 * then smooth-scrolls so the view's top sits 56 dp below the list's own top; postScrollToView sets
 * the pending id and onLayout clears it.
 */
package com.ixnotor.profile.profile_list.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.core.util.Dimension;

public class ProfileRecyclerView extends RecyclerView {

    private int postScrollViewId = 0;
    private final int targetTop = Dimension.INSTANCE.dpToPx(56);
    private final int[] location = new int[2];

    public ProfileRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ProfileRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void postScrollToView(int viewId) {
        postScrollViewId = viewId;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (postScrollViewId == 0) return;
        View view = findViewById(postScrollViewId);
        // Until the view exists and is visible, the id stays pending and is retried on later
        // layouts. With a list top of 100 px, a view top of 500 px and an offset of 112 px,
        // deltaTop is 288, so the list scrolls down 288 px.
        if (view != null && view.getVisibility() == VISIBLE) {
            this.getLocationOnScreen(location);
            int selfTop = location[1];
            view.getLocationOnScreen(location);
            int targetTop = location[1];
            int deltaTop = targetTop - (selfTop + this.targetTop);
            smoothScrollBy(0, deltaTop);
            postScrollViewId = 0;
        }
    }
}
