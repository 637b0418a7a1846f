/*
 * Three matrices do the work: mBaseMatrix fits the drawable centred in the padded view,
 * mSuppMatrix holds the user's scale and translation, and mDrawMatrix is their product applied to
 * the view. Pinch, double tap and drag change only mSuppMatrix, then call applyMatrix, which
 * corrects translation through keepInBounds and rebuilds the draw matrix. getScale reads
 * mSuppMatrix alone, so 1 means fitted size. update must be called after the drawable or view size
 * changes.
 */
package com.evdazo.f3.ec607713.android.customview.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 给 ImageView 加上缩放手势：图片先按 fitCenter 放好，再叠加用户的缩放和平移（1 到 3 倍）。
 * 放大时不让父控件（ViewPager）拦截拖动，缩回原大后交还。
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /**
     * 单击图片的回调，x、y 是点击位置。
     */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Scale bounds are relative to the fitted size; MID_SCALE is the double-tap target.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch array reused by getScale to avoid allocating on each call.
     */
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnViewTapListener mViewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getScale();
                        float factor = detector.getScaleFactor();
                        // The clamp is applied to the result, and the ratio is applied instead of
                        // the raw factor. Example: scale 2.5 with factor 1.6 gives 4.0, clamped to
                        // 3, so postScale uses 1.2 around the focus point.
                        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                        mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                        applyMatrix();
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and double
                // taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below 2 it zooms to 2 around the tapped point; at 2 or above it returns to 1.
                float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
                mSuppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning works only while zoomed and not during a pinch. The distances are
                // previous minus current position, hence the negation.
                if (getScale() > MIN_SCALE && !mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /**
     * 图片或控件大小变化后重新计算初始位置，并还原缩放。
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        // Content area inside the padding, used as the fit target.
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        // The base stays identity when there is no drawable, the view is unmeasured, or the
        // drawable has no intrinsic size.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // Clears any user zoom and pan.
        mSuppMatrix.reset();
        applyMatrix();
    }

    public float getScale() {
        mSuppMatrix.getValues(mValues);
        // Reads only the x scale. Every postScale here uses equal x and y factors, and translation
        // does not change this entry.
        return mValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent != null) {
            // 放大或多指时自己处理拖动，否则让 ViewPager 翻页
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        // The scale detector runs first, so isInProgress is current when the gesture detector's
        // onScroll checks it.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // All events are consumed so both detectors see complete gestures.
        return true;
    }

    private void applyMatrix() {
        // Bounds are fixed in mSuppMatrix before composing, so the drawn matrix is already
        // corrected.
        keepInBounds();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    /**
     * 平移不超出图片边缘；图片比控件小的方向居中。
     */
    private void keepInBounds() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return;
        }
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        // Maps the drawable bounds through base then supp to get the on-screen rectangle.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(rect);
        float width = mImageView.getWidth();
        float height = mImageView.getHeight();
        float dx = 0;
        float dy = 0;
        // Example: a 1000 px wide view with a 600 px image at left 100 gives dx = 200 - 100 = 100,
        // centring it. A wider image with left at 50 gives dx = -50, pinning its left edge to the
        // view.
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        // The correction goes into mSuppMatrix, so it persists into later gestures.
        mSuppMatrix.postTranslate(dx, dy);
    }
}
