/*
 * Classifies files by extension into integer type codes and icon resources, formats byte counts,
 * sorts file lists and opens a file in the matching viewer. getFileTypeByName holds the type
 * table. The is*File predicates read it through getFileType, and the many short names further down
 * hand straight over to those predicates. openFileFrom records the file in FileStore, then tries
 * the same predicates in a fixed order to pick a screen. All members are static; the only shared
 * state is the mutable externalRoot field and the camera directory read from FileScanner.
 */
package app.filetype;

import com.peldevio.file.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import app.file.FileUtils;

import app.files2.OtherLabel;

import app.ui.BaseActivity;

import app.util.ApkFileNameChecker;
import app.util.FileUiUtil;

import com.peldevio.bisns.doc.dir.FileDirActivity;
import com.peldevio.bisns.media.img.prev.ImgPreviewActivity;
import com.peldevio.bisns.media.video.play.VideoPlayActivity;
import com.peldevio.bisns.reader.csv.CSVFileViewerActivity;
import com.peldevio.bisns.reader.doc.DocReaderActivity;
import com.peldevio.bisns.reader.html.HtmlReaderActivity;
import com.peldevio.bisns.reader.md.MdReaderActivity;
import com.peldevio.bisns.reader.pdf.PDFReaderActivity;
import com.peldevio.bisns.reader.text.reader.TextReaderActivity;
import com.peldevio.bisns.reader.unzip.UnzipActivity;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.LogUtils;
import com.peldevio.common.utils.ToastUtils;

import filescan.FileScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import store.FileStore;

/**
 * Declared abstract with only static members, so it is used without ever creating an instance.
 */
public abstract class FileTypes {

    public static final String TAG = "eb.a";

    /**
     * 基准目录
     */
    public static File externalRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

    /**
     * 根据文件路径返回图标
     *
     * @param filePath 文件路径
     */
    public static int getFileIconRes(String filePath) {
        // A null or empty path gets the generic icon, the same one the default branch returns.
        if (TextUtils.isEmpty(filePath)) {
            return R.drawable.ic_file_types_16d;
        }

        // With no dot, lastIndexOf gives -1 and the whole path is taken, so "notes" falls to the
        // default icon while a bare "pdf" gets the PDF icon. Some choices differ from
        // getFileTypeByName: json and html share the code icon here, while htm and m3u8 are
        // recognised only by the type table.
        String filename = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();

        return switch (filename) {
            // 扩展名为 "1" 时按文件名判断是否为安装包
            case "1" -> ApkFileNameChecker.isApkFileName(filePath) ? R.drawable.ic_file_1 : R.drawable.ic_file_types_16d;
            case "apk" -> R.drawable.ic_file_1;
            case "7z", "rar", "zip", "tar" -> R.drawable.ic_file_7z;
            case "txt" -> R.drawable.ic_file_txt;
            case "xls", "xlsx", "xlsm", "xlt", "xltx", "xltm" -> R.drawable.ic_file_xls;
            case "ppt", "pptx" -> R.drawable.ic_file_ppt;
            case "doc", "docx", "dot", "dotx", "dotm" -> R.drawable.ic_file_doc;
            case "pdf" -> R.drawable.ic_file_pdf;
            case "ofd" -> R.drawable.ic_file_ofd;
            case "odt" -> R.drawable.ic_file_odt;
            case "wav", "ogg", "flac" -> R.drawable.ic_file_wav;
            case "mp3", "aac" -> R.drawable.ic_file_wav;
            case "avi", "mp4", "mov", "m4a", "fmp4", "mkv", "3gp", "f4v" -> R.drawable.ic_file_avi;
            case "rtf" -> R.drawable.ic_file_rtf;
            case "ape", "amr" -> R.drawable.ic_file_wav;
            case "py", "c", "cpp", "java", "cs", "kt", "go", "json" -> R.drawable.ic_file_py;
            case "csv" -> R.drawable.ic_file_csv;
            case "xml" -> R.drawable.ic_file_xml;
            case "js" -> R.drawable.ic_file_js;
            case "css" -> R.drawable.ic_file_css;
            case "html" -> R.drawable.ic_file_py;
            case "jpg", "png", "bmp", "jpeg", "gif", "webp" -> R.drawable.ic_file_jpg;
            case "md" -> R.drawable.ic_file_md;
            default -> R.drawable.ic_file_types_16d;
        };

    }

