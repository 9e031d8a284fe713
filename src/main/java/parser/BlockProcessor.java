package parser;

/**
 * Callback that processes one focused block using the current parser state.
 */
public interface BlockProcessor {

    /**
     * 处理块
     */
    void process(ParserState state, ast.Block focus);
}
