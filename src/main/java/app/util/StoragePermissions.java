/*
 * Checks and requests broad storage access, choosing the mechanism by Android version. From
 * Android 11 (R) it uses all-files access, and from 6.0 (M) up to R it uses the
 * WRITE_EXTERNAL_STORAGE runtime permission. Below M it needs nothing, since the permission is
 * granted at install.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.analytics.Analytics;
import app.dialog.LoadingDialog;
import com.peldevio.ad.AppOpenManager;
import com.peldevio.common.utils.AppContext;

public abstract class StoragePermissions {

	/**
	 * Below M this is always true; comparing with 0 tests for PackageManager.PERMISSION_GRANTED.
	 */
	public static boolean hasStoragePermission() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
				: Build.VERSION.SDK_INT < Build.VERSION_CODES.M || androidx.core.content.ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
	}

	/**
	 * Logs a request event first, then does nothing more if access is already held. On R and later
	 * it opens the all-files-access settings page for this package, and the result returns to the
	 * activity under requestCode. From M up to R it shows the runtime permission prompt, answered
	 * through onRequestPermissionsResult.
	 */
	public static void requestStoragePermission(Activity activity, int requestCode) {
		if (activity == null) {
			return;
		}
		Analytics.logEvent("pmn_storage_request");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (!Environment.isExternalStorageManager()) {
				try {
					Intent intent = new Intent();
					intent.setAction(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
					intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
					activity.startActivityForResult(intent, requestCode);
					// Set only once the settings screen has launched, because a failed launch
					// jumps to the catch before reaching this line.
					AppOpenManager.skipNextResume = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
			AppOpenManager.skipNextResume = true;
			activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
			return;
		}
	}

	/**
	 * Checks no permission itself: any non-null activity gets the LoadingDialog, which receives
	 * the request code.
	 */
	public static void requestStoragePermissionIfNeeded(Activity activity, int i) {
		if (activity == null) {
			return;
		}
		showStoragePermissionDialog(activity, i);
	}

	public static void showStoragePermissionDialog(Activity myLanguagesActivity, int i) {
		new LoadingDialog(myLanguagesActivity, i).show();
	}
}
