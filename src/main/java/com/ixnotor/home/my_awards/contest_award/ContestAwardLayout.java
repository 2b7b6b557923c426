/*
 * Keeps a ConstraintLayout's height at exactly twice its width by rewriting the height spec before
 * the normal measure pass.
 */
package com.ixnotor.home.my_awards.contest_award;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ContestAwardLayout extends ConstraintLayout {

    public ContestAwardLayout(Context context) {
        super(context);
    }

    public ContestAwardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContestAwardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContestAwardLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The incoming height spec is ignored entirely: a width spec of size 300 px yields an exact
     * 600 px height, and a width size of 0 yields height 0.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Height is forced to exactly twice the available width.
        int measuredWidthDoubled = MeasureSpec.makeMeasureSpec(
                2 * MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);

        super.onMeasure(widthSpec, measuredWidthDoubled);
    }
}
