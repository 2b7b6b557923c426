// Stands in for BlurView (eightbitlab.com.blurview): a FrameLayout that shows the root view's content behind it, blurred by down- and up-scaling.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private ViewGroup root;
    private boolean blurEnabled = true, drawing;
    private float radius = 16f;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /** Blurs what the given root draws behind this view; the returned controller switches and tunes the blur. */
    public BlurView setupWith(ViewGroup root) {
        this.root = root;
        // Nothing here watches the root for changes, so the blur is redrawn only when this view is
        // invalidated, while the library refreshes it before each frame is drawn.
        invalidate();
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.radius = radius;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (blurEnabled && root != null && !drawing && w > 0 && h > 0) {
            drawing = true;
            try {
                float scale = 1f / Math.max(2f, radius);
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), Bitmap.Config.ARGB_8888);
                Canvas small = new Canvas(bitmap);
                int[] me = new int[2], rootPos = new int[2];
                getLocationInWindow(me);
                root.getLocationInWindow(rootPos);
                small.scale(scale, scale);
                small.translate(rootPos[0] - me[0], rootPos[1] - me[1]);
                root.draw(small);
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, w, h), paint);
                bitmap.recycle();
            } finally {
                drawing = false;
            }
        }
        super.draw(canvas);
    }
}
