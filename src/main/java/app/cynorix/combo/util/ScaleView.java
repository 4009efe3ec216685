/*
 * ImageView that draws through its image matrix and passes its zoom settings, scale queries, scale
 * type and listeners to a ZoomAttacher built for it. The image setters call update on the attacher
 * once the new image is in place. Detaching from the window notifies the attacher before the
 * view's own detach runs. A scale type set before the attacher exists is held and applied at the
 * end of the constructor.
 */
package app.cynorix.combo.util;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleView extends ImageView implements ZoomableView {

    private final ZoomAttacher attacher;

    /**
     * Holds a scale type set while ImageView's constructor runs, before attacher exists; the field
     * has no initialiser, so a value written during super() is not reset afterwards.
     */
    private ScaleType pendingScaleType;

    public ScaleView(Context context) {
        this(context, null);
        // A view made in code zooms as an inflated one does.
        setZoomable(true);
    }

    public ScaleView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ScaleView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Calls ImageView's own setter to force MATRIX and bypasses the override, which would
        // route to the still-null attacher; getScaleType then reports the attacher's type instead.
        super.setScaleType(ScaleType.MATRIX);
        attacher = new ZoomAttacher(this);
        if (null != pendingScaleType) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    @Override
    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    @Override
    public float getMaxScale() {
        return attacher.getMaxScale();
    }

    @Override
    public float getMidScale() {
        return attacher.getMidScale();
    }

    @Override
    public float getMinScale() {
        return attacher.getMinScale();
    }

    @Override
    public float getScale() {
        return attacher.getScale();
    }

    @Override
    public ScaleType getScaleType() {
        return attacher.getScaleType();
    }

    @Override
    protected void onDetachedFromWindow() {
        attacher.onDetach();
        super.onDetachedFromWindow();
    }

    @Override
    public void setAllowParentInterceptOnEdge(boolean allowParentIntercept) {
        attacher.setAllowParentInterceptOnEdge(allowParentIntercept);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The null check covers ImageView's constructor, which can set an image from XML before
        // attacher is assigned.
        super.setImageDrawable(drawable);
        // update imgView's size.
        if (null != attacher) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // update imageView's size.
        if (null != attacher) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // update imageView's size.
        if (null != attacher) {
            attacher.update();
        }
    }

    @Override
    public void setMaxScale(float maxScale) {
        attacher.setMaxScale(maxScale);
    }

    @Override
    public void setMidScale(float midScale) {
        attacher.setMidScale(midScale);
    }

    @Override
    public void setMinScale(float minScale) {
        attacher.setMinScale(minScale);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener goes to the attacher, so View's own click listener is not set by this
        // method.
        attacher.setOnClickListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener lis) {
        attacher.setOnLongClickListener(lis);
    }

    @Override
    public void setOnMatrixChangeListener(
            ZoomAttacher.OnMatrixChangeListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }

    @Override
    public void setOnScaleTapListener(ZoomAttacher.OnScaleTapListener listener) {
        attacher.setOnScaleTapListener(listener);
    }

    @Override
    public void setOnViewTapListener(ZoomAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // attacher is null only while the superclass constructor runs; a type set then is stored
        // and applied at the end of this class's constructor.
        if (null != attacher) {
            attacher.setScaleType(scaleType);
        } else {
            pendingScaleType = scaleType;
        }
    }

    @Override
    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    @Override
    public void zoomTo(float scale, float focalX, float focalY) {
        attacher.zoomTo(scale, focalX, focalY);
    }

	@Override
	public boolean isZoomable() {
		return attacher.isZoomable();
	}

}
