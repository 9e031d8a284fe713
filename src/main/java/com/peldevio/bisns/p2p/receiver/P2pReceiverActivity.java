/*
 * Runs the receiving side of a Wi-Fi Direct transfer. onCreate sets up the file list, creates a
 * P2P group, registers for Wi-Fi Direct broadcasts, and binds and starts the transfer service. The
 * service reports back through transListener, whose screen work is posted to the UI thread.
 * Between the summary and the finish, a 500 ms ticker redraws the list so the progress values stay
 * current. onDestroy reverses the setup, but only when setup got past the manager check.
 */
package com.peldevio.bisns.p2p.receiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.bisns.R;
import com.peldevio.bisns.p2p.sender.trans.TransServerService;
import com.peldevio.bisns.p2p.sender.trans.data.TransSummary;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import app.banner.BannerHelper;
import app.transfer.TransFileAdapter;
import app.ui.BaseActivity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import listener.ClickListener;
import scheduler.Schedulers;

/**
 * Wi-Fi Direct receive screen: this device forms a P2P group (so it is the group owner the sender
 * connects to), runs TransServerService on port 1965 and lists the incoming files with their
 * progress.
 */
public class P2pReceiverActivity extends BaseActivity {

    private static final String TAG = "P2pReceiverActivity";

    public WifiP2pManager wifiP2pManager;
    public WifiP2pManager.Channel channel;
    public BroadcastReceiver wifiDirectReceiver;
    public TransServerService service;
    public TransFileAdapter fileAdapter;
    public TextView deviceText;
    public TextView statusText;
    /**
     * True from onSummary to onFinished; while it is set, connection broadcasts leave the transfer
     * status text alone.
     */
    public boolean receiving;
    /**
     * The ticker started in onSummary; stopRefresh disposes it.
     */
    private Disposable refresh;

    /**
     * The callbacks do their view work through runOnUiThread, so the service may call them from
     * any thread.
     */
    private final TransServerService.TransListener transListener = new TransServerService.TransListener() {
        @Override
        public void onSummary(TransSummary summary) {
            // Set before the UI post, so a connection broadcast handled in between no longer
            // overwrites the status.
            receiving = true;
            runOnUiThread(() -> {
                fileAdapter.setList(summary.getFileTransfers());
                statusText.setText(R.string.p2p_transferring_tip);
                // Each tick calls notifyDataSetChanged on the main thread, which redraws every row
                // with the current progress of its transfer.
                refresh = Observable.interval(500L, TimeUnit.MILLISECONDS)
                        .observeOn(Schedulers.mainThread())
                        .subscribe(tick -> fileAdapter.notifyDataSetChanged());
            });
        }

        @Override
        public void onFinished(boolean success) {
            receiving = false;
            LogUtils.logVerbose(TAG, "onFinished --> " + success);
            runOnUiThread(() -> {
                // The ticker is stopped first, then one last redraw shows the final state of each
                // file.
                stopRefresh();
                fileAdapter.notifyDataSetChanged();
                statusText.setText(success ? R.string.complete : R.string.failed);
            });
        }
    };

    /**
     * The listener is attached only once the binding arrives; until then, and after a disconnect,
     * service is null.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((TransServerService.LocalBinder) binder).getService();
            service.setListener(transListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public static void start(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, P2pReceiverActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_p2p_receiver;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        deviceText = findViewById(R.id.tv_rcv_device);
        statusText = findViewById(R.id.tv_conn_status);
        RecyclerView fileList = findViewById(R.id.rv_file_list);
        fileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileList.setAdapter(fileAdapter = new TransFileAdapter());

        // No P2P service means the device cannot do Wi-Fi Direct. The screen closes before
        // anything is registered, and onDestroy sees the null manager and skips teardown.
        if ((wifiP2pManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE)) == null) {
            ToastUtils.showShortResource(R.string.p2p_not_support);
            finish();
            return;
        }
        // Created with the main looper, so the ActionListener callbacks in createGroup run on the
        // main thread and may touch views.
        channel = wifiP2pManager.initialize(this, getMainLooper(), null);
        registerWifiDirectReceiver();
        createGroup();

        Intent intent = new Intent(this, TransServerService.class);
        // Binding gives access to the service for the listener; startService keeps it running
        // beyond the binding until stopService in onDestroy.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    private void registerWifiDirectReceiver() {
        wifiDirectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
                    // A missing extra defaults to disabled, so an absent state also counts as
                    // Wi-Fi Direct off and closes the screen.
                    int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED);
                    if (state != WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                        ToastUtils.showShortResource(R.string.cmn_wifi_no_wifi_p2p);
                        finish();
                    }
                } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
                    WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
                    if (device != null) {
                        deviceText.setText(getString(R.string.p2p_rcv_device) + ": " + device.deviceName);
                    }
                } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                    WifiP2pInfo info = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
                    // The status changes only when a group has formed with this device as its
                    // owner and no transfer has begun.
                    if (!receiving && info != null && info.groupFormed && info.isGroupOwner) {
                        statusText.setText(R.string.p2p_conn_success_receiver);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        registerReceiver(wifiDirectReceiver, intentFilter);
    }

    /**
     * The receiver owns the group, so the sender (a client of it) reaches it at the group owner
     * address.
     */
    @SuppressLint("MissingPermission")
    private void createGroup() {
        // The waiting text is shown first; only a failure replaces it here, and success is left to
        // the connection broadcast.
        statusText.setText(R.string.p2p_conn_waiting);
        wifiP2pManager.createGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                LogUtils.logDebug(TAG, "createGroup onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                LogUtils.logDebug(TAG, "createGroup onFailure:" + reason);
                statusText.setText(R.string.p2p_conn_failed);
            }
        });
    }

    private void stopRefresh() {
        // refresh is null until the first summary, and disposing twice is avoided by the
        // isDisposed check.
        if (refresh != null && !refresh.isDisposed()) {
            refresh.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefresh();
        // Nothing was registered, bound or created if onCreate returned early.
        if (wifiP2pManager == null) return;
        try {
            // unregisterReceiver throws if the receiver is not registered; that case is only
            // logged.
            unregisterReceiver(wifiDirectReceiver);
        } catch (Exception e) {
            LogUtils.logError(TAG, "wifiDirectReceiver has unregister");
        }
        if (service != null) {
            // Detaching first keeps later service callbacks from reaching this destroyed screen.
            service.setListener(null);
        }
        unbindService(connection);
        stopService(new Intent(this, TransServerService.class));
        // Removes the group created in createGroup; with a null listener, the outcome is not
        // reported.
        wifiP2pManager.removeGroup(channel, null);
    }

    @Override
    public String getPageName() {
        return "ac_wifi_p2p_receiver";
    }

    /**
     * These page hooks pass the banner's owner view on to BannerHelper.
     */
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
