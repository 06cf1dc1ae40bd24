/*
 * Draws its picture through one image matrix made of two parts: fitMatrix scales the picture to
 * fit the view, and zoomMatrix, applied after it in view pixels, holds the user's scale and pan.
 * The scale detector and one-finger drags change only zoomMatrix; applyMatrix clamps it and sets
 * the product on the view. A new picture or a new view size drops the zoom and fits again.
 */
package com.synerio.app.synerio.image_large;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The large picture: an ImageView that fits its picture to the view and zooms it with two fingers
 * (1x to 4x) and pans it with one while zoomed. getCurrentZoom tells the tag screens how far it is
 * zoomed, so they hide the tag icons past 1x.
 */
public class SubSamplingImage extends ImageView {
    /**
     * Upper bound of currentZoom; the lower bound is 1, the fitted size.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix fitMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * The scale held in zoomMatrix, tracked here so it need not be read back from the matrix.
     */
    private float currentZoom = 1f;
    /**
     * Last touch point; each move becomes a pan by its difference from this.
     */
    private float lastX, lastY;

    public SubSamplingImage(Context context) {
        this(context, null);
    }

    public SubSamplingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with the matrix that applyMatrix sets.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the total zoom and shrinks the step to match: at 3.5x a factor of 1.5
                // would give 5.25, so zoom becomes 4 and the step 4 / 3.5, about 1.14.
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, currentZoom * factor));
                factor = zoom / currentZoom;
                currentZoom = zoom;
                // Scaling about the fingers' focus keeps the point under them in place;
                // applyMatrix then clamps the pan.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** How far the picture is zoomed: 1 when it fits the view. */
    public float getCurrentZoom() {
        return currentZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix != null) { // null while ImageView's own constructor sets a drawable
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    private void resetZoom() {
        currentZoom = 1f;
        zoomMatrix.reset();
        fitMatrix.reset();
        Drawable d = getDrawable();
        // Without a drawable size or a view width the fit stays identity; onSizeChanged runs this
        // again once the view has a size.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            // CENTER keeps the aspect ratio and centres the picture, leaving empty bands on one
            // axis.
            fitMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // At 1x there is nothing to pan, and resetting also drops rounding drift left over from
        // zooming out.
        if (currentZoom <= 1f) {
            zoomMatrix.reset();
        } else {
            // Keeps the zoomed picture over the view: no pan beyond its edges.
            float[] v = new float[9];
            zoomMatrix.getValues(v);
            // A view-sized area scaled by z is w * z wide, so the translation must lie in [w * (1
            // - z), 0] to cover the view; width 1000 at 2x allows -1000 to 0.
            float minX = getWidth() * (1 - currentZoom), minY = getHeight() * (1 - currentZoom);
            v[Matrix.MTRANS_X] = Math.max(minX, Math.min(0, v[Matrix.MTRANS_X]));
            v[Matrix.MTRANS_Y] = Math.max(minY, Math.min(0, v[Matrix.MTRANS_Y]));
            zoomMatrix.setValues(v);
        }
        // Fit first and zoom second, so zoom and pan work in view pixels.
        Matrix m = new Matrix(fitMatrix);
        m.postConcat(zoomMatrix);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, so a pinch can start at any point in the gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger, above 1x, and not during a pinch.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && currentZoom > 1f) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // Updated even without a pan, so the first pan step after a pinch starts from the
                // current point.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = event.getX(0);
                lastY = event.getY(0);
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN makes this view receive the rest of the gesture.
        return true;
    }
}
