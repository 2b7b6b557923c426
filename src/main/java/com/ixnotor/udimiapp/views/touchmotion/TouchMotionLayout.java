package com.ixnotor.udimiapp.views.touchmotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

/** A MotionLayout that passes touches on to its children when it is not in a transition. */
public class TouchMotionLayout extends MotionLayout {
    private View touchableView;
    private Runnable touchMotionEventListener;

    public TouchMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A touch that goes down on the touchable view is reported to the listener.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchableView != null && touchMotionEventListener != null) {
            int[] p = new int[2];
            touchableView.getLocationOnScreen(p);
            float x = event.getRawX() - p[0], y = event.getRawY() - p[1];
            if (x >= 0 && y >= 0 && x < touchableView.getWidth() && y < touchableView.getHeight()) touchMotionEventListener.run();
        }
        return getProgress() > 0f && getProgress() < 1f && super.onInterceptTouchEvent(event);
    }

    public void setTouchableView(View touchableView) {
        this.touchableView = touchableView;
    }

    public void setTouchMotionEventListener(Runnable touchMotionEventListener) {
        this.touchMotionEventListener = touchMotionEventListener;
    }
}
