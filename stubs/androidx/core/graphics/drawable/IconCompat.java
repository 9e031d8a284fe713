// Stand-in for AndroidX Core (androidx.core:core): an icon from a drawable resource, turned into a platform Icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final String resPackage;
    private final int resId;

    private IconCompat(String resPackage, int resId) {
        this.resPackage = resPackage;
        this.resId = resId;
    }

    public static IconCompat createWithResource(Context context, int resId) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        return new IconCompat(context.getPackageName(), resId);
    }

    public int getResId() {
        return resId;
    }

    public Icon toIcon(Context context) {
        return Icon.createWithResource(resPackage, resId);
    }
}
