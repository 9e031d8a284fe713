/*
 * Draws one rotated line of text over the image the base view renders. onDraw reads the text, font
 * size, opacity and color string set through the setters on each draw. No setter calls invalidate,
 * so a change shows at the next redraw. Drawing stops after the image while the text is null or
 * empty.
 */
package com.peldevio.bisns.pdf.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片水印的自定义ImageView
 */
public class WatermarkImageView extends AppCompatImageView {
    public final Paint paint;
    public String watermark;
    public int wmFontSize;
    /**
     * Expected as a fraction from 0 to 1, which onDraw scales to an alpha from 0 to 255. For
     * example, 0.5 gives (int) 127.5 = 127.
     */
    public float wmOpacity;
    public boolean fill;
    public String colorStr;

    public WatermarkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatermarkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }

    /**
     * 绘制水印
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(watermark)) {
            return;
        }
        paint.setTextSize(wmFontSize);
        paint.setColor(
                Color.parseColor(colorStr));
        // Alpha is set after setColor because setColor replaces the whole color, alpha included.
        paint.setAlpha((int) (255 * wmOpacity));
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        //计算文字的中心位置
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        //开始绘制文字水印
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(-20.0F);
        // After the move to the center and the -20 degree rotation, this shift runs along the
        // rotated axes. It goes half the text width left and half the text size down to the
        // baseline. For width 120 and size 40 the shift is (-60, 20).
        canvas.translate(-paint.measureText(watermark) / 2.0F, paint.getTextSize() / 2.0F);
        canvas.drawText(watermark, 0.0F, 0.0F, paint);
        canvas.restore();
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }

    public void setFill(boolean isFill) {
        this.fill = isFill;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setWmFontSize(int wmFontSize) {
        this.wmFontSize = wmFontSize;
    }

    public void setWmOpacity(float wmOpacity) {
        this.wmOpacity = wmOpacity;
    }
}
