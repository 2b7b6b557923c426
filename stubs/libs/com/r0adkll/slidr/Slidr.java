// Stands in for Slidr (com.r0adkll.slidr): a swipe to the right that starts at the left edge of the activity closes it.
package com.r0adkll.slidr;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class Slidr {
    private Slidr() {}

    public static void attach(final Activity activity) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout edge = new FrameLayout(activity) {
            private float downX = -1;

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getRawX();
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (downX >= 0 && ev.getRawX() - downX > decor.getWidth() / 3f) activity.finish();
                        downX = -1;
                        return true;
                    default:
                        return true;
                }
            }
        };
        // Only a touch that starts on this 16dp strip at the left edge counts, while Slidr by
        // default accepts a swipe starting anywhere.
        decor.addView(edge, new FrameLayout.LayoutParams((int) (16 * density), ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
