/*
 * Holds a width and height built through a fluent Builder. Each setter returns the same builder,
 * and build() copies width and height into a new Bounds; depth is stored only on the builder.
 */
package geometry;

public class Bounds {

    public int width;
    public int height;

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public Bounds(Builder builder) {
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {
        public int width;
        public int height;
        public int depth;

        public Bounds build() {
            return new Bounds(this);
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setDepth(int depth) {
            this.depth = depth;
            return this;
        }
    }
}
