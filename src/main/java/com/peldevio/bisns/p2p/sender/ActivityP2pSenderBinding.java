/*
 * Looks up eight child views of the send-screen layout by resource ID and keeps them in final
 * fields, so callers reach each view without a lookup of their own. The constructor is private, so
 * bind is the only way to get an instance. bind checks the IDs in a fixed order, stops at the
 * first one it cannot find, and throws a NullPointerException naming that ID. getRoot returns the
 * view that was passed to bind, cast to LinearLayout.
 */
package com.peldevio.bisns.p2p.sender;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldevio.bisns.R;

/**
 * View binding of activity_p2p_sender: the Wi-Fi Direct send screen.
 */
public final class ActivityP2pSenderBinding implements ViewBinding {
    /**
     * Holds the very view given to bind; the other fields are views found inside it.
     */
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView searchDeviceButton;
    public final LinearLayout deviceLayout;
    public final TextView deviceNameText;
    public final TextView statusText;
    public final ImageView addFileButton;
    public final RecyclerView fileList;
    public final TextView sendButton;

    private ActivityP2pSenderBinding(LinearLayout rootView, ImageView backButton,
            TextView searchDeviceButton, LinearLayout deviceLayout, TextView deviceNameText,
            TextView statusText, ImageView addFileButton, RecyclerView fileList, TextView sendButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchDeviceButton = searchDeviceButton;
        this.deviceLayout = deviceLayout;
        this.deviceNameText = deviceNameText;
        this.statusText = statusText;
        this.addFileButton = addFileButton;
        this.fileList = fileList;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * All eight lookups run before the view is cast to LinearLayout. So the cast only matters once
     * every ID has been found.
     */
    public static ActivityP2pSenderBinding bind(View view) {
        // Reassigned before each lookup, so after a break it still holds the ID of the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the single error path below, so
        // the throw is written once instead of eight times.
        missingId: {
            id = R.id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;
            id = R.id.tv_select_device;
            TextView searchDeviceButton = ViewBindings.findChildViewById(view, id);
            if (searchDeviceButton == null) break missingId;
            id = R.id.rcv_dev_info_layout;
            LinearLayout deviceLayout = ViewBindings.findChildViewById(view, id);
            if (deviceLayout == null) break missingId;
            id = R.id.tv_cur_device;
            TextView deviceNameText = ViewBindings.findChildViewById(view, id);
            if (deviceNameText == null) break missingId;
            id = R.id.tv_conn_status;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) break missingId;
            id = R.id.iv_add;
            ImageView addFileButton = ViewBindings.findChildViewById(view, id);
            if (addFileButton == null) break missingId;
            id = R.id.rv_file_list;
            RecyclerView fileList = ViewBindings.findChildViewById(view, id);
            if (fileList == null) break missingId;
            id = R.id.tv_send;
            TextView sendButton = ViewBindings.findChildViewById(view, id);
            if (sendButton == null) break missingId;
            // Reached only when every lookup returned a view, so no field of the binding is ever
            // null.
            return new ActivityP2pSenderBinding((LinearLayout) view, backButton, searchDeviceButton,
                    deviceLayout, deviceNameText, statusText, addFileButton, fileList, sendButton);
        }
        // Turns the numeric ID into its full resource name of the form package:id/entry. If
        // tv_send is missing, for example, the message ends in ":id/tv_send".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
