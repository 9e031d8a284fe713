// Stand-in for iText 7 (com.itextpdf:layout): a raster image placed by Document, optionally scaled to fit the page area.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.layout.property.HorizontalAlignment;

public class Image {

    protected final ImageData imageData;
    protected HorizontalAlignment horizontalAlignment;
    protected boolean autoScale;

    public Image(ImageData img) {
        this.imageData = img;
    }

    public Image setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        return this;
    }

    public Image setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
        return this;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public boolean isAutoScale() {
        return autoScale;
    }
}
