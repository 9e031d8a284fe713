/*
 * Shows the files tagged with the label passed in the intent, and lets the user select several of
 * them to remove the label or zip them. Loading and removal run in LabelFilesVm. The activity
 * observes its loadResult and removeResult and mirrors the 0/1/2 states in the swipe refresh
 * spinner, the adapter and a progress bar. Selection is stored in each FileItem's scanned flag,
 * and select mode is driven by checkBox, whose listener works with updateActionButtons to keep the
 * adapter and the action buttons in step. EventBus events for moved, favored, renamed and deleted
 * files patch the shown rows in place.
 */
package com.peldevio.bisns.labels.files;

import com.peldevio.file.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.banner.BannerHelper;
import app.binding.SwipeListBinding;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.file.FileUtils;
import app.files.CacheFileInfo;
import app.files.FileList;
import app.files.FilePair;
import app.files.ParamsHolder;
import app.filelist.FileListAdapter;
import app.filetype.FileTypes;
import listener.ClickListener;
import app.files2.FileItem;
import app.ui.BaseActivity;
import app.ui.JsonPayload;
import app.util.FileUiUtil;
import zip.ZipDialogFragment;

import com.peldevio.base.list.RvEmptyView;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;


public class LabelFilesActivity extends BaseActivity {

    public SwipeListBinding binding;
    public FileListAdapter adapter;
    public LabelFilesVm viewModel;
    /**
     * Label whose files are listed; it is read from the "extra_key_label" extra and must be
     * non-empty.
     */
    public String labelName;

    @Override
    public int getLayoutId() {
        return R.layout.label_files_activity;
    }

    @Override
    public String getPageName() {
        return "ac_label_files";
    }

    @Override
    public void onPageResume(View adContainer) {
        BannerHelper.resumeBanner(this, adContainer);
    }

    @Override
    public void onPagePause(View adContainer) {
        BannerHelper.pauseBanner(this, adContainer);
    }

    @Override
    public void onPageDestroy(View adContainer) {
        BannerHelper.destroyBanner(this, adContainer);
    }

    @Override
    public void hideCsjBannerView(View adContainer) {
        BannerHelper.hideBanner(this, adContainer);
    }

    @Override
    public void hideHwBannerView(View hwBannerView) {
        BannerHelper.onPause(this, hwBannerView);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode by unchecking checkBox, whose listener clears the
        // selection; only a second back closes the page.
        if (binding.checkBox.isChecked()) {
            binding.checkBox.setChecked(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelName = getIntent().getStringExtra("extra_key_label");
        // Without a label there is nothing to query, so the page closes before any view or view
        // model is set up.
        if (TextUtils.isEmpty(labelName)) {
            finish();
            return;
        }
        binding = SwipeListBinding.bind(findViewById(R.id.root_layout));
        // Order matters. observeViewModel creates viewModel, setupListeners creates the adapter
        // that the result observers write into, and loadFiles needs both.
        observeViewModel();
        setupListeners();
        loadFiles();
        // Registered only after the label check has passed; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void observeViewModel() {
        // A factory builds LabelFilesVm with its no-argument constructor, and ViewModelProvider
        // keeps that instance for this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new LabelFilesVm();
            }
        }).get(LabelFilesVm.class);
        viewModel.getLoadResult().observe(this, new Observer<JsonPayload>() {
            @Override
            public void onChanged(JsonPayload payload) {
                // payload states: 0 = loading, 1 = success, 2 = failed
                switch (payload.getType()) {
                    case 0:
                        binding.swipeRefresh.setRefreshing(true);
                        break;
                    case 1:
                        binding.swipeRefresh.setRefreshing(false);
                        List<FileItem> items = (List<FileItem>) payload.getData();
                        // An empty or null result clears the list and shows RvEmptyView instead.
                        if (CollectionUtils.isNotEmpty(items)) {
                            adapter.setList(items);
                        } else {
                            adapter.setList(null);
                            RvEmptyView emptyView = new RvEmptyView(LabelFilesActivity.this);
                            adapter.setEmptyView(emptyView);
                        }
                        break;
                    case 2:
                        binding.swipeRefresh.setRefreshing(false);
                        break;
                }
            }
        });

