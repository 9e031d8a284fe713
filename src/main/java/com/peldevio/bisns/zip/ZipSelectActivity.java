/*
 * Screen for choosing files to zip. It builds one tab title and one ZipSelectFragment page per
 * FileType, then starts the full-document scan. When the scan succeeds, the current page is
 * refreshed and category grouping starts; when grouping finishes, an audio or video page on screen
 * is refreshed again. Pages read their lists through getFiles, since this activity is the
 * FileSource they pick up when attached. Tapping the subtitle gathers the selected items from all
 * tabs, drops repeated files and opens FileZipDialogFragment with their paths.
 */
package com.peldevio.bisns.zip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import filetype.FileSource;
import filetype.FileType;

import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.zip.ing.FileZipDialogFragment;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ScreenUtils2;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityZipFileSelectBinding;
import com.peldevio.view.NoDoubleClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import commonnavigator.CommonNavigator;
import abs.CommonNavigatorAdapter;
import abs.IPagerIndicator;
import abs.IPagerTitleView;
import indicators.LinePagerIndicator;
import titles.CommonPagerTitleView;

import org.jetbrains.annotations.NotNull;

import resource.Resource;
import fileitem.FolderItem;
import banner.BannerHelper;
import helper.FileUtils;

public class ZipSelectActivity extends BaseActivity implements FileSource {

    public ActivityZipFileSelectBinding binding;

    public ZipFileSelectViewModel viewModel;

    public FragmentStatePagerAdapter pagerAdapter;

    /**
     * A null activity is ignored instead of throwing.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ZipSelectActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zip_file_select;
    }

    @Override
    public String getPageName() {
        return "zip_file_select";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ScreenUtils2.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        ScreenUtils2.setLightStatusBar(this);
        super.onCreate(savedInstanceState);

        // Binds to the container view of the content view already set by this point, so this must
        // come after super.onCreate.
        binding = ActivityZipFileSelectBinding.bind(findViewById(R.id.container));

        // The view model is set up before the views, because the click handler and getFiles read
        // it. loadAllDocs runs last, so the pager adapter exists when its state changes are
        // handled.
        setupViewModel();
        setupViews();

        viewModel.loadAllDocs();
    }

    public void setupViewModel() {
        // ViewModelProvider returns the existing instance after a configuration change, so the
        // factory runs only the first time and scan results survive rotation.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {

            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new ZipFileSelectViewModel();
            }
        }).get(ZipFileSelectViewModel.class);

        // Observed with the activity as owner, so callbacks arrive only while it is at least
        // started, and the latest value is redelivered after re-creation.
        viewModel.getAllDocsState().observe(this, resource -> onLoadAllDocsState(resource));
        viewModel.getCategoryState().observe(this, resource -> onCategoryStateChanged(resource));
    }
    
    public final void setupViews() {
        binding.imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            
            @Override
            public int getCount() {
                // The tab count matches the pager count, so a tab index and a page position refer
                // to the same type through FileType.fromIndex.
                return FileType.values().length;
            }
            
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(ZipSelectActivity.this);
                indicator.setLineHeight(DensityUtils.dpToPx(AppContext.getContext(), 1.5f));
                indicator.setXOffset(DensityUtils.dpToPx(context, 12.0f));
                indicator.setRoundRadius(DensityUtils.dpToPx(context, 1.0f));
                indicator.setColors(getResources().getColor(R.color.app_main_color));
                return indicator;
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.checkbox_title_splash);
                CheckBox checkBox = titleView.findViewById(R.id.checkbox1);
                // 已选中的标签不再响应触摸，避免取消选中
                checkBox.setOnTouchListener((v, event) -> {
                    if (checkBox.isChecked()) {
                        return true;
                    }
                    return false;
                });
                // Checking a box moves the pager without animation. The pager's change listener
                // then informs the navigator, whose onSelected and onDeselected set the boxes, so
                // selection flows both ways.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        binding.viewPager.setCurrentItem(index, false);
                    }
                });
                
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Checking here also calls the checked-change listener above, which asks
                        // the pager for the same index again.
                        checkBox.setChecked(true);
                    }
                    
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        checkBox.setChecked(false);
                    }
                    
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                    
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                
                // fromIndex may return null, which leaves the box without text.
                FileType type = FileType.fromIndex(index);
                if (type != null) {
                    checkBox.setText(type.getName());
                }
                // The first tab starts checked to match the pager's initial item 0.
                if (index == 0) {
                    checkBox.setChecked(true);
                }
                return titleView;
            }
        });

        // Height is 26 scaled pixels rounded to the nearest int; for example, a scaledDensity of
        // 2.0 gives 26*2+0.5 = 52.5, which casts to 52.
        binding.tabIndicator.getLayoutParams().height = (int) (26 * getResources().getDisplayMetrics().scaledDensity + 0.5);
        binding.tabIndicator.setNavigator(navigator);

        // Each page is built from its position's FileType. saveState returns null, so the adapter
        // keeps no page state to restore.
        binding.viewPager.setAdapter(pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ZipSelectFragment.newInstance(FileType.fromIndex(position));
            }

            @Override
            public int getCount() {
                return FileType.values().length;
            }

            @Nullable
            @Override
            public Parcelable saveState() {
                return null;
            }
        });
        // Forwards every pager scroll event to the navigator, so the indicator line and title
        // boxes follow swipes.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.tabIndicator.onPageScrollStateChanged(state);
            }
        });
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCurrentItem(0);

        binding.subtitleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Walks every tab's list, the ALL_DOC tab included. A file selected under two tabs
                // is added only once, through addUniqueFile.
                ArrayMap<FileType, List<FolderItem>> selectedMap = viewModel.getFilesByType();
                if (selectedMap == null) {
                    return;
                }

                ArrayList<File> files = new ArrayList<>();

                for (Map.Entry<FileType, List<FolderItem>> entry : selectedMap.entrySet()) {
                    List<FolderItem> list = entry.getValue();
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (FolderItem item : list) {
                            if (item.selected) {
                                addUniqueFile(item.file, files);
                            }
                        }
                    }
                }

                // With nothing selected, no dialog is shown.
                if (CollectionUtils.isEmpty(files)) {
                    return;
                }

                FileZipDialogFragment fragment = FileZipDialogFragment.newInstance(FileUtils.toPathList(files));
                fragment.show(getSupportFragmentManager(), "FileZipDialogFragment");
            }
        });
    }

    /**
     * Ignores a null file or a null list. The duplicate check uses List.contains, so equality
     * follows File.equals on the path, and each check scans the whole list.
     */
    public final void addUniqueFile(File file, List<File> list) {
        if (file == null || list == null) {
            return;
        }

        if (list.contains(file)) {
            return;
        }

        list.add(file);
    }

