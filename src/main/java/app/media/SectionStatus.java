/*
 * Section entry for a sectioned list, carrying a title, status flags and a list of file items.
 */
package app.media;

import java.util.List;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionStatus implements SectionEntity {

    public boolean isCompleted;

    public boolean isFailed;

    public String title;

    public List<SectionFileItem> items;

    public SectionStatus() {}

    public SectionStatus(List<SectionFileItem> items) {
        this.items = items;
    }

    /**
     * Completed wins over failed: with both set the type is 101, with only isFailed it is -99, and
     * with neither it is 100.
     */
    @Override
    public int getItemType() {
        if (isCompleted) {
            return 101;
        } else if (isFailed) {
            return -99;
        }
        return 100;
    }
}
