/*
 * Captures a handwritten signature on a view and exports it as a bitmap. Finished strokes are
 * baked into an offscreen bitmap through a private Canvas, while the stroke in progress lives in a
 * Path that onDraw paints on top of that bitmap. The bitmap, canvas and paints are built lazily on
 * the first draw from the size stored in onMeasure, so a signature passed to setSignatureBitmap
 * earlier is held and replayed there. Touch down, move and up feed startStroke, continueStroke and
 * endStroke, which also track the stroke bounds later used to crop the exported image.
 */
package com.rennemex.dtbib.models.agreement.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.rennemex.dtbib.R;

public class ElecSign extends View {
    public static boolean enabled = false;
    private int viewWidth;
    private int viewHeight;

    private Bitmap signatureBitmap;
    private Paint bitmapPaint;
    private Paint strokePaint;
    private Path path;
    private Canvas canvas;
    private Context context;
    private String topHint, bottomHint;
    private int topHintSize;
    private TextPaint topHintPaint, bottomHintPaint = null;
    private float density;
    private float lastX, lastY;
    private float minX, minY, maxX, maxY;
    /**
     * Turned off by setSignatureBitmap, so a loaded signature is exported whole rather than
     * cropped to bounds that were never tracked.
     */
    private boolean cropEnabled = true;
    private float hintX, hintY, hintWidth, hintHeight;
    private boolean hintTouched = false;
    private boolean signed = false;
    /**
     * Makes the first touch wipe the bitmap once, removing the hint text drawn by initPaints;
     * later touches draw over existing strokes.
     */
    private boolean firstTouch = true;
    private Bitmap pendingSignature;

    public boolean isSigned() {
        return signed;
    }

    public void setBottomHint(String s) {
        this.bottomHint = s;
    }

    public boolean isHintTouched() {
        return hintTouched;
    }

    public ElecSign(Context context) {
        super(context);
        this.context = context;
        topHint = "";
        bottomHint = "";
        bottomHintPaint = new TextPaint();
    }

    public ElecSign(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        // Attributes are read by index: 0 top hint text, 1 its color, 2 its size, 3 bottom hint
        // text, 4 its color, 5 its size; a size of zero or less falls back to 40 or 20 px.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.esHintView);

        CharSequence charHint = ta.getString(0);
        topHint = (charHint == null) ? "" : charHint.toString();
        topHintPaint = new TextPaint();
        topHintPaint.setAntiAlias(true);
        topHintPaint.setColor(ta.getColor(1, 0xfffefefe));
        topHintSize = ta.getDimensionPixelOffset(2, 40);
        if (topHintSize > 0) {
            topHintPaint.setTextSize(topHintSize);
        } else {
            topHintPaint.setTextSize(40f);
        }
        charHint = ta.getString(3);
        bottomHint = (charHint == null) ? "" : charHint.toString();
        bottomHintPaint = new TextPaint();
        bottomHintPaint.setAntiAlias(true);
        bottomHintPaint.setColor(ta.getColor(4, Color.WHITE));
        int hintSize = ta.getDimensionPixelOffset(5, 20);
        if (hintSize > 0) {
            bottomHintPaint.setTextSize(hintSize);
        } else {
            bottomHintPaint.setTextSize(20f);
        }
        ta.recycle();
    }

