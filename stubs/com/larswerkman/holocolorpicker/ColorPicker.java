// Stand-in for HoloColorPicker (com.larswerkman:HoloColorPicker): a hue wheel with the new colour (right) and old colour (left) in its centre; an SVBar and an OpacityBar refine the colour.
package com.larswerkman.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {
    private static final int[] COLORS = new int[]{0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00,
            0xFFFFFF00, 0xFFFF0000};

    private final Paint mColorWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mWheelRect = new RectF();
    private final RectF mCenterRect = new RectF();
    private float mAngle;
    private int mColor;
    private int mCenterOldColor;
    private int mCenterNewColor;
    private int oldChangedListenerColor;
    private SVBar mSVbar;
    private OpacityBar mOpacityBar;
    private OnColorChangedListener onColorChangedListener;
    private final float[] mHSV = new float[3];

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mColorWheelPaint.setStyle(Paint.Style.STROKE);
        mAngle = (float) (-Math.PI / 2);
        mColor = calculateColor(mAngle);
        mCenterNewColor = mColor;
        mCenterOldColor = mColor;
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        onColorChangedListener = listener;
    }

    public void addSVBar(SVBar bar) {
        mSVbar = bar;
        mSVbar.setColorPicker(this);
        mSVbar.setColor(mColor);
    }

    public void addOpacityBar(OpacityBar bar) {
        mOpacityBar = bar;
        mOpacityBar.setColorPicker(this);
        mOpacityBar.setColor(mColor);
    }

    /** The colour shown as new in the centre: hue from the wheel, saturation/value and opacity from the bars. */
    public int getColor() {
        return mCenterNewColor;
    }

    public void setColor(int color) {
        Color.colorToHSV(color, mHSV);
        mAngle = (float) Math.toRadians(-mHSV[0]);
        mColor = calculateColor(mAngle);
        if (mOpacityBar != null) {
            mOpacityBar.setColor(mColor);
            mOpacityBar.setOpacity(Color.alpha(color));
        }
        if (mSVbar != null) {
            mSVbar.setColor(mColor);
            if (mHSV[1] < mHSV[2]) {
                mSVbar.setSaturation(mHSV[1]);
            } else {
                mSVbar.setValue(mHSV[2]);
            }
        }
        setNewCenterColor(color);
        invalidate();
    }

    public void setOldCenterColor(int color) {
        mCenterOldColor = color;
        invalidate();
    }

    public void setNewCenterColor(int color) {
        mCenterNewColor = color;
        if (onColorChangedListener != null && color != oldChangedListenerColor) {
            onColorChangedListener.onColorChanged(color);
            oldChangedListenerColor = color;
        }
        invalidate();
    }

    void onSVBarChanged(int color) {
        if (mOpacityBar != null) {
            mOpacityBar.setColor(color);
            color = mOpacityBar.getColor();
        }
        setNewCenterColor(color);
    }

    private int calculateColor(float angle) {
        float hue = (float) Math.toDegrees(-angle);
        if (hue < 0) {
            hue += 360f;
        }
        return Color.HSVToColor(new float[]{hue % 360f, 1f, 1f});
    }

    /** Applies the bars to the wheel's hue and shows the result. */
    private void updateFromWheel() {
        int color = mColor;
        if (mSVbar != null) {
            mSVbar.setColor(mColor);
            color = mSVbar.getColor();
        }
        if (mOpacityBar != null) {
            mOpacityBar.setColor(color);
            color = mOpacityBar.getColor();
        }
        setNewCenterColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (300 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float stroke = Math.min(w, h) * 0.08f;
        float radius = Math.min(w, h) / 2f - stroke;
        mColorWheelPaint.setStrokeWidth(stroke);
        mColorWheelPaint.setShader(new SweepGradient(0, 0, COLORS, null));
        mWheelRect.set(-radius, -radius, radius, radius);
        float center = radius * 0.5f;
        mCenterRect.set(-center, -center, center, center);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawOval(mWheelRect, mColorWheelPaint);
        float r = mWheelRect.width() / 2f;
        mPointerPaint.setColor(mColor);
        canvas.drawCircle((float) (r * Math.cos(mAngle)), (float) (r * Math.sin(mAngle)),
                mColorWheelPaint.getStrokeWidth() * 0.6f, mPointerPaint);
        mCenterPaint.setColor(mCenterOldColor);
        canvas.drawArc(mCenterRect, 90, 180, true, mCenterPaint);
        mCenterPaint.setColor(mCenterNewColor);
        canvas.drawArc(mCenterRect, 270, 180, true, mCenterPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() / 2f;
        float y = event.getY() - getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Only a press in the left, old-colour half of the centre restores the old colour.
                // Any other press falls through and moves the pointer, even one in the centre's
                // right half or off the ring. Every event returns true. HoloColorPicker, by
                // contrast, leaves a press off its pointer, centre and ring unhandled.
                if (mCenterRect.contains(x, y) && x < 0) {
                    setColor(mCenterOldColor);
                    return true;
                }
                // fall through: a touch on the wheel moves the pointer
            case MotionEvent.ACTION_MOVE:
                mAngle = (float) Math.atan2(y, x);
                mColor = calculateColor(mAngle);
                updateFromWheel();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }
}
