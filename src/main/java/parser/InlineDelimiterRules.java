package parser;

/**
 * Delimiter handler that reports, per character, whether it can open or close, and whether empty
 * content is allowed.
 */
public interface InlineDelimiterRules extends core.DelimiterHandler {
    boolean canOpen(char delimiter);
    boolean canClose(char delimiter);
    boolean allowsEmpty();
}
