/*
 * Lists the storage locations to choose from for a file operation. When one is picked, it opens
 * FileMoveDialogFragment with the same operation code and file list, then dismisses itself.
 * newInstance packs the operation and paths into the fragment arguments, and onViewCreated reads
 * them back, loads the storage roots from FileHelper and calls initView to wire up the list and
 * the dismiss text. The view binding is valid only between onCreateView and onDestroyView.
 */
package app.ui.storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TitledListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.ClickListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import filelist.FileMoveDialogFragment;

import app.files.home.FileEntry;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseDialogFragment;

import app.util.FileHelper;

public class FileOprDialogFragment extends BaseDialogFragment {
    private StorageAdapter adapter;
    private TitledListBinding binding;
    private int fileOpr;
    private ArrayList files;
    private List labels;
    private List unusedList;

    /**
     * Passing values through the arguments Bundle lets them survive recreation of the fragment,
     * which plain fields set by a constructor would not.
     */
    public static FileOprDialogFragment newInstance(int i, ArrayList arrayList) {
        Bundle bundle = new Bundle();
        bundle.putInt("file_opr", i);
        bundle.putSerializable("file_list", arrayList);
        FileOprDialogFragment fileOprDialogFragment = new FileOprDialogFragment();
        fileOprDialogFragment.setArguments(bundle);
        return fileOprDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        TitledListBinding inflate = TitledListBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment instance does not hold on to the destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without arguments, fileOpr stays 0 and files stays null, and both are passed on to the
        // next dialog unchanged.
        if (getArguments() != null) {
            this.fileOpr = getArguments().getInt("file_opr");
            this.files = getArguments().getStringArrayList("file_list");
        }
        this.unusedList = new ArrayList();
        this.labels = FileHelper.getStorageRoots();
        initView();
    }

    private void initView() {
        this.binding.firstText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                FileOprDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        // Orientation 1 is vertical, and the layout is not reversed.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        StorageAdapter storageAdapter = new StorageAdapter(this.labels);
        this.adapter = storageAdapter;
        this.binding.recyclerView.setAdapter(storageAdapter);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int i) {
                FileEntry fileEntry = (FileEntry) FileOprDialogFragment.this.adapter.getData().get(i);
                // Directory entries open the move dialog without a starting root; any other entry
                // passes its absolute path as the root.
                if (fileEntry.isDirectory) {
                    FileMoveDialogFragment.newInstance(FileOprDialogFragment.this.fileOpr, FileOprDialogFragment.this.files).show(FileOprDialogFragment.this.getParentFragmentManager(), "FileMoveDialogFragment");
                } else {
                    FileMoveDialogFragment.newInstanceWithRoot(FileOprDialogFragment.this.fileOpr, fileEntry.file.getAbsolutePath(), FileOprDialogFragment.this.files).show(FileOprDialogFragment.this.getParentFragmentManager(), "FileMoveDialogFragment");
                }
                // Called after the next dialog is shown. The state-loss variant avoids an
                // exception when the fragment state has already been saved.
                FileOprDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public String getPageName() {
        return "dialog_device_select";
    }
}
