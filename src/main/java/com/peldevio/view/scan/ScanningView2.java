/*
 * Shows a file-scan progress screen with four scrolling file-name lists, a percentage text and two
 * Lottie animations. Callers push files in with addFile, then startProgress animates the
 * percentage and starts a 100 ms main-thread tick that refreshes the four adapters and steps each
 * list forward by one row. In the fixed-length mode, once the first animator ends, progress creeps
 * up until onFileScanDone sets a flag; the next check then cancels the scanning animation. When
 * that animation reports its end, scanAnimEnd swaps the spinners for icons and plays the closing
 * animation. The closing animation's end hides the view and calls the listener's
 * onCompletedAnimEnd.
 */
package com.peldevio.view.scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.MainApp;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ScanningView2Binding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ScanningView2 extends FrameLayout {
    public static final int MIN_SCAN_DURATION = 2000;
    public static final int MAX_COUNT_SCROLL = 3;
    private final List<File> largeList = new ArrayList<>();
    private final List<File> simList = new ArrayList<>();
    private final List<File> blankList = new ArrayList<>();
    private final List<File> longTermList = new ArrayList<>();
    private final BaseQuickAdapter<File, BaseViewHolder> largeAdapter;
    private final BaseQuickAdapter<File, BaseViewHolder> simAdapter;
    private final BaseQuickAdapter<File, BaseViewHolder> blankAdapter;
    private final BaseQuickAdapter<File, BaseViewHolder> longTermAdapter;
    /**
     * Height given to a list once it holds MAX_COUNT_SCROLL entries, so it becomes a small
     * scrolling window instead of growing with its content.
     */
    private final int maxRvHeight = DensityUtils.dp2px(AppContext.getContext(), 75.0F);
    private boolean isFileScanDone;
    private ScanningListener scanningListener;
    /**
     * Stored as a float but every write in this class assigns a whole number, so the two-decimal
     * text in the tick always ends in ".00".
     */
    private float curProgress;
    private boolean isScanAnimEnd;
    private boolean isInContinueProgressMode;
    private final ScanningView2Binding mBinding;
    private ValueAnimator valueAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Slow creep used after the fixed-length progress animator ends without the scan being done:
     * it adds 1 every 500 ms and stops at 99, then keeps polling. For example, starting from 85 it
     * takes 14 ticks, about 7 s, to reach 99. The loop ends only when it sees isFileScanDone, or
     * when a hide or detach removes all handler callbacks.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mBinding == null) return;
            if (isFileScanDone) {
                cancelScanningAnim();
            } else if (curProgress >= 99) {
                mHandler.postDelayed(this, 500);
            } else {
                curProgress += 1;
                refreshProgressView((int) curProgress);
                mHandler.postDelayed(this, 500);
            }
        }
    };
    private Disposable fileFlowDisposable;

    public ScanningView2(@NonNull Context context) {
        this(context, null);
    }

    public ScanningView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanningView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ScanningView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attributes are read by index within the ScanningView styleable: index 0 is the closing
        // animation and index 1 is the scanning animation. Changing the attribute order in that
        // styleable changes which asset each Lottie view gets.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanningView);
        final String scanEndAnim = typedArray.getString(0);
        final String scanAnim = typedArray.getString(1);
        typedArray.recycle();
        // Inflated with attachToRoot true, so the layout becomes this FrameLayout's child before
        // the lists and animations below are wired to it.
        mBinding = ScanningView2Binding.inflate(LayoutInflater.from(context), this, true);
        //大文件
        mBinding.recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each of the four adapters wraps one of the list fields directly, so addFile changes what
        // the adapter shows. The rows only redraw when the fileFlow tick calls
        // notifyDataSetChanged.
        largeAdapter =
                new BaseQuickAdapter<File,
                        BaseViewHolder>(R.layout.item_text_2, largeList) {
                    @Override
                    public void convert(@NonNull BaseViewHolder baseViewHolder, File s) {
                        final TextView textView = baseViewHolder.getView(R.id.text_1);
                        textView.setText(s == null ? "" : s.getName());
                    }
                };
        mBinding.recyclerView2.setAdapter(largeAdapter);
        //相似
        mBinding.recyclerView4.setLayoutManager(new LinearLayoutManager(getContext()));
        simAdapter =
                new BaseQuickAdapter<File,
                        BaseViewHolder>(R.layout.item_text_2, simList) {
                    @Override
                    public void convert(@NonNull BaseViewHolder baseViewHolder, File s) {
                        final TextView textView = baseViewHolder.getView(R.id.text_1);
                        textView.setText(s == null ? "" : s.getName());
                    }
                };
        mBinding.recyclerView4.setAdapter(simAdapter);
        //空文件
        mBinding.recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        blankAdapter =
                new BaseQuickAdapter<File,
                        BaseViewHolder>(R.layout.item_text_2, blankList) {
                    @Override
                    public void convert(@NonNull BaseViewHolder baseViewHolder, File s) {
                        final TextView textView = baseViewHolder.getView(R.id.text_1);
                        textView.setText(s == null ? "" : s.getName());
                    }
                };
        mBinding.recyclerView1.setAdapter(blankAdapter);
        //长期未使用
        mBinding.recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
        longTermAdapter =
                new BaseQuickAdapter<File,
                        BaseViewHolder>(R.layout.item_text_2, longTermList) {
                    @Override
                    public void convert(@NonNull BaseViewHolder baseViewHolder, File s) {
                        final TextView textView = baseViewHolder.getView(R.id.text_1);
                        textView.setText(s == null ? "" : s.getName());
                    }
                };
        mBinding.recyclerView3.setAdapter(longTermAdapter);
        mBinding.lottieAnimationView1.clearAnimation();
        mBinding.lottieAnimationView1.setAnimation(scanEndAnim);
        mBinding.lottieAnimationView2.clearAnimation();
        mBinding.lottieAnimationView2.setAnimation(scanAnim);
        // The scanning animation's end is the single trigger for switching to the result view.
        // Start and cancel are deliberately empty.
        mBinding.lottieAnimationView2.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scanAnimEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        mBinding.lottieAnimationView1.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Goes through the overridden setVisibility, which also stops the tick and handler
                // work before the listener is told the closing animation is done.
                setVisibility(GONE);
                if (scanningListener != null)
                    scanningListener.onCompletedAnimEnd();
            }
        });
    }

    /**
     * 取消扫描动画
     */
    private void cancelScanningAnim() {
        if (mBinding == null) return;
        // Guarded by isAnimating so that repeated calls, from the runnable and from the animator's
        // end listener, do nothing once the animation has stopped.
        if (mBinding.lottieAnimationView2.isAnimating()) {
            mBinding.lottieAnimationView2.cancelAnimation();
        }
    }

    private void disposeFlowFile() {
        // Safe to call repeatedly: fileFlow, scanAnimEnd, hide and detach all call it, and only a
        // live subscription is disposed.
        if (fileFlowDisposable != null && !fileFlowDisposable.isDisposed()) {
            fileFlowDisposable.dispose();
        }
    }

    /**
     * 开启实时展示和滚动清理的任务
     */
    private void fileFlow() {
        // Disposes any earlier tick first, so calling either startProgress again leaves one
        // subscription writing to the lists rather than two.
        disposeFlowFile();
        Observable.interval(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Holds the last row each list was scrolled to, keyed by the same type codes
                    // addFile uses. It is owned by this one subscription, so each new fileFlow
                    // starts every list from row 0.
                    final Map<Integer, Integer> posMap = new HashMap<>();

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the field so that disposeFlowFile can stop this interval from
                        // outside the observer.
                        fileFlowDisposable = d;
                        posMap.put(1, 0);
                        posMap.put(3, 0);
                        posMap.put(2, 0);
                        posMap.put(10, 0);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        //进度持续递增模式
                        if (isInContinueProgressMode && (valueAnimator == null || !valueAnimator.isRunning())) {
                            mBinding.textView.setText(MainApp.getInstance().getString(R.string.complete_progress) +
                                    String.format("%.2f", curProgress) + "%");
                        }
                        // All four adapters are refreshed on every tick whether or not addFile ran
                        // since the last one, so new files appear within about 100 ms.
                        largeAdapter.notifyDataSetChanged();
                        blankAdapter.notifyDataSetChanged();
                        longTermAdapter.notifyDataSetChanged();
                        simAdapter.notifyDataSetChanged();
                        scrollToTargetPos(1);
                        scrollToTargetPos(3);
                        scrollToTargetPos(2);
                        scrollToTargetPos(10);
                    }

                    // Moves one list forward by a single row per tick, clamped to its last row.
                    // With 5 entries and a stored row of 3, nextPos is 4, which equals totalCount
                    // - 1 and stays 4; later ticks keep scrolling to row 4 until more files
                    // arrive.
                    private void scrollToTargetPos(int fileType) {
                        final Integer pos = posMap.get(fileType);
                        // Only the four codes seeded in onSubscribe have entries; any other code
                        // returns here.
                        if (pos == null) return;
                        int totalCount = 0;
                        RecyclerView rv = null;
                        switch (fileType) {
                            case 1:
                                totalCount = largeList.size();
                                rv = mBinding.recyclerView2;
                                break;
                            case 3:
                                totalCount = blankList.size();
                                rv = mBinding.recyclerView1;
                                break;
                            case 2:
                                totalCount = longTermList.size();
                                rv = mBinding.recyclerView3;
                                break;
                            case 10:
                                totalCount = simList.size();
                                rv = mBinding.recyclerView4;
                                break;
                        }
                        if (rv == null) return;
                        int nextPos = pos + 1;
                        // With an empty list this stores -1. The next tick computes 0, which is
                        // not below totalCount - 1 = -1, so the stored row stays at -1 until the
                        // list has entries.
                        if (nextPos >= totalCount - 1) nextPos = totalCount - 1;
                        rv.scrollToPosition(nextPos);
                        posMap.put(fileType, nextPos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed. After onError the interval stops, and the lists
                        // are no longer refreshed or scrolled.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 刷新进度条UI文字（不包含进度条动画）
     */
    private void refreshProgressView(int progressValue) {
        // Text is the localized prefix followed by the whole-number percentage.
        mBinding.textView.setText(MainApp.getInstance().getString(R.string.complete_progress) +
                progressValue + "%");
    }

    /**
     * 扫描动画结束，显示结束动画和结果视图
     */
    private void scanAnimEnd() {
        // Runs whenever the scanning animation reports its end.
        isScanAnimEnd = true;
        //取消刷新数据
        disposeFlowFile();
        mBinding.progressBar1.setVisibility(GONE);
        mBinding.progressBar2.setVisibility(GONE);
        mBinding.progressBar3.setVisibility(GONE);
        mBinding.progressBar4.setVisibility(GONE);
        mBinding.imageView1.setVisibility(VISIBLE);
        mBinding.imageView2.setVisibility(VISIBLE);
        mBinding.imageView4.setVisibility(VISIBLE);
        mBinding.imageView3.setVisibility(VISIBLE);
        mBinding.textView.setVisibility(VISIBLE);
        mBinding.lottieAnimationView2.setVisibility(INVISIBLE);
        mBinding.lottieAnimationView1.setVisibility(VISIBLE);
        // Posted instead of set directly, so the final 100% is queued behind any text update
        // already waiting on the main thread.
        mHandler.post(() -> refreshProgressView(100));
    }

    /**
     * 添加文件
     */
    public void addFile(int fileType, File file) {
        // Null files are ignored. An unknown fileType skips every case and leaves rv null, so the
        // file is not stored.
        if (file == null) return;
        RecyclerView rv = null;
        switch (fileType) {
            case 1:
                largeList.add(file);
                // Below MAX_COUNT_SCROLL entries the method returns early and the list keeps its
                // layout height. At the third file and every file after it, the height is set to
                // maxRvHeight.
                if (largeList.size() < MAX_COUNT_SCROLL) return;
                rv = mBinding.recyclerView2;
                break;
            case 10:
                simList.add(file);
                if (simList.size() < MAX_COUNT_SCROLL) return;
                rv = mBinding.recyclerView4;
                break;
            case 3:
                blankList.add(file);
                if (blankList.size() < MAX_COUNT_SCROLL) return;
                rv = mBinding.recyclerView1;
                break;
            case 2:
                longTermList.add(file);
                if (longTermList.size() < MAX_COUNT_SCROLL) return;
                rv = mBinding.recyclerView3;
                break;
        }
        if (rv != null)
            rv.getLayoutParams().height = maxRvHeight;
    }

    /**
     * 取消所有动画
     */
    public void cancelAllAnim() {
        if (mBinding == null) return;
        if (mBinding.lottieAnimationView2.isAnimating()) {
            mBinding.lottieAnimationView2.cancelAnimation();
        }
        if (mBinding.lottieAnimationView1.isAnimating()) {
            mBinding.lottieAnimationView1.cancelAnimation();
        }
    }

    /**
     * 结束进度动画
     */
    public void endStartProgress() {
        // Clears the field before cancelling, so the tick and the startProgress checks see no
        // running animator immediately. The cancel itself is posted to the main thread, so this
        // can be called from a thread other than the main one.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            ValueAnimator temp = valueAnimator;
            valueAnimator = null;
            // Cancelling a ValueAnimator fires its end listener. In the fixed-length mode, that
            // either cancels the scanning animation or starts the slow-creep runnable, depending
            // on isFileScanDone.
            mHandler.post(temp::cancel);
        }
    }

    public ScanningListener getScanningListener() {
        return scanningListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The direct cancel can run the end listener, which may post the runnable.
        // removeCallbacksAndMessages is called after it, so anything posted here is removed before
        // the view is gone.
        if (valueAnimator != null) valueAnimator.cancel();
        endStartProgress();
        cancelAllAnim();
        mHandler.removeCallbacksAndMessages(null);
        disposeFlowFile();
    }

    public void onFileScanDone() {
        // Only sets the flag. The runnable or the progress animator's end listener acts on it at
        // its next check, up to 500 ms later in the creep loop.
        this.isFileScanDone = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts every gesture, so the child lists never receive touches and cannot be
        // scrolled by hand.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch, so nothing beneath the view reacts while it is on screen.
        return true;
    }

    public void setScanningListener(ScanningListener scanningListener) {
        this.scanningListener = scanningListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding, including the GONE set when the closing animation ends, stops the creep loop and
        // the tick. Of the four lists, it clears only largeList.
        if (visibility == GONE || visibility == INVISIBLE) {
            mHandler.removeCallbacksAndMessages(null);
            disposeFlowFile();
            largeList.clear();
        }
    }

    /**
     * 开始扫描的进度动画
     */
    public void startProgress() {
        //开始动画
        valueAnimator = ValueAnimator.ofInt(0, (int) (80 + Math.random() * 10));
        valueAnimator.setDuration(MIN_SCAN_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                curProgress = (int) animation.getAnimatedValue();
                refreshProgressView((int) curProgress);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If the scan already finished during the 2 s animation, the scanning animation is
                // cancelled immediately. Otherwise the 500 ms creep toward 99 begins.
                if (isFileScanDone) {
                    cancelScanningAnim();
                } else {
                    mHandler.post(runnable);
                }
            }
        });
        valueAnimator.start();
        fileFlow();
    }

    /**
     * 开始扫描的进度动画
     * 进度持续递增
     */
    public void startProgress(int progress) {
        // Switches the tick to writing the two-decimal text once this animator stops. This flag is
        // never reset within this class.
        isInContinueProgressMode = true;
        //开始动画
        valueAnimator = ValueAnimator.ofInt(0, progress);
        // Runs for 30 s up to the given value. No end listener is attached, so this mode never
        // posts the runnable and never cancels the scanning animation itself.
        valueAnimator.setDuration(30 * 1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                curProgress = (int) animation.getAnimatedValue();
                refreshProgressView((int) curProgress);
            }
        });
        valueAnimator.start();
        fileFlow();
    }
}
