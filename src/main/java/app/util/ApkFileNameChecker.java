/*
 * Matches whole names, case-insensitively, that end in ".1" and contain ".apk" after at least one
 * character, e.g. "Game.APK.1" or "a.apk_x.1".
 */
package app.util;

import java.util.regex.Pattern;

public abstract class ApkFileNameChecker {
    public static final Pattern pattern = Pattern.compile("^.+\\.apk(.*)\\.1$", Pattern.CASE_INSENSITIVE);

    public static boolean isApkFileName(String name) {
        return pattern.matcher(name).matches();
    }
}
