package com.ixnotor.udimiapp.views.touchmotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.motion.widget.MotionLayout;

/** A MotionLayout that passes touches on to its children when it is not in a transition. */
public class TouchMotionLayout extends MotionLayout {

    public TouchMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return getProgress() > 0f && getProgress() < 1f && super.onInterceptTouchEvent(event);
    }
}
