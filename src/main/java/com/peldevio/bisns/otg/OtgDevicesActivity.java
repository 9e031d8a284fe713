/*
 * Lists mounted removable storage volumes, such as SD cards or USB drives, and opens a file
 * browser rooted at the one tapped. onCreate binds the views and wires the list, then calls
 * refreshVolumes. refreshVolumes fills the shared volumes list from StorageManager and, on its
 * first run, registers an OtgStorageVolumeCallback on a single-thread executor. That callback then
 * edits the same list and adapter as volumes mount or go away, so later changes need no manual
 * refresh. onDestroy unregisters the callback and shuts the executor down, and on devices below
 * Android 11 (R) nothing is listed or watched.
 */
package com.peldevio.bisns.otg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.storage.StorageVolumeAdapter;
import app.banner.BannerHelper;
import app.ui.BaseActivity;
import listener.ClickListener;
import app.binding.RefreshListBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.peldevio.bisns.R;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OtgDevicesActivity extends BaseActivity {

  public RefreshListBinding binding;
  public StorageVolumeAdapter adapter;
  /**
   * Filled here with mounted removable volumes and edited later by OtgStorageVolumeCallback; the
   * adapter is reset from this same list after each change.
   */
  public final List<StorageVolume> volumes = new ArrayList<>();
  /**
   * Created together with volumeCallback on the first refreshVolumes call on Android 11 or later,
   * and left null otherwise; onDestroy relies on that null check.
   */
  private ExecutorService volumeExecutor;
  private OtgStorageVolumeCallback volumeCallback;

  /**
   * These static accessors let OtgStorageVolumeCallback reach the list, binding and adapter of the
   * activity it was given.
   */
  public static List<StorageVolume> getVolumes(OtgDevicesActivity activity) {
    return activity.volumes;
  }

  public static RefreshListBinding getBinding(OtgDevicesActivity activity) {
    return activity.binding;
  }

  public static StorageVolumeAdapter getAdapter(OtgDevicesActivity activity) {
    return activity.adapter;
  }

  private void setupListeners() {
    // 返回按钮
    binding.emptyImage.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        onBackPressed();
      }
    });
    // 下拉刷新
    binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshVolumes();
        binding.swipeRefresh.setRefreshing(false);
      }
    });
    // The pull gesture is off, so the spinner appears only when refreshVolumes finds no volume,
    // and the callback clears it once a volume mounts.
    binding.swipeRefresh.setEnabled(false);
    // 设置Adapter
    binding.recyclerView.setLayoutManager(
        new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    binding.recyclerView.setAdapter(adapter = new StorageVolumeAdapter());
    // 设置监听
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter ba, View v, int position) {
        StorageVolume storageVolume = adapter.getData().get(position);
        File rootFile = storageVolume.getDirectory();
        // getDirectory is null when the volume has no accessible mount path, and the tap is then
        // ignored.
        if (rootFile == null) {
          return;
        }
        String workDir = rootFile.getAbsolutePath();
        File startDir = new File(workDir);
        String storageVolumeName = storageVolume.getMediaStoreVolumeName();
        String rootPath = startDir.getAbsolutePath();
        // Root and start directory are the same path, so browsing opens at the top of the volume
        // and is bounded by it.
        String initDir = startDir.getAbsolutePath();
        FileDirActivity.startWithRoot(OtgDevicesActivity.this, storageVolumeName, rootPath,
                                      initDir);
      }
    });
  }

  public static void start(Activity activity) {
    if (activity == null) {
      return;
    }
    activity.startActivity(new Intent(activity, OtgDevicesActivity.class));
  }

  @Override
  public int getLayoutId() {
    return R.layout.otg_devices_activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    volumes.clear();
    // The binding must exist before setupListeners and refreshVolumes, which both use its views
    // and the adapter set up there.
    binding = RefreshListBinding.bind(findViewById(R.id.container));
    setupListeners();
    refreshVolumes();
  }

  @Override
  public String getPageName() {
    return "ac_otg";
  }

  @Override
  public void onPageResume(View owner) {
    BannerHelper.resumeBanner(this, owner);
  }

  @Override
  public void onPagePause(View owner) {
    BannerHelper.pauseBanner(this, owner);
  }

  @Override
  public void onPageDestroy(View owner) {
    BannerHelper.destroyBanner(this, owner);
  }

  @Override
  public void onDestroy() {
    // This SDK check mirrors refreshVolumes, which only registers the callback on Android 11 or
    // later.
    if (volumeCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
      sm.unregisterStorageVolumeCallback(volumeCallback);
      volumeCallback = null;
    }
    if (volumeExecutor != null) {
      volumeExecutor.shutdown();
      volumeExecutor = null;
    }
    super.onDestroy();
  }

  @Override
  public void hideCsjBannerView(View owner) {
    BannerHelper.hideBanner(this, owner);
  }

  @Override
  public void hideHwBannerView(View owner) {
    BannerHelper.onPause(this, owner);
  }

  public void refreshVolumes() {
    // registerStorageVolumeCallback and StorageVolume.getDirectory need Android 11 (R), so below
    // that the list stays empty and no callback is registered.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
    // The list is rebuilt from scratch on each call, so volumes that have gone away do not linger.
    volumes.clear();
    StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
    List<StorageVolume> volumeList = sm.getStorageVolumes();
    for (StorageVolume volume : volumeList) {
      // 仅保留可移除的存储卷(外置 SD 卡 或 U 盘均在此列): 排除内置存储 外置存储
      if (!volume.isRemovable()) continue;
      // 排除未挂载的卷: 插入前不挂载, 插入后挂载
      if (!volume.getState().equals(Environment.MEDIA_MOUNTED)) continue;
      volumes.add(volume);
    }
    adapter.setList(volumes);
    // 如果初始没有存储卷, 则转圈等待sd卡插入或挂载
    if (CollectionUtils.isEmpty(volumes)) {
      binding.swipeRefresh.setRefreshing(true);
    }
    // 注册 storage volume state callback
    if (volumeCallback == null) {
      volumeExecutor = Executors.newSingleThreadExecutor();
      volumeCallback = new OtgStorageVolumeCallback(this);
      sm.registerStorageVolumeCallback(volumeExecutor, volumeCallback);
    }
  }
}
