/*
 * Pairs a PageRef with an optional PageInfo, a list of items and a selected flag; the longer
 * constructors chain to the shorter ones. items starts as an empty ArrayList, and a constructor
 * list replaces it only when non-null, so a new entry never holds a null list. toString shows the
 * PageRef, so page must be non-null for it.
 */
package model2;

import java.util.ArrayList;
import java.util.List;

import info.PageInfo;

public class PageEntry {

    public List items = new ArrayList<>();
    public boolean selected = false;

    public PageRef page;

    public PageInfo info;

    public PageEntry(PageRef pageRef) {
        this.page = pageRef;
    }

    public PageRef getPage() {
        return this.page;
    }

    public List getItems() {
        return this.items;
    }

    public PageInfo getInfo() {
        return this.info;
    }

    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public String toString() {
        return this.page.toString();
    }

    public PageEntry(PageRef pageRef, PageInfo pageInfo) {
        this.page = pageRef;
        this.info = pageInfo;
    }

    public PageEntry(PageRef pageRef, PageInfo pageInfo, List list) {
        this(pageRef, pageInfo);
        // A non-null list is stored, not copied, so the caller and the entry share it.
        if (list != null) {
            this.items = list;
        }
    }

    public PageEntry(PageRef pageRef, boolean selected) {
        this(pageRef);
        this.selected = selected;
    }

    public PageEntry(PageRef pageRef, PageInfo pageInfo, List list, boolean selected) {
        this(pageRef, pageInfo);
        if (list != null) {
            this.items = list;
        }
        this.selected = selected;
    }
}
