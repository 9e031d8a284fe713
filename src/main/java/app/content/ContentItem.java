/*
 * Immutable pairing of an id and content, exposed through ContentSource, with a string form of the
 * content fixed at construction.
 */
package app.content;

import app.source.ContentSource;

public class ContentItem implements ContentSource {
    public final String id;
    public final Object content;
    public final String contentText;

    public ContentItem(String id, Object content) {
        this.id = id;
        this.content = content;
        // Computed once, so later changes inside a mutable content object are not reflected here;
        // null content gives the text "null".
        this.contentText = String.valueOf(content);
    }

    public Object getRawContent() {
        return content;
    }

    @Override
    public Object getContent() {
        return content;
    }

    @Override
    public String getId() {
        return id;
    }
}
