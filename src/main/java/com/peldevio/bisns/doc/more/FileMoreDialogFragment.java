/*
 * Shows a dialog of actions for one file or folder whose path arrives in the arguments bundle.
 * onViewCreated checks that path first, then initViewModels creates three view models and
 * subscribes to their results, and only then does setupViews fill in the header and decide which
 * action rows to show for the file's type. Some actions run at once (rename, delete, share,
 * shortcut, open with) and some open another screen or child dialog. Others start async work in a
 * view model, and the result comes back through one of the handle...State methods, which drive the
 * shared progress bar. If the host activity implements FileOperationCallback, it is told about
 * renames and deletions.
 */
package com.peldevio.bisns.doc.more;

import com.peldevio.file.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import filecallback.FileOperationCallback;

import com.peldevio.base.BaseDialogFragment;
import com.peldevio.bisns.a.FileOprResultActivity;
import com.peldevio.bisns.doc.bookmark.BookmarkViewModel;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.img.tiny.LorroRaActivity;
import com.peldevio.bisns.main.MainActivity;
import com.peldevio.bisns.main.recent.RecentCreateFragment;
import com.peldevio.bisns.move_copy.FileMoveCopyDialogFm;
import com.peldevio.bisns.pdf.split.PdfSplitActivity;
import com.peldevio.bisns.reader.doc.DocReaderActivity;
import com.peldevio.bisns.txttopdf.TxtToPdfViewModel;
import com.peldevio.bisns.zip.ing.FileZipDialogFragment;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.file.databinding.DialogFileMoreBinding;
import com.peldevio.utils.print.PrintVm;
import com.peldevio.view.DraggableContainer;
import com.peldevio.view.NoDoubleClickListener;

import helpers.AdapterUtils;
import helpers.DateFormatUtils;

import java.io.File;
import java.util.ArrayList;

import fileops.DeleteCallback;
import fileops.FileOperations;
import fileops.FileShareUtils;
import fileops.RenameCallback;

import org.jetbrains.annotations.NotNull;

import filetype.FileComparators;

import resource.Resource;

import printing.DocOpenUtils;

import bookmarks.StatsReporter;
import analytics.Analytics;

/**
 * The anonymous listeners below read state through the static getters with
 * FileMoreDialogFragment.this, so each click sees the field values at click time rather than
 * values captured when the listener was built.
 */
public class FileMoreDialogFragment extends BaseDialogFragment {
    /**
     * Assigned in onCreateView and used by every handler and state callback, so none of them may
     * run before the view exists.
     */
    public DialogFileMoreBinding binding;
    /**
     * Assigned only in onViewCreated, after the path is non-empty and exists; if the dialog
     * dismisses early it stays null, which the bookmark listener checks for.
     */
    public File file;

