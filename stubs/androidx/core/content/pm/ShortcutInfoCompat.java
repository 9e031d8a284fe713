// Stand-in for AndroidX Core (androidx.core:core): a launcher shortcut (id, label, icon, intent) built with its Builder and turned into a platform ShortcutInfo.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompat {
    Context mContext;
    String mId;
    Intent[] mIntents;
    CharSequence mLabel;
    IconCompat mIcon;

    ShortcutInfoCompat() {
    }

    public String getId() {
        return mId;
    }

    public CharSequence getShortLabel() {
        return mLabel;
    }

    public Intent getIntent() {
        return mIntents[mIntents.length - 1];
    }

    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(mContext, mId)
                .setShortLabel(mLabel)
                .setIntents(mIntents);
        if (mIcon != null) {
            builder.setIcon(mIcon.toIcon(mContext));
        }
        return builder.build();
    }

    public static class Builder {
        private final ShortcutInfoCompat mInfo;

        public Builder(Context context, String id) {
            mInfo = new ShortcutInfoCompat();
            mInfo.mContext = context;
            mInfo.mId = id;
        }

        public Builder setShortLabel(CharSequence shortLabel) {
            mInfo.mLabel = shortLabel;
            return this;
        }

        public Builder setIcon(IconCompat icon) {
            mInfo.mIcon = icon;
            return this;
        }

        public Builder setIntent(Intent intent) {
            mInfo.mIntents = new Intent[]{intent};
            return this;
        }

        public ShortcutInfoCompat build() {
            if (TextUtils.isEmpty(mInfo.mLabel)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            if (mInfo.mIntents == null || mInfo.mIntents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            return mInfo;
        }
    }
}
