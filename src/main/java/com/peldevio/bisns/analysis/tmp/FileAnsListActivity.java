/*
 * Lists the file categories from FileHelper.buildSortItems and, on a tap, opens FileCleanActivity
 * for that category's type once storage access is granted. The tapped category is kept in
 * selectedItem so it can still be opened after a permission round trip. Both the runtime
 * permission result and the activity result come back under request code 888, and onActivityResult
 * checks isExternalStorageManager only on Android 11 (R) and later. The page lifecycle hooks
 * forward the banner view to BannerHelper.
 */
package com.peldevio.bisns.analysis.tmp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.bisns.R;
import com.peldevio.bisns.analysis.clean.FileCleanActivity;

import app.banner.BannerHelper;
import app.ui.BaseActivity;
import filetype.FileCategory;
import listener.ClickListener;
import app.binding.ImageListBinding;
import app.ui.iconlist.IconTextAdapter;
import app.util.FileHelper;
import app.util.StoragePermissions;

@Deprecated
public class FileAnsListActivity extends BaseActivity {
    public FileCategory selectedItem;
    public ImageListBinding binding;
    public IconTextAdapter adapter;

    private void initViews() {
        // The thumbnail image serves as the back button here.
        binding.thumbnailImage.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new IconTextAdapter();
        adapter.setList(FileHelper.buildSortItems());
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Stored before the permission check so the result handlers can open the same category
            // later.
            selectedItem = (FileCategory) adapter.getData().get(position);
            if (StoragePermissions.hasStoragePermission()) {
                openCleanPage(selectedItem);
            } else {
                // Code 888 is the one both result handlers test for.
                StoragePermissions.requestStoragePermissionIfNeeded(this, 888);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_analysis_list;
    }

    @Override
    public String getPageName() {
        return getClass().getName();
    }

    @Override
    public void hideCsjBannerView(View view) {
        BannerHelper.hideBanner(this,view);
    }

    @Override
    public void hideHwBannerView(View view) {
        BannerHelper.onPause(this,view);
    }

    public final void openCleanPage(FileCategory fileCategory) {
        // selectedItem stays null when a result arrives before any tap, so nothing opens.
        if (fileCategory == null) return;
        FileCleanActivity.start(this, fileCategory.type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 888) {
            // Below R this path opens nothing; there the grant arrives through
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return;
            }
            if (Environment.isExternalStorageManager()) {
                openCleanPage(selectedItem);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding wraps a view already in place, found by id, rather than a freshly inflated
        // one.
        binding = ImageListBinding.bind(findViewById(R.id.activity_file_analysis_list));
        initViews();
    }

    @Override
    public void onPageDestroy(View view) {
        BannerHelper.destroyBanner(this,view);
    }

    @Override
    public void onPagePause(View view) {
        BannerHelper.pauseBanner(this,view);
    }

    @Override
    public void onPageResume(View view) {
        BannerHelper.resumeBanner(this,view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when the first permission is write-external-storage; on denial it asks again
        // only if access is still missing.
        if (requestCode == 888 && grantResults.length > 0 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCleanPage(selectedItem);
            } else if (!StoragePermissions.hasStoragePermission()){
                StoragePermissions.requestStoragePermissionIfNeeded(this, 888);
            }
        }
    }
}
