/*
 * Custom view that draws a set of Line objects sized from its width and height, and redraws each
 * animation frame while any line reports that it is moving. The lines are rebuilt on every layout
 * and on startAnimation. When none is moving, a two-second Rx delay restarts the cycle if animate
 * is still true, so the loop repeats until setAnimate(false) is called.
 */
package com.ixnotor.udimiapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ixnotor.udimiapp.R;

import io.reactivex.Completable;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class AnimationView extends View{
    /**
     * Copy-on-write, so the loops in onDraw iterate a snapshot even if createLines clears the list
     * meanwhile; it is null until the first layout or startAnimation.
     */
    private CopyOnWriteArrayList<Line> lines = null;
    private boolean animate = true;


    public AnimationView(Context context) {
        super(context);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every layout pass rebuilds the lines from scratch, which also resets their progress.
        createLines();
    }

    private void createLines() {
        if(lines != null) {
            lines.clear(); // to reset
        }
        int width = getRight() - getLeft();
        int height = getBottom() - getTop();

        // An eighth of the width; it sets the line spacing and also scales the divisor for the
        // line count.
        int spacing = width / 8;
        // For example, width 800 gives spacing 100 and a divisor of 140, so height 1400 gives 10 -
        // 5 = 5 lines. A zero height or spacing (a width under 8) gives 24 lines, and a negative
        // count gives none.
        int amount = ( height == 0 || spacing == 0 ) ? 24 : height / ((int)(1.4 * spacing)) - 5;
        lines = new CopyOnWriteArrayList<>();

        // One drawable is loaded and shared by every line.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.line_bckgr, null);

        for(int i = 0; i < amount; i++) {
            Line line = new Line(height, drawable, i, amount, width, spacing);
            lines.add(line);
        }
    }

    public void startAnimation() {
        createLines();
        postInvalidateOnAnimation();
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public Boolean getAnimate() {
        return animate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(animate) {
            for(Line line : lines) {
                // Lines are only stepped while at least one is still moving; otherwise they are
                // redrawn in place.
                if(hasMovingLine()) {
                    line.update();
                }
                line.draw(canvas);
            }
            if(hasMovingLine()) {
                postInvalidateOnAnimation();
            } else {
                // Once every line has stopped, a one-shot delay restarts the animation after 2 s,
                // but only if animate is still set when it fires.
                Completable.complete()
                    .delay(2, TimeUnit.SECONDS)
                    .doOnComplete(() -> {
                        if(animate)
                            startAnimation();
                    })
                    .subscribe();
            }
        }

    }

    private boolean hasMovingLine() {
        for(Line line : lines) {
            if(line.getMoving())
                return true;
        }
        return false;
    }
}
