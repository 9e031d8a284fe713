/*
 * Base BlockContinueFactory whose constructor takes a data map and leaves tryContinue to
 * subclasses.
 */
package parser;

public abstract class AbstractBlockContinueFactory implements BlockContinueFactory {
    public AbstractBlockContinueFactory(data.DataMap context) {

    }
}
