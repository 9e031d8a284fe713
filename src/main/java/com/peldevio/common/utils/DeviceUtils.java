/*
 * Reads device facts from the Android framework: storage capacity through StatFs, brand and model
 * from Build, the user's locale, SIM operator codes, RAM class and screen pixels. The screen size
 * is cached in two public static fields that initScreenSize fills on first use and reuses
 * afterwards; every screen getter calls it, so a failed measurement is retried on the next call.
 * Methods that need a system service go through AppContext, so AppContext.setApplication must have
 * run first. getDeviceInfo bundles several of these values into one JSON string with fastjson.
 */
package com.peldevio.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 用于获取设备信息的抽象类
 * <p>
 */
public abstract class DeviceUtils {

    /**
     * Cached real display size in pixels; 0 means not yet measured or measurement failed.
     */
    public static int screenWidth;//屏幕宽
    public static int screenHeight;//屏幕高


    /**
     * 获取外部存储可用空间
     *
     * @return bytes
     */
    public static long getExternalAvailableSize() {
        // Free space is available blocks times block size, both long, e.g. 1,000,000 blocks of
        // 4096 bytes gives 4,096,000,000 bytes.
        File root = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(root.getAbsolutePath());
        long blockSize = sf.getBlockSizeLong();
        long availCount = sf.getAvailableBlocksLong();
        return availCount * blockSize;
    }

    /**
     * 获取一个文件夹的剩余空间
     */
    public static long getAvailableSize(File path) {
        // A null path yields 0 bytes instead of an exception.
        if (path == null) {
            return 0;
        }
        StatFs fs = new StatFs(path.getAbsolutePath());
        // Available blocks count only space usable by apps, not blocks reserved for the system.
        long blockCount = fs.getAvailableBlocksLong();
        long blockSize = fs.getBlockSizeLong();
        return blockCount * blockSize;
    }

    /**
     * 获取设备名
     *
     * @return 友好的设备型号键值对值 ":"后的字符串 e.g, Sony-F8332
     */
    public static String getDeviceName() {
        // The dash is always appended, so a missing brand gives "-F8332", a missing model gives
        // "Sony-", and both missing give "-".
        StringBuilder sb = new StringBuilder();
        String buildBrand = Build.BRAND;
        String buildModel = Build.MODEL;
        if (!TextUtils.isEmpty(buildBrand)) {
            sb.append(buildBrand);
        }
        sb.append("-");
        if (!TextUtils.isEmpty(buildModel)) {
            sb.append(buildModel);
        }
        return sb.toString();
    }

    /**
     * 获得语言、地区
     *
     * @return Locale
     */
    public static Locale getLocale() {
        // From API 24 the first entry of the default LocaleList is the user's top-priority locale;
        // earlier versions fall back to Locale.getDefault.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }

    }

    /**
     * 获取屏幕分辨率
     *
     * @return screenWidth * screenHeight
     */
    public static String getScreenSize() {
        // Yields width*height in pixels, e.g. "1080*2340", or "0*0" if measuring failed.
        initScreenSize();
        return String.format("%s*%s", screenWidth, screenHeight);
    }

    /**
     * 获取全屏高
     *
     * @return int
     */
    public static int getScreenHeight() {
        initScreenSize();
        return screenHeight;
    }

    /**
     * 获取全屏宽
     *
     * @return int
     */
    public static int getScreenWidth() {
        initScreenSize();
        return screenWidth;
    }

    /**
     * 获取语言code 小写
     */
    public static String getLanguage2() {

        // Lower-casing with Locale.US keeps the result the same whatever the device locale is,
        // e.g. the Turkish dotless i.
        String language = getLocale().getLanguage();
        if (language != null) {
            return language.toLowerCase(Locale.US);
        }
        return "";
    }

    /** Country code of the user's locale, e.g. "US". */
    public static String getCountryCode() {
        // Empty string when the locale has no region.
        return getLocale().getCountry();
    }

    /** MCC and MNC of the SIM's operator, e.g. "46000"; empty without a SIM. */
    public static String getMccMnc() {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Falls back to an empty string when the telephony service or the operator value is null.
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }

    /** Brand, model, system version and screen size as a JSON object. */
    public static String getDeviceInfo() {
        // The screen entry comes from getScreenSize, so this call also triggers the screen
        // measurement if it has not succeeded yet.
        JSONObject info = new JSONObject();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("screen", getScreenSize());
        return info.toJSONString();
    }

    /**
     * Measures only while either cached dimension is 0, so after one success later calls return at
     * once.
     */
    public static void initScreenSize() {
        if (screenWidth==0||screenHeight==0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics is invoked by reflection; it reports the full display including
            // system bars, unlike getMetrics.
            Display display = ((WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            try {
                Class display_class = Class.forName("android.view.Display");
                Class partType[] = {DisplayMetrics.class};
                Method method = display_class.getMethod("getRealMetrics", partType);
                Object[] parts = {displayMetrics};
                method.invoke(display, parts);
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            } catch (Exception e) {
                screenWidth=0;
                screenHeight=0;
            }
        }
    }
    /**
     * 获取外部存储总空间
     * @return bytes
     */
    public static long getExternalTotalSize() {
        File root = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(root.getAbsolutePath());
        long blockSize = sf.getBlockSizeLong();
        long count = sf.getBlockCountLong();
        return count * blockSize;
    }

    /**
     * 获取一个文件夹的总空间
     */
    public static long getTotalSize(File path) {
        if(path == null) {
            return 0;
        }
        StatFs fs = new StatFs(path.getAbsolutePath());
        // Total blocks include space already in use, unlike getAvailableSize.
        long count = fs.getBlockCountLong();
        long size = fs.getBlockSizeLong();
        return count * size;
    }

    /**
     * True unless the system reports a low-RAM device.
     */
    public static boolean isHighMemoryDevice() {
        // A missing ActivityManager is treated like a low-RAM device and returns false.
        ActivityManager manager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && !manager.isLowRamDevice();
    }

    /**
     * Whether this device can read documents through java.nio.file (Android 8.0, API 26, and
     * later); the RTF reader parses files that way.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
