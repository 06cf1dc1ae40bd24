package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the crop view library, which can't be had: a small working replacement with the
 * members that the app calls. It shows the image fitted into the view with a crop frame over it.
 * Dragging a corner of the frame resizes it (kept at the image's own aspect ratio in
 * RATIO_FIT_IMAGE), dragging inside moves it, and getCroppedBitmap() cuts the framed part out of
 * the image at full resolution.
 */
public class CropImageView extends ImageView {

    public enum CropMode { RATIO_FIT_IMAGE }

    private static final float HANDLE_DP = 24f;
    private static final float MIN_FRAME_PX = 8f;

    private Bitmap bitmap;
    /** The crop frame in the bitmap's own pixels. */
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private int dragCorner = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setCropMode(CropMode mode) {
        resetFrame();
    }

    public void setFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        resetFrame();
    }

    /** The framed part of the image, or null when no image is set. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(frame.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(frame.height()));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    private void resetFrame() {
        if (bitmap != null) {
            frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** Image pixels per view pixel, for the image fitted and centred in the view. */
    private float scale() {
        float sx = (float) getWidth() / bitmap.getWidth();
        float sy = (float) getHeight() / bitmap.getHeight();
        return Math.min(sx, sy);
    }

    private float offsetX() {
        return (getWidth() - bitmap.getWidth() * scale()) / 2f;
    }

    private float offsetY() {
        return (getHeight() - bitmap.getHeight() * scale()) / 2f;
    }

    private RectF frameOnView() {
        float s = scale();
        return new RectF(offsetX() + frame.left * s, offsetY() + frame.top * s,
                offsetX() + frame.right * s, offsetY() + frame.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        float s = scale();
        canvas.save();
        canvas.translate(offsetX(), offsetY());
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        RectF f = frameOnView();
        canvas.drawRect(0, 0, getWidth(), f.top, shadePaint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, shadePaint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, shadePaint);
        canvas.drawRect(f, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                if (dragCorner < 0 && !frameOnView().contains(x, y)) {
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float s = scale();
                float dx = (x - lastX) / s, dy = (y - lastY) / s;
                if (dragCorner < 0) {
                    moveFrame(dx, dy);
                } else {
                    resizeFrame(dragCorner, dx, dy);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }

    /** 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 when no corner is near. */
    private int cornerAt(float x, float y) {
        RectF f = frameOnView();
        float[][] corners = {{f.left, f.top}, {f.right, f.top}, {f.right, f.bottom}, {f.left, f.bottom}};
        float reach = HANDLE_DP * getResources().getDisplayMetrics().density;
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
                return i;
            }
        }
        return -1;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
        dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    /**
     * Moves one corner while the opposite corner stays. The new width follows the drag and the
     * height follows the width, so the frame keeps the image's aspect ratio (RATIO_FIT_IMAGE).
     */
    private void resizeFrame(int corner, float dx, float dy) {
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        float anchorX = left ? frame.right : frame.left;
        float anchorY = top ? frame.bottom : frame.top;
        float width = frame.width() + (left ? -dx : dx);
        float height = frame.height() + (top ? -dy : dy);
        float maxWidth = left ? anchorX : bitmap.getWidth() - anchorX;
        float maxHeight = top ? anchorY : bitmap.getHeight() - anchorY;
        float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
        width = Math.min(Math.min(width, maxWidth), maxHeight / ratio);
        width = Math.max(width, MIN_FRAME_PX);
        height = width * ratio;
        frame.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }
}
