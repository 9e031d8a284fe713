/*
 * ContentItem subtype adding no behaviour; its constructor takes content only as a String.
 */
package app.content;

public class AlternateContentItem extends ContentItem {
    public AlternateContentItem(String id, String content) {
        super(id, content);
    }
}
