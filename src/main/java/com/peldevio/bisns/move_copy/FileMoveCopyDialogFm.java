/*
 * A dialog that lets the user pick a destination folder and then moves or copies a list of paths
 * into it. The paths and an operation code (0 for move, anything else for copy) arrive in the
 * fragment arguments. Browsing happens in FolderListFm child fragments stacked on the child back
 * stack, starting at the storage root. Lifecycle callbacks keep folderFragment on the topmost
 * folder list and rebuild the breadcrumb bar from its path, while the back icon and breadcrumb
 * taps pop that stack. The path text starts the operation through FileMoveCopyVm, whose LiveData
 * states drive the progress bar, toasts, list refresh and whether the parent dialog closes too.
 */
package com.peldevio.bisns.move_copy;

import filepath.PathItem;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldevio.MainApp;
import com.peldevio.base.BaseDialogFragment;
import com.peldevio.bisns.doc.dir.FilePathAdapter;
import com.peldevio.bisns.doc.more.FileMoreDialogFragment;
import com.peldevio.common.utils.AppLogger;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ScreenUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.DialogFileMoveCopyBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.InputDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import storage.FileComparators;

import resource.Resource;

import u1.d_2;

public class FileMoveCopyDialogFm extends BaseDialogFragment {

    public DialogFileMoveCopyBinding binding;
    /**
     * 0 means move; any other value is treated as copy by both the title and startOperation.
     */
    public int operation;
    public ArrayList<String> filePaths;

    /**
     * Holds one PathItem per path segment below rootPath; it is empty while the root is shown.
     */
    public FilePathAdapter pathAdapter;

    public String rootPath;
    /**
     * The FolderListFm currently on top, kept current by the child lifecycle callbacks; it stays
     * null until the first folder list creates its view.
     */
    public FolderListFm folderFragment;

    public FileMoveCopyVm viewModel;

    //关闭时是否同时关闭父窗口
    public boolean dismissParent;

    /**
     * Wraps a single path in a one-element list so both factories build the same argument bundle.
     */
    public static FileMoveCopyDialogFm newSingleInstance(int operation, String filePath) {
        ArrayList<String> list = new ArrayList<>();
        list.add(filePath);
        return newInstance(operation, list);
    }

    /**
     * Arguments are stored under file_opr and file_list so they survive fragment recreation;
     * onViewCreated reads them back under the same keys.
     */
    public static FileMoveCopyDialogFm newInstance(int operation, ArrayList<String> paths) {
        Bundle arg = new Bundle();
        arg.putInt("file_opr", operation);
        arg.putSerializable("file_list", paths);
        FileMoveCopyDialogFm dialog = new FileMoveCopyDialogFm();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getWidth() {
        // Width is the screen width minus 48dp, leaving 24dp on each side of the centred dialog;
        // for example, 1080 px at density 3 gives 1080 - 144 = 936 px.
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(MainApp.getInstance(), 48);
    }

    @Override
    public int getHeight() {
        // Height is 85% of the screen height, truncated; for example, 2000 px gives 1700 px.
        return (int) (ScreenUtils.getScreenHeight() * 0.85f);
    }

    @Override
    public int getWindowAnimations() {
        return R.style.CenterDialogAnimation;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFileMoveCopyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared once the view is gone, which is why updatePath and the progress
        // helpers check it for null before touching views.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a FileMoreDialogFragment parent is closed, and only when a successful move has set
        // dismissParent; copies and failed moves leave it open.
        Fragment parent = getParentFragment();
        if (parent instanceof FileMoreDialogFragment) {
            if (dismissParent) {
                ((FileMoreDialogFragment) parent).dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, operation stays 0 and filePaths stays null, which leads to the early
        // dismissal below.
        if (getArguments() != null) {
            operation = getArguments().getInt("file_opr");
            filePaths = getArguments().getStringArrayList("file_list");
        }

        // With nothing to move or copy, the dialog closes before the view model or views are set
        // up.
        if (CollectionUtils.isEmpty(filePaths)) {
            dismissAllowingStateLoss();
            return;
        }
        // rootPath must be read before setupViews, because the first FolderListFm and updatePath
        // both compare against it.
        rootPath = FileComparators.getRootPath();
        setupViewModel();
        setupViews();
    }

    public final void setupViews() {

        binding.iconImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An empty child back stack means the root list is showing, so the icon closes the
                // dialog; otherwise it goes up one folder.
                if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                    FileMoveCopyDialogFm.this.dismissAllowingStateLoss();

                } else {
                    getChildFragmentManager().popBackStack();
                }
            }
        });

