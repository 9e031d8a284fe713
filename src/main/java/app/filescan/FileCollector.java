/*
 * Walks directory trees depth-first to gather non-empty files of one kind into FileEntry lists,
 * and scans such a list for duplicate candidates. listFilesByCategory turns a category code into
 * one of three walkers and runs it over each directory that FileScanner.getDirsToScan(1) returns.
 * findDuplicates works only through the selected flag on each FileEntry and the shared result
 * list, and reports progress and checks for stop requests through a FileActionListener. Two small
 * helpers pick a hint string by count and test whether a list holds only empty files.
 */
package app.filescan;

import com.peldevio.file.R;
import android.text.TextUtils;

import filetype.FileActionListener;
import filetype.FileEntry;
import app.filetype.FileTypes;
import com.peldevio.common.utils.AppContext;
import filescan.FileScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FileCollector {

    /**
     * Recurses into every subdirectory except those FileTypes.isStorageRoot accepts, and keeps
     * files with non-zero length that FileTypes.isViewable accepts. A null directory or list, or a
     * directory whose listFiles() is null or empty, adds nothing.
     */
    public static void collectMediaFiles(List<FileEntry> arrayList,File file){
        File[] listFiles;
        if (file != null && arrayList != null && (listFiles = file.listFiles()) != null && listFiles.length != 0){
            for (int i=0;i<listFiles.length;i++){
                File file2 = listFiles[i];
                if (file2.isDirectory()){
                    if (!FileTypes.isStorageRoot(file2)){
                        collectMediaFiles(arrayList,file2);
                    }
                }else if (file2.length()!=0 && FileTypes.isViewable(file2)){
                    FileEntry fileEntry = new FileEntry();
                    fileEntry.file = file2;
                    arrayList.add(fileEntry);
                }
            }
        }
    }

    /**
     * Skips any directory whose name starts with a dot, along with its whole subtree, and keeps
     * non-empty files that FileTypes.isImage accepts.
     */
    public static void collectVisibleFiles(List<FileEntry> arrayList,File file){
        File[] listFiles;
        if (file != null && arrayList != null && (listFiles = file.listFiles()) != null && listFiles.length != 0){
            for (int i=0;i<listFiles.length;i++){
                File file2 = listFiles[i];
                if (file2.isDirectory()){
                    if (!file2.getName().startsWith(".")){
                        collectVisibleFiles(arrayList,file2);
                    }
                }else if (file2.length()!=0 && FileTypes.isImage(file2)){
                    FileEntry fileEntry = new FileEntry();
                    fileEntry.file = file2;
                    arrayList.add(fileEntry);
                }
            }
        }
    }

    /**
     * Compares each unselected entry (the anchor) with every later unselected entry, which is
     * O(n²) in the list size. The int i caps how many files may be reported: the scan ends once
     * arrayList2 holds i or more. Example: A(10 bytes, "a.jpg"), B(10, "b.jpg") and C(5, "a.jpg")
     * with a large cap give [A, B, C]. B matches A by size, C matches by name, and A is added
     * once. With i = 2 the scan stops right after A and B.
     */
    public static void findDuplicates(List<FileEntry> arrayList,List<File> arrayList2,int i,FileActionListener fileActionListener){
        int size = arrayList.size();
        if (size != 0){
            // Once isStopped() returns true, the scan stops. It is checked here and again
            // before every comparison.
            for (int i2=0;i2<size && !fileActionListener.isStopped();i2++){
                FileEntry fileEntry = arrayList.get(i2);
                File file = fileEntry.file;
                if (!fileEntry.selected){
                    fileActionListener.onFileSelected(file);
                    String name = file.getName();
                    long length = file.length();
                    int i3 = i2 + 1;
                    while (i3 < size){
                        if (fileActionListener.isStopped()){
                            return;
                        }
                        fileActionListener.onProgress(i2,i3);
                        FileEntry fileEntry2 = arrayList.get(i3);
                        File file2 = fileEntry2.file;
                        if (fileEntry2.selected){
                            i3++;
                            continue;
                        }
                        // Equal size or equal name is enough; both need not match, so two
                        // unrelated files of the same length count as a pair.
                        if (length == file2.length() || TextUtils.equals(name,file2.getName())){
                            // The anchor goes into the result only on its first match, and just
                            // before its first partner.
                            if (!fileEntry.selected){
                                fileEntry.selected = true;
                                arrayList2.add(file);
                            }
                            fileEntry2.selected = true;
                            arrayList2.add(file2);
                        }
                        // Leaves the inner loop when the cap is reached; the check after the loop
                        // then ends the whole scan.
                        if (arrayList2.size() >= i){
                            break;
                        }
                        i3++;
                    }
                    if (arrayList2.size() >= i){
                        return;
                    }
                }
            }
        }
    }

    /**
     * Unlike the other walkers, this one recurses into every directory, including hidden ones and
     * storage roots, and keeps non-empty files that FileTypes.isVideo accepts.
     */
    public static void collectTypedFiles(List<FileEntry> arrayList,File file){
        File[] listFiles;
        if (file != null && arrayList != null && (listFiles = file.listFiles()) != null && listFiles.length != 0){
            for (int i=0;i<listFiles.length;i++){
                File file2 = listFiles[i];
                if (file2.isDirectory()){
                    collectTypedFiles(arrayList,file2);
                }else if (file2.length()!=0 && FileTypes.isVideo(file2)){
                    FileEntry fileEntry = new FileEntry();
                    fileEntry.file = file2;
                    arrayList.add(fileEntry);
                }
            }
        }
    }

    /**
     * Counts of 1 or less, including zero and negatives, get R.string.unity_file; larger counts
     * get R.string.unity_files.
     */
    public static String getHintText(int i){
        if (i <= 1){
            return AppContext.getContext().getString(R.string.unity_file);
        }
        return AppContext.getContext().getString(R.string.unity_files);
    }

    /**
     * Category 4 uses the viewable-file walk, 5 the image walk that skips dot-directories, and 6
     * the video walk. Any other value still loops over the directories but returns an empty list.
     */
    public static List<FileEntry> listFilesByCategory(int i){
        ArrayList arrayList = new ArrayList();
        Iterator<File> it = FileScanner.getInstance().getDirsToScan(1).iterator();
        while (it.hasNext()){
            File next = it.next();
            if (i == 4){
                collectMediaFiles(arrayList,next);
            }else if (i != 5){
                if (i == 6){
                    collectTypedFiles(arrayList,next);
                }
            }else {
                collectVisibleFiles(arrayList,next);
            }
        }
        return arrayList;
    }

    /**
     * Returns true for null, for an empty list, or when every file has length 0. It returns false
     * at the first file with a positive length.
     */
    public static boolean isAllEmpty(List<File> list){
        if (list == null || list.size() == 0){
            return true;
        }
        Iterator<File> it = list.iterator();
        while (it.hasNext()){
            if (it.next().length() > 0){
                return false;
            }
        }
        return true;
    }

}