    /**
     * 文件大小转换
     *
     * @param size 字节数
     * @return 对应大小的字符串，如： 800 B 8.8 MB 4.8 GB
     */
    public static String formatFileSize(long size) {
        String str;
        // Thresholds are binary. 1536 bytes gives "1.5 KB". 157286400 bytes is 150 MB, above 100,
        // so the decimal is dropped and "150 MB" results. GB always keeps one decimal.
        // String.format uses the default locale, so the decimal separator may be a comma.
        if (size >= 1024 * 1024 * 1024) {
            str = String.format("%.1f GB", (float) size / (1024 * 1024 * 1024));
        } else if (size >= 1024 * 1024) {
            float number = (float) size / (1024 * 1024);
            str = String.format((number > 100) ? "%.0f MB" : "%.1f MB", number);
        } else if (size >= 1024) {
            float number = (float) size / 1024;
            str = String.format((number > 100) ? "%.0f KB" : "%.1f KB", number);
        } else {
            // Anything below 1024, zero and negative values included, is printed as whole bytes.
            str = String.format("%d B", size);
        }

        return str;
    }

    /**
     * 按修改时间排序，文件夹在前
     *
     * @param list 文件
     */
    public static void sortFiles(List<File> list) {
        // Lists of zero or one element are returned untouched. Otherwise the list is sorted in
        // place with folders first and newest modification time first (type 1, desc 2).
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if (list.size() == 1) {
            return;
        }
        Collections.sort(list, getComparator(1, 2));
    }

    /**
     * 文件比较，文件夹排在文件之前
     *
     * @param type 类型：1 修改时间，2 名称，3 大小
     * @param desc 排序类型
     */
    public static Comparator getComparator(final int type, final int desc) {
        // Returns a raw Comparator; createFileComparator below hands the same object back typed as
        // Comparator<File>.
        return new Comparator<File>() {
            public int compare(File object1, File object2) {
                // A null on either side counts as equal rather than throwing.
                if (object1 == null || object2 == null)
                    return 0;
                // Folders precede files whatever type or desc is given. Entries that are neither,
                // such as missing paths, skip these checks and are ordered by the chosen key.
                if (object1.isDirectory() && object2.isFile())
                    return -1;
                if (object1.isFile() && object2.isDirectory()) {
                    return 1;
                }
                switch (type) {
                    case 1:
                        // dt is second minus first, so with desc 2 a newer object2 yields 1 and
                        // newer files come first; any other desc value puts older files first.
                        long dt = object2.lastModified() - object1.lastModified();
                        if (dt < 0) {
                            return desc == 2 ? -1 : 1;
                        }
                        if (dt > 0) {
                            return desc == 2 ? 1 : -1;
                        }
                        return 0;
                    case 2:
                        // The arguments are reversed, so negating for desc 1 gives A to Z ignoring
                        // case; any other desc gives Z to A.
                        int st = object2.getName().compareToIgnoreCase(object1.getName());
                        if (desc == 1) {
                            return -st;
                        }
                        return st;
                    case 3:
                        // With desc 2, larger files come first; any other desc puts smaller files
                        // first, and equal lengths tie.
                        long ds = object2.length() - object1.length();
                        if (ds == 0) {
                            return 0;
                        }
                        if (desc == 2) {
                            return (ds > 0) ? 1 : -1;
                        }
                        return (ds > 0) ? -1 : 1;
                }
                // An unknown type makes every same-kind pair tie, so Collections.sort, which is
                // stable, keeps the input order within folders and within files.
                return 0;
            }
        };
    }

    /**
     * 根据文件获取是否是文件夹和类型
     *
     * @param f 文件
     */
    public static int getFileType(File f) {
        // Null maps to 3, the same code as an unknown extension. Folders get 1, a code the
        // extension table never returns.
        if (f == null) {
            return 3;
        }

        if (f.isDirectory()) {
            return 1;
        }

        return getFileTypeByName(f.getName());
    }

