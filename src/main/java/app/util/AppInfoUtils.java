/*
 * Static helpers that report app and device facts through the global context. They cover the app
 * name, version, device id, a fixed channel, a multi-line device summary, the agreement flag, and
 * opening the app's store page. The device id prefers the Android id and falls back to a random
 * UUID stored in the app's preferences, so the fallback stays the same across calls until those
 * preferences are cleared. Because getChannel always returns "yingyongbao", only
 * isYingyongbaoChannel among the channel checks can return true.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.config2.PrefConstants;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.SpUtils;
import com.peldevio.common.utils.ToastUtils;
import com.qq.e.R;

import java.util.UUID;

public abstract class AppInfoUtils {
    // 获取APP名称
    public static String getAppName(){
        return AppContext.getContext().getString(R.string.app_name);
    }

    // 获取版本code
    public static int getVersionCode(){
        // A fixed constant, not read from the package info as getVersionName is.
        return 3003312;
    }

    public static String getVersionName(){
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string rather than null when the package lookup fails.
            return "";
        }
    }

    public static String getAndroidId(){
        // getDeviceId treats a null or empty result here as missing.
        return Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // An id made once for this install and kept in the preferences
    public static String getUuid(){
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", "");
        // A missing key reads as "" through the default, so it counts as absent too. apply()
        // updates the in-memory preferences at once, so later calls see this value.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    // The Android id, or this install's id where the system gives none
    public static String getDeviceId(){
        String androidId = getAndroidId();
        return TextUtils.isEmpty(androidId) ? getUuid() : androidId;
    }

    // 获取渠道信息
    public static String getChannel(){
        return "yingyongbao";
    }

    // 获取设备信息
    public static String getDeviceInfo(){
        // Starts with two blank lines and ends with the OS line, for example "系统版本: 13(SDK 33)".
        // The version text is hard-coded, separate from getVersionName. The first-open time falls
        // back to 0 when it was never stored.
        StringBuilder sb = new StringBuilder()
                .append("\n\n")
                .append("应用名称：" + getAppName()).append("\n")
                .append("版本号: V3.3.312.YYB").append("\n")
                .append("设备: " + DeviceUtils.getDeviceName()).append("\n")
                .append("分辨率: " + DeviceUtils.getScreenSize()).append("\n")
                .append("语言: " + DeviceUtils.getLanguage2()).append("\n")
                .append("渠道：" + getChannel()).append("\n")
                .append("首启时间: " + DateFormats.formatMinuteAlt(SpUtils.getLong2(PrefConstants.PREF_NAME, "first_open_time", 0L))).append("\n")
                .append("系统版本: ").append(Build.VERSION.RELEASE).append("(")
                .append("SDK ").append(Build.VERSION.SDK_INT).append(")");
        return sb.toString();
    }

    /**
     * Evaluated once, when the class is first initialized.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    // 通用渠道
    public static boolean isCommonChannel(){
        // With the fixed channel above, this and the other checks except isYingyongbaoChannel
        // always return false.
        return TextUtils.equals(getChannel(), "common");
    }

    // 应用宝渠道
    public static boolean isYingyongbaoChannel(){
        return TextUtils.equals(getChannel(), "yingyongbao");
    }

    // 华为渠道
    public static boolean isHuaweiChannel(){
        return TextUtils.equals(getChannel(), "huawei");
    }

    // 谷歌Play渠道
    public static boolean isGooglePlayChannel(){
        return TextUtils.equals(getChannel(), "google_play");
    }

    // oppo渠道
    public static boolean isOppoChannel(){
        return TextUtils.equals(getChannel(), "oppo");
    }

    // vivo渠道
    public static boolean isVivoChannel(){
        return TextUtils.equals(getChannel(), "vivo");
    }

    // 小米渠道
    public static boolean isXiaomiChannel(){
        return TextUtils.equals(getChannel(), "xiaomi");
    }

    // 荣耀渠道
    public static boolean isHonorChannel(){
        return TextUtils.equals(getChannel(), "honor");
    }

    // 是否同意用户协议
    public static boolean isAgreementAccepted(){
        // False until the "enter_agree" flag has been saved as true.
        return SpUtils.getBoolean2(PrefConstants.PREF_NAME, "enter_agree", false);
    }

    public static void openInMarket(Context context){
        try {
            Uri uri = Uri.parse("market://details?id=com.peldevio.file");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortResource(R.string.app_market_install_or_not);
        }
    }
}
