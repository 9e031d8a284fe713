/*
 * Wraps a Wi-Fi Direct peer with a list selection flag.
 */
package app.p2p;

import android.net.wifi.p2p.WifiP2pDevice;

public class PeerDevice {

    public WifiP2pDevice device;

    public boolean selected;
}
