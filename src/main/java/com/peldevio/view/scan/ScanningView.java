/*
 * A scan overlay that shows a Lottie scanning animation, a percentage label and a scrolling list
 * of file names, then a completion animation with a done button. The label is driven by a
 * ValueAnimator started in startProgress. After the no-argument version, a main-thread Runnable
 * then adds 1 every 500 ms up to 99. After the int version, a 100 ms RxJava interval shows values
 * from setPercentProcess. The same interval refreshes and scrolls the list that addFile fills.
 * When the scanning animation ends or is cancelled, scanAnimEnd swaps in the completion views and
 * stops the interval; when the completion animation ends, the view hides itself and notifies
 * ScanningListener. Hiding or detaching removes pending handler posts and stops the interval, and
 * hiding also clears the file list.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.file.R;
import listener.ClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 扫描View
 * 显示开始扫描的动画
 * <p>
 * 两个lottie动画文件 =》
 * 一个是 扫描进行时的动画
 * 另一个是 扫描结束时的动画
 * <p>
 * 1. 在开始扫描时调用 startProgress 方法
 * 2. 在每次更新百分比进度时调用 setPercentProcess 方法
 * 3. 在扫描结束时调用 cancelAllAnim 方法结束所有动画
 * 4. 完成动画播放结束后
 * View 会调用 setVisibility(View.GONE) 设置不可见
 * 并通过 {@link ScanningListener#onCompletedAnimEnd()} 回调通知动画播放结束
 */
public class ScanningView extends FrameLayout {

    /**
     * Duration of the no-argument startProgress ramp from 0 to 62.
     */
    public static final int MIN_SCAN_DURATION = 2000;  // 扫描时间不能少于2秒

    private LottieAnimationView lav_scanning;
    private LottieAnimationView lav_completed;

    private RecyclerView rv_list;
    private TextView tv_scanning_progress;  // 当前扫描进度 %
    private TextView tv_done;
    /**
     * Replaced by each startProgress call and nulled by endStartProgress; the interval treats null
     * as stopped.
     */
    private ValueAnimator valueAnimator;  // 进度动画
    private TextView tv_scanning;

    private ScanningListener scanningListener; // 扫描结束后的回调
    private BaseQuickAdapter<File, BaseViewHolder> fileAdapter;

    /**
     * Backing data for fileAdapter; addFile appends without notifying, so rows appear at the next
     * interval tick.
     */
    private final List<File> fileList = new ArrayList<>(); // 显示的数据
    /**
     * volatile makes writes from any thread, such as setPercentProcess, visible to readers on the
     * main thread.
     */
    private volatile float curProgress; // 当前进度
    private Disposable fileFlowDisposable; // 用来每段时间滚动一次文件

    /**
     * Set only by startProgress(int); no method here sets it back to false.
     */
    private boolean isInContinueProgressMode; // 标志 是否处于持续进度模式
    /**
     * Bound to the main looper, so the runnable and the posted cancel run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // 一直重复累计进度的Runnable
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once scanAnimEnd or hiding makes the label invisible, the loop returns without
            // reposting, which ends it.
            int visibility = tv_scanning_progress.getVisibility();
            if (visibility == View.INVISIBLE || visibility == View.GONE) return;

            // Stops below 100; starting from 62, it takes 37 ticks of 500 ms, about 18.5 s, to
            // reach 99.
            if (curProgress >= 99f) {
                return;
            }

            ++curProgress;
            refreshProgressView();
            mHandler.postDelayed(runnable, 500);
        }
    };

    public ScanningView(@NonNull Context context) {
        this(context, null);
    }

    public ScanningView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanningView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ScanningView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Animation file names come only from XML attributes, because defStyleAttr and defStyleRes
        // are not passed here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScanningView);
        String scanningAnimFile = array.getString(R.styleable.ScanningView_scanning_anim_file);
        String completedAnimFile = array.getString(R.styleable.ScanningView_completed_anim_file);
        array.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_scanning_view, this, true);

        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows only the file's name; a null entry shows empty text.
        fileAdapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_scanning_file, fileList) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, File file) {
                ((TextView) helper.getView(R.id.tv_scanning_item_name)).setText(file == null ? "" : file.getName());
            }
        };
        rv_list.setAdapter(fileAdapter);

        tv_scanning_progress = findViewById(R.id.tv_scanning_progress);
        tv_done = findViewById(R.id.tv_done);
        tv_done.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Goes through the overridden setVisibility, which also clears posts, the interval
                // and the list.
                setVisibility(View.GONE);
            }
        });

        tv_scanning = findViewById(R.id.tv_scanning);

        lav_completed = findViewById(R.id.lav_scan_completed);
        lav_completed.clearAnimation();
        lav_completed.setAnimation(completedAnimFile);
        lav_scanning = findViewById(R.id.lav_scanning);
        lav_scanning.clearAnimation();
        lav_scanning.setAnimation(scanningAnimFile);
        // Both cancel and end lead to scanAnimEnd, so cancelScanningAnim and cancelAllAnim switch
        // the view to its completed state.
        lav_scanning.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                scanAnimEnd();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scanAnimEnd();
            }
        });

        lav_completed.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding through the override clears state before the listener is told.
                ScanningView.this.setVisibility(GONE);
                if (scanningListener != null) {
                    scanningListener.onCompletedAnimEnd();
                }
            }
        });
    }

    /**
     * The check makes repeated calls do nothing.
     */
    private void disposeFlowFile() {
        if (fileFlowDisposable != null && !fileFlowDisposable.isDisposed()) {
            fileFlowDisposable.dispose();
        }
    }


