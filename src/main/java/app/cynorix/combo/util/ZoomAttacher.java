/*
 * Adds pinch zoom, dragging with one or more fingers and a double-tap zoom cycle to an ImageView,
 * by installing itself as the view's touch listener and global layout listener. Touch events feed
 * a ScaleGestureDetector and a GestureDetector. Pinches, drags and zooms change suppMatrix, and
 * each change runs checkAndDisplayMatrix, which pulls the picture back onto the view and gives the
 * view the product of base and supp. updateBaseMatrix refits the picture when the drawable, scale
 * type, zoomable flag or layout bounds change, and it drops the user's zoom each time. onDetach
 * unhooks the view, and after that the paths that need the view return early.
 */
package app.cynorix.combo.util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Pinch zoom, drag and double-tap zoom for an ImageView. The picture is first fitted to the view
 * by the scale type (the base matrix); the user's zoom and moves go into a second matrix, and the
 * view shows the product of the two.
 */
public class ZoomAttacher implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    /** Called with the picture's new on-screen rectangle whenever it moves or changes size. */
    public interface OnMatrixChangeListener {
        /**
         * rect is this attacher's shared displayRect, and the next bounds check or display-rect
         * read overwrites it, so copy it to keep it past the call.
         */
        void onMatrixChanged(RectF rect);
    }

    /** Called on a single tap inside the picture, with the tap's position as fractions of it (0..1). */
    public interface OnScaleTapListener {
        /**
         * Fires instead of onViewTap when the tap lands inside the picture, after any click
         * listener has already run. For example, with the picture spanning x 100..500, a tap at x
         * 300 gives x = 0.5.
         */
        void onScaleTap(View view, float x, float y);
    }

    /** Called on a single tap anywhere on the view, with the tap's position in view pixels. */
    public interface OnViewTapListener {
        /**
         * Receives taps outside the picture, and every single tap when no scale-tap listener is
         * set.
         */
        void onViewTap(View view, float x, float y);
    }

    /**
     * Records which horizontal edges of the picture rest on the view's sides, as set by
     * checkMatrixBounds; onTouch reads it to let the parent take over a drag. NONE means the
     * picture covers both sides, and BOTH means it is no wider than the view.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    private ImageView imageView;
    private ViewTreeObserver viewTreeObserver;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    /**
     * Fits the drawable to the view by scaleType; only updateBaseMatrix rebuilds it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds the user's zoom and pan. It is applied after baseMatrix, so it works in view
     * coordinates, and detector focus points and touch deltas go into it unchanged.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch product of base and supp, overwritten by each getDrawMatrix call.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused for every display-rect result and handed to callers and listeners as is.
     */
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];

    /**
     * Zoom limits in supp units, where 1 means as fitted. The pinch check, double tap and release
     * snap read them directly.
     */
    private float minScale = 1.0f;
    private float midScale = 1.75f;
    private float maxScale = 3.0f;
    /**
     * When false, pinch, drag and double tap are off and a touch-down no longer blocks the parent,
     * but taps and long presses still reach their listeners.
     */
    private boolean zoomEnabled = true;
    private boolean allowParentInterceptOnEdge = true;
    /**
     * How the picture is fitted, while the view itself draws through its matrix.
     */
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int scrollEdge = EDGE_BOTH;
    /**
     * Centroid of the pointers that were down at the last event, so each move is measured from
     * centroid to centroid.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Set by the first move that shifts the centroid and kept until up or cancel, so later moves
     * keep panning even with a zero delta.
     */
    private boolean dragging;

    /**
     * View bounds at the last refit. They start at 0, so the first layout with real bounds
     * triggers a refit.
     */
    private int lastTop;
    private int lastRight;
    private int lastBottom;
    private int lastLeft;

    private OnMatrixChangeListener matrixChangeListener;
    private OnScaleTapListener scaleTapListener;
    private OnViewTapListener viewTapListener;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    /**
     * Replaces any touch listener the view had and forces its scale type to MATRIX unless the view
     * is a ZoomableView. update() runs last; before the first layout the view's size is 0, and
     * onGlobalLayout refits once its bounds change.
     */
    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        viewTreeObserver = imageView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(this);
        setImageViewScaleTypeMatrix();

        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Applies a step only when it moves away from a limit that has been
                        // reached, or when no limit has been reached. At scale 3 with max 3,
                        // factor 1.1 is dropped and 0.9 is applied. A step can end below minScale,
                        // for example 1.05 × 0.9 = 0.945 with min 1, and onTouch snaps that back
                        // on release.
                        float factor = detector.getScaleFactor();
                        float scale = getScale();
                        if ((scale < maxScale || factor < 1f) && (scale > minScale || factor > 1f)) {
                            // The focus is in view coordinates, which suppMatrix uses directly, so
                            // the point under the fingers stays in place until the bounds check
                            // shifts it.
                            suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                            checkAndDisplayMatrix();
                        }
                        return true;
                    }
                });

        gestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // imageView is null after onDetach.
                        ImageView view = ZoomAttacher.this.imageView;
                        if (view == null) {
                            return false;
                        }
                        // The click listener fires on every confirmed single tap, before and apart
                        // from the tap listeners.
                        if (clickListener != null) {
                            clickListener.onClick(view);
                        }
                        if (scaleTapListener != null) {
                            RectF rect = getDisplayRect();
                            // getDisplayRect also runs the bounds check. A tap in the empty area
                            // around a smaller picture falls through to the view-tap listener.
                            if (rect != null && rect.contains(e.getX(), e.getY())) {
                                scaleTapListener.onScaleTap(view,
                                        (e.getX() - rect.left) / rect.width(),
                                        (e.getY() - rect.top) / rect.height());
                                return true;
                            }
                        }
                        if (viewTapListener != null) {
                            viewTapListener.onViewTap(view, e.getX(), e.getY());
                        }
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (!zoomEnabled) {
                            return false;
                        }
                        float scale = getScale();
                        // Cycles by the current zoom: below mid goes to mid, below max goes to
                        // max, and otherwise it returns to min. With the defaults this is 1 → 1.75
                        // → 3 → 1.
                        if (scale < midScale) {
                            zoomTo(midScale, e.getX(), e.getY());
                        } else if (scale < maxScale) {
                            zoomTo(maxScale, e.getX(), e.getY());
                        } else {
                            zoomTo(minScale, e.getX(), e.getY());
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (longClickListener != null && ZoomAttacher.this.imageView != null) {
                            longClickListener.onLongClick(ZoomAttacher.this.imageView);
                        }
                    }
                });

        update();
    }

    /**
     * Runs the bounds check first, which moves suppMatrix without pushing it to the view. Returns
     * null when there is no view or drawable, and otherwise the shared displayRect.
     */
    public RectF getDisplayRect() {
        checkMatrixBounds();
        return getDisplayRect(getDrawMatrix());
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMidScale() {
        return midScale;
    }

    public float getMinScale() {
        return minScale;
    }

    /** The user's zoom on top of the fitted picture (1 = as fitted). */
    public float getScale() {
        // Reads only the x scale. Every zoom here is uniform and translations leave this value
        // alone, so it stands for both axes.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public boolean isZoomable() {
        return zoomEnabled;
    }

    /** Releases the view when it leaves the window. */
    public void onDetach() {
        // Removing a listener from an observer that is no longer alive throws, hence the check.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        viewTreeObserver = null;
        if (imageView != null) {
            imageView.setOnTouchListener(null);
        }
        matrixChangeListener = null;
        scaleTapListener = null;
        viewTapListener = null;
        clickListener = null;
        longClickListener = null;
        // No method here sets imageView again, so the view-facing paths return early from now on.
        imageView = null;
    }

    /** Refits the picture after the drawable or the zoomable setting changed. */
    public void update() {
        if (imageView == null) {
            return;
        }
        // Refitting also clears the user's zoom and pan.
        updateBaseMatrix(imageView.getDrawable());
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    /**
     * A new limit takes effect on the next pinch, double tap or release; the current zoom is left
     * where it is. The same holds for the mid and min setters.
     */
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMidScale(float midScale) {
        this.midScale = midScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        matrixChangeListener = listener;
    }

    public void setOnScaleTapListener(OnScaleTapListener listener) {
        scaleTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setScaleType(ScaleType scaleType) {
        // Refits only on a real change, since refitting drops the user's zoom.
        if (scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    public void setZoomable(boolean zoomable) {
        // update() refits and so resets the zoom even when the flag did not change.
        zoomEnabled = zoomable;
        update();
    }

    public void zoomTo(float scale, float focalX, float focalY) {
        // setScale replaces suppMatrix outright, discarding any pan, and scales about the focal
        // point in view coordinates; the bounds check then pulls the picture back onto the view.
        // For example, zoomTo(2, 0, 0) doubles the picture from the top-left corner before that
        // check.
        suppMatrix.setScale(scale, scale, focalX, focalY);
        checkAndDisplayMatrix();
    }

    @Override
    public void onGlobalLayout() {
        // This fires on every layout pass in the tree, so the bounds are compared first to avoid
        // resetting the zoom on unrelated layouts.
        if (imageView == null) {
            return;
        }
        int top = imageView.getTop();
        int right = imageView.getRight();
        int bottom = imageView.getBottom();
        int left = imageView.getLeft();
        if (top != lastTop || bottom != lastBottom || left != lastLeft || right != lastRight) {
            updateBaseMatrix(imageView.getDrawable());
            lastTop = top;
            lastRight = right;
            lastBottom = bottom;
            lastLeft = left;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Without a drawable the event is not consumed, and the view handles it as usual.
        if (imageView == null || imageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        // Both detectors see every event before the switch, so the pinch's isInProgress is current
        // when the move branch checks it.
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(ev);
        }
        gestureDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (zoomEnabled && parent != null) {
                    // Stops a scrolling parent from taking the gesture at its start; the move
                    // branch lets the parent take it again at an edge.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Re-centring on the new set of fingers keeps the picture from jumping when a
                // finger lands or lifts.
                lastTouchX = averageX(ev);
                lastTouchY = averageY(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!zoomEnabled) {
                    break;
                }
                float x = averageX(ev);
                float y = averageY(ev);
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                lastTouchX = x;
                lastTouchY = y;
                // Pans only when no pinch is in progress. The zero-delta check stops a touch that
                // has not moved from counting as a drag.
                if (!scaleDetector.isInProgress() && (dragging || dx != 0 || dy != 0)) {
                    dragging = true;
                    suppMatrix.postTranslate(dx, dy);
                    checkAndDisplayMatrix();
                    // Hands the gesture back to the parent only for a one-finger drag. It always
                    // does so when the picture is no wider than the view, at the left edge when
                    // dragging right by at least a pixel, and at the right edge when dragging
                    // left. scrollEdge already reflects this move, because checkAndDisplayMatrix
                    // ran just before.
                    if (allowParentInterceptOnEdge && ev.getPointerCount() == 1 && parent != null
                            && (scrollEdge == EDGE_BOTH
                            || (scrollEdge == EDGE_LEFT && dx >= 1f)
                            || (scrollEdge == EDGE_RIGHT && dx <= -1f))) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A pinch can end below minScale, and releasing zooms back to it about the
                // picture's centre.
                if (zoomEnabled && getScale() < minScale) {
                    RectF rect = getDisplayRect();
                    if (rect != null) {
                        zoomTo(minScale, rect.centerX(), rect.centerY());
                    }
                }
                break;
            default:
                break;
        }
        // Always consumes the event, so the view's own click handling never runs and clicks arrive
        // through the gesture listener instead.
        return true;
    }

    /**
     * Mean x of the pointers still down. On ACTION_POINTER_UP the lifting pointer is left out of
     * both the sum and the count. For example, with fingers at 100 and 300 and the second one
     * lifting, the result is 100 / 1 = 100. The count is at least 1, since a pointer-up needs two
     * pointers down.
     */
    private static float averageX(MotionEvent ev) {
        float sum = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP && i == ev.getActionIndex()) {
                continue;
            }
            sum += ev.getX(i);
        }
        int count = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                ? ev.getPointerCount() - 1 : ev.getPointerCount();
        return sum / count;
    }

    /**
     * Same as averageX, on the y axis.
     */
    private static float averageY(MotionEvent ev) {
        float sum = 0;
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP && i == ev.getActionIndex()) {
                continue;
            }
            sum += ev.getY(i);
        }
        int count = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                ? ev.getPointerCount() - 1 : ev.getPointerCount();
        return sum / count;
    }

    private Matrix getDrawMatrix() {
        // Base first, then supp, so supp's transforms act on the fitted picture in view
        // coordinates. The returned matrix is the shared drawMatrix.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect(Matrix matrix) {
        if (imageView == null) {
            return null;
        }
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through the matrix, giving the picture's rectangle
        // on the view.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    private void checkAndDisplayMatrix() {
        // The bounds check runs first, so the view and the listener only ever see the corrected
        // matrix.
        checkMatrixBounds();
        if (imageView == null) {
            return;
        }
        imageView.setImageMatrix(getDrawMatrix());
        if (matrixChangeListener != null) {
            // drawMatrix already holds the corrected product from the setImageMatrix call above,
            // so it is not rebuilt.
            RectF rect = getDisplayRect(drawMatrix);
            if (rect != null) {
                matrixChangeListener.onMatrixChanged(rect);
            }
        }
    }

    /** Keeps the picture on the view: centred along an axis where it is smaller, no gaps where larger. */
    private void checkMatrixBounds() {
        if (imageView == null) {
            return;
        }
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return;
        }
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0;
        float deltaY = 0;

        // Content height, without padding. For example, with content 1000 and a picture 600 tall
        // with top 100, deltaY = 400/2 - 100 = 100, centring it at 200..800. A taller picture that
        // shows a gap is moved flush, so top 50 gives -50.
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }

        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        // Same rule across the width. It also records which edges are pinned for onTouch's
        // hand-off to the parent, judged before this shift is applied.
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
            scrollEdge = EDGE_BOTH;
        } else if (rect.left > 0) {
            scrollEdge = EDGE_LEFT;
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            scrollEdge = EDGE_RIGHT;
        } else {
            scrollEdge = EDGE_NONE;
        }

        // Only suppMatrix moves, so baseMatrix stays the pure fit.
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * The view must draw through its image matrix. A ZoomableView sets that itself and reports the
     * attacher's scale type, so it is left alone.
     */
    private void setImageViewScaleTypeMatrix() {
        if (!(imageView instanceof ZoomableView) && imageView.getScaleType() != ScaleType.MATRIX) {
            imageView.setScaleType(ScaleType.MATRIX);
        }
    }

    /** Fits the drawable into the view by the scale type, and clears the user's zoom. */
    private void updateBaseMatrix(Drawable d) {
        if (imageView == null || d == null) {
            return;
        }
        // Forced again here in case the view's scale type changed after the constructor.
        setImageViewScaleTypeMatrix();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();

        baseMatrix.reset();
        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;

        // CENTER does no scaling and only centres. For example, content 1000×800 and drawable
        // 400×200 give a translate of (300, 300).
        if (scaleType == ScaleType.CENTER) {
            baseMatrix.postTranslate((viewWidth - drawableWidth) / 2F, (viewHeight - drawableHeight) / 2F);
        } else if (scaleType == ScaleType.CENTER_CROP) {
            // CENTER_CROP fills the view and crops the overflow. For example, content 1000×800 and
            // drawable 500×200 give scales 2 and 4; it takes 4, so the picture is 2000×800,
            // shifted by (-500, 0).
            float scale = Math.max(widthScale, heightScale);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F,
                    (viewHeight - drawableHeight * scale) / 2F);
        } else if (scaleType == ScaleType.CENTER_INSIDE) {
            // CENTER_INSIDE shrinks to fit but never enlarges, so a 400×200 drawable in 1000×800
            // keeps scale 1.
            float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F,
                    (viewHeight - drawableHeight * scale) / 2F);
        } else if (scaleType != ScaleType.MATRIX && drawableWidth > 0 && drawableHeight > 0) {
            RectF source = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            switch (scaleType) {
                case FIT_START:
                    baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    // FIT_CENTER and any other type land here.
                    baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
                    break;
            }
        }

        // Every refit drops the user's zoom and pan.
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }
}
