/*
 * Leaf element holding a string, tagged with the "Span" role and rendered by a TextRenderer built
 * with that string.
 */
package app.pdf.element;

import pdf.accessibility.AccessibleElement;
import pdf.renderer.PageCallback;
import pdf.renderer.TextRenderer;
import pdf.tagging.NamedRole;
import pdf.tagging.RoleInfo;

public class Text extends AbstractElement implements ContentElement, AccessibleElement {

    public String text;

    public NamedRole tag;

    public Text(String string) {
        super();
        // Null is rejected up front; an empty string is accepted.
        if (string == null) {
            throw new IllegalArgumentException();
        }
        this.text = string;
    }

    @Override
    public RoleInfo getRole() {
        // The role object is created lazily and reused.
        if (this.tag == null) {
            this.tag = new NamedRole("Span");
        }
        return this.tag;
    }

    public String getText() {
        return text;
    }

    @Override
    public PageCallback createRenderer() {
        return new TextRenderer(this, text);
    }
}