    /**
     * 需要传入一个可达到的进度数字
     */
    public void startProgress(int maxProgress) {
        isInContinueProgressMode = true;
        // Ramps from 0 to maxProgress over 30 s; for example, maxProgress 90 gives about 3 points
        // per second.
        valueAnimator = ValueAnimator.ofInt(0, maxProgress);
        valueAnimator.setDuration(30000);//动画 的 周期

        // While it runs, each frame overwrites any value given through setPercentProcess.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 每次动画更新时同步当前进度
                ScanningView.this.curProgress = (int) animation.getAnimatedValue();
                refreshProgressView();
            }
        });
        valueAnimator.start();
        fileFlow();
    }

    public void startProgress() {
        // Ramps 0 to 62 in 2 s; onAnimationEnd then starts the +1 runnable loop. ValueAnimator
        // also calls onAnimationEnd after cancel, so endStartProgress starts the same loop.
        valueAnimator = ValueAnimator.ofInt(0, 62);
        valueAnimator.setDuration(MIN_SCAN_DURATION);//动画 的 周期

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 每次动画更新时同步当前进度
                ScanningView.this.curProgress = (int) animation.getAnimatedValue();
                refreshProgressView();
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mHandler.post(runnable);
            }
        });
        valueAnimator.start();
        fileFlow();
    }

    // 刷新百分比控件的值
    private void refreshProgressView() {
        // The cast truncates, so 61.9 shows as "61%".
        tv_scanning_progress.setText((int) curProgress + "%");
    }

    private void scanAnimEnd() {
        // Hiding the percent label also makes the runnable loop stop at its next tick.
        lav_scanning.setVisibility(INVISIBLE);
        lav_completed.setVisibility(VISIBLE);
        tv_scanning_progress.setVisibility(INVISIBLE);
        tv_done.setVisibility(VISIBLE);
        tv_scanning.setVisibility(INVISIBLE);
        disposeFlowFile();
    }

    // 滚动文件列表
    private void smoothScrollToFileFlowBottom() {
        int size = fileAdapter.getData().size();
        // Scrolls only when there are more than three rows; with 4 rows it scrolls to index 3.
        if (size <= 3) return;
        rv_list.smoothScrollToPosition(size - 1);
    }

    // 每隔100毫秒刷新并滚动文件列表
    private void fileFlow() {
        // Disposes the previous interval, so repeated start calls do not run two timers.
        disposeFlowFile();
        // interval emits on RxJava's computation scheduler; observeOn moves onNext to the main
        // thread because it touches views.
        Observable.interval(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    // Scroll position for this subscription only, reset in onSubscribe.
                    int tPos = 0;

                    @Override
                    public void onSubscribe(Disposable d) {
                        fileFlowDisposable = d;
                        tPos = 0;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (isInContinueProgressMode) {
                            // Two decimals appear only once the animator has stopped or been
                            // nulled; for example, setPercentProcess(45.5f) shows "45.50%".
                            if (valueAnimator == null || !valueAnimator.isRunning()) {
                                tv_scanning_progress.setText(String.format("%.2f", curProgress) + "%");
                            }
                        }
                        // Picks up the files added since the last tick.
                        fileAdapter.notifyDataSetChanged();
                        ++tPos;
                        int size = fileList.size();
                        // Clamps to the last index; with 5 files, tPos walks 1 to 4 and stays
                        // there until more files arrive.
                        if (tPos >= size - 1) tPos = size - 1;
                        rv_list.scrollToPosition(tPos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the interval, so the list stops refreshing until fileFlow
                        // is called again.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public float getCurProgress() {
        return curProgress;
    }

    public ScanningListener getScanningListener() {
        return scanningListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling also triggers onAnimationEnd, which posts the runnable; the removal below
        // drops that post too.
        if (valueAnimator != null) valueAnimator.cancel();
        // Also drops a cancel already posted by endStartProgress, and the fill that cancelling
        // posts.
        mHandler.removeCallbacksAndMessages(null);
        disposeFlowFile();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不允许点击
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event sends all touches to onTouchEvent instead of to the children.
        return true;
    }

    public void endStartProgress() {
        // The field is cleared before the posted cancel runs, so a second call does nothing and
        // the interval already treats the animator as stopped.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            ValueAnimator vaExit = valueAnimator;
            valueAnimator = null;
            mHandler.post(() -> vaExit.cancel());
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Both INVISIBLE and GONE stop the runnable, any pending cancel and the interval, and
        // empty the list.
        if (visibility == GONE || visibility == INVISIBLE) {
            mHandler.removeCallbacksAndMessages(null);
            disposeFlowFile();
            fileList.clear();
        }
    }

    public void addFile(File file) {
        // Null is ignored; an added file shows at the next interval tick.
        if (null == file) return;
        fileList.add(file);
    }

    public void setPercentProcess(float percent) {
        // Only stored; the label shows it only through the interval in continue mode, and an
        // animator frame or a runnable tick overwrites it.
        curProgress = percent;
    }

    /**
     * 设置扫描结束的监听
     * 结束时的动画播放完毕后, View 会隐藏自己并触发回调
     */
    public void setScanningListener(ScanningListener scanningListener) {
        this.scanningListener = scanningListener;
    }

    public void cancelScanningAnim() {
        if (null != lav_scanning && lav_scanning.isAnimating()) {
            // The cancel reaches scanAnimEnd through the listener added in the constructor.
            lav_scanning.cancelAnimation();
        }
    }

    public void cancelAllAnim() {
        if (null != lav_scanning && lav_scanning.isAnimating()) {
            lav_scanning.cancelAnimation();
        }
        // No completion listener handles cancel, so this path neither hides the view nor calls
        // ScanningListener.
        if (null != lav_completed && lav_completed.isAnimating()) {
            lav_completed.cancelAnimation();
        }
    }

}
