/*
 * Shows a centered dialog that lists the files and folders whose paths arrive in the arguments
 * bundle, lets the user rename the archive and optionally set a password, then asks ZipViewModel
 * to build the zip. onViewCreated turns the path list into File objects and a default name, then
 * wires the view model before the views, because the zip button calls viewModel and the view
 * model's result LiveData drives the dialog. Progress, failure and success come back through
 * onZipStateChanged, which toggles the overlay, dismisses the dialog and, on success, opens
 * FileOprResultActivity with the archive path. defaultZipName, files and zipResultPath are shared
 * between the click handlers and that callback.
 */
package com.peldevio.bisns.zip.ing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.base.BaseDialogFragment;
import com.peldevio.bisns.result.FileOprResultActivity;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.bisns.main.recent.RecentCreateFragment;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ScreenUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.R;
import com.peldevio.file.databinding.DialogFileZipBinding;
import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.dialog.InputDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fileview.AdapterUtils;
import fileview.DateFormatUtils;
import fileutil.FileOperations;
import fileutil.StorageUtils;
import sizeutil.FileComparators;
import state.Resource;
import ziputil.ZipNameUtils;

import org.jetbrains.annotations.NotNull;

public class FileZipDialogFragment extends BaseDialogFragment {

    /**
     * Paths read from the arguments in onViewCreated; it stays null if the arguments bundle is
     * missing.
     */
    public ArrayList<String> pathList;
    /**
     * Target archive name, derived from the files and replaced by the rename dialog; startZip
     * reads whatever value it holds at click time.
     */
    public String defaultZipName;
    /**
     * Assigned only when a status 1 result arrives, so it is null until a zip has finished.
     */
    public String zipResultPath;
    public ZipViewModel viewModel;
    /**
     * One File per path, in the same order as pathList; this single list is both the adapter's
     * data and the input passed to startZip.
     */
    public List<File> files;
    public DialogFileZipBinding binding;


    /**
     * Stores the paths under key_arg_path_list, which onViewCreated reads back, so both places
     * must change together; a missing or empty list makes the dialog dismiss itself on open.
     */
    public static FileZipDialogFragment newInstance(ArrayList<String> pathList) {
        Bundle args = new Bundle();
        args.putSerializable("key_arg_path_list", pathList);
        FileZipDialogFragment fragment = new FileZipDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.ZipDialogAnimation;
    }

    @Override
    public int getWidth() {
        // The dialog width is the screen width less 48dp; for example, if dp2px gives 144 px on a
        // 1080 px screen, the dialog is 936 px wide.
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(getContext(), 48.0F);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFileZipBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 沒有資料的話直接關閉
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The unchecked cast relies on the key holding what newInstance stores there, an ArrayList
        // of String paths.
        pathList = (ArrayList<String>) getArguments().getSerializable("key_arg_path_list");
        // An empty list is treated like missing arguments: the dialog closes before files, the
        // name or the view model are set, so initViewModel and initViews never run.
        if (CollectionUtils.isEmpty(pathList)) {
            dismissAllowingStateLoss();
            return;
        }
        files = new ArrayList<>();
        for (String path : pathList) {
            files.add(new File(path));
        }
        // Computed once from all files; afterwards only the rename dialog's positive button
        // changes it.
        defaultZipName = ZipNameUtils.buildZipName(files);
        // initViewModel must run before initViews so viewModel is set before any click can reach
        // startZip, and both need the view, since getViewLifecycleOwner throws before onCreateView
        // has returned one.
        initViewModel();
        initViews();
        onSetupFinished();
    }

