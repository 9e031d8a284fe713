// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): a document read from a file.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileSource implements DocumentSource {

    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        // Reads the whole file into memory; the library opens a read-only file descriptor instead.
        return core.newDocument(Files.readAllBytes(file.toPath()), password);
    }
}
