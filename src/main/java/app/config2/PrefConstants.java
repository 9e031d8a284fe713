/*
 * Names the shared-preferences file: each dot in the base string becomes an underscore, then
 * "_common" is appended, so "a.b" would give "a_b_common".
 */
package app.config2;

public interface PrefConstants {
    String PREF_NAME = "com.peldevio.file".replace(".", "_") + "_common";
}
