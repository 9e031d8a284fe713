/*
 * Shows a contact screen with a QR image and lets the user save that image or open a copy of it.
 * The back control finishes the screen. The save control first makes sure storage permission is
 * held, then asks ContactUsVm to prepare the image; if permission arrives later, onStorageGranted
 * makes the same call. The open control asks the view model to write a JPEG copy. The activity
 * reacts only to the saveState result that carries the written File, and hands that File to
 * FileOpenUtils.
 */
package com.peldevio.bisns.main.setting.follow;

import com.peldevio.file.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.banner.BannerHelper;
import app.binding.ProfileBinding;
import listener.ClickListener;
import app.file.FileOpenUtils;
import app.ui.BaseActivity;
import app.ui.JsonPayload;
import app.util.StoragePermissions;

import com.bumptech.glide.Glide;
import com.peldevio.ad.AppOpenManager;

import java.io.File;

public class ContactUsActivity extends BaseActivity {

    private ContactUsVm viewModel;
    private ProfileBinding binding;

    /**
     * Does nothing for a null caller, so callers may pass an activity that might be absent without
     * checking it first.
     */
    public static void start(Activity context) {
        if (context == null) return;
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    @Override
    public void onStorageGranted() {
        super.onStorageGranted();
        // Finishes the save that the click handler put off while the permission request was
        // pending.
        viewModel.prepareImage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.contact_us_activity;
    }

    @Override
    public String getPageName() {
        return "ac_contact_us";
    }

    @Override
    public void hideCsjBannerView(View bannerViewAd) {
        BannerHelper.hideBanner(this, bannerViewAd);
    }

    @Override
    public void onPageResume(View bannerViewAd) {
        BannerHelper.resumeBanner(this, bannerViewAd);
    }

    @Override
    public void onPagePause(View bannerViewAd) {
        BannerHelper.pauseBanner(this, bannerViewAd);
    }

    @Override
    public void onPageDestroy(View bannerViewAd) {
        BannerHelper.destroyBanner(this, bannerViewAd);
    }

    @Override
    public void hideHwBannerView(View bannerViewAd) {
        BannerHelper.onPause(this, bannerViewAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initListeners runs, because that method reads its views.
        binding = ProfileBinding.bind(findViewById(R.id.root_layout));
        initViewModel();
        initListeners();
    }

    private void initListeners() {
        binding.avatarImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        // The displayed image is the same raw resource that the view model decodes for saving, so
        // what the user sees matches what gets stored.
        Glide.with(this)
                .load(R.raw.contact_us_qr)
                .into(binding.badgeImage);

        binding.ageText.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View v) {
                if (!StoragePermissions.hasStoragePermission()) {
                    StoragePermissions.requestStoragePermissionIfNeeded(ContactUsActivity.this, 1118481);
                } else {
                    viewModel.prepareImage();
                }
            }
        });

        binding.cityText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                viewModel.saveImage();
            }
        });
    }

    private void initViewModel() {
        // The factory builds ContactUsVm directly. ViewModelProvider calls it only when it has no
        // stored instance for this activity, so the view model survives configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ContactUsVm();
            }
        }).get(ContactUsVm.class);

        // Only a success payload (type 1), which carries the written File, leads to any action;
        // the start (0) and failure (2) payloads fall through the switch.
        viewModel.getSaveState().observe(this, o -> {
            JsonPayload payload = (JsonPayload) o;

            switch (payload.getType()) {
                case 0:
                    break;
                case 1:
                    File file = (File) payload.getData();
                    // Raised just before the file is handed to another app, so the static flag is
                    // already set when this app comes back to the foreground.
                    AppOpenManager.skipNextResume = true;
                    FileOpenUtils.openFile(ContactUsActivity.this, file);
                    break;
                case 2:
                    break;
            }
        });
    }
}
