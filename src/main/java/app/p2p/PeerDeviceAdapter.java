/*
 * Binds PeerDevice items to rows of the peer_device_item layout, showing each peer's name, address
 * and selection checkbox.
 */
package app.p2p;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.bisns.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PeerDeviceAdapter extends BaseQuickAdapter {

    public PeerDeviceAdapter() {
        super(R.layout.peer_device_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,
                        Object item) {

        // The adapter's data must hold PeerDevice objects; any other item type fails this cast.
        bindDevice(holder, (PeerDevice) item);
    }

    public void bindDevice(@NonNull BaseViewHolder holder,
                           PeerDevice item) {

        var deviceText = (TextView) holder.getView(R.id.device_text);
        var addressText = (TextView) holder.getView(R.id.address_text);
        var checkBox = (CheckBox) holder.getView(R.id.checkbox);

        // The checkbox is set on every bind because rows are reused, so a recycled row never keeps
        // another peer's tick.
        checkBox.setChecked(item.selected);
        var device = item.device;

        deviceText.setText(device.deviceName);
        addressText.setText(device.deviceAddress);
    }
}
