/*
 * A PageEntry that also keeps the PageRef of its parent page.
 */
package model2;

public class ChildPageItem extends PageEntry {

    public PageRef parent;

    public ChildPageItem(PageRef pageRef, PageRef parent) {
        super(pageRef);
        this.parent = parent;
    }

    public PageRef getParent() {
        return this.parent;
    }
}
