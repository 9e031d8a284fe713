/*
 * Lets a host activity tell the directory fragment whether multi-select is enabled.
 */
package app.filedir;

public interface ModeProvider {
    boolean isMultiSelect();
}
