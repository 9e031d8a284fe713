/*
 * Builds a ZIP archive from file paths handed in through newInstance. onViewCreated turns the path
 * strings into File objects, derives a default archive name and creates the ZipViewModel. It then
 * wires the views: a file list, a title that opens a rename dialog, a checkbox that reveals a
 * password field, and a footer that starts zipping. The view model's state payloads toggle a
 * blocking layer, and on success they close the dialog and open the result screen for the new
 * archive.
 */
package zip;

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

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevio.R;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.zip.ing.ZipViewModel;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adsdk.AdManager;
import app.zip.ZipCompressor;
import app.binding.ContentListBinding;
import app.dialog.TextEditDialog;
import app.file.FileUtils;
import app.file.StoragePaths;
import app.filetype.FileTypes;
import listener.ClickListener;
import app.ui.popup.RecentFilesFragment;
import app.ui.BaseDialogFragment;
import app.util.DateFormats;
import app.util.FileUiUtil;

/**
 * Confirms the list of files to be added to a new ZIP archive (with an optional
 * password) and runs {@link ZipViewModel} to produce the archive.
 */
public class ZipDialogFragment extends BaseDialogFragment {
    /**
     * Set in onCreateView; every method that touches views assumes it is non-null, and only
     * updateTitle checks for that.
     */
    private ContentListBinding binding;
    private ZipViewModel viewModel;
    private ArrayList selectedPaths;
    /**
     * File objects built from selectedPaths in onViewCreated. The same list backs the adapter and
     * is passed to zipFiles, so both see identical entries.
     */
    private List files;

    // Current zip archive file name, without directory
    private String zipName;
    // Path of the finished zip archive, filled in once zipping succeeds
    private String zipPath;

