/*
 * A MetadataPage with a visible flag and a raw item list. The list stays null until setItems is
 * called. setVisible returns this so calls can chain, while setItems returns nothing.
 */
package model2;

import java.util.List;

import callback.PageCallback;

public class ListedPage extends MetadataPage {

    public boolean visible;
    public List items;

    public ListedPage(int index, PageRef pageRef, PageCallback callback1, PageCallback callback2) {
        super(index, pageRef, callback1, callback2);
    }

    public List getItems() {
        return this.items;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * The given list is stored as is, so the caller and the page share it.
     */
    public void setItems(List list) {
        this.items = list;
    }

    public ListedPage setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public ListedPage(int index, PageRef pageRef, PageCallback callback1, PageCallback callback2, PageCallback callback3) {
        super(index, pageRef, callback1, callback2, callback3);
    }
}
