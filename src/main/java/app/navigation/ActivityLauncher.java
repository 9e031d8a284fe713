/*
 * Static navigation helpers that tag intents with the caller's origin, open a file named in an
 * intent extra, and show web pages in BrowserActivity. openFeature maps category items to screens.
 * It first runs isNotRestricted on the item, and when storage permission is missing for a gated
 * type it requests the permission and stops. Otherwise it switches on the item's integer type.
 * Some types check the SDK level or the activity class before launching, and types with no case do
 * nothing.
 */
package app.navigation;

import com.peldevio.file.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.peldevio.app.browser.BrowserActivity;
import com.peldevio.bisns.analysis.clean.FileCleanActivity;
import com.peldevio.bisns.cmn.file_selector.FileSelectAc;
import com.peldevio.bisns.doc.FileListActivity;
import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.doc.favor.FavorActivity;
import com.peldevio.bisns.doc.history.ViewHistoryActivity;
import com.peldevio.bisns.drawing_board.DrawingBoardActivity;
import com.peldevio.bisns.img.convert.ImgConvertActivity;
import com.peldevio.bisns.img.tiny.LorroRaActivity;
import com.peldevio.bisns.img.tiny.batch.ImgBatchTinyActivity;
import com.peldevio.bisns.img.topdf.ImgToPdfActivity;
import com.peldevio.bisns.labels.FileLabelsActivity;
import com.peldevio.bisns.media.img.ImgFileListActivity;
import com.peldevio.bisns.media.video.VideoFileListActivity;
import com.peldevio.bisns.otg.OtgDevicesActivity;
import com.peldevio.bisns.p2p.WifiP2pActivity;
import com.peldevio.bisns.pdf.selector.PdfSelectorActivity;
import com.peldevio.bisns.trashed.TrashedActivity;
import com.peldevio.bisns.txttopdf.TxtToPdfActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.ToastUtils;

import java.io.File;

import app.ui.BaseActivity;

import app.adapter.CategoryItem;
import app.util.AppInfoUtils;
import app.util.FileHelper;
import app.util.StoragePermissions;
import app.filetype.FileTypes;
import app.filemove.DirShortcutDialog;
import filescan.FileScanner;
import webview.LinkInfo;

public abstract class ActivityLauncher {

    /**
     * 把来源信息添加到跳转界面的启动 Intent 中.
     *
     * @param from   来源 Activity
     * @param intent 即将跳转的 intent
     */
    public static void putJumpFrom(Activity from, Intent intent) {
        // A caller that is not a BaseActivity leaves the intent without a jump_from extra.
        if (from instanceof BaseActivity) {
            intent.putExtra("jump_from", ((BaseActivity) from).getJumpFrom());
        }
    }

    /**
     * 从意图中获取文件名字符串, 并打开文件.
     *
     * @param activity 上下文
     * @param intent   打开文件意图
     */
    public static void openFileFromIntent(Activity activity, Intent intent) {
        // A null activity, a null intent or a missing fileName extra each returns without doing
        // anything.
        if ((activity != null) && (intent != null) && FileHelper.hasFileNameExtra(intent)) {
            String filePath = intent.getStringExtra("fileName");
            File file = new File(filePath);
            FileTypes.openFile(activity, file);
        }
    }

    /**
     * 是否要对该入口进行限制判断.
     */
    public static boolean isNotRestricted(CategoryItem categoryItem) {
        // Returns false for the eight listed types, which openFeature opens without a
        // storage-permission check. Every other type, known or unknown, returns true and goes
        // through the check.
        int type = categoryItem.getType();
        switch (type) {
            case 41:
            case 42:
            case 46:
            case 87:
            case 95:
            case 104:
            case 83:
            case 85:
                return false;
            default:
                return true;
        }
    }

    public static void openManual(Activity ac) {
        // A null activity is ignored. The page opens in a new window, keeps history, and takes its
        // title from application-context resources.
        if (ac == null) return;

        BrowserActivity.start(ac,
                LinkInfo.LinkInfoBuilder.create()
                        .url("http://app.example/manual.html")
                        .newWindow(true)
                        .title(AppContext.getContext().getResources().getString(R.string.user_manual))
                        .clearHistory(false)
                        .build());
    }

    public static void openPrivacyPolicy(Activity ac) {
        if (ac == null) return;
        String link;
        // The channel check picks which of two policy pages loads.
        if (AppInfoUtils.isGooglePlayChannel()) {
            link = "http://app.example/gp/policy.html";
        } else {
            link = "http://app.example/privacy.html";
        }

        BrowserActivity.start(ac,
                LinkInfo.LinkInfoBuilder.create()
                        .url(link)
                        .newWindow(true)
                        .title(AppContext.getContext().getResources().getString(R.string.privacy_policy_))
                        .clearHistory(false)
                        .build());
    }

    public static void openTerms(Activity ac) {
        if (ac == null) return;
        String link;
        // Same channel choice as in openPrivacyPolicy, here between two terms pages.
        if (AppInfoUtils.isGooglePlayChannel()) {
            link = "http://app.example/gp/tos.html";
        } else {
            link = "http://app.example/agreement.html";
        }

        BrowserActivity.start(ac,
                LinkInfo.LinkInfoBuilder.create()
                        .url(link)
                        .newWindow(true)
                        .title(AppContext.getContext().getResources().getString(R.string.user_agreement_))
                        .clearHistory(false)
                        .build());
    }

