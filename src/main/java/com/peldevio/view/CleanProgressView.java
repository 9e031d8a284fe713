/*
 * Draws a circular progress indicator made of a thin full ring and a thicker arc. The arc starts
 * at the top and sweeps clockwise in proportion to progress out of PROGRESS_MAX. The constructor
 * fixes stroke widths and paints, and onLayout sizes the arc bounds from the view's size. onDraw
 * reads those bounds and the progress field, so setProgress only stores the value and asks for a
 * redraw.
 */
package com.peldevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.peldevio.common.utils.DensityUtils;

/**
 * 自定义清理进度
 */
public class CleanProgressView extends View {
    private Paint mGrayRingPaint;
    private Paint mColorRingPaint;
    private RectF rectF;
    private int ringWidth;
    private int ringProgressWidth;
    public static final int PROGRESS_MAX = 100;
    private int progress;

    public CleanProgressView(Context context) {
        this(context, null);
    }

    public CleanProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the skip-drawing flag so onDraw runs even when the view has no background.
        setWillNotDraw(false);
        // Widths are converted from dp to pixels: 1dp for the full ring and 2.5dp for the progress
        // arc, which onLayout also uses to inset the arc bounds.
        ringWidth = DensityUtils.dipToPx(getContext(), 1f);
        ringProgressWidth = DensityUtils.dipToPx(getContext(), 2.5f);
        mGrayRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGrayRingPaint.setAntiAlias(true); //开启抗锯齿
        mGrayRingPaint.setStyle(Paint.Style.STROKE);
        mGrayRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mGrayRingPaint.setStrokeWidth(ringWidth);
        mGrayRingPaint.setColor(Color.parseColor("#367BFE"));

        mColorRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorRingPaint.setAntiAlias(true); //开启抗锯齿
        mColorRingPaint.setStyle(Paint.Style.STROKE);
        mColorRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mColorRingPaint.setStrokeWidth(ringProgressWidth);
        mColorRingPaint.setColor(Color.parseColor("#367BFE"));

        rectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius comes from the height minus the ring width, so the centered stroke stays
        // inside vertically; for example, height 100px and ring 3px give a radius of 48.5px.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getHeight() - ringWidth) / 2f, mGrayRingPaint);
        // Multiplying by 1.0f first avoids integer division, which would give 0 for every progress
        // below 100; progress 25 gives 25/100*360 = 90 degrees.
        float sweepAngle = progress * 1.0f / PROGRESS_MAX * 360;
        // A start angle of -90 puts the arc's start at twelve o'clock, and a positive sweep runs
        // clockwise.
        canvas.drawArc(rectF, -90, sweepAngle, false, mColorRingPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Strokes are centered on the path, so insetting the bounds by half the arc width keeps
        // the whole stroke inside the view.
        rectF.left = ringProgressWidth / 2f;
        rectF.top = ringProgressWidth / 2f;
        rectF.right = getWidth() - ringProgressWidth / 2f;
        rectF.bottom = getHeight() - ringProgressWidth / 2f;
    }

    /**
     * The range annotation is only a lint hint: the value is stored as given, with no clamping.
     */
    public void setProgress(@IntRange(from = 0, to = PROGRESS_MAX) int p) {
        progress = p;
        invalidate();
    }
}
