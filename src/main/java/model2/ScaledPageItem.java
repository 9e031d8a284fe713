/*
 * A PageEntry with a scale, 0 until set, and an enabled flag, false by default; both setters
 * return this for chaining. The copy constructor takes the page, info, items and selected state
 * from an existing entry. It shares that entry's items list rather than copying it.
 */
package model2;

import java.util.List;

import info.PageInfo;

public class ScaledPageItem extends PageEntry {

    public float scale;
    public boolean enabled = false;

    public float getScale() {
        return this.scale;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ScaledPageItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ScaledPageItem setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public ScaledPageItem(PageRef pageRef, PageInfo pageInfo, List list, boolean selected) {
        super(pageRef, pageInfo, list, selected);
    }

    public ScaledPageItem(PageEntry pageEntry) {
        super(pageEntry.page, pageEntry.info, pageEntry.items, pageEntry.selected);
    }
}
