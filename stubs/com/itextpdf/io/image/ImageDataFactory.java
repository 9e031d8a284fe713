// Stand-in for iText 7 (com.itextpdf:io): reads an image file (JPEG, PNG, GIF, BMP, TIFF) into ImageData.
package com.itextpdf.io.image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

public final class ImageDataFactory {

    private ImageDataFactory() {
    }

    /**
     * Bytes are kept unparsed here, while iText rejects an unreadable image format at once.
     */
    public static ImageData create(URL url) {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new ImageData(out.toByteArray(), url.getPath());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read image " + url, e);
        }
    }
}
