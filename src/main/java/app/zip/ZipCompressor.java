package app.zip;

import android.text.TextUtils;

import app.file.FileUtils;
import app.file.StoragePaths;
import app.util.DateFormats;

import bg.s_2;

import cg.c_2;
import cg.d_2;
import cg.e_2;

import com.peldevio.common.utils.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ZipCompressor {

    /**
     * Returns fileName if the list is null, empty or lacks it. Otherwise it inserts the first free
     * "(n)" before the extension, counting from 1. With base "a", extension ".txt" and a list
     * holding a.txt and a(1).txt, the result is a(2).txt.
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
        do {
            result = name + "(" + index + ")" + ext;
            index++;
        } while (list.contains(result));
        return result;
    }

    public static String defaultArchiveName(List<File> files) {
        String fn;
        // An empty list would take the timestamp branch, but compressFiles returns before calling
        // this with one.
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
     * @throws xf.a_2 zip4j exception
     */
    public static String compressFiles(List<File> files, String password, String archiveName) throws xf.a_2 {
        if (files == null || files.size() == 0) return "";

        File recordDir = new File(StoragePaths.getZipRecordDir());
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        if (TextUtils.isEmpty(archiveName)) {
            archiveName = defaultArchiveName(files);
        }
        var zipFile = FileUtils.getUniqueFile(recordDir.getAbsolutePath(), archiveName);
        s_2 parameters = new s_2();
        parameters.w(d_2.DEFLATE);
        parameters.v(c_2.NORMAL);
        // A null or empty password produces an unencrypted archive.
        boolean encryption = !TextUtils.isEmpty(password);
        if (encryption) {
            parameters.y(true);
            parameters.z(e_2.ZIP_STANDARD);
        }
        tf.a_2 _zipFile;
        if (encryption) {
            _zipFile = new tf.a_2(zipFile, password.toCharArray());
        } else {
            _zipFile = new tf.a_2(zipFile);
        }
        List<String> names = new ArrayList<>();
        // Directories share one parameter object. Each plain file gets a copy with a name unique
        // among earlier plain files, so same-named files from different folders don't collide.
        for (var file : files) {
            if (file.isDirectory()) {
                _zipFile.d(file, parameters);
            } else {
                s_2 fileParameters = new s_2(parameters);
                String fileName = uniqueFileName(file.getName(), names);
                fileParameters.C(fileName);
                names.add(fileName);
                _zipFile.a(file, fileParameters);
            }
        }
        return zipFile.getAbsolutePath();
    }
}
