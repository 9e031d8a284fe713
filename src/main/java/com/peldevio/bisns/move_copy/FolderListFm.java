/*
 * Shows one folder level of the move/copy dialog as a list, with each level being a separate
 * instance of this fragment. The root and parent paths travel in the arguments. onViewCreated
 * reads them back, creates a per-fragment FileDirViewModel, wires the list and then asks the view
 * model for that folder's contents. Results from the view model's folder LiveData drive the
 * refresh spinner and replace the list. Tapping a directory stacks a new instance on the dialog's
 * child back stack, tapping the back item pops it, and tapping a file opens it; navigation happens
 * only when the parent fragment is a FileMoveCopyDialogFm.
 */
package com.peldevio.bisns.move_copy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.peldevio.base.BaseFragment;
import com.peldevio.bisns.doc.dir.FileDirViewModel;
import com.peldevio.file.R;
import com.peldevio.file.databinding.FragmentFileManagerBinding;

import java.util.List;

import fileutil.FileComparators;

import folderitem.FolderItem;

import resource.Resource;

public class FolderListFm extends BaseFragment {

    public FragmentFileManagerBinding binding;

    public FileDirViewModel viewModel;

    public FolderListAdapter adapter;

    public String rootPath;
    public String parentPath;

    /**
     * Stores both paths under the keys that onViewCreated reads; a null path is stored as given
     * and ends up in the matching field.
     */
    public static FolderListFm newInstance(String rootPath, String parentPath) {
        Bundle args = new Bundle();
        args.putString("args_key_root_path", rootPath);
        args.putString("args_key_parent_path", parentPath);
        FolderListFm fragment = new FolderListFm();
        fragment.setArguments(args);
        return fragment;
    }

    public String getParentPath() {
        return parentPath;
    }

    @Override
    public String getPageName() {
        return "folder_list";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attaching because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFileManagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments both path fields keep their current values, which are null on a fresh
        // instance.
        if (getArguments() != null) {
            rootPath = getArguments().getString("args_key_root_path");
            parentPath = getArguments().getString("args_key_parent_path");
        }
        // Runs in this order so the view model and adapter both exist before loadData requests
        // data whose result handleResource writes into the adapter.
        setupViewModel();
        setupRecyclerView();
        loadData();
    }

    public final void setupViewModel() {
        // The factory ignores modelClass and always builds a FileDirViewModel; because the
        // provider is scoped to this fragment, each folder level gets its own instance.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new FileDirViewModel();
            }
        }).get(FileDirViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        // Observes with the view lifecycle so updates stop once this fragment's view is destroyed,
        // even while it sits on the back stack.
        viewModel.getFolderData().observe(getViewLifecycleOwner(), res -> handleResource(res));
    }

    public final void setupRecyclerView() {
        // Pull-to-refresh reloads the same root and parent pair.
        binding.swipeRefresh.setOnRefreshListener(this::loadFolders);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new FolderListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the clicked row from the outer adapter field; position indexes its data
                // list directly.
                FolderItem item = (FolderItem) FolderListFm.this.adapter.getData().get(position);
                if (item.isBackItem) {
                    popChild();
                    return;
                }
                if (item.isDirectory()) { // 文件夹
                    // The child keeps the same root and uses the tapped folder's absolute path as
                    // its parent, one level deeper.
                    FolderListFm fragment = newInstance(rootPath, item.file.getAbsolutePath());
                    addChildFragment(fragment);
                } else if (item.isFile()) { // 文件
                    FileComparators.openFile(getActivity(), item.file);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Public entry used on view creation; loadFolders below makes the same call for the refresh
     * listener.
     */
    public void loadData() {
        viewModel.loadFolders(rootPath, parentPath);
    }

    private void loadFolders() {
        viewModel.loadFolders(rootPath, parentPath);
    }

    /**
     * Does nothing when detached from an activity or not hosted by FileMoveCopyDialogFm; otherwise
     * adds the child to the dialog's contentFrame, tagged with its hash code, and records it on
     * the back stack so popChild or Back removes it again; commitAllowingStateLoss avoids an
     * exception if state was already saved.
     */
    public void addChildFragment(Fragment childFragment) {
        if (getActivity() == null) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FileMoveCopyDialogFm) {
            parentFragment.getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentFrame, childFragment, String.valueOf(childFragment.hashCode()))
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Pops the latest back-stack entry of the dialog, removing the level most recently added by
     * addChildFragment.
     */
    public void popChild() {
        if (getActivity() == null) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FileMoveCopyDialogFm) {
            parentFragment.getChildFragmentManager().popBackStack();
        }
    }

    // status: 0 = started, 1 = success, 2 = finished
    private void handleResource(Resource res) {
        switch (res.getStatus()) {
            case 0:
                showRefresh();
                break;
            case 1:
                hideRefresh();
                // The cast is unchecked; setList replaces the whole list with the loaded items,
                // and any other status value is ignored.
                List<FolderItem> data = (List<FolderItem>) res.getData();
                adapter.setList(data);
                break;
            case 2:
                hideRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Both helpers only toggle the swipe-refresh spinner that handleResource drives.
     */
    public final void showRefresh() {
        binding.swipeRefresh.setRefreshing(true);
    }

    public final void hideRefresh() {
        binding.swipeRefresh.setRefreshing(false);
    }
}
