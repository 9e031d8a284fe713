/*
 * Dialog that lets the user pick a destination folder and then moves or copies a list of files
 * there. A stack of FileDirFragment instances in fragment_container does the browsing. Lifecycle
 * callbacks on the child manager keep dirFragment pointed at the top directory and rebuild the
 * breadcrumb bar from its path below rootPath. Confirming checks each source directory against the
 * destination and then hands the work to FileMoveCopyVm. The view model's move and copy LiveData
 * drive the progress overlay, reload the destination list with the changed paths, set
 * HomeFragment's pending flags and trigger an interstitial ad.
 */
package filelist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.bisns.move_copy.FileMoveCopyVm;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.ToastUtils;

import app.adsdk.AdManager;
import app.batch.BatchUtils;
import app.binding.FolderBinding;
import listener.ClickListener;
import app.dialog.TextEditDialog;
import app.filedir.DirAdapter;
import app.filedir.Tab;
import app.files.home.HomeFragment;
import app.filetype.FileTypes;
import app.ui.BaseDialogFragment;
import app.ui.JsonPayload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 文件移动和复制对话框
 */

public class FileMoveDialogFragment extends BaseDialogFragment {

    /**
     * Stored under "file_opr". executeOperation moves only for OPR_MOVE and copies for any other
     * value.
     */
    public static final int OPR_MOVE = 0;
    public static final int OPR_COPY = 1;

    public FolderBinding binding;
    public String rootPath;
    public FileMoveCopyVm viewModel;
    /**
     * Absolute source paths. An empty or missing list closes the dialog as soon as its view is
     * created.
     */
    public ArrayList<String> filePaths;
    public int operation;
    /**
     * Top-most directory fragment, whose parentPath is the destination. It stays null until the
     * first child view is created.
     */
    public FileDirFragment dirFragment;

    /**
     * Breadcrumb adapter with one Tab for each path segment below rootPath.
     */
    public DirAdapter pathAdapter;
    /**
     * Set true after a successful move and false after a failed move; copy results leave it
     * unchanged.
     */
    public boolean busy;

    /**
     * 使用默认根目录
     */
    public static FileMoveDialogFragment newInstance(int operation, ArrayList<String> filePaths) {
        // Falls back to the app's default root, which onViewCreated also uses when the given root
        // is empty.
        final String rootPath = FileTypes.getRootPath();
        return newInstanceWithRoot(operation, rootPath, filePaths);
    }

    /**
     * 指定展示的根目录
     */
    public static FileMoveDialogFragment newInstanceWithRoot(int operation,
                                                            String rootPath,
                                                            ArrayList<String> filePaths) {
        Bundle args = new Bundle();
        args.putInt("file_opr", operation);
        args.putString("root_path", rootPath);
        // Stored as Serializable and read back with getStringArrayList, which works because an
        // ArrayList of strings is passed.
        args.putSerializable("file_list", filePaths);
        FileMoveDialogFragment fragment = new FileMoveDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return "dialog_file_move_copy";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FolderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            operation = getArguments().getInt("file_opr");
            rootPath = getArguments().getString("root_path");
            filePaths = getArguments().getStringArrayList("file_list");
        }
        // With nothing to act on, the dialog closes before any view is built. The state-loss
        // variant avoids a failure if state has already been saved.
        if (CollectionUtils.isEmpty(filePaths)) {
            dismissAllowingStateLoss();
            return;
        }
        if (TextUtils.isEmpty(rootPath)) {
            rootPath = FileTypes.getRootPath();
        }
        setupViewModel();
        setupViews();
        // Preloads the interstitial ad that showAdAfterDelay shows after a successful operation.
        AdManager.getInstance().loadInterstitialAd();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getStyleRes() {
        return (R.style.BottomDialogStyle);
    }

    @Override
    public int getWidth() {
        // Screen width minus 48 dp, which leaves a 24 dp margin on each side.
        return DeviceUtils.getScreenWidth() - DensityUtils.dp2px(MainApp.getInstance(), 48.0f);
    }

    @Override
    public int getHeight() {
        // 85 percent of the screen height; for example, a 2000 px screen gives 1700 px.
        return (int) (DeviceUtils.getScreenHeight() * 0.85f);
    }

