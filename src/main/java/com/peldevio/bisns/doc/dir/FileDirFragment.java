/*
 * Lists one directory like a file manager: the fragment arguments give a root path, the directory
 * to show and an optional file to focus. FileDirViewModel loads the directory, and its LiveData
 * drives the pull-to-refresh spinner and the adapter contents. Tapping a subdirectory stacks a new
 * instance of this fragment for it, and tapping a file opens it. While the view exists, EventBus
 * delete and rename events update the shown list in place, and after a load the list scrolls once
 * to the target file.
 */
package com.peldevio.bisns.doc.dir;

import filedir.FileDirCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.peldevio.base.BaseFragment;
import com.peldevio.bisns.doc.adapter.FileAdsFragmentAdapter;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ScreenUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.FragmentFileManagerBinding;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.FileDeleteEvent;
import event.FilePayload;
import event.FileRenameEvent;
import fileutils.FileComparators;
import model.FolderItem;
import resource.Resource;
import ui.AdapterUtils;

/**
 * 浏览文件目录
 * 类似于文件管理器
 */
public class FileDirFragment extends BaseFragment {

    private static final String ARGS_KEY_ROOT_PATH = "args_key_root_path";
    private static final String ARGS_KEY_PARENT_PATH = "args_key_parent_path";
    private static final String ARGS_KEY_TARGET_FILE_PATH = "args_key_target_file_path";

    public FragmentFileManagerBinding binding;
    public FileAdsFragmentAdapter adapter;
    public FileDirViewModel viewModel;
    /**
     * Set only when the host activity implements FileDirCallback, otherwise null; cleared again in
     * onDetach.
     */
    public FileDirCallback callback;
    public String rootPath;
    public String parentPath;
    /**
     * Absolute path of a file to focus after loading; an empty value means none, and it is cleared
     * after the first successful load.
     */
    public String targetFilePath;

    /**
     * Same load as the initial one in onViewCreated, triggered by pull-to-refresh.
     */
    private void reload() {
        viewModel.loadFiles(rootPath, parentPath);
    }

    private void onFileListChanged(Resource<List<FolderItem>> resource) {
        // Statuses other than 0, 1 and 2 are ignored. On failure only the spinner stops, so the
        // previous list stays on screen.
        switch (resource.getStatus()) {
            // 加载中
            case 0:
                startRefresh();
                break;
            // 成功
            case 1:
                stopRefresh();
                List<FolderItem> list = resource.getData();
                // Replaces the whole list, so the scroll below searches the new data.
                adapter.setList(list);
                //滚动到targetFile的位置
                scrollToTargetFile();
                break;
            // 失败
            case 2:
                stopRefresh();
                break;
        }
    }

    public static FileDirFragment newInstance(String rootPath, String parentPath) {
        // An empty target makes scrollToTargetFile return at once.
        return newInstanceWithTarget(rootPath, parentPath, "");
    }