    /**
     * Uses viewWidth and viewHeight from onMeasure, so it must run after measuring; onDraw ensures
     * this by calling it on the first draw. The bottom hint is measured even when not drawn,
     * because checkHintTouch and clearSignature rely on its box. Only one hint is drawn here: the
     * top hint when set, otherwise the bottom one, each centered horizontally with its baseline at
     * mid-height.
     */
    private void initPaints(Context context) {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(getResources().getColor(R.color.black));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(5f);

        signatureBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(signatureBitmap);
        canvas.drawARGB(0, 0, 0, 0);

        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        Rect rect = new Rect();
        bottomHintPaint.getTextBounds(bottomHint, 0, bottomHint.length(), rect);
        hintHeight = rect.height();
        hintWidth = rect.width();
        hintX = (viewWidth - hintWidth) / 2;
        hintY = viewHeight / 2;
        if (!TextUtils.isEmpty(topHint)) {
            rect = new Rect();
            topHintPaint.getTextBounds(topHint, 0, topHint.length(), rect);
            float topHintX = (viewWidth - rect.width()) / 2;
            float topHintY = viewHeight / 2;
            canvas.drawText(topHint, topHintX, topHintY, topHintPaint);
        } else if (!TextUtils.isEmpty(bottomHint)) {
            canvas.drawText(bottomHint, hintX, hintY, bottomHintPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (signatureBitmap == null) {
            initPaints(context);
            if (pendingSignature != null) {
                setSignatureBitmap(pendingSignature);
            }
        }
        // White first, then committed strokes and hint from the bitmap, then the live path, so the
        // stroke being drawn shows above earlier ones.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(signatureBitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, strokePaint);
    }

    private void startStroke(final float x, final float y) {
        if (firstTouch) {
            firstTouch = false;
            // This also erases a signature loaded by setSignatureBitmap, since clearSignature
            // wipes the whole bitmap and redraws only the bottom hint.
            clearSignature();
        }
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    /**
     * Points closer than 4 px on both axes to the last kept point add no segment, which damps
     * jitter, yet bounds, hint touch and signed are still updated for them. The down point never
     * reaches updateBounds, so bounds cover move points only.
     */
    private void continueStroke(final float x, final float y) {
        updateBounds(x, y);
        checkHintTouch(x, y);
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        if (dx >= 4 || dy >= 4) {
            // The last point is the control and the midpoint the end, which smooths corners; e.g.
            // last (10,10) and new (20,30) add a curve ending at (15,20).
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
        signed = true;
    }

    /**
     * Uses strict bounds on the box at (hintX, hintY) sized by the measured bottom hint; once set,
     * the flag stays until clearSignature.
     */
    private void checkHintTouch(float currentX, float currentY) {
        if (hintX < currentX && currentX < hintX + hintWidth && hintY < currentY && currentY < hintY + hintHeight) {
            hintTouched = true;
        }
    }

    private void updateBounds(float x, float y) {
        // A value of 0 counts as unset, so the first move point, say (30,40), sets minX and maxX
        // to 30 and minY and maxY to 40; later points only widen the box.
        minX = ((minX == 0f) || (minX > x)) ? x : minX;
        maxX = ((maxX != 0f) && !(maxX < x)) ? maxX : x;
        minY = ((minY == 0f) || (minY > y)) ? y : minY;
        maxY = ((maxY != 0f) && !(maxY < y)) ? maxY : y;
    }

    /**
     * Closes at the last kept point, bakes the path into the bitmap, then empties it so onDraw
     * stops drawing it separately.
     */
    private void endStroke() {
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, strokePaint);
        path.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Other actions such as cancel leave the path untouched. Returning true keeps move and up
        // events coming after a down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                invalidate();
                break;
        }

        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = measureWidth(widthMeasureSpec);
        viewHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // UNSPECIFIED reuses the current width, which is 0 before the first
        // layout.
        if (specMode != MeasureSpec.UNSPECIFIED) {
            return specSize;
        } else {
            return super.getWidth();
        }
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode != MeasureSpec.UNSPECIFIED) {
            return specSize;
        } else {
            return super.getHeight();
        }
    }

    /**
     * Renders the whole view, white background included, through the drawing cache, then restores
     * the earlier cache flag and background color. Returns null when no cache can be built.
     */
    public Bitmap getSignatureBitmap(boolean crop) {
        clearFocus();
        setPressed(false);
        boolean bitmapCacheFlag = willNotCacheDrawing();
        setWillNotCacheDrawing(false);
        int color = getDrawingCacheBackgroundColor();
        setDrawingCacheBackgroundColor(0);
        // A cache built with another background color is dropped so the rebuild uses the color 0
        // just set.
        if (color != 0) {
            destroyDrawingCache();
        }
        buildDrawingCache();
        Bitmap cacheBitmap = getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        Bitmap bitmap;

        if (crop && cropEnabled) {
            int startX = (int) minX - 5;
            // Despite its name, width holds the left edge: minX minus 5, clamped to 0 and the last
            // column, so minX 50 gives 45; height is the top edge in the same way.
            int width = (startX <= 0) ? 0 : Math.min(startX, cacheBitmap.getWidth() - 1);
            int startY = (int) minY - 5;
            int height = (startY <= 0) ? 0 : Math.min(startY, cacheBitmap.getHeight() - 1);
            // The output size is the stroke bounds plus 10 px, capped at the rest of the view. For
            // example, minX 50 and maxX 250 give a width of 210. That region is cut out of the
            // view.
            int sigWidth = Math.min((int) (maxX - minX) + 10, cacheBitmap.getWidth() - width);
            int sigHeight = Math.min((int) (maxY - minY) + 10, cacheBitmap.getHeight() - height);
            bitmap = Bitmap.createBitmap(cacheBitmap, width, height, sigWidth, sigHeight);
        } else {
            bitmap = Bitmap.createBitmap(cacheBitmap);
        }
        destroyDrawingCache();
        setWillNotCacheDrawing(bitmapCacheFlag);
        setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Resets flags and bounds, erases every pixel to transparent and redraws the bottom hint. It
     * draws on the canvas from initPaints, so it cannot run before the first draw.
     */
    public void clearSignature() {
        signed = false;
        cropEnabled = true;
        hintTouched = false;
        minX = 0f;
        minY = 0f;
        maxX = 0f;
        maxY = 0f;

        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        if (!TextUtils.isEmpty(bottomHint)) {
            canvas.drawText(bottomHint, hintX, hintY, bottomHintPaint);
        }
        invalidate();
    }

    /**
     * The signature is stretched to fill the whole view, ignoring its aspect ratio. A non-null
     * signature marks the view signed and the hint touched; a null one leaves it cleared. Cropping
     * stays off until the next clearSignature.
     */
    public void setSignatureBitmap(Bitmap signature) {
        if (canvas == null) {
            pendingSignature = signature;
            return;
        }
        pendingSignature = null;
        clearSignature();
        cropEnabled = false;
        if (signature != null) {
            signed = true;
            hintTouched = true;

            Rect dst = new Rect(0, 0, viewWidth, viewHeight);
            canvas.drawBitmap(signature, null, dst, null);
        }
    }
}
