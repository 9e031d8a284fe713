/*
 * Shows a splash screen whose progress bar animates from 0 to 100 over 3000 ms, while a 200 ms
 * poll waits for either the time cap or the ad manager to report ready. Whichever comes first ends
 * the splash. Once the view exists, onViewCreated sets the label and calls beginSplashFlow, which
 * starts the animation and then the poll. Ending the splash notifies the SplashListener, asks
 * AdManager to dismiss its splash and finishes the host activity. The listener is captured in
 * onAttach and cleared in onDetach.
 */
package com.peldevio.ad.cmn.splash;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevio.base.BaseFragment;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.FragmentSplashBinding;

import app.ads.AdManager;
import app.util.RxUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import splashad.SplashListener;

import scheduler.Schedulers;

import java.util.concurrent.TimeUnit;

public class ProgressSplashFragment extends BaseFragment {

    public FragmentSplashBinding binding;
    public SplashListener listener;
    /**
     * Cap in milliseconds, compared against tick index times 200 rather than against elapsed time.
     */
    private final int AD_VALID_TIME = 4000;
    /**
     * Kept so that onNext can stop the poll on the first tick that ends the splash.
     */
    public Disposable adDisposable;
    /**
     * Created on first use and reused, so a later call restarts the same animator instead of
     * adding another update listener.
     */
    public ValueAnimator progressAnim;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set only when the host implements SplashListener; otherwise it stays null and
        // finishSplash skips the callback.
        if (context instanceof SplashListener) {
            listener = (SplashListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSplashBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textView.setText(getResources().getString(R.string.hot_launch));
        beginSplashFlow();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Order matters: the listener hears of the close before the ad splash is dismissed and the
     * activity is finished. Only the finish call is guarded against a detached fragment.
     */
    public final void finishSplash() {
        if (listener != null) {
            listener.onSplashClosed();
        }
        AdManager.getInstance().dismissSplash(getActivity());
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * Despite its name, this caps the wait rather than enforcing a minimum; ticks are delivered on
     * the main thread so finishSplash can touch the activity.
     */
    public void waitForMinimumDelay() {
        Observable.interval(200L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        adDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // interval emits 0 after the first 200 ms, so the cap is met at index 20
                        // (20 * 200 = 4000), about 4200 ms after subscribing; a ready ad ends it
                        // on any earlier tick.
                        if (aLong * 200 >= AD_VALID_TIME || AdManager.getInstance().isReady()) {
                           // Disposing first stops further ticks, so finishSplash runs once rather
                           // than every 200 ms.
                           RxUtil.dispose(adDisposable);
                            finishSplash();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 忽略异常
                    }

                    @Override
                    public void onComplete() {
                        // 忽略
                    }
                });
    }


    /**
     * Keyframes 0, 50 and 100 are evenly spaced in the animation fraction, so the bar passes 50 at
     * the 1500 ms midpoint.
     */
    public void startProgressAnimation() {
        if (progressAnim == null) {
            // 进度条动画 0 → 50 → 100
            progressAnim = ValueAnimator.ofInt(0, 50, 100);
            progressAnim.addUpdateListener(animation -> {
                int progress = (int) animation.getAnimatedValue();
                binding.progressBar.setProgress(progress);
            });
            progressAnim.setDuration(3000);
        }
        progressAnim.start();
    }


    /**
     * The 3000 ms bar finishes before the roughly 4200 ms cap, but a ready ad can end the splash
     * while the bar is partway.
     */
    public final void beginSplashFlow() {
        String TAG = "ad@AdManager";
        LogUtils.logDebug(TAG, "SplashFragment >>> startToJump");
        startProgressAnimation();
        waitForMinimumDelay();
      
    }
}
