/*
 * Shows one bitmap that the user can pinch-zoom, drag, fling and double-tap. baseMatrix fits and
 * centers the bitmap in the view, suppMatrix holds the user's zoom and pan on top of it, and their
 * product from getConcatMatrix is copied into imageMatrix for onDraw. Every zoom or pan changes
 * suppMatrix and is followed by constrainTranslation, which keeps the image centered or
 * edge-aligned. A bitmap set before the first layout is deferred until onLayout knows the size.
 * With a tap listener set, single and double taps go to it instead of zooming.
 */
package com.rennemex.dtbib.models.agreement.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.rennemex.dtbib.models.agreement.listener.AgreementView;

@SuppressLint("NewApi")
public class ZoomableImageView extends View {
    private Bitmap bitmap; //要显示的图片
    private Matrix baseMatrix = new Matrix(); //空矩阵
    private Matrix suppMatrix = new Matrix(); //空矩阵
    private Matrix displayMatrix = new Matrix();
    private Matrix imageMatrix = new Matrix();
    private Paint paint;
    private ScaleGestureDetector scaleDetector; //捏合变换监听器
    private GestureDetector gestureDetector;
    private float[] matrixValues = new float[9];
    private float maxScale;
    /**
     * Stored by onLayout; getMinScale and getMaxScale divide by these, so their results only hold
     * after layout.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;
    private Runnable pendingBitmapAction = null;
    private Runnable invalidateTask = null;
    private Runnable flingRunnable = null;
    private double lastDrawTime = 0.0;
    private AgreementView tapListener;

    public ZoomableImageView(Context context) {
        super(context);
        initView(context);
    }

    public void setTapListener(AgreementView tapListener) {
        this.tapListener = tapListener;
    }

    public ZoomableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        invalidateTask = new Runnable() {
            @Override
            public void run() {
                postInvalidate();
            }
        };
        scaleDetector = new ScaleGestureDetector(context, new ScaleHandler());
        gestureDetector = new GestureDetector(context, new GestureHandler());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;
        // Cleared before running so a deferred setBitmap runs once; each early setBitmap call
        // replaces it, keeping only the latest bitmap.
        Runnable r = pendingBitmapAction;
        if (r != null) {
            pendingBitmapAction = null;
            r.run();
        }
        // On a resize the base fit is redone for the new size while suppMatrix keeps the user's
        // zoom and pan.
        if (bitmap != null) {
            fitBitmapToView(bitmap, baseMatrix);
            setImageMatrix(getConcatMatrix());
        }
    }

    private static void mapPoints(Matrix matrix, float[] ps) {
        matrix.mapPoints(ps);
    }

    /**
     * An identity matrix is stored as null, and Matrix.set(null) resets to identity, so both forms
     * compare alike; the view is invalidated only on a real change.
     */
    public void setImageMatrix(Matrix matrix) {
        if (matrix != null && matrix.isIdentity()) {
            matrix = null;
        }
        if ((matrix == null && !imageMatrix.isIdentity()) || (matrix != null && !imageMatrix.equals(matrix))) {
            imageMatrix.set(matrix);
            invalidate();
        }
    }

    public void setBitmap(final Bitmap bitmap) {
        if (getWidth() <= 0) {
            pendingBitmapAction = new Runnable() {
                @Override
                public void run() {
                    setBitmap(bitmap);
                }
            };
            return;
        }
        if (bitmap != null) {
            fitBitmapToView(bitmap, baseMatrix);
            this.bitmap = bitmap;
        } else {
            baseMatrix.reset();
            this.bitmap = bitmap;
        }
        // Earlier zoom and pan are dropped, then the image zooms to getMinScale around the view
        // center.
        suppMatrix.reset();
        setImageMatrix(getConcatMatrix());
        maxScale = getMaxScale();
        zoomTo(getMinScale());
    }

    /**
     * Maps the bitmap's corners through the full matrix and picks a shift per enabled axis: an
     * image smaller than the view is centered, a larger one is pulled so no gap shows at an edge.
     * Example: view height 1000, image height 600 with top at 100 gives deltaY 200 minus 100, that
     * is 100. With animate, a TranslateAnimation starting at minus the shift slides the view from
     * its old spot over 250 ms.
     */
    protected void constrainTranslation(boolean y, boolean x, boolean animate) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = getConcatMatrix();
        float deltaX = 0.0F;
        float deltaY = 0.0F;
        float[] tl = new float[]{0.0F, 0.0F};
        float[] br = new float[]{(float) this.bitmap.getWidth(), (float) this.bitmap.getHeight()};
        mapPoints(matrix, tl);
        mapPoints(matrix, br);
        float height = br[1] - tl[1];
        float width = br[0] - tl[0];
        float viewHeight;
        if (y) {
            viewHeight = (float) this.getHeight();
            if (height < viewHeight) {
                deltaY = (viewHeight - height) / 2.0F - tl[1];
            } else if (tl[1] > 0.0F) {
                deltaY = -tl[1];
            } else if (br[1] < viewHeight) {
                deltaY = (float) this.getHeight() - br[1];
            }
        }

