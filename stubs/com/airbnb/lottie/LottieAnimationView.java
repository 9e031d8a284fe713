// Stand-in for Lottie (com.airbnb.android:lottie): the view that plays an animation named by setAnimation or the lottie_* attributes. The app ships no animation files, so each animation runs one second over a blank frame; lottie_autoPlay plays it once attached and shown, lottie_loop repeats it. As in Lottie, cancelAnimation tells listeners onAnimationCancel only, a finished run onAnimationEnd.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LottieAnimationView extends AppCompatImageView {
    private static final long DURATION = 1000L;

    private final List<Animator.AnimatorListener> listeners = new CopyOnWriteArrayList<>();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String animationName;
    private boolean autoPlay;
    private boolean running;
    private boolean cancelled;
    private boolean playWhenShown;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean loop = false;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("lottie_autoPlay".equals(name)) {
                    autoPlay = attrs.getAttributeBooleanValue(i, false);
                } else if ("lottie_loop".equals(name)) {
                    loop = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
        animator.setDuration(DURATION);
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (Animator.AnimatorListener l : listeners) l.onAnimationStart(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                for (Animator.AnimatorListener l : listeners) l.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                running = false;
                for (Animator.AnimatorListener l : listeners) l.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
                if (cancelled) {
                    cancelled = false;
                    return;
                }
                for (Animator.AnimatorListener l : listeners) l.onAnimationEnd(animation);
            }
        });
    }

    public void setAnimation(String assetName) {
        animationName = assetName;
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    public boolean isAnimating() {
        return running;
    }

    /** Plays from the start; a view not shown yet starts when it is shown. */
    public void playAnimation() {
        if (!isShown()) {
            playWhenShown = true;
            return;
        }
        playWhenShown = false;
        running = true;
        animator.start();
    }

    public void cancelAnimation() {
        playWhenShown = false;
        if (animator.isStarted()) {
            cancelled = true;
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            playAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (playWhenShown && isShown() && isAttachedToWindow()) {
            playAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