    private void onLoadAllDocsState(Resource<Boolean> resource) {
        switch (resource.getStatus()) {
            case 0:
                binding.progressBar.setVisibility(View.VISIBLE);
                break;

            case 1:
                binding.progressBar.setVisibility(View.GONE);

                // Fetches the fragment at the current position through the adapter. Only that page
                // is refreshed now; other pages load their lists when they become visible with an
                // empty adapter.
                int position = binding.viewPager.getCurrentItem();
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(binding.viewPager, position);
                if (fragment instanceof ZipSelectFragment) {
                    ((ZipSelectFragment) fragment).refreshData();
                }

                // Grouping starts only after the scan succeeded, because loadCategories needs the
                // fileGroups map the scan stores.
                viewModel.loadCategories();
                break;

            // On failure categories are not loaded, so type tabs keep getting a null list from
            // getFiles.
            case 2:
                binding.progressBar.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    private void onCategoryStateChanged(Resource<Boolean> resource) {
        switch (resource.getStatus()) {
            case 1:
                ZipSelectFragment fragment = getCurrentFragment();
                if (fragment == null) {
                    return;
                }
                // Only an audio or video tab on screen is refreshed when grouping finishes.
                if (fragment.isMediaTab()) {
                    fragment.refreshData();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns null when the page at the current position is not a ZipSelectFragment.
     */
    public final ZipSelectFragment getCurrentFragment() {
        int position = binding.viewPager.getCurrentItem();
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(binding.viewPager, position);

        return fragment instanceof ZipSelectFragment ? (ZipSelectFragment) fragment : null;
    }

    @Override
    public List<FolderItem> getFiles(FileType tabType) {
        ArrayMap<FileType, List<FolderItem>> files = viewModel.getFilesByType();

        return files == null ? null : files.get(tabType);
    }

    @Override
    public void onPageResume(View bannerView) {
        BannerHelper.resumePage(this, bannerView);
    }

    @Override
    public void onPagePause(View bannerView) {
        BannerHelper.pausePage(this, bannerView);
    }

    @Override
    public void onPageDestroy(View bannerView) {
        BannerHelper.destroyPage(this, bannerView);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideCsjBanner(this, bannerView);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.hideHwBanner(this, bannerView);
    }
}
