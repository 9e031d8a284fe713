// Stand-in for BRVAH (com.github.CymChad:BaseRecyclerViewAdapterHelper 3.x): an item of a sectioned list; HEADER_TYPE rows are section headers.
package com.chad.library.adapter.base.entity;

public interface SectionEntity extends MultiItemEntity {
    int HEADER_TYPE = -99;
    int NORMAL_TYPE = -100;

    default boolean isHeader() {
        return getItemType() == HEADER_TYPE;
    }
}
