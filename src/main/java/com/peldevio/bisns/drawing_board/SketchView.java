package com.peldevio.bisns.drawing_board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing canvas. Mode 0 draws with the pen (stroke colour and pen width), mode 1 erases (eraser
 * width). Each finished stroke can be undone and redone; a new stroke drops the redo list. Strokes
 * lie on their own layer above the background colour and the optional base image (centred), so
 * erasing uncovers them. getBitmap renders the same picture at the view's size.
 */
public class SketchView extends View {

    /** Told after every change of the strokes (drawn, undone, redone, cleared). */
    public interface OnDrawChangedListener {
        void updateUndoRedoIcons();
    }

    public static final int MODE_PEN = 0;
    public static final int MODE_ERASER = 1;

    /** One finished or running stroke: its path and the paint it is drawn with. */
    public static class Stroke {
        public final Path path;
        public final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private final List<Stroke> paths = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private Stroke current;
    private float lastX, lastY;
    private int mode = MODE_PEN;
    private int strokeColor = Color.BLACK;
    private int bgColor = Color.WHITE;
    private float penSize = 10f;
    private float eraserSize = 30f;
    private Bitmap imgBitmap;
    private OnDrawChangedListener listener;

    public SketchView(Context context) {
        this(context, null);
    }

    public SketchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SketchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The eraser clears pixels of the stroke layer, which needs a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setOnDrawChangedListener(OnDrawChangedListener listener) {
        this.listener = listener;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        invalidate();
    }

    /** Sets the width in pixels of the pen (target 0) or the eraser (target 1). */
    public void setSize(int size, int target) {
        if (target == MODE_PEN) {
            penSize = size;
        } else {
            eraserSize = size;
        }
    }

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public void setImgBitmap(Bitmap bitmap) {
        this.imgBitmap = bitmap;
        invalidate();
    }

    /** The finished strokes, oldest first. */
    public List<Stroke> getPaths() {
        return paths;
    }

    /** How many undone strokes redo can bring back. */
    public int getUndoneCount() {
        return undone.size();
    }

    public void undo() {
        if (paths.isEmpty()) {
            return;
        }
        undone.add(paths.remove(paths.size() - 1));
        changed();
    }

    public void redo() {
        if (undone.isEmpty()) {
            return;
        }
        paths.add(undone.remove(undone.size() - 1));
        changed();
    }

    /** Removes every stroke, the redo list and the base image. */
    public void clear() {
        paths.clear();
        undone.clear();
        current = null;
        imgBitmap = null;
        changed();
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.updateUndoRedoIcons();
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (mode == MODE_ERASER) {
            paint.setColor(Color.TRANSPARENT);
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(strokeColor);
            paint.setStrokeWidth(penSize);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                current = new Stroke(path, newPaint());
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    paths.add(current);
                    undone.clear();
                    current = null;
                    changed();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas, getWidth(), getHeight(), true);
    }

    private void render(Canvas canvas, int width, int height, boolean withImage) {
        canvas.drawColor(bgColor);
        if (withImage && imgBitmap != null && !imgBitmap.isRecycled()) {
            float left = (width - imgBitmap.getWidth()) / 2f;
            float top = (height - imgBitmap.getHeight()) / 2f;
            canvas.drawBitmap(imgBitmap, left, top, bitmapPaint);
        }
        int layer = canvas.saveLayer(0, 0, width, height, null);
        for (Stroke stroke : paths) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        canvas.restoreToCount(layer);
    }

    /**
     * Renders the drawing into a new bitmap of the view's size (of the base image's size while the
     * view is not laid out): background colour, the base image when withImage, then the strokes.
     */
    public Bitmap getBitmap(boolean withImage) {
        int width = getWidth();
        int height = getHeight();
        if ((width <= 0 || height <= 0) && imgBitmap != null) {
            width = imgBitmap.getWidth();
            height = imgBitmap.getHeight();
        }
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        render(new Canvas(bitmap), width, height, withImage);
        return bitmap;
    }
}
