/*
 * Models an analyze card by its type code. getAnalyzeItems builds the grid in a fixed order. The
 * icon, title, description and count label are all chosen from the type. text indexes its resource
 * ids by type minus 53, so every caller passes them in the order of types 53 to 57. The builder
 * only sets the type.
 */
package model;

import com.peldevio.common.utils.AppContext;
import com.peldevio.file.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A card of the analyze tab. Types: 53 large files, 54 blank files, 55 similar pictures, 56
 * long-term files, 57 duplicate files; 90 and 91 open the storage analysis.
 */
public class AnalyzeItem {
    private final int type;

    public AnalyzeItem(AnalyzeItemBuilder builder) {
        this.type = builder.type;
    }

    /** The grid of the analyze tab. */
    public static List<AnalyzeItem> getAnalyzeItems() {
        List<AnalyzeItem> items = new ArrayList<>();
        // Grid order is large, long-term, duplicate, similar, then blank; types 90 and 91 are not
        // created here.
        for (int type : new int[]{53, 56, 57, 55, 54}) {
            items.add(new AnalyzeItemBuilder().setType(type).build());
        }
        return items;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        switch (type) {
            case 53:
                return R.drawable.ic_analysis_large;
            case 54:
                return R.drawable.ic_analysis_blank;
            case 55:
                return R.drawable.ic_analysis_similar;
            case 56:
                return R.drawable.ic_analysis_long_term;
            // Type 57 and every other type, 90 and 91 included, get the duplicate icon.
            default:
                return R.drawable.ic_analysis_duplicate;
        }
    }

    public int getBgRes() {
        // Every type shares one background.
        return R.drawable.bg_analyze_item;
    }

    public String getTitle() {
        // The arguments follow type order 53 to 57 because text picks resIds[type - 53].
        return text(R.string.large_files, R.string.blank_files, R.string.sim_img, R.string.long_term_files, R.string.duplicate_files);
    }

    public String getDesc() {
        return text(R.string.desc_large_files, R.string.desc_blank_files, R.string.desc_sim_img, R.string.desc_long_term_files, R.string.desc_duplicate_files);
    }

    public String getCountLabel() {
        return text(R.string.tip_large_fond, R.string.tip_blank_fond, R.string.tip_sim_img_fond, R.string.tip_long_term_fond, R.string.tip_duplicate_fond);
    }

    /** Picks the text of this card's type among those of types 53 to 57. */
    private String text(int... resIds) {
        // Types outside 53 to 57, for example 90, return an empty string instead of indexing
        // outside the array.
        if (type < 53 || type > 57) {
            return "";
        }
        // For example, type 56 picks resIds[3], the long-term string.
        return AppContext.getContext().getString(resIds[type - 53]);
    }

    public static class AnalyzeItemBuilder {
        private int type;

        public AnalyzeItemBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public AnalyzeItem build() {
            return new AnalyzeItem(this);
        }
    }
}
