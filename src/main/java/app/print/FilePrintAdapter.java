/*
 * Print adapter that hands an existing file to the Android print framework unchanged. onLayout
 * describes the document only by the file's name. onWrite then streams the file's bytes into the
 * descriptor the framework provides and reports success or failure through the given callback.
 */
package app.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePrintAdapter extends PrintDocumentAdapter {
    public File file;

    public FilePrintAdapter(File file) {
        this.file = file;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // A cancelled layout is reported as such, and no document info is built.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info= new PrintDocumentInfo.Builder(file.getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // No page count is set, and false tells the framework the layout did not change, whatever
        // the new attributes are.
        callback.onLayoutFinished(info, false);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {
            input = new FileInputStream(file);
            // Bytes are copied as they are, so the file must already be a document the print
            // framework accepts, such as a PDF.
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            // Cancellation is checked after each 1 KB read. The requested pages are not consulted,
            // and all pages are reported written once the loop ends.
            while ((bytesRead = input.read(buf)) != -1 && !cancellationSignal.isCanceled()) {
                output.write(buf, 0, bytesRead);
            }
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            // Any exception while opening or copying becomes the failure message.
            callback.onWriteFailed(e.toString());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
