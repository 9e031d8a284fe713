/*
 * Holds the shared state for writing layout elements into a PdfDocument2. That state is an
 * attribute map inherited from PdfOperatorBase, defaults created on first use and served by
 * getParameter, and a list of pending operations. addElement and addMarker push an element on the
 * list and build its renderer tree. They register the element with the tag tree when the document
 * is tagged and hand it to the subclass's content renderer; with autoRemoveLast set, the element
 * is taken off the list again right away. addArtifact wraps a paragraph in a 5000-wide Div at a
 * given anchor and marks it with the role "Artifact".
 */
package pdf.draw;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.pdf.element.Div;
import app.pdf.element.Image;
import app.pdf.element.LayoutElement;
import app.pdf.element.Paragraph;
import app.pdf.element.TreeElement;

import app.layout.style.HorizontalAlign;
import app.layout.style.Length;
import app.layout.style.TextAlign;
import app.layout.style.VerticalAlign;

import concat.DefaultResources;

import fonts.type3.PdfFont;
import fonts.type3.PdfFontFactory;

import linebreak.BreakRule;
import linebreak.CjkBreakRule;

import pdfdoc.PdfDocument2;

import renderer.ContentRenderer;
import renderer.PageCallback;

import tagging.TagTreeHelper;

/**
 * 可写入器,Writeable(可写入)的
 */
public abstract class PdfCanvasBase extends PdfOperatorBase implements Closeable {

    /**
     * These four fields are filled on first request by getParameter and reused after that.
     */
    public PdfFont font;
    public ContentRenderer contentStream;
    public DefaultResources resources;
    public BreakRule colorSpace;
    public TagTreeHelper tagTree;

    public PdfDocument2 document;

    /**
     * 是否移除... ...
     */
    public boolean autoRemoveLast = true;

    /**
     * Raw list of added elements; it keeps them only when autoRemoveLast is false.
     */
    public List operations;

    public PdfCanvasBase() {
        operations = new ArrayList<>();
    }

    public abstract ContentRenderer getContentStream();


    /**
     * Returns null for an untagged document. The helper is created once, and document must already
     * be set before this is called.
     */
    public final TagTreeHelper getTagTree() {
        if (tagTree == null && document.isTagged()) {
            tagTree = new TagTreeHelper(document, autoRemoveLast);
        }
        return tagTree;
    }

    /**
     * Example: RIGHT, TOP, cmykC 6000 and cmykM 7000 store 6000 and 7000 under keys 58 and 59,
     * then pass 1000, 2000 and 5000 to setRgbColorIndexed. A width of 0 skips setRotation, and a
     * colorIndex of 0 becomes 1.
     */
    public PdfOperator addArtifact(Paragraph paragraph, float cmykC, float cmykM, int colorIndex, TextAlign mode, VerticalAlign align, float width) {
        Div div = new Div();
        div.setPositionMode(mode);
        div.setVerticalAlignment(align);
        if (width != 0) {
            div.setRotation(width);

        }

        // Keys 58 and 59 get the values as given, before the alignment shift below.
        div.put(58, cmykC);
        div.put(59, cmykM);
        // shift the anchor by half or the whole 5000 box according to the alignment
        if (mode == TextAlign.CENTER) {
            cmykC -= 2500f;
            paragraph.setHorizontalAlignment(HorizontalAlign.CENTER);
        } else if (mode == TextAlign.RIGHT) {
            cmykC -= 5000f;
            paragraph.setHorizontalAlignment(HorizontalAlign.RIGHT);
        }

        if (align == VerticalAlign.MIDDLE) {
            cmykM -= 2500f;
        } else if (align == VerticalAlign.TOP) {
            cmykM -= 5000f;
        }
        div.setRgbColorIndexed(colorIndex == 0 ? 1 : colorIndex, cmykC, cmykM, 5000);
        div.setWidth(5000f);

        // A leading of 1 times the font size is set only when the paragraph has none of its own.
        if (paragraph.getValue(33) == null) {
            paragraph.setMultipliedLeading(1f);
        }
        // The paragraph's margins are zeroed so it fills the Div exactly.
        div.addChild(paragraph.setMargins(0f, 0, 0f, 0));

        div.getRole().setRole("Artifact");
        addElement(div);
        return this;
    }


    @Override
    public Object getValue(int entry) {
        return get(entry);
    }

    @Override
    public Object get(int entry) {
        return attributes.get(entry);
    }

    @Override
    public void remove(int entry) {
        attributes.remove(entry);
    }

    /**
     * Keys not listed here return null; super is not consulted, so PdfOperatorBase's zero lengths
     * for keys 43 to 50 are not used. Key 24 gives 12 points. An IOException while building a
     * default is rethrown as a RuntimeException.
     */
    @Override
    public Object getParameter(int e) {
        try {
            switch (e) {
                case 20:
                    if (font == null) {
                        font = PdfFontFactory.createDefaultFont();
                    }
                    return font;
                case 24:
                    return Length.points(12);
                case 71:
                    return 0;
                case 72:
                    return 0f;
                case 61:
                    return 0.75f;
                case 91:
                    if (resources == null) {
                        resources = new DefaultResources();
                    }
                    return resources;
                case 62:
                    if (colorSpace == null) {
                        colorSpace = new CjkBreakRule();
                    }
                    return colorSpace;
                case 108:
                    return getTagTree();
                default:
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex.toString(), ex);
        }
        return null;
    }

    @Override
    public boolean has(int element) {
        return containsKey(element);
    }

    @Override
    public void put(int entry, Object object) {
        attributes.put(entry, object);
    }


    @Override
    public boolean containsKey(int entry) {
        return attributes.containsKey(entry);
    }


    /**
     * addElement and addMarker do the same steps; the element sits in operations only while
     * writeElement runs, unless autoRemoveLast is false.
     */
    public PdfOperator addElement(LayoutElement element) {
        operations.add(element);
        writeElement(element);
        if (autoRemoveLast) {
            operations.remove(operations.size() - 1);
        }
        return this;
    }


    public PdfOperator addMarker(Image element) {
        operations.add(element);
        writeElement(element);
        if (autoRemoveLast) {
            operations.remove(operations.size() - 1);
        }
        return this;
    }

    /**
     * The element is added to the tag tree at the document's current tag pointer before its
     * renderer goes to the content stream.
     */
    public void writeElement(TreeElement element) {
        PageCallback pageCallback = element.buildRendererTree();
        TagTreeHelper tagTree = getTagTree();
        if (tagTree != null) {
            tagTree.addKids(document.getTagContext().getPointer(), Collections.singletonList(pageCallback));
        }
        getContentStream().addRenderer(pageCallback);
    }
}
