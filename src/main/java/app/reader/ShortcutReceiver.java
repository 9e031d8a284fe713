/*
 * Shows a long confirmation toast when a broadcast with this app's shortcut action arrives;
 * ReaderActivity registers it for that action.
 */
package app.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;

// 接收创建桌面快捷方式的广播
public class ShortcutReceiver extends BroadcastReceiver {
    /**
     * Built from the package name when the class loads, so AppContext must already hold a context
     * when ReaderActivity first references this field.
     */
    public static final String ACTION_SHORTCUT = AppContext.getContext().getPackageName() + ".ACTION_SHORTCUT";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored.
        if (TextUtils.equals(ACTION_SHORTCUT, action)) {
            ToastUtils.showLongMessage(AppContext.getContext().getString(R.string.ac_reader_create_shortcut_toast));
        }
    }
}
