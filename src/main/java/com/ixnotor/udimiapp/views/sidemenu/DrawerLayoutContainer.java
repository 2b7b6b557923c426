/*
 * Keeps the side menu's position as a progress from 0 (hidden) to 1 (fully shown) and turns it
 * into a sideways offset of the menu's width. setProgress applies every final value: it clamps it,
 * moves the menu, makes it invisible at 0 and tells the listener. moveTo either calls it at once
 * or animates the offset, reading progress back from the menu while it moves. Touches are taken
 * from the children once a horizontal move passes the touch slop, then dragged and snapped to the
 * nearer end on release.
 */
package com.ixnotor.udimiapp.views.sidemenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Root of the drawer screens: holds the screen's content and a side menu (setDrawerLayout) that
 * slides in from the start edge, by openDrawer/closeDrawer or by a horizontal swipe when allowed.
 */
public class DrawerLayoutContainer extends FrameLayout {

    private View drawer;
    private DrawerProgressListener listener;
    /**
     * allowOpenDrawer gates every opening; the swipe flag and blockLayout only limit swiping a
     * closed menu open.
     */
    private boolean allowOpenDrawer, allowOpenDrawerBySwipe, blockLayout, dragging;
    private float progress, downX, downProgress;
    private final int touchSlop;

    public DrawerLayoutContainer(Context context) {
        this(context, null);
    }

    public DrawerLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDrawerLayout(View view) {
        if (drawer != null) removeView(drawer);
        drawer = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Starts each new menu closed and invisible.
        setProgress(0);
    }

    public void setDrawerProgressListener(DrawerProgressListener listener) {
        this.listener = listener;
    }

    public void setAllowOpenDrawer(boolean allow, boolean animated) {
        allowOpenDrawer = allow;
        if (!allow) closeDrawer(animated);
    }

    public void setAllowOpenDrawerBySwipe(boolean allow) {
        allowOpenDrawerBySwipe = allow;
    }

    public boolean getBlockLayout() {
        return blockLayout;
    }

    /** While blocked (a screen stacked over the root), the menu can't be swiped open. */
    public void setBlockLayout(boolean block) {
        blockLayout = block;
    }

    public void setBehindKeyboardColor(int color) {
        setBackgroundColor(color == 0 ? Color.WHITE : color);
    }

    public boolean isDrawerOpened() {
        // True for a partly open menu too.
        return progress > 0;
    }

    public void openDrawer(boolean animated) {
        if (allowOpenDrawer && drawer != null) moveTo(1, animated);
    }

    public void closeDrawer(boolean animated) {
        moveTo(0, animated);
    }

    private void moveTo(float target, boolean animated) {
        if (drawer == null) return;
        if (animated) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            // Progress is rebuilt from the menu's current offset on each frame, and the end action
            // sets the exact target.
            drawer.animate().translationX(-drawerWidth() * (1 - target)).setUpdateListener(a -> {
                progress = Math.max(0, Math.min(1, 1 + drawer.getTranslationX() / drawerWidth()));
                if (listener != null) listener.setDrawerPosition(progress);
            }).withEndAction(() -> setProgress(target)).start();
        } else {
            setProgress(target);
        }
    }

    private int drawerWidth() {
        // Measured width first, then an explicit layout width, then the container's own width, so
        // a value exists before the menu is laid out.
        return drawer.getWidth() > 0 ? drawer.getWidth() : drawer.getLayoutParams().width > 0 ? drawer.getLayoutParams().width : getWidth();
    }

    private void setProgress(float value) {
        progress = Math.max(0, Math.min(1, value));
        // With width 600, progress 0.25 puts the menu at -450 px.
        drawer.setTranslationX(-drawerWidth() * (1 - progress));
        drawer.setVisibility(progress > 0 ? VISIBLE : INVISIBLE);
        drawer.bringToFront();
        if (listener != null) listener.setDrawerPosition(progress);
    }

    private boolean canSwipe() {
        // While opening is allowed, an open menu can be dragged whatever the swipe flag and block
        // state; a closed one needs swiping allowed and the layout unblocked.
        return drawer != null && allowOpenDrawer && (isDrawerOpened() || allowOpenDrawerBySwipe && !blockLayout);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downProgress = progress;
            dragging = false;
            // A tap beside the open menu closes it.
            return isDrawerOpened() && ev.getX() > drawerWidth();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                // Relative to where the touch began: from progress 0 on a 600 px menu, a 150 px
                // move gives 0.25.
                if (dragging) setProgress(downProgress + (ev.getX() - downX) / drawerWidth());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release without a drag, such as a tap beside the open menu, closes it; after a
                // drag the menu goes to whichever end is nearer.
                if (dragging) moveTo(progress > 0.5f ? 1 : 0, true);
                else closeDrawer(true);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
