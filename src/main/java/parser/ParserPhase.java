package parser;

/**
 * Parser phases from NONE to DONE; ordinal() and compareTo follow this declaration order.
 */
public enum ParserPhase {
    NONE,
    STARTING,
    PARSE_BLOCKS,
    PRE_PROCESS_PARAGRAPHS,
    PRE_PROCESS_BLOCKS,
    PARSE_INLINES,
    DONE;
}
