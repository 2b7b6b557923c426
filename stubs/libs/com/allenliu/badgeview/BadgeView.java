// Stands in for BadgeView (com.allenliu.badgeview): a small count label shown over a target view.
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
    public static final int SHAPE_CIRCLE = 1;

    private final GradientDrawable background = new GradientDrawable();
    private int widthDp = 16, heightDp = 16, badgeGravity = Gravity.END | Gravity.TOP;
    private int count;

    public BadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setIncludeFontPadding(false);
        background.setColor(0xFFFF0000);
        setBackground(background);
        setShape(SHAPE_CIRCLE);
    }

    public BadgeView setWidthAndHeight(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        background.setColor(color);
        return this;
    }

    public BadgeView setTextSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public BadgeView setShape(int shape) {
        background.setShape(shape == SHAPE_CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        return this;
    }

    public BadgeView setBadgeCount(int count) {
        this.count = count;
        setText(String.valueOf(count));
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
