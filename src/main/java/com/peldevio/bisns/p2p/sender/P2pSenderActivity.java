/*
 * Drives the sending side of a Wi-Fi Direct file transfer: the user picks files and a peer, the
 * activity connects to that peer, waits until a group forms with the peer as owner, then hands the
 * file list and the owner's address to a TransClientTask. Connection state arrives two ways, the
 * connection-changed broadcast and requestConnectionInfo callbacks, and both go through
 * handleConnectionInfo, which stores connectionInfo. The send button is on only when files exist
 * and connectionInfo is set. The transferring flag then locks file and peer changes, and a 500 ms
 * poll redraws the list until the task reports a result or timeout.
 */
package com.peldevio.bisns.p2p.sender;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldevio.bisns.R;
import com.peldevio.bisns.cmn.file_selector.FileSelectAc;
import com.peldevio.bisns.p2p.sender.trans.data.RcvInfo;
import com.peldevio.bisns.p2p.sender.trans.data.TransFile;
import com.peldevio.bisns.p2p.sender.trans.data.TransSummary;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.ToastUtils;

import app.transfer.TransFileAdapter;
import app.banner.BannerHelper;
import app.ui.BaseActivity;
import com.peldevio.bisns.p2p.sender.ActivityP2pSenderBinding;
import app.dialog.CommonDialog;
import app.filetype.FileTypes;
import listener.ClickListener;
import app.p2p.PeerSelectDialog;
import app.transfer.client.TransClientTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import scheduler.Schedulers;
import com.chad.library.adapter.base.BaseQuickAdapter;


/**
 * ********wifi direct发送界面********
 */
public class P2pSenderActivity extends BaseActivity {
    private static final String TAG = "P2pSenderActivity";

    /**
     * View binding over the layout's base_root, built in onCreate; every UI method reads it, so
     * none may run before onCreate.
     */
    public ActivityP2pSenderBinding binding;
    /**
     * Obtained in registerWifiDirectReceiver; it stays null when the system has no Wi-Fi P2P
     * service, and the activity then finishes.
     */
    public WifiP2pManager wifiP2pManager;
    /**
     * Created with the main looper, so manager callbacks arrive on the UI thread; shared by
     * connect, cancelConnect, removeGroup, connection info requests and the peer dialog.
     */
    public WifiP2pManager.Channel channel;
    /**
     * Its data list is the set of files to send; each new selection replaces the whole list rather
     * than adding to it.
     */
    public TransFileAdapter fileAdapter;

    /**
     * 设备连接广播
     */
    public BroadcastReceiver wifiDirectReceiver;
    /**
     * 传输任务
     */
    public TransClientTask transferTask;
    /**
     * 设备信息
     */
    public WifiP2pDevice thisDevice;
    /**
     * wifi连接信息
     */
    public WifiP2pInfo connectionInfo;
    /**
     * 是否正在传输
     */
    public boolean transferring;

    /**
     * 启动传输界面
     */
    public static void start3(Activity context) {
        // Opens the sender with no preselected files, so the list starts empty.
        start2(context, null);
    }

