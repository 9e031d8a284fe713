/*
 * Empty-state view for lists that inflates a layout with an image and a tip text into itself. The
 * tip comes from index 0 of the RvEmptyView styleable, or from the empty_tip string when that
 * attribute is absent or empty. setImg and setTip replace the image and text afterwards.
 */
package com.peldevio.base.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevio.common.utils.AppContext;
import com.peldevio.file.R;

public class RvEmptyView extends FrameLayout {

  public TextView tipView;
  public ImageView imageView;

  public RvEmptyView(Context context) {
    this(context, null);
  }

  public void setImg(int resId) {
    imageView.setImageResource(resId);
  }

  public void setTip(String tip) {
    tipView.setText(tip);
  }

  public RvEmptyView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RvEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Only index 0 is read, and the TypedArray is recycled before inflation because nothing else
    // from it is needed.
    TypedArray a = context.obtainStyledAttributes(
        attrs, R.styleable.RvEmptyView, defStyleAttr, 0);
    String tip = a.getString(0);
    a.recycle();

    // Attaching to this (true) makes tip_text and imageEmptyView findable directly on the
    // FrameLayout, so both lookups need the layout to contain those ids.
    LayoutInflater.from(context).inflate(R.layout.rv_empty_page, this, true);
    tipView = (TextView)findViewById(R.id.tip_text);
    if (TextUtils.isEmpty(tip)) {
      tip =
          AppContext.getContext().getResources().getString(R.string.empty_tip);
    }
    tipView.setText(tip);
    imageView = (ImageView)findViewById(R.id.imageEmptyView);
  }

}
