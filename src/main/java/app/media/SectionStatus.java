package app.media;

import java.util.List;

import e3.b_2;

public class SectionStatus implements b_2 {

    public boolean isCompleted;

    public boolean isFailed;

    public String title;

    public List<SectionFileItem> items;

    public SectionStatus() {}

    public SectionStatus(List<SectionFileItem> items) {
        this.items = items;
    }

    /**
     * Completed outranks failed. Returns 101 when completed, -99 when only failed, and 100
     * otherwise.
     */
    @Override
    public int a() {
        if (isCompleted) {
            return 101;
        } else if (isFailed) {
            return -99;
        }
        return 100;
    }
}
