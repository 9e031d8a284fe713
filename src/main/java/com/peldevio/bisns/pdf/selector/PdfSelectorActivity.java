/*
 * Lets the user pick PDF files for one of seven operations, then hands the selection to the screen
 * or fragment action for that operation. The operation code comes from the launching intent. It
 * selects the list fragment and sets the label of the message text, which doubles as the action
 * control. The control's click handler reads the code and the fragment's selection through static
 * accessors and then dispatches. Sort changes from the list enable or disable the control, and
 * banner lifecycle callbacks are passed to BannerHelper.
 */
package com.peldevio.bisns.pdf.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.banner.BannerHelper;

import listener.ClickListener;

import com.peldevio.bisns.R;
import com.peldevio.bisns.pdf.merge.PdfMergeActivity;
import com.peldevio.bisns.pdf.page.PdfPageManageActivity;
import com.peldevio.bisns.pdf.page.page_import.PdfPageImportActivity;
import com.peldevio.bisns.pdf.split.PdfSplitActivity;
import com.peldevio.bisns.pdf.watermark.PdfAddWatermarkActivity;
import com.peldevio.common.utils.ToastUtils;

import pdf.PdfCompressFragment;

import app.ui.BaseActivity;

import app.binding.LoadingBinding;

import ui.pdfencrypt.PdfEncryptFragment;

import app.files2.FileItem;

import app.filelist2.BaseFileListFragment;
import app.filelist2.SortChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pdf.select.PdfMergeSelectFragment;

import pdf.select2.PdfSelectFragment;

import app.imgselect.PdfSelectPageFragment;

import app.pdf.watermark.WatermarkSelectFragment;

/**
 * PDF文件选取页面
 * */
public class PdfSelectorActivity extends BaseActivity implements SortChangeListener {

    /**
     * Bound to the view_status layout in onCreate; its message text shows the operation label and
     * acts as the action button.
     */
    public LoadingBinding binding;

    /**
     * Operation code read from the extra pdf_opr_type; when the extra is absent it defaults to 0,
     * which closes the screen.
     */
    public int oprType;
    /**
     * List fragment chosen from oprType; the click handler queries it for the selected files.
     */
    public BaseFileListFragment contentFragment;

