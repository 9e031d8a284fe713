package app.pdf.model;

/**
 * A file path handed to a view model (the video compress request carries its source here).
 */
public class PathHolder {
    public String path;
}
