/*
 * Keeps one tab's CheckBox in step with the navigator: selection checks it and deselection
 * unchecks it.
 */
package com.peldevio.bisns.main;

import android.view.View;
import android.widget.CheckBox;

import com.peldevio.common.utils.SpUtils;

import app.config2.PrefConstants;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener{
    CheckBox checkBox;
    View mTabHint;
    TabAdapter tabAdapter;
    public TitleChangeListener(TabAdapter tabAdapter,CheckBox checkBox,View mTabHint){
        this.tabAdapter = tabAdapter;
        this.checkBox = checkBox;
        this.mTabHint = mTabHint;
    }

    @Override
    public void onDeselected( int index, int totalCount) {
        checkBox.setChecked(false);
    }

    @Override
    public void onLeave( int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Checking the box also fires TabAdapter's change listener, which sets the pager to this
        // position again.
        checkBox.setChecked(true);
        // Only the tools tab's hint can start visible, so only its first selection hides the dot
        // and stores is_tools_page_shown, which keeps it hidden when titles are built again.
        if (mTabHint.getVisibility() == View.VISIBLE) {
            mTabHint.setVisibility(View.GONE);
            SpUtils.putBoolean(PrefConstants.PREF_NAME, "is_tools_page_shown", true);
        }
    }

    @Override
    public void onEnter( int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

}
