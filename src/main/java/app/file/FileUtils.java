package app.file;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.ToastUtils;
import com.peldevio.db.FilesDatabase;
import com.peldevio.file.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.dialog.CommonDialog;
import app.dialog.TextEditDialog;
import app.files.FileList;
import app.files.FilePair;
import app.files2.FileItem;
import filelist.FileMoveDialogFragment;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import record.NoteRecord;
import scheduler.Schedulers;
import store.FileStore;
import store.FolderStore;
import store.LabelStore;

/**
 * File names and paths, copying and deleting, the recycle bin, and the file dialogs (rename,
 * delete, move/copy) shared by the list screens.
 * "Storage root" below is the shared external storage root that the file browser shows.
 * Deleting from a list moves files to the recycle bin (StoragePaths.getTrashedDir()) and records
 * each one (name in the bin, original path) so the bin can restore it; showDeleteDialog deletes
 * for good. Both post a FileList event with the removed files; a rename posts a FilePair.
 */
public class FileUtils {

    // ---- names and paths ----

    /** The name without its directories and without its last extension: "/a/b.tar.gz" gives "b.tar". */
    public static String getFileBaseName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The last extension with its dot, "" when there is none: "a.txt" gives ".txt". */
    public static String getDotExtension(String name) {
        name = new File(name).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot) : "";
    }

    public static String getFileExtension(File file) {
        return getDotExtension(file.getName());
    }

    /**
     * A file named {@code name} in {@code dir} that does not exist yet. When the name is taken,
     * the first free "(n)" goes before the extension: a.txt, a(1).txt, a(2).txt.
     */
    public static File getUniqueFile(File dir, String name) {
        File file = new File(dir, name);
        if (!file.exists()) {
            return file;
        }
        String base = getFileBaseName(name);
        String ext = getDotExtension(name);
        int index = 1;
        do {
            file = new File(dir, base + "(" + index + ")" + ext);
            index++;
        } while (file.exists());
        return file;
    }

    public static File getUniqueFile(String dir, String name) {
        return getUniqueFile(new File(dir), name);
    }

    /** Absolute paths of a list of File or FileItem entries. */
    public static ArrayList<String> toAbsolutePaths(List list) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : asFiles(list)) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    public static ArrayList<String> toFileList(List<FileItem> items) {
        return toAbsolutePaths(items);
    }

    /** Absolute paths of the items whose files still exist, in order. */
    public static ArrayList<String> getExistingPaths(List<FileItem> items) {
        return toAbsolutePaths(existingFiles(toAbsolutePaths(items)));
    }

    /** The files of the given paths that still exist, in order. */
    public static ArrayList<File> existingFiles(List<String> paths) {
        ArrayList<File> files = new ArrayList<>();
        if (paths == null) {
            return files;
        }
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                files.add(file);
            }
        }
        return files;
    }

    public static boolean containsDirectory(List<String> paths) {
        for (String path : paths) {
            if (new File(path).isDirectory()) {
                return true;
            }
        }
        return false;
    }

    /** Puts {@code newFile} where {@code oldFile} stands in the list; the list is left alone if it lacks it. */
    public static void replaceInList(File oldFile, File newFile, List list) {
        if (list == null) {
            return;
        }
        int index = list.indexOf(oldFile);
        if (index >= 0) {
            list.set(index, newFile);
        }
    }

    /** The most recently modified file, null for an empty list. */
    public static File getNewestFile(List<File> files) {
        File newest = null;
        for (File file : files) {
            if (newest == null || file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        return newest;
    }

    /** Orders newest first. */
    public static int compareModified(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }

    /** Total size in bytes of the files under a folder, or the size of a file. */
    public static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    // ---- where a file lies ----

    private static File storageRoot() {
        return Environment.getExternalStorageDirectory();
    }

    private static boolean isChildOf(File file, File dir) {
        File parent = file.getAbsoluteFile().getParentFile();
        return parent != null && parent.getAbsolutePath().equals(dir.getAbsolutePath());
    }

    /** True for the path of the storage root itself or anything under it. */
    public static boolean isUnderAppDir(String path) {
        String root = storageRoot().getAbsolutePath();
        return path != null && (path.equals(root) || path.startsWith(root + File.separator));
    }

    /** True for an entry directly in the storage root (Android, Download, DCIM, ...). */
    public static boolean isInAppDir(File file) {
        return isChildOf(file, storageRoot());
    }

    /** True for an entry directly in the Pictures folder. */
    public static boolean isInMiscDir(File file) {
        return isChildOf(file, new File(storageRoot(), Environment.DIRECTORY_PICTURES));
    }

    /** True for an entry directly in the Download folder. */
    public static boolean isInRecordDir(File file) {
        return isChildOf(file, new File(storageRoot(), Environment.DIRECTORY_DOWNLOADS));
    }

    /** True for an entry directly in the DCIM folder. */
    public static boolean isInStorageRoot(File file) {
        return isChildOf(file, new File(storageRoot(), Environment.DIRECTORY_DCIM));
    }

    /** True for the recycle bin and anything in it. */
    public static boolean isTrashFile(File file) {
        String trash = StoragePaths.getTrashedDir();
        String path = file.getAbsolutePath();
        return path.equals(trash) || path.startsWith(trash + File.separator);
    }

    // ---- search ----

    /** Adds every file and folder under {@code dir} whose name contains the keyword, ignoring case. */
    public static void searchDirectories(File dir, String keyword, List result) {
        String lower = keyword.toLowerCase();
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().toLowerCase().contains(lower)) {
                result.add(child);
            }
            if (child.isDirectory()) {
                searchDirectories(child, keyword, result);
            }
        }
    }

    public static void searchFiles(File dir, String keyword, List result) {
        searchDirectories(dir, keyword, result);
    }

    // ---- copy and delete ----

    /** Copies a file into {@code destDir} under its own name (made unique); returns the new path. */
    public static String copyFileToDir(String path, String destDir) throws IOException {
        return copyFileWithName(path, destDir, new File(path).getName());
    }

    /** Copies a folder with its content into {@code destDir} (name made unique); returns the new path. */
    public static String copyDirectoryToDir(String path, String destDir) throws IOException {
        return copyDirectoryWithName(path, destDir, new File(path).getName());
    }

    /** Copies a file into {@code destDir} as {@code name} (made unique); returns the new path. */
    public static String copyFileWithName(String path, String destDir, String name) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        File target = getUniqueFile(dir, name);
        copy(new File(path), target);
        return target.getAbsolutePath();
    }

    /** Copies a folder with its content into {@code destDir} as {@code name} (made unique); returns the new path. */
    public static String copyDirectoryWithName(String path, String destDir, String name) throws IOException {
        File target = getUniqueFile(new File(destDir), name);
        copy(new File(path), target);
        return target.getAbsolutePath();
    }

    private static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            if (!target.mkdirs() && !target.isDirectory()) {
                throw new IOException("cannot create " + target);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(target, child.getName()));
                }
            }
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        target.setLastModified(source.lastModified());
    }

    /** Deletes a folder with everything in it (or a single file). */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    // ---- dialogs ----

    /** Asks, then moves the file to the recycle bin. */
    public static void confirmDelete(Context context, File file, FileDeleteListener listener) {
        List<File> files = new ArrayList<>();
        files.add(file);
        new CommonDialog(context)
                .setHintText(context.getString(R.string.delete_confirm))
                .hideDescription()
                .setPositiveText(context.getString(R.string.label_confirm).toUpperCase())
                .setNegativeText(context.getString(R.string.label_cancel).toUpperCase())
                .setListener(new TrashConfirmListener(files, listener))
                .show();
    }

    /** Asks, then moves the listed files (File or FileItem entries) to the recycle bin. Does nothing for an empty list. */
    public static void confirmDeleteList(Context context, List list, FileDeleteListener listener) {
        List<File> files = asFiles(list);
        if (files.isEmpty()) {
            return;
        }
        new CommonDialog(context)
                .setHintText(context.getString(R.string.delete_files_confirm, files.size()))
                .hideDescription()
                .setPositiveText(context.getString(R.string.label_confirm).toUpperCase())
                .setNegativeText(context.getString(R.string.label_cancel).toUpperCase())
                .setListener(new TrashConfirmListener(files, listener))
                .show();
    }

    /**
     * Asks, then deletes the files for good and runs {@code onDeleted} on the main thread.
     * type: 1 = the original of a processed file, 2 = one recycle-bin entry, 3 = the whole recycle
     * bin, 4 = files picked in the cleaner. For 2 and 3 the bin's records go too.
     */
    public static void showDeleteDialog(Activity activity, List<File> files, int type, Runnable onDeleted) {
        String hint = type == 1 ? activity.getString(R.string.delete_origin_confirm)
                : activity.getString(R.string.delete_files_confirm, files.size());
        new CommonDialog(activity)
                .setHintText(hint)
                .hideDescription()
                .setPositiveText(activity.getString(R.string.label_confirm).toUpperCase())
                .setNegativeText(activity.getString(R.string.label_cancel).toUpperCase())
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCancel(CommonDialog dialog) {
                        dialog.dismiss();
                        List<File> targets = new ArrayList<>(files);
                        runThenPost(Observable.create((ObservableOnSubscribe<List<File>>) emitter -> {
                            List<File> deleted = new ArrayList<>();
                            for (File file : targets) {
                                if (file.isDirectory()) {
                                    deleteRecursively(file);
                                } else {
                                    //noinspection ResultOfMethodCallIgnored
                                    file.delete();
                                }
                                if (!file.exists()) {
                                    deleted.add(file);
                                    if (type == 2 || type == 3) {
                                        FilesDatabase.getInstance().getFilesDao().deleteByName(file.getName());
                                    }
                                }
                            }
                            emitter.onNext(deleted);
                        }), deleted -> {
                            if (onDeleted != null) {
                                onDeleted.run();
                            }
                        });
                    }

                    @Override
                    public void onExtra(CommonDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Asks for a new name and renames the file in place; names in use are refused. */
    public static void showRenameDialog(Context context, File file, FileRenameListener listener) {
        new TextEditDialog(context)
                .setTitle(context.getString(R.string.rename_file))
                .setText(file.getName())
                .setConfirmText(context.getString(R.string.label_confirm))
                .setCancelText(context.getString(R.string.label_cancel))
                .setListener(new TextEditDialog.TextEditDialogListener() {
                    @Override
                    public void onConfirm(TextEditDialog dialog) {
                        String name = dialog.getText();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showShortResource(R.string.input_empty_tips);
                            return;
                        }
                        if (name.equals(file.getName())) {
                            dialog.dismiss();
                            return;
                        }
                        File target = new File(file.getParentFile(), name);
                        if (target.exists()) {
                            ToastUtils.showShortResource(R.string.file_exists_tip);
                            return;
                        }
                        dialog.dismiss();
                        if (!file.renameTo(target)) {
                            ToastUtils.showShortResource(R.string.rename_failed);
                            return;
                        }
                        String from = file.getAbsolutePath();
                        String to = target.getAbsolutePath();
                        FileStore.getInstance().renameFile(from, to);
                        FolderStore.getInstance().replaceFolder(from, to);
                        LabelStore.getInstance().setLabel(from, to);
                        EventBus.getDefault().post(new FilePair(file, target));
                        ToastUtils.showShortResource(R.string.rename_success);
                        if (listener != null) {
                            listener.onRenamed(target);
                        }
                    }

                    @Override
                    public void onCancel(TextEditDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Opens the folder picker that moves ({@code operation} 0) or copies (1) the given paths. */
    public static void showMoveDialog(FragmentManager fragmentManager, int operation, ArrayList<String> paths) {
        FileMoveDialogFragment.newInstance(operation, paths).show(fragmentManager, "FileMoveDialogFragment");
    }

    // ---- other apps ----

    /** Hands the file to another app that can view it; this app itself is left out of the choice. */
    public static void openFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileOpenUtils.uriOf(activity, file), FileOpenUtils.mimeOf(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ComponentName> own = new ArrayList<>();
        List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo app : apps) {
            if (activity.getPackageName().equals(app.activityInfo.packageName)) {
                own.add(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            }
        }
        if (own.size() == apps.size()) {
            ToastUtils.showShortResource(R.string.no_app_to_open);
            return;
        }
        try {
            activity.startActivity(Intent.createChooser(intent, null)
                    .putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, own.toArray(new ComponentName[0])));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortResource(R.string.no_app_to_open);
        }
    }

    /** Starts the system installer for an APK file. */
    public static void installApk(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileOpenUtils.uriOf(activity, file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortResource(R.string.install_failed);
        }
    }

    /** True when the APK's package is installed in the same version. */
    public static boolean isInstalledApkFile(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (archive == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(archive.packageName, 0);
            return installed.getLongVersionCode() == archive.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app icon inside an APK file, null when the file cannot be read as one. */
    public static Drawable getApkIcon(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, 0);
        if (archive == null || archive.applicationInfo == null) {
            return null;
        }
        ApplicationInfo info = archive.applicationInfo;
        info.sourceDir = path;
        info.publicSourceDir = path;
        return info.loadIcon(pm);
    }

    /** Writes the bitmap as a PNG into the shared Pictures folder and tells the media scanner. */
    public static File saveBitmapToGallery(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        File file = getUniqueFile(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        MediaScannerConnection.scanFile(AppContext.getContext(), new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }

    // ---- helpers ----

    /** The files of a list holding File or FileItem entries; null gives an empty list. */
    static List<File> asFiles(List list) {
        List<File> files = new ArrayList<>();
        if (list == null) {
            return files;
        }
        for (Object o : list) {
            if (o instanceof File) {
                files.add((File) o);
            } else if (o instanceof FileItem && ((FileItem) o).file != null) {
                files.add(((FileItem) o).file);
            }
        }
        return files;
    }

    /** Moves the files into the recycle bin and records where each came from; returns the moved ones. */
    private static List<File> moveToTrash(List<File> files) throws Exception {
        File trashDir = new File(StoragePaths.getTrashedDir());
        List<File> moved = new ArrayList<>();
        for (File file : files) {
            if (!file.exists()) {
                continue;
            }
            File dest = getUniqueFile(trashDir, file.getName());
            if (!file.renameTo(dest)) {
                copy(file, dest);
                deleteRecursively(file);
            }
            NoteRecord record = new NoteRecord();
            record.bookId = dest.getName();
            record.title = file.getAbsolutePath();
            record.timestamp = System.currentTimeMillis();
            FilesDatabase.getInstance().getFilesDao().saveNoteRecord(record);
            FilesDatabase.getInstance().getFilesDao().deleteByPath(file.getAbsolutePath());
            moved.add(file);
        }
        return moved;
    }

    interface Done {
        void accept(List<File> files);
    }

    /** Runs the work off the main thread, then posts the removed files and calls back on the main thread. */
    private static void runThenPost(Observable<List<File>> work, Done done) {
        work.subscribeOn(Schedulers.highPriority())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<File> files) {
                        FileList event = new FileList();
                        event.items = files;
                        EventBus.getDefault().post(event);
                        done.accept(files);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortResource(R.string.delete_failed);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** Dialog buttons as the app's CommonDialog reports them: onCancel carries out the action. */
    private static class TrashConfirmListener implements CommonDialog.CommonDialogListener {
        private final List<File> files;
        private final FileDeleteListener listener;

        TrashConfirmListener(List<File> files, FileDeleteListener listener) {
            this.files = files;
            this.listener = listener;
        }

        @Override
        public void onCancel(CommonDialog dialog) {
            dialog.dismiss();
            runThenPost(Observable.create(emitter -> emitter.onNext(moveToTrash(files))), moved -> {
                ToastUtils.showShortResource(moved.isEmpty() ? R.string.delete_failed : R.string.delete_success);
                if (listener != null) {
                    listener.onDeleted();
                }
            });
        }

        @Override
        public void onExtra(CommonDialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onConfirm(CommonDialog dialog) {
            dialog.dismiss();
        }
    }
}
