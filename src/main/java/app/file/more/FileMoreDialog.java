/*
 * Shows a panel of actions for one file or folder whose path arrives in the fragment arguments,
 * and wires each action to a store, another screen or a view model. onViewCreated checks the path,
 * builds five view models with their observers, then runs bindActions, which picks the visible
 * buttons from the file's type and location. Only after bindActions creates the label adapter does
 * it ask for labels and favorite state, because the label observer writes into that adapter. The
 * mutable file field is shared by every click handler and is read at click time. Rename callbacks
 * and EventBus move events replace it and redraw only the header.
 */
package app.file.more;

import com.peldevio.file.R;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.binding.DialogFileMoreBinding;
import listener.ClickListener;
import app.dialog.TextEditDialog;
import app.file.FileDeleteListener;
import app.file.FileOpenUtils;
import app.file.FileRenameListener;
import app.file.FileUtils;
import app.files.FileLabelsChangedEvent;
import app.files.ParamsHolder;
import app.filelabel.FileLabelDialog;
import app.filetype.FileTypes;
import app.print.PrintHelper;
import app.popup.OptionsPopup;
import store.FolderStore;
import store.HiddenStore;
import store.PinnedStore;
import store.TopStore;
import app.ui.BaseActivity;
import app.ui.BaseDialogFragment;
import app.ui.popup.RecentFilesFragment;
import app.util.FileUiUtil;
import app.util.TextPdfConverter;
import app.util.UnzipDialogs;
import zip.ZipDialogFragment;

import com.peldevio.MainApp;
import com.peldevio.bisns.cmn.FileOprResultActivity;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.doc.favor.FavorVm;
import com.peldevio.bisns.doc.more.FileMoreVm;
import com.peldevio.bisns.img.convert.ImgConvertActivity;
import com.peldevio.bisns.img.tiny.LorroRaActivity;
import com.peldevio.bisns.img.topdf.ImgToPdfActivity;
import com.peldevio.bisns.p2p.sender.P2pSenderActivity;
import com.peldevio.bisns.pdf.page.PdfPageManageActivity;
import com.peldevio.bisns.pdf.selector.PdfSelectorVm;
import com.peldevio.bisns.pdf.split.PdfSplitActivity;
import com.peldevio.bisns.pdf.watermark.PdfAddWatermarkActivity;
import com.peldevio.bisns.reader.doc.DocReaderActivity;
import com.peldevio.bisns.txttopdf.TxtToPdfViewModel;
import com.peldevio.common.utils.DensityUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.utils.print.PrintVm;
import com.peldevio.view.DraggableContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.core.content.res.ResourcesCompat;

public class FileMoreDialog extends BaseDialogFragment {
    /**
     * View binding for the dialog layout; it stays null until onCreateView runs, and updateFile
     * and refreshViews test for that.
     */
    public DialogFileMoreBinding binding;
    /**
     * Host activity when it is a BaseActivity, captured in onAttach; otherwise it stays null.
     */
    public BaseActivity listener;
    /**
     * Current target of every action. It is set once from the arguments, then replaced when a
     * rename or a move event reports a new path, so handlers always act on the latest path.
     */
    public File file;
    public FileMoreVm fileMoreViewModel;
    public FavorVm favorViewModel;
    /**
     * Horizontal list adapter for the file's labels; it is created in bindActions and filled by
     * the label observer.
     */
    public TextItemProvider adapter;
    public TxtToPdfViewModel txtToPdfViewModel;
    public PrintVm printViewModel;
    public PdfSelectorVm pdfSelectorViewModel;
    /**
     * Launcher for the nearby Wi-Fi devices permission request used by the P2P send button.
     */
    public ActivityResultLauncher<String> resultLauncher;
    /**
     * Kept so the encryption observer can close the password dialog once encryption succeeds.
     */
    public TextEditDialog inputDialog;
    /**
     * Caller-supplied tag from the arguments; the value "no_top" hides both top buttons.
     */
    public String tag;

