/*
 * Circular progress indicator. onDraw paints a faint full ring as the track and, over it, an arc
 * whose sweep is progress percent of 360 degrees, starting at 12 o'clock and turning clockwise.
 * onLayout sizes the arc rectangle, and setProgress stores the value, recolors the arc and asks
 * for a redraw.
 */
package com.peldevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.peldevio.common.utils.DensityUtils;

import app.util.FileHelper;

public class RingProgressView extends View {
    public int progress;
    public int strokeWidth;
    public Paint trackPaint;
    public Paint progressPaint;
    public RectF bounds;

    public RingProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RingProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setWillNotDraw(false);
        // Both paints use the same round-capped 1 dp stroke, so the arc exactly covers the track.
        this.strokeWidth = DensityUtils.dp2px(getContext(), 1.0f);
        this.trackPaint = new Paint(1);
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setStrokeWidth((float) this.strokeWidth);
        this.trackPaint.setColor(Color.parseColor("#1AABAEB4"));
        this.progressPaint = new Paint(1);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setStrokeWidth((float) this.strokeWidth);
        this.progressPaint.setColor(Color.parseColor("#367BFE"));
        this.bounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track radius comes from the height alone, less the stroke. On a view wider than it
        // is tall, the track stays a circle while the arc, drawn in the full bounds, becomes an
        // oval.
        canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, (((float) getHeight()) - ((float) this.strokeWidth)) / 2.0f, this.trackPaint);
        // Sweep = progress / 100 * 360: progress 25 gives 90 degrees, from -90 (top) to 0 (right).
        // progress is not clamped, so values above 100 ask for more than a full turn.
        canvas.drawArc(this.bounds, -90.0f, (((float) this.progress) * 1.0f / 100.0f) * 360.0f, false, this.progressPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Insetting by half the stroke keeps the whole stroke inside the view: with width 40 and
        // stroke 2, the bounds span 1 to 39.
        this.bounds.left = ((float) this.strokeWidth) / 2.0f;
        this.bounds.top = ((float) this.strokeWidth) / 2.0f;
        this.bounds.right = ((float) getWidth()) - (((float) this.strokeWidth) / 2.0f);
        this.bounds.bottom = ((float) getHeight()) - (((float) this.strokeWidth) / 2.0f);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Every call replaces the arc color with FileHelper's color resource for this progress, so
        // the initial blue shows only until the first setProgress.
        this.progressPaint.setColor(getResources().getColor(FileHelper.getProgressColorRes(progress)));
        invalidate();
    }
}
