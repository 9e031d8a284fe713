/*
 * Full-screen dialog that discovers Wi-Fi Direct peers, lists them for single selection and
 * reports a choice or a cancel to a Listener. The constructor builds the views. Showing the dialog
 * starts discovery, success requests the peer list, and an empty list schedules another discovery
 * a second later, so the search repeats until peers appear. The adapter holds PeerDevice wrappers,
 * and the item click handler keeps at most one of them selected. The confirm view takes that peer,
 * dismisses the dialog and calls onDeviceChosen. Progress is shown while searching and hidden once
 * peers arrive or discovery fails.
 */
package app.p2p;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PanelBinding;

import listener.ClickListener;

import com.peldevio.bisns.R;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.ToastUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PeerSelectDialog extends Dialog {

    public interface Listener {

        void onCancel(PeerSelectDialog dialog);

        void onDeviceChosen(PeerSelectDialog dialog,
                            WifiP2pDevice device);
    }

    /**
     * Optional: each callback checks it for null, so without one the dialog still dismisses.
     */
    public Listener listener;

    public PanelBinding binding;

    public WifiP2pManager manager;

    public WifiP2pManager.Channel channel;

    public PeerDeviceAdapter adapter;

    /**
     * The caller supplies manager and channel, which are kept for every discovery and peer
     * request. Views are built here so binding exists before onCreate calls setContentView.
     */
    public PeerSelectDialog(@NonNull Context context,
                            WifiP2pManager manager,
                            WifiP2pManager.Channel channel) {

        super(context, R.style.DialogTheme);
        this.manager = manager;
        this.channel = channel;

        setupViews();
    }

    public final void setupViews() {

        var inflater = LayoutInflater.from(getContext());
        binding = PanelBinding.inflate(inflater);

        // subtitleText works as the cancel control; the dialog is dismissed before the listener is
        // told.
        binding.subtitleText.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel(PeerSelectDialog.this);
                }
            }
        });

        // countText confirms the choice: it takes the first selected peer in adapter order. If
        // none is selected, a toast asks the user to choose or cancel and the dialog stays open.
        binding.countText.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View v) {
                PeerDevice selected = null;
                for (Object item : adapter.getData()) {
                    var peer = (PeerDevice) item;
                    if (peer.selected) {
                        selected = peer;
                        break;
                    }
                }

                if (selected != null) {
                    dismiss();
                    if (listener != null) {
                        listener.onDeviceChosen(PeerSelectDialog.this,
                                selected.device);
                    }
                } else {
                    ToastUtils.showShortMessage(getContext().getString(
                            R.string.txt_hint_choose_a_device_or_cancel));
                }
            }
        });

        var layoutManager = new LinearLayoutManager(
                getContext(),
                RecyclerView.VERTICAL,
                false);

        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PeerDeviceAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Toggles the tapped peer; when it turns on, every other peer is cleared. Example: with A
        // selected and B not, tapping B gives B true and A false; tapping B again leaves both
        // false.
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter,
                                    View view,
                                    int position) {

                var itemCount = PeerSelectDialog.this.adapter.getData();
                var currentItem = (PeerDevice) itemCount.get(position);
                // The old state decides both the toggle and whether the other peers are cleared.
                var selected = currentItem.selected;
                currentItem.selected = !selected;
                if (!selected) {
                    for (Object item : itemCount) {
                        if (item != currentItem) {
                            ((PeerDevice) item).selected = false;
                        }
                    }
                }

                // A full refresh redraws every checkbox, since more than one row may have changed.
                PeerSelectDialog.this.adapter.notifyDataSetChanged();
            }
        });

        //
        // Consume these clicks, do nothing.
        //
        binding.titleText.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View v) {
                //
                // Do nothing.
                //
            }
        });

        // Discovery starts each time the dialog is shown, not at construction.
        var dialog = this;
        this.setOnShowListener((dialogInterface) -> dialog.startDiscovery());
    }

    /**
     * Shows progress first, then checks NEARBY_WIFI_DEVICES and returns without discovering if it
     * is not granted. On success it requests the peer list; on failure it hides progress and logs
     * the reason code.
     */
    public final void startDiscovery() {

        showProgress();

        var context = getContext();
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.NEARBY_WIFI_DEVICES)
                != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        manager.discoverPeers(
                channel,
                new WifiP2pManager.ActionListener() {

                    @Override
                    public void onSuccess() {
                        LogUtils.logVerbose(
                                "P2pSelectDevicesDialog",
                                "wifiP2pManager.discoverPeers -> onSuccess.");

                        requestPeerList();
                    }

                    @Override
                    public void onFailure(int reason) {
                        hideProgress();
                        LogUtils.logVerbose(
                                "P2pSelectDevicesDialog",
                                "wifiP2pManager.discoverPeers -> onFailure : " + reason);
                    }
                });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PeerSelectDialog setListener(Listener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * Progress is the bottom layout; both progress methods return this for chaining.
     */
    public PeerSelectDialog showProgress() {
        binding.bottomLayout.setVisibility(View.VISIBLE);

        return this;
    }

    public PeerSelectDialog hideProgress() {
        binding.bottomLayout.setVisibility(View.GONE);

        return this;
    }

    /**
     * The lint suppression relies on the explicit permission check below. A non-empty peer list
     * replaces the adapter data. A null or empty list posts startDiscovery on the recycler view
     * after 1000 ms, which shows progress again and loops until peers are found.
     */
    @SuppressLint("MissingPermission")
    public final void requestPeerList() {

        var context = getContext();
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.NEARBY_WIFI_DEVICES)
                != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        manager.requestPeers(channel, new WifiP2pManager.PeerListListener() {

            @Override
            public void onPeersAvailable(@NonNull WifiP2pDeviceList peers) {
                var devices = peers.getDeviceList();

                if (devices != null && !devices.isEmpty()) {
                    //
                    // Devices are found !!
                    //
                    hideProgress();

                    // Fresh wrappers start unselected, so each new list drops any earlier choice.
                    List<PeerDevice> peerDevices = new ArrayList<>();
                    for (var device : devices) {
                        var deviceWrapper = new PeerDevice();
                        deviceWrapper.device = device;
                        peerDevices.add(deviceWrapper);
                    }

                    adapter.setNewData(peerDevices);
                } else {
                    //
                    // No device is found, try again.
                    //
                    binding.recyclerView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            startDiscovery();
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Content comes from the binding built in the constructor. Touches outside the window don't
     * cancel it. The window fills the screen, centred, with the popup animation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        var window = getWindow();

        var layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.AnimationPopup;
        window.setAttributes(layoutParams);
    }
}