        viewModel.getRemoveResult().observe(this, o -> {
            JsonPayload payload = (JsonPayload) o;
            switch (payload.getType()) {
                case 0:
                    showProgressBar();
                    break;
                case 1:
                    hideProgressBar();
                    ToastUtils.showShortResource(R.string.remove_success);
                    // The payload holds the same FileItem objects that getSelectedItems picked, so
                    // adapter.remove finds each one in the shown data.
                    List<FileItem> items = (List<FileItem>) payload.getData();
                    if (CollectionUtils.isNotEmpty(items)) {
                        for (FileItem item : items) {
                            adapter.remove(item);
                        }
                    }
                    break;
                case 2:
                    hideProgressBar();
                    ToastUtils.showShortResource(R.string.remove_failed);
                    break;
            }
        });
    }

    private void setupListeners() {
        binding.subtitleView.setText(labelName);

        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        // Entering select mode switches the adapter to multi-select. Leaving it clears every
        // scanned flag so no stale selection remains. Either way, updateActionButtons then
        // refreshes the buttons and the header.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.checkBox.setText(R.string.exit_select);
                    adapter.setSelectMode(true);
                    adapter.setMultiSelect(true);
                    adapter.notifyDataSetChanged();
                } else {
                    binding.checkBox.setText(R.string.select);
                    adapter.setSelectMode(false);
                    adapter.setMultiSelect(false);
                    List<FileItem> items = adapter.getData();
                    for (FileItem item : items) {
                        item.scanned = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                updateActionButtons();
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFiles();
            }
        });

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first load result fills it.
        adapter = new FileListAdapter(null, getPageName());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press starts select mode only from normal mode; otherwise it returns
                // false and leaves the event unconsumed.
                if (LabelFilesActivity.this.adapter.isSelectMode()) {
                    return false;
                }
                if (binding.checkBox.isChecked()) return false;
                List<FileItem> items = LabelFilesActivity.this.adapter.getData();
                // Pre-selects the pressed row, then performClick checks checkBox, whose listener
                // turns on select mode with this item already chosen.
                items.get(position).scanned = true;
                LabelFilesActivity.this.adapter.notifyItemChanged(position);
                binding.checkBox.performClick();
                return true;
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only taps on a row's body open the file.
                if (id == R.id.body_layout) {
                    List<FileItem> items = LabelFilesActivity.this.adapter.getData();
                    FileItem item = (FileItem) LabelFilesActivity.this.adapter.getData().get(position);
                    if (FileTypes.isImage(item.file)) {
                        // Collects every image path in list order and opens the preview at the
                        // tapped one. For example, items [a.jpg, b.pdf, c.png] with c.png tapped
                        // give paths [a.jpg, c.png] and pos 1.
                        ArrayList<String> imgPaths = new ArrayList<>();
                        for (FileItem fileItem : items) {
                            if (FileTypes.isImage(fileItem.file)) {
                                imgPaths.add(fileItem.file.getAbsolutePath());
                            }
                        }
                        int pos = imgPaths.indexOf(item.file.getAbsolutePath());
                        ImgPreviewActivity.start(LabelFilesActivity.this, imgPaths, pos);
                    } else {
                        FileUiUtil.openFile(LabelFilesActivity.this, item);
                    }
                }
            }
        });
        // The adapter reports selection changes through this callback so the action buttons follow
        // them.
        adapter.setListener(new FileListAdapter.ActionListener() {
            @Override
            public void onAction() {
                updateActionButtons();
            }
        });
        binding.titleView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // titleView is the remove action: with nothing selected the tap is ignored,
                // otherwise it opens a confirmation dialog about removing the label from the
                // selected files.
                List<FileItem> items = getSelectedItems();
                if (CollectionUtils.isEmpty(items)) return;
                new CommonDialog(LabelFilesActivity.this).setHintText(getString(R.string.label_file_remove_tip))
                        .setPositiveText(getString(R.string.confirm))
                        .setNegativeText(getString(R.string.cancel))
                        .hideDescription()
                        .setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onConfirm(CommonDialog dialog) {
                                DialogHelper.dismissDialog(this, dialog);
                            }

                            @Override
                            public void onCancel(CommonDialog dialog) {
                                dialog.dismiss();
                                viewModel.removeLabelFromFiles(items, labelName);
                            }

                            @Override
                            public void onExtra(CommonDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        binding.footerView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // footerView zips the selected files; FileUtils.getExistingPaths turns them into
                // the paths handed to the zip dialog.
                List<FileItem> items = getSelectedItems();
                if (CollectionUtils.isEmpty(items)) return;

                ZipDialogFragment.newInstance(FileUtils.getExistingPaths(items))
                        .show(getSupportFragmentManager(), "FileZipDialogFragment");
            }
        });
    }

    private void loadFiles() {
        // Also runs on swipe refresh; LabelFilesVm.loadFiles returns early while isResultOk
        // reports true for loadResult.
        viewModel.loadFiles(labelName);
    }

    public static void start(Activity activity, String labelName) {
        // A null activity makes this a no-op; the label travels under the same extra key that
        // onCreate reads.
        if (activity == null) return;
        Intent intent = new Intent(activity, LabelFilesActivity.class);
        intent.putExtra("extra_key_label", labelName);
        activity.startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder payload) {
        if (adapter == null || payload == null) return;
        // Keys are old file paths and values are new paths. Each shown file found under a key gets
        // its new path and its row redrawn; empty targets are skipped.
        Map<String, String> paramsMap = payload.params;
        if (paramsMap == null || paramsMap.isEmpty()) return;
        for (String key : paramsMap.keySet()) {
            FileItem fileItem = findItemByFile(new File(key));
            if (fileItem != null) {
                String moveTarget = paramsMap.get(key);
                if (!TextUtils.isEmpty(moveTarget)) {
                    fileItem.file = new File(moveTarget);
                    int index = adapter.getData().indexOf(fileItem);
                    // Adapter positions count header views, so the data index is shifted by
                    // getHeaderLayoutCount. For example, data index 2 with one header is adapter
                    // position 3.
                    adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileFavorEvent(CacheFileInfo event) {
        if (adapter == null || event == null) return;
        FileItem fileItem = findItemByFile(event.file);
        if (fileItem != null) {
            int index = adapter.getData().indexOf(fileItem);
            if (index >= 0) {
                // The event goes along as the change payload, which RecyclerView hands to the
                // adapter's partial bind instead of a full rebind.
                adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount(), event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenameEvent(FilePair event) {
        if (adapter == null) return;
        FileItem fileItem = findItemByFile(event.source);
        if (fileItem != null) {
            // The row keeps its FileItem object and only swaps in the renamed file.
            fileItem.file = event.target;
            int index = adapter.getData().indexOf(fileItem);
            if (index >= 0) {
                adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesDeleteEvent(FileList payload) {
        if (adapter == null || payload == null || CollectionUtils.isEmpty(payload.items)) return;
        // Becomes true once any removed item was selected and then stays true, so notifyListener
        // runs at most once after the loop, and only when the selection shrank.
        boolean deleteSelectFile = false;
        for (File file : payload.items) {
            FileItem item = findItemByFile(file);
            if (item != null) {
                if (deleteSelectFile || item.scanned) {
                    deleteSelectFile = true;
                }
                adapter.remove(item);
            }
        }
        if (deleteSelectFile) {
            adapter.notifyListener();
        }
    }

    public FileItem findItemByFile(File file) {
        // Linear scan that returns the first item whose file equals the given one; File.equals
        // compares path names, so the same file under another path is not matched.
        if (file == null) return null;
        List<FileItem> items = adapter.getData();
        if (CollectionUtils.isNotEmpty(items)) {
            for (FileItem item : items) {
                if (item.file != null && item.file.equals(file)) {
                    return item;
                }
            }
        }
        return null;
    }

    public List<FileItem> getSelectedItems() {
        List<FileItem> objItems = adapter.getData();
        List<FileItem> selectedItems = new ArrayList<>();
        for (FileItem fileItem : objItems) {
            // The scanned flag marks a selected row; the result keeps list order and is empty when
            // nothing is selected.
            if (fileItem.scanned) {
                selectedItems.add(fileItem);
            }
        }
        return selectedItems;
    }

    public boolean hasSelection() {
        List<FileItem> items = adapter.getData();
        for (FileItem item : items) {
            // Stops at the first selected item.
            if (item.scanned) return true;
        }
        return false;
    }

    public final void updateActionButtons() {
        boolean hasSelection = hasSelection();
        binding.titleView.setEnabled(hasSelection);
        // Without a selection, removal is disabled and zip is dimmed to 40% alpha; the header row
        // is visible only while checkBox is checked.
        binding.footerView.setAlpha(hasSelection ? 1f : 0.4f);
        binding.headerLayout.setVisibility(binding.checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }

}
