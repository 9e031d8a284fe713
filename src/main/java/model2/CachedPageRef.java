/*
 * A PageRef with a cached flag that starts true; clone carries the flag over to the copy that
 * PageRef.clone makes.
 */
package model2;

import source.PageSource;

public class CachedPageRef extends PageRef {

    public boolean cached;

    @Override
    public PageRef clone() {
        // The cast holds because Object.clone returns an instance of the runtime class.
        CachedPageRef cloned = (CachedPageRef) super.clone();
        cloned.setCached(this.cached);
        return cloned;
    }

    public boolean isCached() {
        return this.cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public CachedPageRef(int page, PageSource pageSource) {
        super(page, pageSource);
        this.cached = true;
    }
}
