/*
 * Abstract BaseActivity subclass that forwards each banner hook it overrides to a BannerHelper
 * call, passing itself and the banner view. It also records whether onResume has run yet.
 */
package ui.pagelist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.banner.BannerHelper;
import app.ui.BaseActivity;

public abstract class BasePageFragment extends BaseActivity {

    /**
     * True until the first onResume. It is cleared after super.onResume, so code run inside the
     * super call still sees true.
     */
    public boolean firstResume = true;


    @Override
    public void hideCsjBannerView(View bannerView) {
        BannerHelper.hideBanner(this, bannerView);
    }


    @Override
    public void hideHwBannerView(View bannerView) {
        // This hook goes to BannerHelper.onPause, not to hideBanner as hideCsjBannerView does.
        BannerHelper.onPause(this, bannerView);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onPageDestroy(View bannerView) {
        BannerHelper.destroyBanner(this, bannerView);
    }


    @Override
    public void onPagePause(View bannerView) {
        BannerHelper.pauseBanner(this, bannerView);
    }


    @Override
    public void onPageResume(View bannerView) {
        BannerHelper.resumeBanner(this, bannerView);
    }


    @Override
    public void onResume() {
        super.onResume();
        firstResume = false;
    }
}
