package parser;

/**
 * Factories for block-start results. noStart() returns null; the others build impl.BlockStartImpl
 * with -1 for the position they leave unset, and only done() sets the done flag.
 */
public abstract class BlockStart {

    public static BlockStart noStart() {
        return null;
    }

    public static BlockStart atColumn(int column) {
        return new impl.BlockStartImpl(-1, column, false);
    }

    public static BlockStart atIndex(int index) {
        return new impl.BlockStartImpl(index, -1, false);
    }

    public static BlockStart done() {
        return new impl.BlockStartImpl(-1, -1, true);
    }
}
