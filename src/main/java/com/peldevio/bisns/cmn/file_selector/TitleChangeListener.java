/*
 * Mirrors the navigator's selection into a tab checkbox and ignores the scroll-progress callbacks.
 */
package com.peldevio.bisns.cmn.file_selector;

import android.widget.CheckBox;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

  public final CheckBox checkBox;
  public final TitleAdapter titleAdapter;

  public TitleChangeListener(TitleAdapter adapter, CheckBox checkBox) {
    titleAdapter = adapter;
    this.checkBox = checkBox;
  }

  @Override
  public void onDeselected(int index, int totalCount) {
    // Unchecking does not move the pager, because the adapter's listener acts only on checked.
    checkBox.setChecked(false);
  }

  @Override
  public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
  }

  @Override
  public void onSelected(int index, int totalCount) {
    // This fires the adapter's checked listener, which sets the pager to the index already
    // selected.
    checkBox.setChecked(true);
  }

  @Override
  public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
  }
}
