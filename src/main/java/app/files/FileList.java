package app.files;

import java.util.List;

/**
 * items holds the files concerned and stays null until someone assigns it.
 */
public class FileList {
    public List<java.io.File> items;
}
