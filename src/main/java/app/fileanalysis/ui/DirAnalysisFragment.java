/*
 * Runs one screen of the directory analysis: it loads the entries of curDirPath under rootPath
 * through a FileDirViewModel and feeds them to a DirAnalysisAdapter. The view model's result codes
 * drive the pull-to-refresh spinner and the adapter data. Tapping a folder stacks a new instance
 * of this fragment for that folder, keeping the same root. Delete, rename and move events from an
 * EventBus edit the shown list in place without a reload. The view model is created before the
 * list, and the list before the first load, so that order in onViewCreated must hold.
 */
package app.fileanalysis.ui;

import android.content.Context;
import android.os.Bundle;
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

import app.binding.RefreshListBinding3;
import app.files.FilePair;
import app.files.FileList;
import app.files.ParamsHolder;
import app.files2.FileItem;
import app.ui.BaseFragment;
import app.util.FileUiUtil;

import com.peldevio.bisns.doc.dir.FileDirViewModel;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DirAnalysisFragment extends BaseFragment {

    /**
     * Created in initList; the event handlers return early or may fail if they run before it
     * exists.
     */
    public DirAnalysisAdapter adapter;
    public FileDirViewModel viewModel;
    public RefreshListBinding3 binding;

    /**
     * Both paths come from the arguments written by newInstance and stay null when no arguments
     * are set.
     */
    public String rootPath;
    public String curDirPath;

    @Override
    public String getPageName() {
        return "fm_dir_analysis";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RefreshListBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keys must match those written in newInstance.
        if (getArguments() != null) {
            rootPath = getArguments().getString("args_key_root_path");
            curDirPath = getArguments().getString("args_key_cur_dir_path");
        }
        // Registered once the view exists and unregistered in onDestroyView, so events only arrive
        // while the list is on screen.
        EventBus.getDefault().register(this);
        initViewModel();
        initList();
        loadDir();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory is needed because FileDirViewModel takes a constructor argument; the
                // provider keeps one instance per fragment.
                return (T) new FileDirViewModel(2);
            }
        }).get(FileDirViewModel.class);
        // Registers the view model as a lifecycle observer of the view's lifecycle, so it gets
        // that lifecycle's events.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        // 0: loading, 1: loaded, 2: failed
        viewModel.getResult().observe(getViewLifecycleOwner(), payload -> {
            switch (payload.getType()) {
                case 0:
                    showRefresh();
                    break;
                case 2:
                    hideRefresh();
                    break;
                case 1:
                    hideRefresh();
                    // The payload data is cast without a check and must be a list of FileItem.
                    final List<FileItem> items = (List<FileItem>) payload.getData();
                    // Replaces the whole list, so in-place edits from earlier events are dropped
                    // on each reload.
                    adapter.setNewData(items);
                    break;
            }
        });
    }

    private void initList() {
        // Pulling to refresh runs the same load as the first one.
        binding.refresher.setOnRefreshListener(() -> {
            this.loadDir();
        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new DirAnalysisAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            int id = view.getId();
            // The back button inside a row pops the activity back stack, undoing the transaction
            // that opened this level.
            if (id == R.id.iv_back) {
                activity.getSupportFragmentManager().popBackStack();
                return;
            }
            if (id == R.id.file_item) {
                // The position is used directly as an index into the adapter data.
                FileItem item = (FileItem) this.adapter.getData().get(position);
                if (!item.exists()) {
                    ToastUtils.showShortResource(R.string.file_not_exist);
                    return;
                }
                if (item.isFolder()) {
                    // Opens the child folder with the same rootPath, so every nested level loads
                    // relative to one root.
                    openFragment(DirAnalysisFragment.newInstance(rootPath, item.file.getAbsolutePath()));
                    return;
                }
                if (item.isFile()) {
                    FileUiUtil.openFile(activity, item);
                }
            }
        });
        binding.recycler.setAdapter(adapter);
    }

    private void loadDir() {
        // Results arrive through the observer set up in initViewModel, not as a return value.
        viewModel.loadFiles(rootPath, curDirPath);
    }

    private void hideRefresh() {
        binding.refresher.setRefreshing(false);
    }

    private void showRefresh() {
        binding.refresher.setRefreshing(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList result) {
        // The adapter check covers events that arrive before initList has run.
        if (adapter == null || result == null || CollectionUtils.isEmpty(result.items)) {
            return;
        }
        boolean needUpdateDirSize = false;
        for (File sourceFile : result.items) {
            FileItem fileItem = findItem(sourceFile);
            if (fileItem != null) {
                if (!needUpdateDirSize && fileItem.scanned) {
                    needUpdateDirSize = true;
                }
                // Each source file found in the current list is removed on its own; files not
                // shown here are ignored.
                adapter.remove(fileItem);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair pair) {
        FileItem fileItem = findItem(pair.source);
        if (fileItem != null) {
            // Points the existing item at the renamed file, keeping its other fields.
            fileItem.file = pair.target;
            int index = adapter.getData().indexOf(fileItem);
            // The data index is offset by the header count to get the adapter position to redraw.
            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder params) {
        if (params == null || params.params == null || params.params.isEmpty()) {
            return;
        }
        // Each key of the params map is taken as a moved file's path, and any row showing that
        // path is removed.
        Set<String> keys = params.params.keySet();
        for (String key : keys) {
            FileItem fileItem = findItem(new File(key));
            if (fileItem != null) {
                adapter.remove(fileItem);
            }
        }
    }

    public void openFragment(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        // Uses add rather than replace, so this fragment stays below the new one, and the back
        // stack entry lets a pop reveal it again.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, String.valueOf(fragment.hashCode()))
                .addToBackStack(null)
                .commit();
    }

    /**
     * NOTE 不是递归查找
     */
    @Nullable
    public FileItem findItem(File file) {
        // Matches rows by File.equals against the current adapter data with a linear scan,
        // returning the first match, or null for a null file or an empty list.
        if (file == null) {
            return null;
        }
        List<FileItem> fileItems = adapter.getData();
        if (CollectionUtils.isNotEmpty(fileItems)) {
            for (FileItem item : fileItems) {
                if (item.file != null && item.file.equals(file)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The only place that writes the two argument keys read in onViewCreated.
     */
    public static DirAnalysisFragment newInstance(String rootPath, String curPath) {
        Bundle args = new Bundle();
        args.putString("args_key_root_path", rootPath);
        args.putString("args_key_cur_dir_path", curPath);
        DirAnalysisFragment fragment = new DirAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getCurDirPath() {
        return curDirPath;
    }
}
