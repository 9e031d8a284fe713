/*
 * Base activity that puts the privacy agreement in front of everything else. onCreate styles the
 * status bar, runs initStats and initExtras, then showAgreement. showAgreement calls onAgreed at
 * once if the agreement was already accepted; otherwise it shows a PrivacyDialog. Confirming
 * starts ads, analytics and shortcuts, stores the acceptance flag and then calls onAgreed;
 * cancelling finishes the activity. Banner pause, resume, hide and destroy requests from pages are
 * handed to BannerHelper.
 */
package app.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.SpUtils;
import com.peldevio.common.utils.StatusBarUtils;

import app.dialog.PrivacyDialog;
import app.config2.PrefConstants;
import app.ui.BaseActivity;
import store.PinnedStore;
import app.util.AppInfoUtils;
import app.adsdk.AdManager;
import app.banner.BannerHelper;

public abstract class BaseAgreementActivity extends BaseActivity implements
    AgreementCallback {
  @Override
  public boolean shouldHandleNewIntent() {
    return false;
  }

  @Override
  public boolean isMainOnBackEnabled() {
    return false;
  }

  @Override
  public void hideCsjBannerView(View view) {
    BannerHelper.hideBanner(this, view);
  }

  @Override
  public void hideHwBannerView(View view) {
    BannerHelper.onPause(this, view);
  }

  public final void showAgreement() {
    if (AppInfoUtils.isAgreementAccepted()) {
      onAgreed();
      return;
    }
    PrivacyDialog privacyDialog = new PrivacyDialog(this);
    privacyDialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
      @Override
      public void onConfirm() {
        // Each of these setup calls runs before onAgreed, so subclass code in onAgreed runs after
        // ads, analytics and shortcuts have been started.
        AdManager.getInstance().initAds();
        MainApp.initUmeng(AppContext.getContext());
        MainApp.getInstance().createShortcuts();
        SpUtils.putBoolean(PrefConstants.PREF_NAME,
            "enter_agree", true);
        onAgreed();
      }

      @Override
      public void onCancel() {
        // Declining the agreement closes the activity, since the key handling below blocks Back.
        finish();
      }
    });
    privacyDialog.show();
  }

  public void initStats() {
    PinnedStore.getInstance().importFiles();
  }

  public void initExtras() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_base;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_red_ee), 0);
    StatusBarUtils.setLightMode(this);
    initStats();
    initExtras();
    // Runs last so that stats and extras are set up before onAgreed, which can fire immediately
    // for users who already accepted.
    showAgreement();
  }

  @Override
  public boolean onKeyDown(int i, KeyEvent keyEvent) {
    // Returning true consumes the key, so Back does nothing here; the dialog's cancel is the way
    // out.
    if (i == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    if (i == KeyEvent.KEYCODE_HOME) {
      return true;
    }
    return super.onKeyDown(i, keyEvent);
  }

  @Override
  public void onResume() {
    super.onResume();
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
  }

  @Override
  public void onPageDestroy(View view) {
    BannerHelper.destroyBanner(this, view);
  }

  @Override
  public void onPagePause(View view) {
    BannerHelper.pauseBanner(this, view);
  }

  @Override
  public void onPageResume(View view) {
    BannerHelper.resumeBanner(this, view);
  }
}
