/*
 * Library info that also reports a package name.
 */
package app.pdf.library;

public interface PackageNamed extends LibraryInfo {

    public String getPackageName();

}
