/*
 * ContentItem subtype adding no behaviour; its constructor takes content only as a String.
 */
package app.content;

public class DefaultContentItem extends ContentItem {
    public DefaultContentItem(String id, String content) {
        super(id, content);
    }
}
