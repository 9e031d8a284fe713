/*
 * Binds TextLine rows to item_text_line and applies the reading style kept in shared preferences.
 * The constructor loads font size, extra line spacing and the spacing multiplier; the public
 * methods step them within fixed bounds and write each change back. Style is applied in convert,
 * so a change only shows on rows bound after it.
 */
package com.peldevio.bisns.reader.text.reader.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.SpUtils;
import com.peldevio.file.R;

import config.PrefsKeys;

import model.TextLine;

import util.SpFloatUtils;

/** 文本阅读列表的适配器. */
public class TextReaderAdapter extends BaseMultiItemQuickAdapter<TextLine, BaseViewHolder> {

  /** 字号. */
  public int fontSize;

  /** 字体颜色. */
  public int textColor = R.color.white;

  /** 行间距. */
  public float lineSpaceAdd;
  /** 文本行间距的乘数 */
  public float lineSpaceMult;

  /** 构造函数. */
  public TextReaderAdapter() {
    super();
    // Defaults when nothing is stored: 20 sp, 2.0 extra spacing and a 1.3 multiplier.
    fontSize = SpUtils.getInt(PrefsKeys.PREFS_NAME, "key_novel_font_size", 20);

    lineSpaceAdd =
        SpFloatUtils.getFloat(
            PrefsKeys.PREFS_NAME, "key_novel_line_space_add", 2.0F);

    lineSpaceMult =
        SpFloatUtils.getFloat(
            PrefsKeys.PREFS_NAME,
            "key_novel_line_space_mult",
            1.3F);
    // 多类型的初始化
    addItemType(0, R.layout.item_text_line);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, TextLine item) {
    switch (item.getType()) {
      case 0:
        TextView tvLine = helper.getView(R.id.tv);
        tvLine.setText(item.text);
        tvLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tvLine.setLineSpacing(lineSpaceAdd, lineSpaceMult);
        // textColor holds a color resource id, resolved here on every bind.
        tvLine.setTextColor(AppContext.getContext().getResources().getColor(textColor));
        break;
      default:
        break;
    }
  }

  public void increaseLineSpacing() {
    // The bound is checked before stepping, so from the default 1.3 the multiplier moves in 0.1
    // steps to about 1.5 and stops.
    if (lineSpaceMult >= 1.5) {
      return;
    }
    lineSpaceMult += 0.1f;
    SpFloatUtils.putFloat(
        PrefsKeys.PREFS_NAME, "key_novel_line_space_mult", lineSpaceMult);
  }

  public void decreaseLineSpacing() {
    if (lineSpaceMult <= 1.0F) {
      return;
    }
    lineSpaceMult -= 0.1f;
    SpFloatUtils.putFloat(
        PrefsKeys.PREFS_NAME, "key_novel_line_space_mult", lineSpaceMult);
  }

  /** 缩小字号. */
  public void decreaseFontSize() {
    // Font size stays within 10 to 30 sp and moves one unit per call.
    if (fontSize <= 10) {
      return;
    }
    fontSize--;
    SpUtils.putInt(PrefsKeys.PREFS_NAME, "key_novel_font_size", fontSize);
  }

  /** 增大字号. */
  public void increaseFontSize() {
    if (fontSize >= 30) {
      return;
    }
    fontSize++;
    SpUtils.putInt(PrefsKeys.PREFS_NAME, "key_novel_font_size", fontSize);
  }

  /**
   * 设置字体颜色.
   *
   * @param color 颜色资源id
   */
  public void setTextColor(int color) {
    textColor = color;
  }
}
