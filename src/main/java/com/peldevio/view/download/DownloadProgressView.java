/*
 * Draws a ring progress indicator: a full background circle with an arc over it whose sweep is
 * proportional to progress out of PROGRESS_MAX. The arc starts at the top and runs clockwise. The
 * ring width comes from the ring_width attribute, with a 2dp default. onLayout sets the arc's
 * bounding rectangle, and setProgress stores a value and invalidates so that onDraw repaints with
 * it.
 */
package com.peldevio.view.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.file.R;

/**
 * 进度条
 */
public class DownloadProgressView extends View {

    /**
     * Progress is a fraction of this value, so 100 maps to a full 360-degree sweep.
     */
    public static final int PROGRESS_MAX = 100; // 绘制的最大值

    /**
     * Used only when the XML or style gives no ring_width.
     */
    private float defRingWidth = DensityUtils.dp2px(AppContext.getContext(), 2f); // 默认的宽度

    private float ringW; // 进度条的宽度
    /**
     * Allocated once in the constructor and resized in onLayout, so onDraw allocates nothing.
     */
    private RectF rectF; // 用于绘制进度条的矩形
    private Paint mGrayRingPaint; // 灰色的阴影
    private Paint mColorRingPaint; // 蓝色的颜色
    /**
     * The 0..PROGRESS_MAX range is only a lint annotation on setProgress; the value is stored as
     * given.
     */
    private int progress; // 进度


    public DownloadProgressView(Context context) {
        this(context, null);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(false);// 确保 onDraw 会被调用

        // Passing defStyleAttr lets a theme style supply ring_width; recycle must come after the
        // last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressView, defStyleAttr, 0);
        ringW = typedArray.getDimension(R.styleable.DownloadProgressView_ring_width, defRingWidth);
        typedArray.recycle();

        // 底色的画笔
        mGrayRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGrayRingPaint.setAntiAlias(true);//抗锯齿
        mGrayRingPaint.setStyle(Paint.Style.STROKE);//空心的
        mGrayRingPaint.setStrokeCap(Paint.Cap.ROUND); // 线条要么是方的，要么是圆的
        // Both paints share ringW, so the arc lies exactly over the background ring.
        mGrayRingPaint.setStrokeWidth(ringW);//设置空心圆边的宽度
        mGrayRingPaint.setColor(Color.parseColor("#406D6F82"));//设置颜色

        // 进度条绘制的画笔
        mColorRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorRingPaint.setAntiAlias(true);//抗锯齿
        mColorRingPaint.setStyle(Paint.Style.STROKE);//空心的
        mColorRingPaint.setStrokeCap(Paint.Cap.ROUND); // 线条要么是方的，要么是圆的
        mColorRingPaint.setStrokeWidth(ringW);//设置空心圆边的宽度
        mColorRingPaint.setColor(Color.parseColor("#367BFE"));//设置颜色

        rectF = new RectF();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 先需要画出灰色的圆圈 (光环)
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getHeight() - ringW) / 2, mGrayRingPaint);
        // 画进度条
        float sweepAngle = (float) (this.progress * 1.0f / PROGRESS_MAX * 360f);  //因为进度条是环形的 需要转化下角度
        // In Android's angle system 0 points right, so -90 starts at 12 o'clock; a positive sweep
        // runs clockwise, and useCenter false draws only the arc.
        canvas.drawArc(rectF, -90, sweepAngle, false, mColorRingPaint);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The stroke is centred on the rectangle's edge, so the rectangle is inset by half its
        // width; otherwise the outer half would be clipped. For example, ringW 6 on a 60x60 view
        // gives 3..57.
        rectF.left = ringW / 2;
        rectF.top = ringW / 2;
        rectF.right = this.getWidth() - ringW / 2;
        rectF.bottom = this.getHeight() - ringW / 2;
    }


    /**
     * Must run on the UI thread because invalidate only schedules a redraw from there.
     */
    public void setProgress(@IntRange(from = 0, to = PROGRESS_MAX) int progress) {
        this.progress = progress;
        invalidate();
    }


}
