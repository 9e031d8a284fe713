// Stand-in for HoloColorPicker (com.larswerkman:HoloColorPicker): OpacityBar, a bar that sets the alpha (0..255) of the picker's colour.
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

public class OpacityBar extends View {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBaseColor = 0xFF81FF00;
    private int mOpacity = 255;
    private ColorPicker mPicker;

    public OpacityBar(Context context) {
        this(context, null);
    }

    public OpacityBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpacityBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    void setColorPicker(ColorPicker picker) {
        mPicker = picker;
    }

    /** Sets the colour whose opacity this bar controls (its own alpha is ignored). */
    public void setColor(int color) {
        mBaseColor = color | 0xFF000000;
        updateShader();
        invalidate();
    }

    public int getColor() {
        return Color.argb(mOpacity, Color.red(mBaseColor), Color.green(mBaseColor), Color.blue(mBaseColor));
    }

    /**
     * This stub stores the clamped alpha and redraws, but unlike HoloColorPicker's OpacityBar it
     * does not pass the new colour to an attached picker. The picker's centre and listener
     * therefore change only through touches on this bar or the picker's own calls.
     */
    public void setOpacity(int opacity) {
        mOpacity = Math.max(0, Math.min(255, opacity));
        invalidate();
    }

    public int getOpacity() {
        return mOpacity;
    }

    private void updateShader() {
        if (getWidth() > 0) {
            mBarPaint.setShader(new LinearGradient(0, 0, getWidth(), 0,
                    new int[]{mBaseColor & 0x00FFFFFF, mBaseColor}, null, Shader.TileMode.CLAMP));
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
        mPointerPaint.setColor(getColor());
        canvas.drawCircle(mOpacity / 255f * getWidth(), getHeight() / 2f, getHeight() / 2f, mPointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float ratio = getWidth() <= 0 ? 1f : Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            mOpacity = Math.round(ratio * 255);
            if (mPicker != null) {
                mPicker.setNewCenterColor(getColor());
            }
            invalidate();
        }
        return true;
    }
}
