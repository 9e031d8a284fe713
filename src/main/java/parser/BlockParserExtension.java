package parser;

/**
 * Combines ParserComponent and Ordered and declares no methods of its own.
 */
public interface BlockParserExtension extends core.ParserComponent, order.Ordered {
}
