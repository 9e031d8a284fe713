/*
 * Shows the contents of one folder, parentPath, inside DirShortcutDialog. DirShortcutVm loads the
 * listing for the fixed rootPath and this folder, and the observer drives the refresh spinner and
 * fills FileListAdapter. Tapping a folder stacks a new instance of this fragment for it in the
 * dialog's child manager. Tapping a file opens it, and tapping a favourite entry steps back one
 * level. The dialog reads getParentPath to build its breadcrumbs.
 */
package app.filemove;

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

import com.peldevio.R;
import com.peldevio.bisns.shortcut.DirShortcutVm;

import java.util.List;

import app.binding.FastScrollListBinding;
import app.filetype.FileTypes;
import app.files2.FileItem;
import app.ui.BaseFragment;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/*
    Path: [rootPath -> parentPath]
 */
public class DirShortcutFragment extends BaseFragment {


    private FileListAdapter adapter;
    private FastScrollListBinding binding;
    private DirShortcutVm viewModel;
    private String rootPath;// fixed root path
    private String parentPath;

    /**
     * Both paths go through the arguments so that a restored instance gets them back in
     * onViewCreated; each deeper level reuses the same rootPath.
     */
    public static DirShortcutFragment newInstance(String rootPath, String parentPath) {
        Bundle args = new Bundle();
        args.putString("args_key_root_path", rootPath);
        args.putString("args_key_parent_path", parentPath);
        DirShortcutFragment instance = new DirShortcutFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public String getPageName() {
        return "fm_dir_shortcut";
    }

    @Override
    public boolean shouldReportPage() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FastScrollListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            rootPath = getArguments().getString("args_key_root_path");
            parentPath = getArguments().getString("args_key_parent_path");
        }
        initViewModel();
        initList();
        loadDirectory();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DirShortcutVm();
            }
        }).get(DirShortcutVm.class);
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        // Type 0 turns the spinner on, type 1 turns it off and replaces the list, and type 2 turns
        // it off and keeps the old list.
        viewModel.getResult().observe(getViewLifecycleOwner(), response -> {
            switch (response.getType()) {
                case 0:
                    startRefreshing();
                    break;
                case 1:
                    stopRefreshing();
                    List<FileItem> data = (List<FileItem>) response.getData();
                    adapter.setList(data);
                    break;
                case 2:
                    stopRefreshing();
                    break;
            }
        });
    }

    private void initList() {
        // Pull-to-refresh reloads the same folder through the view model.
        binding.refreshLayout.setOnRefreshListener(() -> loadDirectory());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new FileListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                FileItem item = (FileItem) adapter.getData().get(position);
                // Favourite entries are checked before the folder test, so a favourite that is
                // also a folder pops a level instead of opening it.
                if (item.favorite) {// 收藏文件
                    popFragment();
                } else {
                    if (item.isFolder()) {
                        // The new level is built from the tapped folder's absolute path, so the
                        // dialog can split that path under rootPath for its breadcrumbs.
                        DirShortcutFragment fragment2 = DirShortcutFragment.newInstance(rootPath, item.file.getAbsolutePath());
                        navigateTo(fragment2);
                    } else if (item.isFile()) {
                        FileTypes.openFile(getActivity(), item.file);
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void startRefreshing() {
        binding.refreshLayout.setRefreshing(true);
    }

    private void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    public String getParentPath() {
        return parentPath;
    }

    public void loadDirectory() {
        viewModel.loadDirectory(rootPath, parentPath);
    }


    /**
     * Using add with addToBackStack keeps the earlier levels in the manager beneath the new one,
     * so the dialog can find the next topmost level after a pop, and each level costs one
     * back-stack entry. Nothing happens when the fragment has no activity or its parent is not
     * DirShortcutDialog.
     */
    public void navigateTo(@NonNull Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        Fragment parentFrag = getParentFragment();
        if (parentFrag instanceof DirShortcutDialog) {
            parentFrag.getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, String.valueOf(fragment.hashCode()))
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Removes the top back-stack entry through the dialog's manager, the same step the dialog's
     * close icon takes below the root.
     */
    public void popFragment() {
        if (getActivity() == null) {
            return;
        }
        Fragment parentFrag = getParentFragment();
        if (parentFrag instanceof DirShortcutDialog) {
            parentFrag.getChildFragmentManager().popBackStack();
        }
    }
}
