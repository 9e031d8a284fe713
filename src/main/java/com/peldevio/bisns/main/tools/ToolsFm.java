/*
 * Tools page with two lists: a three-column grid of tool entries that open their tool on tap, and
 * a vertical list of file-record folders that open a directory browser once storage permission is
 * held. The binding is created in onCreateView and both lists are wired in onViewCreated through
 * initViews, so the public helpers that may run earlier or later return early while binding is
 * null. Each visibility change rebinds the record rows, which makes each folder's entry count be
 * read again. Becoming visible also shows a banner when ads are enabled, and every change is
 * reported to the ad controller.
 */
package com.peldevio.bisns.main.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.main.BaseMainFragment;
import com.peldevio.bisns.main.adapters.HomeSublistAdapter;
import com.peldevio.file.databinding.FragmentMainToolsBinding;

import adcontrol.AdController;
import banner.BannerAdHelper;
import home.HomeItem;
import intent.IntentHandler;
import listener.OnItemClickListener;
import records.FileRecord;
import utils.FileUtils;
import utils.PermissionUtils;

import java.io.File;
import java.util.List;

public class ToolsFm extends BaseMainFragment {

    /**
     * Null until onCreateView runs; stopRefreshing, showBannerAd and refreshRecords check for this
     * before touching views.
     */
    public FragmentMainToolsBinding binding;

    public HomeSublistAdapter homeSublistAdapter;
    public FileRecordsAdapter fileRecordsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainToolsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public final void stopRefreshing() {
        if (binding == null) {
            return;
        }
        // Posted to the view's queue so the spinner is cleared after the current refresh callback
        // has returned.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    public final void initViews() {
        // Refresh does not reload the records; it only rebinds the existing rows, which re-reads
        // each directory's entry count, then ends the spinner.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fileRecordsAdapter.notifyDataSetChanged();
                stopRefreshing();
            }
        });
        // Tool grid: three columns, items supplied by FileUtils.getToolItems.
        binding.secondList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        homeSublistAdapter = new HomeSublistAdapter();
        binding.secondList.setAdapter(homeSublistAdapter);
        homeSublistAdapter.setOnItemClickListener((adapter, view, position) -> onToolItemClick(adapter, view, position));
        List<HomeItem> items = FileUtils.getToolItems();
        homeSublistAdapter.setList(items);

        binding.firstList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        fileRecordsAdapter = new FileRecordsAdapter();
        fileRecordsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // the folder can only be browsed once the permission is granted
                if (!PermissionUtils.hasPermission()) {
                    // The tap ends after the request, so the folder only opens on a later tap once
                    // permission is granted.
                    PermissionUtils.requestPermission(getActivity(), 1118481);
                    return;
                }
                FileRecord item = fileRecordsAdapter.getData().get(position);
                File path = item.getDir();
                FileDirActivity.start(getActivity(), path.getAbsolutePath(), false);
            }
        });
        // The record list is set once here; later refreshes rebind these same FileRecord objects.
        fileRecordsAdapter.setList(FileRecord.getAll());
        binding.firstList.setAdapter(fileRecordsAdapter);
    }

    private void onToolItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data directly, so it matches the list given to
        // setList.
        HomeItem item = (HomeItem) homeSublistAdapter.getData().get(position);
        IntentHandler.openTool(getActivity(), item);
    }

    public final void showBannerAd() {
        if (binding == null) {
            return;
        }
        // The banner goes into frameContainer only while the ad controller reports ads enabled.
        if (AdController.getInstance().isAdEnabled()) {
            BannerAdHelper.showBanner(getActivity(), binding.frameContainer, null);
        }
    }

    public void refreshRecords() {
        if (binding == null) {
            return;
        }
        if (fileRecordsAdapter != null) {
            fileRecordsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVisibleChanged(boolean visible, boolean first) {
        super.onVisibleChanged(visible, first);
        if (visible) {
            showBannerAd();
        }
        refreshRecords();
        AdController.getInstance().onPageShow(getActivity());
    }

    @Override
    public String getPageName() {
        return "home_tools";
    }
}
