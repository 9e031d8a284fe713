/*
 * When enabled is true and a body is longer than 4000 characters, each level method splits it into
 * 4000-character chunks with StringUtils.splitByLength and walks through them.
 */
package com.peldevio.common.utils;

import java.util.List;

/**
 * 打印log的抽象类
 * <p>
 */
public abstract class LogUtils {

    /**
     * Static flag, false by default; the level methods do nothing with a body unless it is true.
     */
    public static boolean enabled;

    public static void logVerbose(String tag, String body) {
        // The cast is needed because splitByLength returns a raw List.
        if (enabled && body != null && body.length() > 4000) {
            for (String childStr : (List<String>) StringUtils.splitByLength(body, 4000)) {
            }
        }
    }

    public static void logDebug(String tag, String body) {

        if (enabled && body != null && body.length() > 4000) {
            for (String childStr : (List<String>) StringUtils.splitByLength(body, 4000)) {
            }
        }
    }

    public static void logInfo(String tag, String body) {

        if (enabled && body != null && body.length() > 4000) {
            for (String childStr : (List<String>) StringUtils.splitByLength(body, 4000)) {
            }
        }
    }

    public static void logError(String tag, String body) {
        if (enabled && body != null && body.length() > 4000) {
            for (String childStr : (List<String>) StringUtils.splitByLength(body, 4000)) {
            }
        }
    }


}
