/*
 * Base screen for previewing selected images in a ViewPager2, where subclasses supply the views
 * through abstract getters. Selected paths accumulate in selectedPaths, and each incoming intent's
 * path list is merged in without duplicates. The screen then shows either the empty container or
 * the add button and refreshes the "current/total" indicator. The empty container and add button
 * open ImgSelectActivity, and the bottom bar panels step the pager one page at a time within the
 * list bounds. Ad banner lifecycle callbacks are forwarded to BannerHelper.
 */
package app.preview;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.peldevio.bisns.img.selector.ImgSelectActivity;
import com.peldevio.common.utils.CollectionUtils;

import java.util.ArrayList;

import app.ui.BaseActivity;
import app.banner.BannerHelper;
import app.binding.FrameTextBinding;
import app.util.StoragePermissions;
import listener.ClickListener;

/**
 * 图片预览页基类：维护已选图片路径，处理选择入口与左右翻页
 */
public abstract class ImgPreviewActivity2 extends BaseActivity {

    /**
     * Read by the pager bounds, the indicator and the visibility check; within this class it only
     * grows, through loadSelectedPaths.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();

    public abstract View getAddButton();

    @Override
    public void onStorageGranted() {
        super.onStorageGranted();
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideBanner(this, bannerView);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.onPause(this, bannerView);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Merges first, because the visibility, the indicator and the adapter refresh all read
        // selectedPaths.
        loadSelectedPaths(intent);
        updateActionVisibility();
        updatePageIndicator();
        getViewPager().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPageDestroy(View interstitialAdContainer) {
        BannerHelper.destroyBanner(this, interstitialAdContainer);
    }

    @Override
    public void onPagePause(View interstitialAdContainer) {
        BannerHelper.pauseBanner(this, interstitialAdContainer);
    }

    @Override
    public void onPageResume(View interstitialAdContainer) {
        BannerHelper.resumeBanner(this, interstitialAdContainer);
    }

    public void loadSelectedPaths(Intent intent) {
        if (intent != null) {
            // Appends each received path not already held and keeps order, so [a, b] held and [b,
            // c] received becomes [a, b, c]. A null intent or a missing or empty extra leaves the
            // list unchanged.
            ArrayList<String> receivedPaths = intent.getStringArrayListExtra("extra_key_file_path_list");
            if (CollectionUtils.isNotEmpty(receivedPaths)) {
                for (String path : receivedPaths) {
                    if (!selectedPaths.contains(path)) {
                        selectedPaths.add(path);
                    }
                }
            }
        }
    }

    public void bindListeners() {
        // 返回按钮
        getBackButton().setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        // 空容器(选择按钮)
        getEmptyContainer().setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Without storage permission the request is made instead, and the selector is not
                // opened on this tap.
                if (StoragePermissions.hasStoragePermission()) {
                    ImgSelectActivity.start(ImgPreviewActivity2.this, getPageName(), false);
                } else {
                    StoragePermissions.requestStoragePermission(ImgPreviewActivity2.this, 1118481);
                }
            }
        });
        // The add button is visible only once paths exist, and it opens the selector without a
        // permission check.
        getAddButton().setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ImgSelectActivity.start(ImgPreviewActivity2.this, getPageName(), false);
            }
        });

        updateActionVisibility();
        updatePageIndicator();

        FrameTextBinding bottomBar = getBottomBar();

        ViewPager2 viewPager = getViewPager();
        if (bottomBar != null) {
            // The right panel steps back one page and stops at the first page.
            bottomBar.rightPanel.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(final View v) {
                    // 点击的时候，需要变更图片
                    int currentItem = viewPager.getCurrentItem();
                    if (currentItem > 0) {
                        viewPager.setCurrentItem(currentItem - 1);
                    }
                }
            });
            bottomBar.leftPanel.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // 点击的时候，需要变更图片
                    int currentItem = viewPager.getCurrentItem();
                    // The upper bound follows selectedPaths, so with 3 paths the left panel moves
                    // at most to index 2.
                    if (currentItem < selectedPaths.size() - 1) {
                        viewPager.setCurrentItem(currentItem + 1);
                    }
                }
            });
        }
    }

    public abstract View getBackButton();

    public abstract ViewGroup getEmptyContainer();

    public abstract FrameTextBinding getBottomBar();

    public void updateActionVisibility() {
        // Returns without change when a subclass supplies no empty container or no add button.
        if (getEmptyContainer() == null || getAddButton() == null) {
            return;
        }
        // 更改按钮状态
        if (selectedPaths.size() == 0) {
            getEmptyContainer().setVisibility(View.VISIBLE);
            getAddButton().setVisibility(View.GONE);
        } else {
            getEmptyContainer().setVisibility(View.GONE);
            getAddButton().setVisibility(View.VISIBLE);
        }
    }

    public abstract ViewPager2 getViewPager();

    public void updatePageIndicator() {
        FrameTextBinding bottomBar = getBottomBar();
        if (bottomBar == null || getViewPager() == null) {
            return;
        }
        // 更新标题
        int currentItem = getViewPager().getCurrentItem() + 1;
        int total = selectedPaths.size();
        bottomBar.titleView.setText(String.format("%s/%s", total > 0 ? currentItem : "-", total));
        bottomBar.valueView.setEnabled(currentItem > 1);
        bottomBar.subtitleView.setEnabled(currentItem < total);
    }
}
