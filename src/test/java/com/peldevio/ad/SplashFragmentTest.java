/*
 * Hosts ProgressSplashFragment in a minimal activity and drives its timer with an RxJava
 * TestScheduler installed as the computation scheduler, so splash time passes only when the test
 * advances it. The host counts onSplashClosed calls. resetRx removes the scheduler override after
 * each test so later tests get the real schedulers back.
 */
package com.peldevio.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.peldevio.ad.cmn.splash.ProgressSplashFragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import splashad.SplashListener;

/** The hot-launch splash waits for the open ad; with no ad filled it closes itself after its time is up. */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    /**
     * Implements SplashListener to receive the fragment's close callback, counted in closed. It is
     * public static so Robolectric can instantiate it.
     */
    public static class Host extends FragmentActivity implements SplashListener {
        int closed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // commitNow attaches the fragment synchronously inside onCreate, so setup() already
            // has it running.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ProgressSplashFragment()).commitNow();
        }

        @Override
        public void onSplashClosed() {
            closed++;
        }
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void noFillClosesTheSplashWhenItsTimeIsUp() {
        TestScheduler clock = new TestScheduler();
        // The handler must be installed before the activity is built so the fragment's timer uses
        // the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertFalse(AdManager.getInstance().isReady());

        // At 3000 ms with no ad ready the splash is still open. At 4200 ms in total it has closed
        // exactly once.
        clock.advanceTimeBy(3000, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertFalse(host.isFinishing());

        clock.advanceTimeBy(1200, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());
        assertEquals(1, host.closed);
        // Nothing ticks on after the splash closed.
        clock.advanceTimeBy(1000, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.closed);
    }
}
