/*
 * Multi-page image editor that shows each image from the launching intent as an editable page in a
 * pager that cannot be swiped, with buttons for paging, rotating, resetting and deleting. Done
 * starts a save on every page. Each save callback fills that page's slot in a shared file array
 * and increments doneCount, while a repeating 600 ms check waits until all slots are filled, then
 * opens the image hub with the results and finishes. Subclasses pick the analytics event, and
 * through isCommonEdit they choose whether the wait lasts at least six seconds.
 */
package com.peldevio.bisns.imgtopdf.edit;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.peldevio.base.BaseActivity;
import com.peldevio.bisns.imgtopdf.prev.ImgHubActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ScanImgEditBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.ConfirmDialog;

import h8.DialogUtils;
import h8.Disposables;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import sa.b_2;

import w7.ImgDeleteEvent;

import wa.j_2;
import wa.n_2;

import za.c_2;

import o6.EditableImageView;

import p6.SaveCallback;

public abstract class ImgEditActivity extends BaseActivity {

    public ScanImgEditBinding binding;
    public ImgEditPagerAdapter pagerAdapter;
    /**
     * Position read from extra_key_img_pos, or -1 when the launcher gave none; it is forwarded to
     * the hub and sent in delete events only when non-negative.
     */
    public int imgPosition;
    public ExportClickListener exportListener;
    /**
     * Number of page saves that have reported in the current export; reset on each Done press and
     * compared against files.length.
     */
    public final AtomicInteger doneCount = new AtomicInteger(0);

    /**
     * Done handler that drives one export: it starts every page save, collects the results by page
     * index, then polls until all of them have reported.
     */
    public class ExportClickListener extends NoDoubleClickListener {

        public long startTime;
        /**
         * Handle to the current wait, stored in onSubscribe and disposed before a new wait starts,
         * when the wait ends, or on destroy.
         */
        public c_2 disposable;
        /**
         * Set once every page slot is filled; the polling check does nothing until then.
         */
        public boolean saveFinished;
        public File[] files;

        public void disposeSave() {
            Disposables.dispose(disposable);
        }

        @Override
        public void onNoDoubleClick(View v) {
            // The visible loading view doubles as a busy flag, so a second Done press during an
            // export is ignored.
            if(isLoading()) {
                return;
            }
            showLoading();
            onDoneClick();
            startTime = System.currentTimeMillis();
            saveFinished = false;
            // Reset before the saves start so that counts from an earlier export cannot mark this
            // one finished early.
            doneCount.set(0);
            List<EditableImageView> pages = pagerAdapter.getPages();
            files = new File[pages.size()];
            for(int i = 0; i < pages.size(); ++i) {
                // Captured per iteration so each callback writes only to its own page's slot.
                final int index = i;
                pages.get(i).save(new SaveCallback() {
                    @Override
                    public void onSaved(File source, Uri uri) {
                        recordFile(index, new File(uri.getPath()));
                    }

                    // Failed and cancelled saves record the original file, so those pages still
                    // fill their slots and the count can reach the total.
                    @Override
                    public void onFailed(File source) {
                        recordFile(index, source);
                    }

                    @Override
                    public void onCancelled(File source) {
                        recordFile(index, source);
                    }
                });
            }
            waitForSaveResult();
        }

        /**
         * Stores one page's result and counts it; the export is marked finished when the count
         * equals the array length. If a callback arrives before files exists, the null check sizes
         * the array from the current page count.
         */
        public final void recordFile(int index, File file) {
            if(files == null) {
                files = new File[pagerAdapter.getPages().size()];
            }
            files[index] = file;
            int doneJobNum = doneCount.incrementAndGet();
            if(doneJobNum == files.length) {
                saveFinished = true;
            }
        }

