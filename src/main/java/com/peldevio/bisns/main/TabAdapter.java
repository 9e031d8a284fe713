/*
 * Supplies the tab bar titles for MainActivity's pager, one per page in its fragments list. Each
 * title is a CheckBox inside a CommonPagerTitleView: checking it switches the pager,
 * TitleChangeListener keeps the checked state in step with the navigator's selection, and
 * TapListener receives double taps on an already checked tab. Label, icon and hint dot are chosen
 * by matching the position against the activity's page indexes. The tools tab shows its hint dot
 * until the is_tools_page_shown preference is set.
 */
package com.peldevio.bisns.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.peldevio.R;
import com.peldevio.common.utils.SpUtils;

import app.config2.PrefConstants;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabAdapter extends CommonNavigatorAdapter {
    MainActivity activity;

    public TabAdapter(MainActivity mainActivity) {
        activity = mainActivity;
    }


    @Override
    public int getCount() {
        // Tab count follows the fragments list, so tabs and pages stay one to one.
        return MainActivity.getFragments(activity).size();
    }

    @Override
    public IPagerIndicator getIndicator( Context context) {
        // No indicator is supplied; the checked state of each tab marks the selection.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView( final Context context, final int position) {
        CommonPagerTitleView fmBadgePagerTitleView = new CommonPagerTitleView(context);
        fmBadgePagerTitleView.setContentView(R.layout.common_tab_layout);
        final CheckBox checkBox = (CheckBox) fmBadgePagerTitleView.findViewById(R.id.tab_icon);
        View mTabHint = fmBadgePagerTitleView.findViewById(R.id.tab_hint);
        GestureDetector gestureDetector = new GestureDetector(context,new TapListener(this));
        // A checked tab consumes touches so only double taps reach the detector
        checkBox.setOnTouchListener((View v, MotionEvent event)-> {
            if (checkBox.isChecked()) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
            // An unchecked box lets the touch through, so the CheckBox toggles itself and fires
            // the change listener below.
            return false;
        });


        // Only a check switches pages, without animation; unchecking comes from
        // TitleChangeListener and changes nothing here.
        checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked)-> {
            if (isChecked) {
                MainActivity.getBinding(activity).viewPager.setCurrentItem(position, false);
            }
        });
        fmBadgePagerTitleView.setOnPagerTitleChangeListener(new TitleChangeListener(this,checkBox,mTabHint));

        Drawable mDrawable = null;
        // Home starts checked since the pager opens on page 0; a position matching no page index
        // gets no text or icon.
        if (position == MainActivity.getHomeIndex(activity)) {
            checkBox.setText(this.activity.getResources().getString(R.string.file_category_home));
            mDrawable = this.activity.getDrawable(R.drawable.tab_home_selector);
            checkBox.setChecked(true);
            mTabHint.setVisibility(View.GONE);
        } else if (position == MainActivity.getSettingIndex(activity)) {
            checkBox.setText(this.activity.getResources().getString(R.string.me_title));
            mDrawable = this.activity.getDrawable(R.drawable.tab_me_selector);
            checkBox.setChecked(false);
            mTabHint.setVisibility(View.GONE);
        } else if (position == MainActivity.getToolsIndex(activity)) {
            checkBox.setText(this.activity.getResources().getString(R.string.tab_tools));
            mDrawable = this.activity.getDrawable(R.drawable.tab_tools_selector);
            checkBox.setChecked(false);
            if (SpUtils.getBoolean2(PrefConstants.PREF_NAME, "is_tools_page_shown", false)) {
                mTabHint.setVisibility(View.GONE);
            } else {
                mTabHint.setVisibility(View.VISIBLE);
            }
        }else if (position == MainActivity.getRecentIndex(activity)) {
            checkBox.setText(this.activity.getResources().getString(R.string.recent_files));
            mDrawable = this.activity.getDrawable(R.drawable.tab_recent_selector);
            checkBox.setChecked(false);
            mTabHint.setVisibility(View.GONE);
        }
        if (mDrawable != null) {
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first; the icon sits above the text.
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            checkBox.setCompoundDrawables(null, mDrawable, null, null);
        }
        return fmBadgePagerTitleView;
    }
}
