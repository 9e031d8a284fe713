/*
 * A MetadataPage with hidden and marked flags, both false at construction. Each setter returns
 * this, so calls chain, as in setMarked(true).setHidden(true). The two constructors pass either
 * two or three callbacks on to MetadataPage.
 */
package model2;

import callback.PageCallback;

public class FlaggedPage extends MetadataPage {

    public boolean hidden;
    public boolean marked;

    public FlaggedPage(int index, PageRef pageRef, PageCallback callback1, PageCallback callback2) {
        super(index, pageRef, callback1, callback2);
    }

    public boolean isMarked() {
        return this.marked;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public FlaggedPage setMarked(boolean marked) {
        this.marked = marked;
        return this;
    }

    public FlaggedPage setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public FlaggedPage(int index, PageRef pageRef, PageCallback callback1, PageCallback callback2, PageCallback callback3) {
        super(index, pageRef, callback1, callback2, callback3);
    }
}
