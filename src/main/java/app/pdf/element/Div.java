/*
 * Block container tagged with the "Div" role that holds block-level children and renders through
 * DivRenderer.
 */
package app.pdf.element;

import pdf.renderer.DivRenderer;
import pdf.renderer.PageCallback;
import pdf.tagging.NamedRole;
import pdf.tagging.RoleInfo;

public class Div extends StyledElement {

    public NamedRole tag;

    @Override
    public RoleInfo getRole() {
        // The role is built on first request and reused afterwards.
        if (this.tag == null) {
            this.tag = new NamedRole("Div");
        }
        return this.tag;
    }

    public Div addChild(BlockLevelElement child) {
        // Returns this so calls can be chained.
        this.children.add(child);
        return this;
    }

    @Override
    public PageCallback createRenderer() {
        return new DivRenderer(this);
    }
}
