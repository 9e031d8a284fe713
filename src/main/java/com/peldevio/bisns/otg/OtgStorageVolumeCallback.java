/*
 * Keeps OtgDevicesActivity's volume list in step with storage events. Each state change is moved
 * onto the UI thread. A removable volume is then added when it mounts and dropped when it is
 * unmounted or removed, and the adapter is reset after each edit.
 */
package com.peldevio.bisns.otg;

import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

public class OtgStorageVolumeCallback extends StorageManager.StorageVolumeCallback {

  final OtgDevicesActivity activity;

  public OtgStorageVolumeCallback(OtgDevicesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStateChanged(StorageVolume volume) {
    super.onStateChanged(volume);
    // Callbacks run on the executor given at registration, while the list and views belong to the
    // UI thread.
    activity.runOnUiThread(() -> {
      // 仅处理 可移除的存储卷
      if (!volume.isRemovable()) return;
      // 仅处理 mounted unmounted removed 三种状态
      String state = volume.getState();
      // Other states, such as checking or ejecting, match no case and leave the list unchanged.
      switch (state) {
        case Environment.MEDIA_MOUNTED:
          /*
           * 插入U盘:
           * 1. 如果 插入U盘时, 页面初始没有 USB存储卷, 说明这1个卷是第1个挂载的卷, swipe等待图标还转着, 如果不关闭, 就一直转圈
           * */
          OtgDevicesActivity.getBinding(activity).swipeRefresh.setRefreshing(false);
          // 添加
          if (!OtgDevicesActivity.getVolumes(activity).contains(volume)) {
            OtgDevicesActivity.getVolumes(activity).add(volume);
            OtgDevicesActivity.getAdapter(activity).setList(OtgDevicesActivity.getVolumes(activity));
          }
          break;
        case Environment.MEDIA_UNMOUNTED:
        case Environment.MEDIA_REMOVED:
          // 移除
          if (OtgDevicesActivity.getVolumes(activity).contains(volume)) {
            OtgDevicesActivity.getVolumes(activity).remove(volume);
            OtgDevicesActivity.getAdapter(activity).setList(OtgDevicesActivity.getVolumes(activity));
          }
          break;
      }
    });
  }
}