    /**
     * Adds the select_file_paths extra only for a non-empty list; bindListeners reads that extra
     * to seed the file list. A null context does nothing.
     */
    public static void start2(Activity context, ArrayList<String> paths) {
        if (context == null) return;
        Intent intent = new Intent(context, P2pSenderActivity.class);
        if (CollectionUtils.isNotEmpty(paths)) {
            intent.putStringArrayListExtra("select_file_paths", paths);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_p2p_sender;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindListeners wires the views, and the receiver is
        // registered after that, so broadcast handling never meets a null binding.
        binding = ActivityP2pSenderBinding.bind(findViewById(R.id.base_root));
        bindListeners();

        // 注册wifi直连广播接收机
        registerWifiDirectReceiver();
    }

    private void registerWifiDirectReceiver() {
        // "wifip2p" is the Wi-Fi P2P system service name; without that service nothing here can
        // work, so the activity closes at once and no receiver or channel is created.
        if ((wifiP2pManager = ((WifiP2pManager) getSystemService("wifip2p"))) == null) {
            finish();
            return;
        }
        // The null third argument means no channel-loss listener is attached.
        channel = wifiP2pManager.initialize(this, getMainLooper(), null);
        wifiDirectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TextUtils.isEmpty(action))
                    return;

                // Peer-list changes map to 1 and this-device changes to 3, but both fall to the
                // default branch below, so only state (0) and connection (2) changes act.
                int eventCode = -1;// 事件码
                switch (action) {
                    case WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION:
                        eventCode = 0;
                        break;
                    case WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION:
                        eventCode = 1;
                        break;
                    case WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION:
                        eventCode = 2;
                        break;
                    case WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION:
                        eventCode = 3;
                        break;
                    default:
                        break;
                }

                switch (eventCode) {
                    case 0:// 当前 wifi direct 启用或禁用
                        // A missing extra counts as disabled, so a state broadcast without it also
                        // shows the toast and closes the page.
                        int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED);
                        if (state != WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                            ToastUtils.showShortMessage(getString(R.string.cmn_wifi_no_wifi_p2p));
                            finish();
                        }
                        break;
                    case 2://连接
                        // If the broadcast's info does not yet describe a formed group with a
                        // remote owner, the manager is asked again asynchronously and that answer
                        // goes through the same check.
                        WifiP2pInfo wifiP2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
                        WifiP2pGroup wifiP2pGroup = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP);
                        LogUtils.logError(TAG, "onConnectionInfoAvailable \nwifiP2pInfo -> " + wifiP2pInfo + "\nwifiP2pGroup -> " + wifiP2pGroup);
                        if (!handleConnectionInfo(wifiP2pInfo)) {
                            LogUtils.logDebug(TAG, "connect failed, group not formed!!");
                            wifiP2pManager.requestConnectionInfo(channel, new WifiP2pManager.ConnectionInfoListener() {
                                @Override
                                public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
                                    handleConnectionInfo(wifiP2pInfo);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // Indicates a change in the Wi-Fi P2P status.
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        // Indicates a change in the list of available peers. you can call requestPeers() to get the updated peers list
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        // The broadcast that indicates the state of Wi-Fi P2P connectivity has changed.
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        // Indicates this device's details have changed.
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        // It is unregistered early in onReceiverInfo and again in onDestroy.
        registerReceiver(wifiDirectReceiver, intentFilter);
    }

    private void bindListeners() {
        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.searchDeviceButton.setOnClickListener(new ClickListener() {// 查找设备
            @Override
            public void onViewClick(View v) {
                // A peer cannot be changed mid-transfer; the add-file button has the same guard.
                if (transferring) {
                    ToastUtils.showShortMessage(getString(R.string.wifi_please_cancel_task_first));
                    return;
                }
                PeerSelectDialog dialog = new PeerSelectDialog(P2pSenderActivity.this, wifiP2pManager, channel);
                dialog.setListener(new PeerSelectDialog.Listener() {
                    @Override
                    public void onDeviceChosen(PeerSelectDialog selectDialog, WifiP2pDevice device) {
                        // thisDevice holds the peer chosen in the dialog, not the local device;
                        // its name is shown and the connection starts right away.
                        thisDevice = device;
                        updateDeviceView();
                        connectToDevice(device);
                    }

                    @Override
                    public void onCancel(PeerSelectDialog selectDialog) {
                    }
                });
                dialog.show();
            }
        });

        binding.addFileButton.setOnClickListener(new ClickListener() {// 添加发送文件
            @Override
            public void onViewClick(View v) {
                if (transferring) {
                    ToastUtils.showShortMessage(getString(R.string.wifi_please_cancel_task_first));
                    return;
                }
                // Request code 1001 is the one onActivityResult checks for.
                FileSelectAc.startForResult(P2pSenderActivity.this, 1, 1001);
            }
        });
        //recyclerview布局
        binding.fileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.fileList.setAdapter(fileAdapter = new TransFileAdapter());
        //item点击事件
        fileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TransFile> dataList = fileAdapter.getData();
                // Opens the file at the row's stored absolute path through FileTypes.openFile.
                TransFile transFile = dataList.get(position);
                File file = new File(transFile.filepath);
                FileTypes.openFile(P2pSenderActivity.this, file);
            }
        });