        public final void waitForSaveResult() {
            // Drops any earlier wait so that only one check runs at a time.
            Disposables.dispose(disposable);
            j_2.m(600L, TimeUnit.MILLISECONDS)
                    .o(va.a_2.a())
                    .a(new n_2<Long>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onSubscribe(c_2 d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Each tick re-checks the flag, so the wait keeps ticking until every
                            // save has reported.
                            if(!saveFinished) {
                                return;
                            }
                            if(isCommonEdit()) {
                                // The tick value n is treated as (n+1)*600 ms elapsed: tick 8
                                // gives 5400 ms and is skipped, and tick 9 gives 6000 ms, the
                                // first tick that can proceed.
                                long duration = (aLong + 1) * 600L;
                                if(duration < 6000L) {
                                    return;
                                }
                                Disposables.dispose(disposable);
                                hideLoading();
                            } else {
                                // Other editors proceed as soon as all saves have finished,
                                // without the six-second floor.
                                Disposables.dispose(disposable);
                            }
                            safeToDoubleCheck();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        /**
         * Passes every result file, in page order, together with the launch position to the image
         * hub, then finishes so that back does not return to this editor.
         */
        public final void safeToDoubleCheck() {
            ArrayList<File> data = new ArrayList<>(Arrays.asList(files));
            ImgHubActivity.launch(ImgEditActivity.this, data, imgPosition);
            ImgEditActivity.this.finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.scan_img_edit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ua.a_2.e(this, getResources().getColor(R.color.colorF6F6FC), 0);
        ua.a_2.f(this);
        // With no intent or no image list there is nothing to edit, so the screen closes at once.
        if(getIntent() == null) {
            finish();
            return;
        }
        ArrayList<File> imgList = (ArrayList<File>)getIntent().getSerializableExtra("extra_key_img_list");
        if(imgList == null) {
            finish();
            return;
        }
        imgPosition = getIntent().getIntExtra("extra_key_img_pos", -1);
        binding = ScanImgEditBinding.bind(findViewById(R.id.scan_content));
        // Builds every page view up front and parks each one in imgContainer until the pager shows
        // it.
        pagerAdapter = new ImgEditPagerAdapter(this, imgList, binding.imgContainer);
        bindListeners();
    }

    public final void bindListeners() {
        binding.backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
        binding.deleteView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                DialogUtils.showDeleteConfirm(ImgEditActivity.this, new ConfirmDialog.onBtnClickListener() {
                    @Override
                    public void onNegativeClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                        deleteCurrentImage();
                    }
                });
            }
        });
        exportListener = new ExportClickListener();
        binding.doneView.setOnClickListener(exportListener);
        // Swiping is off, so pages change only through the previous and next buttons.
        binding.viewPager.setPagingEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Called once here because the page listener fires only on later page changes.
        updateIndicator();
        binding.tvPrevPage.setOnClickListener(this::goPrevPage);
        binding.tvNextPage.setOnClickListener(this::goNextPage);
        binding.rotateLeftView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Acts on the page currently shown; getPage returns null for an out-of-range
                // index, and the press then does nothing.
                int pos = binding.viewPager.getCurrentItem();
                EditableImageView editableImageView = pagerAdapter.getPage(pos);
                if(editableImageView != null) {
                    editableImageView.rotate(-90);
                }
            }
        });
        binding.rotateRightView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                int pos = binding.viewPager.getCurrentItem();
                EditableImageView editableImageView = pagerAdapter.getPage(pos);
                if(editableImageView != null) {
                    editableImageView.rotate(90);
                }
            }
        });
        binding.resetView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                int pos = binding.viewPager.getCurrentItem();
                EditableImageView editableImageView = pagerAdapter.getPage(pos);
                if(editableImageView != null) {
                    editableImageView.reset();
                }
            }
        });
    }

    /**
     * Steps back one page and ignores the press on the first page.
     */
    private void goPrevPage(View view) {
        int curPage = binding.viewPager.getCurrentItem();
        if(curPage > 0) {
            binding.viewPager.setCurrentItem(curPage - 1);
        }
    }

    /**
     * Steps forward one page; with 3 pages, item 2 is the last one and the press is ignored.
     */
    private void goNextPage(View view) {
        int curPage = binding.viewPager.getCurrentItem();
        if(curPage < pagerAdapter.getCount() - 1) {
            binding.viewPager.setCurrentItem(curPage + 1);
        }
    }

    /**
     * Removes the shown page, then updates the indicator in a task posted to run after this call
     * returns. If no pages remain the screen finishes, and an ImgDeleteEvent with imgPosition is
     * still posted to EventBus when a position was supplied.
     */
    public final void deleteCurrentImage() {
        int pos = binding.viewPager.getCurrentItem();
        pagerAdapter.removePage(pos);
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateIndicator();
                if(pagerAdapter.getCount() == 0) {
                    ImgEditActivity.this.finish();
                }
                if(imgPosition >= 0) {
                    EventBus.getDefault().post(new ImgDeleteEvent(imgPosition));
                }
            }
        });
    }

    /**
     * Shows "current/total" and enables the arrows according to the edges: with 3 pages on item 2
     * the text reads 3/3 and next is disabled. The 1-based page is clamped so it never exceeds the
     * count. With exactly one page the indicator is hidden and the arrows are left unchanged.
     */
    public final void updateIndicator() {
        int count = pagerAdapter.getCount();
        if(count == 1) {
            binding.pageIndicator.setVisibility(View.GONE);
            return;
        } else {
            binding.pageIndicator.setVisibility(View.VISIBLE);
        }
        int curPage = binding.viewPager.getCurrentItem() + 1;
        if(curPage > count) {
            curPage = count;
        }
        binding.tvPageNum.setText(curPage + "/" + count);
        if(curPage == 1) {
            binding.tvPrevPage.setEnabled(false);
        } else {
            binding.tvPrevPage.setEnabled(true);
        }
        if(curPage >= count) {
            binding.tvNextPage.setEnabled(false);
        } else {
            binding.tvNextPage.setEnabled(true);
        }
    }

    /**
     * True as soon as any page reports isModified; false otherwise, including when b_2.b accepts
     * the page list.
     */
    public final boolean hasModifiedImage() {
        List<EditableImageView> pages = pagerAdapter.getPages();
        if(b_2.b(pages)) {
            return false;
        }
        for(EditableImageView page : pages) {
            if(page.isModified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否公共编辑
     */
    public boolean isCommonEdit() {
        // This base default turns on the six-second minimum wait after saving;
        // SingleImgEditActivity returns false.
        return true;
    }

    /**
     * 是否正在加载中
     */
    public boolean isLoading() {
        // Serves as the Done handler's busy flag; unlike showLoading and hideLoading, it requires
        // binding to be set.
        return binding.loadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * Called on each accepted Done press before saving starts; subclasses log their analytics
     * event here.
     */
    public abstract void onDoneClick();

    public final void showLoading() {
        if(binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        if(binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when there are no pages or none were changed; otherwise it asks for
        // confirmation before the edits are discarded.
        List<EditableImageView> pages = pagerAdapter.getPages();
        if(b_2.b(pages)) {
            super.onBackPressed();
            return;
        }
        if(!hasModifiedImage()) {
            super.onBackPressed();
            return;
        }
        DialogUtils.showExitConfirm(this, new ConfirmDialog.onBtnClickListener() {
            @Override
            public void onNegativeClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(ConfirmDialog dialog) {
                dialog.dismiss();
                // The qualified super call bypasses this override, so the confirm dialog does not
                // open again.
                ImgEditActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the save wait held by the Done handler.
        if(exportListener != null) {
            exportListener.disposeSave();
        }
    }

}
