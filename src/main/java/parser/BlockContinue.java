/*
 * Result of asking an open block to continue. none() returns null for no continuation, ofParsers
 * wraps parsers in impl.BlockContinueImpl, and the abstract methods adjust the column, the index
 * or the finished state.
 */
package parser;

public abstract class BlockContinue {

    /**
     * @return null
     */
    public static BlockContinue none() {
        return null;
    }

    /**
     * @param blockPrser 解析器
     * @return 返回一个新的BlockContinue对象
     */
    public static BlockContinue ofParsers(BlockParser... blockPrser) {
        return new impl.BlockContinueImpl(blockPrser);
    }

    /**
     * 设置新指定列
     */
    public abstract BlockContinue atColumn(int column);

    /**
     * 设置新索引位置
     */
    public abstract BlockContinue atIndex(int index);

    public abstract BlockContinue finished();

}
