package parser;

import java.util.List;

import ast.BlockMarker;

/**
 * Parser context for the current line. It exposes the line's content, index, column, indent and
 * next non-space position, along with the document, options, block parsers, tip parser and inline
 * parser.
 */
public interface ParserState extends core.ParserContext {
    options.ParserOptions getOptions();

    text.TextSequence getLineContent();

    boolean isBlank();

    boolean canMatch(BlockMarker markerClass);

    data.DocumentData getDocument();

    int getNextNonSpace();

    int getColumn();

    int getIndex();

    text.TextSequence getRemainingLine();

    processor.InlineParser getInlineParser();

    int getIndent();

    List getBlockParsers();

    BlockParser getTip();

    /**
     * Maps an existing block node back to the parser that owns it.
     */
    BlockParser getParserFor(ast.Block block);
}
