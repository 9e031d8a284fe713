/*
 * Offers two entry points for Wi-Fi Direct file transfer, send and receive, each gated on the
 * NEARBY_WIFI_DEVICES runtime permission. A tap checks the permission and either opens the sender
 * or receiver page at once or asks for it. The request code it uses names the action: 1002 for
 * send and 1001 for receive. onRequestPermissionsResult reads that code back and opens the
 * matching page only if the grant succeeded, so a denial leaves the user on this screen. The
 * remaining overrides forward page lifecycle events to BannerHelper.
 */
package com.peldevio.bisns.p2p;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.banner.BannerHelper;
import app.ui.BaseActivity;
import listener.ClickListener;
import app.binding.CardItemBinding;

import com.peldevio.bisns.R;
import com.peldevio.bisns.p2p.receiver.P2pReceiverActivity;
import com.peldevio.bisns.p2p.sender.P2pSenderActivity;

public class WifiP2pActivity extends BaseActivity {

  public CardItemBinding binding;

  private void setupListeners() {
    // 返回按钮
    binding.imageView.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        onBackPressed();
      }
    });
    // 发送文件
    binding.textView2.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        // The permission is checked on each tap, so one revoked in system settings is asked for
        // again.
        int hasPermission = ContextCompat.checkSelfPermission(
            WifiP2pActivity.this,
            Manifest.permission.NEARBY_WIFI_DEVICES
        );
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
          // Request code 1002 marks this request as a send, so onRequestPermissionsResult can open
          // the sender page once it is granted.
          ActivityCompat.requestPermissions(
              WifiP2pActivity.this,
              new String[]{Manifest.permission.NEARBY_WIFI_DEVICES},
              1002
          );
        } else {
          P2pSenderActivity.start3(WifiP2pActivity.this);
        }
      }
    });
    // 接收文件
    binding.textView.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        int hasPermission = ContextCompat.checkSelfPermission(
            WifiP2pActivity.this,
            Manifest.permission.NEARBY_WIFI_DEVICES
        );
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
          // Request code 1001 marks this request as a receive, so onRequestPermissionsResult opens
          // the receiver page after a grant.
          ActivityCompat.requestPermissions(
              WifiP2pActivity.this,
              new String[]{Manifest.permission.NEARBY_WIFI_DEVICES},
              1001
          );
        } else {
          P2pReceiverActivity.start(WifiP2pActivity.this);
        }
      }
    });
  }

  public static void start(Activity activity) {
    if (activity == null) {
      return;
    }
    activity.startActivity(new Intent(activity, WifiP2pActivity.class));
  }

  @Override
  public int getLayoutId() {
    return R.layout.wifi_p2p_activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before setupListeners, which attaches every click handler to its
    // views.
    binding = CardItemBinding.bind(findViewById(R.id.container));
    setupListeners();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 请求被中断时 grantResults 为空
    if (grantResults.length == 0) {
      return;
    }
    // Only grantResults[0] is read because each request asks for exactly one permission; an
    // unknown code or a denial opens nothing.
    if (requestCode == 1001 &&
        (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
      P2pReceiverActivity.start(WifiP2pActivity.this);
    } else if (requestCode == 1002 &&
        (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
      P2pSenderActivity.start3(WifiP2pActivity.this);
    }
  }

  @Override
  public String getPageName() {
    return "ac_wifi_p2p";
  }

  @Override
  public void onPageResume(View owner) {
    BannerHelper.resumeBanner(this, owner);
  }

  @Override
  public void onPagePause(View owner) {
    BannerHelper.pauseBanner(this, owner);
  }

  @Override
  public void onPageDestroy(View owner) {
    BannerHelper.destroyBanner(this, owner);
  }

  @Override
  public void hideCsjBannerView(View owner) {
    BannerHelper.hideBanner(this, owner);
  }

  @Override
  public void hideHwBannerView(View owner) {
    BannerHelper.onPause(this, owner);
  }
}
