package app.zip;

public abstract class ZipExtractor {

    /**
     * 解压缩文件
     *
     * @param zipFilePath 压缩文件路径
     * @param destDir     解压路径
     */
    public static void extract(String zipFilePath, String destDir, String password) throws xf.a_2 {
        var zipFile = new tf.a_2(zipFilePath);
        // password is read only when B() returns true, and then it must be non-null.
        if (zipFile.B()) {
            zipFile.I(password.toCharArray());
        }
        zipFile.u(destDir);
    }
}
