/*
 * Entry points for printing a PDF file, an image file or a WebView's content through Android
 * printing. Each one returns without printing when the activity is null. The PDF path goes through
 * FilePrintAdapter, and the other two use the androidx PrintHelper and the WebView's own adapter.
 */
package app.print;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;

import java.io.File;


public abstract class PrintHelper {

    public static void printPdf(Activity activity, String pdfPath) {
        if (activity == null || pdfPath == null) return;
        File file = new File(pdfPath);
        // A missing file ends the call silently, and the caller gets no error.
        if (!file.exists()) return;
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = new FilePrintAdapter(file);
        PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A4;
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(mediaSize).build();
        // The job name is the hash of the file name, so files sharing a name get the same job
        // name; A4 is the requested paper size.
        printManager.print(String.valueOf(file.getName().hashCode()), printAdapter, attributes);
    }

    public static void printBitmap(Activity activity, String imgPath) {
        if (activity == null) return;
        androidx.print.PrintHelper printManagerHelper = new androidx.print.PrintHelper(activity);
        // 缩放模式 1
        printManagerHelper.setScaleMode(1);
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        // An image that cannot be decoded ends the call with nothing printed; otherwise the job is
        // named by the image path.
        if (bitmap == null) return;
        printManagerHelper.printBitmap(String.valueOf(imgPath), bitmap);
    }

    public static void printWebView(Activity activity, WebView webView) {
        if (activity == null || webView == null) return;
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        // The current time in milliseconds names both the adapter and the job, and default print
        // attributes are used.
        String jobName = String.valueOf(System.currentTimeMillis());
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }
}
