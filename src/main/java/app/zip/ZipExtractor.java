package app.zip;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public abstract class ZipExtractor {

    /**
     * 解压缩文件
     *
     * @param zipFilePath 压缩文件路径
     * @param destDir     解压路径
     */
    public static void extract(String zipFilePath, String destDir, String password) throws ZipException {
        var zipFile = new ZipFile(zipFilePath);
        // password is read only when isEncrypted() returns true, and then it must be non-null.
        if (zipFile.isEncrypted()) {
            zipFile.setPassword(password.toCharArray());
        }
        zipFile.extractAll(destDir);
    }
}
