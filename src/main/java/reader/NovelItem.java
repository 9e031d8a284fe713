/*
 * One reader row: its text and an itemType. isTitle() compares itemType with TYPE_TITLE, and the
 * default of 0 marks a content row.
 */
package reader;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NovelItem implements MultiItemEntity {

    public static final int TYPE_TITLE = 101;

    public String text;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isTitle() {
        return itemType == TYPE_TITLE;
    }
}
