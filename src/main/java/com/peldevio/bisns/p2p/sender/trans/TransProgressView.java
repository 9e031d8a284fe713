/*
 * A circular progress indicator that draws a picture centered in the view, a faint full ring, and
 * a green arc showing progress. The constructor reads the owner attribute to choose the picture
 * and builds both paints, onLayout fits the arc rectangle to the view size, and onDraw paints
 * picture, ring and arc in that order so the arc lies over the ring. Callers change the state only
 * through setOwner and setProgress, and each of them triggers a redraw.
 */
package com.peldevio.bisns.p2p.sender.trans;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.peldevio.common.utils.DensityUtils;
import com.peldevio.file.R;

public class TransProgressView extends View {
    //画笔
    public Paint trackPaint;//画线的笔
    public Paint progressPaint; //画圆弧

    public int strokeWidth;    //画线的宽度
    public RectF arcBounds; //绘制圆弧的矩形
    //进度（默认0）,进度最大值为1000 ,取值范围 0~1000
    public int progress;
    public int owner;

    public Bitmap centerBitmap;//中间显示的图

    public TransProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制中心图片
        float left = (getWidth() - centerBitmap.getWidth()) / 2;
        float top = (getHeight() - centerBitmap.getHeight()) / 2;
        canvas.drawBitmap(centerBitmap, left, top, null);

        //绘制底序圆环
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the height minus half the stroke keeps the ring's line inside the top and bottom
        // edges, and the width plays no part in the radius.
        float radius = (getHeight() - strokeWidth) / 2f;
        canvas.drawCircle(cx, cy, radius, trackPaint);

        //绘制进度
        float sweepAngle = progress / 1000f * 360;
        canvas.drawArc(arcBounds, -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //绘制进度的矩形
        arcBounds.left = strokeWidth / 2f;
        arcBounds.top = strokeWidth / 2f;
        arcBounds.right = getWidth() - strokeWidth / 2f;
        arcBounds.bottom = getHeight() - strokeWidth / 2f;
    }

    /**
     * 根据owner设置中间显示的图片
     */
    public void setOwner(int owner) {
        this.owner = owner;
        // Owner 0 picks the first avatar, and any other value picks the second.
        if (owner==0) {
            centerBitmap =BitmapFactory.decodeResource(getResources(), R.mipmap.icon_avatar1);
        } else {
            centerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_avatar2);
        }

        invalidate();
    }


    /**
     * 修改进度,取值范围0~1000
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }


    public TransProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TransProgressView);
        int owner = a.getInt(R.styleable.TransProgressView_owner, 0);

        a.recycle();

        // Setting centerBitmap here means onDraw, which uses it without a null check, has a
        // picture from either constructor, since the two-argument one delegates to this one.
        setOwner(owner);

        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);

        strokeWidth = DensityUtils.dpToPx(getContext(), 3);

        //绘制底序圆的画笔
        //抗锯齿
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#40abaeb4"));

        //绘制进度的画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#8CD012"));

        arcBounds = new RectF();
    }
}
