/*
 * Shows a drawable through a transform matrix that the user drags and that callers scale or turn
 * in quarter steps, while a square preview area, as tall as the view and centred across it, is
 * kept fully covered by the image. Each time the matrix is applied through setImageMatrix, the
 * part of the source bitmap under that square is redrawn into a reusable square bitmap. That
 * bitmap is handed to the Callback and can be written out as PNG by flush. onMeasure must size
 * previewRect before any image work runs, because isImageReady refuses while it is empty; onLayout
 * then finishes setup for a drawable that was set too early.
 */
package com.ixnotor.home.dashboard.avatar_editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.ixnotor.core.util.Dimension;
import com.ixnotor.home.R;

import java.io.OutputStream;

import timber.log.Timber;

public class UdImageCropView extends AppCompatImageView {
    /**
     * Scratch buffer so fitImageInBounds can rewrite only the translation entries of matrix
     * without allocating.
     */
    private final float[] matrixValues = new float[9];
    private final Rect tmpR = new Rect();
    /**
     * The working transform: rotate, setScale, drags and centerImage all post onto it, and
     * fitImageInBounds pushes it to the view.
     */
    private final Matrix matrix;
    private final Matrix tmpMatrix;
    private final Rect srcR;
    private final RectF dstR;
    /**
     * Reused holder for the scaled drawable size; getImageSize returns this same instance, so its
     * values change on the next call.
     */
    private final ImageSize imageSize;
    /**
     * Square crop area in view coordinates, set in onMeasure; while it is empty, every image
     * operation is a no-op.
     */
    private final Rect previewRect;
    private final int shadowWidth;
    private final int imageOffset;
    private final Drawable shadowLeft;
    private final Drawable shadowRight;
    private final Drawable foreground;
    private final Paint dimPaint;
    private final int touchSlop;
    private final Paint bitmapPaint;

    private float touchX;
    private float touchY;
    private boolean isDragging;
    private Callback callback;

    /**
     * Hash of the drawable last prepared, or 0 when none; onLayout compares against it to redo
     * setup for a drawable set before the view had a size.
     */
    private int preparedDrawable;
    /**
     * Reused across updates, so each onPreviewReady call receives the same bitmap object with new
     * contents.
     */
    private Bitmap previewBitmap;
    private int previewBitmapSize;

    public UdImageCropView(Context context) {
        this(context, null);
    }

    public UdImageCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UdImageCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout editor has no app startup, so Dimension is set up here before the dp
        // conversions below use it.
        if (isInEditMode()) Dimension.INSTANCE.init(getResources());

        setScaleType(ScaleType.MATRIX);

        previewBitmapSize = 600;

        matrix = new Matrix();
        tmpMatrix = new Matrix();
        srcR = new Rect();
        dstR = new RectF();
        imageSize = new ImageSize();
        previewRect = new Rect();