    /**
     * 聚焦到某个文件
     */
    public static FileDirFragment newInstanceWithTarget(String rootPath, String parentPath, String fileName) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_KEY_ROOT_PATH, rootPath);
        bundle.putString(ARGS_KEY_PARENT_PATH, parentPath);
        // Despite the parameter name this must be an absolute path, since scrollToTargetFile
        // compares it with File.getAbsolutePath().
        bundle.putString(ARGS_KEY_TARGET_FILE_PATH, fileName);
        FileDirFragment fragment = new FileDirFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Linear scan that returns the first item whose File equals the given one (File.equals
     * compares pathnames); returns null for a null file, an empty list, or a file not shown in
     * this directory.
     */
    public @Nullable FolderItem findItemByFile(File file) {
        if (file == null) {
            return null;
        }

        List<FolderItem> data = adapter.getData();
        if (!CollectionUtils.isNotEmpty(data)) {
            return null;
        }

        for (FolderItem i : data) {
            File f = i.file;
            if (f == null) {
                continue;
            }

            if (f.equals(file)) {
                return i;
            }
        }

        return null;
    }

    public String getParentPath() {
        return parentPath;
    }

    public final void stopRefresh() {
        binding.refreshLayout.setRefreshing(false);
    }

    public final void setupViews() {
        binding.refreshLayout.setOnRefreshListener(() -> {
            reload();
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Starts with no data; the list arrives later through onFileListChanged.
        adapter = new FileAdsFragmentAdapter(null, getPageName());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                if (view.getId() == R.id.share_layout) {
                    // A tap on share_layout only pops the top back-stack entry.
                    activity.getSupportFragmentManager().popBackStack();
                    return;
                }

                if (view.getId() != R.id.layout_root) {
                    return;
                }

                // position is used directly as an index into getData().
                FolderItem item = adapter.getData().get(position);
                if (!item.isSupported()) {
                    ToastUtils.show(R.string.system_file_not_support);
                    return;
                }

                if (item.isDirectory()) {
                    //点击进入新的文件列表页面
                    FileDirFragment fragment = FileDirFragment.newInstance(rootPath, item.file.getAbsolutePath());
                    pushFragment(fragment);
                    return;
                }
                if (item.isFile()) {
                    FileComparators.openFile(activity, item.file);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    public final void initViewModel() {
        ViewModelProvider.Factory folderFactory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new FileDirViewModel();
            }
        };
        viewModel = new ViewModelProvider(this, folderFactory).get(FileDirViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getFileList().observe(getViewLifecycleOwner(), resource -> onFileListChanged(resource));
    }

    public void pushFragment(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }

        // add rather than replace keeps this fragment under the new one, and the back-stack entry
        // lets Back return to it. The tag is the fragment's hash code. commitAllowingStateLoss
        // lets the commit go through after state was saved, but the transaction may be lost on
        // restore.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.file_manager, fragment, String.valueOf(fragment.hashCode()))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * 滚动到targetFile的位置
     */
    public final void scrollToTargetFile() {
        if (TextUtils.isEmpty(targetFilePath)) {
            return;
        }

        List<FolderItem> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FolderItem folderItem = data.get(i);
            File f = folderItem.file;
            if (f == null) {
                continue;
            }

            // Only files are matched, never directories; the loop stops at the first match.
            if (f.isDirectory()) {
                continue;
            }

            if (!TextUtils.equals(f.getAbsolutePath(), targetFilePath)) {
                continue;
            }

            // Converts the data index into a RecyclerView position through AdapterUtils.
            final int position = AdapterUtils.toAdapterPosition(adapter, i);
            // Posted so the scroll runs after the RecyclerView has taken in the list set just
            // before.
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.LayoutManager lm = binding.recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) lm;
                        // Puts the target a quarter of the screen below the top, for example 500
                        // px down on a 2000 px tall screen.
                        int offset = (int) (ScreenUtils.getScreenHeight() / 4.f);
                        llm.scrollToPositionWithOffset(position, offset);
                    }

                    binding.recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 100 ms the row is rebound with a FilePayload payload, a
                            // partial update instead of a full rebind.
                            adapter.notifyItemChanged(position, new FilePayload());
                        }
                    }, 100);
                }
            });

            break;
        }

        // Cleared whether or not a match was found, so later reloads such as pull-to-refresh do
        // not scroll again.
        targetFilePath = "";
    }

    public final void startRefresh() {
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FileDirCallback) {
            callback = (FileDirCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFileManagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onViewCreated, so events arrive only while binding and adapter
        // belong to a live view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileDeleteEvent(FileDeleteEvent event) {
        FolderItem item = findItemByFile(event.file);
        if (item != null) {
            adapter.remove(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FileRenameEvent event) {
        FolderItem item = findItemByFile(event.oldFile);
        if (item != null) {
            // The item is updated in place and keeps its position in the list.
            item.file = event.newFile;
            int itemPosition = this.adapter.getData().indexOf(item);
            // Data index plus header count gives the adapter position, for example index 2 with
            // one header notifies position 3.
            adapter.notifyItemChanged(itemPosition + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first because loadFiles below uses rootPath and parentPath.
        if (getArguments() != null) {
            rootPath = getArguments().getString(ARGS_KEY_ROOT_PATH);
            parentPath = getArguments().getString(ARGS_KEY_PARENT_PATH);
            targetFilePath = getArguments().getString(ARGS_KEY_TARGET_FILE_PATH);
        }
        EventBus.getDefault().register(this);
        // The observer and the adapter must both exist before loadFiles, because results are
        // written into the adapter by onFileListChanged.
        initViewModel();
        setupViews();
        viewModel.loadFiles(rootPath, parentPath);
    }

    @Override
    public String getPageName() {
        return "file_manager";
    }
}
