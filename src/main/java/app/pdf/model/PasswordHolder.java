package app.pdf.model;

/**
 * A string result handed back through a JsonPayload (the video compress result carries its output
 * path here).
 */
public class PasswordHolder {
    public String password;
}
