/*
 * Lets the user tag one file path with labels. The dialog reads the path from its arguments and
 * asks LabelFileVm to load the labels, which are shown as checkboxes in a flowing grid. A tap on
 * the title view sends the checked label names plus any typed text back to the view model to be
 * saved. The save result decides whether the dialog closes and announces the change through
 * EventBus, or stays open with a message.
 */
package app.filelabel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.binding.SearchListBinding2;
import app.ui.BaseDialogFragment;

import com.library.flowlayout.FlowLayoutManager;
import com.peldevio.R;
import com.peldevio.bisns.labels.add.LabelFileVm;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.db.entity.FileLabel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.library.flowlayout.SpaceItemDecoration;
import app.files.FileLabelsChangedEvent;
import listener.ClickListener;

public class FileLabelDialog extends BaseDialogFragment {

    private FileLabelAdapter adapter;
    private SearchListBinding2 binding;
    private String filePath;
    private LabelFileVm viewModel;

    /**
     * The path travels in the arguments bundle so it survives the fragment being recreated;
     * onViewCreated reads it back under the same key.
     */
    public static FileLabelDialog newInstance(String filePath) {
        Bundle args = new Bundle();
        args.putString("args_key_file_path", filePath);
        FileLabelDialog instance = new FileLabelDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public String getPageName() {
        return "dialog_file_label";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SearchListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            filePath = getArguments().getString("args_key_file_path");
        }
        if (TextUtils.isEmpty(filePath)) {
            dismissAllowingStateLoss();
        }
        // loadLabels comes last so that the observers and the adapter they fill both exist before
        // a result can be delivered.
        initViewModel();
        initListeners();
        viewModel.loadLabels(filePath);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new LabelFileVm();
            }
        }).get(LabelFileVm.class);
        // Only type 1 is handled here: it carries the label list and replaces the adapter
        // contents, so other response types leave the list as it was.
        viewModel.getLabelsResult().observe(getViewLifecycleOwner(), response -> {
            switch (response.getType()) {
                case 1: {
                    List<FileLabel> labels = (List<FileLabel>) response.getData();
                    adapter.setList(labels);
                    break;
                }
            }
        });
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), response -> {
            switch (response.getType()) {
                case 1:
                    // Code 0 closes the dialog, shows the saved message and posts
                    // FileLabelsChangedEvent so subscribers can reload. Code 1 keeps the dialog
                    // open with the duplicate message, and any other code does nothing. Type 2
                    // shows the failure message.
                    int code = ((LabelResult) response.getData()).code;
                    if (code == 0) {
                        dismissAllowingStateLoss();
                        ToastUtils.showShortResource(R.string.save_filetag_ok);
                        EventBus.getDefault().post(new FileLabelsChangedEvent());
                    } else if (code == 1) {
                        ToastUtils.showShortResource(R.string.duplicate_filetag);
                    }
                    break;
                case 2: {
                    ToastUtils.showShortResource(R.string.save_filetag_failed);
                    break;
                }
            }
        });
    }

    private void initListeners() {
        binding.iconView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 8.0F)));
        adapter = new FileLabelAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.titleView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // mark checked.
                List<String> checkedList = new ArrayList<>();
                // Reads isChecked from the adapter's own items, which FileLabelAdapter updates as
                // boxes are toggled, so the selection needs no separate state.
                List<FileLabel> list = adapter.getData();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (FileLabel label : list) {
                        if (label.isChecked) {
                            checkedList.add(label.label);
                        }
                    }
                }
                // mark new input label
                String label = binding.searchInput.getText().toString().trim();
                // The trimmed input is passed even when it is empty, so the view model receives
                // the new label and the existing checked names in one call.
                viewModel.saveFileLabel(filePath, label, checkedList);
            }
        });
    }

}
