/*
 * Block element for inline content, tagged "P", that takes text and images as children and answers
 * several parameter keys with fixed values before deferring to StyledElement.
 */
package app.pdf.element;

import app.layout.style.IntFloatPair;
import app.layout.style.Length;
import pdf.renderer.PageCallback;
import pdf.renderer.ParagraphRenderer;
import pdf.tagging.NamedRole;
import pdf.tagging.RoleInfo;

public class Paragraph extends StyledElement {

    public NamedRole tag;

    public Paragraph() {
    }

    public Paragraph(Text text) {
        this();
        this.addChild(text);
    }

    @Override
    public RoleInfo getRole() {
        if (this.tag == null) {
            this.tag = new NamedRole("P");
        }
        return this.tag;
    }

    public Paragraph addText(String text) {
        // Wraps the string in a Text, so null throws IllegalArgumentException.
        return addChild(new Text(text));
    }

    public Paragraph addChild(ContentElement element) {
        children.add(element);
        return this;
    }


    public Paragraph setMultipliedLeading(float value) {
        // Stores a pair of 2 and the factor under key 33, the same key getParameter answers for
        // leading.
        put(33, new IntFloatPair(2, value));
        return this;
    }

    @Override
    public Object getParameter(int property) {
        switch (property) {
            case 18:
                return 0.0F;
            case 46:
            case 43:
                // Keys 46 and 43 are the ones setMarginTop and setMarginBottom write, so this
                // reports 4-point top and bottom margins.
                return Length.points(4.0F);
            case 33:
                // A paragraph whose single child is an Image gets 1.0; any other shape, including
                // no children or text plus an image, gets 1.35.
                return new IntFloatPair(2, this.children.size() == 1 && this.children.get(0) instanceof Image ? 1.0F : 1.35F);
            case 67:
                return 50.0F;
            default:
                return super.getParameter(property);
        }
    }

    @Override
    public PageCallback createRenderer() {
        return new ParagraphRenderer(this);
    }
}
