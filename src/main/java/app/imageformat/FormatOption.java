/*
 * Describes one selectable output image format by an integer code and a selected flag, and maps
 * that code to a label, a Bitmap.CompressFormat and a file extension. Codes 0 and 3 both compress
 * as JPEG but show as "JPG" and "JPEG" with extensions ".jpg" and ".jpeg"; 1 is PNG and 2 is WEBP.
 * Both factory methods build the same four options in the order JPG, JPEG, PNG, WEBP, with JPG
 * preselected.
 */
package app.imageformat;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FormatOption {
    public boolean selected;
    public int formatType;

    public static List defaultFormats() {
        List formats = new ArrayList();
        FormatOption f1 = new FormatOption();
        f1.formatType = 0;
        f1.selected = true;
        formats.add(f1);
        FormatOption f2 = new FormatOption();
        f2.formatType = 3;
        formats.add(f2);
        FormatOption f3 = new FormatOption();
        f3.formatType = 1;
        formats.add(f3);
        FormatOption f4 = new FormatOption();
        f4.formatType = 2;
        formats.add(f4);
        return formats;
    }

    public String getDisplayName() {
        if (this.formatType == 0) {
            return "JPG";
        } else if (this.formatType == 1) {
            return "PNG";
        } else if (this.formatType == 3) {
            return "JPEG";
        } else if (this.formatType == 2) {
            return "WEBP";
        }
        // Any unrecognised code is shown as JPG, matching the JPEG and ".jpg" fallbacks below.
        return "JPG";
    }

    /**
     * Returns an empty list for a null file, and also for any file whose lowercased extension is
     * not ".png", ".webp" or ".bmp"; those three get the full four-option list.
     */
    public static List formatsForFile(File file) {
        List formats = new ArrayList();
        if (file != null) {
            String sourceExt = FileUtils.getFileExtension(file).toLowerCase();
            // needFormat ends up true for ".png" or ".webp"; ".bmp" is let through by the separate
            // test below.
            boolean needFormat = TextUtils.equals(sourceExt, ".png");
            if (needFormat || TextUtils.equals(sourceExt, ".webp")) {
                needFormat = true;
            }
            if (!(needFormat || TextUtils.equals(sourceExt, ".bmp"))) {
                return formats;
            }
            FormatOption f1 = new FormatOption();
            f1.formatType = 0;
            f1.selected = true;
            formats.add(f1);
            FormatOption f2 = new FormatOption();
            f2.formatType = 3;
            formats.add(f2);
            FormatOption f3 = new FormatOption();
            f3.formatType = 1;
            formats.add(f3);
            FormatOption f4 = new FormatOption();
            f4.formatType = 2;
            formats.add(f4);
        }
        return formats;
    }

    public Bitmap.CompressFormat toCompressFormat() {
        int i = this.formatType;
        if (i == 0 || i == 3) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (i == 1) {
            return Bitmap.CompressFormat.PNG;
        }
        if (i == 2) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    public String getExtension() {
        int i = this.formatType;
        if (i == 1) {
            return ".png";
        }
        if (i == 2) {
            return ".webp";
        }
        // Every code other than 1, 2 or 3, including 0 and unknown values, gets ".jpg".
        if (i != 3) {
            return ".jpg";
        }
        return ".jpeg";
    }
}
