package app.cynorix.combo.util;

import android.graphics.RectF;

/**
 * An image view whose picture can be zoomed and moved; ScaleView implements it over a ZoomAttacher.
 */
public interface ZoomableView {

    RectF getDisplayRect();

    float getMaxScale();

    float getMidScale();

    float getMinScale();

    float getScale();

    void setAllowParentInterceptOnEdge(boolean allowParentIntercept);

    void setMaxScale(float maxScale);

    void setMidScale(float midScale);

    void setMinScale(float minScale);

    void setOnMatrixChangeListener(ZoomAttacher.OnMatrixChangeListener listener);

    void setOnScaleTapListener(ZoomAttacher.OnScaleTapListener listener);

    void setOnViewTapListener(ZoomAttacher.OnViewTapListener listener);

    void setZoomable(boolean zoomable);

    void zoomTo(float scale, float focalX, float focalY);

    boolean isZoomable();
}
