package parser;

import java.util.List;

/**
 * Read view of parse state: the blocks, the open blocks, the active parser and the source lines.
 */
public interface BlockState {

    List getBlocks();

    BlockParser getActiveBlock();

    text.TextSequence getSourceLines();

    List getOpenBlocks();
}
