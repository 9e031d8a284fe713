package model;

import app.media.SectionFileItem;

/**
 * Mutable holder for a single SectionFileItem; item starts out null.
 */
public class MediaHolder {
    public SectionFileItem item;
}
