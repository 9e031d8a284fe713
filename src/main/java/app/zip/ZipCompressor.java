/*
 * Builds a zip archive in the app's zip record directory from files and folders and returns its
 * absolute path. compressFiles picks a default name when none is given, lets
 * FileUtils.getUniqueFile choose the target file, and applies one set of DEFLATE parameters,
 * adding standard zip encryption when a password is given.
 */
package app.zip;

import android.text.TextUtils;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.util.DateFormats;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;

import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ZipCompressor {

    /**
     * Returns fileName unchanged if the list is empty or does not contain it; otherwise it appends
     * (1), (2) and so on to the base name until the name is free.
     */
    public static String uniqueFileName(String fileName, List list) {
        if (CollectionUtils.isEmpty(list)) {
            return fileName;
        }
        if (!list.contains(fileName)) {
            return fileName;
        }
        var name = FileUtils.getFileBaseName(fileName);
        var ext = FileUtils.getDotExtension(fileName);
        var index = 1;
        var result = "";
        // With base name "a", extension ".txt", and both "a.txt" and "a(1).txt" taken, the loop
        // tries a(1).txt and then returns a(2).txt.
        do {
            result = name + "(" + index + ")" + ext;
            index++;
        } while (list.contains(result));
        return result;
    }

    public static String defaultArchiveName(List<File> files) {
        String fn;
        // A single file gives its base name plus .zip; zero or several files give a timestamp of
        // the current time.
        if (files.size() == 1) {
            fn = FileUtils.getFileBaseName(files.get(0).getName()) + ".zip";
        } else {
            fn = DateFormats.formatFileStamp(System.currentTimeMillis()) + ".zip";
        }
        return fn;
    }

    /**
     * 压缩文件
     *
     * @param files       文件列表
     * @param password    密码
     * @param archiveName 压缩文件name
     * @return 压缩文件路径
     * @throws ZipException zip4j exception
     */
    public static String compressFiles(List<File> files, String password, String archiveName) throws ZipException {
        // Null or empty input returns an empty string and creates no archive.
        if (files == null || files.size() == 0) return "";

        File recordDir = new File(StoragePaths.getZipRecordDir());
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        if (TextUtils.isEmpty(archiveName)) {
            archiveName = defaultArchiveName(files);
        }
        var zipFile = FileUtils.getUniqueFile(recordDir.getAbsolutePath(), archiveName);
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(CompressionMethod.DEFLATE);
        parameters.setCompressionLevel(CompressionLevel.NORMAL);
        boolean encryption = !TextUtils.isEmpty(password);
        if (encryption) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }
        ZipFile _zipFile;
        if (encryption) {
            _zipFile = new ZipFile(zipFile, password.toCharArray());
        } else {
            _zipFile = new ZipFile(zipFile);
        }
        // Tracks the names of plain files only; folder contents added with addFolder are not
        // checked against it.
        List<String> names = new ArrayList<>();
        for (var file : files) {
            if (file.isDirectory()) {
                _zipFile.addFolder(file, parameters);
            } else {
                // Each file gets its own copy of the shared parameters, so its in-zip name does
                // not carry over to the next file; two files named a.txt from different folders
                // become a.txt and a(1).txt.
                ZipParameters fileParameters = new ZipParameters(parameters);
                String fileName = uniqueFileName(file.getName(), names);
                fileParameters.setFileNameInZip(fileName);
                names.add(fileName);
                _zipFile.addFile(file, fileParameters);
            }
        }
        return zipFile.getAbsolutePath();
    }
}
