/*
 * Draws a ring gauge on a 0–1000 scale. A full background ring is shaded by a vertical gradient,
 * and a round-capped arc runs from the top in a color that steps with the value. The constructor
 * builds both 8dp paints, and onLayout computes the arc bounds and attaches the gradient. onDraw
 * reads progress and the bounds, while setProgress picks the arc color and then asks for a redraw.
 */
package com.peldevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.peldevio.common.utils.DensityUtils;

public class RingColorProgressView  extends View{

    private Paint mGrayRingPaint;
    private Paint mColorRingPaint;
    private RectF rectF;
    private int ringW;
    /**
     * The scale is 1000, so half of the ring is progress 500.
     */
    public static final int PROGRESS_MAX = 1000;
    private int progress;

    public RingColorProgressView(Context context) {
        this(context, null);
    }

    public RingColorProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingColorProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        ringW = DensityUtils.dipToPx(getContext(), 8f);
        mGrayRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGrayRingPaint.setAntiAlias(true); //开启抗锯齿
        mGrayRingPaint.setStyle(Paint.Style.STROKE);
        // The background ring is a closed circle, while the arc's round caps reach half a stroke
        // width beyond its start and end angles.
        mGrayRingPaint.setStrokeCap(Paint.Cap.BUTT);
        mGrayRingPaint.setStrokeWidth(ringW);
        // Once onLayout sets the gradient shader, the shader supplies the colors, and this color's
        // alpha still applies to it.
        mGrayRingPaint.setColor(Color.parseColor("#BFFFFFFF"));

        mColorRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorRingPaint.setAntiAlias(true); //开启抗锯齿
        mColorRingPaint.setStyle(Paint.Style.STROKE);
        mColorRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mColorRingPaint.setStrokeWidth(ringW);
        // Used until the first setProgress call replaces it.
        mColorRingPaint.setColor(Color.parseColor("#D9D9D9"));

        rectF = new RectF();
    }

    private LinearGradient linearGradient;
    private SweepGradient sweepGradient1,sweepGradient2,sweepGradient3;
    private Matrix matrix;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Same geometry as the arc: the radius comes from the height less one stroke width, so the
        // stroke stays inside vertically.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getHeight() - ringW) / 2f, mGrayRingPaint);
        // For example, progress 250 gives 250/1000*360 = 90 degrees.
        float sweepAngle = progress * 1.0f / PROGRESS_MAX * 360;
        canvas.drawArc(rectF, -90, sweepAngle, false, mColorRingPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        rectF.left = ringW / 2f;
        rectF.top = ringW / 2f;
        rectF.right = getWidth() - ringW / 2f;
        rectF.bottom = getHeight() - ringW / 2f;
        if (linearGradient==null){
            // The gradient spans y 0 to ringW in view coordinates and clamps outside that band, so
            // only the top band shows the transition and everything below takes the end color; it
            // is built once and reused on later layouts.
            linearGradient = new LinearGradient(0, 0, 0, ringW, Color.parseColor("#FCFCFD"), Color.parseColor("#EFEFF1"), Shader.TileMode.CLAMP);
        }
        mGrayRingPaint.setShader(linearGradient);
    }

    /**
     * The value is stored without clamping; the annotation is only a lint hint.
     */
    public void setProgress(@IntRange(from = 0L, to = PROGRESS_MAX) int p) {
        progress = p;
        // Thresholds: below 300 gives the first color, 300–499 the second, and 500 and up the
        // third; 299, 300 and 500 fall into each in turn.
        if (p<300){
            mColorRingPaint.setColor(Color.parseColor("#63FF98"));
        } else if (p<500) {
            mColorRingPaint.setColor(Color.parseColor("#FFA654"));
        }else {
            mColorRingPaint.setColor(Color.parseColor("#FB5556"));
        }
        invalidate();
    }
}
