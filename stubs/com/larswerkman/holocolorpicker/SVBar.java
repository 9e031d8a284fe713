// Stand-in for HoloColorPicker (com.larswerkman:HoloColorPicker): SVBar, a bar whose left half sets saturation (0..1) and right half value (1..0) of the picker's hue.
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SVBar extends View {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mHSVColor = new float[3];
    /** 0..1 along the bar: 0 = white, 0.5 = full colour, 1 = black. */
    private float mPosition = 0.5f;
    private int mColor;
    private ColorPicker mPicker;

    public SVBar(Context context) {
        this(context, null);
    }

    public SVBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Color.colorToHSV(0xFF81FF00, mHSVColor);
        mColor = calculateColor();
    }

    void setColorPicker(ColorPicker picker) {
        mPicker = picker;
    }

    private int calculateColor() {
        if (mPosition <= 0.5f) {
            return Color.HSVToColor(new float[]{mHSVColor[0], mPosition * 2f, 1f});
        }
        return Color.HSVToColor(new float[]{mHSVColor[0], 1f, 1f - (mPosition - 0.5f) * 2f});
    }

    public void setColor(int color) {
        Color.colorToHSV(color, mHSVColor);
        mColor = calculateColor();
        updateShader();
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Unlike HoloColorPicker's SVBar, this method and setValue move the pointer and recompute the
     * colour without notifying an attached picker or its opacity bar. ColorPicker.setColor sets
     * the centre colour itself after calling them.
     */
    public void setSaturation(float saturation) {
        mPosition = Math.max(0f, Math.min(1f, saturation)) / 2f;
        mColor = calculateColor();
        invalidate();
    }

    public void setValue(float value) {
        mPosition = 0.5f + (1f - Math.max(0f, Math.min(1f, value))) / 2f;
        mColor = calculateColor();
        invalidate();
    }

    private void updateShader() {
        if (getWidth() > 0) {
            mBarPaint.setShader(new LinearGradient(0, 0, getWidth(), 0,
                    new int[]{Color.WHITE, Color.HSVToColor(new float[]{mHSVColor[0], 1f, 1f}), Color.BLACK},
                    null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2f / 3f, mBarPaint);
        mPointerPaint.setColor(mColor);
        canvas.drawCircle(mPosition * getWidth(), getHeight() / 2f, getHeight() / 2f, mPointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            mPosition = getWidth() <= 0 ? 0.5f : Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            mColor = calculateColor();
            if (mPicker != null) {
                mPicker.onSVBarChanged(mColor);
            }
            invalidate();
        }
        return true;
    }
}
