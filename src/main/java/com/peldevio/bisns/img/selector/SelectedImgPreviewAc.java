/*
 * Pages through the selected image paths passed in the launching Intent, one image per page. The
 * user can drop the current image or pass the remaining list on. Removal goes through a
 * confirmation dialog, refreshes the page counter and the count on the action button, and closes
 * the screen once no path is left. The action button hands every remaining path and the importTo
 * value to FileOpener.
 */
package com.peldevio.bisns.img.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.file.action.FileOpener;
import app.file.action.ImagePathAdapter;
import app.banner.BannerHelper;
import app.binding.PagerLayoutBinding;
import com.peldevio.bisns.R;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.StatusBarUtils;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.navigation.ActivityLauncher;
import app.ui.BaseActivity;

import java.util.ArrayList;

import listener.ClickListener;

public class SelectedImgPreviewAc extends BaseActivity {
    /**
     * Read from the Intent only while still null; an empty or missing list closes the screen.
     */
    public ArrayList<String> filePaths;

    public PagerLayoutBinding binding;
    public ImagePathAdapter adapter;
    public String importTo;
    private static final String EXTRA_KEY_FILE_PATH_LIST = "extra_key_file_path_list";
    private static final String EXTRA_KEY_IMPORT_TO = "EXTRA_KEY_IMPORT_TO";

    /**
     * Does nothing for a null context. When launched from an Activity, putJumpFrom records the
     * source on the Intent; the path list and importTo travel in a Bundle under the keys above.
     */
    public static void start(Context context, ArrayList<String> filePathList, String importTo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SelectedImgPreviewAc.class);
        if (context instanceof Activity) {
            ActivityLauncher.putJumpFrom((Activity) context, intent);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_KEY_FILE_PATH_LIST, filePathList);
        bundle.putString(EXTRA_KEY_IMPORT_TO, importTo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "ac_img_selected_preview";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_bg_gray), 0);
        StatusBarUtils.setStatusBarStyle(this);
        // Without an Intent there is nothing to show, so the screen closes before any view is
        // bound.
        if (getIntent() == null) {
            finish();
            return;
        }
        if (filePaths == null) {
            filePaths = getIntent().getStringArrayListExtra(EXTRA_KEY_FILE_PATH_LIST);
            if (CollectionUtils.isEmpty(filePaths)) {
                finish();
                return;
            }
        }
        importTo = getIntent().getStringExtra(EXTRA_KEY_IMPORT_TO);
        binding = PagerLayoutBinding.bind(findViewById(R.id.list_root_view));
        // Needs binding and filePaths set first, since it builds the pager adapter from filePaths.
        bindListeners();
    }

    private void bindListeners() {
        // Asks for confirmation before removing the current image from the selection.
        binding.detailView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                CommonDialog commonDialog = new CommonDialog(SelectedImgPreviewAc.this);
                commonDialog.setHintText(getResources().getString(R.string.sure_to_cancel_selected))
                        .hideDescription()
                        .setPositiveText(getResources().getString(R.string.str_confirm).toUpperCase())
                        .setNegativeText(getResources().getString(R.string.common_str_cancel).toUpperCase())
                        .setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onExtra(CommonDialog dialog) {
                                DialogHelper.dismissDialog(this, dialog);
                            }

                            @Override
                            public void onCancel(CommonDialog dialog) {
                                dialog.dismiss();
                                int currentPos = binding.pager.getCurrentItem();
                                adapter.removeAt(currentPos);
                                if (CollectionUtils.isEmpty(adapter.getData())) {
                                    SelectedImgPreviewAc.this.finish();
                                } else {
                                    updateSelectedCount();
                                    updatePageIndicator();
                                }
                            }

                            @Override
                            public void onConfirm(CommonDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        // Counts and the hand-off read adapter.getData(), so they reflect removals made through
        // the adapter.
        adapter = new ImagePathAdapter(filePaths);
        binding.pager.setAdapter(adapter);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updatePageIndicator();
            }
        });
        binding.titleView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.subtitleView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Passes the paths still in the adapter after any removals, with importTo from the
                // Intent.
                ArrayList<String> filePaths = (ArrayList<String>) adapter.getData();
                FileOpener.openFiles(SelectedImgPreviewAc.this, filePaths, importTo);
            }
        });
        updatePageIndicator();
        updateSelectedCount();
    }

    public final void updateSelectedCount() {
        // Formats start_func with the number of paths still selected; 3 paths give the argument
        // "3".
        binding.subtitleView.setText(getResources().getString(R.string.start_func, String.valueOf(adapter.getData().size())));
    }

    private void updatePageIndicator() {
        // Posted to the pager so the position is read after work already queued on the main
        // thread, such as the pager's adjustment after a removal. Shows a 1-based position: index
        // 0 of 5 pages reads "1/5".
        binding.pager.post(new Runnable() {
            @Override
            public void run() {
                binding.countView.setText(binding.pager.getCurrentItem() + 1 + "/" + adapter.getData().size());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pager_layout;
    }

    /**
     * Banner lifecycle hooks from BaseActivity, each delegated to BannerHelper with this activity
     * and the banner view.
     */
    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideBanner(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.onPause(this, view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(this, view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(this, view);
    }
}
