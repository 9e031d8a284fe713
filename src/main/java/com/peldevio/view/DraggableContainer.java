/*
 * Frame layout that lets the user drag its content downward and, on release, either springs the
 * content back or slides it off the bottom and reports onDismiss. onInterceptTouchEvent takes the
 * gesture once the finger has moved down past the touch slop. onTouchEvent then follows the finger
 * with scrollBy, and the release starts a 180 ms animator that picks the return or dismiss path
 * from the scroll offset. scrollTo keeps the offset at or below zero and calls the listener once
 * the offset reaches the full height.
 */
package com.peldevio.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.LogUtils;

public class DraggableContainer extends FrameLayout {
    /**
     * Y of the previous event, used for per-move deltas; downX and downY hold the point of
     * ACTION_DOWN.
     */
    public float lastY;
    public float downX;
    public float downY;
    public boolean dragging;
    public ValueAnimator animator;
    // 1: scroll back to the start, 2: scroll out of view
    public int animState;
    /**
     * scrollY captured when the release animation starts; both animation paths interpolate from
     * it.
     */
    public int scrollStart;
    public DragListener dragListener;
    /**
     * A release springs back only when the pull is no larger than the smaller of half the height
     * and this 89 dp.
     */
    public final int maxOffset = DensityUtils.dp2px(AppContext.getContext(), 89.0f);
    public int touchSlop;

    public interface DragListener {
        void onDismiss();
    }

    public DraggableContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DraggableContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        LogUtils.logVerbose("DraggableContainer", "dispatchTouchEvent ===> " + motionEvent.getAction());
        return super.dispatchTouchEvent(motionEvent);
    }

    public void cancelAnimation() {
        if (isAnimating()) {
            this.animator.cancel();
        }
    }

    public boolean isAnimating() {
        ValueAnimator valueAnimator = this.animator;
        return valueAnimator != null && valueAnimator.isRunning();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animator so update callbacks no longer scroll a detached view;
        // onAnimationCancel then resets the state.
        cancelAnimation();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 2) {
                float y = motionEvent.getY();
                float deltaY = y - this.downY;
                // Only a downward move of at least touchSlop from the down point is intercepted;
                // upward or short moves just update lastY and stay with the children. With a slop
                // of 8, dy 5 or -20 stays with the children, while dy 12 sets dragging and claims
                // the gesture.
                if (deltaY <= 0.0f || deltaY < ((float) this.touchSlop)) {
                    this.lastY = y;
                } else {
                    this.dragging = true;
                    return true;
                }
            }
        } else {
            this.lastY = motionEvent.getY();
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.dragging = false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float delta;
        // While the release animation runs, touches go to FrameLayout's handling and do not move
        // the content.
        if (isAnimating()) {
            return super.onTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                // Only moves are handled in this branch; any other action, such as cancel, leaves
                // the offset unchanged.
                if (action == 2) {
                    float y = motionEvent.getY();
                    float rawDelta = y - this.lastY;
                    // The delta is pushed 0.5 away from zero before the int cast, which truncates,
                    // so each step is the delta rounded half away from zero: 2.6 gives 3, 2.4
                    // gives 2, and -2.6 gives -3.
                    if (rawDelta > 0.0f) {
                        delta = 0.5f + rawDelta;
                    } else {
                        delta = rawDelta < 0.0f ? rawDelta - 0.5f : rawDelta;
                    }
                    this.lastY = y;
                    float abs = Math.abs(this.downY - y);
                    // Once dragging, every move scrolls. Otherwise scrolling starts only when
                    // total travel from the down point, in either direction, reaches touchSlop.
                    // The negated delta moves the content with the finger.
                    if (this.dragging) {
                        scrollBy(0, -((int) delta));
                    } else if (abs >= ((float) this.touchSlop)) {
                        this.dragging = true;
                        scrollBy(0, -((int) delta));
                    }
                }
            } else {
                // The animator is built on the first release and reused. Every release restarts
                // it, even a tap with no drag, which then only scrolls to 0.
                if (this.animator == null) {
                    this.animator = ValueAnimator.ofFloat(1.0f, 0.0f);
                    this.animator.setDuration(180);
                    this.animator.setInterpolator(new LinearInterpolator());
                    this.animator.addListener(new AnimatorListenerAdapter() {
                        // End and cancel both clear the captured offset and state, so the next
                        // release computes them afresh.
                        @Override
                        public void onAnimationCancel(Animator animator) {
                            scrollStart = 0;
                            animState = 0;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            scrollStart = 0;
                            animState = 0;
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                            // The path is chosen from the offset at start. With height 1000 and a
                            // maxOffset of 267 px, the limit is 267: a pull to -100 springs back
                            // (state 1), and a pull to -400 slides out (state 2).
                            scrollStart = getScrollY();
                            int height = DraggableContainer.this.getHeight() / 2;
                            if (height > maxOffset) {
                                height = maxOffset;
                            }
                            if (Math.abs(scrollStart) <= height) {
                                animState = 1;
                            } else {
                                animState = 2;
                            }
                        }
                    });
                    this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                            int state = animState;
                            // f runs from 1 to 0. State 1 gives scrollStart*f, ending at 0; state
                            // 2 gives scrollStart - (height + scrollStart)*(1 - f), ending at
                            // -height. The -0.5 plus truncation lands on the ends exactly: with
                            // height 1000 and scrollStart -400, f 0.5 gives -700.5, cast to -700,
                            // and f 0 gives -1000.5, cast to -1000, which triggers onDismiss.
                            DraggableContainer.this.scrollTo(0, (int) (((state == 1 ? ((float) scrollStart) * floatValue : 1.0f * ((float) scrollStart) - ((1.0f * ((float) DraggableContainer.this.getHeight())) + ((float) scrollStart)) * (1.0f - floatValue))) - 0.5f));
                        }
                    });
                }
                this.animator.start();
            }
        } else {
            this.lastY = motionEvent.getY();
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.dragging = false;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        LogUtils.logVerbose("DraggableContainer", "scrollTo y -> " + y);
        // A positive offset would lift the content above its resting place, so it is clamped to 0
        // and only downward pulls show.
        if (y > 0) {
            y = 0;
        }
        super.scrollTo(x, y);
        // Dismiss is reported on any scroll whose offset reaches the full height, from the
        // animation or from a drag; with no listener set, nothing happens.
        if (y < 0 && Math.abs(y) >= getHeight()) {
            DragListener listener = this.dragListener;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public DragListener getDragListener() {
        return this.dragListener;
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }
}
