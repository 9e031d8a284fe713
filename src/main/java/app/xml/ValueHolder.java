package app.xml;

/**
 * A single accessor; implementations expose their content only as a string.
 */
public interface ValueHolder
{
    /**
     * Returns value string.
     *
     * @return the value
     */
    String getValue();
}
