/*
 * Shows a list of image files as editable pages in a pager and lets the user step between, rotate,
 * reset or delete pages. On the convert button it crops every page and opens the next screen with
 * the results. onCreate reads the path list and start position from the intent, builds the
 * adapter, and setupListeners ties each button to the pager's current item. The convert flow lives
 * in the inner ConvertClickListener. Each page's crop callback fills a slot in a shared array and
 * bumps a shared counter, while a 600 ms poll on the main thread waits until every slot is filled.
 * Subclasses supply setupContent, which runs at the start of each conversion.
 */
package image.editor;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.banner.BannerHelper;
import app.binding.ViewPagerScreenBinding;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.file.FileUtils;
import app.file.StoragePaths;
import app.file2.FileResultListener;
import app.ui.BaseActivity;
import app.util.RxUtil;
import app.util.UnzipDialogs;

import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.img.topdf.ImgToPdfActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.StatusBarUtils;

import listener.ClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import model.PositionHolder;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import scheduler.Schedulers;

public abstract class ImagePreviewActivity extends BaseActivity {
    public ViewPagerScreenBinding binding;
    public ImagePagerAdapter pagerAdapter;
    public int startPosition;
    /**
     * Counts crop callbacks received in the current conversion; it is reset to 0 on each convert
     * click and compared with the length of the files array.
     */
    public final AtomicInteger loadedCount = new AtomicInteger(0);
    /**
     * Kept as a field so onDestroy can dispose of the poll this listener started.
     */
    public ConvertClickListener convertClick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pager_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this,
                getResources().getColor(R.color.Blue900), 0);
        StatusBarUtils.refresh(this);
        if (getIntent() == null) {
            finish();
            return;
        }
        // Without a path list there is nothing to show, so the activity closes before the binding
        // or adapter is created.
        final ArrayList<String> paths = getIntent().getStringArrayListExtra("extra_key_file_path_list");
        if (paths == null) {
            finish();
            return;
        }
        // -1 means no start position. Later checks for startPosition >= 0 decide whether deletions
        // post a PositionHolder event and whether conversion goes to ImgToPdfActivity.
        startPosition = getIntent().getIntExtra("extra_key_img_pos", -1);
        binding = ViewPagerScreenBinding.bind(findViewById(R.id.frameBody));
        pagerAdapter = new ImagePagerAdapter(this, FileUtils.existingFiles(paths), binding.frameLayout2);
        // Must run after pagerAdapter is assigned, because it attaches the adapter to the pager
        // and reads its page count.
        setupListeners();
    }


    /**
     * The progress bar's visibility doubles as the busy flag read by isToolbarVisible.
     */
    private void showToolbar() {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideToolbar() {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    public abstract void setupContent();

    /**
     * Unlike showToolbar and hideToolbar, this reads binding without a null check.
     */
    public boolean isToolbarVisible() {
        return binding.progressBar.getVisibility() == View.VISIBLE;
    }

    private void setupListeners() {
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        binding.imageView2.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The current page is deleted only from onCancel; onConfirm and onExtra just close
                // the dialog.
                UnzipDialogs.showErrorDialog(ImagePreviewActivity.this, //删除
                        new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onConfirm(CommonDialog commonDialog) {
                                DialogHelper.dismissDialog(this, commonDialog);
                            }

                            @Override
                            public void onCancel(CommonDialog commonDialog) {
                                commonDialog.dismiss();
                                deleteCurrentPage();//删除当前
                            }

                            @Override
                            public void onExtra(CommonDialog commonDialog) {
                                commonDialog.dismiss();
                            }
                        });
            }
        });


        convertClick = new ConvertClickListener();
        binding.textView2.setOnClickListener(convertClick);

        // Paging is switched off on the pager here; the arrow buttons below move between pages
        // with setCurrentItem.
        binding.customViewPager.setPagingEnabled(false);
        binding.customViewPager.setAdapter(pagerAdapter);
        binding.customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updatePageIndicator();//更新 页面
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // Called once directly, since the listener above is only added after the adapter is set
        // and fires only on a later page change.
        updatePageIndicator();

        binding.textView5.setOnClickListener(new View.OnClickListener() {//左边箭头
            @Override
            public void onClick(View v) {
                int pageIdx = binding.customViewPager.getCurrentItem();

                // Stops at the first page; the right arrow's check below stops at the last page,
                // at getCount() - 1.
                if (pageIdx > 0) {
                    binding.customViewPager.setCurrentItem(pageIdx - 1);
                }
            }
        });
        binding.textView4.setOnClickListener(new View.OnClickListener() {//右边箭头
            @Override
            public void onClick(View v) {
                int pageIdx = binding.customViewPager.getCurrentItem();
                if (pageIdx < pagerAdapter.getCount() - 1) {
                    binding.customViewPager.setCurrentItem(pageIdx + 1);
                }
            }
        });
        binding.textView6.setOnClickListener(new ClickListener() {//逆时针
            @Override
            public void onViewClick(View v) {
                int pageIdx = binding.customViewPager.getCurrentItem();
                // The rotate and reset handlers all act on the page view at the pager's current
                // item and do nothing if getPageView returns null.
                ImageEditView imageEditView = pagerAdapter.getPageView(pageIdx);
                if (imageEditView != null) {
                    imageEditView.rotateImage(-90);
                }
            }
        });
        binding.textView7.setOnClickListener(new ClickListener() {//顺时针
            @Override
            public void onViewClick(View v) {
                int pageIdx = binding.customViewPager.getCurrentItem();//当前项目编号
                ImageEditView imageEditView = pagerAdapter.getPageView(pageIdx);
                if (imageEditView != null) {
                    imageEditView.rotateImage(90);
                }
            }
        });

        binding.textView.setOnClickListener(new ClickListener() {//重置
            @Override
            public void onViewClick(View v) {
                int pageIdx = binding.customViewPager.getCurrentItem();
                ImageEditView imageEditView = pagerAdapter.getPageView(pageIdx);//重置
                if (imageEditView != null) {
                    imageEditView.resetViews();
                }
            }
        });
    }

    /**
     * Hides the whole control group only when there is exactly one page. With 3 pages and current
     * item 2, pageIdx is 3, so the text is "3/3", the left arrow is enabled and the right arrow is
     * disabled. With 0 pages, pageIdx is clamped to 0, giving "0/0".
     */
    public final void updatePageIndicator() {
        int pageCount = pagerAdapter.getCount();
        if (pageCount == 1) {
            binding.group.setVisibility(View.GONE);
            return;
        }
        binding.group.setVisibility(View.VISIBLE);
        int pageIdx = binding.customViewPager.getCurrentItem() + 1;
        if (pageIdx > pageCount) {//大于就出错了
            pageIdx = pageCount;
        }
        binding.textView3.setText(pageIdx + "/" + pageCount);
        if (1== pageIdx) {//第一页 要禁用
            binding.textView5.setEnabled(false);
        } else {
            binding.textView5.setEnabled(true);
        }
        if (pageIdx >= pageCount) {
            binding.textView4.setEnabled(false);
        } else {
            binding.textView4.setEnabled(true);//下一页 设置可用
        }
    }

    /**
     * Leaves at once when there are no pages or no page has edits. Otherwise it shows a dialog,
     * and only that dialog's onCancel actually goes back.
     */
    @Override
    public void onBackPressed() {
        if (CollectionUtils.isEmpty(pagerAdapter.getPageViews())) {
            super.onBackPressed();
            return;
        }
        if (!hasCheckedItems()) {
            super.onBackPressed();
            return;
        }
        UnzipDialogs.showErrorDialogUpper(ImagePreviewActivity.this,
                new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm(CommonDialog commonDialog) {
                        DialogHelper.dismissDialog(this, commonDialog);
                    }

                    @Override
                    public void onCancel(CommonDialog commonDialog) {
                        commonDialog.dismiss();
                        ImagePreviewActivity.super.onBackPressed();
                    }

                    @Override
                    public void onExtra(CommonDialog commonDialog) {
                        commonDialog.dismiss();
                    }
                });
    }

    /**
     * Returns true at the first page whose hasEdits is true, so later pages are not checked.
     */
    public final boolean hasCheckedItems() {
        List<ImageEditView> pageViews = pagerAdapter.getPageViews();
        if (CollectionUtils.isEmpty(pageViews)) {
            return false;
        }
        for (ImageEditView imageEditView : pageViews) {
            if (imageEditView.hasEdits()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page lifecycle and banner callbacks all delegate to BannerHelper with this activity;
     * hideHwBannerView calls BannerHelper.onPause rather than hideBanner.
     */
    @Override
    public void onPageResume(View pageView) {
        BannerHelper.resumeBanner(this,
                pageView);
    }

    @Override
    public void onPagePause(View pageView) {
        BannerHelper.pauseBanner(this, pageView);
    }

    @Override
    public void onPageDestroy(View pageView) {
        BannerHelper.destroyBanner(this, pageView);
    }

    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideBanner(this, bannerView);
    }

    @Override
    public void hideHwBannerView(View bannerView) {
        BannerHelper.onPause(this, bannerView);
    }


    //删除 当前页
    public final void deleteCurrentPage() {
        // The page is removed from the adapter at once, while the indicator refresh, the finish
        // check and the event post are queued on the handler to run afterwards.
        int currentItem = binding.customViewPager.getCurrentItem();
        pagerAdapter.removePage(currentItem);
        handler.post(new Runnable() {
            @Override
            public void run() {
                updatePageIndicator();//更新
                // finish does not return early, so the PositionHolder event below is still posted
                // when the last page is deleted.
                if (pagerAdapter.getCount() == 0) {
                    finish();
                }
                if (startPosition >= 0) {
                    EventBus.getDefault()
                            .post(new PositionHolder(startPosition));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the poll stops a pending tick from calling finishWithResult after the activity
        // is destroyed.
        if (convertClick != null) {
            convertClick.releaseDisposable();
        }
    }


    /**
     * Crops every page and waits for all results before leaving. files, allLoaded and the outer
     * loadedCount are the state shared between the crop callbacks and the poll.
     */
    public class ConvertClickListener extends ClickListener {
        public File[] files;
        public Disposable disposable;
        public boolean allLoaded;

        @Override
        public void onViewClick(View view) {
            // A second tap while the progress bar shows is ignored, so only one conversion runs at
            // a time.
            if (isToolbarVisible()) {
                return;
            }
            showToolbar();
            setupContent();
            // State is reset before any crop starts, so callbacks from this run count from 0 into
            // a fresh array sized to the page count.
            allLoaded = false;
            loadedCount.set(0);
            List<ImageEditView> pageList = pagerAdapter.getPageViews();
            files = new File[pageList.size()];
            int pageSize = pageList.size();
            for (int idx = 0; idx < pageSize; idx++) {
                final int index = idx;
                // All three outcomes fill the page's slot, so a failed crop does not hold up the
                // count; a shared result is stored as a File made from the uri's path.
                pageList.get(idx).cropImage(new FileResultListener() {
                    @Override
                    public void onFileReady(File file) {
                        storeFile(index, file);//存储文件
                    }

                    @Override
                    public void onFileShared(File file, Uri uri) {
                        storeFile(index, new File(uri.getPath()));
                    }

                    @Override
                    public void onFileFailed(File file) {
                        storeFile(index, file);
                    }
                });
            }
            // The poll starts after every crop has been requested. If all callbacks have already
            // arrived, allLoaded is true and the first tick, at 600 ms, finishes the run.
            startCountdown();
        }

        public void releaseDisposable() {
            RxUtil.dispose(disposable);
        }

        /**
         * Creates the array if a callback arrives before it exists. With 3 pages, the third stored
         * file brings the count to 3, which equals files.length and sets allLoaded.
         */
        public final void storeFile(int idx, File file) {
            if (files == null) {
                files = new File[pagerAdapter.getPageViews().size()];
            }
            files[idx] = file;
            if (loadedCount.incrementAndGet() == files.length) {
                allLoaded = true;
            }
        }

        /**
         * Any earlier poll is disposed first. Ticks every 600 ms on the main thread and ignores
         * ticks until allLoaded is set, then hides the progress bar, stops itself and finishes.
         */
        public final void startCountdown() {
            RxUtil.dispose(disposable);
            Observable
                    .interval(600, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long integer) {
                            if (!allLoaded) {
                                return;
                            }
                            hideToolbar();
                            RxUtil.dispose(disposable);
                            finishWithResult();
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }

        /**
         * With a start position, the absolute paths and the position go to ImgToPdfActivity.
         * Otherwise one file opens the result screen for that file, and several files open it for
         * the directory from StoragePaths; 13 is passed in both cases. The activity closes either
         * way.
         */
        public final void finishWithResult() {
            final ArrayList<File> fileList = new ArrayList<>(Arrays.asList(files));
            if (startPosition >= 0) {
                ImgToPdfActivity.startAtPosition(
                        ImagePreviewActivity.this,
                        FileUtils.toAbsolutePaths(fileList),
                        startPosition);
            } else {
                if (fileList.size() == 1) {
                    FileOprResultActivity.startForSingleFile(ImagePreviewActivity.this,
                            fileList.get(0).getAbsolutePath(), 13);
                } else {
                    FileOprResultActivity.startForSingleFile(ImagePreviewActivity.this,
                            StoragePaths.getLorroRaDir(), 13);
                }
            }
            finish();
        }
    }
}
