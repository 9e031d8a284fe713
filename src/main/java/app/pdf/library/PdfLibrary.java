/*
 * Named library descriptor; PROCESS is a shared instance named "process".
 */
package app.pdf.library;

public class PdfLibrary implements PackageNamed {
    final public String name;
    final public static PdfLibrary PROCESS = new PdfLibrary("process");

    public PdfLibrary(String name_) {
        name = name_;
    }

    @Override
    public String getPackageName() {
        // The package name is fixed and does not depend on name.
        return "com.itextpdf";
    }
}