        shadowWidth = Dimension.INSTANCE.dpToPx(2);
        imageOffset = Dimension.INSTANCE.dpToPx(2);
        shadowLeft = ContextCompat.getDrawable(context, R.drawable.home_shadow_left);
        shadowRight = ContextCompat.getDrawable(context, R.drawable.home_shadow_right);
        foreground = ContextCompat.getDrawable(context, R.drawable.home_fg_image_crop_view);
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setColor(Color.parseColor("#ccf1f2f3"));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Resets rotation, scale and translation left over from the previous image.
        matrix.setScale(1, 1);
        if (drawable == null) {
            preparedDrawable = 0;
            setImageMatrix(matrix);
        } else if (isImageReady()) {
            // Setup runs only when the view is ready; otherwise preparedDrawable keeps its old
            // value, so onLayout later calls this method again.
            preparedDrawable = drawable.hashCode();
            // setScale clamps 0 up to the smallest scale that covers the square, e.g. an 800x600
            // image in a 400 px square gets 400/600 ≈ 0.667, which is then reported as minimum
            // with maximum 1.667.
            setScale(0);
            float scaleFactor = getScaleFactor();
            setScale(scaleFactor);
            centerImage();
            if (callback != null)
                callback.setScaleFactor(scaleFactor, scaleFactor + 1);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes effect at once by redrawing the preview, and the preview bitmap is recreated at the
     * new width.
     */
    public void setPreviewSize(int size) {
        previewBitmapSize = size;
        createPreview();
    }

    /**
     * All four conditions must hold: enabled, a drawable present, non-empty drawable bounds and a
     * measured preview square.
     */
    private boolean isImageReady() {
        if (!isEnabled()) return false;
        Drawable drawable = getDrawable();
        if (drawable == null) return false;
        if (drawable.getBounds().isEmpty()) return false;
        return !previewRect.isEmpty();
    }

    /**
     * Absolute scale taken from the matrix, so it stays correct after quarter turns.
     */
    private float getScaleFactor() {
        return MatrixUtils.getAbsScale(matrix);
    }

    public void rotate() {
        if (!isImageReady()) return;
        // Turns about the square's centre, then moves the image back so it still covers the
        // square.
        matrix.postRotate(90, previewRect.centerX(), previewRect.centerY());
        fitImageInBounds();
    }

    /**
     * The scale is absolute relative to the drawable bounds, and it is raised to the covering
     * minimum along the shorter side; dividing by the current factor turns it into the relative
     * step postScale needs.
     */
    public void setScale(float scale) {
        if (!isImageReady()) return;
        Rect bounds = getDrawable().getBounds();
        if (bounds.height() < bounds.width()) {
            float dstHeight = bounds.height() * scale;
            if (dstHeight < previewRect.height()) scale = previewRect.height() / (float) bounds.height();
        } else {
            float dstWidth = bounds.width() * scale;
            if (dstWidth < previewRect.width()) scale = previewRect.width() / (float) bounds.width();
        }
        // Example: current factor 0.667 and target 1.0 give a step of 1.5 about the square's
        // centre.
        scale /= getScaleFactor();
        matrix.postScale(scale, scale, previewRect.centerX(), previewRect.centerY());
        fitImageInBounds();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The square's side is the view height, centred across the width: a 600x400 view gives
        // left 100, right 500.
        int size = getMeasuredHeight();
        int offset = (getMeasuredWidth() - size) / 2;
        previewRect.set(0, 0, size, size);
        previewRect.offset(offset, 0);
        if (foreground != null)
            foreground.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (shadowLeft != null)
            shadowLeft.setBounds(previewRect.left, previewRect.top, previewRect.left + shadowWidth, previewRect.bottom);
        if (shadowRight != null)
            shadowRight.setBounds(previewRect.right - shadowWidth, previewRect.top, previewRect.right, previewRect.bottom);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // A different drawable instance than the one last prepared means setup was skipped
            // earlier, so setImageDrawable is run again now that the view has a size.
            int hash = drawable.hashCode();
            if (preparedDrawable != hash)
                setImageDrawable(drawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Returning false declines the gesture, so no MOVE or UP events arrive until the
                // image is ready.
                if (!isImageReady()) return false;
                isDragging = false;
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - touchX;
                float dy = event.getRawY() - touchY;
                if (!isDragging) {
                    // Raw screen coordinates are used, so movement of the view itself does not
                    // affect the drag; nothing moves until either axis passes the touch slop.
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        isDragging = true;
                        // Resetting the anchor here stops the image from jumping by the slop
                        // distance when dragging starts.
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        // Keeps a scrolling parent from taking over the gesture once the image is
                        // being dragged.
                        ViewParent viewParent = getParent();
                        if (viewParent != null)
                            viewParent.requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    // Each MOVE applies only the change since the previous event, and
                    // fitImageInBounds then clamps the result.
                    matrix.postTranslate(dx, dy);
                    fitImageInBounds();
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        // Every matrix change, including those from fitImageInBounds, regenerates the preview
        // bitmap here.
        super.setImageMatrix(matrix);
        createPreview();
    }

    public void centerImage() {
        if (!isImageReady()) return;
        float areaCX = previewRect.centerX();
        float areaCY = previewRect.centerY();
        // The translation entries hold the image's mapped top-left corner only when there is no
        // rotation, so the centre is computed on an unrotated copy.
        float angle = MatrixUtils.getAngle(matrix);
        // rotate to zero
        {
            tmpMatrix.set(matrix);
            MatrixUtils.rotateTo(tmpMatrix, 0, previewRect.centerX(), previewRect.centerY());
        }

        // center
        PointF point = MatrixUtils.getTranslation(tmpMatrix);
        // Reuses dstR as the unrotated image rectangle; its centre gives the shift that lines it
        // up with the square's centre.
        dstR.set(point.x, point.y, point.x + imageSize.width, point.y + imageSize.height);
        float dx = areaCX - dstR.centerX();
        float dy = areaCY - dstR.centerY();
        tmpMatrix.postTranslate(dx, dy);

        // rotate back
        MatrixUtils.rotateTo(tmpMatrix, angle, previewRect.centerX(), previewRect.centerY());

        // update matrix
        matrix.set(tmpMatrix);
        // Rotating back about the same pivot keeps the centred image centred.
        fitImageInBounds();
    }

    /**
     * Clamps the translation so the scaled image covers previewRect on all sides. The translation
     * is the mapped image origin, which under rotation is a different corner, so each quarter turn
     * has its own bounds and swaps width and height for 90 and -90.
     */
    private void fitImageInBounds() {
        ImageSize size = getImageSize();
        if (size == null) return;
        PointF point = MatrixUtils.getTranslation(matrix);
        float angle = MatrixUtils.getAngle(matrix);
        // Example: image 533x400 and square 100..500 with x = 150; since 150 > 100, x is clamped
        // to 100, and 100 + 533 already reaches 500.
        if (angle == 0) {
            if (point.x > previewRect.left)
                point.x = previewRect.left;
            if (point.x + size.width < previewRect.right)
                point.x = previewRect.right - size.width;
            if (point.y > previewRect.top)
                point.y = previewRect.top;
            if (point.y + size.height < previewRect.bottom)
                point.y = previewRect.bottom - size.height;
        } else if (angle == 90) {
            // At 90 degrees the origin lies on the image's right edge, and the image extends left
            // by its scaled height.
            if (point.x < previewRect.right)
                point.x = previewRect.right;
            if (point.x - size.height > previewRect.left)
                point.x = previewRect.left + size.height;
            if (point.y > previewRect.top)
                point.y = previewRect.top;
            if (point.y + size.width < previewRect.bottom)
                point.y = previewRect.bottom - size.width;
        } else if (angle == 180) {
            if (point.x < previewRect.right)
                point.x = previewRect.right;
            if (point.x - size.width > previewRect.left)
                point.x = previewRect.left + size.width;
            if (point.y < previewRect.bottom)
                point.y = previewRect.bottom;
            if (point.y - size.height > previewRect.top)
                point.y = previewRect.top + size.height;
        } else {
            // Remaining case, -90: the origin lies on the bottom-left corner, and the image
            // extends up by its scaled width.
            if (point.x > previewRect.left)
                point.x = previewRect.left;
            if (point.x + size.height < previewRect.right)
                point.x = previewRect.right - size.height;
            if (point.y < previewRect.bottom)
                point.y = previewRect.bottom;
            if (point.y - size.width > previewRect.top)
                point.y = previewRect.top + size.width;
        }
        // Only the translation is replaced, so scale and rotation stay untouched.
        matrix.getValues(matrixValues);
        matrixValues[Matrix.MTRANS_X] = point.x;
        matrixValues[Matrix.MTRANS_Y] = point.y;
        matrix.setValues(matrixValues);
        setImageMatrix(matrix);
    }

    /**
     * Returns null until the matrix has a positive scale and the view is ready, so callers stop
     * early instead of working with zero sizes.
     */
    private ImageSize getImageSize() {
        float scale = getScaleFactor();
        if (scale <= 0)
            return null;
        if (!isImageReady())
            return null;
        Rect drawableBounds = getDrawable().getBounds();
        imageSize.width = drawableBounds.width() * scale;
        imageSize.height = drawableBounds.height() * scale;
        return imageSize;
    }

    private void createPreview() {
        // The drawable must be a BitmapDrawable, otherwise this cast throws.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable();
        if (bitmapDrawable == null) return;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        if (bitmap == null) return;
        ImageSize size = getImageSize();
        if (size == null) return;
        // RGB_565 has no alpha channel, and the bitmap is reallocated only when the requested size
        // changes.
        if (previewBitmap == null || previewBitmap.getWidth() != previewBitmapSize)
            previewBitmap = Bitmap.createBitmap(previewBitmapSize, previewBitmapSize, Bitmap.Config.RGB_565);
        float angle = MatrixUtils.getAngle(matrix);
        // Example: an 800 px bitmap shown 533 px wide in a 400 px square gives a ratio of 0.75, a
        // 600 px source width and, because scaling is uniform, a 600 px height.
        float ratio = previewRect.width() / size.width; // visible part of the scaled image
        int srcWidth = (int) (bitmap.getWidth() * ratio);
        int srcHeight = srcWidth;
        // rotate to zero
        if (angle != 0) {
            tmpMatrix.set(matrix);
            MatrixUtils.rotateTo(tmpMatrix, 0, previewRect.centerX(), previewRect.centerY());
        }

        PointF point;
        if (angle != 0)
            point = MatrixUtils.getTranslation(tmpMatrix);
        else
            point = MatrixUtils.getTranslation(matrix);

        // Offsets of the square inside the unrotated scaled image, as fractions of its size,
        // mapped to bitmap pixels; with x = 100 and square left 100 the crop starts at column 0.
        float left = (previewRect.left - point.x) / size.width;
        float top = (previewRect.top - point.y) / size.height;
        int srcLeft = (int) (left * bitmap.getWidth());
        int srcTop = (int) (top * bitmap.getHeight());
        srcR.set(srcLeft, srcTop, srcLeft + srcWidth, srcTop + srcHeight);
        dstR.set(0, 0, previewBitmap.getWidth(), previewBitmap.getHeight());

        // The crop was taken without rotation, so the rotation is reapplied here about the preview
        // bitmap's centre.
        tmpMatrix.setRotate(angle, dstR.centerX(), dstR.centerY());
        Canvas canvas = new Canvas(previewBitmap);
        canvas.concat(tmpMatrix);
        canvas.drawBitmap(bitmap, srcR, dstR, bitmapPaint);
        canvas.setBitmap(null);
        // The bitmap passed here is the shared previewBitmap, and later matrix changes overwrite
        // its contents.
        if (callback != null)
            callback.onPreviewReady(previewBitmap);
    }

    /**
     * Renders the preview first if none exists yet, and writes nothing if it still cannot be made;
     * PNG is lossless, so the quality value has no effect.
     */
    public void flush(OutputStream stream) {
        if (previewBitmap == null)
            createPreview();
        if (previewBitmap != null) {
            previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Image and dimming are clipped to the view inset by imageOffset, while the shadows and
        // foreground drawn later are not.
        tmpR.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        tmpR.inset(imageOffset, imageOffset);
        canvas.save();
        canvas.clipRect(tmpR);
        super.onDraw(canvas);
        canvas.save();
        // clipOutRect is the API 26+ way to exclude an area; older versions get the same effect
        // from the DIFFERENCE region op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(previewRect);
        } else {
            canvas.clipRect(previewRect, Region.Op.DIFFERENCE);
        }
        // Dims everything outside the crop square, which stays undimmed.
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), dimPaint);
        canvas.restore();
        canvas.restore();

        if (shadowLeft != null && shadowRight != null) {
            shadowLeft.draw(canvas);
            shadowRight.draw(canvas);
        }
        if (foreground != null) {
            foreground.draw(canvas);
        }
    }

    /**
     * Reads rotation, scale and translation from matrices limited to quarter-turn rotations with
     * uniform scale. Its static scratch objects are shared, so results are overwritten by the next
     * call.
     */
    private static final class MatrixUtils {
        private static final float[] values = new float[9];
        private static final PointF point = new PointF();

        private static float getRealScale(Matrix matrix) {
            if (matrix == null) return 0;
            matrix.getValues(values);
            return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] +
                    values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
        }

        private static float getRealAngle(Matrix matrix) {
            if (matrix == null) return 0;
            matrix.getValues(values);
            long angle = Math.round(Math.atan2(
                    values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
            return angle;
        }

        /**
         * Classifies the rotation by the signs of the matrix entries: for postRotate(90), skewX is
         * -1 and skewY is 1, giving 90; a negative scaleX gives 180; the opposite skew signs give
         * -90; anything else counts as 0.
         */
        private static float getAngle(Matrix matrix) {
            if (matrix == null) return 0;
            matrix.getValues(values);
            float scaleX = values[Matrix.MSCALE_X];
            float skewX = values[Matrix.MSKEW_X];
            float skewY = values[Matrix.MSKEW_Y];
            float angle = 0;
            if (skewX < 0 && skewY > 0)
                angle = 90;
            else if (scaleX < 0 && scaleX < 0)
                angle = 180;
            else if (skewX > 0 && skewY < 0)
                angle = -90;
            return angle;
        }

        /**
         * A 180 degree turn makes scaleX negative, and abs removes the sign.
         */
        private static float getAbsScale(Matrix matrix) {
            if (matrix == null) return 0;
            matrix.getValues(values);
            // when rotated by 90 degrees the scale is held in the skew value
            float scale = values[Matrix.MSCALE_X] != 0 ? values[Matrix.MSCALE_X] : values[Matrix.MSKEW_Y];
            return Math.abs(scale);
        }

        /**
         * Returns the shared PointF, which the next call overwrites, so callers read it before
         * calling again.
         */
        private static PointF getTranslation(Matrix matrix) {
            point.set(0, 0);
            if (matrix == null) return point;
            matrix.getValues(values);
            point.x = values[Matrix.MTRANS_X];
            point.y = values[Matrix.MTRANS_Y];
            return point;
        }

        /**
         * Reaches the target by quarter turns about the pivot, for example three turns from 90 to
         * 0.
         */
        private static void rotateTo(Matrix matrix, float targetAngle, float px, float py) {
            if (matrix == null) return;
            float matrixAngle = getAngle(matrix);
            while (matrixAngle != targetAngle) {
                matrix.postRotate(90, px, py);
                matrixAngle = getAngle(matrix);
            }
        }

        private static void print(Matrix matrix) {
            if (matrix == null) {
                Timber.e("null");
                return;
            }
            matrix.getValues(values);
            float scaleX = values[Matrix.MSCALE_X];
            float skewY = values[Matrix.MSKEW_Y];
            float skewX = values[Matrix.MSKEW_X];
            float translateX = values[Matrix.MTRANS_X];
            float translateY = values[Matrix.MTRANS_Y];

            float angle = 0;
            if (skewX < 0 && skewY > 0)
                angle = -90;
            else if (scaleX < 0 && scaleX < 0)
                angle = 180;
            else if (skewX > 0 && skewY < 0)
                angle = 90;

            Timber.e("scale x=%s y=%s; skew x=%s y=%s; translation x=%s y=%s; angle=%s;", scaleX, scaleX, skewX, skewY, translateX, translateY, angle);
        }
    }

    /**
     * Scaled drawable size in view pixels, before rotation.
     */
    private static final class ImageSize {
        private float width;
        private float height;
    }

    /**
     * setScaleFactor reports the allowed scale range once an image is prepared; onPreviewReady
     * fires after each preview redraw.
     */
    public interface Callback {
        void setScaleFactor(float minScale, float maxScale);

        void onPreviewReady(Bitmap bitmap);
    }
}
