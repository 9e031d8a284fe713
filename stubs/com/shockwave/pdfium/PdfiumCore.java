// Stand-in for PdfiumAndroid (com.github.barteksc:pdfium-android): opens PDFs and renders pages into Bitmaps with
// PDFBox (its Java2D renderer runs on the JVM under Robolectric).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.RenderDestination;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;

public class PdfiumCore {

    private static final Object lock = new Object();

    /**
     * The context is ignored here, whereas PdfiumCore reads the display's density from it.
     */
    public PdfiumCore(Context ctx) {
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        try {
            return new PdfDocument(Loader.loadPDF(data, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException("Password required or incorrect password.");
        }
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.document.getNumberOfPages();
        }
    }

    /**
     * PdfiumCore loads a native page, keeps its handle on the document and returns that handle;
     * this stub keeps nothing, only looks the page up and returns the index itself.
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            doc.document.getPage(pageIndex);
            return pageIndex;
        }
    }

    /** Page size in points (1/72 inch), turned by the page rotation, as pdfium reports it. */
    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (lock) {
            PDPage page = doc.document.getPage(index);
            PDRectangle box = page.getCropBox();
            int w = Math.round(box.getWidth());
            int h = Math.round(box.getHeight());
            int rotation = ((page.getRotation() % 360) + 360) % 360;
            return rotation == 90 || rotation == 270 ? new Size(h, w) : new Size(w, h);
        }
    }

    /**
     * Draws the page scaled to drawSizeX x drawSizeY with its top left at (startX, startY) of
     * bitmap, on white.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        if (drawSizeX <= 0 || drawSizeY <= 0) {
            return;
        }
        BufferedImage image = new BufferedImage(drawSizeX, drawSizeY, BufferedImage.TYPE_INT_ARGB);
        synchronized (lock) {
            Graphics2D g = image.createGraphics();
            try {
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setBackground(Color.WHITE);
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, drawSizeX, drawSizeY);
                Size size = getPageSize(doc, pageIndex);
                doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
                // No earlier openPage is needed here, unlike PdfiumCore, which draws nothing for a
                // page that was not opened first.
                doc.renderer.renderPageToGraphics(pageIndex, g, drawSizeX / (float) size.getWidth(),
                        drawSizeY / (float) size.getHeight(), RenderDestination.VIEW);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot render page " + pageIndex, e);
            } finally {
                g.dispose();
            }
        }
        int left = Math.max(0, startX);
        int top = Math.max(0, startY);
        int right = Math.min(bitmap.getWidth(), startX + drawSizeX);
        int bottom = Math.min(bitmap.getHeight(), startY + drawSizeY);
        if (right <= left || bottom <= top) {
            return;
        }
        int w = right - left;
        int h = bottom - top;
        int[] pixels = image.getRGB(left - startX, top - startY, w, h, null, 0, w);
        bitmap.setPixels(pixels, 0, w, left, top, w, h);
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            try {
                doc.document.close();
            } catch (IOException ignored) {
                // nothing left to release
            }
        }
    }
}