    /**
     * Needs binding, files, zipName and viewModel to be set already, which is why onViewCreated
     * calls it last.
     */
    private void setupListeners() {
        binding.imageView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        updateTitle();
        binding.subtitleText.setText(getResources().getString(R.string.file_compress_tips,
                StoragePaths.getZipRecordDir()));

        binding.titleText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The rename dialog is prefilled with FileUtils.getFileBaseName(zipName), so the
                // user edits the name without its extension.
                new TextEditDialog(getContext())
                        .setTitle(AppContext.getContext().getString(R.string.rename))
                        .setText(FileUtils.getFileBaseName(zipName))
                        .setCancelText(AppContext.getContext().getString(R.string.cancel).toUpperCase())
                        .setConfirmText(AppContext.getContext().getString(R.string.rename).toUpperCase())
                        .setListener(new TextEditDialog.TextEditDialogListener() {
                            @Override
                            public void onConfirm(TextEditDialog dialog) {
                                dialog.dismiss();

                                // The typed text is used as given with .zip appended, so "photos"
                                // becomes "photos.zip". A blank entry keeps the current name.
                                if (!TextUtils.isEmpty(dialog.getText())) {
                                    zipName = dialog.getText() + ".zip";
                                    updateTitle();
                                }
                            }

                            @Override
                            public void onCancel(TextEditDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));

        // The adapter is built on the files list itself, so the rows match exactly what will be
        // zipped.
        BaseQuickAdapter adapter = new BaseQuickAdapter(R.layout.item_file_zip, files) {

            public void bindFileItem(BaseViewHolder holder, File file) {
                ImageView fileImage = holder.getView(R.id.image_view);
                TextView nameText = holder.getView(R.id.name_text);
                TextView timeText = holder.getView(R.id.time_text);
                TextView sizeText = holder.getView(R.id.size_text);

                FileUiUtil.loadThumbnail(getContext(), file, fileImage);

                nameText.setText(file.getName());
                timeText.setText(DateFormats.formatMinute(file.lastModified()));
                String sizeContent;
                if (file.isDirectory()) {
                    File[] list = file.listFiles();
                    // listFiles() returns null for an unreadable folder or a path that is not a
                    // directory, so the count falls back to 0; a folder with 3 entries shows the
                    // file_count text with "3".
                    int count = list == null ? 0 : list.length;
                    sizeContent = AppContext.getContext().getString(R.string.file_count,
                            String.valueOf(count));
                } else {
                    sizeContent = FileTypes.formatSize(file.length());
                }
                sizeText.setText(sizeContent);
            }

            @Override
            public void convert(BaseViewHolder holder, Object data) {
                // The cast holds because onViewCreated fills files only with File objects.
                File file = (File) data;
                bindFileItem(holder, file);
            }
        };

        binding.recyclerView.setAdapter(adapter);

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.inputText.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the field's space in the layout, so the
                    // dialog does not change height when the box is toggled.
                    binding.inputText.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.footerLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The password stays null when the box is unchecked. When it is checked, the text
                // is trimmed first, so an entry of only spaces counts as empty and blocks zipping
                // with a toast.
                String password = null;
                if (binding.checkBox.isChecked()) {
                    password = getInputText();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShortResource(R.string.input_password_tips);
                        return;
                    }
                }
                // zipName includes any rename made through the title dialog before this click.
                viewModel.zipFiles(files, password, zipName);
            }
        });
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ZipViewModel();
            }
        }).get(ZipViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        // The observer is tied to the view lifecycle, so payloads arriving after the view is
        // destroyed are not delivered to these bindings.
        viewModel.getState().observe(getViewLifecycleOwner(), payload -> {
            // 0: started, 1: succeeded, 2: failed
            switch (payload.getType()) {
                case 0:
                    // The layer stays visible for the whole run and is hidden again on both
                    // success and failure.
                    binding.layerLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    zipPath = (String) payload.getData();
                    binding.layerLayout.setVisibility(View.GONE);
                    // dismissAllowingStateLoss does not throw when the result arrives after the
                    // host's state has been saved, unlike dismiss.
                    dismissAllowingStateLoss();
                    RecentFilesFragment.pendingRefresh = true;
                    // getActivity() is read after dismissing. This works because dismissing a
                    // dialog fragment does not detach it at once.
                    FileOprResultActivity.startForSingleFile(getActivity(), zipPath, 1);
                    break;
                case 2:
                    binding.layerLayout.setVisibility(View.GONE);
                    ToastUtils.showShortMessage(getResources().getString(R.string.operation_failed));
                    dismissAllowingStateLoss();
                    break;
            }
        });
    }

    /**
     * The list is stored as a Serializable under the key that onViewCreated reads back. Each
     * element must be a String path, because onViewCreated casts every entry to String.
     */
    public static ZipDialogFragment newInstance(ArrayList fileList) {
        Bundle args = new Bundle();
        args.putSerializable("key_arg_path_list", fileList);

        ZipDialogFragment fragment = new ZipDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getStyleRes() {
        return R.style.Theme_PopBottomAnim;
    }

    @Override
    public int getWidth() {
        // The dialog is the screen width less 48 dp. For example, on a 1080-px screen where 48 dp
        // converts to 144 px, it is 936 px wide.
        return DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(getContext(), 48.0F);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Touches outside the dialog do not dismiss it, so a tap cannot cancel it while the
        // zipping layer is showing.
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public String getPageName() {
        return "dialog_file_zip";
    }

    private String getInputText() {
        return binding.inputText.getText().toString().trim();
    }

    private void updateTitle() {
        // Returns early if called before onCreateView has set binding.
        if (binding == null) {
            return;
        }
        binding.titleText.setText(getResources().getString(R.string.file_save_as, zipName));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContentListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments, or an empty path list, the dialog closes at once. setupViewModel and
        // setupListeners are skipped, so viewModel stays null.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }

        selectedPaths = (ArrayList) getArguments().getSerializable("key_arg_path_list");
        if (CollectionUtils.isEmpty(selectedPaths)) {
            dismissAllowingStateLoss();
            return;
        }

        files = new ArrayList();
        for (Object path : selectedPaths) {
            files.add(new File((String) path));
        }

        // The default name is computed once from the full file list, and later renames overwrite
        // it.
        zipName = ZipCompressor.defaultArchiveName(files);

        // The view model must exist before setupListeners, because the footer click sends the zip
        // request to it.
        setupViewModel();
        setupListeners();

        // The interstitial ad is only requested here; nothing in this class shows it.
        AdManager.getInstance().loadInterstitialAd();
    }
}
