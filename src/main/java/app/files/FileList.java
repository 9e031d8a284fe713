package app.files;

import java.util.List;

/**
 * items is a raw List and stays null until someone assigns it.
 */
public class FileList {
    public List items;
}
