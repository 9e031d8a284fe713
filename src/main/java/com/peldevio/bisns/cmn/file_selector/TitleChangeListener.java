package com.peldevio.bisns.cmn.file_selector;

import android.widget.CheckBox;

import ng.a_2;

public class TitleChangeListener implements a_2.b_2 {

  public final CheckBox checkBox;
  public final TitleAdapter titleAdapter;

  public TitleChangeListener(TitleAdapter adapter, CheckBox checkBox) {
    titleAdapter = adapter;
    this.checkBox = checkBox;
  }

  /**
   * Unchecks the title so only the current tab is shown checked.
   */
  @Override
  public void a(int index, int totalCount) {
    checkBox.setChecked(false);
  }

  @Override
  public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
  }

  /**
   * Checks the title; the two percent callbacks are left empty.
   */
  @Override
  public void c(int index, int totalCount) {
    checkBox.setChecked(true);
  }

  @Override
  public void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
  }
}
