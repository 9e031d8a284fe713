/*
 * Marker interface for Java-serializable types; it adds no members.
 */
package app.pdf.library;

import java.io.Serializable;

public interface SerializableTag extends Serializable {
}
