// Stand-in for iText 7 (com.itextpdf:io): the bytes of a raster image, read by PDFBox when the image is drawn.
package com.itextpdf.io.image;

public class ImageData {

    private final byte[] data;
    private final String name;

    ImageData(byte[] data, String name) {
        this.data = data;
        this.name = name;
    }

    public byte[] getData() {
        return data;
    }

    /** The source name, for the layout stand-in. */
    public String getName() {
        return name;
    }
}
