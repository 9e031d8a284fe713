/*
 * Shows a QR image and lets the user either save it to the photo album or share it. The save
 * button first checks storage permission; if it is missing, the button requests it with request
 * code 1118481. onRequestPermissionsResult and onActivityResult both watch for that code, so a
 * grant by either route retries viewModel.saveImageToAlbum. The share button asks the view model
 * to write the image to the cache directory, and the resulting File arrives through the
 * getFileResult observer, which hands it to FileShareUtils. Banner lifecycle hooks pass straight
 * through to BannerHelper.
 */
package com.peldevio.bisns.main.setting.follow;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.peldevio.ad.AppOpenManager;
import com.peldevio.base.BaseActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityFollowUsBinding;
import com.peldevio.view.NoDoubleClickListener;

import utils.PermissionUtils;

import java.io.File;

import fileutil.FileShareUtils;

import org.jetbrains.annotations.NotNull;

import resource.Resource;

import ads.BannerHelper;

public class FollowUsActivity extends BaseActivity {
    public ActivityFollowUsBinding binding;

    public FollowUsVm viewModel;

    public static void start(Activity activity) {
        // A null activity is ignored rather than throwing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FollowUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // root_view must already be in the window for findViewById to find it, so binding follows
        // super.onCreate. The view model is created before the listeners because the click
        // handlers call into it.
        binding = ActivityFollowUsBinding.bind(findViewById(R.id.root_view));
        initViewModel();
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_us;
    }

    public final void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new FollowUsVm();
            }
        }).get(FollowUsVm.class);

        // Only the share result is observed here; the album save reports through its own toast in
        // the view model.
        viewModel.getFileResult().observe(this, resource -> onImageSaved(resource));
    }

    public final void initListeners() {
        binding.firstImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        // The image on screen is the same raw resource the view model decodes for both save and
        // share.
        Glide.with(this).load(R.raw.contact_us_qr).into(binding.secondImageView);
        binding.textViewOne.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!PermissionUtils.hasStoragePermission()) {
                    // This code must match the one checked in onActivityResult and
                    // onRequestPermissionsResult, or the save is never retried after a grant.
                    PermissionUtils.requestStoragePermission(FollowUsActivity.this, 1118481);
                    return;
                }

                viewModel.saveImageToAlbum();
            }
        });
        binding.textViewTwo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                viewModel.saveImageForShare();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1118481:
                // Below Android 11 this result is ignored here and handled only in
                // onRequestPermissionsResult. From Android 11 on, the save resumes only if
                // all-files access was granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    return;
                }
                if (Environment.isExternalStorageManager()) {
                    viewModel.saveImageToAlbum();
                }
                break;
        }
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.hideHwBannerView(this, view);
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideCsjBannerView(this, view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.onPageResume(this, view);
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.onPageDestroy(this, view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.onPagePause(this, view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1118481:
                // Only the first entry is checked, and it must be the write-storage permission and
                // granted. An empty result array, as when the request is cancelled, does nothing.
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.saveImageToAlbum();
                }
                break;
        }
    }

    @Override
    public String getPageName() {
        return "follow_us";
    }

    private void onImageSaved(Resource<File> file) {
        // Only status 1, a finished write, acts here; loading and failure states pass silently.
        switch (file.getStatus()) {
            case 1:
                File image = file.getData();
                // 调用分享功能不需要显示广告
                AppOpenManager.skipNextAdShow = true;
                FileShareUtils.shareFile(this, image);
                break;
        }
    }
}
