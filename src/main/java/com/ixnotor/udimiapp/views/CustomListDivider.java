/*
 * RecyclerView decoration that paints a drawable divider under each visible child, across the
 * list's width inside its left and right padding. The drawable is loaded once from the application
 * instance in the constructor. onDrawOver paints it on top of the children after they are drawn.
 */
package com.ixnotor.udimiapp.views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotor.udimiapp.App;

public class CustomListDivider extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public CustomListDivider(int dividerRes) {
        mDivider = ContextCompat.getDrawable(
                App.getInstance(),
                dividerRes
        );
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height; no item offsets are reserved, so it is drawn over
            // whatever occupies that space.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
