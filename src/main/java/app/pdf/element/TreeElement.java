/*
 * Property-bearing element that can build the renderer subtree for itself and its children.
 */
package app.pdf.element;

import pdf.draw.PdfOperator;
import pdf.renderer.PageCallback;

public interface TreeElement extends PdfOperator {

    public PageCallback buildRendererTree();
}
