/*
 * Holds a single label name that defaults to "other".
 */
package app.files2;

public class OtherLabel {
    public String name = "other";
}
