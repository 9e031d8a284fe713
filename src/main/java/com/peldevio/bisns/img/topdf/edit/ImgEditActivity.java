/*
 * Runs a full-screen editor over a list of image files taken from the launching Intent, with one
 * ImgPageView per file in a ViewPager whose paging is disabled, so only the previous and next
 * buttons change pages. Rotate and crop act on the current page, and delete removes it after a
 * confirm dialog and posts an ImgDeleteEvent with the launch position. Export asks each page to
 * save, ExportListener collects one file per page by index, and startSaveWatch waits until all
 * pages have reported before opening ImgToPdfActivity. Subclasses supply trackDoneClick and may
 * override shouldHideProgressAfterDelay.
 */
package com.peldevio.bisns.img.topdf.edit;

import banner.BannerHelper;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.img.topdf.prev.ImgToPdfActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ScreenUtils2;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ScanImgEditBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;
import com.peldevio.view.dialog.DialogButtonHelper;

import event.ImgDeleteEvent;

import helper.ConfirmDialogHelper;
import helper.RxUtils;

import imgpage.ImgPageView;

import imgsave.SaveCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import sa.j_2;
import sa.n_2;

import va.c_2;

public abstract class ImgEditActivity extends BaseActivity {

    /**
     * Null if onCreate finished early; showProgress and hideProgress check for that.
     */
    public ScanImgEditBinding binding;

    public ImgEditPagerAdapter pagerAdapter;

    /**
     * Caller's index from extra_key_img_pos, or -1 when absent. It is passed to ImgToPdfActivity
     * and sent in ImgDeleteEvent only when it is 0 or more.
     */
    public int position;

    /**
     * Reset to 0 on each export click; saveFile increments it and compares it with the page count
     * in one atomic step.
     */
    public final AtomicInteger doneCount = new AtomicInteger(0);

    /**
     * Called on each accepted export click so subclasses log their own event.
     */
    public abstract void trackDoneClick();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils2.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
        ScreenUtils2.setStatusBarLightMode(this);

        // With no Intent or no image list there is nothing to edit, so the screen closes before
        // any view is bound.
        if (getIntent() == null) {
            finish();
            return;
        }
        ArrayList<File> files = (ArrayList<File>) getIntent()
                .getSerializableExtra("extra_key_img_list");
        if (files == null) {
            finish();
            return;
        }

        position = getIntent().getIntExtra("extra_key_img_pos", -1);

        binding = ScanImgEditBinding.bind(findViewById(R.id.root));
        // The adapter adds every page view to pageContainer when it is constructed.
        pagerAdapter = new ImgEditPagerAdapter(this, files, binding.pageContainer);

