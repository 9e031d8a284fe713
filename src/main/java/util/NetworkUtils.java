package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import com.peldevio.common.utils.AppContext;

/** The device's network state, as the web pages of the in-app browser ask for it. */
public class NetworkUtils {

    private static NetworkCapabilities capabilities() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    /** "wifi", "mobile", "ethernet", "other", or "none" without a connection. */
    public static String getNetworkType() {
        NetworkCapabilities nc = capabilities();
        if (nc == null) {
            return "none";
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        return nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "ethernet" : "other";
    }

    public static boolean isAvailable() {
        NetworkCapabilities nc = capabilities();
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Signal strength of the Wi-Fi connection in dBm. */
    public static int getWifiRssi() {
        WifiManager wm = (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? 0 : wm.getConnectionInfo().getRssi();
    }
}
