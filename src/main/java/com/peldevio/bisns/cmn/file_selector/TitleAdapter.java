package com.peldevio.bisns.cmn.file_selector;

import android.content.Context;
import android.widget.CheckBox;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DimenUtils;

import app.fileselect.FileType;

import kg.a_2;
import kg.c_2;
import kg.d_2;

public class TitleAdapter extends a_2 {

  public final FileSelectAc activity;

  public TitleAdapter(FileSelectAc activity) {
    this.activity = activity;
  }

  /**
   * 返回要展示的 Title 数量
   */
  @Override
  public int a() {
    // One title per FileType, which must equal the fragment count in FileSelectAc.
    return FileType.values().length;
  }

  @Override
  public c_2 b(Context context) {
    lg.a_2 indicator = new lg.a_2(activity);
    indicator.setLineHeight(DimenUtils.dp(AppContext.getContext(), 1.5f));
    indicator.setXOffset(DimenUtils.dp(context, 12.0f));
    indicator.setRoundRadius(DimenUtils.dp(context, 1.0f));
    indicator.setColors(activity.getResources().getColor(2131099707));
    return indicator;
  }

  @Override
  public d_2 c(Context context, int index) {
    ng.a_2 titleView = new ng.a_2(context);
    titleView.setContentView(2131558699);
    final CheckBox titleText = titleView.findViewById(R.id.titleText);
    // Touches on the checked title are consumed, so tapping it cannot uncheck it.
    titleText.setOnTouchListener((v, event) -> {
      return titleText.isChecked();
    });
    titleText.setOnCheckedChangeListener((view, checked) -> {
      // Only a check reaches the pager; unchecks do not call it.
      if (checked) {
        activity.binding.viewPager.M(index, false);
      }
    });
    titleView.setOnPagerTitleChangeListener(new TitleChangeListener(this, titleText));

    FileType type = FileType.fromCode(index);
    // An unknown code leaves the layout's default text.
    if (type != null) {
      titleText.setText(type.getName());
    }
    // The first tab starts checked, matching the pager's initial item.
    if (index == 0) {
      titleText.setChecked(true);
    }
    return titleView;
  }

}