    /**
     * Launches the selector for operation opr without anchor extras, so operation 6 then reads -1
     * for both the anchor index and the import operation. A null activity is ignored.
     */
    public static void startWithType(Activity activity, int opr) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PdfSelectorActivity.class);
        intent.putExtra("pdf_opr_type", opr);
        activity.startActivity(intent);
    }

    /**
     * Launches the selector carrying the page anchor and import operation that operation 6
     * forwards to PdfPageImportActivity; a null activity is ignored.
     */
    public static void startWithAnchor(Activity activity, int opr, int pageIndex, int insertOpr) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PdfSelectorActivity.class);
        intent.putExtra("pdf_opr_type", opr);
        intent.putExtra("extra_key_anchor_index", pageIndex);
        intent.putExtra("extra_key_import_opr", insertOpr);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pdf_selector_activity;
    }

    @Override
    public String getPageName() {
        return "ac_pdf_select";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0, which no branch can dispatch, so the activity finishes before
        // binding views or adding a fragment.
        oprType = getIntent().getIntExtra("pdf_opr_type", 0);
        if (oprType == 0) {
            finish();
            return;
        }

        // The binding must exist before the branches below, because each branch writes its
        // operation label into messageText.
        binding = LoadingBinding.bind(findViewById(R.id.view_status));
        // 操作类型：1 拆分，2 合并，3 加密，4 压缩，5 页面管理，6 导入页面，7 水印
        if (oprType == 2) {
            // Merge uses a fragment whose selection can hold several files; every other operation
            // reads only getFirstSelected.
            contentFragment = new PdfMergeSelectFragment();
            binding.messageText.setText(getString(R.string.pdf_to_merge));
        } else if (oprType == 1) {
            contentFragment = new PdfSelectFragment();
            binding.messageText.setText(getString(R.string.pdf_to_split));
        } else if (oprType == 3) {
            contentFragment = new PdfEncryptFragment();
            binding.messageText.setText(getString(R.string.pdf_to_encrypt));
        } else if (oprType == 4) {
            contentFragment = new PdfCompressFragment();
            binding.messageText.setText(getString(R.string.to_compress));
        } else if (oprType == 5) {
            contentFragment = new PdfSelectPageFragment();
            binding.messageText.setText(getString(R.string.pdf_page_manager));
        } else if (oprType == 6) {
            // Fully qualified because this PdfSelectFragment is a different class from the
            // imported one used for splitting.
            contentFragment = new app.pdf.PdfSelectFragment();
            binding.messageText.setText(getString(R.string.import_pages));
        } else if (oprType == 7) {
            contentFragment = new WatermarkSelectFragment();
            binding.messageText.setText(getString(R.string.add_watermark));
        }

        // Using replace rather than add means a fragment already in fragment_container is swapped
        // for the new instance, keeping contentFragment equal to what is shown.
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.fragment_container, contentFragment);
        fm.commit();
        // Each operation code is handled by exactly one branch, which returns once it has launched
        // or triggered its action.
        binding.messageText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // For merge, every selected item's absolute path is collected and items without a
                // File are skipped; the list is passed on even if it is empty.
                if (getOprType(PdfSelectorActivity.this) == 2) {
                    List<FileItem> files = getFragment(PdfSelectorActivity.this).getSelectedFiles();
                    ArrayList<String> filePaths = new ArrayList<>();
                    for (FileItem item : files) {
                        File file = item.file;
                        if (file == null) {
                            continue;
                        }
                        filePaths.add(file.getAbsolutePath());
                    }
                    PdfMergeActivity.start(PdfSelectorActivity.this, filePaths);
                    return;
                }

                // Every other operation needs one file, so a missing selection or an item with no
                // File shows the not-selected toast and stops.
                FileItem fileItem = getFragment(PdfSelectorActivity.this).getFirstSelected();
                if (fileItem == null || fileItem.file == null) {
                    ToastUtils.showShortResource(R.string.not_select_tip);
                    return;
                }
                if (getOprType(PdfSelectorActivity.this) == 1) {
                    PdfSplitActivity.start(PdfSelectorActivity.this, fileItem.file.getAbsolutePath());
                    return;
                } else if (getOprType(PdfSelectorActivity.this) == 4) {
                    // Compression runs inside its fragment, so the click only triggers it when the
                    // fragment has the expected type; fileItem serves here just as the selection
                    // check.
                    if (getFragment(PdfSelectorActivity.this) instanceof PdfCompressFragment) {
                        PdfCompressFragment compressFragment = (PdfCompressFragment) getFragment(PdfSelectorActivity.this);
                        compressFragment.startCompression();
                    }
                    return;
                } else if (getOprType(PdfSelectorActivity.this) == 5) {
                    PdfPageManageActivity.startWithFile(PdfSelectorActivity.this, fileItem.file.getAbsolutePath());
                    return;
                } else if (getOprType(PdfSelectorActivity.this) == 3) {
                    // Encryption likewise runs in its fragment, which prompts for the password;
                    // the click only triggers it when the fragment type matches.
                    if (getFragment(PdfSelectorActivity.this) instanceof PdfEncryptFragment) {
                        PdfEncryptFragment encryptFragment = (PdfEncryptFragment) getFragment(PdfSelectorActivity.this);
                        encryptFragment.promptEncrypt();
                    }
                    return;
                } else if (getOprType(PdfSelectorActivity.this) == 6) {
                    // Both values are -1 when the screen was started through startWithType rather
                    // than startWithAnchor.
                    int anchorIndex = getIntent().getIntExtra("extra_key_anchor_index", -1);
                    int importOpr = getIntent().getIntExtra("extra_key_import_opr", -1);
                    PdfPageImportActivity.launch(PdfSelectorActivity.this, fileItem.file.getAbsolutePath(), anchorIndex, importOpr);
                    return;
                } else if (getOprType(PdfSelectorActivity.this) == 7) {
                    PdfAddWatermarkActivity.launch(PdfSelectorActivity.this, fileItem.file.getAbsolutePath());
                    return;
                }
            }
        });
    }

    @Override
    public void onSortChanged(int mode) {
        // Any mode above 0 enables the action control; for example, mode 0 disables it and mode 2
        // enables it.
        binding.messageText.setEnabled(mode > 0);
    }

    @Override
    public void hideCsjBannerView(View adView) {
        // Each banner callback from BaseActivity maps to a single BannerHelper call with this
        // activity and the ad view.
        BannerHelper.hideBanner(this, adView);
    }

    @Override
    public void hideHwBannerView(View adView) {
        BannerHelper.onPause(this, adView);
    }

    @Override
    public void onPageDestroy(View adView) {
        BannerHelper.destroyBanner(this, adView);
    }

    @Override
    public void onPagePause(View adView) {
        BannerHelper.pauseBanner(this, adView);
    }

    @Override
    public void onPageResume(View adView) {
        BannerHelper.resumeBanner(this, adView);
    }

    /**
     * Static accessors the click listener uses to read the current code and fragment when a click
     * happens, not when the listener is set up.
     */
    public static int getOprType(PdfSelectorActivity activity) {
        return activity.oprType;
    }

    public static BaseFileListFragment getFragment(PdfSelectorActivity activity) {
        return activity.contentFragment;
    }
}
