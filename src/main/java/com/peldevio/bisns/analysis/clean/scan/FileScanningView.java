/*
 * A full-cover overlay that shows a scan percentage and a scrolling list of file names passed in
 * through addFile. An animator drives the percentage, and an Rx timer refreshes the list every 100
 * ms. startAnimation runs 0 to 62 over 2.5 s, then a Handler adds one point every 500 ms up to 99.
 * startFixedAnimation runs 0 to target over 30 s and afterwards lets values from setPercentProcess
 * show with two decimals. Any hide through setVisibility stops the timer, clears handler posts and
 * empties the list, and hideScanView also calls onCompletedAnimEnd after 200 ms.
 */
package com.peldevio.bisns.analysis.clean.scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.ClickListener;
import app.binding.ListScreenBinding;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.peldevio.view.scan.ScanningListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.chad.library.adapter.base.BaseQuickAdapter;


public class FileScanningView extends FrameLayout {
    public ScanningListener scanningListener;
    public BaseQuickAdapter adapter;
    public Disposable disposable;
    /**
     * Percentage on a 0 to 100 scale, written by the animators, the runnable and
     * setPercentProcess, and read by the polling tick.
     */
    public volatile float progress;
    /**
     * Backs the name adapter; addFile appends without notifying, and the 100 ms tick calls
     * notifyDataSetChanged.
     */
    public final List<File> files = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Adds one point every 500 ms after startAnimation's animator ends, and stops rescheduling
     * once the percent text is hidden or progress reaches 99, so it never shows 100 by itself;
     * starting from 62 it takes 37 steps, about 18.5 s.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int temp = binding.actionText.getVisibility();
            if (temp == View.INVISIBLE || temp == View.GONE) {
                return;
            }
            if (progress >= 99) {
                return;
            }
            progress++;
            updateProgressText();
            handler.postDelayed(this, 500);
        }
    };
    /**
     * Set only by startFixedAnimation and never reset here; while true, the tick shows progress
     * with two decimals whenever no animator is running.
     */
    public boolean hasFixedTarget;
    public ValueAnimator progressAnimator;
    public ListScreenBinding binding;

    public FileScanningView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FileScanningView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public FileScanningView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Inflated straight into this FrameLayout, so the overlay's content is the ListScreen
        // layout.
        binding = ListScreenBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter = new BaseQuickAdapter(R.layout.item_file_scanned, files) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, Object item) {
                bindFileName(baseViewHolder, (File) item);
            }

            public void bindFileName(BaseViewHolder baseViewHolder, File file) {
                TextView textView = (TextView) baseViewHolder.getView(R.id.nameText);
                // A null entry shows as an empty name instead of failing.
                textView.setText(file == null ? "" : file.getName());
            }
        });
        binding.labelText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Goes through the setVisibility override, so a tap on the label also stops the
                // timer and clears the list.
                setVisibility(GONE);
            }
        });
    }

    public float getCurProgress() {
        return progress;
    }

    public ScanningListener getScanningListener() {
        return scanningListener;
    }

    /**
     * Null files are dropped; a new name appears on the next polling tick, not at once.
     */
    public void addFile(File file) {
        if (file == null) {
            return;
        } else {
            files.add(file);
        }
    }

    /**
     * Same as abortScanning: both go through hideScanView, so a finish and an abort look alike and
     * both end with onCompletedAnimEnd.
     */
    public void stopScanning() {
        hideScanView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending runnable and any posted animator cancel, then stops the timer, so
        // nothing updates the view after detach.
        handler.removeCallbacksAndMessages(null);
        disposeScan();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    public void abortScanning() {
        hideScanView();
    }

    /**
     * Skips a null or already disposed handle, so the repeated calls from hide, detach and restart
     * do no harm.
     */
    public final void disposeScan() {
        Disposable disposable2 = disposable;
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The field is cleared first, so the tick treats the animator as gone at once, and the cancel
     * is posted to the main-looper handler so it runs on the UI thread. Nothing happens if the
     * animator has already finished.
     */
    public void cancelAnimation() {
        final ValueAnimator valueAnimator = progressAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            progressAnimator = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    valueAnimator.cancel();
                }
            });
        }
    }

    /**
     * Switches to the finished state: the percent and value texts are hidden and the label is
     * shown. Polling stops now, and after 200 ms the view goes GONE, which also clears posts and
     * files, and the listener is told.
     */
    public final void hideScanView() {
        binding.actionText.setVisibility(INVISIBLE);
        binding.labelText.setVisibility(VISIBLE);
        binding.valueText.setVisibility(View.INVISIBLE);
        disposeScan();
        postDelayed(() -> {
            setVisibility(View.GONE);
            if (scanningListener != null) {
                scanningListener.onCompletedAnimEnd();
            }
        }, 200);
    }

    /**
     * Only stores the value; the next tick shows it when hasFixedTarget is set and no animator
     * runs, otherwise the next animator or runnable update does.
     */
    public void setPercentProcess(float percent) {
        progress = percent;
    }

    public void setScanningListener(ScanningListener listener) {
        scanningListener = listener;
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        if (i == View.GONE || i == View.INVISIBLE) {
            handler.removeCallbacksAndMessages(null);
            disposeScan();
            files.clear();
        }
    }

    public final void updateProgressText() {
        // The int cast truncates, so 61.9 shows as 61%.
        binding.actionText.setText(((int) progress) + "%");
    }

    public final void startPolling() {
        // The earlier timer is disposed first so two timers never run at once; onSubscribe stores
        // the new handle for later disposal.
        disposeScan();
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public int position;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        position = 0;
                    }

                    public void onTick(Long tick) {
                        // progressAnimator is null after cancelAnimation, so a cancelled fixed run
                        // also shows the two-decimal value.
                        if (hasFixedTarget && (progressAnimator == null || !progressAnimator.isRunning())) {
                            binding.actionText.setText(String.format("%.2f", progress) + "%");
                        }
                        adapter.notifyDataSetChanged();
                        position++;
                        // Advances one row per tick, capped at the last index; with 5 files it
                        // reaches index 4 on the fourth tick and stays there.
                        position = Math.min(position, files.size() - 1);
                        binding.recyclerView.scrollToPosition(position);
                    }

                    @Override
                    public void onNext(Object value) {
                        onTick((Long) value);
                    }

                    @Override
                    public void onError(Throwable th) {
                        // The error is only logged, and the Rx stream ends, so the list stops
                        // refreshing until startPolling is called again.
                        th.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void startAnimation() {
        binding.actionText.setVisibility(VISIBLE);
        // onAnimationEnd also fires after cancel(), so cancelAnimation still hands over to the 500
        // ms runnable.
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 62);
        progressAnimator = ofInt;
        ofInt.setDuration(2500L);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progress = (float) ((Integer) valueAnimator.getAnimatedValue()).intValue();
                updateProgressText();
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                handler.post(progressRunnable);
            }
        });
        progressAnimator.start();
        startPolling();
    }

    public void startFixedAnimation(int target) {
        binding.actionText.setVisibility(VISIBLE);
        hasFixedTarget = true;
        // With no end listener, progress stays at target after 30 s; for a target of 80 it climbs
        // about 2.7 points per second.
        ValueAnimator ofInt = ValueAnimator.ofInt(0, target);
        progressAnimator = ofInt;
        ofInt.setDuration(30000L);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progress = (float) ((Integer) valueAnimator.getAnimatedValue()).intValue();
                updateProgressText();
            }
        });
        progressAnimator.start();
        startPolling();
    }

}
