/*
 * Names a page by its number within a PageSource. Two refs are equal when they have the same class
 * and page number and their sources are sameAs each other; hashCode combines the page number with
 * source.hashCode(). clone also clones the source.
 */
package model2;

import common.HashBuilder;
import common.StringFormatter;
import source.PageSource;

public class PageRef implements Cloneable {

    public int page;
    public PageSource source;

    public PageRef(int page, PageSource pageSource) {
        this.page = page;
        this.source = pageSource;
    }

    @Override
    public PageRef clone() {
        try {

            PageRef pageRef = (PageRef) super.clone();

            // super.clone copies fields shallowly; the source is replaced by its own clone, so the
            // copy does not share the source object with the original.
            pageRef.source = source.clone();

            return pageRef;
        } catch (CloneNotSupportedException e) {
            // Cannot happen for this class, which implements Cloneable; the checked exception must
            // still be caught.
            return null;
        }
    }

    public PageSource getSource() {
        return this.source;
    }

    public int getPage() {
        return this.page;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing getClass() means a PageRef never equals a CachedPageRef, even with the same
        // page and source.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PageRef pageRef = (PageRef) obj;
        return page == pageRef.page && source.sameAs(pageRef.source);
    }

    public void setSource(PageSource pageSource) {
        this.source = pageSource;
    }

    @Override
    public int hashCode() {
        HashBuilder hashBuilder = new HashBuilder();
        hashBuilder.append(page).append(source.hashCode());
        return hashBuilder.hashCode();
    }

    @Override
    public String toString() {
        // Example: a source whose toString() gives "doc" on page 3 gives "doc, page 3".
        return StringFormatter.format("{0}, page {1}", source.toString(), page);
    }
}