    public final void initViewModel() {
        // The factory builds a ZipViewModel with no arguments; the provider is scoped to this
        // fragment, so a recreated view gets the same instance and a running zip keeps reporting
        // to it.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new ZipViewModel();
            }
        }).get(ZipViewModel.class);
        // Registering with the view lifecycle, not the fragment's, lets the view model follow each
        // view's lifecycle events.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed, and each new view attaches its own observer.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::onZipStateChanged);
    }

    // Status 0: running, 1: finished with the zip path as data, 2: failed
    private void onZipStateChanged(Resource resource) {
        // Status values other than 0, 1 and 2 fall through with no effect.
        switch (resource.getStatus()) {
            case 0:
                binding.layerLinearLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.layerLinearLayout.setVisibility(View.GONE);
                // On failure the toast is shown and the dialog dismissed, so the result screen is
                // never opened on this path.
                ToastUtils.show(getResources().getString(R.string.sys_menu_settings));
                dismissAllowingStateLoss();
                break;
            case 1:
                // The data is cast to String because a status 1 result carries the archive path;
                // that path is kept for the result screen and for the textView6 handler.
                zipResultPath = (String) resource.getData();
                binding.layerLinearLayout.setVisibility(View.GONE);
                dismissAllowingStateLoss();
                RecentCreateFragment.skipNextRefresh = true;
                FileOprResultActivity.start(getActivity(), zipResultPath, 1);
                break;
        }
    }

    public final void initViews() {
        // The close icon only dismisses the dialog; nothing is sent to the view model.
        binding.imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        // Shows the initial default name; the rename dialog calls updateTitle again after each
        // confirmed change.
        updateTitle();
        binding.textView4.setText(getResources().getString(R.string.string_01c2,
                StorageUtils.getStorageInfo()));
        // Opens an input prefilled with the current name passed through stripExtension; confirming
        // appends .zip, so typing trip gives trip.zip, and an empty entry gives .zip.
        binding.textView3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                new InputDialog(getContext())
                        .setTitle(AppContext.getContext().getString(R.string.new_folder))
                        .setDefaultInput(FileOperations.stripExtension(defaultZipName))
                        .setNegativeText(AppContext.getContext().getString(R.string.cancel).toUpperCase())
                        .setPositiveText(AppContext.getContext().getString(R.string.new_folder).toUpperCase())
                        .setOnClickListener(new InputDialog.onBtnClickListener() {
                            @Override
                            public void onNegativeClick(InputDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(InputDialog dialog) {
                                dialog.dismiss();
                                defaultZipName = dialog.getInputContent() + ".zip";
                                updateTitle();
                            }
                        }).show();
            }
        });
        // Rows are bound from the same files list that will be zipped, in path order.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_dir_analysis_adapter_a6, files) {
            @Override
            public void convert(@NonNull BaseViewHolder viewHolder, File file) {
                ImageView categoryImageView = viewHolder.getView(R.id.imageView4);
                TextView nameTextView = viewHolder.getView(R.id.textView8);
                TextView timeTextView = viewHolder.getView(R.id.textView6);
                TextView detailTextView = viewHolder.getView(R.id.textView7);
                AdapterUtils.loadFileIcon(getContext(), file, categoryImageView);
                nameTextView.setText(file.getName());
                timeTextView.setText(DateFormatUtils.formatDate(file.lastModified()));
                // Folders show how many direct entries listFiles returns, counted again on every
                // bind, and a null result from an I/O error counts as 0; files show their
                // formatted length instead.
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    int size = children == null ? 0 : children.length;
                    detailTextView.setText(AppContext.getContext().getString(R.string.storage_device, String.valueOf(size)));
                } else {
                    detailTextView.setText(FileComparators.formatSize(file.length()));
                }
            }
        });
        // INVISIBLE rather than GONE keeps the password field's space in the layout, so toggling
        // does not shift the views below it.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                binding.editText.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
        binding.secondLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The password stays null unless the box is checked; with the box checked, text
                // that is empty after trimming, such as two spaces, blocks the zip with a toast.
                String zipPassword = null;
                if (binding.checkBox.isChecked()) {
                    zipPassword = getInputText();
                    if (TextUtils.isEmpty(zipPassword)) {
                        ToastUtils.show(R.string.dir_ignore_success);
                        return;
                    }
                }
                // The name is passed by value at click time, so a later rename does not affect a
                // zip that has already started.
                viewModel.startZip(files, zipPassword, defaultZipName);
            }
        });
        binding.textView6.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismissAllowingStateLoss();
                // zipResultPath is passed as it is, so it is null unless a zip has finished.
                MainActivity.startWithTab(getContext(), 1, zipResultPath);
            }
        });
    }

    /**
     * Trims the password text, so ' ab ' becomes 'ab' and whitespace alone counts as empty.
     */
    public final String getInputText() {
        return binding.editText.getText().toString().trim();
    }

    public final void updateTitle() {
        // Returns without effect if called before onCreateView has set binding.
        if (binding == null) {
            return;
        }
        binding.textView3.setText(getResources().getString(R.string.string_01c1, defaultZipName));
    }

    public final void onSetupFinished() {
    }

}
