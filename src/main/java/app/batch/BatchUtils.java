/*
 * Groups files into SectionStatus sections and builds single list entries. Callers collect files
 * into a working batch list. flushBatchIfReady or flushBatch wraps that batch through wrapFiles
 * into one SectionStatus, appends it to the caller's section list and empties the batch so the
 * same list can be refilled. The remaining helpers each build one entry: a file row, an invalid
 * labelled row, or a failed titled section. containsImageOrDirectory screens a path selection.
 */
package app.batch;

import com.peldevio.common.utils.CollectionUtils;

import app.filetype.FileTypes;
import app.files2.FileItem;
import app.media.SectionFileItem;
import app.media.SectionStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BatchUtils {
    /**
     * Flushes only batches of three or more files. With two files nothing changes and the batch
     * keeps growing; with three, one section of three items is added and the batch is emptied. A
     * null section list also leaves the batch untouched.
     */
    public static void flushBatchIfReady(List<SectionStatus> mSections, List<File> oneBatch) {
        if (mSections == null || CollectionUtils.isEmpty(oneBatch)) {
            return;
        }
        if (oneBatch.size() < 3) {
            return;
        }
        List<SectionFileItem> fileItems = wrapFiles(oneBatch);
        SectionStatus sectionStatus = new SectionStatus(fileItems);
        mSections.add(sectionStatus);
        oneBatch.clear();
    }

    /**
     * Unlike flushBatchIfReady, any non-empty batch is flushed, so a final call can move a
     * leftover batch of one or two files into its own section.
     */
    public static void flushBatch(List<SectionStatus> mSections, List<File> oneBatch) {
        if (mSections == null || CollectionUtils.isEmpty(oneBatch)) {
            return;
        }
        List<SectionFileItem> fileItems = wrapFiles(oneBatch);
        SectionStatus sectionFileItem = new SectionStatus(fileItems);
        mSections.add(sectionFileItem);
        oneBatch.clear();
    }

    /**
     * Keeps input order; each SectionFileItem gets only its file, and no other field is set here.
     */
    public static List<SectionFileItem> wrapFiles(List<File> oneBatch) {
        List<SectionFileItem> fileItems = new ArrayList<>();
        for (File item : oneBatch) {
            final SectionFileItem fileItem = new SectionFileItem();
            fileItem.file = item;
            fileItems.add(fileItem);
        }
        return fileItems;
    }

    public static FileItem createFileItem(File rse) {
        final FileItem sectionViewItem = new FileItem();
        sectionViewItem.file = rse;
        return sectionViewItem;
    }

    public static FileItem createPdfItem(final String pdfPassword) {
        final FileItem sectionViewItem = new FileItem();
        // Marked invalid, with the given string as its label and no file attached.
        sectionViewItem.invalid = true;
        sectionViewItem.label = pdfPassword;
        return sectionViewItem;
    }

    /**
     * Returns true at the first path that is a directory or that FileTypes reports as an image or
     * video, and later paths are not checked. Null or empty input gives false.
     */
    public static boolean containsImageOrDirectory(final List<String> selectedPaths) {
        final boolean isImageOrDirectory = true;
        if (CollectionUtils.isEmpty(selectedPaths)) {
            return false;
        }
        for (String selectedPath : selectedPaths) {
            final File check = new File(selectedPath);
            // 三种类型
            if (check.isDirectory()) {
                return isImageOrDirectory;
            }
            if (FileTypes.isImage(check) || FileTypes.isVideo(check)) {
                return isImageOrDirectory;
            }
        }
        return false;
    }

    public static SectionStatus createTextItem(final String pdfProcessing) {
        final SectionStatus errorStatus = new SectionStatus();
        // Flagged as failed, with the given string as its title.
        errorStatus.isFailed = true;
        errorStatus.title = pdfProcessing;
        return errorStatus;
    }
}
