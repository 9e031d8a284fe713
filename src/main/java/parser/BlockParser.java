/*
 * Contract for the parser of one block node: it takes lines, reports which children and lines it
 * accepts, and is then closed and finalized. AbstractBlockParser supplies defaults for all methods
 * except processLine, getBlock and tryStart.
 */
package parser;

public interface BlockParser {

    void processLine(ParserState parserState);

    /**
     * 返回块节点。
     */
    ast.Block getBlock();

    boolean tryContinue(ParserState parserState, BlockParser activeBlockParser, ast.Block currentSibling);

    /**
     * @return 此解析器是否可以拥有子块
     */
    boolean canContainBlocks();

    /**
     * @return 此解析器是否可以容纳指定blockStart的子块
     */
    boolean canContainBlock(BlockContinueFactory blockStart);

    /**
     * return 此解析器是否接受lines
     */
    boolean acceptsLines();

    boolean breaksParagraph();

    boolean canInterrupt();

    ast.BlockCloser getCloser();

    /**
     * @return 返回bool，如果解析器已关闭
     */
    boolean isClosed();

    /**
     * 关闭并标记此节点已关闭，另请参阅 {@link #isClosed()}。
     */
    void close();

    void finalizeBlock(ParserState parserState, text.TextSequence sourceLines);

    /**
     * A null result, which is what BlockStart.noStart() returns, means no block starts at this
     * position.
     */
    BlockStart tryStart(ParserState parserState);

    /**
     * @return 它是否可以作为当前块的子项
     */
    boolean canAcceptChild(BlockParser blockParser);

    void parseInlines(processor.InlineParser inlineParser);

    /**
     * @return 是否是个容器
     */
    boolean isContainer();
}
