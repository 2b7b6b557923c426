// Stands in for BadgeView (com.allenliu.badgeview): a small count label shown over a target view.
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends View {
    public static final int SHAPE_CIRCLE = 1;

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int widthDp = 16, heightDp = 16, badgeGravity = Gravity.END | Gravity.TOP, shape = SHAPE_CIRCLE;
    private int count;

    public BadgeView(Context context) {
        super(context);
        background.setColor(0xFFFF0000);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
        setTextSize(10);
    }

    /** The count as shown, "" when there is none. */
    public String getText() {
        return count > 0 ? String.valueOf(count) : "";
    }

    @Override
    protected void onDraw(Canvas c) {
        float w = getWidth(), h = getHeight();
        if (shape == SHAPE_CIRCLE) c.drawOval(0, 0, w, h, background);
        else c.drawRoundRect(0, 0, w, h, h / 4, h / 4, background);
        c.drawText(getText(), w / 2, h / 2 - (text.descent() + text.ascent()) / 2, text);
    }

    public BadgeView setTextColor(int color) {
        text.setColor(color);
        invalidate();
        return this;
    }

    public BadgeView setWidthAndHeight(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        background.setColor(color);
        invalidate();
        return this;
    }

    public BadgeView setTextSize(int sp) {
        text.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
        return this;
    }

    public BadgeView setShape(int shape) {
        this.shape = shape;
        invalidate();
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        return this;
    }

    public BadgeView setBadgeCount(int count) {
        this.count = count;
        invalidate();
        setVisibility(count > 0 ? VISIBLE : GONE);
        return this;
    }

    public BadgeView setBadgeCount(String count) {
        int n;
        try {
            n = Integer.parseInt(count == null ? "0" : count.trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        return setBadgeCount(n);
    }

    public int getBadgeCount() {
        return count;
    }

    /** Shows this badge over the target: inside it when it is a FrameLayout, else over it in a FrameLayout put in its place. */
    public BadgeView bind(View target) {
        unbind();
        float d = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (widthDp * d), (int) (heightDp * d), badgeGravity);
        if (target instanceof FrameLayout) {
            ((FrameLayout) target).addView(this, lp);
        } else if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this, lp);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetLp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout holder = new FrameLayout(getContext());
            holder.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.addView(this, lp);
            parent.addView(holder, index, targetLp);
        }
        return this;
    }

    public boolean unbind() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            return true;
        }
        return false;
    }
}