    private void setupViews() {
        binding.ivBack.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The root directory is added without a back-stack entry, so an empty stack means
                // the user is at the root and back closes the dialog; otherwise back goes up one
                // folder.
                if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                    dismissAllowingStateLoss();
                } else {
                    getChildFragmentManager().popBackStack();
                }
            }
        });

        if (operation == OPR_COPY) {
            binding.tvTitle.setText(getString(R.string.copy_to_dir));
        } else {
            binding.tvTitle.setText(getString(R.string.move_to_dir));
        }

        // The root fragment is added only when the container is empty, so after recreation the
        // restored directory stack is kept instead of replaced.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            // Root and parent are the same path, so updatePathList hides the breadcrumb bar at the
            // start.
            Fragment f = FileDirFragment.newInstance(rootPath, rootPath);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container,
                            f,
                            String.valueOf(f.hashCode()))
                    .commit();
        }

        binding.rvPath.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        pathAdapter = new DirAdapter(null);
        pathAdapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            // n is the index of the last crumb, the current folder. Tapping crumb p pops n minus p
            // levels. For example, with crumbs DCIM, Camera, Sub (n = 2), tapping DCIM pops two
            // levels. Tapping the last crumb does nothing.
            int n = pathAdapter.getData().size() - 1;
            if (position < n) {
                for (int i = n; i > position; i--) {
                    // The immediate pop makes each pop finish before the next one, and each pop
                    // fires onFragmentDetached, which rebuilds the crumbs.
                    getChildFragmentManager().popBackStackImmediate();
                }
            }
        });
        binding.rvPath.setAdapter(pathAdapter);
        // Hidden until updatePathList finds a folder below the root.
        binding.rvPath.setVisibility(View.GONE);

        // The false flag limits the callbacks to direct children of this manager.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm,
                          @NonNull Fragment f,
                          @NonNull View v,
                          @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                // Each newly shown directory becomes the destination and refreshes the breadcrumb
                // bar.
                if (f instanceof FileDirFragment) {
                    dirFragment = (FileDirFragment) f;
                    LogUtils.logVerbose("FileMoveDialogFragment", "onFragmentViewCreated >> " + dirFragment.getParentPath());
                    updatePathList();
                }
            }

            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm,
                          @NonNull Fragment f) {
                super.onFragmentDetached(fm, f);
                if (f instanceof FileDirFragment) {
                    LogUtils.logVerbose("FileMoveDialogFragment",
                            "onFragmentDetached fragment >> "
                                    + ((FileDirFragment)f).getParentPath());
                    // After a pop, the list is scanned from its end, and the last FileDirFragment
                    // found becomes the current directory.
                    List<Fragment> parents = getChildFragmentManager().getFragments();
                    for (int i = parents.size() - 1; i >= 0 ; i--) {
                        Fragment parent = parents.get(i);
                        if (parent instanceof FileDirFragment) {
                            dirFragment = (FileDirFragment) parent;
                            LogUtils.logVerbose("FileMoveDialogFragment",
                                    "onFragmentDetached cur top fragment >> "
                                            + dirFragment.getParentPath());
                            updatePathList();
                            break;
                        }
                    }
                }
            }
        }, false);


        binding.tvNewFolder.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The edit dialog needs an activity, so the tap is ignored while the dialog is
                // detached.
                if (getActivity() == null) {
                    return;
                }
                TextEditDialog dialog = new TextEditDialog(getActivity());
                dialog.setTitle(getString(R.string.input_new_folder_name_title))
                        .setHint(getString(R.string.input_new_folder_name_hint))
                        .setCancelText(getString(R.string.cancel))
                        .setListener(new TextEditDialog.TextEditDialogListener() {
                            @Override
                            public void onConfirm(TextEditDialog dialog1) {
                                String name = dialog1.getText();
                                // An empty name shows a tip and leaves the edit dialog open.
                                if (TextUtils.isEmpty(name)) {
                                    ToastUtils.showShortResource(R.string.input_new_folder_name_empty_tip);
                                    return;
                                }
                                dialog1.dismiss();
                                if (dirFragment != null) {
                                    String pPath = dirFragment.getParentPath();
                                    if (!TextUtils.isEmpty(pPath)) {
                                        // The name is resolved against the current directory.
                                        // Because mkdirs creates every missing parent, a name that
                                        // contains slashes creates nested folders.
                                        File f = new File(pPath, name);
                                        // Any existing entry with that name, file or folder, stops
                                        // the creation with a tip.
                                        if (f.exists()) {
                                            ToastUtils.showShortResource(R.string.create_folder_exists);
                                            return;
                                        }
                                        if (f.mkdirs()) {
                                            ToastUtils.showShortResource(R.string.create_folder_success);
                                            // Reloads without a scroll target so the new folder
                                            // appears in the list.
                                            dirFragment.loadDir(null);
                                        } else {
                                            ToastUtils.showShortResource(R.string.create_folder_failed);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onCancel(TextEditDialog dialog1) {
                                dialog1.dismiss();
                            }
                        }).show();
            }
        });
        binding.tvCancel.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        binding.tvConfirm.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                executeOperation();
            }
        });
    }

    /**
     * Sends the move or copy only after every source that is a directory passes two checks: it is
     * not the destination itself, and the destination is not inside it. The first failing path
     * shows a toast and nothing is sent. Plain files are not checked. With no current directory,
     * the dialog simply closes.
     */
    public final void executeOperation() {
        if (dirFragment == null) {
            dismissAllowingStateLoss();
            return;
        }
        String destDir = dirFragment.getParentPath();
        if (TextUtils.isEmpty(destDir)) {
            return;
        }
        File dirFile = new File(destDir);
        for (String path : filePaths) {
            File oldFile = new File(path);
            if (oldFile.isDirectory()) {
                if (oldFile.equals(dirFile)) {
                    ToastUtils.showShortResource(R.string.move_file_to_same_folder);
                    return;
                } else {
                    String prefix = path + "/";
                    // The trailing slash makes the prefix test match only real subfolders. For
                    // example, /sdcard/A blocks /sdcard/A/B but not /sdcard/AB.
                    if (destDir.startsWith(prefix)) {
                        ToastUtils.showShortResource(R.string.move_folder_to_subdir);
                        return;
                    }
                }
            }
        }
        if (operation == OPR_MOVE) {
            viewModel.moveFiles(filePaths, destDir);
        } else {
            viewModel.copyFiles(filePaths, destDir);
        }
    }

    private void setupViewModel() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                // The factory ignores the requested class and always builds a FileMoveCopyVm
                // scoped to this dialog.
                return new FileMoveCopyVm();
            }
        };
        viewModel = new ViewModelProvider(this, factory).get(FileMoveCopyVm.class);
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getMoveResult().observe(getViewLifecycleOwner(), new Observer<JsonPayload>() {
            @Override
            public void onChanged(JsonPayload result) {
                // Type 0 shows the progress overlay, type 1 delivers a FileGroup of changed paths,
                // and type 2 reports failure.
                switch (result.getType()) {
                    case 0:
                        showProgress();
                        break;
                    case 1:
                        busy = true;
                        hideProgress();
                        FileGroup value = (FileGroup) result.getData();
                        // These static flags ask HomeFragment to refresh. A full reload is
                        // requested only when the changed paths include an image or a directory.
                        HomeFragment.refreshPending = true;
                        List<String> changedFiles = value.values();
                        if (BatchUtils.containsImageOrDirectory(changedFiles)) {
                            HomeFragment.reloadPending = true;
                        }
                        // executeOperation starts work only when dirFragment is set. The
                        // destination list reloads and scrolls to the first changed path.
                        dirFragment.loadDir(changedFiles);
                        // Greys out and disables confirm after success, so the same selection
                        // cannot be sent a second time.
                        binding.tvConfirm.setEnabled(false);
                        binding.tvConfirm.setTextColor(getResources().getColor(R.color.light_gray));
                        ToastUtils.showShortResource(R.string.move_done);
                        showAdAfterDelay();
                        break;
                    case 2:
                        busy = false;
                        hideProgress();
                        ToastUtils.showShortResource(R.string.move_fail);
                        break;
                }
            }
        });
        // Same flow as the move observer, with copy messages and no change to busy.
        viewModel.getCopyResult().observe(getViewLifecycleOwner(), new Observer<JsonPayload>() {
            @Override
            public void onChanged(JsonPayload result) {
                switch (result.getType()) {
                    case 0:
                        showProgress();
                        break;
                    case 1:
                        hideProgress();
                        FileGroup value = (FileGroup) result.getData();
                        HomeFragment.refreshPending = true;
                        List<String> changedFiles = value.values();
                        if (BatchUtils.containsImageOrDirectory(changedFiles)) {
                            HomeFragment.reloadPending = true;
                        }
                        dirFragment.loadDir(changedFiles);
                        binding.tvConfirm.setEnabled(false);
                        binding.tvConfirm.setTextColor(getResources().getColor(R.color.light_gray));
                        ToastUtils.showShortResource(R.string.copy_done);
                        showAdAfterDelay();
                        break;
                    case 2:
                        hideProgress();
                        ToastUtils.showShortResource(R.string.copy_fail);
                        break;
                }
            }
        });
    }

    private void showAdAfterDelay() {
        // Waits 300 ms after the done toast before asking AdManager to show the preloaded
        // interstitial.
        binding.getRoot().postDelayed(() -> {
            AdManager.getInstance().showInterstitialAd(getActivity(), 30L, null);
        }, 300L);
    }

    private void showProgress() {
        // Returns without work once onDestroyView has cleared the binding.
        if (binding == null) {
            return;
        }
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (binding == null) {
            return;
        }
        binding.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * Hides and clears the breadcrumb bar while the current folder is the root. Otherwise it
     * removes the first occurrence of rootPath, quoted so regex characters match literally, then
     * splits on slashes and skips empty pieces. For example, with root /storage/emulated/0 and
     * folder /storage/emulated/0/DCIM/Camera, the remainder /DCIM/Camera yields the crumbs DCIM
     * and Camera.
     */
    public void updatePathList() {
        if (dirFragment == null || binding == null) {
            return;
        }
        String parentPath = dirFragment.getParentPath();
        if (TextUtils.equals(parentPath, rootPath)) {
            binding.rvPath.setVisibility(View.GONE);
            pathAdapter.setList(null);
        } else {
            binding.rvPath.setVisibility(View.VISIBLE);
            String path = parentPath.replaceFirst(Pattern.quote(rootPath), "");
            List<Tab> dirs = new ArrayList<>();
            String[] split = path.split("/");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    Tab item = new Tab();
                    item.text = s;
                    dirs.add(item);
                }
            }
            pathAdapter.setList(dirs);
            // Posted so the scroll to the last crumb runs after the new list has been laid out.
            binding.rvPath.post(() -> binding.rvPath.scrollToPosition(dirs.size() - 1));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes updatePathList, showProgress and hideProgress skip view work
        // after the view is gone.
        binding = null;
    }
}