    /**
     * Registers the permission launcher here because activity result launchers must be registered
     * before the fragment reaches STARTED. Registering later, for example in a click handler,
     * would throw.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the user grants the permission, the callback starts the same sender screen as the
        // granted path in the P2P button. A refusal only shows a toast.
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if (result) {
                    P2pSenderActivity.start2(getActivity(), new ArrayList<String>() {{
                        add(file.getAbsolutePath());
                    }});
                } else {
                    ToastUtils.showShortResource(R.string.no_pmn_nearby);
                }
            }
        });
        if (context instanceof BaseActivity) {
            listener = (BaseActivity) context;
        }
    }

    /**
     * Inflates without a parent container; the dialog base class hosts the returned root view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFileMoreBinding.inflate(LayoutInflater.from(getContext()));

        return binding.getRoot();
    }

    /**
     * Validates the arguments before anything else reads file. A missing bundle, an empty path or
     * a path that no longer exists dismisses the dialog and returns, so no view model, listener or
     * EventBus registration is set up in those cases.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The empty-string default plus the isEmpty check covers both an absent key and a null
        // value.
        String filePath = getArguments().getString("args_key_file_path", "");
        if (TextUtils.isEmpty(filePath)) {
            dismissAllowingStateLoss();
            return;
        }

        file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showShortResource(R.string.file_not_exist);
            dismissAllowingStateLoss();
            return;
        }

        // Bundle.getString with a default returns "" when newInstance stored a null tag, so tag is
        // never null after this line.
        tag = getArguments().getString("args_key_tag", "");

        // Order matters: view models first so bindActions can call them, bindActions second so the
        // adapter exists before loadLabels delivers data.
        initViewModels();
        bindActions();
        fileMoreViewModel.loadLabels(file.getAbsolutePath());
        // The favor result reaches favorCheck through the observer. Its change listener is already
        // attached, so a result that flips the box also calls into FolderStore.
        favorViewModel.checkFavor(file);

        // Registers only after file is known, so both subscriber methods can read it;
        // onDestroyView removes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters together with the view so events stop touching binding after the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles a move or copy result as a map from old absolute path to new path. Example: params
     * {"/a/x.txt" → "/b/x.txt"} while file is /a/x.txt makes file /b/x.txt and redraws the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileMoveEvent(ParamsHolder event) {
        if (event == null || event.params == null || event.params.isEmpty()) {
            return;
        }
        // Scans every key because the map can describe several files; only an exact absolute-path
        // match counts.
        Set<String> keys = event.params.keySet();
        for (String key : keys) {
            if (TextUtils.equals(key, file.getAbsolutePath())) {
                String value = event.params.get(key);
                if(!TextUtils.isEmpty(value)) {
                    file = new File(value);
                    refreshViews();
                }
                // Stops at the first matching key even when its value is empty, leaving file
                // unchanged in that case.
                break;
            }
        }
    }

    /**
     * Any label change reloads this file's labels; the guard covers events that arrive before view
     * models are built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileLabelsChangedEvent(FileLabelsChangedEvent event) {
        if (file != null && fileMoreViewModel != null) {
            fileMoreViewModel.loadLabels(file.getAbsolutePath());
        }
    }

    // payload types: 0 = in progress, 1 = success, 2 = failed
    private void initViewModels() {
        // Each view model comes from a factory that calls the no-argument constructor and is
        // scoped to this fragment. It is also added as a lifecycle observer of the view lifecycle.
        fileMoreViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FileMoreVm();
            }
        }).get(FileMoreVm.class);
        getViewLifecycleOwner().getLifecycle().addObserver(fileMoreViewModel);

        // Only a success payload updates the label list; in-progress and failure payloads leave
        // the current labels shown.
        fileMoreViewModel.getLabels().observe(getViewLifecycleOwner(), payload -> {
            switch (payload.getType()) {
                case 1:
                    List<String> data = payload.getData();
                    adapter.setList(data);
                    break;
            }
        });

        favorViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FavorVm();
            }
        }).get(FavorVm.class);
        getViewLifecycleOwner().getLifecycle().addObserver(favorViewModel);
        // A failure payload unchecks the favorite box rather than leaving the previous state.
        favorViewModel.getFavorStatus().observe(getViewLifecycleOwner(), payload -> {
            switch (payload.getType()) {
                case 1:
                    Boolean data = payload.getData();
                    binding.favorCheck.setChecked(data);
                    break;
                case 2:
                    binding.favorCheck.setChecked(false);
                    break;
            }
        });

        txtToPdfViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new TxtToPdfViewModel();
            }
        }).get(TxtToPdfViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(txtToPdfViewModel);
        // Conversion of text files to PDF: loadingView is shown while the view model works and is
        // hidden on both success and failure.
        txtToPdfViewModel.getState().observe(getViewLifecycleOwner(), payload -> {
            switch (payload.getType()) {
                case 1:
                    binding.loadingView.setVisibility(View.GONE);
                    File data = payload.getData();
                    // Sets the static pendingRefresh flag on RecentFilesFragment before opening
                    // the result screen with the new file's path.
                    RecentFilesFragment.pendingRefresh = true;
                    FileOprResultActivity.startForSingleFile(getActivity(), data.getAbsolutePath(), 3);
                    break;
                case 0:
                    binding.loadingView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.loadingView.setVisibility(View.GONE);
                    ToastUtils.showShortMessage(getResources().getString(R.string.convert_failed_tip));
                    break;
            }
        });

        printViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PrintVm();
            }
        }).get(PrintVm.class);
        getViewLifecycleOwner().getLifecycle().addObserver(printViewModel);
        // Drives the HTML print path only; PDFs and images are printed directly from the click
        // handler without this observer.
        printViewModel.getUiState().observe(getViewLifecycleOwner(), payload -> {
            switch (payload.getType()) {
                case 1:
                    binding.loadingView.setVisibility(View.GONE);
                    // The payload data goes straight to printWebView once the view model reports
                    // success.
                    PrintHelper.printWebView(getActivity(), payload.getData());
                    break;
                case 0:
                    binding.loadingView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.loadingView.setVisibility(View.GONE);
                    break;
            }
        });

        pdfSelectorViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PdfSelectorVm();
            }
        }).get(PdfSelectorVm.class);
        getViewLifecycleOwner().getLifecycle().addObserver(pdfSelectorViewModel);
        // Observed with the fragment itself as lifecycle owner, unlike the other observers, which
        // use the view lifecycle owner.
        pdfSelectorViewModel.getEncryptResult().observe(this, payload -> {
            switch (payload.getType()) {
                case 1:
                    binding.loadingView.setVisibility(View.GONE);
                    // The password dialog stays open until success, so a failed attempt leaves it
                    // on screen for another try.
                    if(inputDialog != null && inputDialog.isShowing()) {
                        inputDialog.dismiss();
                    }
                    ToastUtils.showShortResource(R.string.encrypt_success);
                    String data = (String) payload.getData();
                    FileOprResultActivity.startForSingleFile(getActivity(), data, 9);
                    break;
                case 0:
                    binding.loadingView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.loadingView.setVisibility(View.GONE);
                    ToastUtils.showShortResource(R.string.encrypt_failed);
                    break;
            }
        });
    }

    /**
     * Decides visibility and click handlers for every action once per dialog. Visibility is not
     * recomputed when file later changes through rename or move; handlers still read the current
     * file when clicked.
     */
    @SuppressWarnings("ConstantConditions")
    private void bindActions() {
        // Captured before any handler runs, so directory-only buttons keep the visibility chosen
        // here.
        boolean fIsDir = file.isDirectory();
        binding.draggableContainer.setDragListener(new DraggableContainer.DragListener() {
            @Override
            public void onDismiss() {
                dismissAllowingStateLoss();
            }
        });
        // Draws name, info, thumbnail and path before the handlers are attached.
        refreshViews();
        binding.pathText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Paths outside the app directory do nothing on click; refreshViews shows the
                // arrow icon under the same condition.
                if(!FileUtils.isUnderAppDir(file.getAbsolutePath())) {
                    return;
                }
                // A file opens its parent folder with the file passed along; a folder opens at
                // itself.
                if(file.isFile()) {
                    FileDirActivity.startWithFile(getActivity(), file.getParent(), file.getAbsolutePath());
                } else {
                    FileDirActivity.startAtDir(getActivity(), file.getAbsolutePath());
                }
            }
        });
        // Caps the name width at screen width minus 120 dp. On a 1080 px screen where dpToPx gives
        // 360 px for 120 dp, the maximum becomes 720 px.
        ViewGroup.LayoutParams lps = binding.nameText.getLayoutParams();
        ((ConstraintLayout.LayoutParams)lps).matchConstraintMaxWidth = DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(MainApp.getInstance(), 120.0F);
        binding.nameText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Tapping the name toggles the favorite box, which runs the same change listener
                // as tapping the box itself.
                binding.favorCheck.performClick();
            }
        });
        //toggle favor
        binding.favorCheck.setVisibility(View.VISIBLE);
        // Checking adds file to FolderStore and unchecking removes it.
        binding.favorCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (file == null) {
                    return;
                }
                if (isChecked) {
                    FolderStore.getInstance().addFolder(file, null);
                } else {
                    FolderStore.getInstance().removeFolder(file, null);
                }
            }
        });
        // Top buttons appear only for folders inside the app directory and only when the caller
        // did not pass the "no_top" tag. Exactly one of the two is visible, chosen by the current
        // TopStore state.
        if(!TextUtils.equals(tag, "no_top") && file.isDirectory() && FileUtils.isInAppDir(file)) {
            if (!TopStore.getInstance().isTop(file)) {
                binding.topBtn.setVisibility(View.VISIBLE);
                binding.cancelTopBtn.setVisibility(View.GONE);

                binding.topBtn.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        TopStore.getInstance().addTop(file, null);
                        dismissAllowingStateLoss();
                        Analytics.logEvent("more_top_up");
                    }
                });
            } else {
                binding.cancelTopBtn.setVisibility(View.VISIBLE);
                binding.topBtn.setVisibility(View.GONE);

                binding.cancelTopBtn.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        TopStore.getInstance().removeTop(file, null);
                        dismissAllowingStateLoss();
                        Analytics.logEvent("more_top_cancel");
                    }
                });
            }
        } else {
            binding.topBtn.setVisibility(View.GONE);
            binding.cancelTopBtn.setVisibility(View.GONE);
        }

        // The rename dialog reports the new File, and updateFile swaps it into the field.
        binding.renameBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileUtils.showRenameDialog(getContext(), file, new FileRenameListener() {
                    @Override
                    public void onRenamed(File to) {
                        // The first argument is the value before the rename; updateFile does not
                        // use it.
                        updateFile(file, to);
                    }
                });
            }
        });
        // The dialog closes only after the delete is confirmed and done; cancelling the
        // confirmation leaves it open.
        binding.deleteBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileUtils.confirmDelete(getContext(), file, new FileDeleteListener() {
                    @Override
                    public void onDeleted() {
                        dismissAllowingStateLoss();
                    }
                });
            }
        });
        // Move and copy share one dialog call; the move button passes 0 and the copy button passes
        // 1, and that integer is the only difference.
        binding.moveBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Hosted in the child fragment manager, so its result returns as the ParamsHolder
                // event handled above.
                FileUtils.showMoveDialog(getChildFragmentManager(), 0, new ArrayList<String>(){{add(file.getAbsolutePath());}});
            }
        });
        binding.copyBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FileUtils.showMoveDialog(getChildFragmentManager(), 1, new ArrayList<String>(){{add(file.getAbsolutePath());}});
            }
        });
        if (file.isFile()) {
            binding.openWithBtn.setVisibility(View.VISIBLE);
            // Dismisses first, then hands the file to an external app chooser; shown for regular
            // files only.
            binding.openWithBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    dismiss();
                    FileOpenUtils.openWithApp(getContext(), file);
                }
            });
        } else {
            binding.openWithBtn.setVisibility(View.GONE);
        }
        binding.labelBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                // Shown in the activity's fragment manager rather than this dialog's child
                // manager; label edits come back through FileLabelsChangedEvent.
                FileLabelDialog fileLabelDialog = FileLabelDialog.newInstance(file.getAbsolutePath());
                fileLabelDialog.show(getActivity().getSupportFragmentManager(), "LabelFileDialogFm");
            }
        });

        binding.labelList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter is assigned to the field here, which the labels observer relies on.
        binding.labelList.setAdapter(adapter = new TextItemProvider());

        if (FileTypes.isImage(file)) {
            binding.imgCompressBtn.setVisibility(View.VISIBLE);
            binding.imgConvertBtn.setVisibility(View.VISIBLE);

            binding.imgCompressBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    LorroRaActivity.launchWithPath(getActivity(), file.getAbsolutePath());
                }
            });

            binding.imgConvertBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    ImgConvertActivity.startWithFiles(getActivity(), new ArrayList<String>(){{add(file.getAbsolutePath());}});
                }
            });
        } else {
            binding.imgCompressBtn.setVisibility(View.GONE);
            binding.imgConvertBtn.setVisibility(View.GONE);
        }
        // APKs and archives get no home-screen shortcut button; every other file or folder does.
        if (FileTypes.isApk(file) || FileTypes.isArchive(file)) {
            binding.shortcutBtn.setVisibility(View.GONE);
        } else {
            binding.shortcutBtn.setVisibility(View.VISIBLE);
            binding.shortcutBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    dismiss();
                    FileUiUtil.pinShortcut(getContext(), file);
                }
            });
        }

        // Both text-readable files and images show the PDF button, so the click handler checks for
        // images first. Images go to the image-to-PDF screen and everything else goes through
        // txtToPdfViewModel.
        if (FileTypes.isTextReadable(file) || FileTypes.isImage(file)) {
            binding.toPdfBtn.setVisibility(View.VISIBLE);
            binding.toPdfBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (FileTypes.isImage(file)) {
                        ImgToPdfActivity.start(getActivity(), new ArrayList<String>(){{add(file.getAbsolutePath());}});
                    } else {
                        txtToPdfViewModel.convertToPdf(file.getAbsolutePath());
                    }
                }
            });
        } else {
            binding.toPdfBtn.setVisibility(View.GONE);
        }
        //压缩package
        if (fIsDir) {
            binding.zipBtn.setVisibility(View.VISIBLE);
            binding.zipBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    ArrayList<String> files = new ArrayList<>();
                    files.add(file.getAbsolutePath());
                    ZipDialogFragment.newInstance(files).show(getChildFragmentManager(), "FileZipDialogFragment");
                }
            });
        } else {
            binding.zipBtn.setVisibility(View.GONE);
        }
        //unzip the package
        if (FileTypes.isArchive(file)) {
            binding.unzipBtn.setVisibility(View.VISIBLE);
            binding.unzipBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    UnzipDialogs.showUnzipDialog(getActivity(), file);
                }
            });
        } else {
            binding.unzipBtn.setVisibility(View.GONE);
        }
        //print pdf, image or html
        if (FileTypes.isPdf(file) || FileTypes.isImage(file) || FileTypes.isHtml(file)) {
            // Printing branches by type on click: PDF and image call PrintHelper directly, while
            // HTML goes through printViewModel, whose observer prints once loading ends.
            binding.printBtn.setVisibility(View.VISIBLE);
            binding.printBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (FileTypes.isPdf(file)) {
                        PrintHelper.printPdf(getActivity(), file.getAbsolutePath());
                    } else if (FileTypes.isImage(file)) {
                        PrintHelper.printBitmap(getActivity(), file.getAbsolutePath());
                    } else if (FileTypes.isHtml(file)) {
                        printViewModel.printUrl(getActivity(), file.getAbsolutePath());
                    }
                }
            });
        } else {
            binding.printBtn.setVisibility(View.GONE);
        }
        //P2P 发送
        if (file.isFile() && file.exists() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Shown only for existing regular files on API 33 or newer, the level that introduced
            // the NEARBY_WIFI_DEVICES permission checked in the click handler.
            binding.p2pSendBtn.setVisibility(View.VISIBLE);
            binding.p2pSendBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (getActivity() == null) {
                        return;
                    }
                    // With the permission already granted it starts the sender directly; otherwise
                    // it requests the permission, and the launcher callback starts the sender on
                    // grant.
                    if (androidx.core.content.ContextCompat
                            .checkSelfPermission(getActivity(), Manifest.permission.NEARBY_WIFI_DEVICES) == PackageManager.PERMISSION_GRANTED) {
                        P2pSenderActivity.start2(getActivity(), new ArrayList<String>() {{
                            add(file.getAbsolutePath());
                        }});
                    } else {
                        if (resultLauncher != null) {
                            resultLauncher.launch(Manifest.permission.NEARBY_WIFI_DEVICES);
                        }
                    }
                }
            });
        } else {
            binding.p2pSendBtn.setVisibility(View.GONE);
        }

        //PDF manipulate
        if (FileTypes.isPdf(file)) {
            // All four PDF tools appear together for PDFs and are hidden together otherwise.
            binding.pdfSplitBtn.setVisibility(View.VISIBLE);
            binding.pdfPageBtn.setVisibility(View.VISIBLE);
            binding.watermarkBtn.setVisibility(View.VISIBLE);
            binding.pdfEncryptBtn.setVisibility(View.VISIBLE);
            binding.pdfSplitBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    PdfSplitActivity.start(getActivity(), file.getAbsolutePath());
                }
            });
            binding.pdfPageBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    PdfPageManageActivity.startWithFile(getActivity(), file.getAbsolutePath());
                }
            });
            binding.watermarkBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    PdfAddWatermarkActivity.launch(getActivity(), file.getAbsolutePath());
                }
            });
            binding.pdfEncryptBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Despite its name, showRenameDialog asks for an encryption password here.
                    showRenameDialog();
                }
            });
        } else {
            binding.pdfSplitBtn.setVisibility(View.GONE);
            binding.pdfPageBtn.setVisibility(View.GONE);
            binding.watermarkBtn.setVisibility(View.GONE);
            binding.pdfEncryptBtn.setVisibility(View.GONE);
        }

        //open with Doc reader
        if ((FileTypes.isHtml(file) || FileTypes.isMarkdown(file) || FileTypes.isText(file) || FileTypes.isRtf(file)
                || FileTypes.isOfd(file) || FileTypes.isOdt(file))
            && !(getActivity() instanceof DocReaderActivity)) {
            // Hidden when the host activity is already DocReaderActivity, so the reader is never
            // stacked on top of itself.
            binding.readerBtn.setVisibility(View.VISIBLE);
            binding.readerBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    Intent docIntent = new Intent(getActivity(), DocReaderActivity.class);
                    docIntent.putExtra("key_ext_file_path", file.getAbsolutePath());
                    startActivity(docIntent);
                }
            });
        } else {
            binding.readerBtn.setVisibility(View.GONE);
        }

        // Folders get no open button; files are opened in-app through FileUtils.openFile without
        // dismissing this dialog.
        if(fIsDir) {
            binding.openBtn.setVisibility(View.GONE);
        } else {
            binding.openBtn.setVisibility(View.VISIBLE);
            binding.openBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    FileUtils.openFile(getActivity(), file);
                }
            });
        }

        // When the item is pinned, only the remove button shows, whatever its type. Unpinned
        // folders show only the add button, and unpinned files show neither.
        boolean pinned = PinnedStore.getInstance().isPinned(file);
        if (pinned) {
            binding.addShortcutBtn.setVisibility(View.GONE);
            binding.removeShortcutBtn.setVisibility(View.VISIBLE);
        } else if (file.isDirectory()) {
            binding.addShortcutBtn.setVisibility(View.VISIBLE);
            binding.removeShortcutBtn.setVisibility(View.GONE);
        } else {
            binding.addShortcutBtn.setVisibility(View.GONE);
            binding.removeShortcutBtn.setVisibility(View.GONE);
        }
        // Both pin handlers close the dialog before changing PinnedStore and logging the event.
        binding.addShortcutBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();

                PinnedStore.getInstance().pin(file, null);
                Analytics.logEvent("more_folder_shortcut_add");
            }
        });
        binding.removeShortcutBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();

                PinnedStore.getInstance().unpin(file, null);
                Analytics.logEvent("more_folder_shortcut_remove");
            }
        });

        // The options popup is placed at bottom-start of the dialog root, offset 16 dp across and
        // 44 dp up.
        binding.moreBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                new OptionsPopup(getActivity()).showAtLocation(binding.getRoot(),
                        Gravity.BOTTOM | Gravity.START, DensityUtils.dpToPx(getActivity(), 16.0F),
                        DensityUtils.dpToPx(getActivity(), 44.0F));
            }
        });

        // The hide and show radios apply only to folders inside the app directory.
        if(fIsDir && FileUtils.isInAppDir(file)) {
            binding.hiddenGroup.setVisibility(View.VISIBLE);

            // The initial radio state is set before the listeners are attached, so restoring it
            // never calls hide or unhide.
            if(HiddenStore.getInstance().isHidden(file)) {
                binding.hideRadio.setChecked(true);
            } else {
                binding.showRadio.setChecked(true);
            }
            // Each radio acts only when it becomes checked, closing the dialog and then updating
            // HiddenStore. Its partner's uncheck is ignored.
            binding.hideRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b) {
                        dismissAllowingStateLoss();
                        HiddenStore.getInstance().hide(file, null);
                    }
                }
            });
            binding.showRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b) {
                        dismissAllowingStateLoss();
                        HiddenStore.getInstance().unhide(file, null);
                    }
                }
            });
        } else {
            binding.hiddenGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Rename callback entry point: swaps in the new File and redraws the header; it returns early
     * while binding is still null.
     */
    public final void updateFile(File from, File to) {
        if (binding == null) {
            return;
        }
        file = to;
        refreshViews();
    }

    /**
     * Redraws thumbnail, name, info text and path for the current file; buttons chosen in
     * bindActions are not touched.
     */
    private void refreshViews() {
        if (binding == null) {
            return;
        }

        String path = file.getAbsolutePath();
        FileUiUtil.loadThumbnail(getContext(), file, binding.ivThumb);

        binding.nameText.setText(file.getName());
        FileUiUtil.setFileInfo(binding.infoText, file);
        binding.pathText.setText(path);
        // The arrow marks the path as tappable and matches the pathText click handler, which acts
        // only under the app directory.
        if (FileUtils.isUnderAppDir(path)) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_right, null);
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, so without setting them
                // from the intrinsic size the icon would draw at zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            binding.pathText.setCompoundDrawables(null, null, drawable, null);
        } else {
            binding.pathText.setCompoundDrawables(null, null, null, null);
        }
    }

    public void showRenameDialog() {
        if (file == null) {
            return;
        }
        // Stops with a toast when the PDF is already encrypted, so no password dialog is shown.
        if (TextPdfConverter.isEncrypted(file)) {
            ToastUtils.showShortResource(R.string.file_encrypted);
            return;
        }
        // The dialog is stored in inputDialog so the encryption observer can dismiss it on
        // success.
        inputDialog = new TextEditDialog(getActivity())
                .setTitle(getResources().getString(R.string.input_encrypt_psw))
                .setCancelText(getResources().getString(R.string.cancel))
                .setConfirmText(getResources().getString(R.string.confirm))
                .setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(@NonNull TextEditDialog dialog) {
                        // The entered text goes unchanged to encryptPdf; this confirm handler does
                        // not close the dialog.
                        String input = dialog.getText();
                        pdfSelectorViewModel.encryptPdf(
                                file.getAbsolutePath(), input);
                    }

                    @Override
                    public void onCancel(@NonNull TextEditDialog dialog) {
                        dialog.dismiss();
                    }
                });
        inputDialog.show();
    }

    /**
     * Same as newInstanceWithTag with a null tag, which onViewCreated reads back as "".
     */
    public static FileMoreDialog newInstance(String path) {
        return newInstanceWithTag(path, null);
    }

    /**
     * Stores path and tag under the same keys that onViewCreated reads; a null or missing path
     * makes the dialog dismiss itself on creation.
     */
    public static FileMoreDialog newInstanceWithTag(String path, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("args_key_file_path", path);
        bundle.putString("args_key_tag", tag);
        FileMoreDialog fmd = new FileMoreDialog();
        fmd.setArguments(bundle);
        return fmd;
    }

    /**
     * Fixed page name for this dialog, used by the base dialog class.
     */
    @Override
    public String getPageName() {
        return "dialog_file_more";
    }
}
