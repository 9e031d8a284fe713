/*
 * Leaf element wrapping an image source: it reports the source's size, a fit mode read from
 * property 125 and the "Figure" role, and renders through ImageRenderer.
 */
package app.pdf.element;

import org.slf4j.LoggerFactory;

import pdf.accessibility.AccessibleElement;
import pdf.image.ImageSource;
import pdf.image.XObjectImageSource;
import app.layout.style.ObjectFit;
import pdf.renderer.ImageRenderer;
import pdf.renderer.PageCallback;
import pdf.tagging.NamedRole;
import pdf.tagging.RoleInfo;
import pdf.xobject.ImageXObject;

/**
 * iText 用来绘制图像的包装类
 */
public class Image extends AbstractElement implements ContentElement, AccessibleElement {

    public ImageSource imageData;
    public NamedRole tag;

    public Image(ImageXObject xObject) {
        // This constructor also stores true under property key 19, which the source-based
        // constructor does not.
        this(new XObjectImageSource(prepareImageData(xObject)));
        put(19, true);
    }

    public Image(XObjectImageSource imageData) {
        super();
        this.imageData = imageData;
    }

    public static ImageXObject prepareImageData(ImageXObject xObject) {
        // Returns the object unchanged.
        return xObject;
    }

    @Override
    public RoleInfo getRole() {
        if (this.tag == null) {
            this.tag = new NamedRole("Figure");
        }
        return this.tag;
    }


    public float getImageWidth() {
        return this.imageData.getWidth();
    }

    public float getImageHeight() {
        return this.imageData.getHeight();
    }

    public ObjectFit getAlignment() {
        // Falls back to ObjectFit.FILL when key 125 is set neither here nor in a pending style.
        Object alignment = has(125) ? getValue(125) : ObjectFit.FILL;
        return (ObjectFit) alignment;
    }


    public ImageSource getImageModel() {
        return this.imageData;
    }

    public Image setAutoScale(boolean value) {
        // Warns only when value is true, keys 5 and 4 are both present, and at least one of them
        // is true; the value is stored under key 3 either way.
        boolean bForseResample = has(5) && has(4) && value && ((Boolean) getValue(5) || (Boolean) getValue(4));
        if (bForseResample) {
            LoggerFactory.getLogger(Image.class).warn("The image cannot be auto scaled and scaled by a certain parameter simultaneously");
        }
        put(3, value);
        return this;
    }

    @Override
    public PageCallback createRenderer() {
        return new ImageRenderer(this);
    }
}
