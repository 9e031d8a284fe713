/*
 * Default base for BlockParser implementations. By default a parser is a leaf that takes no lines,
 * cannot interrupt or continue, and accepts any child. processLine, getBlock and tryStart are left
 * to subclasses.
 */
package parser;

public abstract class AbstractBlockParser implements BlockParser {

    /**
     * close() clears this field, so a closed parser holds no block.
     */
    public data.BlockData block = null;
    public boolean closed = false;

    @Override
    public boolean tryContinue(ParserState parserState, BlockParser activeBlockParser, ast.Block currentSibling) {
        return false;
    }

    @Override
    public boolean canContainBlocks() {
        return false;
    }

    @Override
    public boolean canContainBlock(BlockContinueFactory blockStart) {
        // Answers true even though canContainBlocks answers false, so these defaults alone never
        // add children.
        return true;
    }

    @Override
    public boolean acceptsLines() {
        return false;
    }

    @Override
    public boolean breaksParagraph() {
        return false;
    }

    @Override
    public boolean canInterrupt() {
        return false;
    }

    @Override
    public ast.BlockCloser getCloser() {
        return null;
    }

    @Override
    public boolean isClosed() {
        return this.closed;
    }

    /**
     * Final, so every subclass closes the same way: drop the block reference, then set the flag
     * that isClosed reads.
     */
    @Override
    public final void close() {
        this.block = null;
        this.closed = true;
    }

    @Override
    public void finalizeBlock(ParserState parserState, text.TextSequence sourceLines) {

    }

    @Override
    public boolean canAcceptChild(BlockParser childBlockParser) {
        return true;
    }

    @Override
    public void parseInlines(processor.InlineParser inlineParser) {

    }

    @Override
    public boolean isContainer() {
        return false;
    }
}
