package model;

/**
 * Holds one mutable int position, readable as a public field or through the getter.
 */
public class PositionHolder {
    public int position;

    public PositionHolder(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
