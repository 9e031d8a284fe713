package parser;

/**
 * Asks, given the state and matched block, whether parsing continues; BlockContinue.none() returns
 * null for no.
 */
public interface BlockContinueFactory {

    BlockContinue tryContinue(ParserState parserState, BlockState matchedBlockParser);
}