    public static void openFeature(final Activity ac, final CategoryItem categoryItem) {
        // A null category or activity returns at once, before any permission request.
        if ((categoryItem == null) || (ac == null)) {
            return;
        }

        /* 存储权限, 有些功能需获取一次, 如果不同意则不能使用; 对于已获取权限的, 则不用检查 */
        if (isNotRestricted(categoryItem) && !(StoragePermissions.hasStoragePermission())) {
            StoragePermissions.requestStoragePermissionIfNeeded(ac, 1118481);
            return;
        }

        // Each case value is a CategoryItem type that launches one screen; unlisted types fall to
        // default and do nothing.
        switch (categoryItem.getType()) {
            case 1:
                // Types 1 to 7, 9, 10, 12, 13 and 88 each pass their own number to
                // FileListActivity.
                FileListActivity.start(ac, 1);
                break;
            case 2:
                FileListActivity.start(ac, 2);
                break;
            case 3:
                FileListActivity.start(ac, 3);
                break;
            case 4:
                FileListActivity.start(ac, 4);
                break;
            case 5:
                FileListActivity.start(ac, 5);
                break;
            case 6:
                FileListActivity.start(ac, 6);
                break;
            case 7:
                FileListActivity.start(ac, 7);
                break;
            case 8:
                // Type 8 is the only case here that uses startForResult, with request code 10001;
                // type 11 passes 10002 to VideoFileListActivity.start.
                ImgFileListActivity.startForResult(ac, 10001);
                break;
            case 9:
                FileListActivity.start(ac, 9);
                break;
            case 11:
                VideoFileListActivity.start(ac, 10002);
                break;
            case 10:
                FileListActivity.start(ac, 10);
                break;
            case 12:
                FileListActivity.start(ac, 12);
                break;
            case 13:
                FileListActivity.start(ac, 13);
                break;
            case 53:
                // Cleanup types 53 to 58 map to FileCleanActivity modes out of order: 53 to 1, 54
                // to 5, 55 to 6, 56 to 4, 57 to 3, 58 to 2.
                FileCleanActivity.start(ac, 1);
                break;
            case 54:
                FileCleanActivity.start(ac, 5);
                break;
            case 55:
                FileCleanActivity.start(ac, 6);
                break;
            case 56:
                FileCleanActivity.start(ac, 4);
                break;
            case 57:
                FileCleanActivity.start(ac, 3);
                break;
            case 58:
                FileCleanActivity.start(ac, 2);
                break;
            case 40:
                FileDirActivity.start(ac);
                break;
            case 41:
                FavorActivity.start(ac);
                break;
            case 42:
                ViewHistoryActivity.start(ac);
                break;
            case 43:
                // Types 43 to 45 open the directory browser at fixed folders from FileScanner;
                // types 47 to 49 use paths from the FileScanner instance.
                FileDirActivity.startAtDir(ac, FileScanner.downloadsDir.getAbsolutePath());
                break;
            case 44:
                FileDirActivity.startAtDir(ac, FileScanner.dcimDir.getAbsolutePath());
                break;
            case 45:
                FileDirActivity.startAtDir(ac, FileScanner.documentsDir.getAbsolutePath());
                break;
            case 46:
                // Type 46 builds an explicit intent itself instead of calling a start helper.
                Intent intent = new Intent(ac, TrashedActivity.class);
                ac.startActivity(intent);
                break;
            case 47:
                FileDirActivity.startAtDir(ac, FileScanner.getInstance().getWeixinPath());
                break;
            case 48:
                FileDirActivity.startAtDir(ac, FileScanner.getInstance().getQqPath());
                break;
            case 49:
                FileDirActivity.startAtDir(ac, FileScanner.getInstance().getPicturesPath());
                break;
            case 106:
                FileLabelsActivity.start(ac);
                break;
            case 83:
                ImgToPdfActivity.start(ac);
                break;
            case 84:
                TxtToPdfActivity.start(ac);
                break;
            case 89:
                // PDF selector types map to modes as follows: 89 to 1, 90 to 2, 91 to 3, 92 to 4,
                // 93 to 5, 94 to 7.
                PdfSelectorActivity.startWithType(ac, 1);
                break;
            case 90:
                PdfSelectorActivity.startWithType(ac, 2);
                break;
            case 91:
                PdfSelectorActivity.startWithType(ac, 3);
                break;
            case 94:
                PdfSelectorActivity.startWithType(ac, 7);
                break;
            case 93:
                PdfSelectorActivity.startWithType(ac, 5);
                break;
            case 92:
                PdfSelectorActivity.startWithType(ac, 4);
                break;
            case 85:
                DrawingBoardActivity.start(ac);
                break;
            case 86:
                FileSelectAc.start(ac, 0);
                break;
            case 104:
                //图片转换
                ImgConvertActivity.start(ac);
                break;
            case 87: {
                LorroRaActivity.launch(ac);
            }
            break;
            case 88: {
                FileListActivity.start(ac, 88);
            }
            break;
            case 95: {
                ImgBatchTinyActivity.start(ac);
            }
            break;
            case 103:
                // Type 103 opens only on SDK TIRAMISU or newer; older devices get a short toast
                // built from device_low_tip instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    WifiP2pActivity.start(ac);
                } else {
                    ToastUtils.showShortMessage(AppContext.getApplication().getString(R.string.device_low_tip, "Android 12"));
                }
                break;
            case 102: {
                // Type 102 needs SDK R or newer; otherwise it shows the same toast with a
                // different version text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    OtgDevicesActivity.start(ac);
                } else {
                    ToastUtils.showShortMessage(AppContext.getApplication().getString(R.string.device_low_tip, "Android 10"));
                }
            }
            break;
            case 105: {
                // The dialog needs the support fragment manager, so type 105 does nothing when the
                // activity is not a FragmentActivity.
                if (ac instanceof FragmentActivity) {
                    DirShortcutDialog.newInstance().show(((FragmentActivity) ac).getSupportFragmentManager(), "DirShortcutDialogFm");
                }
            }
            default:
                break;
        }
    }

}