    /**
     * The path is stored under the key that onViewCreated reads back; a null or empty path makes
     * the dialog dismiss itself as soon as its view is created.
     */
    public static FileMoreDialogFragment newInstance(String filePath) {
        Bundle args = new Bundle();
        args.putString("args_key_file_path", filePath);
        FileMoreDialogFragment fragment = new FileMoreDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These accessors return the live field, so, for example, getPdfPath returns whatever
     * handleConvertState last stored rather than the value when the click listener was set.
     */
    public static FileOperationCallback getListener(FileMoreDialogFragment fragment) {
        return fragment.listener;
    }

    public static File getFile(FileMoreDialogFragment fragment) {
        return fragment.file;
    }

    public static String getZipPath(FileMoreDialogFragment fragment) {
        return fragment.zipPath;
    }

    public static PrintVm getPrintVm(FileMoreDialogFragment fragment) {
        return fragment.printVm;
    }

    public static String getPdfPath(FileMoreDialogFragment fragment) {
        return fragment.pdfPath;
    }

    public static TxtToPdfViewModel getTxtToPdfViewModel(FileMoreDialogFragment fragment) {
        return fragment.txtToPdfViewModel;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the callback; otherwise it stays null
        // and every rename or delete notification is skipped.
        if (context instanceof FileOperationCallback) {
            listener = (FileOperationCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 1. 初始化 ViewBinding
        binding = DialogFileMoreBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing it on detach stops calls into a host that has gone away, which is why the
        // rename handler copies the listener before dismissing.
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every early exit uses dismissAllowingStateLoss, so closing does not throw if the host's
        // state has already been saved.
        if (getArguments() == null) {
            // 无传参不显示
            dismissAllowingStateLoss();
            return;
        }
        // The "" default makes a missing key and an empty value take the same TextUtils.isEmpty
        // exit.
        String filePath = getArguments().getString("args_key_file_path", "");
        if (TextUtils.isEmpty(filePath)) {
            // 无传参不显示
            dismissAllowingStateLoss();
            return;
        }
        file = new File(filePath);
        // A missing file shows a message and closes before initViewModels and setupViews run, so
        // no view model, observer or click handler is ever created for it.
        if (!file.exists()) {
            ToastUtils.showMessageRes(R.string.string_00e7);
            dismissAllowingStateLoss();
            // 文件不存在不显示
            return;
        }

        // View models must exist before setupViews installs handlers that call them, and observers
        // are registered here before checkBookmark so that its result reaches handleBookmarkState.
        initViewModels();
        setupViews();

        bookmarkViewModel.checkBookmark(file);
    }

    public TxtToPdfViewModel txtToPdfViewModel;
    /**
     * Stays null until a conversion started from this dialog reports success in
     * handleConvertState; the View PDF handler reads it through getPdfPath.
     */
    public String pdfPath;
    public BookmarkViewModel bookmarkViewModel;
    public PrintVm printVm;
    public FileOperationCallback listener;
    public String zipPath;

    /**
     * Each view model comes from an anonymous factory that calls its no-argument constructor,
     * scoped to this fragment, so a configuration change returns the same instance; each is also
     * added as an observer of the view's lifecycle.
     */
    public final void initViewModels() {
        // 1. 获取 ViewModel
        txtToPdfViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new TxtToPdfViewModel();
            }
        }).get(TxtToPdfViewModel.class);
        // The view lifecycle is used rather than the fragment's, so the view model follows the
        // view as it is created and destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(txtToPdfViewModel);
        bookmarkViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new BookmarkViewModel();
            }
        }).get(BookmarkViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(bookmarkViewModel);
        printVm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @NotNull
            @Override
            public <T extends ViewModel> T create(@NonNull @NotNull Class<T> modelClass) {
                return (T) new PrintVm();
            }
        }).get(PrintVm.class);
        getViewLifecycleOwner().getLifecycle().addObserver(printVm);
        // 2. 观察结果
        txtToPdfViewModel.getConvertResult().observe(getViewLifecycleOwner(), this::handleConvertState);
        bookmarkViewModel.getBookmarkState().observe(getViewLifecycleOwner(), this::handleBookmarkState);
        printVm.getPrintResult().observe(getViewLifecycleOwner(), this::handlePrintState);
    }

    /**
     * Status 0 is loading, 1 is success and 2 is failure, as the branch comments say; any other
     * value is ignored. On success, the output file's absolute path is kept in pdfPath, the View
     * PDF row is hidden, and the result screen opens with that path.
     */
    private void handleConvertState(Resource<File> resource) {
        switch (resource.getStatus()) {
            case 2:
                // 失败
                binding.progressBar.setVisibility(View.GONE);
                // The failure message reuses the compress_failed string resource, even though this
                // path is a text-to-PDF conversion.
                ToastUtils.showMessage(getResources().getString(R.string.compress_failed));
                break;
            case 0:
                // 加载中
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                // 成功
                binding.progressBar.setVisibility(View.GONE);
                binding.menuItem15Text.setVisibility(View.GONE);
                pdfPath = resource.getData().getAbsolutePath();
                RecentCreateFragment.skipNextRefresh = true;
                FileOprResultActivity.start(getActivity(), pdfPath, 3);
                break;
        }
    }

    /**
     * Loading leaves the checkbox alone and an error unchecks it. On success the Boolean is
     * unboxed by setChecked, so it must be non-null. A change of checked state here also runs the
     * listener installed in setupViews, which calls addBookmark or removeBookmark and logs the
     * bookmark event.
     */
    private void handleBookmarkState(Resource<Boolean> resource) {
        switch (resource.getStatus()) {
            case 0:
                break;
            case 1:
                Boolean marked = resource.getData(); // 直接获取 boolean 值，无需强转
                binding.selectAllCheck.setChecked(marked);
                break;
            case 2:
                binding.selectAllCheck.setChecked(false);
                break;
        }
    }


    /**
     * Only the success branch does anything beyond hiding the progress bar: it hands the WebView
     * from PrintVm to DocOpenUtils.printWebView. An error shows no message.
     */
    private void handlePrintState(Resource<WebView> resource) {
        switch (resource.getStatus()) {
            case 2:
                // 错误状态：停止加载动画
                binding.progressBar.setVisibility(View.GONE);
                break;
            case 0:
                // 加载中状态：显示加载动画
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                // 成功状态：隐藏加载动画并打印
                binding.progressBar.setVisibility(View.GONE);
                WebView webView = resource.getData();
                DocOpenUtils.printWebView(getActivity(), webView);
                break;
        }
    }

    /**
     * Reads file throughout, so it must run after onViewCreated has set it. Several optional rows
     * get their click listener only in the branch that makes them visible, so a hidden row has
     * none.
     */
    public final void setupViews() {
        // Dragging the container away closes the dialog through the same state-loss-tolerant
        // dismiss used for the early exits.
        binding.containerView.setDragListener(new DraggableContainer.DragListener() {
            @Override
            public void onPageDismiss() {
                dismissAllowingStateLoss();
            }
        });
        // 设置文件图标
        AdapterUtils.loadFileIcon(getContext(), file, binding.iconImage);

        // 文件名
        binding.menuItem4Text.setText(file.getName());
        // 路径
        binding.menuItem5Text.setText(file.getAbsolutePath());
        // 修改日期+文件大小
        binding.menuItem3Text.setText(DateFormatUtils.formatDate(file.lastModified())
                + "   " + FileComparators.formatSize(file.length()));

        // 点击路径跳转到到文件夹页面
        binding.menuItem5Text.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Opens the folder screen for the file's parent directory and also passes the
                // file's own absolute path.
                FileDirActivity.start(getActivity(), getFile(FileMoreDialogFragment.this).getParent()
                        , getFile(FileMoreDialogFragment.this).getAbsolutePath(), false);
                Analytics.logEvent("more_click_path");
            }
        });
        binding.selectAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Guards against a change arriving when onViewCreated never set file.
                if (getFile(FileMoreDialogFragment.this) == null) {
                    return;
                }
                // The checkbox state is the single source for the bookmark action: checked adds
                // the file and unchecked removes it, and this also happens when
                // handleBookmarkState changes the box.
                if (isChecked) {
                    //书签勾选状态下添加
                    StatsReporter.getInstance().addBookmark(getFile(FileMoreDialogFragment.this), null);
                } else {
                    //取消勾选状态下移除
                    StatsReporter.getInstance().removeBookmark(getFile(FileMoreDialogFragment.this), null);
                }
                Analytics.logEvent("more_click_bookmark");
            }
        });

        // 重命名
        binding.menuItem11Text.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The listener is copied before dismiss because onDetach nulls the field once the
                // dialog is gone, and onRenamed can arrive after that. The old File stays in the
                // field, so the callback receives both the old and the new file.
                final FileOperationCallback renameListener = getListener(FileMoreDialogFragment.this);
                dismiss();
                FileOperations.rename(getContext(),
                        getFile(FileMoreDialogFragment.this), new RenameCallback() {
                            @Override
                            public void onRenamed(File newFile) {
                                if (renameListener != null) {
                                    renameListener
                                            .onFileRenamed(getFile(FileMoreDialogFragment.this), newFile);
                                }
                            }
                        });
                Analytics.logEvent("more_click_rename");
            }
        });
        // 删除
        binding.menuItem2Text.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Unlike rename, the dialog stays open until onDeleted runs, and the listener is
                // read at that moment. If the delete never reports success, the dialog is not
                // closed here.
                FileOperations.delete(getContext(), getFile(FileMoreDialogFragment.this), new DeleteCallback() {
                    @Override
                    public void onDeleted(File file) {
                        if (getListener(FileMoreDialogFragment.this) != null) {
                            getListener(FileMoreDialogFragment.this).onFileDeleted(file);
                        }
                        dismissAllowingStateLoss();
                    }
                });
                Analytics.logEvent("more_click_delete");
            }
        });
        // 移动
        binding.menuItem7Text.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Mode 0 is move and 1 is copy, going by the branch comments. The child fragment
                // manager nests the picker in this dialog, so it goes away when this dialog does.
                FileMoveCopyDialogFm fm = FileMoveCopyDialogFm.newSingleInstance(
                        0, getFile(FileMoreDialogFragment.this).getAbsolutePath());
                fm.show(getChildFragmentManager(), "FileMoveDialogFragment");
            }
        });
        // 复制
        binding.menuItem1Text.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                FileMoveCopyDialogFm fm = FileMoveCopyDialogFm.newSingleInstance(
                        1, getFile(FileMoreDialogFragment.this).getAbsolutePath());
                fm.show(getChildFragmentManager(), "FileMoveDialogFragment");
            }
        });
        // 分享
        if (file.isFile()) {
            binding.menuItem12Text.setVisibility(View.VISIBLE);
        } else {
            binding.menuItem12Text.setVisibility(View.GONE);
        }
        binding.menuItem12Text.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
                FileShareUtils.shareFile(getContext(),getFile(FileMoreDialogFragment.this));
                Analytics.logEvent("more_click_share");
            }
        });
        // 图片压缩，仅图片显示
        if (FileComparators.isImage(file)) {
            binding.menuItem6Text.setVisibility(View.VISIBLE);
        } else {
            binding.menuItem6Text.setVisibility(View.GONE);
        }
        binding.menuItem6Text.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The compression screen takes a list, so the single file is wrapped in a
                // one-element list.
                ArrayList<File> list = new ArrayList<>();
                list.add(getFile(FileMoreDialogFragment.this));
                LorroRaActivity.start(getActivity(), list);
            }
        });

        // 创建快捷方式
        if (FileComparators.isShortcutUnsupported(file) || FileComparators.isArchive(file)) {
            binding.menuItem13Text.setVisibility( View.GONE);
        } else {
            binding.menuItem13Text.setVisibility( View.VISIBLE);
            binding.menuItem13Text.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    dismiss();
                    AdapterUtils.createShortcut(getContext(), getFile(FileMoreDialogFragment.this));
                    Analytics.logEvent("more_click_shortcut");
                }
            });
        }

        // 文本
        if (FileComparators.isText(file)) {
            // actionsLayout holds the convert and View PDF rows and is shown only for text files.
            // Conversion runs in txtToPdfViewModel, and its progress and result arrive in
            // handleConvertState.
            binding.actionsLayout.setVisibility(View.VISIBLE);
            // txt 转 pdf
            binding.menuItem14Text.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    getTxtToPdfViewModel(FileMoreDialogFragment.this).convertToPdf(getFile(FileMoreDialogFragment.this).getAbsolutePath());
                    Analytics.logEvent("more_click_to_pdf");
                }
            });
            // 查看 pdf
            binding.menuItem15Text.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Uses whatever pdfPath holds at click time and closes this dialog before
                    // starting MainActivity with it; the same static flag is set in
                    // handleConvertState and the View zip handler.
                    dismissAllowingStateLoss();
                    RecentCreateFragment.skipNextRefresh = true;
                    MainActivity.start(getActivity(), 1, getPdfPath(FileMoreDialogFragment.this));
                    Analytics.logEvent("more_click_view_pdf");
                }
            });
        } else {
            binding.actionsLayout.setVisibility(View.GONE);
        }

        // 压缩
        if (FileComparators.isArchive(file)) {
            // Archives hide optionsLayout, which holds both the compress and View zip rows, so an
            // archive cannot be zipped again from here.
            binding.optionsLayout.setVisibility(View.GONE);
        } else {
            binding.optionsLayout.setVisibility(View.VISIBLE);
            binding.menuItem18Text.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The zip dialog takes a list of paths, so this file's path is wrapped in a
                    // one-element list.
                    ArrayList<String> selectedList = new ArrayList<>();
                    selectedList.add(file.getAbsolutePath());
                    FileZipDialogFragment fragment = FileZipDialogFragment.newInstance(selectedList);
                    fragment.show(getChildFragmentManager(), "FileZipDialogFragment");
                    Analytics.logEvent("more_click_to_zip");
                }
            });
            binding.menuItem16Text.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // 查看 zip
                    RecentCreateFragment.skipNextRefresh = true;
                    MainActivity.start(getActivity(), 1, getZipPath(FileMoreDialogFragment.this));
                    Analytics.logEvent("more_click_view_zip");
                }
            });
        }
        // 支持打印
        if ((FileComparators.isPdf(file)
                || FileComparators.isImage(file)
                || FileComparators.isDocument(file))) {
            // The row is shown for PDFs, images and documents. The click checks the file in that
            // same order, so a file matching more than one check goes to the first match.
            binding.menuItem10Text.setVisibility( View.VISIBLE);
            binding.menuItem10Text.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (FileComparators.isPdf(getFile(FileMoreDialogFragment.this))) {
                        DocOpenUtils.printPdf(getActivity(), getFile(FileMoreDialogFragment.this).getAbsolutePath());
                    } else if (FileComparators.isImage(getFile(FileMoreDialogFragment.this))) {
                        DocOpenUtils.printImage(getActivity(), getFile(FileMoreDialogFragment.this).getAbsolutePath());
                    } else if (FileComparators.isDocument(getFile(FileMoreDialogFragment.this))) {
                        // Documents are printed asynchronously through printVm; the progress bar
                        // and the actual print are handled in handlePrintState.
                        getPrintVm(FileMoreDialogFragment.this)
                                .print(getActivity(), getFile(FileMoreDialogFragment.this)
                                        .getAbsolutePath());
                    }
                    Analytics.logEvent("more_click_to_print");
                }
            });
        } else {
            binding.menuItem10Text.setVisibility(View.GONE);
        }
        // 一键拆分仅在 .pdf 进行显示
        if (FileComparators.isPdf(file)) {
            binding.menuItem9Text.setVisibility(View.VISIBLE);
            binding.menuItem9Text.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // Shown only for PDFs; the split screen gets the absolute path.
                    PdfSplitActivity.start(getActivity(), getFile(FileMoreDialogFragment.this).getAbsolutePath());
                }
            });
        } else {
            binding.menuItem9Text.setVisibility( View.GONE);
        }

        // When this dialog sits inside DocReaderActivity, the row that opens a document in
        // DocReaderActivity is hidden, so that reader is not started from within itself.
        boolean onlyPdf = getActivity() instanceof DocReaderActivity;
        if (FileComparators.isDocument(file) && !onlyPdf) {
            binding.menuItem17Text.setVisibility(View.VISIBLE);
            binding.menuItem17Text.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {

                    Intent intent = new Intent(getActivity(), DocReaderActivity.class);
                    // The reader receives the path under the "key_ext_file_path" extra.
                    intent.putExtra("key_ext_file_path", getFile(FileMoreDialogFragment.this).getAbsolutePath());
                    startActivity(intent);
                }
            });
        } else {
            binding.menuItem17Text.setVisibility( View.GONE);
        }

        if (file.isDirectory()) {
            // Directories hide the open-with row and get no click listener for it; only
            // non-directories can be handed to FileOperations.openWith.
            binding.menuItem8Text.setVisibility( View.GONE);
        } else {
            binding.menuItem8Text.setVisibility(View.VISIBLE);
            binding.menuItem8Text.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    FileOperations.openWith(getActivity(), getFile(FileMoreDialogFragment.this));
                    Analytics.logEvent("more_click_outer_open");
                }
            });
        }
    }
}
