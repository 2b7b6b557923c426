// Stands in for ConstraintExpandableLayout's ExpandableLayout: shows its content cut to a collapsed height with a "Show more" button that expands it.
package ru.rhanza.constraintexpandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ExpandableLayout extends FrameLayout {
    /** Told the state before and after each change. */
    public interface OnStateChangeListener {
        Object onStateChange(State currentState, State targetState);
    }

    private final TextView button;
    private final int collapsedHeight;
    private State state = State.Collapsed;
    private boolean showButton = true;
    private OnStateChangeListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        collapsedHeight = (int) (120 * getResources().getDisplayMetrics().density);
        button = new TextView(context);
        button.setText("Show more");
        button.setTextColor(0xFF377BE2);
        button.setBackgroundColor(0xEEFFFFFF);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> toggle());
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The content inflated after the button would be drawn over it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        button.bringToFront();
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void setShowButton(boolean show) {
        showButton = show;
        updateButton();
    }

    public State getState() {
        return state;
    }

    public void expand() {
        setState(State.Expanded);
    }

    public void collapse() {
        setState(State.Collapsed);
    }

    public void toggle() {
        setState(state == State.Expanded ? State.Collapsed : State.Expanded);
    }

    private void setState(State target) {
        if (target == state) return;
        State current = state;
        state = target;
        updateButton();
        requestLayout();
        if (listener != null) listener.onStateChange(current, target);
    }

    private void updateButton() {
        button.setText(state == State.Expanded ? "Show less" : "Show more");
        button.bringToFront();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int content = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != button) content = Math.max(content, getChildAt(i).getMeasuredHeight());
        }
        boolean tall = content + getPaddingTop() + getPaddingBottom() > collapsedHeight;
        int visibility = showButton && (tall || state == State.Expanded) ? VISIBLE : GONE;
        if (button.getVisibility() != visibility) {
            button.setVisibility(visibility);
            super.onMeasure(widthSpec, heightSpec);
        }
        if (state == State.Collapsed && tall) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(collapsedHeight, MeasureSpec.EXACTLY));
        }
    }
}
