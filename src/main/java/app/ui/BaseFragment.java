/*
 * Base fragment whose banner and analytics calls follow the visibility that VisibilityFragment
 * works out, not the raw lifecycle. onVisible logs the page name when shouldReportPage() allows,
 * then resumes banners on the root view; onInvisible pauses them. onDestroyView destroys the
 * banners, then drops queued handler work and subscriptions. The banner show and hide methods pass
 * this fragment to BannerHelper. initBannerView and updateBottomBanner size the status-bar and
 * navigation-bar spacer views when the layout has them.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.R;
import com.peldevio.common.utils.StatusBarUtils;

import app.analytics.Analytics;
import app.banner.BannerCallback;
import app.banner.BannerConfig;
import app.banner.BannerHelper;
import app.util.NavigationUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseFragment extends VisibilityFragment implements BannerCallback {
    public View bannerView;
    /**
     * Bound to the main looper explicitly, whatever thread builds the fragment.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared, not disposed, in onDestroyView, so the same container still accepts subscriptions
     * for a view this instance creates later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public abstract String getPageName();

    public void showAdBanner(Activity activity, View view, BannerConfig bannerConfig) {
        BannerHelper.showAdBanner(this, activity, view, bannerConfig);
    }

    /**
     * Gates only the analytics event in onVisible; banners are resumed either way.
     */
    public boolean shouldReportPage() {
        return true;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // getView() may be null at this point, and it is passed on as it is.
        onPagePaused(getView());
    }

    public void onPageDestroyed(View view) {
        BannerHelper.onPageDestroy(this, view);
    }

    public void onPagePaused(View view) {
        BannerHelper.onPagePause(this, view);
    }

    public void onPageResumed(View view) {
        BannerHelper.onPageResume(this, view);
    }

    /**
     * Does nothing if the fragment is detached, has no view, or its layout lacks navigationBanner.
     * Otherwise it sizes the spacer to the navigation bar height or hides it (8 is GONE).
     */
    public void updateBottomBanner() {
        View view;
        if (getActivity() == null || getView() == null || (view = getView().findViewById(R.id.navigationBanner)) == null) {
            return;
        }
        if (NavigationUtils.hasNavigationBar(getActivity())) {
            view.setVisibility(0);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = NavigationUtils.getNavigationBarHeight(getActivity());
            return;
        }
        view.setVisibility(8);
    }

    /**
     * Like the activity version, but it looks in the fragment's root view and returns early when
     * there is none.
     */
    public void initBannerView() {
        if (getView() == null) {
            return;
        }
        View view = getView().findViewById(R.id.bannerLayout);
        this.bannerView = view;
        if (view == null) {
            return;
        }
        view.setVisibility(0);
        ViewGroup.LayoutParams layoutParams = this.bannerView.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
    }

    @Override
    public void showCsjBanner(Activity activity, View view, BannerConfig bannerConfig) {
        BannerHelper.showCsjBanner(this, activity, view, bannerConfig);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideCsjBannerView(this, view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.hideHwBannerView(this, view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, with the root view the banners were shown in.
        // VisibilityFragment then sets viewDestroyed, and queued runnables are removed so none run
        // after the view is gone.
        onPageDestroyed(getView());
        super.onDestroyView();
        this.handler.removeCallbacksAndMessages(null);
        this.disposables.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void showHwBanner(Activity activity, View view, BannerConfig bannerConfig) {
        BannerHelper.showHwBanner(this, activity, view, bannerConfig);
    }

    @Override
    public void onVisible(boolean firstLoad, boolean viewDestroyed) {
        super.onVisible(firstLoad, viewDestroyed);
        if (shouldReportPage()) {
            Analytics.logEventSimple(getPageName());
        }
        onPageResumed(getView());
    }
}