        binding.cancelText.setText(operation == 0 ? getString(R.string.move_file) : getString(R.string.copy_file));
        // The root list is added only when the container is empty, so child fragments restored
        // after recreation are kept. It is added with replace and no back stack entry, which is
        // why an empty back stack means the root is showing.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_layout) == null) {
            Fragment fragment = FolderListFm.newInstance(rootPath, rootPath);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_layout, fragment, String.valueOf(fragment.hashCode()));
            fragmentTransaction.commitAllowingStateLoss();
        }

        binding.fileList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Starts with no data; updatePath fills it with the segments once a folder list reports
        // its path.
        pathAdapter = new FilePathAdapter(null);
        pathAdapter.setOnItemClickListener(new d_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // size is the index of the last crumb, so tapping the current folder does nothing.
                // An earlier crumb pops size minus position entries; for example, with three
                // crumbs (size 2), tapping position 0 pops twice, for i = 2 and i = 1.
                int size = pathAdapter.getData().size() - 1;
                if (position >= size) {
                    return;
                }
                for (int i = size; i > position; i--) {
                    // The immediate variant finishes each pop before the next loop step, so the
                    // count stays in step with the stack.
                    getChildFragmentManager().popBackStackImmediate();
                }
            }
        });
        binding.fileList.setAdapter(pathAdapter);
        binding.fileList.setVisibility(View.GONE);
        // Registered non-recursively on the child manager, so only direct child fragments trigger
        // these callbacks.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentDetached(fm, f);

                if (f instanceof FolderListFm) {
                    AppLogger.debug("FileMoveDialogFragment", "onFragmentDetached fragment >> " + ((FolderListFm) f).getCurrentPath());

                    // Scans getFragments from the end for the last FolderListFm and makes it
                    // current before rebuilding the breadcrumb; the loop stops at the first match.
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    for (int i = fragments.size() - 1; i >= 0; i--) {
                        Fragment fi = fragments.get(i);
                        if (fi instanceof FolderListFm) {
                            folderFragment = (FolderListFm) fi;
                            AppLogger.debug("FileMoveDialogFragment", "onFragmentDetached cur top fragment >> " + folderFragment.getCurrentPath());
                            updatePath();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                              @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);

                // A newly shown folder list becomes current as soon as its view exists, so opening
                // a subfolder updates the breadcrumb at once.
                if (f instanceof FolderListFm) {
                    folderFragment = (FolderListFm) f;
                    AppLogger.debug("FileMoveDialogFragment", "onFragmentViewCreated >> " + folderFragment.getCurrentPath());
                    updatePath();
                }
            }
        }, false);

        binding.confirmText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getActivity() == null) { return; }
                // This view asks for a folder name and creates that folder inside the current one;
                // it does not start the move or copy.
                new InputDialog(getActivity()).setTitle(getString(R.string.please_input_folder_name))
                        .setPositiveText(getString(R.string.ensure))
                        .setNegativeText(getString(R.string.cancel))
                        .setOnClickListener(new InputDialog.onBtnClickListener() {
                            @Override
                            public void onNegativeClick(InputDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(InputDialog dialog) {
                                String fileName = dialog.getInputContent();
                                // An empty name keeps the input dialog open and shows a toast; any
                                // other name closes the dialog before the folder is created.
                                if (TextUtils.isEmpty(fileName)) {
                                    ToastUtils.show(R.string.folder_name_not_be_empty);
                                    return;
                                }
                                dialog.dismiss();

                                if (folderFragment == null) {
                                    return;
                                }

                                String currentFolderPath = folderFragment.getCurrentPath();
                                if (TextUtils.isEmpty(currentFolderPath)) {
                                    return;
                                }

                                // mkdirs also creates missing parents, so a name such as a/b makes
                                // two levels. Only a successful mkdirs refreshes the list; an
                                // existing name or a failed mkdirs falls through to a single
                                // toast.
                                File folder = new File(currentFolderPath, fileName);
                                int ensureT;
                                if (folder.exists()) {
                                    ensureT = R.string.folder_exists;
                                } else {
                                    if (folder.mkdirs()) {
                                        ensureT = R.string.mkdir_success;
                                        ToastUtils.show(ensureT);
                                        folderFragment.refresh();
                                        return;
                                    } else {
                                        ensureT = R.string.mkdir_failure;
                                    }
                                }
                                ToastUtils.show(ensureT);
                            }
                        }).show();
            }
        });

        binding.titleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FileMoveCopyDialogFm.this.dismissAllowingStateLoss();
            }
        });

        binding.pathText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The path text is what actually runs the move or copy into the current folder.
                startOperation();
            }
        });
    }

    public final void setupViewModel() {
        // The factory builds FileMoveCopyVm with no arguments, scoped to this fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> cls) {
                return (T) new FileMoveCopyVm();
            }

        }).get(FileMoveCopyVm.class);

        // The view model observes the view lifecycle, so it is added again each time a new view is
        // created.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        viewModel.getMoveState().observe(getViewLifecycleOwner(), new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> r) {
                int ensureT;
                // 0 处理中, 1 成功, 2 失败
                switch (r.getStatus()) {
                    case 0:
                        showPathBar();
                        return;
                    // After a successful move, dismissing this dialog also closes the parent, and
                    // the path text is disabled and greyed so the move cannot be started again
                    // from here.
                    case 1:
                        ensureT = R.string.move_success;
                        dismissParent = true;
                        hidePathBar();
                        //刷新文件列表
                        folderFragment.refresh();
                        //完成后禁用 按钮
                        binding.pathText.setEnabled(false);
                        binding.pathText.setTextColor(getResources().getColor(R.color.text_desc));
                        break;
                    case 2:
                        // A failed move resets dismissParent so the parent dialog stays open.
                        dismissParent = false;
                        hidePathBar();
                        ensureT = R.string.move_fail;
                        break;
                    default:
                        return;
                }
                ToastUtils.show(ensureT);
            }
        });

        viewModel.getCopyState().observe(getViewLifecycleOwner(), new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> r) {
                int ensureT;
                // 0 处理中, 1 成功, 2 失败
                switch (r.getStatus()) {
                    case 0:
                        showPathBar();
                        return;
                    // A successful copy refreshes the list but leaves dismissParent and the path
                    // text unchanged, so another copy can still be started.
                    case 1:
                        ensureT = R.string.copy_success;
                        hidePathBar();
                        //刷新文件列表
                        folderFragment.refresh();
                        break;
                    case 2:
                        ensureT = R.string.copy_fail;
                        hidePathBar();
                        break;
                    default:
                        return;
                }
                ToastUtils.show(ensureT);
            }
        });
    }

    public final void startOperation() {
        // The target is the path of the folder list on top; filePaths are passed unchanged to the
        // view model.
        String targetFolder = folderFragment.getCurrentPath();
        if (operation == 0) {
            viewModel.move(filePaths, targetFolder);
        } else {
            viewModel.copy(filePaths, targetFolder);
        }
    }

    /**
     * Rebuilds the breadcrumb from the part of the current path below rootPath. For example, with
     * rootPath /r and current path /r/a/b, the remainder /a/b splits into "", a and b; the empty
     * piece is skipped, giving two crumbs. At the root the bar is hidden and cleared.
     */
    public void updatePath() {
        if (folderFragment == null) { return; }
        if (binding == null) { return; }
        String newPath = folderFragment.getCurrentPath();
        if (TextUtils.equals(newPath, rootPath)) {
            binding.fileList.setVisibility(View.GONE);
            pathAdapter.setList(null);

        } else {
            binding.fileList.setVisibility(View.VISIBLE);
            String path = newPath.replaceFirst(rootPath, "");
            List<PathItem> list = new ArrayList<>();
            String[] split = path.split("/");
            for (String p : split) {
                if (TextUtils.isEmpty(p)) { continue; }
                PathItem item = new PathItem();
                item.name = p;
                list.add(item);
            }
            pathAdapter.setList(list);
            // Scrolling is posted so it runs after the RecyclerView has taken the new list,
            // bringing the deepest crumb into view.
            binding.fileList.post(() -> scrollPathToEnd(list));
        }
    }

    private void scrollPathToEnd(List<PathItem> list) {
        // For an empty list this scrolls to position -1.
        binding.fileList.scrollToPosition(list.size() - 1);
    }

    /**
     * Does nothing once the view has been destroyed; hidePathBar below follows the same rule.
     */
    public final void showPathBar() {
        if (binding == null) { return; }
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public final void hidePathBar() {
        if (binding == null) { return; }
        binding.progressBar.setVisibility(View.GONE);
    }
}