        if (x) {
            // The local named viewHeight holds the width from here on.
            viewHeight = (float) this.getWidth();
            if (width < viewHeight) {
                deltaX = (viewHeight - width) / 2.0F - tl[0];
            } else if (tl[0] > 0.0F) {
                deltaX = -tl[0];
            } else if (br[0] < viewHeight) {
                deltaX = viewHeight - br[0];
            }
        }

        translateBy(deltaX, deltaY);
        if (animate) {
            Animation a = new TranslateAnimation(-deltaX, 0.0F, -deltaY, 0.0F);
            a.setStartTime(SystemClock.elapsedRealtime());
            a.setDuration(250L);
            setAnimation(a);
        }

        setImageMatrix(getConcatMatrix());
    }

    protected float getMatrixValue(Matrix m, int valIndex) {
        m.getValues(matrixValues);
        return matrixValues[valIndex];
    }

    protected float getMatrixScale(Matrix m) {
        // Index 0 is the x scale; without a bitmap the scale counts as 1.
        return this.bitmap != null ? getMatrixValue(m, 0) : 1.0F;
    }

    public float getScale() {
        return getMatrixScale(suppMatrix);
    }

    /**
     * Scales down only: the factor is the smaller view-to-bitmap ratio, capped at 1, and the
     * result is centered. Example: view 1000x2000 and bitmap 2000x2000 give 0.5, a 1000x1000 image
     * shifted down by 500.
     */
    private void fitBitmapToView(Bitmap bitmap, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        matrix.reset();
        float widthScale = Math.min(viewWidth / bitmap.getWidth(), 1.0F);
        float heightScale = Math.min(viewHeight / bitmap.getHeight(), 1.0F);
        if (widthScale > heightScale) {
            widthScale = heightScale;
        }
        matrix.setScale(widthScale, widthScale);
        matrix.postTranslate((viewWidth - (float) bitmap.getWidth() * widthScale) / 2.0F, (viewHeight - (float) bitmap.getHeight() * widthScale) / 2.0F);
    }

    protected Matrix getConcatMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    protected float getMaxScale() {
        // 16 times the larger bitmap-to-view ratio, but never below the double-tap zoom of three
        // times the minimum scale. This uses the size stored in onLayout.
        return bitmap == null ? 1.0F : Math.max(Math.max((float) bitmap.getWidth() / (float) viewWidth, (float) bitmap.getHeight() / (float) viewHeight) * 16.0F, getMinScale() * 3.0F);
    }

    /**
     * The zoom at which the bitmap at its own pixel size fills the view on its tighter axis,
     * floored at 1. Example: view 1080x1920, bitmap 540x800 give min(2, 2.4) = 2; a bitmap larger
     * than the view gives 1, as fitBitmapToView already shrank it.
     */
    public float getMinScale() {
        return bitmap == null ? 1.0F : Math.max(Math.min((float) viewWidth / (float) bitmap.getWidth(), (float) viewHeight / (float) bitmap.getHeight()), 1.0F);
    }

    /**
     * Takes an absolute user scale, caps only its upper end at maxScale, and post-scales
     * suppMatrix by its ratio to the current scale around the focus; current 2 and target 3 scale
     * by 1.5.
     */
    protected void scaleAt(float scale, float focusX, float focusY) {
        scale = scale > maxScale ? maxScale : scale;

        float s = scale / getScale();
        suppMatrix.postScale(s, s, focusX, focusY);
        setImageMatrix(getConcatMatrix());
        constrainTranslation(true, true, false);
    }

    /**
     * Elapsed time is capped at duration, so the last frame lands exactly on the target; 1 to 3
     * over 200 ms gives 2 at 100 ms.
     */
    protected void animateZoom(final float scale, final float focusX, final float focusY, final float duration) {
        final float delta = (scale - getScale()) / duration;
        final float startScale = getScale();
        final long startTime = System.currentTimeMillis();

        post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                float elapsedTime = Math.min(duration, (float) (now - startTime));
                float z = startScale + delta * elapsedTime;
                scaleAt(z, focusX, focusY);
                if (elapsedTime < duration) {
                    post(this);
                }
            }
        });
    }

    public void zoomTo(float scale) {
        scaleAt(scale, (float) getWidth() / 2.0F, (float) getHeight() / 2.0F);
    }

    protected void translateBy(float x, float y) {
        suppMatrix.postTranslate(x, y);
    }

    /**
     * Each frame applies only the change since the previous frame, tracked in lastX and lastY,
     * then re-clamps. The runnable is kept so onScroll can cancel it.
     */
    protected void fling(final float velocityX, final float velocityY, final float duration) {
        final long startTime = System.currentTimeMillis();
        flingRunnable = new Runnable() {
            float lastX = 0.0F;
            float lastY = 0.0F;

            @Override
            public void run() {
                long now = System.currentTimeMillis();
                float elapsedTime = Math.min(duration, (float) (now - startTime));
                float distanceX = easeOutCubic(elapsedTime, 0.0F, velocityX, duration);
                float distanceY = easeOutCubic(elapsedTime, 0.0F, velocityY, duration);
                translateBy(distanceX - lastX, distanceY - lastY);
                constrainTranslation(true, true, false);
                lastX = distanceX;
                lastY = distanceY;
                if (elapsedTime < duration) {
                    post(this);
                }

            }
        };
        post(flingRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // Within 250 ms of the last filtered draw the bitmap is drawn unfiltered, and one
            // redraw is rescheduled 250 ms out so the final frame after changes stop is filtered.
            if (System.currentTimeMillis() - lastDrawTime > 250.0D) {
                canvas.drawBitmap(bitmap, imageMatrix, paint);
                lastDrawTime = System.currentTimeMillis();
            } else {
                canvas.drawBitmap(bitmap, imageMatrix, (Paint) null);
                removeCallbacks(invalidateTask);
                postDelayed(invalidateTask, 250L);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector is fed only while no pinch is in progress, so a pinch does not also
        // pan.
        if (bitmap != null) {
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    /**
     * Goes from b to b+c over d: at half time it has covered 87.5 percent, since (0.5-1)^3+1 =
     * 0.875.
     */
    private float easeOutCubic(float t, float b, float c, float d) {
        return c * ((t = t / d - 1.0F) * t * t + 1.0F) + b;
    }

    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        private GestureHandler() {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (tapListener != null) {
                tapListener.goToEpfs();
                return false;
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 != null) {
                if (e1.getPointerCount() > 1) {
                    return false;
                }
            }

            if (e2 != null) {
                if (e2.getPointerCount() > 1) {
                    return false;
                }
            }

            if (scaleDetector != null) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
            }

            // Panning only works when zoomed beyond the minimum, and cancels a running fling
            // first. Distances are negated because the detector reports old position minus new.
            if (getScale() > getMinScale()) {
                removeCallbacks(flingRunnable);
                translateBy(-distanceX, -distanceY);
                constrainTranslation(true, true, false);
            }

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (tapListener != null) {
                tapListener.onReset();
            } else if (getScale() > getMinScale()) {
                zoomTo(getMinScale());
            } else {
                animateZoom(getMinScale() * 3.0F, e.getX(), e.getY(), 200.0F);
            }
            return true;

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 != null) {
                if (e1.getPointerCount() > 1) {
                    return false;
                }
            }

            if (e2 != null) {
                if (e2.getPointerCount() > 1) {
                    return false;
                }
            }

            if (scaleDetector.isInProgress()) {
                return false;
            }

            try {
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // The image moves by half the finger's travel between the two events, not by the
                // velocity, over 300 ms. A null e1 makes getX throw, and the catch then skips the
                // fling.
                if (Math.abs(velocityX) > 800.0F || Math.abs(velocityY) > 800.0F) {
                    fling(dx / 2.0F, dy / 2.0F, 300.0F);
                    invalidate();
                }
            } catch (NullPointerException ignored) {
            }

            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    class ScaleHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (detector != null) {
                if (detector.isInProgress()) {
                    try {
                        // Clamped between 1, the fitted size, and getMaxScale. Returning true
                        // tells the detector the event is handled, so the next factor is measured
                        // from the current span.
                        float e = getScale() * detector.getScaleFactor();
                        e = Math.min(getMaxScale(), Math.max(e, 1.0F));
                        scaleAt(e, detector.getFocusX(), detector.getFocusY());
                        invalidate();
                        return true;
                    } catch (IllegalArgumentException e1) {
                        e1.printStackTrace();
                        return false;
                    }
                }
            }
            return false;
        }
    }

}
