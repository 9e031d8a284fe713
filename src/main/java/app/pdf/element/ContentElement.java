/*
 * Marker for leaf content, such as Text and Image, that Paragraph.addChild accepts.
 */
package app.pdf.element;

public interface ContentElement extends TreeElement {

}
