package parser;

import java.util.Set;

/**
 * Ordered parser component that names a set of block types and supplies a BlockProcessor for a
 * given parser state.
 */
public interface ParserExtension extends core.ParserComponent, order.Ordered {

    Set getBlockTypes();

    BlockProcessor getBlockProcessor(ParserState state);
}
