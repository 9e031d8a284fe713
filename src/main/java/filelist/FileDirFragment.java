/*
 * Lists one directory inside FileMoveDialogFragment's child container so the user can browse to a
 * destination folder. Tapping a folder pushes a new instance for that folder onto the dialog's
 * child back stack, tapping a favorite entry pops back one level, and tapping a file opens it
 * through FileTypes. Loading goes through FileDirViewModel, whose result LiveData drives the
 * refresh spinner and the adapter. After a move or copy, loadDir receives the changed paths so
 * that the list scrolls once to the first of them.
 */
package filelist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldevio.R;
import com.peldevio.bisns.doc.dir.FileDirViewModel;
import com.peldevio.common.utils.CollectionUtils;

import app.binding.ListHeaderBinding;
import app.files2.FileItem;
import app.filetype.FileTypes;
import app.ui.BaseFragment;
import app.ui.JsonPayload;

import java.util.List;

/**
 * 文件目录Fragment
 */

public class FileDirFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    private static final String ARG_KEY_ROOT_PATH = "args_key_root_path";
    private static final String ARG_KEY_PARENT_PATH = "args_key_parent_path";

    public ListHeaderBinding binding;
    public FileDirViewModel viewModel;
    public FileListAdapter adapter;
    /**
     * rootPath is passed unchanged to every pushed instance. parentPath is the directory this
     * instance lists, and the dialog reads it as the destination.
     */
    public String rootPath;
    public String parentPath;
    /**
     * Kept only until the next successful load, which uses it as a scroll target and then clears
     * it.
     */
    public List<String> changedFiles;

    public static FileDirFragment newInstance(String rootPath, String parentPath) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY_ROOT_PATH, rootPath);
        args.putString(ARG_KEY_PARENT_PATH, parentPath);
        FileDirFragment fragment = new FileDirFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getParentPath() {
        return parentPath;
    }

    /**
     * Stores the paths before the request so the result observer can find them when data arrives;
     * null means a plain reload with no scrolling.
     */
    public void loadDir(List<String> changedFiles) {
        this.changedFiles = changedFiles;
        viewModel.loadFilesMarked(rootPath, parentPath, changedFiles);
    }

    /**
     * Does nothing unless the host is FileMoveDialogFragment. Adding the fragment to the back
     * stack lets the dialog's back button, popFragment and the breadcrumb bar pop it again.
     */
    public void pushFragment(Fragment fragment) {
        if (getActivity() != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof FileMoveDialogFragment) {
                FragmentManager fm = parentFragment.getChildFragmentManager();
                fm.beginTransaction()
                        .add(R.id.fragment_container,
                                fragment,
                                String.valueOf(fragment.hashCode()))
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    /**
     * Pops the top entry of the dialog's child back stack, so the directory one level up shows
     * again.
     */
    public void popFragment() {
        if (getActivity() != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof FileMoveDialogFragment) {
                FragmentManager fm = parentFragment.getChildFragmentManager();
                fm.popBackStack();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ListHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        return "fm_dir_move_copy";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The paths must be read before setupViewModel, setupViews and loadDir run, because all
        // three rely on rootPath and parentPath.
        if (getArguments() != null) {
            rootPath = getArguments().getString(ARG_KEY_ROOT_PATH);
            parentPath = getArguments().getString(ARG_KEY_PARENT_PATH);
        }
        setupViewModel();
        // setupViews creates the adapter that the result observer fills, so it runs before the
        // first loadDir.
        setupViews();
        loadDir(null);
    }

    @Override
    public boolean shouldReportPage() {
        return false;
    }

    private void setupViewModel() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                // The factory ignores the requested class and always builds a FileDirViewModel.
                // The provider is scoped to this fragment, so each pushed directory has its own
                // view model.
                return new FileDirViewModel(1);
            }
        };
        viewModel = new ViewModelProvider(this, factory).get(FileDirViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getResult().observe(getViewLifecycleOwner(), observed -> {
            JsonPayload result = (JsonPayload) observed;
            // Type 0 shows the spinner, type 1 delivers the FileItem list, and type 2 only hides
            // the spinner.
            switch (result.getType()) {
                case 0:
                    showRefresh();
                    break;
                case 1:
                    hideRefresh();
                    List<FileItem> data = (List<FileItem>) result.getData();
                    adapter.setList(data);
                    // Only the first changed path is matched, by absolute path. For example, after
                    // a.jpg is moved here, the list scrolls to a.jpg's row; if no row matches, no
                    // scroll happens.
                    if (CollectionUtils.isNotEmpty(changedFiles)) {
                        String path = changedFiles.get(0);
                        for (int i = 0; i < data.size(); i++) {
                            FileItem item = data.get(i);
                            if (TextUtils.equals(path, item.file.getAbsolutePath())) {
                                binding.recycler.scrollToPosition(i);
                                break;
                            }
                        }
                        // Cleared so a later pull-to-refresh does not scroll again.
                        changedFiles = null;
                    }
                    break;
                case 2:
                    hideRefresh();
                    break;
            }
        });
    }

    private void setupViews() {
        // Pull-to-refresh reloads the same directory with no scroll target.
        binding.refresher.setOnRefreshListener(() -> loadDir(null));

        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new FileListAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<FileItem> data = adapter.getData();
            FileItem item = data.get(position);
            // A favorite entry acts as a way back and pops this level instead of opening anything.
            if (item.favorite) {
                popFragment();
            } else {
                if (item.isFolder()) {
                    // The child keeps the same root and lists the tapped folder, so the breadcrumb
                    // bar can measure its depth below the root.
                    FileDirFragment fragment = FileDirFragment.newInstance(rootPath,
                            item.file.getAbsolutePath());
                    pushFragment(fragment);
                } else if (item.isFile()) {
                    FileTypes.openFile(getActivity(), item.file);
                }
            }
        });
        binding.recycler.setAdapter(adapter);
    }

    private void showRefresh() {
        binding.refresher.setRefreshing(true);
    }

    private void hideRefresh() {
        binding.refresher.setRefreshing(false);
    }
}
