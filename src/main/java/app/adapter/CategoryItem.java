/*
 * Holds one category or folder entry for the list adapters, assembled through the nested
 * `Builder`. Callers chain setters and call `build`, and the constructor copies each value out
 * through the `Builder`'s static getters. The `Builder` has no setters for description or order,
 * so those stay null and 0 unless its public fields are assigned directly. `isBuiltIn` splits
 * entries by type.
 */
package app.adapter;

import java.io.File;

public class CategoryItem {
    public int icon;
    public String title;
    public int count;
    public int type;
    public String description;
    public int order;
    public float alpha;
    public File file;

    /**
     * Copies the builder's values at construction time, so later builder changes do not affect
     * this item; the `File` reference itself is shared.
     */
    public CategoryItem(Builder builder) {
        this.icon     = Builder.getIcon(builder);
        this.title    = Builder.getTitle(builder);
        this.count    = Builder.getCount(builder);
        this.type     = Builder.getType(builder);
        this.description = Builder.getDescription(builder);
        this.order    =  Builder.getOrder(builder);
        this.alpha    = Builder.getAlpha(builder);
        this.file     = Builder.getFile(builder);
    }

    public int getCount() {
        return count;
    }

    public File getFile() {
        return file;
    }

    public int getIcon() {
        return icon;
    }

    public float getAlpha() {
        return alpha;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * For example, type 39 gives true and type 40 gives false. `CategoryAdapter` shows a count
     * only when this is true, and `SpecialFolderAdapter` gives type 50 its folder handling.
     */
    public boolean isBuiltIn() {
        return type < 40;
    }

    public static class Builder {
        public int icon;
        public String title;
        public int count;
        public int type;
        public String description;
        public int order;
        public File file;
        /**
         * Defaults to fully opaque, so items built without `setAlpha` draw their icon normally in
         * `SpecialFolderAdapter`.
         */
        public float alpha = 1.0f;

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call creates a new item from the builder's current values, so one builder can
         * produce several items.
         */
        public CategoryItem build() {
            return new CategoryItem(this);
        }

        public static int getCount(Builder builder) {
            return builder.count;
        }

        public static int getType(Builder builder) {
            return builder.type;
        }
        public static String getTitle(Builder builder) {
            return builder.title;
        }
        public static int getOrder(Builder builder) {
            return builder.order;
        }

        public static int getIcon(Builder builder) {
            return builder.icon;
        }

        public static float getAlpha(Builder builder) {
            return builder.alpha;
        }

        public static String getDescription(Builder builder) {
            return builder.description;
        }

        public static File getFile(Builder builder) {
            return builder.file;
        }
    }
}
