package parser;

/**
 * Ordered parser component that builds a BlockContinueFactory from a data map context.
 */
public interface BlockParserFactory extends core.ParserComponent, order.Ordered {

    BlockContinueFactory createParser(data.DataMap context);
}
