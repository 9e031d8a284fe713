/*
 * Block element that stores its page-break type under property key 2 and renders through
 * BlockElementRenderer.
 */
package app.pdf.element;

import pdf.geom.PageSize;
import app.layout.style.PageBreak;
import pdf.renderer.BlockElementRenderer;
import pdf.renderer.PageCallback;

public class BlockElement extends AbstractElement {

    public PageSize model;

    public BlockElement() {
        // Without an argument the break type is PageBreak.NEXT_AREA.
        this(PageBreak.NEXT_AREA);
    }

    public BlockElement(PageBreak pageBreak) {
        super();
        put(2, pageBreak);
    }


    public PageBreak getBreakType() {
        // The cast is unchecked, so whatever is stored under key 2 must be a PageBreak.
        return (PageBreak) getValue(2);
    }

    @Override
    public PageCallback createRenderer() {
        return new BlockElementRenderer(this);
    }

    public PageSize getModel() {
        return this.model;
    }
}
