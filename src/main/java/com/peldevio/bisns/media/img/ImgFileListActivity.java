/*
 * A two-page screen with an image list fragment on page 0 and an album list fragment on page 1,
 * held in a ViewPager and kept in step with a tab navigator through the page change listener. The
 * toolbar buttons act on the paths currently selected in the image fragment: they open them,
 * confirm their deletion, show a move dialog with mode 1 or 0, or open a menu. The fragments
 * report selection changes through SelectionListener callbacks, which update the count text and a
 * tab mask. onConfirm switches the header into select mode, which hides the left tabs and locks
 * paging. In that mode, back or reset first leaves select mode and clears the selection; otherwise
 * back finishes with RESULT_OK.
 */
package com.peldevio.bisns.media.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peldevio.bisns.R;

import app.file.FileOpenUtils;
import app.file.FileUtils;

import listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.ui.BaseActivity;

import app.binding.TabHostBinding;

import app.media.SelectionListener;
import app.popup.SortOrderPopup;
import app.album.AlbumListFragment;
import imgdate.ImgByDateFragment;
import editmode.EditModeHelper;
import app.util.FileUiUtil;
import app.banner.BannerHelper;

public class ImgFileListActivity extends BaseActivity implements SelectionListener {
    /**
     * Bound in onCreate after super.onCreate and null before that, which is why onItemRemoved and
     * onItemMoved check it.
     */
    public TabHostBinding binding;
    /**
     * Page 0 of the pager; every toolbar action reads its selected paths.
     */
    public ImgByDateFragment imgFragment;
    /**
     * Page 1 despite its name; scope reads and writes go here whenever the pager is not on page 0.
     */
    public AlbumListFragment dateFragment;
    /**
     * Read by both the pager adapter and TabAdapter, so its size sets the number of pages and
     * tabs.
     */
    public final List fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_rewarded_video_list;
    }

    @Override
    public String getPageName() {
        return "ac_list_img";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which dereferences binding while setting up every listener.
        binding = TabHostBinding.bind(findViewById(R.id.container));
        initViews();
    }

    private void initViews() {
        binding.ivClose.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                onBackPressed();
            }
        });
        // Same two steps as back in select mode: restore the header and unlock paging, then clear
        // the fragment's selection.
        binding.ivReset.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                exitSelectMode();
                imgFragment.resetSelection();
            }
        });
        binding.ivSearch.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The popup opens with the scope of the page now showing: page 0 reads the image
                // fragment, any other page reads the album fragment.
                int order;
                if(binding.viewPager.getCurrentItem() == 0) {
                    order = imgFragment.getFileScope();
                } else {
                    order = dateFragment.getScope();
                }
                SortOrderPopup popup = new SortOrderPopup(ImgFileListActivity.this, order);
                popup.setListener(new SortOrderPopup.OrderListener() {
                    @Override
                    public void onOrderSelected(int order) {
                        // The current page is read again when a choice is made, so the order goes
                        // to whichever page is showing at that moment.
                        if(binding.viewPager.getCurrentItem() == 0) {
                            imgFragment.setFileScope(order);
                        } else {
                            dateFragment.setScope(order);
                        }
                    }
                });
                popup.showAsDropDown(binding.ivSearch);
            }
        });
        binding.tvType.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                List list = imgFragment.getSelectedPaths();
                FileOpenUtils.openFiles(ImgFileListActivity.this, list);
            }
        });
        binding.tvCount.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Returns without showing a dialog when no image fragment exists yet.
                if (imgFragment == null) {
                    return;
                }
                FileUtils.confirmDeleteList(ImgFileListActivity.this, imgFragment.getSelectedPaths(), null);
            }
        });
        binding.tvCollect.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The cast needs getSelectedPaths to return an ArrayList, or it throws
                // ClassCastException; this button passes mode 1 to the move dialog.
                ArrayList list = (ArrayList) imgFragment.getSelectedPaths();
                FileUtils.showMoveDialog(getSupportFragmentManager(), 1, FileUtils.toAbsolutePaths(list));
            }
        });
        binding.tvSelectCount.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                ArrayList list = (ArrayList) imgFragment.getSelectedPaths();
                // Same move dialog as tvCollect, but with mode 0.
                FileUtils.showMoveDialog(getSupportFragmentManager(), 0, FileUtils.toAbsolutePaths(list));
            }
        });
        binding.tvExclude.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                List list = imgFragment.getSelectedPaths();
                EditModeHelper.showMenu(ImgFileListActivity.this, binding.tvExclude, list);
            }
        });
        // Cleared first so the list holds exactly these two fragments, with the image fragment at
        // index 0 and the album fragment at index 1, to match the index checks elsewhere.
        fragments.clear();
        imgFragment = new ImgByDateFragment();
        fragments.add(imgFragment);
        dateFragment = new AlbumListFragment();
        fragments.add(dateFragment);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TabAdapter(this));
        binding.magicIndicator.setNavigator(navigator);
        // Pages come straight from the fragments list; because saveState returns null, the adapter
        // saves no fragment state for restoring.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) { return (Fragment) fragments.get(i); }

            @Override
            public int getCount() { return fragments.size(); }

            @Override
            public Parcelable saveState() {
                return null;
            }
        });
        // Each pager event is forwarded to the magic indicator so the tabs follow swipes.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float f, int i1) {
                binding.magicIndicator.onPageScrolled(position, f, i1);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.onPageSelected(position);
                // Only the current page's count label is visible: tvUnSelectCount1 on page 0,
                // tvUnSelectCount2 on any other page.
                if(position == 0) {
                    binding.tvUnSelectCount1.setVisibility(View.VISIBLE);
                    binding.tvUnSelectCount2.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvUnSelectCount1.setVisibility(View.INVISIBLE);
                    binding.tvUnSelectCount2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Selection state is read only when imgFragment.isAdded() is true. Otherwise this reports false and
     * back behaves normally.
     */
    private boolean isImgSelectMode() {
        if(imgFragment.isAdded()){
            return imgFragment.isSelecting();
        }
        return false;
    }

    /**
     * Swaps the left tab layout for the right one, shows the menu header and locks the pager on
     * its current page.
     */
    private void enterSelectMode() {
        binding.topLeftTabLayout.setVisibility(View.GONE);
        binding.topRightTabLayout.setVisibility(View.VISIBLE);
        binding.menuHeader.setVisibility(View.VISIBLE);
        binding.viewPager.setPagingEnabled(false);
    }

    /**
     * Reverses enterSelectMode and also dismisses any menu shown from tvExclude; callers clear the
     * selection themselves.
     */
    private void exitSelectMode() {
        binding.topLeftTabLayout.setVisibility(View.VISIBLE);
        binding.topRightTabLayout.setVisibility(View.GONE);
        EditModeHelper.dismissMenu(binding.tvExclude);
        binding.menuHeader.setVisibility(View.GONE);
        binding.viewPager.setPagingEnabled(true);
    }

    /**
     * Builds one check-box tab per fragment; checking a box moves the pager to that index without
     * animation.
     */
    public static class TabAdapter extends CommonNavigatorAdapter {
        private final ImgFileListActivity activity;
        public TabAdapter(ImgFileListActivity activity) {
            this.activity = activity;
        }
        @Override
        public int getCount() {
            return activity.fragments.size();
        }
        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CommonPagerTitleView titleView = new CommonPagerTitleView(context);
            titleView.setContentView(R.layout.main_tab_video);
            CheckBox box = titleView.findViewById(R.id.cb);
            View view = titleView.findViewById(R.id.v_top_line);
            // Returning isChecked consumes touches on an already checked box, so tapping the
            // current tab cannot uncheck it, while an unchecked box still gets the touch and
            // becomes checked.
            box.setOnTouchListener((view1, motionEvent) -> box.isChecked());
            // Only a check moves the pager; unchecks come from TabSelectListener.onDeselected and
            // do nothing here.
            box.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if(isChecked) {
                    activity.binding.viewPager.setCurrentItem(index, false);
                }
            });
            titleView.setOnPagerTitleChangeListener(new TabSelectListener(this, box, view));

            Drawable drawable = null;
            // Only indices 0 and 1 get a label and an icon; tab 0 starts checked to match the
            // pager's first page.
            if(index == 0) {
                box.setText(activity.getResources().getString(R.string.main_tab_image));
                drawable = activity.getDrawable(R.drawable.main_tab_image);
                box.setChecked(true);
                view.setVisibility(View.GONE);
            } else if(index == 1) {
                box.setText(activity.getResources().getString(R.string.str_wx_remote_collection));
                drawable = activity.getDrawable(R.drawable.main_tab_remote);
                box.setChecked(false);
                view.setVisibility(View.GONE);
            }
            if(drawable != null) {
                // setCompoundDrawables draws nothing without explicit bounds, so the drawable's
                // minimum size is used and the icon sits above the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                box.setCompoundDrawables(null, drawable, null, null);
            }
            return titleView;
        }
        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn; the check box state alone marks the selected tab.
            return null;
        }
        /**
         * Keeps the check box in step with the navigator. onDeselected unchecks it, onSelected checks
         * it and hides the top line, and onEnter and onLeave ignore their progress arguments.
         */
        static class TabSelectListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
            final TabAdapter tabAdapter;
            final CheckBox box;
            final View view;
            public TabSelectListener(TabAdapter tabAdapter, CheckBox box, View view) {
                this.tabAdapter = tabAdapter;
                this.box = box;
                this.view = view;
            }
            @Override
            public void onDeselected(int i, int i1) {
                box.setChecked(false);
            }
            @Override
            public void onSelected(int i, int i1) {
                box.setChecked(true);
                if(view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
            }
            @Override
            public void onEnter(int i, int i1, float v, boolean b) {}
            @Override
            public void onLeave(int i, int i1, float v, boolean b) {}
        }
    }

    /**
     * A count of zero shows the default text and shows the tab mask; any other count fills the
     * format string and hides the mask, so count 3 puts "3" into str_file_list_selection.
     */
    @Override
    public void onItemSelected(int count) {
        if(count == 0) {
            binding.tvUnSelectCount.setText(getResources().getString(R.string.str_file_list_selection_default));
            binding.tabMask.setVisibility(View.VISIBLE);
        } else {
            binding.tvUnSelectCount.setText(getResources().getString(R.string.str_file_list_selection, String.valueOf(count)));
            binding.tabMask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfirm() {
        // The fragment's confirm switches the header into select mode; leaving it happens through
        // reset or back.
        enterSelectMode();
    }

    @Override
    public void onItemRemoved(int count) {
        // Skips updates that arrive before onCreate has bound the views.
        if(binding == null) return;
        // Album page label, for example the collection string followed by " (5)" when count is 5.
        binding.tvUnSelectCount2.setText(getString(R.string.str_wx_remote_collection) + " (" + count + ")");
    }

    @Override
    public void onItemMoved(int count) {
        if(binding != null) {
            // Updates the image page label with the new count and resets the selection text to its
            // default; the mask is shown again only while the menu header is visible, that is, in
            // select mode.
            binding.tvUnSelectCount1.setText(getString(R.string.main_tab_image) + " (" + count + ")");
            binding.tvUnSelectCount.setText(getResources().getString(R.string.str_file_list_selection_default));
            if(FileUiUtil.isVisible(binding.menuHeader))
                binding.tabMask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // In select mode, back only leaves that mode and clears the selection, so the activity
        // stays open.
        if(isImgSelectMode()) {
            exitSelectMode();
            imgFragment.resetSelection();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    /**
     * Does nothing for a null activity; the caller receives RESULT_OK when the user leaves with
     * back outside select mode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        if (activity == null) return;
        activity.startActivityForResult(new Intent(activity, ImgFileListActivity.class), requestCode);
    }

    /**
     * These banner callbacks each pass this activity and the banner view to a BannerHelper call.
     */
    @Override
    public void onPageDestroy(View banner) {
        BannerHelper.destroyBanner(this, banner);
    }

    @Override
    public void onPageResume(View banner) {
        BannerHelper.resumeBanner(this, banner);
    }

    @Override
    public void onPagePause(View banner) {
        BannerHelper.pauseBanner(this, banner);
    }

    @Override
    public void hideCsjBannerView(View banner) {
        BannerHelper.hideBanner(this, banner);
    }

    @Override
    public void hideHwBannerView(View banner) {
        BannerHelper.onPause(this, banner);
    }
}
