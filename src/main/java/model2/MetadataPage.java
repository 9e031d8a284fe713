/*
 * A BasePage that carries a Range as metadata; each instance starts with its own new Range.
 */
package model2;

import callback.PageCallback;
import geometry.curve.Range;

public class MetadataPage extends BasePage {

    public Range metadata = new Range();

    public MetadataPage(int index, PageRef pageRef, PageCallback callback1, PageCallback callback2) {
        super(index, pageRef, callback1, callback2);
    }

    /**
     * Returns the stored object itself, so changes made to it change this page's metadata.
     */
    public Range getMetadata() {
        return this.metadata;
    }

    /**
     * Replaces the reference, and null is accepted, and returns this for chaining.
     */
    public MetadataPage setMetadata(Range range) {
        this.metadata = range;
        return this;
    }

    public MetadataPage(int index, PageRef pageRef, PageCallback callback1, PageCallback callback2, PageCallback callback3) {
        super(index, pageRef, callback1, callback2, callback3);
    }
}