        // Files passed through start2 seed the list; with no extra, nothing is set and
        // updateSendButton is not called here.
        ArrayList<String> files = getIntent().getStringArrayListExtra("select_file_paths");
        if (files != null) {
            List<TransFile> listAdapter = buildTransFiles(files);
            fileAdapter.setList(listAdapter);
            updateSendButton();
        }

        binding.sendButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                startSend();
            }
        });
    }


    public final void connectToDevice(WifiP2pDevice device) {
        // Any result other than 0 (PERMISSION_GRANTED) stops here with a toast, before any status
        // text is shown or connect is called.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.NEARBY_WIFI_DEVICES") != 0) {
            ToastUtils.showShortMessage("no granted");
            return;
        } else {
            showConnectingHint();
        }
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = device.deviceAddress;
        LogUtils.logVerbose(TAG, "connect -> " + config.deviceAddress);
        // Push-button WPS setup; the peer must accept the request on its side before a group
        // forms.
        config.wps.setup = WpsInfo.PBC;
        wifiP2pManager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                LogUtils.logVerbose(TAG, "wifiP2pManager.connect -> onSuccess");
                // onSuccess only means the framework took the request; the group may not exist
                // yet, so this info request can fail the check and the later connection broadcast
                // then does the update.
                showConnectingStatus();
                wifiP2pManager.requestConnectionInfo(channel, new WifiP2pManager.ConnectionInfoListener() {
                    @Override
                    public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
                        handleConnectionInfo(wifiP2pInfo);
                    }
                });
            }

            @Override
            public void onFailure(int reason) {
                LogUtils.logVerbose(TAG, "wifiP2pManager.connect -> onFailure, reason: " + reason);
                // The failure reason is only logged; the status line turns red with the failed
                // text.
                showFailedStatus();
            }
        });
    }

    /**
     * 组已建立且本机不是组主时保存连接信息，返回是否可发送
     */
    public final boolean handleConnectionInfo(WifiP2pInfo info) {
        // Example: groupFormed true, isGroupOwner false, owner address set gives a stored
        // connectionInfo, a re-checked send button, the ready text and true. If this device became
        // owner, it returns false and nothing is stored.
        LogUtils.logError(TAG, "info --> " + info);
        if (info == null) {
            LogUtils.logDebug(TAG, "onConnectionInfoAvailable -> info == null");
            return false;
        }
        // The sender always connects out to the group owner's address, so it needs a formed group
        // where the peer, not this device, is owner.
        if (info.groupFormed && !info.isGroupOwner && info.groupOwnerAddress != null) {
            connectionInfo = info;
            updateSendButton();
            binding.statusText.setText(R.string.wifi_send_ready_hint);
            return true;
        }
        return false;
    }

    public final void showConnectingStatus() {
        binding.statusText.setTextColor(getResources().getColor(R.color.colorAccent));
        binding.statusText.setText(getString(R.string.wifi_connecting));
    }

    public final void showFailedStatus() {
        binding.statusText.setTextColor(getResources().getColor(R.color.red));
        binding.statusText.setText(getString(R.string.wifi_connect_failed));
    }

    public final void showConnectingHint() {
        binding.statusText.setTextColor(getResources().getColor(R.color.colorAccent));
        binding.statusText.setVisibility(View.VISIBLE);
        binding.statusText.setText(getString(R.string.wifi_connect_confirm_hint));
    }

    public final void cancelConnection() {
        // The null check matters because onDestroy calls this even when registerWifiDirectReceiver
        // finished early without a manager. Both requests run asynchronously and their results are
        // only logged.
        if (wifiP2pManager != null && channel != null) {
            wifiP2pManager.cancelConnect(channel, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    LogUtils.logDebug(TAG, "cancelConnect onSuccess");
                }

                @Override
                public void onFailure(int reasonCode) {
                    LogUtils.logDebug(TAG, "cancelConnect onFailure:" + reasonCode);
                }
            });
            // cancelConnect stops a pending negotiation while removeGroup leaves a formed group;
            // issuing both covers either stage.
            wifiP2pManager.removeGroup(channel, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    LogUtils.logDebug(TAG, "removeGroup onSuccess");
                }

                @Override
                public void onFailure(int reason) {
                    LogUtils.logDebug(TAG, "removeGroup onFailure:" + reason);
                }
            });
        }
    }

    public final List<TransFile> buildTransFiles(ArrayList<String> paths) {
        // Null or empty input gives an empty list. Each path becomes a TransFile with name,
        // absolute path and File.length(), which is 0 for a missing file; for example "a/b.txt"
        // yields filename "b.txt".
        List<TransFile> files = new ArrayList<>();
        if (!CollectionUtils.isEmpty(paths)) {
            for (String path : paths) {
                File origin = new File(path);
                TransFile transFile = new TransFile();
                transFile.filename = origin.getName();
                transFile.filepath = origin.getAbsolutePath();
                transFile.fileLength = origin.length();
                files.add(transFile);
            }
        }
        return files;
    }

    /**
     * ********更新发送按钮状态********
     */
    public final void updateSendButton() {
        List<TransFile> list = fileAdapter.getData();
        // Example: files picked before any connection leave the button off until
        // handleConnectionInfo stores info and calls here again.
        binding.sendButton.setEnabled(CollectionUtils.isNotEmpty(list) && connectionInfo != null);
    }

    public final void updateDeviceView() {
        // A null device hides the whole device row instead of showing an empty name.
        if (thisDevice == null) {
            binding.deviceLayout.setVisibility(View.GONE);
            return;
        } else {
            binding.deviceLayout.setVisibility(View.VISIBLE);
        }
        binding.deviceNameText.setText(getString(R.string.wifi_send_link_with, thisDevice.deviceName));
    }

    public final void startSend() {
        // connectionInfo is set only by handleConnectionInfo, so this refuses to send before a
        // valid group exists.
        if (connectionInfo == null) {
            ToastUtils.showShortResource(R.string.wifi_sender_no_receiver);
            return;
        }
        // Disabling the button and raising the flag first keeps a second tap from starting another
        // task; the flag stays true until timeout or result.
        binding.sendButton.setEnabled(false);
        transferring = true;
        // handleConnectionInfo accepted this info only with a non-null owner address, and the
        // owner is the receiver.
        String receiverAddress = connectionInfo.groupOwnerAddress.getHostAddress();
        TransSummary summary = new TransSummary();
        // extend carries the current time in milliseconds as a decimal string.
        summary.extend = String.valueOf(System.currentTimeMillis());
        List<TransFile> files1 = fileAdapter.getData();
        summary.setFileTransfers((ArrayList<TransFile>) files1);
        // Its callbacks post view work through runOnUiThread.
        transferTask = new TransClientTask(receiverAddress, summary, new TransferListener(this));
        transferTask.start();
    }

    /**
     * Receives the client task's callbacks and holds the progress poll's Disposable, so timeout
     * and the poll itself can stop it.
     */
    private class TransferListener implements TransClientTask.TransCallback {
        final P2pSenderActivity activity;
        Disposable disposable;

        TransferListener(P2pSenderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConnected() {
            // Ticks every 500 ms on the main thread; the Disposable is captured in
            // ProgressObserver.onSubscribe rather than from the return value of subscribe.
            Observable.interval(500L, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.mainThread())
                    .subscribe(new ProgressObserver(this));
        }

        @Override
        public void onTimeout() {
            // Clearing the flag unlocks the buttons; the UI-thread block drops the P2P connection
            // and stops the poll.
            transferring = false;
            activity.runOnUiThread(() -> {
                P2pSenderActivity.this.cancelConnection();
                TransferListener.this.dispose();
            });
        }

        @Override
        public void onReceiverInfo(RcvInfo receiverInfo) {
            activity.runOnUiThread(() -> {
                LogUtils.logError(TAG, "onGetReceiverInfo -> " + receiverInfo);
                try {
                    // Once the receiver's info arrives, connection broadcasts are no longer
                    // handled; onDestroy wraps its own unregister in a try because a second
                    // unregister throws.
                    activity.unregisterReceiver(wifiDirectReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public void onResult(boolean result) {
            // Clearing the flag makes the next poll tick dispose the poll and unlocks peer and
            // file changes; the result itself is only logged.
            transferring = false;
            LogUtils.logVerbose(TAG, "onTransferFinished --> " + result);
            activity.runOnUiThread(() -> {

            });
        }

        private void dispose() {
            // The null check covers a call before onSubscribe ran, and the isDisposed check turns
            // repeat calls into no-ops.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        /**
         * 定时刷新传输进度
         */
        private class ProgressObserver implements Observer<Long> {
            final TransferListener transferListener;

            ProgressObserver(TransferListener transferListener) {
                this.transferListener = transferListener;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stores the subscription so the enclosing listener can stop it.
                transferListener.disposable = d;
            }

            @Override
            public void onNext(Long value) {
                this.onProgressTick(value);
            }

            @Override
            public void onError(Throwable e) {
                transferListener.dispose();
            }

            @Override
            public void onComplete() {
                transferListener.dispose();
            }

            private void onProgressTick(Long progress) {
                // Redraws every row each tick so per-file progress stays current; the first tick
                // after transferring turns false ends the poll.
                fileAdapter.notifyDataSetChanged();
                if (!transferring) {
                    TransferListener.this.dispose();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's 1001 result with RESULT_OK and data counts, so backing out leaves the
        // list as it was; chosen paths replace the whole list.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("select_file_paths");
            List<TransFile> listAdapter = buildTransFiles(paths);
            fileAdapter.setList(listAdapter);
            updateSendButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The receiver may already be unregistered by onReceiverInfo, or never registered when
            // the service was missing; the exception is caught and logged.
            unregisterReceiver(wifiDirectReceiver);
        } catch (Exception e) {
            LogUtils.logError(TAG, "wiFiDirectBroadcastReceiver has unregister");
        }
        // Drops any pending connection and group when the page goes away.
        cancelConnection();
    }

    @Override
    public void onBackPressed() {
        // During a transfer, back asks first: the dialog's onCancel callback dismisses it and
        // leaves through the base back handling, while onExtra only dismisses and stays.
        if (transferring) {
            // 弹窗
            new CommonDialog(this)
                    .setHintText(AppContext.getContext().getString(R.string.wifi_cancel_sender_task))
                    .hideDescription()
                    .setPositiveText(AppContext.getContext().getString(R.string.ok).toUpperCase())
                    .setNegativeText(AppContext.getContext().getString(R.string.cancel).toUpperCase())
                    .setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCancel(CommonDialog dialog) {
                            dialog.dismiss();
                            P2pSenderActivity.super.onBackPressed();
                        }

                        @Override
                        public void onExtra(CommonDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getPageName() {
        // Page identifier handed back to BaseActivity.
        return "ac_wifi_p2p_sender";
    }

    /*
     * 隐藏CSJ BANNER广告视图
     * */
    @Override
    public void hideCsjBannerView(View paramView) {
        // Delegates to BannerHelper.hideBanner.
        BannerHelper.hideBanner(this, paramView);
    }

    /*
     * 隐藏HW BANNER广告视图
     * */
    @Override
    public void hideHwBannerView(View paramView) {
        // Delegates to BannerHelper.onPause.
        BannerHelper.onPause(this, paramView);
    }

    /*
     * 页面销毁
     * */
    @Override
    public void onPageDestroy(View bannerView) {
        // Releases the banner view through BannerHelper.
        BannerHelper.destroyBanner(this, bannerView);
    }

    /*
     * 页面暂停
     * */
    @Override
    public void onPagePause(View bannerView) {
        // Pauses the banner view through BannerHelper.
        BannerHelper.pauseBanner(this, bannerView);
    }

    /*
     * 页面唤醒
     * */
    @Override
    public void onPageResume(View bannerView) {
        // Resumes the banner view through BannerHelper.
        BannerHelper.resumeBanner(this, bannerView);
    }
}
