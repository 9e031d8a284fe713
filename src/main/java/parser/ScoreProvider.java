package parser;

import ast.Node;

/**
 * Scores a node against the current parser state as an int.
 */
public interface ScoreProvider {

    int score(Node node, ParserState parserState);
}
