/*
 * Supplies the tab navigator with one checkbox title per FileType and a line indicator. Checking a
 * title moves the pager. A TitleChangeListener on each title sets the checkbox from the
 * navigator's selection.
 */
package com.peldevio.bisns.cmn.file_selector;

import android.content.Context;
import android.widget.CheckBox;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DimenUtils;

import app.fileselect.FileType;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TitleAdapter extends CommonNavigatorAdapter {

  public final FileSelectAc activity;

  public TitleAdapter(FileSelectAc activity) {
    this.activity = activity;
  }

  /**
   * 返回要展示的 Title 数量
   */
  @Override
  public int getCount() {
    // This count must match the five fragments built by the activity.
    return FileType.values().length;
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    // Sets a 1.5dp line height, a 12dp horizontal inset and a 1dp corner radius, in the shared
    // blue.
    LinePagerIndicator indicator = new LinePagerIndicator(activity);
    indicator.setLineHeight(DimenUtils.dp(AppContext.getContext(), 1.5f));
    indicator.setXOffset(DimenUtils.dp(context, 12.0f));
    indicator.setRoundRadius(DimenUtils.dp(context, 1.0f));
    indicator.setColors(activity.getResources().getColor(R.color.blue_cmn));
    return indicator;
  }

  @Override
  public IPagerTitleView getTitleView(Context context, int index) {
    CommonPagerTitleView titleView = new CommonPagerTitleView(context);
    titleView.setContentView(R.layout.title_adapter_2b);
    final CheckBox titleText = titleView.findViewById(R.id.titleText);
    // Touches are consumed while the box is checked, so tapping the current tab cannot uncheck it.
    titleText.setOnTouchListener((v, event) -> {
      return titleText.isChecked();
    });
    // Only a change to checked moves the pager, and it moves without smooth scrolling.
    titleText.setOnCheckedChangeListener((view, checked) -> {
      if (checked) {
        activity.binding.viewPager.setCurrentItem(index, false);
      }
    });
    titleView.setOnPagerTitleChangeListener(new TitleChangeListener(this, titleText));

    // An unknown code leaves the title text from the layout.
    FileType type = FileType.fromCode(index);
    if (type != null) {
      titleText.setText(type.getName());
    }
    // The first tab starts checked to match the pager's initial item 0.
    if (index == 0) {
      titleText.setChecked(true);
    }
    return titleView;
  }

}
