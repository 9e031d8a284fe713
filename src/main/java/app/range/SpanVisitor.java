package app.range;

import tree.AbstractVisitor;
import tree.Node;
import tree.ParentNode;
import tree.TextRun;

/**
 * Visitor that hands text runs to visitRun and visits the children of parent nodes.
 */
public abstract class SpanVisitor extends AbstractVisitor {

    @Override
    public void visit(Node span) {

        // The two checks are independent. A node that is both a TextRun and a ParentNode gets
        // visitRun first, then its children are visited.
        if (span instanceof TextRun) {
            visitRun((TextRun) span);
        }

        if (span instanceof ParentNode) {
            visitChildren(span);
        }
    }

    public abstract void visitRun(TextRun run);
}
