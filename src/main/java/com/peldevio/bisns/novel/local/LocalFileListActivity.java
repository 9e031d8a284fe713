/*
 * Hosts a LocalFileListFragment for one directory, with a back button, the folder name as title
 * and a sort menu. The intent must carry a non-empty dir_path, or the activity finishes at once.
 * jump_from is passed to the fragment unchanged. The chosen sort type and order are kept here, fed
 * into each new pop-up and pushed to the fragment.
 */
package com.peldevio.bisns.novel.local;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peldevio.base.BaseActivity;
import com.peldevio.file.R;
import com.peldevio.file.databinding.ActivityDirLocalBinding;
import listener.ClickListener;
import com.peldevio.view.pop.sort.SortMenusPop;

import java.io.File;

import com.peldevio.common.utils.StatusBarUtils;

public class LocalFileListActivity extends BaseActivity {

    public ActivityDirLocalBinding binding;

    public LocalFileListFragment fragment;

    public File dir;

    public String dirPath;

    public String jumpFrom;

    // 排序类型
    public int sortType = 1;

    // 排序方式
    public int sortOrder = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dir_local;
    }

    @Override
    public String getPageName() {
        return "local_dir_activity";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.bgColorTopBar), 0);
        StatusBarUtils.setLightMode(this);
        // Both checks finish the activity before any view setup, so an intent without a usable
        // path never reaches the binding or fragment code.
        if (getIntent() == null) {
            finish();
            return;
        }
        dirPath = getIntent().getStringExtra("dir_path");
        if (TextUtils.isEmpty(dirPath)) {
            finish();
            return;
        }
        dir = new File(dirPath);
        jumpFrom = getIntent().getStringExtra("jump_from");

        binding = ActivityDirLocalBinding.bind(findViewById(R.id.root_layout));
        binding.back.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        binding.title.setText(dir.getName());
        binding.sort.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // A new pop-up is built on each click from the current fields, so it opens showing
                // the last choice made.
                SortMenusPop pop = new SortMenusPop(LocalFileListActivity.this,sortType,sortOrder);
                pop.setListener(new SortMenusPop.MenuListener() {
                    @Override
                    public void onMenuItemClick(int type, int order) {
                        sortType = type;
                        sortOrder = order;
                        fragment.sortItems(sortType, sortOrder);
                    }
                });
                pop.showAsDropDown(binding.sort);
            }
        });

        fragment = LocalFileListFragment.newInstance(dirPath,jumpFrom);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved; if
        // the activity is then recreated, this transaction is lost.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 打开本地文件列表页面
     */
    public static void start(Activity activity, String dirPath, String jumpFrom) {
        // A null activity makes the call do nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LocalFileListActivity.class);
        intent.putExtra("dir_path", dirPath);
        intent.putExtra("jump_from", jumpFrom);
        activity.startActivity(intent);
    }
}
