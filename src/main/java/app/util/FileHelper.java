/*
 * Gathers static helpers for the file screens: grouping File lists under day headers built with
 * DateFormats.formatDate, wrapping Files and database records into FileItem objects, formatting
 * byte sizes and storage usage, and finding storage roots. It also builds the fixed CategoryItem
 * lists for menus, tool grids and panes, reading localized titles through AppContext and, for the
 * main menu, live counts from the FileScanner singleton. Each call therefore returns a fresh
 * snapshot. The date-grouping helpers compare each file's day only with the current header, so
 * files sharing a day land under one header only when they are adjacent in the input.
 */
package app.util;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import app.R;
import app.adapter.CategoryItem;
import app.batch.BatchUtils;
import app.files.home.FileEntry;
import app.files2.FileItem;
import app.filetype.FileTypes;
import filescan.FileScanner;
import app.media.SectionStatus;
import record.FileRecord;
import filetype.FileCategory;
import com.peldevio.common.utils.AppContext;
import com.peldevio.common.utils.CollectionUtils;
import com.peldevio.common.utils.DeviceUtils;
import com.peldevio.db.FilesDatabase;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract  class FileHelper {

    /**
     * Returns a flat list that alternates header items from BatchUtils.createPdfItem and file
     * items from BatchUtils.createFileItem. The input goes through FileTypes.sortFiles first. A
     * new header is added whenever a file's day differs from the label of the last header, so days
     * A, A, B give header A, file, file, header B, file. An input that CollectionUtils.isEmpty
     * reports as empty yields an empty list.
     */
    public static List buildDateGroupedItems(List list) {
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils.isEmpty(list)) {
            FileTypes.sortFiles(list);
            FileItem pdfItem = null;
            for (int i = 0; i < list.size(); i++) {
                File fileItem = (File) list.get(i);
                String formatDate = DateFormats.formatDate(fileItem.lastModified());
                // The first file always opens a header, which also gives pdfItem a value before
                // the label comparison below reads it.
                if (i == 0) {
                    pdfItem = BatchUtils.createPdfItem(formatDate);
                    arrayList.add(pdfItem);
                    arrayList.add(BatchUtils.createFileItem(fileItem));
                } else if (TextUtils.equals(formatDate, pdfItem.label)) {
                    arrayList.add(BatchUtils.createFileItem(fileItem));
                } else {
                    pdfItem = BatchUtils.createPdfItem(formatDate);
                    arrayList.add(pdfItem);
                    arrayList.add(BatchUtils.createFileItem(fileItem));
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds day-headed sections like buildDateGroupedItems but without sorting, so the caller's
     * order decides the grouping. Files are collected in the pending list arrayList2 and handed to
     * BatchUtils, which moves them into the output next to the section headers. Both lists are
     * state shared between this loop and those BatchUtils calls.
     */
    public static List groupFilesByDate(List list) {
        File fileItem;
        ArrayList arrayList = new ArrayList();
        if (CollectionUtils.isEmpty(list)) {
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        SectionStatus sectionStatus = null;
        for (int i = 0; i < list.size(); i++) {
            fileItem = (File) list.get(i);
            String formatDate = DateFormats.formatDate(fileItem.lastModified());
            if (i == 0) {
                sectionStatus = BatchUtils.createTextItem(formatDate);
                arrayList.add(sectionStatus);
                arrayList2.add(fileItem);
            } else if (TextUtils.equals(formatDate, sectionStatus.title)) {
                // Within the same day, BatchUtils may emit the pending files early, before this
                // file is added.
                BatchUtils.flushBatchIfReady(arrayList, arrayList2);
                arrayList2.add(fileItem);
            } else {
                // A new day forces the previous day's pending files out before its header is
                // added, so they stay under the old header.
                BatchUtils.flushBatch(arrayList, arrayList2);
                sectionStatus = BatchUtils.createTextItem(formatDate);
                arrayList.add(sectionStatus);
                arrayList2.add(fileItem);
            }
        }
        // Emits whatever is still pending after the last file; without this call the last day's
        // files would never reach the output.
        BatchUtils.flushBatch(arrayList, arrayList2);
        return arrayList;
    }

    /**
     * Wraps each FileRecord path in a FileItem and keeps it only if the file exists on disk.
     * Records whose file is gone are deleted from the files database through deleteByPath, so
     * calling this also prunes stale rows. Input order is kept, and duplicate records produce
     * duplicate items.
     */
    public static List filterExistingItems(List list) throws NoSuchMethodException, InvocationTargetException {
        ArrayList arrayList = new ArrayList();
        if (CollectionUtils.isEmpty(list)) {
            return arrayList;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FileRecord fileRecord = (FileRecord) it.next();
            FileItem fileItem = new FileItem();
            File file = new File(fileRecord.path);
            fileItem.file = file;
            if (file.exists()) {
                arrayList.add(fileItem);
            } else {
                FilesDatabase.getInstance().getFilesDao().deleteByPath(fileRecord.path);
            }
        }
        return arrayList;
    }

    /**
     * Wraps each File in a new FileItem, keeping order. The list is copied into an ArrayList<File>
     * before the emptiness check, so a null argument throws from the copy constructor. A non-File
     * element throws ClassCastException in the loop.
     */
    public static List toFileItems(List list) {
        List<File> arrayList = new ArrayList<File>(list);
        List toFileItemList = new ArrayList();
        if (!CollectionUtils.isEmpty(arrayList)) {
            for (File fileItem : arrayList) {
                FileItem fileItem2 = new FileItem();
                fileItem2.file = fileItem;
                toFileItemList.add(fileItem2);
            }
        }
        return toFileItemList;
    }

    /**
     * Same wrapping as toFileItems: one FileItem per File, in the same order and with the same
     * non-null precondition.
     */
    public static List toFileItemList(List list) {
        List<File> arrayList = new ArrayList<File>(list);
        List toFileItemList = new ArrayList();
        if (!CollectionUtils.isEmpty(arrayList)) {
            for (File fileItem : arrayList) {
                FileItem fileItem2 = new FileItem();
                fileItem2.file = fileItem;
                toFileItemList.add(fileItem2);
            }
        }
        return toFileItemList;
    }

    /**
     * Values under 1024 print as plain bytes. Otherwise z is the index of the highest set bit
     * divided by 10, which picks the unit. For 1536 the top bit is 10, so z is 1 and 1536 / 1024
     * prints as 1.5 KB. For 5,000,000 the top bit is 22, so z is 2 and the result prints as 4.8
     * MB.
     */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + " B";
        int z = (63 - Long.numberOfLeadingZeros(size)) / 10;
        return String.format("%.1f %sB", (double)size / (1L << (z * 10)), " KMGTPE".charAt(z));
    }

    /**
     * Replaces a yyyy-MM-dd label with the localized word for today or yesterday, and returns any
     * other label unchanged.
     */
    public static String localizeDateLabel(String str) {
        if (DateFormats.isToday(str)) {
            return AppContext.getContext().getString(R.string.today);
        }
        return DateFormats.isYesterday(str) ? AppContext.getContext().getString(R.string.yesterday) : str;
    }

    /**
     * Each entry pairs a home icon, a localized title, an integer type and the count FileScanner
     * reports at the moment of the call; entries are added in a fixed order.
     */
    public static List buildMainMenuItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_all).setTitle(AppContext.getContext().getString(R.string.all_file)).setType(1).setCount(FileScanner.getInstance().getAllCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_pdf).setTitle(AppContext.getContext().getString(R.string.pdf)).setType(4).setCount(FileScanner.getInstance().getPdfCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_ppt).setTitle(AppContext.getContext().getString(R.string.ppt)).setType(5).setCount(FileScanner.getInstance().getPptCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_word).setTitle(AppContext.getContext().getString(R.string.word2)).setType(2).setCount(FileScanner.getInstance().getWordCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_excel).setTitle(AppContext.getContext().getString(R.string.excel)).setType(3).setCount(FileScanner.getInstance().getTableCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_txt).setTitle(AppContext.getContext().getString(R.string.text)).setType(6).setCount(FileScanner.getInstance().getTxtCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_zip).setTitle(AppContext.getContext().getString(R.string.zip)).setType(12).setCount(FileScanner.getInstance().getZipCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_apk).setTitle(AppContext.getContext().getString(R.string.apk)).setType(9).setCount(FileScanner.getInstance().getApkCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_image).setTitle(AppContext.getContext().getString(R.string.image)).setType(8).setCount(FileScanner.getInstance().getImageCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_video).setTitle(AppContext.getContext().getString(R.string.video)).setType(11).setCount(FileScanner.getInstance().getVideoCount()).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_audio).setTitle(AppContext.getContext().getString(R.string.audio)).setType(13).setCount(FileScanner.getInstance().getAudioCount()).build());
        return arrayList;
    }

    /**
     * Builds six FileCategory entries from fixed integer codes, in the order listed.
     */
    public static List buildSortItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FileCategory(1));
        arrayList.add(new FileCategory(5));
        arrayList.add(new FileCategory(6));
        arrayList.add(new FileCategory(4));
        arrayList.add(new FileCategory(2));
        arrayList.add(new FileCategory(3));
        return arrayList;
    }

    /**
     * Builds the six entries for the bottom edit bar, all at full alpha; three of them share the
     * star icon and differ only in title and type.
     */
    public static Collection buildEditMenuItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_bottom_hidden).setAlpha(1.0f).setTitle(AppContext.getContext().getString(R.string.hide)).setType(53).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_bottom_star).setAlpha(1.0f).setTitle(AppContext.getContext().getString(R.string.tag)).setType(54).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_bottom_star).setAlpha(1.0f).setTitle(AppContext.getContext().getString(R.string.unmark)).setType(55).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_bottom_star).setAlpha(1.0f).setTitle(AppContext.getContext().getString(R.string.remove)).setType(56).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_bottom_rename).setAlpha(1.0f).setTitle(AppContext.getContext().getString(R.string.rename2)).setType(58).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_bottom_move).setAlpha(1.0f).setTitle(AppContext.getContext().getString(R.string.move)).setType(57).build());
        return arrayList;
    }

    /**
     * Null falls back to the generic icon and directories get the folder icon; any other file is
     * resolved from its name by FileTypes.getFileIconRes.
     */
    public static int getFileIconRes(File file) {
        if (file == null) {
            return R.mipmap.ic_file_other;
        }
        if (file.isDirectory()) {
            return R.mipmap.ic_file_folder;
        }
        return FileTypes.getFileIconRes(file.getName());
    }

    /**
     * Four tool entries, each with an icon, a localized title and a type code, in a fixed order.
     */
    public static List buildToolItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_scan).setTitle(AppContext.getContext().getString(R.string.scan)).setType(87).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_img_to_pdf).setTitle(AppContext.getContext().getString(R.string.image_pdf)).setType(95).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_2pdf).setTitle(AppContext.getContext().getString(R.string.img_format_convert)).setType(104).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_secret).setTitle(AppContext.getContext().getString(R.string.locker)).setType(83).build());
        return arrayList;
    }

    /**
     * Four pane entries, built the same way as buildToolItems.
     */
    public static List buildPaneItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_filecat).setTitle(AppContext.getContext().getString(R.string.file_categories)).setType(41).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_pdf_ed).setTitle(AppContext.getContext().getString(R.string.pdf_edit)).setType(106).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_tools).setTitle(AppContext.getContext().getString(R.string.usage_works)).setType(42).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_home_cloud_man).setTitle(AppContext.getContext().getString(R.string.cloudmgr)).setType(46).build());
        return arrayList;
    }

    /**
     * Maps each File to its absolute path string in input order; an empty input gives an empty
     * list.
     */
    public static ArrayList toAbsolutePaths(List list) {
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils.isEmpty(list)) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((File) it.next()).getAbsolutePath());
            }
        }
        return arrayList;
    }

    /**
     * Six conversion entries; the to-PDF and compress entries share the same icon.
     */
    public static List buildDocumentTypeItems() {
        List arrayList = new ArrayList();
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_cut_word).setTitle(AppContext.getContext().getString(R.string.cuttodoc)).setType(89).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_cut_4_txt).setTitle(AppContext.getContext().getString(R.string.cutpdftxt)).setType(93).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_cut_2_txt).setTitle(AppContext.getContext().getString(R.string.to_text)).setType(90).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_cut_2_pdf).setTitle(AppContext.getContext().getString(R.string.to_pdf2)).setType(91).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_cut_contact).setTitle(AppContext.getContext().getString(R.string.contact)).setType(94).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_cut_2_pdf).setTitle(AppContext.getContext().getString(R.string.pdf_compress)).setType(92).build());
        return arrayList;
    }

    public static List emptyList() {
        return new ArrayList();
    }

    /**
     * Up to 30 maps to red, 31 to 60 to blue, and anything higher to black, so 45 returns the blue
     * color.
     */
    public static int getProgressColorRes(int i) {
        if (i <= 30) {
            return R.color.colorScanRed;
        }
        return i <= 60 ? R.color.colorScanBlue : R.color.color_scan_black;
    }

    /**
     * Used space is total minus available for the volume holding file, and both values go through
     * formatFileSize. A 64 GiB volume with 16 GiB free reads 48.0 GB / 64.0 GB.
     */
    public static String formatUsage(File file) {
        long totalSize = DeviceUtils.getTotalSize(file);
        return formatFileSize(totalSize - DeviceUtils.getAvailableSize(file)) + " / " + formatFileSize(totalSize);
    }

    /**
     * Returns the primary external storage as the first FileEntry (flag true), then one entry
     * (flag false) for each removable, mounted volume found among the app's external media dirs.
     */
    public static List getStorageRoots() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FileEntry(Environment.getExternalStorageDirectory(), true));
        File[] externalMediaDirs = AppContext.getApplication().getExternalMediaDirs();
        if (externalMediaDirs != null) {
            for (File file : externalMediaDirs) {
                if (file != null && Environment.isExternalStorageRemovable(file) && Environment.getExternalStorageState(file).equals(Environment.MEDIA_MOUNTED)) {
                    // Media dirs have the form <volume>/Android/media/<package>, so three
                    // getParentFile steps reach the volume root; a null at any step skips that
                    // volume.
                    File file2 = file.getParentFile();
                    if (file2 != null) {
                        file2 = file2.getParentFile();
                        if (file2 != null) {
                            file2 = file2.getParentFile();
                            if (file2 != null) {
                                arrayList.add(new FileEntry(file2, false));
                            }
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Six entries for the union grid; the last one reuses the folder icon for storage devices.
     */
    public static List buildFileTypeItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_union_zip).setTitle(AppContext.getContext().getString(R.string.zip2)).setType(86).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_union_to_pdf).setTitle(AppContext.getContext().getString(R.string.unzip)).setType(88).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_union_file).setTitle(AppContext.getContext().getString(R.string.document)).setType(84).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_union_media).setTitle(AppContext.getContext().getString(R.string.media)).setType(85).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_union_more).setTitle(AppContext.getContext().getString(R.string.more2)).setType(103).build());
        arrayList.add(new CategoryItem.Builder().setIcon(R.mipmap.ic_file_folder).setTitle(AppContext.getContext().getString(R.string.storage_device)).setType(102).build());
        return arrayList;
    }

    /**
     * True only for a non-null intent whose fileName string extra is non-empty.
     */
    public static boolean hasFileNameExtra(Intent intent) {
        if (intent == null) {
            return false;
        }
        return !TextUtils.isEmpty(intent.getStringExtra("fileName"));
    }
}
