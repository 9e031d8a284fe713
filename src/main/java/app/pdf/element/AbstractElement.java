/*
 * Base of the layout element tree: each element keeps children, its own properties, a set of
 * pending style operators and an optional chain of prepared renderers. buildRendererTree recurses
 * through children depth-first, so the renderer tree mirrors the element tree. Property lookups
 * fall back to the pending styles when the element has no value of its own.
 */
package app.pdf.element;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pdf.draw.PdfOperator;
import pdf.draw.PdfOperatorBase;
import pdf.renderer.PageCallback;

public abstract class AbstractElement extends PdfOperatorBase implements TreeElement {

    public List children = new ArrayList();

    /**
     * Style operators consulted, in the set's iteration order, when a key is absent on the element
     * itself.
     */
    public Set pending;

    public PageCallback renderer;

    @Override
    public PageCallback buildRendererTree() {
        PageCallback renderer = getOrCreateRenderer();
        for (Object child : children) {
            renderer.addChild(((TreeElement) child).buildRendererTree());
        }
        return renderer;
    }


    @Override
    public Object getValue(int key) {
        Object value = super.getValue(key);
        // A key stored here with a null value still returns null; otherwise the first pending
        // style that has the key supplies the value.
        if (this.pending != null && this.pending.size() > 0 && value == null && !super.has(key)) {
            Iterator iterator = this.pending.iterator();
            while (iterator.hasNext()) {
                PdfOperator style = (PdfOperator) iterator.next();
                if (style.has(key)) {
                    return style.getValue(key);
                }
            }
        }
        return value;
    }

    @Override
    public boolean has(int key) {
        boolean containsValue = super.has(key);
        if (this.pending != null && this.pending.size() > 0 && !containsValue) {
            Iterator iterator = this.pending.iterator();
            while (iterator.hasNext()) {
                if (((PdfOperator) iterator.next()).has(key)) {
                    return true;
                }
            }
        }
        return containsValue;
    }

    public PageCallback getOrCreateRenderer() {
        // A prepared renderer is handed out once and the field advances to its successor, so
        // repeated calls walk the chain; once the field is null, createRenderer is called instead.
        if (this.renderer != null) {
            PageCallback previousRenderer = this.renderer;
            this.renderer = this.renderer.getNextRenderer();
            return previousRenderer;
        }
        return this.createRenderer();
    }

    public abstract PageCallback createRenderer();
}