        initListeners();
    }

    public final void initListeners() {
        binding.backButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ImgEditActivity.this.onBackPressed();
            }
        });

        binding.deleteButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Deletion happens only on the positive button.
                ConfirmDialogHelper.showDeleteConfirm(ImgEditActivity.this, new ConfirmDialog.onBtnClickListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                        deleteCurrentPage();
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onMiddleClick(ConfirmDialog dialog) {
                        DialogButtonHelper.handleMiddleClick(this, dialog);
                    }
                });
            }
        });

        // Kept in a field so onDestroy can dispose its pending save watch.
        binding.exportButton.setOnClickListener(exportListener = new ExportListener());

        //禁止页面切换
        binding.viewPager.setPagingEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps the indicator and the button states in step with the selected page.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updatePageIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the indicator for the first page, since no selection event has fired yet.
        updatePageIndicator();

        binding.prevButton.setOnClickListener(this::prevPage);
        binding.nextButton.setOnClickListener(this::nextPage);

        binding.rotateLeftButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Rotate and crop act only on the current index. getPage returns null for an
                // out-of-range index, and the click is then ignored.
                int pos = binding.viewPager.getCurrentItem();
                ImgPageView imageView = pagerAdapter.getPage(pos);
                if (imageView != null) {
                    imageView.rotate(-90);
                }
            }
        });

        binding.rotateRightButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int pos = binding.viewPager.getCurrentItem();
                ImgPageView imageView = pagerAdapter.getPage(pos);
                if (imageView != null) {
                    imageView.rotate(90);
                }
            }
        });

        binding.cropButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int pos = binding.viewPager.getCurrentItem();
                ImgPageView imageView = pagerAdapter.getPage(pos);
                if (imageView != null) {
                    imageView.crop();
                }
            }
        });

    }

    /**
     * Hides the indicator when there is exactly one page. Otherwise it shows a 1-based label and
     * toggles the buttons: for example, item 1 of 3 gives 2/3 with both prev and next enabled.
     */
    public final void updatePageIndicator() {
        int count = pagerAdapter.getCount();
        if (count == 1) {
            binding.pageIndicator.setVisibility(View.GONE);
            return;
        } else {
            binding.pageIndicator.setVisibility(View.VISIBLE);
        }

        int current = binding.viewPager.getCurrentItem() + 1;
        // Keeps the label in range, e.g. a computed 3 with count 2 shows 2/2 and disables next.
        if (current > count) current = count;
        binding.pageIndicatorText.setText(current + "/" + count);

        TextView prevButton = binding.prevButton;
        if (current == 1) {
            prevButton.setEnabled(false);
        } else {
            prevButton.setEnabled(true);
        }
        if (current >= count) {
            binding.nextButton.setEnabled(false);
        } else {
            binding.nextButton.setEnabled(true);
        }
    }

    private void prevPage(View v) {
        int current = binding.viewPager.getCurrentItem();
        if (current > 0) {
            binding.viewPager.setCurrentItem(current - 1);
        }
    }

    private void nextPage(View v) {
        int current = binding.viewPager.getCurrentItem();
        // With 3 pages the last index is 2, and at that index this does nothing.
        if (current < pagerAdapter.getCount() - 1) {
            binding.viewPager.setCurrentItem(current + 1);
        }
    }

    public ExportListener exportListener;

    public class ExportListener extends NoDoubleClickListener {
        /**
         * One slot per page. Each callback writes to its own index, so the order follows the pages
         * no matter when each save finishes.
         */
        public File[] files;

        public long startTime;

        /**
         * Set when doneCount reaches files.length; each onNext of the watch checks it.
         */
        public boolean allDone;

        /**
         * Handle from onSubscribe. It is disposed before a new watch starts, when the watch moves
         * on to export, and in onDestroy.
         */
        public c_2 disposable;

        public void dispose() {
            RxUtils.dispose(disposable);
        }

        @Override
        public void onNoDoubleClick(View v) {
            // A second click while the hint view is visible does nothing.
            if (isProgressShown()) {
                return;
            }
            showProgress();

            trackDoneClick();

            startTime = System.currentTimeMillis();
            allDone = false;
            doneCount.set(0);

            List<ImgPageView> imageViews = pagerAdapter.getPageList();
            files = new File[imageViews.size()];
            int i = 0;
            for (ImgPageView imageView : imageViews) {
                final int index = i++;
                imageView.save(new SaveCallback() {
                    @Override
                    public void onSaved(File oldFile, Uri uri) {
                        // A successful save stores the path of the returned Uri. Failure and
                        // cancel keep the original file, so every page still yields one file and
                        // counts toward completion.
                        saveFile(index, new File(uri.getPath()));
                    }

                    @Override
                    public void onFailed(File oldFile) {
                        saveFile(index, oldFile);
                    }

                    @Override
                    public void onCancelled(File oldFile) {
                        saveFile(index, oldFile);
                    }
                });
            }

            startSaveWatch();
        }

        /**
         * With 3 pages, the third call raises doneCount to 3, equal to files.length, and sets
         * allDone.
         */
        public final void saveFile(int index, File file) {
            if (files == null) {
                files = new File[pagerAdapter.getPageList().size()];
            }
            files[index] = file;
            if (doneCount.incrementAndGet() == files.length) {
                allDone = true;
            }
        }

        public final void startSaveWatch() {
            // Disposes any earlier watch so a repeated export does not leave two subscriptions.
            RxUtils.dispose(disposable);
            j_2.l(600L, TimeUnit.MILLISECONDS)
                    .o(e8.a_2.a())
                    .a(new n_2<Long>() {
                        @Override
                        public void onSubscribe(c_2 d) {
                            disposable = d;
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Nothing happens until every page has reported.
                            if (!allDone) return;

                            if (shouldHideProgressAfterDelay()) {
                                // 保存完成后, 进度至少展示 6 秒再跳转
                                long time = (aLong + 1) * 600;
                                // With the delay on, (aLong + 1) * 600 must reach 6000: aLong 8
                                // gives 5400 and returns, while aLong 9 gives 6000 and continues.
                                if (time < 6 * 1000) {
                                    return;
                                }
                                // Disposing before moving on keeps exportPdf from running again on
                                // a later call.
                                RxUtils.dispose(disposable);
                                hideProgress();

                            } else {
                                // Without the delay, the watch stops and export runs on the first
                                // call after allDone, with the hint left visible.
                                RxUtils.dispose(disposable);
                            }

                            exportPdf();
                        }
                    });
        }

        public final void exportPdf() {
            // Keeps page order for the PDF screen; the editor finishes right after starting that
            // screen.
            ArrayList<File> list = new ArrayList<File>(Arrays.asList(files));

            ImgToPdfActivity.start(ImgEditActivity.this, list, position);
            finish();
        }
    }


    /**
     * True waits for the 6000 threshold and hides the hint before export; SingleImgEditActivity
     * returns false.
     */
    public boolean shouldHideProgressAfterDelay() {
        return true;
    }

    public final void showProgress() {
        if (binding == null) return;
        binding.hintView.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        if (binding == null) return;
        binding.hintView.setVisibility(View.GONE);
    }

    /**
     * Assumes binding is set, unlike showProgress and hideProgress.
     */
    public boolean isProgressShown() {
        return binding.hintView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exportListener != null) {
            exportListener.dispose();
        }
    }

    /**
     * 1. 如果没有文件时, 点击 返回按钮, 直接返回上一个页面
     * 2. 如果文件没有变化时, 点击 返回按钮, 直接返回上一个页面
     * 3. 如果文件有变化了, 点击 返回按钮显示确认框
     * */
    @Override
    public void onBackPressed() {
        List<ImgPageView> imageViews = pagerAdapter.getPageList();
        if (CollectionUtils.isEmpty(imageViews)) {
            super.onBackPressed();
            return;
        }

        if (!hasChanges()) {
            super.onBackPressed();
            return;
        }

        // When there are edits, leaving needs confirmation. The positive button calls the
        // superclass directly, so this check is not repeated.
        ConfirmDialogHelper.showExitConfirm(ImgEditActivity.this, new ConfirmDialog.onBtnClickListener() {
            @Override
            public void onPositiveClick(ConfirmDialog dialog) {
                dialog.dismiss();
                ImgEditActivity.super.onBackPressed();
            }

            @Override
            public void onNegativeClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onMiddleClick(ConfirmDialog dialog) {
                DialogButtonHelper.handleMiddleClick(this, dialog);
            }
        });
    }

    /**
     * True as soon as any page reports isModified; an empty list counts as unchanged.
     */
    public final boolean hasChanges() {
        List<ImgPageView> imageViews = pagerAdapter.getPageList();
        if (CollectionUtils.isEmpty(imageViews)) {
            return false;
        }
        for (ImgPageView imageView : imageViews) {
            if (imageView.isModified()) {
                return true;
            }
        }
        return false;
    }

    public final void deleteCurrentPage() {
        int current = binding.viewPager.getCurrentItem();
        pagerAdapter.removePage(current);

        // The follow-up is posted to handler so it runs after the removal and notifyDataSetChanged
        // have returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                updatePageIndicator();

                // Removing the last page closes the editor.
                if (pagerAdapter.getCount() == 0) {
                    finish();
                }

                if (position >= 0) {
                    EventBus.getDefault().post(new ImgDeleteEvent(position));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.scan_img_edit;
    }

    @Override
    public void hideCsjBannerView(View v) {
        BannerHelper.hideCsjBanner(this, v);

    }

    @Override
    public void hideHwBannerView(View v) {
        BannerHelper.hideHwBanner(this, v);
    }

    @Override
    public void onPageDestroy(View v) {
        BannerHelper.onPageDestroy(this, v);
    }

    @Override
    public void onPagePause(View v) {
        BannerHelper.onPagePause(this, v);
    }

    @Override
    public void onPageResume(View v) {
        BannerHelper.onPageResume(this, v);
    }
}