    /**
     * 根据路径获得对应的文件类型
     *
     * @param filePath 文件路径
     */
    public static int getFileTypeByName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 3;
        }

        // Because the last dot is used, a full path or a bare name both work: "a/report.tar"
        // yields "tar". A trailing dot yields an empty extension and code 3.
        int i = filePath.lastIndexOf(".");
        if (i == -1) {
            return 3;
        }

        String extName = filePath.substring(i + 1).toLowerCase();

        return switch (extName) {
            // 扩展名为 "1" 时按文件名判断是否为安装包
            case "1" -> ApkFileNameChecker.isApkFileName(filePath) ? 15 : 3;
            case "apk" -> 15;
            case "7z", "rar", "zip", "tar" -> 13;
            case "txt" -> 9;
            case "xls", "xlsx", "xlsm", "xlt", "xltx", "xltm" -> 5;
            case "ppt", "pptx" -> 8;
            case "doc", "docx", "dot", "dotx", "dotm" -> 11;
            case "pdf" -> 7;
            case "ofd" -> 19;
            case "odt" -> 20;
            case "flac", "wav", "ogg" -> 2;
            case "mp3", "aac" -> 2;
            case "avi", "fmp4", "mp4", "mov", "m4a", "mkv", "3gp", "f4v", "m3u8" -> 10;
            case "rtf" -> 14;
            case "ape", "amr" -> 2;
            case "py", "c", "cpp", "java", "cs", "kt", "go" -> 9;
            case "csv" -> 16;
            case "xml" -> 9;
            case "js", "json" -> 9;
            case "css" -> 9;
            case "htm", "html" -> 18;
            case "jpg", "png", "bmp", "jpeg", "gif", "webp" -> 6;
            case "md" -> 17;
            default -> 3;
        };

    }

    /**
     * 类型为文本或视频时返回 false，否则判断是否是相机目录
     *
     * @param type 类型
     * @param file 文件
     */
    public static boolean isCameraDirForType(int type, File file) {
        // Types 9 (text and code) and 10 (video) always answer false; every other type defers to
        // isCameraDir.
        if (type == 9 || type == 10) {
            return false;
        }

        return isCameraDir(file);
    }

    /**
     * 判断是否是相机目录
     *
     * @param file 文件
     */
    public static boolean isCameraDir(File file) {
        if (file == null) {
            return false;
        }
        // Compares against the static FileScanner.cameraDir with File.equals, which compares
        // abstract paths, not the files on disk.
        return file.equals(FileScanner.cameraDir);
    }

    /**
     * 判断是否是常用文档格式
     *
     * @param file 文件
     */
    public static boolean isCommonDocFile(File file) {
        if (file == null) {
            return false;
        }
        // Archives count as common documents here, while images, audio, video, HTML and Markdown
        // do not.
        return isWordFile(file)
                || isExcelFile(file)
                || isPptFile(file)
                || isTextFile(file)
                || isOtherTextFile(file)
                || isPdfFile(file)
                || isArchiveFile(file)
                || isRtfFile(file);
    }

    /**
     * 判断文件是否是隐藏文件
     *
     * @param file 文件
     */
    public static boolean isHiddenFile(File file) {
        // Only a leading dot decides. file must not be null, since getName is called on it
        // directly.
        String name = file.getName();
        return name.startsWith(".");
    }

    /**
     * 存储路径
     */
    public static String getRootPath() {
        // Reads externalRoot at call time, so any reassignment of that public field changes what
        // is returned.
        return externalRoot.getAbsolutePath();
    }

    // 视频
    public static boolean isVideoFile(File f) {
        return getFileType(f) == 10;
    }

    // Word 文档
    public static boolean isWordFile(File f) {
        return getFileType(f) == 11;
    }

    // Excel 表格
    public static boolean isExcelFile(File f) {
        return getFileType(f) == 5;
    }

    // 音频
    public static boolean isAudioFile(File f) {
        return getFileType(f) == 2;
    }

    // 类型 4，用文本阅读器打开
    public static boolean isOtherTextFile(File f) {
        return getFileType(f) == 4;
    }

    // OFD
    public static boolean isOfdFile(File f) {
        return getFileType(f) == 19;
    }

    // ODT
    public static boolean isOdtFile(File f) {
        return getFileType(f) == 20;
    }

    // PDF
    public static boolean isPdfFile(File f) {
        return getFileType(f) == 7;
    }

    // PPT
    public static boolean isPptFile(File f) {
        return getFileType(f) == 8;
    }

    // RTF
    public static boolean isRtfFile(File f) {
        return getFileType(f) == 14;
    }

    // 文本及代码
    public static boolean isTextFile(File f) {
        return getFileType(f) == 9;
    }

    // 支持打开的类型
    public static boolean isSupportedFile(File f) {
        if (f == null) {
            return false;
        }
        // CSV (16) and APK (15) are absent from this list, so such files report false here even
        // though openFileFrom handles both.
        return isPdfFile(f) || isImageFile(f) || isVideoFile(f) || isAudioFile(f)
                || isWordFile(f) || isExcelFile(f) || isPptFile(f) || isTextFile(f)
                || isHtmlFile(f) || isMarkdownFile(f) || isRtfFile(f) || isOfdFile(f)
                || isOdtFile(f) || isOtherTextFile(f) || isArchiveFile(f);
    }

    // 文本、MD 或 HTML
    public static boolean isTextualFile(File f) {
        return isTextFile(f) || isMarkdownFile(f) || isHtmlFile(f);
    }

    // 文本、RTF、MD、HTML、OFD、ODT 类型
    public static boolean isTextDocType(int fileType) {
        // Codes 9, 14, 17, 18, 19 and 20 are what getFileTypeByName assigns to text and code, RTF,
        // Markdown, HTML, OFD and ODT.
        return fileType == 9 ||
                fileType == 14 ||
                fileType == 17 ||
                fileType == 18 ||
                fileType == 19 ||
                fileType == 20;
    }

    // 图片
    public static boolean isImageFile(File f) {
        return getFileType(f) == 6;
    }

    // WEBP 图片
    public static boolean isWebpFile(File f) {
        if (f == null) {
            return false;
        }
        // Compares the extension string returned by FileUtils.getFileExtension with ".webp",
        // ignoring case, instead of going through the type table.
        return FileUtils.getFileExtension(f).equalsIgnoreCase(".webp");
    }

    // MD
    public static boolean isMarkdownFile(File f) {
        return getFileType(f) == 17;
    }

    // HTML
    public static boolean isHtmlFile(File f) {
        return getFileType(f) == 18;
    }

    // 压缩文件
    public static boolean isArchiveFile(File f) {
        return getFileType(f) == 13;
    }

    // APK安装包
    public static boolean isApkFile(File f) {
        return getFileType(f) == 15;
    }

    // csv
    public static boolean isCsvFile(File f) {
        return getFileType(f) == 16;
    }

    // The names below are the ones most callers use; each hands over to the member above that
    // does the same job.
    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    /**
     * Gives the raw comparator from getComparator its File type argument.
     */
    public static Comparator<File> createFileComparator(int type, int desc) {
        return getComparator(type, desc);
    }

    public static boolean isHidden(File file) {
        return isHiddenFile(file);
    }

    // Camera folders are left out of every scan except images (9) and videos (10).
    public static boolean isExcludedRoot(int type, File file) {
        // Returns true only when type is neither 9 nor 10 and file equals the camera directory.
        return isCameraDirForType(type, file);
    }

    // Hidden folders are not walked into.
    public static boolean isStorageRoot(File dir) {
        // The result depends only on a leading dot in the name, through isHiddenFile.
        return isHiddenFile(dir);
    }

    public static boolean isKnownType(File f) {
        return isSupportedFile(f);
    }

    public static boolean isViewable(File f) {
        return isSupportedFile(f);
    }

    public static boolean isReadableType(int fileType) {
        return isTextDocType(fileType);
    }

    public static boolean isTextReadable(File f) {
        return isTextualFile(f);
    }

    public static boolean isText(File f) {
        return isTextFile(f);
    }

    public static boolean isImage(File f) {
        return isImageFile(f);
    }

    public static boolean isWebp(File f) {
        return isWebpFile(f);
    }

    public static boolean isVideo(File f) {
        return isVideoFile(f);
    }

    public static boolean isPdf(File f) {
        return isPdfFile(f);
    }

    /**
     * Maps to the Word check (type 11) only; spreadsheets and slides have their own names.
     */
    public static boolean isDocument(File f) {
        return isWordFile(f);
    }

    public static boolean isSpreadsheet(File f) {
        return isExcelFile(f);
    }

    public static boolean isPpt(File f) {
        return isPptFile(f);
    }

    public static boolean isRtf(File f) {
        return isRtfFile(f);
    }

    public static boolean isOfd(File f) {
        return isOfdFile(f);
    }

    public static boolean isOdt(File f) {
        return isOdtFile(f);
    }

    public static boolean isMarkdown(File f) {
        return isMarkdownFile(f);
    }

    public static boolean isHtml(File f) {
        return isHtmlFile(f);
    }

    public static boolean isArchive(File f) {
        return isArchiveFile(f);
    }

    public static boolean isApk(File f) {
        return isApkFile(f);
    }

    public static void openFileWithSource(Activity activity, File file, OtherLabel other) {
        openFileFrom(activity, file, other);
    }

    /**
     * 打开文件
     */
    public static void openFile(Activity activity, File file) {
        // Only a BaseActivity supplies a source label. For any other activity, name keeps whatever
        // value a new OtherLabel starts with.
        OtherLabel other = new OtherLabel();
        if (activity instanceof BaseActivity) {
            other.name = ((BaseActivity) activity).getJumpFrom();
        }
        openFileFrom(activity, file, other);
    }

    /**
     * 打开文件
     */
    public static void openFileFrom(Activity activity, File file, OtherLabel other) {
        // A null activity or file returns without showing any message.
        if (activity == null || file == null) {
            return;
        }

        // This check runs before anything else, so a missing file is neither cached nor handed to
        // a viewer. The message text is read through the application context.
        if (!file.exists()) {
            // 文件不存在提示
            Toast.makeText(activity,
                    AppContext.getContext().getString(R.string.file_not_exist),
                    Toast.LENGTH_LONG).show();
            return;
        }

        String filePath = file.getAbsolutePath();
        LogUtils.logVerbose(TAG, "openFile >>> " + filePath);
        // Folders open in the directory screen and return before the FileStore call, so only
        // regular files are recorded.
        if (file.isDirectory()) {
            FileDirActivity.startAtDir(activity, filePath);
            return;
        }

        // 将文件地址加入到缓存
        FileStore.getInstance()
                .addFile(file, null);

        // The first match wins, and each predicate reruns getFileType. A file reaching the final
        // else branch is therefore none of image, video, archive, audio, APK, RTF, OFD or ODT.
        if (isImageFile(file)) {
            List<File> files = new ArrayList<>();
            files.add(file);
            // The preview screen takes a list of paths and a start index; a one-element list at
            // index 0 shows just this image.
            ImgPreviewActivity.start(activity, FileUtils.toAbsolutePaths(files), 0);
        } else if (isVideoFile(file)) {
            VideoPlayActivity.launch(activity, file);
        } else if (isArchiveFile(file)) {
            UnzipActivity.start(activity, file);
        } else if (isAudioFile(file)) {
            FileUiUtil.showAudioPlayer(activity, filePath);
        } else if (isApkFile(file)) {
            // An APK that is already installed only gets a short toast. Because FileStore was
            // updated above, the file is still recorded.
            if (FileUtils.isInstalledApkFile(activity, file.getAbsoluteFile())) {
                // 已安装提示
                ToastUtils.showShortText(activity, AppContext.getContext().getString(
                        R.string.installed
                ));
                return;
            }
            FileUtils.installApk(activity, file);
        } else if (isRtfFile(file) || // rtf
                isOfdFile(file) || // ofd
                isOdtFile(file)) { // odt
            // RTF, OFD and ODT files are passed to FileUtils.openFile rather than to an in-app
            // reader.
            FileUtils.openFile(activity, file);
        } else {
            Intent intent;
            if (isTextFile(file) || isOtherTextFile(file)) {
                intent = new Intent(activity, TextReaderActivity.class);
            } else if (isPdfFile(file)) {
                intent = new Intent(activity, PDFReaderActivity.class);
            } else if (isCsvFile(file)) {
                intent = new Intent(activity, CSVFileViewerActivity.class);
            } else if (isMarkdownFile(file)) {
                intent = new Intent(activity, MdReaderActivity.class);
            } else if (isHtmlFile(file)) {
                intent = new Intent(activity, HtmlReaderActivity.class);
            } else {
                // Word, Excel, PowerPoint and any unknown type (3) all reach the document reader.
                intent = new Intent(activity, DocReaderActivity.class);
            }
            // Every in-app reader receives the source label under "jump_from" and the absolute
            // path under "key_ext_file_path".
            intent.putExtra("jump_from", other.name);
            intent.putExtra("key_ext_file_path", filePath);
            activity.startActivity(intent);
        }
    }
}
